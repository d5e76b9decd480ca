/*
 * Collects the four actions out of the welcome screen: to fragmentGuide1, fragmentGuide2,
 * fragmentMain and fragmentSub. Each method builds a new ActionOnlyNavDirections from one action
 * id with no arguments. Which screen follows welcome depends on which of these methods the caller
 * picks.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentWelcome actions of res/xml/main_navigation.xml.
 */
public class WelcomeFragmentDirections {
    private WelcomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentWelcomeToFragmentGuide1() {
        return new ActionOnlyNavDirections(R.id.action_fragmentWelcome_to_fragmentGuide1);
    }

    @NonNull
    public static NavDirections actionFragmentWelcomeToFragmentGuide2() {
        return new ActionOnlyNavDirections(R.id.action_fragmentWelcome_to_fragmentGuide2);
    }

    @NonNull
    public static NavDirections actionFragmentWelcomeToFragmentMain() {
        return new ActionOnlyNavDirections(R.id.action_fragmentWelcome_to_fragmentMain);
    }

    @NonNull
    public static NavDirections actionFragmentWelcomeToFragmentSub() {
        return new ActionOnlyNavDirections(R.id.action_fragmentWelcome_to_fragmentSub);
    }
}
