/*
 * Handles the permission button. Once ClickGuard allows a tap, the fragment proceeds at once if
 * this input method is already enabled. Otherwise the system input-method settings open for a
 * result tagged with the view model's request code, and Guide1Fragment.onActivityResult calls
 * proceed on return.
 */
package com.common.myfont.ui.main.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.common.myfont.utils.ClickGuard
import com.common.myfont.utils.PermissionHelper

/**
 * 权限按钮点击的监听器
 */
class PermissionClickListener(private val view: View, private val fragment: Guide1Fragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.canClick()) {
            val activity = fragment.requireActivity()
            // Only checks that the input method is enabled; proceed separately checks whether it
            // is the default.
            if (PermissionHelper.isInputMethodEnabled(activity)) {
                fragment.proceed()
            } else {
                fragment.startActivityForResult(
                    Intent().apply {
                        action = Settings.ACTION_INPUT_METHOD_SETTINGS
                    },
                    fragment.mainViewModel.permissionRequestCode()
                )
            }
        }
    }
}
