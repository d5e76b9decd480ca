/*
 * Base binding for fragment_guide_3, exposing its eleven views with ids as public final fields,
 * each fixed once at construction.
 */
package com.common.myfont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_3.xml: one field for each view with an id.
 */
public abstract class FragmentGuide3Binding extends ViewDataBinding {
    /**
     * The three FrameLayout fields cd2 to cd4 come from slots 1 to 3.
     */
    @NonNull
    public final FrameLayout cd2;

    @NonNull
    public final FrameLayout cd3;

    @NonNull
    public final FrameLayout cd4;

    /**
     * The four TextView fields tv1 to tv4 fill slots 4 to 7.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final ConstraintLayout cdBt;

    /**
     * startButton is a MaterialButton from slot 9; cdBt, from slot 8, is a ConstraintLayout.
     */
    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final TextView textPrivacy;

    /**
     * Plain View from the last slot, 11.
     */
    @NonNull
    public final View viewAnim;

    /**
     * Parameter order follows slots 1 to 11 of the subclass's bindings array, so adding or
     * removing an id view means changing both classes together.
     */
    protected FragmentGuide3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout cd2,
            FrameLayout cd3,
            FrameLayout cd4,
            TextView tv1,
            TextView tv2,
            TextView tv3,
            TextView tv4,
            ConstraintLayout cdBt,
            MaterialButton startButton,
            TextView textPrivacy,
            View viewAnim) {
        // The subclass passes 0 here as the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cd2 = cd2;
        this.cd3 = cd3;
        this.cd4 = cd4;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.cdBt = cdBt;
        this.startButton = startButton;
        this.textPrivacy = textPrivacy;
        this.viewAnim = viewAnim;
    }

    @NonNull
    public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_guide_3 and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide_3, root, attachToRoot);
    }
}
