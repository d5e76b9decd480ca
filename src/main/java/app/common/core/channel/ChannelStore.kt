package app.common.core.channel

import android.content.Context
import app.common.core.AppInstances

/**
 * Keeps the channel of the link that opened the app.
 */
object ChannelStore {
    fun save(channel: String) {
        AppInstances.context.getSharedPreferences("channel", Context.MODE_PRIVATE).edit()
            .putString("channel", channel).apply()
    }
}
