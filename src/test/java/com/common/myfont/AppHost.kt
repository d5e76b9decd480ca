package com.common.myfont

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric as the app's host, for the README's start commands (mvn test runs no *Host class):
 * app starts MainActivity from its launcher intent and prints the screen the welcome screen routed
 * to; keyboard presses the key codes of -Dkeys="16,-1,22" on the keyboard and prints the field.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun app() {
        val application = RuntimeEnvironment.getApplication()
        val activity = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        println("Screen: " + activity.screen.javaClass.simpleName)
        texts(activity.screen.requireView()).forEach { println("  " + it) }
        resetApp()
    }

    @Test
    fun keyboard() {
        val keyboard = TestKeyboard()
        System.getProperty("keys", "").split(",").filter { it.isNotBlank() }.forEach { keyboard.press(it.trim().toInt()) }
        println("Typed: " + keyboard.text)
        resetApp()
    }
}
