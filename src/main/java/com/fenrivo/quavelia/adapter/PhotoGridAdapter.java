/*
 * Shows one album's photos as thumbnails and marks each photo whose absolute path is a key in the
 * selected map passed in by the caller.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.PhotoInfo;

import java.util.List;
import java.util.Map;

/**
 * 一个相册的照片格子；选中的（按本地路径记在 selected 里）显示勾选标记。
 */
public class PhotoGridAdapter extends RowAdapter<PhotoInfo> {
    /**
     * The constructor stores the caller's map itself, so after changing it the caller must call
     * notifyDataSetChanged for the marks to redraw.
     */
    private final Map<String, PhotoInfo> selected;

    public PhotoGridAdapter(Context context, List<PhotoInfo> items, Map<String, PhotoInfo> selected) {
        super(context, items, R.layout.item_photo_grid);
        this.selected = selected;
    }

    @Override
    protected void bind(View row, PhotoInfo photo, int position) {
        ImageLoader.getInstance().displayImage(photo.getPath_file(), (ImageView) row.findViewById(R.id.iv_photo),
                ImageOptions.getThumbnailOptions());
        // The image loads from path_file, but the check uses path_absolute; visibility is set both
        // ways because rows are recycled.
        row.findViewById(R.id.iv_checked).setVisibility(
                selected.containsKey(photo.getPath_absolute()) ? View.VISIBLE : View.GONE);
    }
}
