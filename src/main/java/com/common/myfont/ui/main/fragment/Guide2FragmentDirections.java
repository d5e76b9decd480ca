/*
 * Provides the three navigation actions out of the fragmentGuide2 screen: to fragmentPrivacy,
 * fragmentGuide3 and fragmentGuideSub. Each method wraps one action id in an
 * ActionOnlyNavDirections with no arguments. NavController throws if it cannot resolve the action
 * from the current destination.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentGuide2 actions of res/xml/main_navigation.xml.
 */
public class Guide2FragmentDirections {
    private Guide2FragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGuide2ToFragmentPrivacy() {
        return new ActionOnlyNavDirections(R.id.action_guide2_to_fragmentPrivacy);
    }

    @NonNull
    public static NavDirections actionGuide2ToFragmentGuide3() {
        return new ActionOnlyNavDirections(R.id.action_guide2_to_fragmentGuide3);
    }

    @NonNull
    public static NavDirections actionGuide2ToFragmentGuideSub() {
        return new ActionOnlyNavDirections(R.id.action_guide2_to_fragmentGuideSub);
    }
}
