/*
 * Applies each animated value as viewAnim's width in pixels, so the view grows from 0 to the
 * button width on every cycle.
 */
package com.common.myfont.ui.main.fragment

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 权限按钮宽动画的监听器
 */
class WidthUpdateListener(
    private val valueAnimator: ValueAnimator,
    private val runnable: ButtonWidthRunnable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // Reads from the animator passed in at construction, which is the one ButtonWidthRunnable
        // starts; the cast holds because that animator is built with ofFloat.
        val animatedValue = valueAnimator.animatedValue as Float
        val layoutParams =
            (runnable.binding.viewAnim.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Truncates the value, e.g. 300.7 becomes a width of 300.
                width = animatedValue.toInt()
            }
        // Reassigning layoutParams makes the view lay out again with the new width.
        runnable.binding.viewAnim.layoutParams = layoutParams
    }
}
