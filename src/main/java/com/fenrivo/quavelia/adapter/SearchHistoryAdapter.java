package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.SearchEntity;
import com.fenrivo.teibaobeibbs.dao.SearchUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的行：类型（帖子或用户）和搜过的内容；histories 为 SearchEntity 或 SearchUserEntity。
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> contents = new ArrayList<>();
    private final String section;

    public SearchHistoryAdapter(Context context, List<?> histories, String section) {
        this.context = context;
        this.section = section;
        for (Object history : histories) {
            contents.add(history instanceof SearchEntity ? ((SearchEntity) history).getContent()
                    : ((SearchUserEntity) history).getContent());
        }
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_search_section)).setText(section);
        ((TextView) convertView.findViewById(R.id.tv_search_content)).setText(contents.get(position));
        return convertView;
    }
}
