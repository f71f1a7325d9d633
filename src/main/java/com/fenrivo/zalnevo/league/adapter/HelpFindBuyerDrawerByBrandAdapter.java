/*
 * Lists brands for a sticky-header list, grouping rows by the letter from getEnFirstChar and
 * marking a row when its brand id, parsed as an integer, is a key of the selection map. The map is
 * passed in and returned again by getSelectedMap as the same object, so the caller and the adapter
 * share one set of selections. getView reads the map on every bind, so a change to it shows once
 * the rows are bound again.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Brand;

import java.util.List;
import java.util.Map;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;

/**
 * 帮我找买家的品牌列表，按首字母分组；选中的品牌（最多三个，存于 selectedMap，键为品牌id）标色并带对勾。
 */
public class HelpFindBuyerDrawerByBrandAdapter extends BaseAdapter implements StickyHeaderListAdapter {

    private final Context mContext;
    /**
     * Keyed by brand id parsed as an integer. getView only tests whether the key is present and
     * ignores the Brand value.
     */
    private final Map<Integer, Brand> mSelectedMap;
    private final List<Brand> mList;
    private String mCurrentId;

    public HelpFindBuyerDrawerByBrandAdapter(Context context, Map<Integer, Brand> selectedMap, List<Brand> list) {
        mContext = context;
        mSelectedMap = selectedMap;
        mList = list;
    }

    public Map<Integer, Brand> getSelectedMap() {
        return mSelectedMap;
    }

    public void setCurrentId(String currentId) {
        mCurrentId = currentId;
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
        Brand brand = mList.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_brand_name);
        name.setText(brand.getName());
        // Brand ids must be numeric strings, since Integer.parseInt throws NumberFormatException
        // otherwise. For example, "305" is looked up as key 305.
        FilterItemSelectedMark.mark(mContext, name, mSelectedMap.containsKey(Integer.parseInt(brand.getId())));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand_header, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_header_name)).setText(mList.get(position).getEnFirstChar());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String letter = mList.get(position).getEnFirstChar();
        // The id is the upper-cased first character widened to long, so "a" and "A" both give 65
        // and fall in one group. A null or empty letter gives 0.
        return TextUtils.isEmpty(letter) ? 0 : Character.toUpperCase(letter.charAt(0));
    }
}
