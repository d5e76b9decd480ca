/*
 * Offers the two navigation actions from the guideSub screen, to fragmentPrivacy and to
 * fragmentMain. Each method returns a fresh ActionOnlyNavDirections with only the action id and an
 * empty argument bundle.
 */
package com.common.myfont.ui.main.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.common.myfont.R;

/**
 * What Safe Args generates from the fragmentGuideSub actions of res/xml/main_navigation.xml.
 */
public class GuideSubFragmentDirections {
    private GuideSubFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGuideSubToFragmentPrivacy() {
        return new ActionOnlyNavDirections(R.id.action_guideSub_to_fragmentPrivacy);
    }

    @NonNull
    public static NavDirections actionGuideSubToFragmentMain() {
        return new ActionOnlyNavDirections(R.id.action_guideSub_to_fragmentMain);
    }
}
