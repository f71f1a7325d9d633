/*
 * Lists the user's followers with avatar and name, marks mutual follows, and opens a follower's
 * profile on tap.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import java.util.List;

/**
 * 我的粉丝：头像、用户名，互相关注的标出；点一行打开这个人的主页。
 */
public class MyFansAdapter extends RowAdapter<MyFansEntity> {
    public MyFansAdapter(Context context, List<MyFansEntity> items) {
        super(context, items, R.layout.item_focus_user);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    protected void bind(View row, final MyFansEntity fan, int position) {
        ImageLoader.getInstance().displayImage(fan.getAvatar(), (ImageView) row.findViewById(R.id.iv_user_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(fan.getUserName());
        // each equal to 1 marks a mutual follow; a null or any other value hides the mark, and
        // equals avoids unboxing a null.
        row.findViewById(R.id.tv_each_focus).setVisibility(
                Integer.valueOf(1).equals(fan.getEach()) ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is narrowed to int because createIntent takes an int.
                context.startActivity(UserInfoAndThreadActivity.createIntent(context, fan.getUid().intValue()));
            }
        });
    }
}
