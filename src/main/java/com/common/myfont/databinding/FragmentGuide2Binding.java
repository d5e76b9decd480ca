/*
 * Base binding for fragment_guide_2, exposing its four views with ids as public final fields named
 * after the ids f, g, h and l, each fixed at construction.
 */
package com.common.myfont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_2.xml: one field for each view with an id.
 */
public abstract class FragmentGuide2Binding extends ViewDataBinding {
    @NonNull
    public final MaterialButton f;

    @NonNull
    public final ConstraintLayout g;

    @NonNull
    public final TextView h;

    /**
     * Plain View type, filled from slot 4 of the bindings array.
     */
    @NonNull
    public final View l;

    /**
     * Parameters follow slots 1 to 4: a MaterialButton, a ConstraintLayout, a TextView and a View.
     */
    protected FragmentGuide2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton f,
            ConstraintLayout g,
            TextView h,
            View l) {
        super(_bindingComponent, _root, _localFieldCount);
        this.f = f;
        this.g = g;
        this.h = h;
        this.l = l;
    }

    @NonNull
    public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_guide_2 and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide_2, root, attachToRoot);
    }
}
