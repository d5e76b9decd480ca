/*
 * Base binding for the first guide page: it exposes the four views of fragment_guide_1 that have
 * ids as public final fields, set once by the subclass constructor and never reassigned.
 */
package com.common.myfont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_1.xml: one field for each view with an id.
 */
public abstract class FragmentGuide1Binding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btPermission;

    @NonNull
    public final ConstraintLayout cdBt;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewAnim;

    /**
     * The subclass passes the views in the order of their slots 1 to 4 in the bindings array, and
     * passes 0 as the count of observed fields.
     */
    protected FragmentGuide1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btPermission,
            ConstraintLayout cdBt,
            AppCompatTextView tvPrivacy,
            View viewAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPermission = btPermission;
        this.cdBt = cdBt;
        this.tvPrivacy = tvPrivacy;
        this.viewAnim = viewAnim;
    }

    @NonNull
    public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_guide_1 and returns the binding DataBindingUtil builds for it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide_1, root, attachToRoot);
    }
}
