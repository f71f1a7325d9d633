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
import com.fenrivo.quavelia.model.entity.CarStickerSelectedEntity;

import java.util.List;

/**
 * 所选车贴的行：图、名称和张数。
 */
public class StickerDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<CarStickerSelectedEntity> list;

    public StickerDetailAdapter(Context context, List<CarStickerSelectedEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker_detail, parent, false);
        }
        CarStickerSelectedEntity sticker = list.get(position);
        ImageLoader.getInstance().displayImage(sticker.getCarStickerImgUrl(),
                (ImageView) convertView.findViewById(R.id.iv_sticker_pic), ImageOptions.getOptions());
        ((TextView) convertView.findViewById(R.id.tv_sticker_name)).setText(sticker.getCarStickerName());
        ((TextView) convertView.findViewById(R.id.tv_sticker_count)).setText(String.valueOf(sticker.getSelectedNum()));
        return convertView;
    }
}
