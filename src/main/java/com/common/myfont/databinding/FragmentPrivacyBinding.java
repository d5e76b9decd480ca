/*
 * Gives typed access to the back icon and the policy text of the fragment_privacy layout. inflate
 * passes the layout id to DataBindingUtil, which returns the concrete binding. That subclass finds
 * both views in the tree and hands them to the constructor, which stores them as final fields.
 */
package com.common.myfont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_privacy.xml: one field for each view with an id.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvPolicy;

    /**
     * The views arrive in the same order as the fields, with the back icon first.
     */
    protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvPolicy = tvPolicy;
    }

    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, root, attachToRoot);
    }
}
