/*
 * RowAdapter subclass for GetActivityEntity rows in the item_activity layout. bind loads the
 * picture with banner options, sets the subject, and formats the time as a yyyy-MM-dd date.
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
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;

import java.util.List;

/**
 * 活动的行：图、标题和时间。
 */
public class ActivityAdapter extends RowAdapter<GetActivityEntity> {
    public ActivityAdapter(Context context, List<GetActivityEntity> items) {
        super(context, items, R.layout.item_activity);
    }

    @Override
    protected void bind(View row, GetActivityEntity activity, int position) {
        // The image loader loads the picture from its URL into the view asynchronously.
        ImageLoader.getInstance().displayImage(activity.getPic(), (ImageView) row.findViewById(R.id.iv_pic),
                ImageOptions.getBannerOptions());
        ((TextView) row.findViewById(R.id.tv_title)).setText(activity.getSubject());
        ((TextView) row.findViewById(R.id.tv_time)).setText(activity.getTime() == null ? ""
                : DateUtils.format(activity.getTime() * 1000, "yyyy-MM-dd"));
    }
}
