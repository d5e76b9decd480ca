/*
 * Runs the subscription screen. It animates a bar across the subscribe button, plays a bundled
 * video through the view model's player and wires the subscribe, skip and privacy taps. Subscribe
 * and skip both end in navigateByState, which picks the next screen from the input-method settings
 * and the purchase state. Subscribe first needs a successful purchase query. onDestroy cancels the
 * animator and releases the player.
 */
package com.common.myfont.ui.main.fragment

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.billing.result.QueryResult
import com.common.myfont.databinding.FragmentSubBinding
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.options
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import com.common.myfont.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubFragment : BaseDataBindVMFragment<FragmentSubBinding>() {

    val mainViewModel: MainViewModel by viewModel()

    // The endless bar animation, cancelled when this screen is destroyed.
    private var valueAnimator: ValueAnimator? = null

    override fun getLayoutRes(): Int = R.layout.fragment_sub
    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun loadData() {
        binding.apply {
            // Grows viewAnim from zero to the button width, over and over
            cdBt.post(object : Runnable {
                override fun run() {
                    val valueAnimator = ValueAnimator.ofFloat(0f, cdBt.measuredWidth.toFloat()).apply {
                        this.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                // The value is read from the animator itself via this@apply. For a
                                // 600 px button it runs from 0 to 600 px each 1000 ms cycle, then
                                // jumps back to 0.
                                val value = this@apply.animatedValue as Float
                                viewAnim.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    this.width = value.toInt()
                                }
                            }
                        })
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                        duration = 1000
                    }
                    valueAnimator.start()
                    // The local name shadows the field, so the qualified form is needed to keep
                    // the animator where onDestroy can cancel it.
                    this@SubFragment.valueAnimator = valueAnimator
                }

            })
            // All three listeners go through the same ClickGuard with the same 750 ms interval.
            ClickGuard.setInterval(750L)
            btSubscribe.setOnClickListener {
                if (ClickGuard.canClick()) {
                    // Navigation happens only when the query succeeds; a failed query leaves the
                    // user on this screen with no feedback.
                    PurchaseHelper.instance().attach(requireActivity()).queryPurchases(object : QueryResult.Callback<List<Purchase>> {
                        override fun onResult(result: QueryResult<List<Purchase>>) {
                            if (result.isSuccessful()) {
                                this@SubFragment.navigateByState()
                            }
                        }
                    })
                }
            }
            // The view is bound to the view model's player before setUrl hands it the bundled
            // asset.
            player.player = mainViewModel.player
            mainViewModel.setUrl("asset:///爱剪辑-示例用户的视频.mp4", 2)
            ClickGuard.setInterval(750L)
            tvSkip.setOnClickListener {
                if (ClickGuard.canClick()) {
                    this@SubFragment.navigateByState()
                }
            }

            ClickGuard.setInterval(750L)
            tvPrivacy.setOnClickListener {
                if (ClickGuard.canClick()) {
                    // The privacy screen pops itself on back, which brings the user back here with
                    // the video and animation still running.
                    findNavController().navigate(SubFragmentDirections.actionFragmentSubToFragmentPrivacy(), options)
                }
            }
        }
    }

    /**
     * Cancelling stops the infinite animator from calling back into views that no longer exist,
     * and the player is released once this screen is gone.
     */
    override fun onDestroy() {
        valueAnimator?.cancel()
        mainViewModel.player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Picks the next screen from the permission and purchase state
    fun navigateByState() {
        findNavController().navigate(when {
            !PermissionHelper.isInputMethodEnabled(requireContext()) -> SubFragmentDirections.actionFragmentSubToFragmentGuide1()
            PermissionHelper.isInputMethodEnabled(requireContext()) && !PermissionHelper.isInputMethodDefault(requireContext()) -> SubFragmentDirections.actionFragmentSubToFragmentGuide2()
            PurchaseHelper.instance().isPurchased() -> SubFragmentDirections.actionFragmentSubToFragmentMain()
            else -> SubFragmentDirections.actionFragmentSubToFragmentGuideSub()
        }, clearCatchOptions)
    }
}
