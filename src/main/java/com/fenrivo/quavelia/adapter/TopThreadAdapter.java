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
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.teibaobeibbs.dao.ThreadTopTenEntity;

import java.util.List;

/**
 * 热门帖子的行（type 为时段，行里不显示）：标题，版块、时间和回复数；点一行记进浏览历史并打开帖子。
 */
public class TopThreadAdapter extends BaseAdapter {
    private final Context context;
    private final List<ThreadTopTenEntity> results;

    public TopThreadAdapter(Context context, List<ThreadTopTenEntity> results, String type) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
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
        final ThreadTopTenEntity thread = results.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(thread.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.thread_info,
                thread.getForumName(), DateUtils.format(thread.getDateline(), "yyyy-MM-dd"), thread.getReplies()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsGlobal.getInstance().addHistory(thread);
                context.startActivity(NewThreadDetailActivity.createIntentWithAuthor(context, thread.getTid(),
                        thread.getAuthorId(), thread.getAuthor()));
            }
        });
        return convertView;
    }
}
