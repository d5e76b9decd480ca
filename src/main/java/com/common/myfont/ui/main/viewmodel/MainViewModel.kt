package com.common.myfont.ui.main.viewmodel

import android.content.Intent
import app.common.core.AppInstances
import app.common.core.util.StatusHelper
import com.common.myfont.R
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

class MainViewModel : BaseViewModel() {

    /** The four lines that the guides type out; each has at least two characters. */
    val text: List<String> = AppInstances.context.resources.getStringArray(R.array.guide_text).toList()

    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(AppInstances.context).build() }

    /** Plays url from the start, repeating by repeatMode (Player.REPEAT_MODE_*). */
    fun setUrl(url: String, repeatMode: Int) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.repeatMode = repeatMode
        player.playWhenReady = true
        player.prepare()
    }

    /** The subscription check: passed when the store has a purchase; StatusHelper records it. */
    fun check(callback: (Boolean) -> Unit) {
        PurchaseHelper.instance().queryPurchases { result ->
            StatusHelper.record(result.isSuccessful)
            callback(result.isSuccessful)
        }
    }

    fun permissionRequestCode(): Int = 1001

    fun getActionName(): String = Intent.ACTION_INPUT_METHOD_CHANGED
}
