/*
 * A click listener whose onClick ignores the view and does nothing.
 */
package com.zalrirex.alireza.khatoon.ui.order

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // nothing happens here
    }
}
