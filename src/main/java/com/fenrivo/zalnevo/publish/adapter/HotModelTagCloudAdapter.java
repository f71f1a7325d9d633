/*
 * Feeds a tag cloud of hot models with one TextView per entry showing its value. A tag is coloured
 * c1 when its id equals the current id and c8 otherwise.
 */
package com.fenrivo.zalnevo.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.zalnevo.entity.HotModelTagCloudEntity;
import com.fenrivo.zalnevo.searchlist.R;

import java.util.List;

/**
 * 热门型号标签，当前型号标色。
 */
public class HotModelTagCloudAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<HotModelTagCloudEntity> mList;
    /**
     * Starts at 0, so no tag is highlighted unless some entry has id 0.
     */
    private int mCurrentId;

    public HotModelTagCloudAdapter(Context context, List<HotModelTagCloudEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Only stores the id; the caller must call notifyDataSetChanged for the colours to change.
     */
    public void setCurrentId(int currentId) {
        mCurrentId = currentId;
    }

    @Override
    public int getCount() {
        // A null list shows no tags.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_model_tag, parent, false);
        }
        HotModelTagCloudEntity entity = mList.get(position);
        // The item layout's root view is used directly as the TextView.
        TextView tag = (TextView) convertView;
        tag.setText(entity.getValue());
        tag.setTextColor(mContext.getResources().getColor(entity.getId() == mCurrentId ? R.color.c1 : R.color.c8));
        return convertView;
    }
}
