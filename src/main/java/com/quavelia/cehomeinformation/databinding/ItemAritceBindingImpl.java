/*
 * Concrete binding for item_aritce. The constructor maps the layout's views into a seven-slot
 * array. mDirtyFlags records pending work: bit 0x1 marks a data change and bit 0x2 marks a full
 * invalidation. setData and invalidateAll request a rebind, and the framework later calls
 * executeBindings. That pass writes publicTime, shareCount plus the share_num string, and title
 * into three TextViews.
 */
package com.quavelia.cehomeinformation.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.fenrivo.information.model.ArticleListEntity;
import com.quavelia.cehomeinformation.BR;
import com.quavelia.cehomeinformation.R;

public class ItemAritceBindingImpl extends ItemAritceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes =  null;
        // Slots 4 to 6 are found by view id. Slots 0 to 3 are filled from the binding tags on the
        // root and on the three text views with expressions.
        sViewsWithIds =  new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aritcle_image, 4);
        sViewsWithIds.put(R.id.aritcle_lable, 5);
        sViewsWithIds.put(R.id.top_line, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAritceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 3 are the bound TextViews, and 4 to 6 are
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAritceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the publish time, 2 the share count, 1 the title, 4 the image, 5 the label and
        // 6 the top line. The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The tags used for mapping are cleared, so the views' tags are free afterwards.
        this.aritclePublishTime.setTag(null);
        this.aritcleShareCount.setTag(null);
        this.aritcleTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the
                // full-invalidation bit.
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
        // Any other variable id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((ArticleListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ArticleListEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setData arriving during this pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPublicTime = null;
        java.lang.String dataShareCount = null;
        java.lang.String dataTitle = null;
        com.fenrivo.information.model.ArticleListEntity data = mData;
        java.lang.String dataShareCountAritcleShareCountResourcesGetStringShareNum = null;

        // 0x3 covers both bits, so either a data change or an invalidation refreshes all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three strings stay null. The title and publish time are then
                // set to null, and the share text becomes "null" followed by the share_num string,
                // because that is how Java concatenates null.
                if (data != null) {
                    // read data.publicTime
                    dataPublicTime = data.getPublicTime();
                    // read data.shareCount
                    dataShareCount = data.getShareCount();
                    // read data.title
                    dataTitle = data.getTitle();
                }
                // Example: with shareCount "12", the view shows "12" immediately followed by the
                // share_num resource text, with no separator.
                if((dirtyFlags & 0x3L) != 0) {
                        // read (data.shareCount) + (aritcleShareCount.resources.getString(R.string.share_num))
                        dataShareCountAritcleShareCountResourcesGetStringShareNum = dataShareCount + (aritcleShareCount.getResources().getString(R.string.share_num));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, label and top line are never written here; they are only exposed as
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aritclePublishTime, dataPublicTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aritcleShareCount, dataShareCountAritcleShareCountResourcesGetStringShareNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aritcleTitle, dataTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
