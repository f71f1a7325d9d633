/*
 * Binds the demo header row, whose layout needs only its root view. mapBindings is asked for one
 * slot with no includes and no id map. The data variable is stored but never written into the
 * view, so a binding pass only clears mDirtyFlags.
 */
package com.fenrivo.cehomemodel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivo.cehomemodel.BR;
import com.fenrivo.devTools.model.OwnerHeaderBean;

/**
 * Data binding for layout devtools_demo_niubirecycleview_header: the tips line above the demo
 * list, with its variable data (the header row).
 */
public class DevtoolsDemoNiubirecycleviewHeaderBinding extends ViewDataBinding {

    @Nullable
    private OwnerHeaderBean mData;

    private long mDirtyFlags = -1L;

    public DevtoolsDemoNiubirecycleviewHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DevtoolsDemoNiubirecycleviewHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and schedules a pass. hasPendingBindings stays true
                // until executeBindings resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((OwnerHeaderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable OwnerHeaderBean Data) {
        // Stores the bean without setting a flag or requesting a rebind.
        this.mData = Data;
    }

    @Nullable
    public OwnerHeaderBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
