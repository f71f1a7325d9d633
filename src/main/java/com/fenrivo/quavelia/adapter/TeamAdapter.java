/*
 * Lists admin team members by name; tapping a row opens that member's info-and-threads page
 * through an intent built from their uid.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.List;

/**
 * 管理团队：每行一个成员的名字，点一下打开他的个人页。
 */
public class TeamAdapter extends RowAdapter<FocusUserEntity> {
    public TeamAdapter(Context context, List<FocusUserEntity> items) {
        super(context, items, R.layout.item_admin_team);
    }

    @Override
    protected void bind(View row, final FocusUserEntity user, int position) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(user.getUserName());
        // The listener is replaced on each bind, so a recycled row opens the member now shown and
        // not the one it held before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(UserInfoAndThreadActivity.createIntent(context, user.getUid().intValue()));
            }
        });
    }
}
