/*
 * Supplies the navigation actions out of the fragmentGuide1 screen as NavDirections for a
 * NavController. Each method wraps one action id in an ActionOnlyNavDirections, which carries no
 * arguments. The target screen and any back stack options therefore come from that action's entry
 * in the navigation graph.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentGuide1 actions of res/xml/main_navigation.xml.
 */
public class Guide1FragmentDirections {
    /**
     * Private because the class holds only static factories.
     */
    private Guide1FragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentGuide1ToFragmentGuide2() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide1_to_fragmentGuide2);
    }

    @NonNull
    public static NavDirections actionFragmentGuide1ToFragmentGuideSub() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide1_to_fragmentGuideSub);
    }

    @NonNull
    public static NavDirections actionFragmentGuide1ToFragmentMain() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide1_to_fragmentMain);
    }

    @NonNull
    public static NavDirections actionFragmentGuide1ToFragmentPrivacy() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide1_to_fragmentPrivacy);
    }
}
