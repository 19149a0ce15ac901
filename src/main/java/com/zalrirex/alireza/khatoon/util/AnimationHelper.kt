/*
 * Runs two view animations. fadeOut plays the platform fade-out and then hides the view through a
 * listener. slideIn posts a delayed runnable that first makes the view visible and only then
 * starts the slide-in-from-right animation. The listener and the runnable are small private
 * classes that each hold the view they act on.
 */
package com.zalrirex.alireza.khatoon.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ir.rasef.appteach.R

object AnimationHelper {
    fun fadeOut(view: View, duration: Long = 500) {
        val anim = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out).apply {
            this.duration = duration
        }
        view.startAnimation(anim)
        // The listener is set after startAnimation, and the animation only ends on a later frame;
        // on end it sets GONE, so the view also leaves the layout.
        anim.setAnimationListener(HideOnAnimationEndListener(view))
    }

    fun slideIn(view: View, duration: Long = 400, delay: Long = 500) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_right).apply {
            this.duration = duration
        }
        // Visibility changes inside the runnable, so the view keeps its current state during the
        // delay (500 ms by default).
        view.postDelayed(ShowAndAnimateRunnable(view, anim), delay)
    }

    private class ShowAndAnimateRunnable(
        private val view: View,
        private val animation: Animation
    ) : Runnable {
        override fun run() {
            view.visibility = View.VISIBLE
            view.startAnimation(animation)
        }
    }

    private class HideOnAnimationEndListener(
        private val view: View
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
