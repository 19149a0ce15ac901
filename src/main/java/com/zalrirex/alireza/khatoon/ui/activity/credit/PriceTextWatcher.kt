package com.zalrirex.alireza.khatoon.ui.activity.credit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Mirrors the text into the tag as an Int, e.g. "50000" gives 50000; text beyond the Int range
 * gives null.
 */
internal class PriceTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Keep the entered amount in the tag; cleared or non-numeric text leaves no amount
        editText.tag = editable.toString().toIntOrNull()
    }
}
