package com.common.myfont.ui.main.dialog

import android.view.View
import com.common.myfont.utils.ClickGuard

/**
 * ErrorDialog 的稍后按钮点击的监听器
 */
class LaterClickListener(private val view: View, private val dialog: ErrorDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Taps that ClickGuard rejects are dropped without calling dismiss().
        if (ClickGuard.canClick()) {
            dialog.dismiss()
        }
    }
}
