/*
 * Drives the app's keyboard service under Robolectric and checks the text it types into a real
 * EditText. TestKeyboard creates the service, inflates its input view, starts input on a focused
 * field through a wrapped InputConnection, and lays the view out 1080 px wide. press() feeds key
 * codes straight to MyFontView's key listener, while tap() and tapFirst() click views inside the
 * input view. The tests trace fonts, shift, page keys, the symbol, number and font-grid panels,
 * and what is posted on LiveEventBus, reading the field's text afterwards.
 */
package com.common.myfont

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.common.myfont.ui.data.AppKeyboardInputService
import com.common.myfont.ui.main.MyFontView
import com.common.myfont.ui.main.model.KeyValueBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The keyboard as the system runs it: made, its input view shown, input started on a real field. */
class TestKeyboard {
    /**
     * Set in init, which runs after the initialisers below, so service, input, view and listener
     * already exist when input starts on this field.
     */
    val field: EditText
    val service: AppKeyboardInputService = Robolectric.setupService(AppKeyboardInputService::class.java).also {
        // On a device the service's inflater makes views in the service's own context; Robolectric's
        // gives the application's, which the keyboard view can't type through.
        ReflectionHelpers.setField(it, "mInflater", LayoutInflater.from(it).cloneInContext(it))
    }
    /**
     * Called directly, as the system would when showing the keyboard; the returned root holds the
     * key view and the panels the tests tap.
     */
    val input: View = service.onCreateInputView()
    val view: MyFontView = input.findViewById(R.id.my_font_view)
    /**
     * An inner-class listener bound to this view; press() calls its onKey directly, without any
     * touch events.
     */
    private val listener = view.KeyActionListener()

