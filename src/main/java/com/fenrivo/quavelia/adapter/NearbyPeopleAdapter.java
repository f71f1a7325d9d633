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
import com.fenrivo.teibaobeibbs.dao.NearbyEntity;

import java.util.List;

/**
 * 附近的人的行：头像、用户名、所在地和距离。
 */
public class NearbyPeopleAdapter extends BaseAdapter {
    private final Context context;
    private final List<NearbyEntity> list;

    public NearbyPeopleAdapter(Context context, List<NearbyEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NearbyEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_people, parent, false);
        }
        NearbyEntity person = list.get(position);
        ImageLoader.getInstance().displayImage(person.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(person.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_location)).setText(person.getLocation());
        ((TextView) convertView.findViewById(R.id.tv_distance)).setText(person.getDistance());
        return convertView;
    }
}
