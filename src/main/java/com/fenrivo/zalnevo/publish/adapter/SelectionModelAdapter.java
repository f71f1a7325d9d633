/*
 * Lists models grouped by letter under sticky headers. getHeaderView draws the letter, getHeaderId
 * groups rows by the letter's first character, and getView marks the model whose id equals the
 * stored current id.
 */
package com.fenrivo.zalnevo.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.zalnevo.league.adapter.FilterItemSelectedMark;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;

import java.util.List;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;

/**
 * 型号列表，按首字母分组（字母作粘性标题）；当前型号标色并带对勾。
 */
public class SelectionModelAdapter extends BaseAdapter implements StickyHeaderListAdapter {

    private final Context mContext;
    private final List<DictBrandByModelsEntity> mList;
    /**
     * Starts at 0, so nothing is marked until setCurrentIndex is called.
     */
    private int mCurrentModelId;

    public SelectionModelAdapter(Context context, List<DictBrandByModelsEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Takes a model id, which getView matches against getModelId; call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void setCurrentIndex(int modelId) {
        mCurrentModelId = modelId;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand, null);
        }
        DictBrandByModelsEntity entity = mList.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_brand_name);
        name.setText(entity.getModelName());
        // Whether this row's model id matches the current one is passed to FilterItemSelectedMark
        // for display.
        FilterItemSelectedMark.mark(mContext, name, entity.getModelId() == mCurrentModelId);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand_header, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_header_name)).setText(mList.get(position).getLetter());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String letter = mList.get(position).getLetter();
        // The header id is the char code of the letter's first character, so "A" gives 65 and "Ab"
        // also gives 65. A null or empty letter gives 0. Rows whose letters start with the same
        // character get the same id.
        return TextUtils.isEmpty(letter) ? 0 : letter.charAt(0);
    }
}
