/*
 * Concrete binding for item_video that takes the layout's views from a slot-indexed array, stores
 * them, and writes a VideoListEntity's fields into the text views. setData records the entity,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 and also requests one.
 * executeBindings later reads and clears the flags under the object lock and, when either bit is
 * set, copies title, publish time, duration and play count from the entity into the TextViews. A
 * null entity yields null texts except the play count, which becomes the text "null" followed by
 * the suffix resource.
 */
package com.quavelia.cehomeinformation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavelia.cehomeinformation.BR;
import com.quavelia.cehomeinformation.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array mapBindings fills; as the constructor's casts show,
        // slots 0 to 4 go to the root and the four text views, and these ids take 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.video_image, 6);
        sViewsWithIds.put(R.id.video_play, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered; the slot order differs from the parameter
        // order: slot 1 is the title, 2 the duration, 3 the play count, 4 the publish time.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags on the bound views once they have been mapped.
        this.infoVideoTimeLength.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayCount.setTag(null);
        this.videoTime.setTag(null);
        this.videoTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all texts even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so it replaces a pending 0x1; both bits lead to the same
            // full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any dirty bit is set; there are no included child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is handled; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (BR.data == variableId) {
            setData((com.fenrivo.information.model.VideoListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenrivo.information.model.VideoListEntity Data) {
        // The field is written outside the lock; only the flags are guarded.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the data property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so a setData arriving during this pass sets fresh
        // bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPublishTimeStr = null;
        java.lang.String dataPlayNumVideoPlayCountAndroidResourcesGetStringRInfoInfoPlayNum = null;
        java.lang.String dataTitle = null;
        com.fenrivo.information.model.VideoListEntity data = mData;
        java.lang.String dataPlayNum = null;
        java.lang.String dataTimeLengthStr = null;

        // 0x3 covers both the data bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.publishTimeStr
                    dataPublishTimeStr = data.getPublishTimeStr();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.timeLengthStr
                    dataTimeLengthStr = data.getTimeLengthStr();
                    // read data.playNum
                    dataPlayNum = data.getPlayNum();
                }


                // Example: playNum "120" gives "120" followed by the info_play_num string; a null
                // entity or null playNum gives "null" followed by that string.
                dataPlayNumVideoPlayCountAndroidResourcesGetStringRInfoInfoPlayNum = (dataPlayNum)
                        + (
                        videoPlayCount.getResources().getString(R.string.info_play_num));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four texts are written together whenever either bit was set, even if only some
            // values changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoVideoTimeLength, dataTimeLengthStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoPlayCount, dataPlayNumVideoPlayCountAndroidResourcesGetStringRInfoInfoPlayNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTime, dataPublishTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitle, dataTitle);
        }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
