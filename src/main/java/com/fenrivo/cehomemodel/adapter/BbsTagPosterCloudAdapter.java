/*
 * Shows each string of the list in a tag-cloud text cell from bbs_item_tag_cloud_text. The list
 * object passed in is held, not copied, so changes the caller makes to it appear after the adapter
 * is notified.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;

import java.util.List;

/**
 * 海报上的标签，每格一个标签名
 */
public class BbsTagPosterCloudAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public BbsTagPosterCloudAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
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
        // A new cell is inflated only when no recycled one is given; otherwise only its text
        // changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_tag_cloud_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tag_cloud_name)).setText(mList.get(position));
        return convertView;
    }
}
