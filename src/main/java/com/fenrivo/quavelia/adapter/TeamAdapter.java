package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.List;

/**
 * 管理团队：每行一个成员的名字，点一下打开他的个人页。
 */
public class TeamAdapter extends BaseAdapter {
    private final Context context;
    private final List<FocusUserEntity> team;

    public TeamAdapter(Context context, List<FocusUserEntity> team) {
        this.context = context;
        this.team = team;
    }

    @Override
    public int getCount() {
        return team.size();
    }

    @Override
    public FocusUserEntity getItem(int position) {
        return team.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_admin_team, parent, false);
        }
        final FocusUserEntity user = team.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getUserName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(UserInfoAndThreadActivity.createIntent(context, user.getUid().intValue()));
            }
        });
        return convertView;
    }
}
