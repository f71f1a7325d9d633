/*
 * Lists the chosen car stickers with image, name and selected count; the rows are read-only and
 * have no buttons.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.CarStickerSelectedEntity;

import java.util.List;

/**
 * 所选车贴的行：图、名称和张数。
 */
public class StickerDetailAdapter extends RowAdapter<CarStickerSelectedEntity> {
    public StickerDetailAdapter(Context context, List<CarStickerSelectedEntity> items) {
        super(context, items, R.layout.item_sticker_detail);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a crash, so the adapter can be built before the
        // data arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * The count is turned into a string because setText(int) would look the number up as a string
     * resource id.
     */
    @Override
    protected void bind(View row, CarStickerSelectedEntity sticker, int position) {
        ImageLoader.getInstance().displayImage(sticker.getCarStickerImgUrl(),
                (ImageView) row.findViewById(R.id.iv_sticker_pic), ImageOptions.getOptions());
        ((TextView) row.findViewById(R.id.tv_sticker_name)).setText(sticker.getCarStickerName());
        ((TextView) row.findViewById(R.id.tv_sticker_count)).setText(String.valueOf(sticker.getSelectedNum()));
    }
}
