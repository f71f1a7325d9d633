package com.fenrivo.quavelia.adapter.repair;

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
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import java.util.List;

/**
 * 维修店的行：图、店名、服务类型、地址、评分和距离。
 */
public class ShopListAdapter extends BaseAdapter {
    private final Context context;
    private final List<RepairShopRecordEntity> list;

    public ShopListAdapter(Context context, List<RepairShopRecordEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RepairShopRecordEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repair_shop, parent, false);
        }
        RepairShopRecordEntity shop = list.get(position);
        ImageLoader.getInstance().displayImage(shop.getShopImgSma(), (ImageView) convertView.findViewById(R.id.iv_shop_pic),
                ImageOptions.getOptions());
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(shop.getShopName());
        ((TextView) convertView.findViewById(R.id.tv_shop_type)).setText(shop.getShopTypeStr());
        ((TextView) convertView.findViewById(R.id.tv_shop_address)).setText(shop.getShopAddress());
        ((TextView) convertView.findViewById(R.id.tv_shop_score)).setText(String.valueOf(shop.getShopAvgScore()));
        ((TextView) convertView.findViewById(R.id.tv_shop_distance)).setText(shop.getShopDistance());
        return convertView;
    }
}
