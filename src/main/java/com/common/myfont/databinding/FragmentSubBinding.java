/*
 * Exposes the six id-bearing views of the fragment_sub layout: the subscribe button, the layout
 * around it, the player view, the two texts and a plain view. inflate hands the layout id to
 * DataBindingUtil, which looks these views up and returns the concrete binding. The constructor
 * only stores what it is given.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_sub.xml: one field for each view with an id.
 */
public abstract class FragmentSubBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btSubscribe;

    @NonNull
    public final ConstraintLayout cdBt;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvSkip;

    /**
     * Typed only as View, so any use that needs a subclass has to cast it.
     */
    @NonNull
    public final View viewAnim;

    /**
     * The parameters follow the field order, which is alphabetical by view id.
     */
    protected FragmentSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btSubscribe,
            ConstraintLayout cdBt,
            PlayerView player,
            TextView tvPrivacy,
            TextView tvSkip,
            View viewAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubscribe = btSubscribe;
        this.cdBt = cdBt;
        this.player = player;
        this.tvPrivacy = tvPrivacy;
        this.tvSkip = tvSkip;
        this.viewAnim = viewAnim;
    }

    @NonNull
    public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sub, root, attachToRoot);
    }
}
