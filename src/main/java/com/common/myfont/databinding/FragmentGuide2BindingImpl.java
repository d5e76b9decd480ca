/*
 * Works like the other guide bindings: a five-slot array from mapBindings holds the root
 * LinearLayout at 0 and the views of ids f, g, h and l at 1 to 4, which the private constructor
 * casts into the base fields; dirty tracking uses one bit and a rebind only clears it.
 */
package com.common.myfont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_2.xml, a layout with no variables.
 */
public class FragmentGuide2BindingImpl extends FragmentGuide2Binding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put ties an id to a slot, e.g. R.id.h to 3, which becomes the TextView field h.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f, 1);
        sViewsWithIds.put(R.id.g, 2);
        sViewsWithIds.put(R.id.h, 3);
        sViewsWithIds.put(R.id.l, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuide2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one more than the largest slot index in the static block, so every mapped
        // view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentGuide2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with each view's class in the layout; a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
