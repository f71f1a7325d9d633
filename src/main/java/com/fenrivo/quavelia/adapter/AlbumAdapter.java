/*
 * RowAdapter subclass for AlbumInfo rows. bind loads the cover image from getPath_file with
 * thumbnail options and fills one text view from a format resource.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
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
public class AlbumAdapter extends RowAdapter<AlbumInfo> {
    public AlbumAdapter(Context context, List<AlbumInfo> items) {
        super(context, items, R.layout.item_album);
    }

    @Override
    protected void bind(View row, AlbumInfo album, int position) {
        // Thumbnail options are used for the cover, not the full-size browse options.
        ImageLoader.getInstance().displayImage(album.getPath_file(), (ImageView) row.findViewById(R.id.iv_album_cover),
                ImageOptions.getThumbnailOptions());
        ((TextView) row.findViewById(R.id.tv_album_name)).setText(
                context.getString(R.string.album_name_count, album.getName_album(), album.getList().size()));
    }
}
