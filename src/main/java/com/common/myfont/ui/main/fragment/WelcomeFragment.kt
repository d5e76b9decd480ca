/*
 * Acts as a splash screen that waits 300 ms after loading and then leaves for another screen.
 * Users who have purchased are sent through the same input-method checks as the subscription
 * screen, to guide 1, guide 2 or main. Everyone else goes to the subscription screen. The view
 * model's player is released when the fragment is destroyed.
 */
package com.common.myfont.ui.main.fragment

import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.databinding.FragmentWelcomeBinding
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment : BaseDataBindVMFragment<FragmentWelcomeBinding>() {

    val mainViewModel: MainViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_welcome
    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun loadData() {
        binding.apply {
            // Scheduled on the fragment's view, so if the view is null no navigation is ever
            // queued.
            this@WelcomeFragment.view?.postDelayed(object : Runnable {
                override fun run() {
                    // A screen left within the 300 ms (back, a turn) has no fragment manager to
                    // navigate with.
                    if (!isAdded) return
                    when {
                        // The purchase check comes first here, unlike in SubFragment; for example,
                        // purchased, enabled but not default leads to guide 2.
                        PurchaseHelper.instance().isPurchased() -> findNavController().navigate(when {
                            !PermissionHelper.isInputMethodEnabled(requireContext()) -> WelcomeFragmentDirections.actionFragmentWelcomeToFragmentGuide1()
                            PermissionHelper.isInputMethodEnabled(requireContext()) && !PermissionHelper.isInputMethodDefault(requireContext()) -> WelcomeFragmentDirections.actionFragmentWelcomeToFragmentGuide2()
                            else -> WelcomeFragmentDirections.actionFragmentWelcomeToFragmentMain()
                        }, clearCatchOptions)
                        else -> findNavController().navigate(WelcomeFragmentDirections.actionFragmentWelcomeToFragmentSub(), clearCatchOptions)
                    }
                }
            }, 300)
        }
    }

    override fun onDestroy() {
        // The player is released even though this screen never binds it to a view.
        mainViewModel.player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
