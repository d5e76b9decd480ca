/*
 * Checks MainActivity's own behaviour: its layout binding, the managers it starts, a back press
 * that leaves it open, the subscription dialogs it shows on resume, and a deep link's channel
 * being saved. Purchase state is set through BillingClient.addPurchase and clearPurchases, whose
 * list the purchase query returns, before the activity is built or resumed. pause().resume()
 * reruns the check on the same activity.
 */
package com.common.myfont

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.core.AppInstances
import app.common.core.util.manager.AnalyticsManager
import app.common.core.util.manager.ServiceManager
import app.common.core.util.thread.ThreadManager
import com.android.billingclient.api.BillingClient
import com.common.myfont.databinding.ActivityMainBindingImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = resetApp()

    /**
     * Queues a task on ThreadManager and waits on the latch until it has run, then reads the saved
     * channel; null when none was saved.
     */
    private fun savedChannel(): String? {
        val done = CountDownLatch(1)
        ThreadManager.getInstance().execute { done.countDown() }
        done.await()
        return AppInstances.context.getSharedPreferences("channel", Context.MODE_PRIVATE).getString("channel", null)
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun launchBindsItsLayoutStartsTheManagersAndIgnoresBack() {
        val activity = launch()
        assertTrue(activity.binding is ActivityMainBindingImpl)
        assertTrue(AnalyticsManager.getInstance().started && ServiceManager.getInstance().started)
        // Back goes through the dispatcher; the activity handles it and doesn't finish.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLapsedSubscriptionShowsTheErrorDialogAndARenewedOneTheSuccessDialog() {
        buySubscription()
        // Built directly rather than with launch(), so the controller can pause and resume it
        // later.
        val controller = Robolectric.buildActivity(com.common.myfont.ui.main.MainActivity::class.java).setup()
        // The 400 ms that launch() allows, so the first check has run.
        idle(400)
        assertNull("a paid check shows nothing", ShadowDialog.getLatestDialog())

        // The subscription lapses: the next resume's query finds no purchase, and the error dialog
        // appears.
        BillingClient.clearPurchases()
        controller.pause().resume()
        idle()
        val error = latestDialog()
        assertTrue(error.isShowing)
        // bt_set starts a view intent whose URL names this package; bt_later only dismisses.
        error.findViewById<View>(R.id.bt_set).tap()
        val link = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.contains("package=com.common.myfont"))
        error.findViewById<View>(R.id.bt_later).tap()
        assertFalse(error.isShowing)

        // Dismissing with later doesn't stop the dialog from coming back on the next resume.
        controller.pause().resume()
        idle()
        assertTrue(latestDialog().isShowing)
        // After a new purchase, the next resume closes the error dialog and shows one holding
        // bt_ok.
        buySubscription()
        controller.pause().resume()
        idle()
        assertFalse(error.isShowing)
        assertTrue(latestDialog().findViewById<View>(R.id.bt_ok) != null && latestDialog().isShowing)
    }

    @Test
    fun aFailedCheckOfAUserNeverPaidShowsNoDialog() {
        // With no purchase ever made, the empty query shows no dialog, unlike the lapsed case.
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aDeepLinkSavesItsChannel() {
        launch()
        assertNull(savedChannel())
        // The channel comes from the link's ~channel query parameter; the plain launch before it
        // saved none.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("myfont://open?~channel=spring")))
        assertEquals("spring", savedChannel())
    }
}
