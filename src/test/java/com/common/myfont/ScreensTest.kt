/*
 * Walks each screen of the navigation graph in MainActivity and checks where its buttons and
 * timers lead. Purchase and keyboard state are set with buySubscription() and enableKeyboard()
 * before launch(), which builds a fresh activity and lets the welcome screen route. open() jumps
 * to a screen, and tap() idles before and after each click. Timed text and reveals are checked by
 * moving the main looper's clock with idle().
 */
package com.common.myfont

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.common.myfont.databinding.FragmentGuide1Binding
import com.common.myfont.databinding.FragmentGuide2Binding
import com.common.myfont.databinding.FragmentGuide3Binding
import com.common.myfont.databinding.FragmentGuideSubBinding
import com.common.myfont.databinding.FragmentMainBinding
import com.common.myfont.databinding.FragmentPrivacyBinding
import com.common.myfont.databinding.FragmentSubBinding
import com.common.myfont.ui.main.MainActivity
import com.common.myfont.ui.main.fragment.Guide1Fragment
import com.common.myfont.ui.main.fragment.Guide2Fragment
import com.common.myfont.ui.main.fragment.Guide3Fragment
import com.common.myfont.ui.main.fragment.GuideSubFragment
import com.common.myfont.ui.main.fragment.MainFragment
import com.common.myfont.ui.main.fragment.PrivacyFragment
import com.common.myfont.ui.main.fragment.SubFragment
import com.common.myfont.utils.ClickGuard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @After
    fun tearDown() = resetApp()

    @Test
    fun welcomeRoutesByPurchaseThenByTheTwoPermissions() {
        // Routing: with no purchase, fragmentSub; with a purchase but the keyboard not enabled,
        // guide 1; enabled but not default, guide 2; enabled and default, main. State builds up
        // within the test, so each launch adds one condition.
        assertEquals(R.id.fragmentSub, launch().destination)
        buySubscription()
        assertEquals(R.id.fragmentGuide1, launch().destination)
        enableKeyboard()
        assertEquals(R.id.fragmentGuide2, launch().destination)
        enableKeyboard(default = true)
        assertEquals(R.id.fragmentMain, launch().destination)
        // Left before the welcome screen routes.
        val left = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        idle(100)
        left.pause().stop().destroy()
        idle(300)
    }

    @Test
    fun aScreenLeftForGoodStopsItsEndlessAnimations() {
        val activity = launch()
        // Robolectric ends an endless animator after its second round, so each screen is left at once.
        for (screen in listOf(R.id.fragmentGuide1, R.id.fragmentGuide2, R.id.fragmentGuide3, R.id.fragmentGuideSub, R.id.fragmentSub)) {
            // Animators running before the screen opens; after it is popped, the count must be
            // back to this, and the message names the screen.
            val running = ValueAnimator.getCurrentAnimationsCount()
            activity.open(screen)
            idle(100)
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
            idle(100)
            assertEquals(activity.resources.getResourceEntryName(screen), running, ValueAnimator.getCurrentAnimationsCount())
        }
    }

    @Test
    fun subscriptionScreenSkipsAndSubscribesByState() {
        val activity = launch()
        val binding = (activity.screen as SubFragment).binding as FragmentSubBinding
        // With no purchase, the subscribe tap's query finds nothing and the screen stays; skip
        // moves on to guide 1.
        binding.btSubscribe.tap()
        assertEquals("a failed purchase query stays", R.id.fragmentSub, activity.destination)
        binding.tvSkip.tap()
        assertEquals(R.id.fragmentGuide1, activity.destination)

        buySubscription()
        enableKeyboard(default = true)
        // Paid, with the keyboard enabled and default: subscribing leads to main.
        val paid = launch()
        val sub = paid.open(R.id.fragmentSub) as SubFragment
        (sub.binding as FragmentSubBinding).btSubscribe.tap()
        assertEquals(R.id.fragmentMain, paid.destination)
    }

    @Test
    fun guide1OpensTheInputMethodSettingsUntilTheKeyboardIsEnabled() {
        val activity = launch()
        val guide = activity.open(R.id.fragmentGuide1) as Guide1Fragment
        (guide.binding as FragmentGuide1Binding).btPermission.tap()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(R.id.fragmentGuide1, activity.destination)

        enableKeyboard()
        // Calls the result handler directly with the view model's request code; result code 0 with
        // no data still moves on, as the keyboard is now enabled.
        guide.onActivityResult(guide.mainViewModel.permissionRequestCode(), 0, null)
        idle()
        assertEquals(R.id.fragmentGuide2, activity.destination)
    }

    @Test
    fun guide2WaitsForTheInputMethodChangeThenGoesOnByPurchase() {
        enableKeyboard()
        val activity = launch()
        val guide = activity.open(R.id.fragmentGuide2) as Guide2Fragment
        (guide.binding as FragmentGuide2Binding).f.tap()
        assertEquals("the picker is open; no move yet", R.id.fragmentGuide2, activity.destination)
        enableKeyboard(default = true)
        activity.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        idle()
        assertEquals(R.id.fragmentGuideSub, activity.destination)

        buySubscription()
        val paid = launch()
        // Paid, and the default set above still holds, so the tap goes straight to guide 3.
        val paidGuide = paid.open(R.id.fragmentGuide2) as Guide2Fragment
        (paidGuide.binding as FragmentGuide2Binding).f.tap()
        assertEquals(R.id.fragmentGuide3, paid.destination)
    }

    @Test
    fun guide3TypesItsLinesAndRevealsTheCards() {
        val activity = launch()
        val guide = activity.open(R.id.fragmentGuide3) as Guide3Fragment
        val binding = guide.binding as FragmentGuide3Binding
        val lines = activity.resources.getStringArray(R.array.guide_text)
        assertEquals(View.INVISIBLE, binding.cd2.visibility)
        idle(1600)
        assertEquals(lines[0], binding.tv1.text.toString())
        assertEquals(View.VISIBLE, binding.cd2.visibility)
        idle(3000)
        assertEquals(lines[2], binding.tv3.text.toString())
        assertEquals(View.VISIBLE, binding.cd4.visibility)
        binding.startButton.tap()
        assertEquals(R.id.fragmentMain, activity.destination)
    }

    @Test
    fun guideSubTypesAndShowsItsCloseButtonAfterThreeSeconds() {
        val activity = launch()
        val guide = activity.open(R.id.fragmentGuideSub) as GuideSubFragment
        val binding = guide.binding as FragmentGuideSubBinding
        // Unpaid, the purchase card stays; its tap() idles 1000 ms first, so idle(600) makes 1600
        // ms since open and idle(1500) makes 3100 ms, past the three seconds before the close
        // button shows.
        binding.cdPurchase.tap()
        assertEquals("a failed purchase query stays", R.id.fragmentGuideSub, activity.destination)
        idle(600)
        assertEquals(View.VISIBLE, binding.cd2.visibility)
        assertEquals(activity.resources.getStringArray(R.array.guide_text)[0], binding.tv1.text.toString())
        assertEquals(View.INVISIBLE, binding.ivClose.visibility)
        idle(1500)
        assertEquals(View.VISIBLE, binding.ivClose.visibility)
        binding.ivClose.tap()
        assertEquals(R.id.fragmentMain, activity.destination)

        buySubscription()
        val paid = launch()
        // With a purchase, the same card leads straight to main.
        val paidGuide = paid.open(R.id.fragmentGuideSub) as GuideSubFragment
        (paidGuide.binding as FragmentGuideSubBinding).cdPurchase.tap()
        assertEquals(R.id.fragmentMain, paid.destination)
    }

    @Test
    fun privacyShowsThePolicyAndBackReturns() {
        val activity = launch()
        val guide = activity.open(R.id.fragmentGuide1) as Guide1Fragment
        (guide.binding as FragmentGuide1Binding).tvPrivacy.tap()
        // The privacy link on guide 1 opened fragmentPrivacy, which shows the privacy_policy
        // string; its back arrow returns to guide 1.
        val privacy = activity.screen as PrivacyFragment
        val binding = privacy.binding as FragmentPrivacyBinding
        assertEquals(activity.getString(R.string.privacy_policy), binding.tvPolicy.text.toString())
        binding.ivBack.tap()
        assertEquals(R.id.fragmentGuide1, activity.destination)
    }

    @Test
    fun clickGuardDropsASecondTapWithinTheInterval() {
        // Moves the clock well past lastClick, which resetApp set to 0, so the first check passes.
        idle(1000)
        ClickGuard.setInterval(750L)
        assertTrue(ClickGuard.canClick())
        // 700 ms after the passing check is under 750, so the click is dropped; at 800 ms it
        // passes again.
        idle(700)
        assertFalse(ClickGuard.canClick())
        idle(100)
        assertTrue(ClickGuard.canClick())
    }

    @Test
    fun mainListsTheFontsAndCopiesASample() {
        val activity = launch()
        val main = activity.open(R.id.fragmentMain) as MainFragment
        val list: RecyclerView = (main.binding as FragmentMainBinding).rvList
        idle()
        // One row per font, as many as the keyboard's 1/8 to 8/8 pages.
        assertEquals(8, list.adapter!!.itemCount)
        // measure(0, 0) leaves both sides unspecified; the layout then sizes the list so the first
        // row's view holder exists.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0's button copies the first font's a-to-z alphabet in circled letters and shows a
        // toast containing it.
        row.findViewById<View>(R.id.btnAction).tap()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩ", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ⓐⓑⓒ"))
    }
}
