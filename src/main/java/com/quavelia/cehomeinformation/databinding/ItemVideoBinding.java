/*
 * Abstract binding for the item_video layout: it holds typed references to the layout's title,
 * publish time, play count, duration, divider and image views plus the bound VideoListEntity, and
 * offers static factories that either inflate the layout or attach to an existing view. A subclass
 * receives the views through the protected constructor and implements setData to refresh the
 * texts. Callers inflate or bind first, then call setData; getData returns whatever was last set,
 * or null before any set.
 */
package com.quavelia.cehomeinformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivo.information.model.VideoListEntity;
import com.quavelia.cehomeinformation.R;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoVideoTimeLength;
    @NonNull
    public final View topLine;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final ImageView videoPlay;
    @NonNull
    public final TextView videoPlayCount;
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final TextView videoTitle;
    @Bindable
    protected VideoListEntity mData;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; each view argument is
     * stored unchanged in the matching public field.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView infoVideoTimeLength, View topLine, ImageView videoImage, ImageView videoPlay,
                               TextView videoPlayCount, TextView videoTime, TextView videoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoVideoTimeLength = infoVideoTimeLength;
        this.topLine = topLine;
        this.videoImage = videoImage;
        this.videoPlay = videoPlay;
        this.videoPlayCount = videoPlayCount;
        this.videoTime = videoTime;
        this.videoTitle = videoTitle;
    }

    public abstract void setData(@Nullable VideoListEntity data);

    @Nullable
    public VideoListEntity getData() {
        return mData;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot false the root only
        // supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to item_video, so the returned binding always wraps that
        // layout.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // params.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited ViewDataBinding.bind with the item_video layout id; the cast
        // relies on that call producing an ItemVideoBinding for this layout.
        return (ItemVideoBinding) bind(component, view, R.layout.item_video);
    }
}
