/*
 * Lists the five navigation actions that leave fragmentSub: to fragmentPrivacy, fragmentGuide1,
 * fragmentGuide2, fragmentMain and fragmentGuideSub. Each static method wraps its action id in an
 * ActionOnlyNavDirections without arguments. A NavController looks that action up starting from
 * its current destination.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentSub actions of res/xml/main_navigation.xml.
 */
public class SubFragmentDirections {
    /**
     * Never instantiated; the methods are static.
     */
    private SubFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentSubToFragmentPrivacy() {
        return new ActionOnlyNavDirections(R.id.action_fragmentSub_to_fragmentPrivacy);
    }

    @NonNull
    public static NavDirections actionFragmentSubToFragmentGuide1() {
        return new ActionOnlyNavDirections(R.id.action_fragmentSub_to_fragmentGuide1);
    }

    @NonNull
    public static NavDirections actionFragmentSubToFragmentGuide2() {
        return new ActionOnlyNavDirections(R.id.action_fragmentSub_to_fragmentGuide2);
    }

    @NonNull
    public static NavDirections actionFragmentSubToFragmentMain() {
        return new ActionOnlyNavDirections(R.id.action_fragmentSub_to_fragmentMain);
    }

    @NonNull
    public static NavDirections actionFragmentSubToFragmentGuideSub() {
        return new ActionOnlyNavDirections(R.id.action_fragmentSub_to_fragmentGuideSub);
    }
}
