/*
 * Hosts the main screen. It starts ads, analytics and a service when the view is set up, and opens
 * Branch deep-link sessions on start and on each new intent. On every resume it asks the view
 * model for a check whose result drives two popups. A failed check shows the error popup only when
 * StatusHelper reports 1, and a passed check swaps an open error popup for the success popup. A
 * channel carried by a deep link is saved through ThreadManager.
 */
package com.common.myfont.ui.main

import android.content.Intent
import android.text.TextUtils
import androidx.activity.addCallback
import com.common.myfont.R
import com.common.myfont.base.activity.BaseDataBindVMActivity
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.databinding.ActivityMainBinding
import com.common.myfont.ui.main.dialog.ErrorDialog
import com.common.myfont.ui.main.dialog.SuccessDialog
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.google.android.gms.ads.MobileAds
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import app.common.core.AppInstances
import app.common.core.channel.ChannelStore
import app.common.core.util.StatusHelper
import app.common.core.util.manager.AnalyticsManager
import app.common.core.util.manager.ServiceManager
import app.common.core.util.thread.ThreadManager
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseDataBindVMActivity<ActivityMainBinding>() {
    private val mainViewModel by viewModel<MainViewModel>()
    /**
     * The lazy value is the ErrorDialog that also returns, after asCustom has been handed it along
     * with the builder's outside-touch setting.
     */
    private val checkDialog: BasePopupView by lazy {
        XPopup.Builder(this).run {
            dismissOnTouchOutside(true)
            ErrorDialog(this@MainActivity).also {
                asCustom(it)
            }
        }
    }
    private val successDialog: BasePopupView by lazy {
        XPopup.Builder(this).run {
            dismissOnTouchOutside(true)
            SuccessDialog(this@MainActivity).also {
                asCustom(it)
            }
        }
    }
    /**
     * One listener object serves both the initial session in onStart and the re-initialised one in
     * onNewIntent.
     */
    private val branchCallback: Branch.BranchReferralInitListener = DeepLinkHandler

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun initView() {
        initAds()

        // Back presses are consumed and ignored
        onBackPressedDispatcher.addCallback {}
    }

    private fun initAds() {
        MobileAds.initialize(AppInstances.context)

        AnalyticsManager.getInstance().start()
        ServiceManager.getInstance().start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later reads of intent, such as withData in onStart, then see the new link instead of the
        // launching one.
        setIntent(intent)
        Branch.sessionBuilder(this).apply {
            withCallback(branchCallback)
            // reInit starts a fresh session for the new link while a session from onStart may
            // already be open.
            reInit()
        }
    }

    override fun onResume() {
        super.onResume()

        // Because this runs in onResume, the check repeats each time the screen comes back to the
        // foreground.
        mainViewModel.check {
            if (!it) {
                if (StatusHelper.getStatus() == 1) {
                    checkDialog.show()
                }
            } else {
                // Touching checkDialog here creates it even if it was never shown. The success
                // dialog appears only after dismiss() when isShow() is true.
                checkDialog.apply {
                    if (isShow()) {
                        dismiss()
                        successDialog.show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The launching link data is passed so Branch can resolve it, and the result arrives in
        // DeepLinkHandler.
        Branch.sessionBuilder(this).apply {
            withCallback(branchCallback)
            withData(intent.data)
            init()
        }
    }

    /**
     * As a private object it holds no reference to the activity.
     */
    private object DeepLinkHandler : Branch.BranchReferralInitListener {
        override fun onInitFinished(
            refParams: JSONObject?,
            error: BranchError?
        ) {
            if (error != null) {
                error.message
            } else {
                refParams.toString()
                // The empty default means a link without a channel saves nothing.
                val channel = refParams!!.optString("~channel", "")
                if (!TextUtils.isEmpty(channel)) {
                    ThreadManager.getInstance().execute {
                        ChannelStore.save(channel)
                    }
                }
            }
        }
    }
}
