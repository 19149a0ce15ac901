// Stand-in for Glide (com.bumptech.glide): starts an image request; the loading is handed on to Picasso.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // Each call makes a new manager tied to no lifecycle, unlike Glide.
        return new RequestManager(context);
    }
}
