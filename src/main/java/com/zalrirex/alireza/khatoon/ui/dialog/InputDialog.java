/*
 * Plain Dialog that asks for one line of text. onCreate builds the window, finds the views and
 * wires the buttons, then applies the title and hint given to the constructor. Confirm passes
 * non-empty input to InputListener.onConfirm and closes; cancel calls onCancel and closes.
 */
package com.zalrirex.alireza.khatoon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrirex.alireza.khatoon.listener.ViewClickListener;

import ir.rasef.appteach.R;

public class InputDialog extends Dialog {

    private Context context;

    private String title;
    private String hint;

    private RelativeLayout toolbar;
    private TextView titleText;
    private EditText inputField;
    private TextView confirmButton;
    private TextView cancelButton;

    private InputListener listener;

    public InputDialog(Context context, String title, String hint) {
        super(context);
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_input);

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Window;

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up the soft keyboard, and
        // ADJUST_PAN shifts the window so the field stays visible above it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initViews();
        initData();
        setListeners();

        setTitle(title);
        setHint(hint);

    }

    private void initViews() {

        toolbar = (RelativeLayout) findViewById(R.id.dgInput_rlToolbar);
        titleText = (TextView) findViewById(R.id.dgInput_tvTitle);

        inputField = (EditText) findViewById(R.id.dgInput_etUserInput);

        confirmButton = (TextView) findViewById(R.id.dgInput_btnConfirm);
        cancelButton = (TextView) findViewById(R.id.dgInput_btnCancel);

    }

    private void initData() {

    }

    private void setListeners() {

        confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // Empty text only shows a toast asking for the name and keeps the dialog open;
                // whitespace alone counts as input, since the text is not trimmed.
                if (inputField.getText().toString().isEmpty()) {

                    Toast.makeText(getContext(), "لطفا نام معلم را مشخص کنید", Toast.LENGTH_LONG).show();

                }
                else {

                    // Both handlers call listener directly, so setListener must be called before
                    // the user can tap either button.
                    listener.onConfirm(inputField.getText().toString());
                    dismiss();

                }
            }
        });

        cancelButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                listener.onCancel();
                dismiss();

            }
        });

    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it, and
     * the call in onCreate resolves here. A null or empty title hides the whole toolbar.
     */
    private void setTitle(String title) {

        if (title == null || title.isEmpty()) {

            toolbar.setVisibility(View.GONE);

        }
        else {

            titleText.setText(title);

        }

    }

    private void setHint(String hint) {
        inputField.setHint(hint);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {

        void onConfirm(String input);
        void onCancel();

    }
}
