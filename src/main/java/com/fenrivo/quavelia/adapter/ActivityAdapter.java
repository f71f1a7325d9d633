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
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;

import java.util.List;

/**
 * 活动的行：图、标题和时间。
 */
public class ActivityAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetActivityEntity> list;

    public ActivityAdapter(Context context, List<GetActivityEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetActivityEntity getItem(int position) {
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
        GetActivityEntity activity = list.get(position);
        ImageLoader.getInstance().displayImage(activity.getPic(), (ImageView) convertView.findViewById(R.id.iv_pic),
                ImageOptions.getBannerOptions());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(activity.getSubject());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(activity.getTime() == null ? ""
                : DateUtils.format(activity.getTime() * 1000, "yyyy-MM-dd"));
        return convertView;
    }
}
