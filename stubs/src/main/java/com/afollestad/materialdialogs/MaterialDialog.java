// Stand-in for afollestad material-dialogs: a Dialog with a title, a content text, a custom view or a list, and up to three buttons.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

public class MaterialDialog extends Dialog {
    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 3);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setGravity(builder.titleGravity.getGravityInt());
            root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            if (builder.contentColor != null) content.setTextColor(builder.contentColor);
            root.addView(content);
        }
        customView = builder.customView;
        // Content and a custom view can both show here; the library's builder throws
        // IllegalStateException when content and customView are both set.
        if (customView != null) root.addView(builder.wrapInScrollView ? scroll(customView) : customView);
        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(context));
            list.setAdapter(builder.adapter);
            // The list is wrapped in a ScrollView here; the library puts the RecyclerView in the
            // dialog without one.
            root.addView(scroll(list));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (DialogAction which : new DialogAction[]{DialogAction.NEUTRAL, DialogAction.NEGATIVE, DialogAction.POSITIVE}) {
            CharSequence text = builder.buttonTexts.get(which);
            if (text == null) continue;
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(v -> {
                SingleButtonCallback callback = builder.callbacks.get(which);
                if (callback != null) callback.onClick(this, which);
                // Every button click dismisses here, as the library does with its default
                // autoDismiss; this builder has no way to turn that off.
                dismiss();
            });
            buttons.addView(button);
        }
        if (buttons.getChildCount() > 0) root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    private static ScrollView scroll(View view) {
        ScrollView scrollView = new ScrollView(view.getContext());
        scrollView.addView(view);
        return scrollView;
    }

    public final View getCustomView() {
        return customView;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private GravityEnum titleGravity = GravityEnum.START;
        private CharSequence content;
        private Integer contentColor;
        private View customView;
        private boolean wrapInScrollView;
        private RecyclerView.Adapter<?> adapter;
        private RecyclerView.LayoutManager layoutManager;
        private boolean cancelable = true;
        private final Map<DialogAction, CharSequence> buttonTexts = new EnumMap<>(DialogAction.class);
        private final Map<DialogAction, SingleButtonCallback> callbacks = new EnumMap<>(DialogAction.class);

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            contentColor = context.getColor(colorRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            buttonTexts.put(DialogAction.POSITIVE, message);
            return this;
        }

        public Builder neutralText(int neutralRes) {
            buttonTexts.put(DialogAction.NEUTRAL, context.getText(neutralRes));
            return this;
        }

        public Builder negativeText(int negativeRes) {
            buttonTexts.put(DialogAction.NEGATIVE, context.getText(negativeRes));
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            callbacks.put(DialogAction.POSITIVE, callback);
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            callbacks.put(DialogAction.NEGATIVE, callback);
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            callbacks.put(DialogAction.NEUTRAL, callback);
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** The list shows the adapter's items; a null manager lays them out in a column. */
        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
