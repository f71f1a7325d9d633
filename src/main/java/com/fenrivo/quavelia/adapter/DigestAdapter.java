/*
 * Fills thread rows for digest posts by passing the title, forum name, date and reply count to
 * ThreadRowAdapter helpers, and supplies the history hook for this entity type.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;

import java.util.List;

/**
 * 精华、原创帖的行：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class DigestAdapter extends ThreadRowAdapter<DigestEntity> {
    public DigestAdapter(Context context, List<DigestEntity> results) {
        super(context, results);
    }

    @Override
    protected void bind(View row, DigestEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }

    /**
     * Adds the digest entry itself to the browsing history kept by BbsGlobal.
     */
    @Override
    protected void history(DigestEntity thread) {
        BbsGlobal.getInstance().addHistory(thread);
    }
}
