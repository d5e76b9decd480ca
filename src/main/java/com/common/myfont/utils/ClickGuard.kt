package com.common.myfont.utils

import android.os.SystemClock

/**
 * Drops a tap that comes within the interval of the last tap let through. There is one interval
 * and one last tap for the whole app.
 */
object ClickGuard {
    private var interval = 750L
    private var lastClick = 0L

    @JvmStatic
    fun setInterval(interval: Long) {
        this.interval = interval
    }

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) {
            return false
        }
        lastClick = now
        return true
    }
}
