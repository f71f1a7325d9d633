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
import com.fenrivo.teibaobeibbs.dao.ThreadStickEntity;

import java.util.List;

/**
 * 置顶帖的行：标题、时间和回复数；点一行打开帖子。
 */
public class StickThreadAdapter extends BaseAdapter {
    private final Context context;
    private final List<ThreadStickEntity> results;

    public StickThreadAdapter(Context context, List<ThreadStickEntity> results) {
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
        final ThreadStickEntity thread = results.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(thread.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(context.getString(R.string.stick_thread_info,
                DateUtils.format(thread.getDateline(), "yyyy-MM-dd"), thread.getReplies()));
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
