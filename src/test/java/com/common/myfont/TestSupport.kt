package com.common.myfont

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.common.core.AppInstances
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.ui.data.AppKeyboardInputService
import com.common.myfont.ui.main.MainActivity
import com.common.myfont.utils.ClickGuard
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Moves the clock on by ms, a frame at a time, running the main looper's tasks as they fall due. */
fun idle(ms: Long = 0) {
    var left = ms
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 16)))
        left -= 16
    } while (left > 0)
}

/** Puts an active subscription in the billing stand-in's store. */
fun buySubscription() = BillingClient.addPurchase(Purchase(PurchaseHelper.sku, Purchase.PurchaseState.PURCHASED))

/** Enables this app's keyboard in the system settings, and makes it the default if asked. */
fun enableKeyboard(default: Boolean = false) {
    val context = AppInstances.context
    val service = ComponentName(context, AppKeyboardInputService::class.java)
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(manager).setEnabledInputMethodInfoList(listOf(InputMethodInfo(context.packageName, service.className, "MyFont", null)))
    if (default) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
    }
}

/** Starts the app from its launcher and lets the welcome screen route. */
fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
    // Frames run as the clock is moved on, so the screens' endless animations can't hold idle().
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(400) }
}

val MainActivity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination?.id

val MainActivity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Opens a screen of the graph as the app would, and returns it. */
fun MainActivity.open(destination: Int): Fragment {
    findNavController(R.id.nav_host_fragment).navigate(destination)
    idle()
    return screen
}

/** A tap, past ClickGuard's interval since the last one. */
fun View.tap() {
    idle(1000)
    performClick()
    idle()
}

/** What one test leaves in the app's singletons, cleared for the next. */
fun resetApp() {
    stopKoin()
    BillingClient.clearPurchases()
    ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
}
