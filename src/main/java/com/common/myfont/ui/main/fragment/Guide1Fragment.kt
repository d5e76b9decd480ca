/*
 * Drives the first guide screen. loadData posts a ButtonWidthRunnable to cdBt so the width
 * animation starts after layout, and it wires the permission and privacy buttons to listeners that
 * call back into this fragment. proceed chooses the next screen: Guide2 when this keyboard is not
 * the default input method, the subscription guide when nothing is purchased, and otherwise main,
 * each with clearCatchOptions. proceed is reached either directly from the permission listener or,
 * after the settings screen returns, through onActivityResult. onDestroy cancels the animation
 * held in buttonWidthRunnable.
 */
package com.common.myfont.ui.main.fragment

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.databinding.FragmentGuide1Binding
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import com.common.myfont.utils.PermissionHelper
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class Guide1Fragment : BaseDataBindVMFragment<FragmentGuide1Binding>() {
    /**
     * Created on first read with no locking, so it must be read only from the main thread.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    // Holds the endless button animation, cancelled when this screen is destroyed.
    private var buttonWidthRunnable: ButtonWidthRunnable? = null

    override fun getLayoutRes(): Int = R.layout.fragment_guide_1

    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun loadData() {
        // Posting delays run until cdBt has been laid out, so measuredWidth reflects that layout.
        // The runnable is kept so that onDestroy can reach its animator.
        binding.cdBt.post(
            ButtonWidthRunnable(
                binding
            ).also { buttonWidthRunnable = it }
        )
        val permissionButton = binding.btPermission
        ClickGuard.setInterval(750L)
        permissionButton.setOnClickListener(
            PermissionClickListener(
                permissionButton,
                this
            )
        )
        val privacyButton = binding.tvPrivacy
        ClickGuard.setInterval(750L)
        privacyButton.setOnClickListener(
            PrivacyClickListener(
                privacyButton,
                this
            )
        )
    }

    /**
     * The checks run in order, so input-method status wins over purchase state. For example, a
     * purchased user whose keyboard is not the default still goes to Guide2; only a user who is
     * both default and purchased reaches main.
     */
    fun proceed() {
        val activity = requireActivity()
        if (!PermissionHelper.isInputMethodDefault(activity)) {
            findNavController().navigate(
                Guide1FragmentDirections.actionFragmentGuide1ToFragmentGuide2(),
                clearCatchOptions
            )
        } else if (!PurchaseHelper.instance().isPurchased) {
            findNavController().navigate(
                Guide1FragmentDirections.actionFragmentGuide1ToFragmentGuideSub(),
                clearCatchOptions
            )
        } else {
            findNavController().navigate(
                Guide1FragmentDirections.actionFragmentGuide1ToFragmentMain(),
                clearCatchOptions
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted, because proceed re-checks the input-method state itself, so
        // returning from settings always moves on somewhere.
        if (requestCode == mainViewModel.permissionRequestCode()) {
            proceed()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so the endless animator stops resizing viewAnim. If run never
        // executed, animator is null and nothing happens.
        buttonWidthRunnable?.animator?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
