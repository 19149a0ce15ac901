package com.zalrirex.alireza.khatoon.util

import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Takes a string resource id. It is a separate overload, so an Int is never treated as text.
 */
fun Context.showToast(messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageRes, duration).show()
}

/**
 * Uses the fragment's current context.
 */
fun Fragment.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}

/**
 * Top-level form for callers that pass the context explicitly.
 */
fun showToast(context: Context, message: CharSequence) = context.showToast(message)

// The same toasts for the callers that name the utility
object ToastUtils {
    fun showToast(context: Context, message: CharSequence) = context.showToast(message)

    fun showToast(context: Context, messageRes: Int) = context.showToast(messageRes)
}

// An extension, so that a view model's generic getApplication() still picks the Context form
fun ToastUtils.showToast(fragment: Fragment, message: CharSequence) = fragment.showToast(message)
