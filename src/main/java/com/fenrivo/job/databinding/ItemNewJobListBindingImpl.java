/*
 * Concrete binding for item_new_job_list that writes four strings from a JobListNewEntity into
 * four TextViews. The constructor maps the views into a 14-slot array, assigns fields by index,
 * clears binding tags and calls invalidateAll. setData and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * writes every text when either bit is set. Edits inside the entity are not observed and show only
 * after another setData or invalidateAll.
 */
package com.fenrivo.job.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.fenrivo.job.BR;
import com.fenrivo.job.R;

public class ItemNewJobListBindingImpl extends ItemNewJobListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 13 are views found by id, and slots 0 to 4 come from binding tags; for
        // example, iv_job_type maps to 10, and bindings[10] is passed as ivJobType.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cdv_job, 5);
        sViewsWithIds.put(R.id.iv_job_authention, 6);
        sViewsWithIds.put(R.id.iv_jobicon, 7);
        sViewsWithIds.put(R.id.iv_job_dic, 8);
        sViewsWithIds.put(R.id.ll_job_type, 9);
        sViewsWithIds.put(R.id.iv_job_type, 10);
        sViewsWithIds.put(R.id.ll_job_item_type, 11);
        sViewsWithIds.put(R.id.ll_job_salary_type, 12);
        sViewsWithIds.put(R.id.iv_state, 13);
    }
    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewJobListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemNewJobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Text view slots: tvJobTitle 1, tvJobItemMoney 2,
        // tvJobItemDic 3, tvJobUpdata 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags mapBindings relied on; setRootTag then stores this binding on root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        this.tvJobItemDic.setTag(null);
        this.tvJobItemMoney.setTag(null);
        this.tvJobTitle.setTag(null);
        this.tvJobUpdata.setTag(null);
        setRootTag(root);
        // Guarantees one full write of the texts even without setData; the all-ones initial flags
        // become 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which changes nothing because both bits pass the
                // same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is handled; any other id returns false with no change.
        if (BR.data == variableId) {
            setData((com.fenrivo.job.model.JobListNewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivo.job.model.JobListNewEntity Data) {
        // Written before the lock is taken, so a pass that sees the new flag under that lock also
        // reads this value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, then schedules the rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically with respect to setData, so an update arriving
        // mid-pass sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSettlementAmountStr = null;
        java.lang.String dataTitle = null;
        java.lang.String dataUpdateTimeStr = null;
        java.lang.String dataArea = null;
        com.fenrivo.job.model.JobListNewEntity data = mData;

        // Either flag bit passes 0x3. Example: setData(null) gives 0x1 & 0x3 = 1, data is null, so
        // all four strings stay null and each TextView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.settlementAmountStr
                    dataSettlementAmountStr = data.getSettlementAmountStr();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.updateTimeStr
                    dataUpdateTimeStr = data.getUpdateTimeStr();
                    // read data.area
                    dataArea = data.getArea();
                }
        }
        // The same mask as the read, so reading and writing always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Area is written to tvJobItemDic and settlement amount to tvJobItemMoney.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobItemDic, dataArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobItemMoney, dataSettlementAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobTitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobUpdata, dataUpdateTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
