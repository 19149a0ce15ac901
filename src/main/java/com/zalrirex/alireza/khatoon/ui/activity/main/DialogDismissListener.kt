/*
 * A shared MaterialDialog button callback that dismisses the dialog, whatever button action
 * triggered it.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object DialogDismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
