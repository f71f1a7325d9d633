/*
 * RowAdapter subclass for GetAuctionActivityEntity rows that reuses the item_activity layout of
 * the activity list. bind fills the same three views: picture, a space-joined title, and a
 * location plus date line.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import java.util.List;

/**
 * 拍卖的行：图、名称、类别和品牌、地点和时间。
 */
public class AuctionAdapter extends RowAdapter<GetAuctionActivityEntity> {
    public AuctionAdapter(Context context, List<GetAuctionActivityEntity> items) {
        // Same layout as ActivityAdapter, so the same view ids are looked up in bind.
        super(context, items, R.layout.item_activity);
    }

    @Override
    protected void bind(View row, GetAuctionActivityEntity auction, int position) {
        ImageLoader.getInstance().displayImage(auction.getPic(), (ImageView) row.findViewById(R.id.iv_pic),
                ImageOptions.getBannerOptions());
        ((TextView) row.findViewById(R.id.tv_title)).setText(auction.getName() + " " + auction.getCategory()
                + " " + auction.getBrand());
        ((TextView) row.findViewById(R.id.tv_time)).setText(auction.getLocation() + " "
                + (auction.getTime() == null ? "" : DateUtils.format(auction.getTime() * 1000, "yyyy-MM-dd")));
    }
}