    init {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        val info = EditorInfo()
        // Text the keyboard commits goes through the field's own connection; only key events are
        // redirected, which the delete and enter checks rely on.
        val connection = object : InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            // Robolectric doesn't hand an input method's key events to the focused view; this does.
            override fun sendKeyEvent(event: KeyEvent) = field.dispatchKeyEvent(event)
        }
        // doStartInput isn't public, so reflection calls it with restarting false; afterwards the
        // service's current input connection is the wrapper above, and committed text lands in
        // field.
        InputMethodService::class.java.getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(service, connection, info, false)
        // Exactly 1080 wide, with height spec 0 (unspecified) so the view picks its own height;
        // the layout then gives the keys and panels real bounds.
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        input.layout(0, 0, 1080, input.measuredHeight)
    }

    /** Draws the keyboard as the screen would after each change, then presses the key. */
    fun press(vararg codes: Int) = codes.forEach {
        // The bitmap is discarded; only the draw pass over the view counts.
        view.draw(Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)))
        // The codes array holds just the pressed code.
        listener.onKey(it, intArrayOf(it))
        // Runs what the key posted to the main looper before the next key, so later presses and
        // the caller see its effects.
        idle()
    }

    /**
     * Finds the first key of the current keyboard whose primary code matches, e.g. the page key
     * -120 reads "2/8" after one press; throws if no key has that code.
     */
    fun label(code: Int) = view.keyboard.keys.first { it.codes[0] == code }.label.toString()

    fun tap(id: Int) = input.findViewById<View>(id).performClick()

    /** Taps the first item of a list in the input view, once the list has laid out. */
    fun tapFirst(id: Int) {
        val list = input.findViewById<RecyclerView>(id)
        // The list may only just have been made visible by a tap, so the input view is measured
        // and laid out again; without this the list has no child to click.
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        input.layout(0, 0, 1080, input.measuredHeight)
        list.getChildAt(0).performClick()
    }

    val text get() = field.text.toString()
}

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    @After
    fun tearDown() = resetApp()

    @Test
    fun lettersTypeInTheFontAndShiftTogglesUpperCase() {
        val keyboard = TestKeyboard()
        // Letter codes count from 0 for a, so 16 is q and 22 is w; -1 toggles shift: ⓠ, shift on,
        // Ⓠ, Ⓦ, shift off, ⓦ.
        keyboard.press(16, -1, 16, 22, -1, 22)
        assertEquals("ⓠⓆⓌⓦ", keyboard.text)
    }

    @Test
    fun thePageKeyCyclesTheEightFontsAndItsLabel() {
        val keyboard = TestKeyboard()
        // The page key starts at 1/8, so one press shows 2/8.
        keyboard.press(-120)
        assertEquals("2/8", keyboard.label(-120))
        // Trace: -120 moves to 3/8, whose a is 𝐚 and whose shifted a is 𝐀; code 200 is typed as
        // character 200 itself.
        keyboard.press(-120, 0, -1, 0, 200)
        assertEquals("3/8", keyboard.label(-120))
        assertEquals("𝐚𝐀" + 200.toChar(), keyboard.text)
        // Four more presses: 3 + 4 = 7/8.
        keyboard.press(-120, -120, -120, -120, -1, 1)
        assertEquals("7/8", keyboard.label(-120))
        assertEquals("a font without upper case ignores shift", "𝐚𝐀" + 200.toChar() + "ʙ", keyboard.text)
        // Two presses go 7 → 8 → 1, wrapping to the first font, where 2 types ⓒ.
        keyboard.press(-120, -120, 2)
        assertEquals("1/8", keyboard.label(-120))
        assertEquals("𝐚𝐀" + 200.toChar() + "ʙⓒ", keyboard.text)
    }

    @Test
    fun punctuationSpaceDeleteAndEnter() {
        val keyboard = TestKeyboard()
        // The field's key listener sees the key events the wrapper dispatches; only key-ups are
        // kept, so each key counts once.
        val released = mutableListOf<Int>()
        keyboard.field.setOnKeyListener { _, code, event -> if (event.action == KeyEvent.ACTION_UP) released.add(code); false }
        // 0 types ⓐ, 44 and 46 type ',' and '.', 54 a space, 1 ⓑ, 95 deletes that ⓑ, -4 adds a
        // line break and 2 types ⓒ.
        keyboard.press(0, 44, 46, 54, 1, 95, -4, 2)
        assertEquals("ⓐ,. \nⓒ", keyboard.text)
        // Only delete and enter arrive as key events; the other keys reach the field without one.
        assertEquals(listOf(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_ENTER), released)
    }

    @Test
    fun symbolAndReplacementPagesTypeWhatTheyShow() {
        val keyboard = TestKeyboard()
        // On the symbol pages -1 is the page key, not shift: 0 types 1, then after -1 (2/4) 0
        // types ~.
        keyboard.tap(R.id.rb_appendix_keyboard)
        keyboard.press(0, -1, 0)
        assertEquals("2/4", keyboard.label(-1))
        // Two more page presses reach 4/4, where 26 types the emoji.
        keyboard.press(-1, -1, 26)
        assertEquals("4/4", keyboard.label(-1))
        // -102 goes back to letters and -103 opens a two-page keyboard, where 0 types ★ on page 1
        // and ① on page 2.
        keyboard.press(-102, -103, 0, -1, 0)
        assertEquals("2/2", keyboard.label(-1))
        assertEquals("1~\uD83D\uDE1A★①", keyboard.text)
    }

    @Test
    fun numberKeyboardPagesItsStylesAndTypesItsSigns() {
        val keyboard = TestKeyboard()
        keyboard.tap(R.id.rb_numkeyboard)
        assertEquals(View.VISIBLE, keyboard.input.findViewById<View>(R.id.ll_panel).visibility)
        // 0 types ① in the first style; btn_paging moves to style 2/4, where 9 types 𝟎, and the
        // first sign in the list types %.
        keyboard.press(0)
        keyboard.tap(R.id.btn_paging)
        keyboard.press(9)
        keyboard.tapFirst(R.id.rv_signRecycler)
        assertEquals("2/4", keyboard.input.findViewById<android.widget.TextView>(R.id.btn_paging).text.toString())
        assertEquals("①𝟎%", keyboard.text)
    }

    @Test
    fun theFontGridTypesItsString() {
        val keyboard = TestKeyboard()
        keyboard.tap(R.id.rb_font_list)
        assertEquals(View.VISIBLE, keyboard.input.findViewById<View>(R.id.gridRecycler).visibility)
        // The first grid cell types its whole string at once.
        keyboard.tapFirst(R.id.gridRecycler)
        assertEquals("(◕‿◕)", keyboard.text)
    }

    @Test
    fun backToLettersAndTheCloseButtonHideThePanels() {
        val keyboard = TestKeyboard()
        val panel = keyboard.input.findViewById<View>(R.id.ll_panel)
        keyboard.tap(R.id.rb_numkeyboard)
        // -102 hides the number panel and brings the letters back, so 0 types ⓐ.
        keyboard.press(-102, 0)
        assertEquals(View.GONE, panel.visibility)
        keyboard.tap(R.id.rb_numkeyboard)
        // The panel's close button hides it too, leaving the letters, so 1 types ⓑ.
        keyboard.tap(R.id.iv_panel_close)
        assertEquals(View.GONE, panel.visibility)
        keyboard.press(1)
        assertEquals("ⓐⓑ", keyboard.text)
    }

    @Test
    fun everyKeyPostsOnKeyValue() {
        val keyboard = TestKeyboard()
        val posted = mutableListOf<KeyValueBean?>()
        // observeForever needs no lifecycle owner and keeps every post, null ones included.
        LiveEventBus.get("KEY_VALUE", KeyValueBean::class.java).observeForever { posted.add(it) }
        // Posts in order: 0 as a code (isCode true), 54 as the text " ", null for 95 and for -120,
        // then the grid cell's string.
        keyboard.press(0, 54, 95, -120)
        keyboard.tap(R.id.rb_font_list)
        keyboard.tapFirst(R.id.gridRecycler)
        // Delivers posts still queued on the main looper before the list is read.
        idle()
        assertEquals(listOf(true, false), posted.take(2).map { it!!.isCode })
        assertEquals(" ", posted[1]!!.value)
        assertNull(posted[2])
        assertNull(posted[3])
        assertEquals("(◕‿◕)", posted[4]!!.value)
    }
}
