/*
 * Builds the third guide page's binding: mapBindings fills a twelve-slot array with the root
 * LinearLayout at 0 and the eleven id views at the slots set in the static block, and the private
 * constructor casts each slot into its base-class field. With no variables and no observed fields,
 * the one dirty bit is the whole binding state and a rebind only clears it.
 */
package com.common.myfont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import com.common.myfont.R;

/**
 * What the data binding compiler generates for res/layout/fragment_guide_3.xml, a layout with no variables.
 */
public class FragmentGuide3BindingImpl extends FragmentGuide3Binding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 follow field order, e.g. R.id.startButton goes to 9 and R.id.viewAnim to
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd2, 1);
        sViewsWithIds.put(R.id.cd3, 2);
        sViewsWithIds.put(R.id.cd4, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.tv3, 6);
        sViewsWithIds.put(R.id.tv4, 7);
        sViewsWithIds.put(R.id.cdBt, 8);
        sViewsWithIds.put(R.id.startButton, 9);
        sViewsWithIds.put(R.id.textPrivacy, 10);
        sViewsWithIds.put(R.id.viewAnim, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuide3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, the root plus eleven id views; a smaller count would leave no room for
        // slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentGuide3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use the same slot numbers as the static block; reordering one without the other
        // hands a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[8],
                (MaterialButton) bindings[9],
                (TextView) bindings[10],
                (View) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with all bits set; this narrows the state to the single bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to set on the views; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
}
