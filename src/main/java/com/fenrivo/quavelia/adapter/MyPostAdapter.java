/*
 * Shows each of the user's own posts as a thread row, with the title and an info line of section,
 * date and reply count; this adapter adds no click handling.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyPostEntity;

import java.util.List;

/**
 * 我发的帖子：标题，版块、时间和回复数。
 */
public class MyPostAdapter extends ThreadRowAdapter<MyPostEntity> {
    public MyPostAdapter(Context context, List<MyPostEntity> items) {
        super(context, items);
    }

    @Override
    protected void bind(View row, MyPostEntity item, int position) {
        // A missing dateline becomes an empty date and missing replies become 0, so the format
        // string never gets null for those two parts.
        Integer replies = item.getReplies();
        row(row, item.getTitle(), context.getString(R.string.thread_info, item.getThemeName(),
                item.getDateline() == null ? "" : DateUtils.format(item.getDateline(), "yyyy-MM-dd"),
                replies == null ? 0 : replies));
    }
}
