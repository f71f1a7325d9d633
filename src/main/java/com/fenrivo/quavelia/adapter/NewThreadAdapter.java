/*
 * Lists the latest threads. bind fills the title and info, then open attaches a click that first
 * records the thread through the overridden history and then starts the detail screen.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.NewThreadEntity;

import java.util.List;

/**
 * 最新帖子的行：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class NewThreadAdapter extends ThreadRowAdapter<NewThreadEntity> {
    public NewThreadAdapter(Context context, List<NewThreadEntity> threads) {
        super(context, threads);
    }

    @Override
    protected void bind(View row, NewThreadEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }

    /**
     * The click handler calls this before the detail screen opens, and it adds the thread to the
     * global browsing history.
     */
    @Override
    protected void history(NewThreadEntity thread) {
        BbsGlobal.getInstance().addHistory(thread);
    }
}
