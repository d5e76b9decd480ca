package com.common.myfont.ui.main.dialog

import android.app.Activity
import com.common.myfont.R
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shown when a check passes again after ErrorDialog; its button closes it.
 */
class SuccessDialog(val activity: Activity) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_success

    override fun onCreate() {
        super.onCreate()
        findViewById<MaterialButton>(R.id.bt_ok).setOnClickListener { dismiss() }
    }
}
