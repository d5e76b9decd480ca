/*
 * Shows the privacy screen, whose only wired action is a back arrow that pops this screen off the
 * navigation stack and returns to wherever it was opened from.
 */
package com.common.myfont.ui.main.fragment

import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.databinding.FragmentPrivacyBinding
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : BaseDataBindVMFragment<FragmentPrivacyBinding>() {

    val mainViewModel: MainViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_privacy
    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun loadData() {
        // The 750 ms interval is set before the listener exists, so quick double taps on the arrow
        // pop the stack once rather than twice.
        ClickGuard.setInterval(750L)
        binding.ivBack.setOnClickListener {
            if (ClickGuard.canClick()) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
