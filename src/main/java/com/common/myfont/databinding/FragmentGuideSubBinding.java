/*
 * Base binding for fragment_guide_sub, exposing its twelve views with ids as public final fields
 * fixed once at construction; it shares cd2 to cd4, tv1 to tv4, cdBt and viewAnim with the third
 * guide page binding and adds cdPurchase, ivClose and tvPrivacy.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_sub.xml: one field for each view with an id.
 */
public abstract class FragmentGuideSubBinding extends ViewDataBinding {
    /**
     * cd2 to cd4 are FrameLayouts from slots 1 to 3.
     */
    @NonNull
    public final FrameLayout cd2;

    @NonNull
    public final FrameLayout cd3;

    @NonNull
    public final FrameLayout cd4;

    /**
     * tv1 to tv4 fill slots 4 to 7.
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
     * A MaterialButton from slot 9, between cdBt at 8 and ivClose at 10.
     */
    @NonNull
    public final MaterialButton cdPurchase;

    /**
     * ImageView from slot 10.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * Plain View from slot 12, the last one.
     */
    @NonNull
    public final View viewAnim;

    /**
     * Parameter order follows slots 1 to 12 of the subclass's bindings array, so both classes
     * change together when an id view is added or removed.
     */
    protected FragmentGuideSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout cd2,
            FrameLayout cd3,
            FrameLayout cd4,
            TextView tv1,
            TextView tv2,
            TextView tv3,
            TextView tv4,
            ConstraintLayout cdBt,
            MaterialButton cdPurchase,
            ImageView ivClose,
            TextView tvPrivacy,
            View viewAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cd2 = cd2;
        this.cd3 = cd3;
        this.cd4 = cd4;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.cdBt = cdBt;
        this.cdPurchase = cdPurchase;
        this.ivClose = ivClose;
        this.tvPrivacy = tvPrivacy;
        this.viewAnim = viewAnim;
    }

    @NonNull
    public static FragmentGuideSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_guide_sub and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide_sub, root, attachToRoot);
    }
}
