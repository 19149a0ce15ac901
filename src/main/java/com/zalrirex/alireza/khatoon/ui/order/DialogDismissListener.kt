/*
 * A Material Dialogs button callback that only dismisses the dialog, whichever action was pressed.
 */
package com.zalrirex.alireza.khatoon.ui.order

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DialogDismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
