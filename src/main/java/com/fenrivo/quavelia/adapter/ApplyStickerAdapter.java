/*
 * RowAdapter subclass for ApplyStickerEntity rows in item_sticker_detail. bind sets the sticker
 * picture with the default image options, the name and the count.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.ApplyStickerEntity;

import java.util.List;

/**
 * 一次申请里的车贴：图、名称和张数。
 */
public class ApplyStickerAdapter extends RowAdapter<ApplyStickerEntity> {
    public ApplyStickerAdapter(Context context, List<ApplyStickerEntity> items) {
        super(context, items, R.layout.item_sticker_detail);
    }

    @Override
    protected void bind(View row, ApplyStickerEntity sticker, int position) {
        // getOptions is the plain option set, not the thumbnail or banner set.
        ImageLoader.getInstance().displayImage(sticker.getPic(), (ImageView) row.findViewById(R.id.iv_sticker_pic),
                ImageOptions.getOptions());
        ((TextView) row.findViewById(R.id.tv_sticker_name)).setText(sticker.getName());
        ((TextView) row.findViewById(R.id.tv_sticker_count)).setText(String.valueOf(sticker.getNumber()));
    }
}
