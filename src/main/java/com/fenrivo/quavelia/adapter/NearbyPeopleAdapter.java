/*
 * Fills each nearby-person row from its entity. The avatar loads through the shared ImageLoader
 * with the avatar options, and the name, location and distance are set as text.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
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
public class NearbyPeopleAdapter extends RowAdapter<NearbyEntity> {
    public NearbyPeopleAdapter(Context context, List<NearbyEntity> items) {
        super(context, items, R.layout.item_nearby_people);
    }

    @Override
    protected void bind(View row, NearbyEntity person, int position) {
        // Every field is written on each bind because RowAdapter reuses old rows; skipping one
        // would leave the previous person's value showing.
        ImageLoader.getInstance().displayImage(person.getAvatar(), (ImageView) row.findViewById(R.id.iv_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(person.getUsername());
        ((TextView) row.findViewById(R.id.tv_location)).setText(person.getLocation());
        ((TextView) row.findViewById(R.id.tv_distance)).setText(person.getDistance());
    }
}
