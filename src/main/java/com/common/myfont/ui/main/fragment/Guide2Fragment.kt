/*
 * Runs a guide screen that loops a bar-growth animation, links to the privacy page, and moves on
 * once PermissionHelper reports the input method as default. The button either opens the system
 * input method picker or, when already default, goes to navigateByPurchase, which picks the next
 * guide screen by purchase state. A receiver registered in loadData for the view model's action
 * name re-checks the input method and can trigger the same navigation. onDestroy unregisters that
 * receiver and cancels the animator stored by loadData.
 */
package com.common.myfont.ui.main.fragment

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.databinding.FragmentGuide2Binding
import com.common.myfont.result.Empty
import com.common.myfont.result.ResultSome
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.options
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import com.common.myfont.utils.PermissionHelper
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 应用引导界面
 */
class Guide2Fragment : BaseDataBindVMFragment<FragmentGuide2Binding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_guide_2

    override fun getViewModel(): BaseViewModel = viewModel

    private val viewModel by viewModel<MainViewModel>()

    // The endless width animation, cancelled when this screen is destroyed.
    private var animator: ValueAnimator? = null

    override fun loadData() {
        //加载数据
        binding.g.post(
            Runnable {
                // Posting defers this until g has been laid out, so measuredWidth is its real
                // width rather than 0, which would make the animation a no-op.
                val animator = ValueAnimator.ofFloat(0f, binding.g.measuredWidth.toFloat())
                animator.addUpdateListener {
                    // Each frame copies the animated value into l's width; with g at 600px, l is
                    // about 300px wide halfway through a cycle. Reassigning layoutParams makes the
                    // new width take effect.
                    val width = animator.animatedValue as Float
                    (binding.l.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = width.toInt()
                        binding.l.layoutParams = this
                    }
                }
                animator.apply {
                    // INFINITE repeats until cancelled. RESTART makes each one-second cycle start
                    // again from width 0.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    duration = 1000
                    start()
                }
                // The local name shadows the field, hence the qualified assignment; keeping it
                // lets onDestroy cancel the infinite loop.
                this@Guide2Fragment.animator = animator
            }
        )
        //隐私协议
        ClickGuard.setInterval(750L)
        // Taps arriving within the 750ms ClickGuard interval of an earlier accepted tap are
        // ignored.
        binding.h.setOnClickListener {
            if (ClickGuard.canClick()) {
                findNavController().navigate(
                    Guide2FragmentDirections.actionGuide2ToFragmentPrivacy(),
                    options,
                )
            }
        }
        //注册广播
        requireActivity().registerReceiver(
            actionReceiver,
            IntentFilter().apply {
                // Only intents whose action equals the view model's action name reach
                // actionReceiver.
                addAction(viewModel.getActionName())
            }
        )
        ClickGuard.setInterval(750L)
        binding.f.setOnClickListener {
            if (ClickGuard.canClick()) {
                // Not default: the picker is shown and ResultSome is returned, so navigation waits
                // for the broadcast. Already default: Empty leads straight to navigateByPurchase.
                when (val resp = if (PermissionHelper.isInputMethodDefault(requireActivity())) {
                    Empty
                } else {
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
                    ResultSome(Unit)
                }) {
                    is ResultSome -> {
                        resp.onResult()
                    }
                    Empty -> {
                        navigateByPurchase()
                    }
                }
            }
        }
    }

    private fun navigateByPurchase() {
        // The purchased branch navigates to guide 3 inside the condition and yields ResultSome.
        // Otherwise Empty sends the user to the subscription screen. Both use clearCatchOptions.
        when (val resp = if (PurchaseHelper.instance().isPurchased()) {
            findNavController().navigate(
                Guide2FragmentDirections.actionGuide2ToFragmentGuide3(),
                clearCatchOptions,
            )
            ResultSome(Unit)
        } else {
            Empty
        }) {
            is ResultSome -> {
                resp.onResult()
            }
            Empty -> {
                //需要付费
                findNavController().navigate(
                    Guide2FragmentDirections.actionGuide2ToFragmentGuideSub(),
                    clearCatchOptions,
                )
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in loadData.
        requireActivity().unregisterReceiver(actionReceiver)
        animator?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            //检查返回yes后 设置启用自己输入法
            if (action == viewModel.getActionName()) {
                // Re-applies the immersive bar setup, hiding the bars and enabling keyboard
                // handling, after the broadcast arrives.
                ImmersionBar.with(this@Guide2Fragment).apply {
                    reset()
                    keyboardEnable(true)
                    hideBar(BarHide.FLAG_HIDE_BAR)
                    init()
                }
                when (PermissionHelper.isInputMethodDefault(requireActivity())) {
                    true -> {
                        navigateByPurchase()
                    }
                    // Still not default: nothing happens, and the user stays here to tap f again.
                    false -> {
                    }
                }
            }
        }
    }
}
