/*
 * Holds a typed reference to the list view of the fragment_main layout, so callers reach it
 * without findViewById. inflate hands the layout id to DataBindingUtil, which returns the concrete
 * subclass, and that subclass passes the looked-up RecyclerView up through the constructor.
 */
package com.common.myfont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_main.xml: one field for each view with an id.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; MainFragment gives it its layout manager and adapter.
     */
    @NonNull
    public final RecyclerView rvList;

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
    }
}
