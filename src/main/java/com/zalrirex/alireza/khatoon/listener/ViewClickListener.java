package com.zalrirex.alireza.khatoon.listener;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in {@link #onViewClick(View)}.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
