package com.common.myfont.ui.main.fragment

import android.animation.ValueAnimator
import com.common.myfont.databinding.FragmentGuide1Binding

/**
 * 设置权限按钮的宽伸缩动画
 */
class ButtonWidthRunnable(val binding: FragmentGuide1Binding) : Runnable {

    // The endless animation started by run, for the fragment to cancel when it is destroyed.
    var animator: ValueAnimator? = null

    override fun run() {
        val cdBt = binding.cdBt
        // Runs from 0 to cdBt's measured width, e.g. 0 to 600 px every 1000 ms, restarting
        // until cancelled. The width is read once, so a later resize is not followed.
        ValueAnimator.ofFloat(0f, cdBt.measuredWidth.toFloat()).apply {
            addUpdateListener(
                WidthUpdateListener(
                    this,
                    this@ButtonWidthRunnable
                )
            )
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1000
            start()
        }.also { animator = it }
    }
}
