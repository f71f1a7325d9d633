/*
 * Shows each of the user's replies as a thread row, with the reply text in the title line and an
 * info line naming the thread, the date and the reply count.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyReplyEntity;

import java.util.List;

/**
 * 我的回复：回复的内容，所在帖子、时间和回复数。
 */
public class MyReplyAdapter extends ThreadRowAdapter<MyReplyEntity> {
    public MyReplyAdapter(Context context, List<MyReplyEntity> items) {
        super(context, items);
    }

    @Override
    protected void bind(View row, MyReplyEntity item, int position) {
        // As in the post rows, a null dateline gives an empty date and null replies give 0 before
        // the info string is formatted.
        Integer replies = item.getReplies();
        row(row, item.getMessage(), context.getString(R.string.thread_info, item.getTheme(),
                item.getDateline() == null ? "" : DateUtils.format(item.getDateline(), "yyyy-MM-dd"),
                replies == null ? 0 : replies));
    }
}
