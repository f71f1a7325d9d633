/*
 * Fills home page thread rows by passing the title, forum name, date and reply count to
 * ThreadRowAdapter helpers, and supplies the history hook for this entity type.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.IndexThreadEntity;

import java.util.List;

/**
 * 首页帖子列表的行：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class IndexThreadAdapter extends ThreadRowAdapter<IndexThreadEntity> {
    public IndexThreadAdapter(Context context, List<IndexThreadEntity> threads) {
        super(context, threads);
    }

    @Override
    protected void bind(View row, IndexThreadEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }

    /**
     * Adds the home page thread entry to BbsGlobal's browsing history.
     */
    @Override
    protected void history(IndexThreadEntity thread) {
        BbsGlobal.getInstance().addHistory(thread);
    }
}
