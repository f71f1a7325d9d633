/*
 * Shows hot threads with title, section, date and reply count. Clicking a row adds the thread to
 * the global browsing history through history and then opens it, in that order, because open calls
 * history before starting the detail screen.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.ThreadTopTenEntity;

import java.util.List;

/**
 * 热门帖子的行（type 为时段，行里不显示）：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class TopThreadAdapter extends ThreadRowAdapter<ThreadTopTenEntity> {
    public TopThreadAdapter(Context context, List<ThreadTopTenEntity> results, String type) {
        super(context, results);
    }

    @Override
    protected void bind(View row, ThreadTopTenEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }

    @Override
    protected void history(ThreadTopTenEntity thread) {
        BbsGlobal.getInstance().addHistory(thread);
    }
}
