/*
 * Shows a user's threads with the title and an info line built from the theme name, date and
 * replies; this adapter attaches no click listener.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.model.entity.UserThreadEntity;

import java.util.List;

/**
 * 用户主页的帖子行：标题，版块、时间和回复数。
 */
public class UserThreadAdapter extends ThreadRowAdapter<UserThreadEntity> {
    public UserThreadAdapter(Context context, List<UserThreadEntity> list) {
        super(context, list);
    }

    @Override
    protected void bind(View row, UserThreadEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getThemeName(), thread.getDateline(), thread.getReplies()));
    }
}
