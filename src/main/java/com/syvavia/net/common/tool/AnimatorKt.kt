/*
 * Builds property animators for a View: an endlessly repeating spin, a pulsing scale and a
 * back-and-forth shift, plus a plain float animator that reports values to a listener. Each
 * function only configures and returns the animator. The caller must start it, and must cancel the
 * repeating ones, because none of them ends on its own.
 */
package com.syvavia.net.common.tool

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Each cycle rotates from 0 to 359 degrees and then restarts at 0, forever. With a null
 * interpolator, a LinearInterpolator keeps the spin speed even instead of easing in and out.
 */
fun View.createRotationAnimator(duration: Long, interpolator: Interpolator? = null): ObjectAnimator {
    return ObjectAnimator.ofFloat(this,"rotation", 0f, 359f).apply {
        repeatCount = ValueAnimator.INFINITE
        setDuration(duration)
        setInterpolator(interpolator ?: LinearInterpolator())
    }
}

/**
 * Both axes grow from 1 to scale and, in REVERSE mode, shrink back, so with scale 1.2 the view
 * pulses 1 to 1.2 to 1. The duration set on the set applies to each child, covering one direction
 * of the pulse.
 */
fun View.createScaleAnimator(scale: Float,duration: Long): AnimatorSet {
    return AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@createScaleAnimator, "scaleX", 1f, scale).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            },
            ObjectAnimator.ofFloat(this@createScaleAnimator, "scaleY", 1f, scale).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        )
        setDuration(duration)
    }
}

/**
 * Follows the same pattern as the scale pulse, but moves from the view's zero offset to (x, y) and
 * back.
 */
fun View.createTranslationAnimator(x: Float,y: Float,duration: Long): AnimatorSet {
    return AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@createTranslationAnimator, "translationX", 0f, x).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            },
            ObjectAnimator.ofFloat(this@createTranslationAnimator, "translationY", 0f, y).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        )
        setDuration(duration)
    }
}

/**
 * A null listener is not registered, so callers should supply one if
 * they need the values.
 */
fun createFloatAnimator(startValue: Float,endValue: Float,listener: ValueAnimator.AnimatorUpdateListener?,duration: Long = 300) : ValueAnimator{
    return ValueAnimator.ofFloat(startValue, endValue).apply {
        setDuration(duration)
        listener?.let { addUpdateListener(it) }
    }
}
