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
import com.fenrivo.quavelia.model.entity.ApplyStickerEntity;

import java.util.List;

/**
 * 一次申请里的车贴：图、名称和张数。
 */
public class ApplyStickerAdapter extends BaseAdapter {
    private final Context context;
    private final List<ApplyStickerEntity> list;

    public ApplyStickerAdapter(Context context, List<ApplyStickerEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ApplyStickerEntity sticker = list.get(position);
        ImageLoader.getInstance().displayImage(sticker.getPic(), (ImageView) convertView.findViewById(R.id.iv_sticker_pic),
                ImageOptions.getOptions());
        ((TextView) convertView.findViewById(R.id.tv_sticker_name)).setText(sticker.getName());
        ((TextView) convertView.findViewById(R.id.tv_sticker_count)).setText(String.valueOf(sticker.getNumber()));
        return convertView;
    }
}
