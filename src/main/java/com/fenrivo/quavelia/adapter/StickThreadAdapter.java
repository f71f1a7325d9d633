/*
 * Shows pinned threads with a shorter info line that has the date and reply count but no section,
 * and opens a thread on click.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.ThreadStickEntity;

import java.util.List;

/**
 * 置顶帖的行：标题、时间和回复数；点一行打开帖子。
 */
public class StickThreadAdapter extends ThreadRowAdapter<ThreadStickEntity> {
    public StickThreadAdapter(Context context, List<ThreadStickEntity> results) {
        super(context, results);
    }

    @Override
    protected void bind(View row, ThreadStickEntity thread, int position) {
        // Uses stick_thread_info with two arguments, unlike info, which passes section, date and
        // replies.
        row(row, thread.getTitle(), context.getString(R.string.stick_thread_info,
                DateUtils.format(thread.getDateline(), "yyyy-MM-dd"), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }
}
