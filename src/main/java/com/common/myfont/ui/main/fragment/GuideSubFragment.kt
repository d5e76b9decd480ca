/*
 * Shows a guide screen that types four lines of view-model text one after another in an endless
 * loop, sweeps a bar across the purchase button forever, reveals a close icon after three seconds,
 * and routes taps to the privacy, purchase or main screens. loadData builds every animator and
 * posts the delayed work; the nested runnable and listener classes each receive the binding, and
 * some the fragment, and handle one step of that flow. onDestroy stops the progress animator and
 * the typing set, detaching the set's listeners first so the loop does not restart itself.
 */
package com.common.myfont.ui.main.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.billing.purchase.PurchaseHelper
import com.common.myfont.databinding.FragmentGuideSubBinding
import com.common.myfont.ui.main.clearCatchOptions
import com.common.myfont.ui.main.options
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.common.myfont.utils.ClickGuard
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideSubFragment : BaseDataBindVMFragment<FragmentGuideSubBinding>() {

    /**
     * text must hold at least four strings, each of two or more characters, because every typing
     * animator counts from 0 to length - 2 and shows a prefix of value + 2 characters.
     */
    private val mainViewModel: MainViewModel by viewModel()

    // The endless animations, cancelled when this screen is destroyed.
    private var startProgressRunnable: StartProgressRunnable? = null
    /**
     * Kept so onDestroy can stop the looping typing sequence.
     */
    private var animatorSet: AnimatorSet? = null

    override fun getViewModel(): BaseViewModel {
        return mainViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_guide_sub
    }

    override fun loadData() {
        // Posted so the runnable runs after layout, when cdBt has a measured width to animate
        // across; the reference lets onDestroy reach the animator it creates.
        binding.cdBt.post(
            StartProgressRunnable(
                binding
            ).also { startProgressRunnable = it }
        )
        // Clicks are throttled: repeated taps within the interval are ignored
        binding.tvPrivacy.apply {
            // Each click listener first asks ClickGuard.canClick, with the interval set to 750 ms
            // before the listener is attached.
            ClickGuard.setInterval(750L)
            setOnClickListener {
                if (ClickGuard.canClick()) {
                    findNavController().navigate(GuideSubFragmentDirections.actionGuideSubToFragmentPrivacy(), options)
                }
            }
        }
        binding.cdPurchase.apply {
            ClickGuard.setInterval(750L)
            setOnClickListener {
                if (ClickGuard.canClick()) {
                    // Navigation to the main screen happens only when the purchase query reports
                    // success; any other result leaves this screen showing.
                    PurchaseHelper.instance().attach(requireActivity())
                        .queryPurchases { if (it.isSuccessful()) findNavController().navigate(GuideSubFragmentDirections.actionGuideSubToFragmentMain(), clearCatchOptions) }
                }
            }
        }
        // The close icon is revealed and wired 3000 ms after loading, by ShowCloseRunnable.
        binding.ivClose.postDelayed(
            ShowCloseRunnable(
                binding,
                this
            ), 3000
        )
        // For "Hello" (length 5) the values run from 0 to 3, so tv1 shows "He", "Hel", "Hell",
        // then "Hello"; the first two characters appear at once and the last frame shows the whole
        // string.
        val animator = ValueAnimator.ofInt(0, mainViewModel.text[0].length - 2).apply {
            addUpdateListener(
                FirstTextUpdater(this, binding, this@GuideSubFragment)
            )
            // When line one finishes, card cd2 is revealed so it is visible before its own typing
            // starts; the next two animators do the same for cd3 and cd4.
            addListener(
                ShowFrameTwoListener(
                    binding,
                    this@GuideSubFragment
                )
            )
            duration = 1500
        }
        val animator2 = ValueAnimator.ofInt(0, mainViewModel.text[1].length - 2).apply {
            addUpdateListener(
                SecondTextUpdater(this, binding, this@GuideSubFragment)
            )
            addListener(
                ShowFrameThreeListener(
                    binding,
                    this@GuideSubFragment
                )
            )
            duration = 1500
        }
        val animator3 = ValueAnimator.ofInt(0, mainViewModel.text[2].length - 2).apply {
            addUpdateListener(
                ThirdTextUpdater(this, binding, this@GuideSubFragment)
            )
            addListener(
                ShowFrameFourListener(
                    binding,
                    this@GuideSubFragment
                )
            )
            duration = 1500
        }
        // The last line has no reveal listener; the set's end listener handles what follows it.
        val animator4 = ValueAnimator.ofInt(0, mainViewModel.text[3].length - 2).apply {
            addUpdateListener(
                FourthTextUpdater(this, binding, this@GuideSubFragment)
            )
            duration = 1500
        }
        // Types the four lines one after another and starts over when done
        animatorSet = AnimatorSet().apply {
            // Each animator starts only when the one before it ends, so one pass of four lines at
            // 1500 ms each lasts about 6000 ms.
            playSequentially(animator, animator2, animator3, animator4)
            addListener(
                TypingLoopListener(this, binding, animator, animator2, animator3, animator4)
            )
            start()
        }
    }

    override fun onDestroy() {
        // animator stays null if the posted runnable never ran, so the call is skipped in that
        // case.
        startProgressRunnable?.animator?.cancel()
        // TypingLoopListener would start the set again.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        super.onDestroy()
    }

    /**
     * Drives the width of viewAnim and exposes its animator so the fragment can cancel it.
     */
    private class StartProgressRunnable(private val binding: FragmentGuideSubBinding) : Runnable {
        var animator: ValueAnimator? = null

        override fun run() {
            // Width runs from 0 to the button's measured width every 1000 ms and jumps back to 0
            // on each repeat, without end.
            ValueAnimator.ofFloat(0F, binding.cdBt.measuredWidth.toFloat()).apply {
                addUpdateListener(
                    ProgressWidthUpdater(this, this@StartProgressRunnable)
                )
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = 1000
            }.also { animator = it }.start()
        }

        private class ProgressWidthUpdater(
            private val animator: ValueAnimator,
            private val runnable: StartProgressRunnable
        ) : ValueAnimator.AnimatorUpdateListener {
            /**
             * The stored animator is the one that calls this listener, so its animatedValue is the
             * current width; the float is truncated to whole pixels.
             */
            override fun onAnimationUpdate(animation: ValueAnimator) {
                (animator.animatedValue as Float).apply {
                    (runnable.binding.viewAnim.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The changed params are assigned back to viewAnim so the view lays itself
                        // out again; editing the fields alone would leave the old width on screen.
                        width = toInt()
                    }.apply view@{ runnable.binding.viewAnim.layoutParams = this@view }
                }
            }
        }
    }


    /**
     * Shows the close icon and lets it jump to the main screen with clearCatchOptions, using the
     * stored fragment's nav controller.
     */
    private class ShowCloseRunnable(
        private val binding: FragmentGuideSubBinding,
        private val fragment: GuideSubFragment
    ) : Runnable {
        override fun run() {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.apply {
                ClickGuard.setInterval(750L)
                setOnClickListener {
                    if (ClickGuard.canClick()) {
                        fragment.findNavController().navigate(
                            GuideSubFragmentDirections.actionGuideSubToFragmentMain(), clearCatchOptions)
                    }
                }
            }
        }


    }

    /**
     * Only onAnimationEnd acts: it reveals card cd4 after the third line is typed.
     */
    private class ShowFrameFourListener(
        private val binding: FragmentGuideSubBinding,
        fragment: GuideSubFragment
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            binding.cd4.visibility=View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

    }


    /**
     * Only onAnimationEnd acts: it reveals card cd3 after the second line is typed.
     */
    private class ShowFrameThreeListener(
        private val binding: FragmentGuideSubBinding,
        fragment: GuideSubFragment
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            binding.cd3.visibility=View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

    }

    /**
     * Only onAnimationEnd acts: it reveals card cd2 after the first line is typed.
     */
    private class ShowFrameTwoListener(
        private val binding: FragmentGuideSubBinding,
        fragment: GuideSubFragment
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            binding.cd2.visibility=View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {
        }

    }


    /**
     * Turns the one-shot sequence into a loop; the four animators passed in are not stored.
     */
    private class TypingLoopListener(
        private val animatorSet: AnimatorSet,
        private val binding: FragmentGuideSubBinding,
        animator: ValueAnimator,
        animator2: ValueAnimator,
        animator3: ValueAnimator,
        animator4: ValueAnimator,
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        /**
         * Cards two to four are hidden again and the set restarts, so each pass reveals them in
         * order as before; cd1 stays visible throughout.
         */
        override fun onAnimationEnd(animator: Animator) {
            binding.cd2.visibility=View.INVISIBLE
            binding.cd3.visibility=View.INVISIBLE
            binding.cd4.visibility=View.INVISIBLE
            animatorSet.start()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {
        }

    }


    /**
     * Types text[0] into tv1; the text is read from the view model on every frame.
     */
    private class FirstTextUpdater(
        private val animator: ValueAnimator,
        private val binding: FragmentGuideSubBinding,
        private val fragment: GuideSubFragment
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The animated value is a character count minus two, so adding 2 gives the end index
            // and never passes the string's length.
            val value = animator.animatedValue as Int
            binding.tv1.text =
                fragment.mainViewModel.text[0].substring(0, value + 2)
        }

    }

    /**
     * Types text[1] into tv2, by the same prefix rule as the first line.
     */
    private class SecondTextUpdater(
        private val animator: ValueAnimator,
        private val binding: FragmentGuideSubBinding,
        private val fragment: GuideSubFragment
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animator.animatedValue as Int
            binding.tv2.text =
                fragment.mainViewModel.text[1].substring(0, value + 2)
        }

    }

    /**
     * Types text[2] into tv3, by the same prefix rule as the first line.
     */
    private class ThirdTextUpdater(
        private val animator: ValueAnimator,
        private val binding: FragmentGuideSubBinding,
        private val fragment: GuideSubFragment
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animator.animatedValue as Int
            binding.tv3.text =
                fragment.mainViewModel.text[2].substring(0, value + 2)
        }

    }

    /**
     * Types text[3] into tv4; as the last line in the set, its end leads to TypingLoopListener
     * restarting the loop.
     */
    private class FourthTextUpdater(
        private val animator: ValueAnimator,
        private val binding: FragmentGuideSubBinding,
        private val fragment: GuideSubFragment
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animator.animatedValue as Int
            binding.tv4.text =
                fragment.mainViewModel.text[3].substring(0, value + 2)
        }

    }
}
