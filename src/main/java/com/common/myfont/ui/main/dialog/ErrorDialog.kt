/*
 * Shows a centered popup with a "later" and a "set" button while the system bars are hidden. The
 * later button closes the popup, and the set button opens the store's subscription page for
 * PurchaseHelper.sku through link. onCreate hides the bars and attaches both listeners, which act
 * only when ClickGuard.canClick() allows. onDismiss then releases the bar state for the same
 * activity and dialog pair.
 */
package com.common.myfont.ui.main.dialog

import android.app.Activity
import com.common.myfont.R
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.utils.ClickGuard
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.CenterPopupView

class ErrorDialog(val activity: Activity) : CenterPopupView(activity) {

    /**
     * Built on first read, then cached, so it keeps the PurchaseHelper.sku value from that moment
     * together with this app's package name.
     */
    val link by lazy {
        "https://play.google.com/store/account/subscriptions?sku=${PurchaseHelper.sku}&package=${activity.packageName}"
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_error

    override fun onCreate() {
        super.onCreate()
        // Bars hidden here are released by ImmersionBar.destroy in onDismiss(); keep the two calls paired.
        ImmersionBar.with(activity, dialog).reset().hideBar(BarHide.FLAG_HIDE_BAR).init()

        val laterBt = findViewById<MaterialButton>(R.id.bt_later)
        // The interval is stored in ClickGuard, not on the button, so both listeners are throttled
        // by the same setting.
        ClickGuard.setInterval(750L)
        laterBt.setOnClickListener(
            LaterClickListener(
                laterBt,
                this
            )
        )
        val setBt = findViewById<MaterialButton>(R.id.bt_set)
        ClickGuard.setInterval(750L)
        setBt.setOnClickListener(
            SetClickListener(
                setBt,
                this
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        ImmersionBar.destroy(activity, dialog)
    }
}
