package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class AuctionAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetAuctionActivityEntity> list;

    public AuctionAdapter(Context context, List<GetAuctionActivityEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetAuctionActivityEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false);
        }
        GetAuctionActivityEntity auction = list.get(position);
        ImageLoader.getInstance().displayImage(auction.getPic(), (ImageView) convertView.findViewById(R.id.iv_pic),
                ImageOptions.getBannerOptions());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(auction.getName() + " " + auction.getCategory()
                + " " + auction.getBrand());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(auction.getLocation() + " "
                + (auction.getTime() == null ? "" : DateUtils.format(auction.getTime() * 1000, "yyyy-MM-dd")));
        return convertView;
    }
}
