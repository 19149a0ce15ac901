/*
 * Shows a fixed panel from the synchronization layout with no title. It cannot be closed by back
 * press or outside touch, so whoever creates it has to dismiss it.
 */
package com.zalrirex.alireza.khatoon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import ir.rasef.appteach.R;

public class SyncDialog extends Dialog {

    private Context context;

    public SyncDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();
        initViews();
        initListeners();
        initData();

    }

    private void setupWindow() {

        // The no-title feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_synchronization);

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Window;
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    private void initViews() {

    }

    private void initListeners() {

    }

    private void initData() {

    }

}
