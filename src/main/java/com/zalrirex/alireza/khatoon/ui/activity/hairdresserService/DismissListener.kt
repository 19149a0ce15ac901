/*
 * A shared MaterialDialog button callback that only closes the dialog it was pressed in and keeps
 * no state.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserService

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
