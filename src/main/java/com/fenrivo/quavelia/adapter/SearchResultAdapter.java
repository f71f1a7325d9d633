/*
 * Shows threads found by a search, with title and info, and opens a thread on click without adding
 * it to browsing history, because history is not overridden.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivo.teibaobeibbs.dao.SearchResultThreadEntity;

import java.util.List;

/**
 * 搜到的帖子：标题，版块、时间和回复数；点一行打开帖子。
 */
public class SearchResultAdapter extends ThreadRowAdapter<SearchResultThreadEntity> {
    public SearchResultAdapter(Context context, List<SearchResultThreadEntity> results) {
        super(context, results);
    }

    @Override
    protected void bind(View row, SearchResultThreadEntity thread, int position) {
        row(row, thread.getTitle(), info(thread.getForumName(), thread.getDateline(), thread.getReplies()));
        open(row, thread, thread.getTid(), thread.getAuthorId(), thread.getAuthor());
    }
}
