package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<PhotoInfo> photos;
    private final Map<String, PhotoInfo> selected;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, Map<String, PhotoInfo> selected) {
        this.context = context;
        this.photos = photos;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public PhotoInfo getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
        }
        PhotoInfo photo = photos.get(position);
        ImageLoader.getInstance().displayImage(photo.getPath_file(), (ImageView) convertView.findViewById(R.id.iv_photo),
                ImageOptions.getThumbnailOptions());
        convertView.findViewById(R.id.iv_checked).setVisibility(
                selected.containsKey(photo.getPath_absolute()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
