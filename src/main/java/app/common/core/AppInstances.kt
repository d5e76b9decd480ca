package app.common.core

import android.content.Context

/**
 * The application context, set once by the application at start.
 */
object AppInstances {
    @JvmStatic
    lateinit var context: Context
}
