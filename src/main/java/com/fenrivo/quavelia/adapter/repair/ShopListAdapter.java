/*
 * Fills each repair-shop row: a small image loaded through the shared ImageLoader, then the name,
 * service type, address, average score and distance as text.
 */
package com.fenrivo.quavelia.adapter.repair;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.RowAdapter;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;

import java.util.List;

/**
 * 维修店的行：图、店名、服务类型、地址、评分和距离。
 */
public class ShopListAdapter extends RowAdapter<RepairShopRecordEntity> {
    public ShopListAdapter(Context context, List<RepairShopRecordEntity> items) {
        super(context, items, R.layout.item_repair_shop);
    }

    /**
     * The score goes through String.valueOf because passing a number to setText would pick
     * setText(int) and treat it as a resource id; every field is rewritten on each bind because
     * rows are recycled.
     */
    @Override
    protected void bind(View row, RepairShopRecordEntity shop, int position) {
        ImageLoader.getInstance().displayImage(shop.getShopImgSma(), (ImageView) row.findViewById(R.id.iv_shop_pic),
                ImageOptions.getOptions());
        ((TextView) row.findViewById(R.id.tv_shop_name)).setText(shop.getShopName());
        ((TextView) row.findViewById(R.id.tv_shop_type)).setText(shop.getShopTypeStr());
        ((TextView) row.findViewById(R.id.tv_shop_address)).setText(shop.getShopAddress());
        ((TextView) row.findViewById(R.id.tv_shop_score)).setText(String.valueOf(shop.getShopAvgScore()));
        ((TextView) row.findViewById(R.id.tv_shop_distance)).setText(shop.getShopDistance());
    }
}
