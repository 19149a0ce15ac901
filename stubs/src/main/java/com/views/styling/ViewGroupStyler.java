// Stand-in for the app's font library (named com.b.a.b_2, ViewGroupStyler and ActivitySetup in the
// recovered code): a default font from the assets, set on every TextView of a view tree.
package com.views.styling;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewGroupStyler {
    private static Typeface defaultTypeface;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void style(Activity activity) {
        style((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static void style(ViewGroup group) {
        if (defaultTypeface == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(defaultTypeface);
            } else if (child instanceof ViewGroup) {
                style((ViewGroup) child);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private String fontPath;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder defaultFont(String assetPath) {
            fontPath = assetPath;
            return this;
        }

        public void apply() {
            defaultTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        }
    }
}
