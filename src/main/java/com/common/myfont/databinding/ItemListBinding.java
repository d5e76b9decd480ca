/*
 * Holds the three id-bearing views of one item_list row: the action button and the content and
 * name texts. inflate passes the layout id to DataBindingUtil, which looks up these views and
 * returns the concrete binding. The constructor stores them as final fields in the same order.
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
import androidx.appcompat.widget.AppCompatImageButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/item_list.xml: one field for each view with an id.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnAction;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnAction,
            TextView tvContent,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the row is not added to
     * it.
     */
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list, root, attachToRoot);
    }
}
