package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.AlbumInfo;

import java.util.List;

/**
 * 相册列表的行：封面、相册名和照片数。
 */
public class AlbumAdapter extends BaseAdapter {
    private final Context context;
    private final List<AlbumInfo> albums;

    public AlbumAdapter(Context context, List<AlbumInfo> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        }
        AlbumInfo album = albums.get(position);
        ImageLoader.getInstance().displayImage(album.getPath_file(), (ImageView) convertView.findViewById(R.id.iv_album_cover),
                ImageOptions.getThumbnailOptions());
        ((TextView) convertView.findViewById(R.id.tv_album_name)).setText(
                context.getString(R.string.album_name_count, album.getName_album(), album.getList().size()));
        return convertView;
    }
}
