/*
 * Base for thread lists on item_user_thread. Subclasses call row to set the title and info text
 * and, if the rows should open, call open to attach a click. The click runs history first, which
 * does nothing unless overridden, and then starts the thread detail screen with the thread id and
 * author.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;

import java.util.List;

/**
 * 帖子列表的行（item_user_thread，还没有帖子时列表为 null）：子类在 bind 里用 row 写标题和信息，
 * 点开帖子的行再用 open；点一行时先 history（记进浏览历史的子类写它），再打开帖子。
 */
public abstract class ThreadRowAdapter<T> extends RowAdapter<T> {
    protected ThreadRowAdapter(Context context, List<T> results) {
        super(context, results, R.layout.item_user_thread);
    }

    @Override
    public int getCount() {
        // Null items mean zero rows, so getView, which reads items, is never reached in that case.
        return items == null ? 0 : items.size();
    }

    /** 版块、时间和回复数。 */
    protected String info(String forumName, Long dateline, Integer replies) {
        return context.getString(R.string.thread_info, forumName, DateUtils.format(dateline, "yyyy-MM-dd"), replies);
    }

    protected void row(View row, String title, String info) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(title);
        ((TextView) row.findViewById(R.id.tv_info)).setText(info);
    }

    protected void open(View row, final T thread, final Integer tid, final Integer authorId, final String author) {
        // Set on each bind so a recycled row opens its current thread; the anonymous listener
        // captures the final parameters.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                history(thread);
                context.startActivity(NewThreadDetailActivity.createIntentWithAuthor(context, tid, authorId, author));
            }
        });
    }

    protected void history(T thread) {
    }
}
