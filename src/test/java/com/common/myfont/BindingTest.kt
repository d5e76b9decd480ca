/*
 * Checks the app's generated data-binding classes and its navigation Directions under Robolectric.
 * Each layout must inflate to its own generated BindingImpl, and the binder mapper must resolve,
 * reject and name ids and tags as asserted. Each Directions action must land on its destination.
 * Every test first calls launch() for a running MainActivity, whose context inflates the layouts
 * and whose nav host runs the actions.
 */
package com.common.myfont

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import com.common.myfont.ui.main.fragment.Guide1FragmentDirections
import com.common.myfont.ui.main.fragment.Guide2FragmentDirections
import com.common.myfont.ui.main.fragment.Guide3FragmentDirections
import com.common.myfont.ui.main.fragment.GuideSubFragmentDirections
import com.common.myfont.ui.main.fragment.SubFragmentDirections
import com.common.myfont.ui.main.fragment.WelcomeFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own mapper.
     */
    private val mapper = DataBinderMapperImpl()

    @After
    fun tearDown() = resetApp()

    @Test
    fun everyMappedLayoutInflatesToItsBindingImpl() {
        val activity = launch()
        val inflater = LayoutInflater.from(activity)
        // Each layout id is paired with the stem of its generated class, e.g.
        // R.layout.fragment_sub must inflate to
        // com.common.myfont.databinding.FragmentSubBindingImpl; layout_font_item is left out, as
        // the mapper gives null for it.
        mapOf(
            R.layout.activity_main to "ActivityMain", R.layout.fragment_guide_1 to "FragmentGuide1",
            R.layout.fragment_guide_2 to "FragmentGuide2", R.layout.fragment_guide_3 to "FragmentGuide3",
            R.layout.fragment_guide_sub to "FragmentGuideSub", R.layout.fragment_main to "FragmentMain",
            R.layout.fragment_privacy to "FragmentPrivacy", R.layout.fragment_sub to "FragmentSub",
            R.layout.fragment_welcome to "FragmentWelcome", R.layout.item_list to "ItemList",
        ).forEach { (layout, name) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(activity), false)
            // The FrameLayout only gives the inflater a parent for layout params, and
            // attachToParent false keeps the view out of it; only the binding's class name is
            // checked.
            assertEquals("com.common.myfont.databinding.${name}BindingImpl", binding.javaClass.name)
        }
    }

    @Test
    fun theMapperChecksLayoutIdsAndTags() {
        val activity = launch()
        val view = FrameLayout(activity)
        // A layout id the mapper has no entry for gives null, not an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.layout_font_item))
        // A known id on a view that has no tag fails with exactly this message.
        assertEquals("view must have a tag", runCatching { mapper.getDataBinder(null, view, R.layout.item_list) }.exceptionOrNull()!!.message)
        // A tag naming another layout than the id asked for is rejected with
        // IllegalArgumentException.
        view.tag = "layout/fragment_main_0"
        assert(runCatching { mapper.getDataBinder(null, view, R.layout.item_list) }.exceptionOrNull() is IllegalArgumentException)
        // Tags have the form layout/<name>_0; an unknown name or a null tag maps to 0 rather than
        // throwing.
        assertEquals(R.layout.fragment_sub, mapper.getLayoutId("layout/fragment_sub_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 0 names the catch-all _all; id 1 has no name, so its lookup gives null.
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertNull(mapper.convertBrIdToString(1))
    }

    @Test
    fun everyDirectionsActionReachesItsDestination() {
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Each triple is start destination, action and expected destination; three different
        // guides lead to fragmentPrivacy.
        listOf(
            Triple(R.id.fragmentWelcome, WelcomeFragmentDirections.actionFragmentWelcomeToFragmentGuide2(), R.id.fragmentGuide2),
            Triple(R.id.fragmentSub, SubFragmentDirections.actionFragmentSubToFragmentGuideSub(), R.id.fragmentGuideSub),
            Triple(R.id.fragmentGuide1, Guide1FragmentDirections.actionFragmentGuide1ToFragmentMain(), R.id.fragmentMain),
            Triple(R.id.fragmentGuide2, Guide2FragmentDirections.actionGuide2ToFragmentPrivacy(), R.id.fragmentPrivacy),
            Triple(R.id.fragmentGuide3, Guide3FragmentDirections.actionFragmentGuide3ToFragmentPrivacy(), R.id.fragmentPrivacy),
            Triple(R.id.fragmentGuideSub, GuideSubFragmentDirections.actionGuideSubToFragmentPrivacy(), R.id.fragmentPrivacy),
        ).forEach { (from, action, to) ->
            activity.open(from)
            // A destination-bound action can only be navigated from its own destination, so open()
            // first puts the controller there.
            nav.navigate(action)
            // Runs the main looper so the fragment transaction commits before the destination is
            // read.
            idle()
            assertEquals(to, activity.destination)
        }
    }
}
