/*
 * Builds the fragment_main binding over an already inflated view tree. mapBindings fills an array
 * with the root LinearLayout at index 0 and the RecyclerView at index 1, and the private
 * constructor casts those slots into the fields. The layout has no variables or observed fields,
 * so a rebind only clears the dirty flag, and hasPendingBindings stays true from construction
 * until the first executeBindings runs.
 */
package com.common.myfont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_main.xml, a layout with no variables.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index that the constructor casts to RecyclerView. The size 2
        // passed to mapBindings covers slots 0 and 1.
        sViewsWithIds.put(R.id.rvList, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll narrows
     * the value to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
