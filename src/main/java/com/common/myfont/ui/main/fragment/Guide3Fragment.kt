/*
 * Runs two looping animations on a guide screen and offers two navigation links. One animation
 * grows a bar inside cdBt from zero to the button's measured width every second. The other types
 * the four entries of model.text into tv1 to tv4 in sequence, showing cards cd2 to cd4 as each
 * earlier line finishes, then hides the cards and starts over. Both animators are kept in fields
 * so that onDestroy can stop them. Taps on either link navigate only when ClickGuard.canClick
 * returns true.
 */
package com.common.myfont.ui.main.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.databinding.FragmentGuide3Binding
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.options
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import org.koin.androidx.viewmodel.ext.android.viewModel

class Guide3Fragment : BaseDataBindVMFragment<FragmentGuide3Binding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_guide_3

    override fun getViewModel(): BaseViewModel = model

    /**
     * Koin resolves this delegate on first access, so getViewModel can return it even though the
     * property is declared below.
     */
    private val model by viewModel<MainViewModel>()

    // The endless animations, cancelled when this screen is destroyed.
    private var animation: ValueAnimator? = null
    private var set: AnimatorSet? = null

    override fun loadData() {
        with(getBinding()) {

            // Endless sweep of viewAnim across the width of cdBt
            this.cdBt.post {

                val startWidth = 0f
                // This is read inside post so that cdBt has been measured by then; read directly
                // in loadData it could still be 0, and the bar would never grow.
                val endWidth = cdBt.measuredWidth.toFloat()

                val animation = ValueAnimator.ofFloat(startWidth, endWidth)

                animation.addUpdateListener {

                    val width = animation.animatedValue as Float

                    // The cast requires viewAnim to sit directly inside a ConstraintLayout; any
                    // other parent type throws ClassCastException on the first frame.
                    val layoutParams = this.viewAnim.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = width.toInt()

                    // Assigning layoutParams back is what makes the view lay out again; changing
                    // width on the existing object alone would not be redrawn.
                    viewAnim.layoutParams = layoutParams
                }

                // RESTART snaps the width back to 0 on each pass.
                animation.repeatCount = ValueAnimator.INFINITE
                animation.repeatMode = ValueAnimator.RESTART
                animation.duration = 1000L
                animation.start()
                // The local animator shadows the field, so the field is named through
                // this@Guide3Fragment.
                this@Guide3Fragment.animation = animation
            }


            ClickGuard.setInterval(750L)
            textPrivacy.setOnClickListener {
                // When canClick is false the tap is dropped without navigating.
                if (ClickGuard.canClick()) {
                    findNavController()
                        .navigate(Guide3FragmentDirections.actionFragmentGuide3ToFragmentPrivacy(), options)
                }
            }


            ClickGuard.setInterval(750L)
            startButton.setOnClickListener {
                if (ClickGuard.canClick()) {
                    findNavController()
                        .navigate(Guide3FragmentDirections.actionFragmentGuide3ToFragmentMain(), clearCatchOptions)
                }
            }


            // Each line is typed out in turn; finishing a line reveals the next card
            val anim1 = ValueAnimator.ofInt(
                0,
                model.text[0].length - 2
            ).apply {
                // Values run from 0 to length - 2 and the shown prefix is value + 2 characters
                // long, so the line grows from 2 characters to the whole text. For a 10-character
                // line the values are 0 to 8 and the prefixes are 2 to 10 long. model.text must
                // hold at least four entries, and each needs at least 2 characters for substring
                // to succeed.
                this.addUpdateListener {
                    val value = this.animatedValue as Int
                    tv1.text = model.text[0].substring(0, value + 2)
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // In the sequential set anim2 starts right after this, so each card
                        // appears just as its line starts typing.
                        cd2.isVisible = true
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                // The duration is fixed, so a longer line types faster: 20 characters in 1.5 s is
                // a faster rate than 8 in 1.5 s.
                this.duration = 1500L
            }

            val anim2 = ValueAnimator.ofInt(
                0,
                model.text[1].length - 2
            ).apply {
                this.addUpdateListener {
                    val value = this.animatedValue as Int
                    tv2.text = model.text[1].substring(0, value + 2)
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        cd3.isVisible = true
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                this.duration = 1500L
            }

            val anim3 = ValueAnimator.ofInt(
                0,
                model.text[2].length - 2
            ).apply {
                this.addUpdateListener {
                    val value = this.animatedValue as Int
                    tv3.text = model.text[2].substring(0, value + 2)
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        cd4.isVisible = true
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                this.duration = 1500L
            }

            // anim4 has no end listener because no card follows it; the set's end listener handles
            // the reset.
            val anim4 = ValueAnimator.ofInt(
                0,
                model.text[3].length - 2
            ).apply {
                this.addUpdateListener {
                    val value = this.animatedValue as Int
                    tv4.text = model.text[3].substring(0, value + 2)
                }
                this.duration = 1500L
            }

            val set = AnimatorSet()
            // The four 1500 ms steps make each pass of the sequence last 6 seconds.
            set.playSequentially(anim1, anim2, anim3, anim4)
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Hide the cards again and loop the sequence
                    cd2.isInvisible = true
                    cd3.isInvisible = true
                    cd4.isInvisible = true

                    // Restarting from the end callback makes the sequence loop until onDestroy.
                    // The tv texts are not cleared; each anim overwrites its text from 2
                    // characters on its first frame.
                    set.start()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
            set.start()
            this@Guide3Fragment.set = set
        }
    }

    /**
     * Both animators loop forever and hold references to the binding's views, so they must be
     * stopped here.
     */
    override fun onDestroy() {
        animation?.cancel()
        // Its end listener would start the set again.
        set?.removeAllListeners()
        // Cancelling calls onAnimationEnd, which would call start again, so the listeners have to
        // be removed first.
        set?.cancel()
        super.onDestroy()
    }
}
