package app.common.core.util

import android.content.Context
import app.common.core.AppInstances

/**
 * The subscription status that the last check left: 0 never paid, 1 paid before but not now,
 * 2 paid.
 */
object StatusHelper {
    private val preferences
        get() = AppInstances.context.getSharedPreferences("status", Context.MODE_PRIVATE)

    fun getStatus(): Int = preferences.getInt("status", 0)

    fun record(paid: Boolean) {
        val status = if (paid) 2 else if (getStatus() == 0) 0 else 1
        preferences.edit().putInt("status", status).apply()
    }
}
