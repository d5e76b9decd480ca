/*
 * Opens ErrorDialog's subscription page with an ACTION_VIEW intent once ClickGuard allows the tap;
 * the dialog itself is left open.
 */
package com.common.myfont.ui.main.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import com.common.myfont.utils.ClickGuard

/**
 * ErrorDialog 的设置按钮点击的监听器，打开订阅管理页面
 */
class SetClickListener(private val view: View, private val dialog: ErrorDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (ClickGuard.canClick()) {
            // Started from the dialog's activity, so whichever app handles that address opens on
            // top of it.
            dialog.activity.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(dialog.link)
            })
        }
    }
}
