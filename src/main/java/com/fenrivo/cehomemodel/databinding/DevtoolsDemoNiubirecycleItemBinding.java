/*
 * Binds one demo list row. mapBindings finds the root LinearLayout and six TextViews by the ids in
 * sViewsWithIds and returns them in an array, which the private constructor casts into fields by
 * index. The data variable is only stored: executeBindings writes nothing to the views and only
 * clears mDirtyFlags. So hasPendingBindings is true from construction until the first binding
 * pass.
 */
package com.fenrivo.cehomemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivo.cehomemodel.BR;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean;

/**
 * Data binding for layout devtools_demo_niubirecycle_item: the row's text views and its variable
 * data (one equipment of the demo list). The layout has no expressions; the screen fills the views
 * when a row is bound.
 */
public class DevtoolsDemoNiubirecycleItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root, and the ids map to 1 to 6. These must match the casts in the
        // private constructor and the array size 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_equi_name, 1);
        sViewsWithIds.put(R.id.tv_add_up_huor, 2);
        sViewsWithIds.put(R.id.tv_buy_time_device, 3);
        sViewsWithIds.put(R.id.tv_equi_price_device, 4);
        sViewsWithIds.put(R.id.tv_equi_nickname_device, 5);
        sViewsWithIds.put(R.id.tv_setting, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEquiName;
    @NonNull
    public final TextView tvAddUpHuor;
    @NonNull
    public final TextView tvBuyTimeDevice;
    @NonNull
    public final TextView tvEquiPriceDevice;
    @NonNull
    public final TextView tvEquiNicknameDevice;
    @NonNull
    public final TextView tvSetting;
    @Nullable
    private DevToolsDemoNiuBiRecycleViewItemBean mData;

    /**
     * All bits are set at first, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public DevtoolsDemoNiubirecycleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DevtoolsDemoNiubirecycleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvEquiName = (TextView) bindings[1];
        this.tvAddUpHuor = (TextView) bindings[2];
        this.tvBuyTimeDevice = (TextView) bindings[3];
        this.tvEquiPriceDevice = (TextView) bindings[4];
        this.tvEquiNicknameDevice = (TextView) bindings[5];
        this.tvSetting = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and schedules a pass through requestRebind. Because
                // mDirtyFlags is nonzero, hasPendingBindings reports true until executeBindings
                // runs.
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
        // BR.data is the only variable accepted. Any other id returns false so the caller knows
        // nothing was set.
        if (BR.data == variableId) {
            setData((DevToolsDemoNiuBiRecycleViewItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DevToolsDemoNiuBiRecycleViewItemBean Data) {
        // Only stores the bean: no flag is set and no rebind is requested, so the row's views do
        // not change here.
        this.mData = Data;
    }

    @Nullable
    public DevToolsDemoNiuBiRecycleViewItemBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; the TextViews keep whatever text the screen put in them.
            mDirtyFlags = 0;
        }
    }
}
