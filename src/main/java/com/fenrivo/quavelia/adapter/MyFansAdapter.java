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
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import java.util.List;

/**
 * 我的粉丝：头像、用户名，互相关注的标出；点一行打开这个人的主页。
 */
public class MyFansAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyFansEntity> fans;

    public MyFansAdapter(Context context, List<MyFansEntity> fans) {
        this.context = context;
        this.fans = fans;
    }

    @Override
    public int getCount() {
        return fans == null ? 0 : fans.size();
    }

    @Override
    public Object getItem(int position) {
        return fans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_focus_user, parent, false);
        }
        final MyFansEntity fan = fans.get(position);
        ImageLoader.getInstance().displayImage(fan.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_user_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(fan.getUserName());
        convertView.findViewById(R.id.tv_each_focus).setVisibility(
                Integer.valueOf(1).equals(fan.getEach()) ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(UserInfoAndThreadActivity.createIntent(context, fan.getUid().intValue()));
            }
        });
        return convertView;
    }
}
