package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntity;

import java.util.List;

/**
 * 浏览历史的行：标题，版块、时间和回复数；点一行打开帖子。
 */
public class ThreadHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<ThreadHistoryEntity> threads;

    public ThreadHistoryAdapter(Context context, List<ThreadHistoryEntity> threads) {
        this.context = context;
        this.threads = threads;
    }

    @Override
    public int getCount() {
        return threads.size();
    }

    @Override
    public Object getItem(int position) {
        return threads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_thread, parent, false);
        }
        final ThreadHistoryEntity thread = threads.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(thread.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.thread_info,
                thread.getForumName(), DateUtils.format(thread.getDateline(), "yyyy-MM-dd"), thread.getReplies()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NewThreadDetailActivity.createIntentWithAuthor(context, thread.getTid(),
                        thread.getAuthorId(), thread.getAuthor()));
            }
        });
        return convertView;
    }
}
