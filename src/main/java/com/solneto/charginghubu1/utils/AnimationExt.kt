/*
 * Lets callers attach only an end handler to an Animation. It replaces any listener already set,
 * and start and repeat events are ignored.
 */
package com.solneto.charginghubu1.utils

import android.view.animation.Animation

fun Animation.onAnimationEnd(callback: (Animation) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            callback.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}
