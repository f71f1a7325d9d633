/*
 * Shows a section's threads. The list may be null before loading, and ThreadRowAdapter.getCount
 * turns that into zero rows. A click records the thread in the global history and then opens it.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.ThreadEntity;

import java.util.List;

/**
 * 版块里一页帖子的行（还没有帖子时为 null）：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class ThreadListAdapter extends ThreadRowAdapter<ThreadEntity> {
    public ThreadListAdapter(Context context, List<ThreadEntity> results) {
        super(context, results);
    }

    @Override
    protected void bind(View row, ThreadEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }

    @Override
    protected void history(ThreadEntity thread) {
        BbsGlobal.getInstance().addHistory(thread);
    }
}
