/*
 * Offers the two actions out of the fragmentGuide3 screen, to fragmentPrivacy and to fragmentMain.
 * Each returns a new ActionOnlyNavDirections holding just the action id, so the graph's action
 * decides the destination and any pop behaviour.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentGuide3 actions of res/xml/main_navigation.xml.
 */
public class Guide3FragmentDirections {
    private Guide3FragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentGuide3ToFragmentPrivacy() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide3_to_fragmentPrivacy);
    }

    @NonNull
    public static NavDirections actionFragmentGuide3ToFragmentMain() {
        return new ActionOnlyNavDirections(R.id.action_fragmentGuide3_to_fragmentMain);
    }
}
