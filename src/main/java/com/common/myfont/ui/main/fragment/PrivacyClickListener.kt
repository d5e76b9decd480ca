/*
 * Navigates from the first guide screen to the privacy screen with the shared options once
 * ClickGuard allows the tap, not with clearCatchOptions.
 */
package com.common.myfont.ui.main.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.common.myfont.ui.main.options
import com.common.myfont.utils.ClickGuard

/**
 * 隐私按钮点击的监听器
 */
class PrivacyClickListener(private val view: View, private val fragment: Guide1Fragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.canClick()) {
            fragment.findNavController()
                .navigate(Guide1FragmentDirections.actionFragmentGuide1ToFragmentPrivacy(), options)
        }
    }
}
