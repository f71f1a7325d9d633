/*
 * Shows browsed threads with title and info and opens one on click; history is not overridden, so
 * opening a thread from here does not add it again.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntity;

import java.util.List;

/**
 * 浏览历史的行：标题，版块、时间和回复数；点一行打开帖子。
 */
public class ThreadHistoryAdapter extends ThreadRowAdapter<ThreadHistoryEntity> {
    public ThreadHistoryAdapter(Context context, List<ThreadHistoryEntity> threads) {
        super(context, threads);
    }

    @Override
    protected void bind(View row, ThreadHistoryEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }
}
