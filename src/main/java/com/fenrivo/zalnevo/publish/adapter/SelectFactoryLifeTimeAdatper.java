/*
 * Lists factory years for a single choice, showing each year as its number.
 */
package com.fenrivo.zalnevo.publish.adapter;

import android.content.Context;

import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;

import java.util.List;

/**
 * 出厂年份单选列表：每行一个年份，选中的是 mCurrentSelectedIndex 那一年。
 */
public class SelectFactoryLifeTimeAdatper extends BaseItemSingleSelectedAdapter<Integer> {

    public SelectFactoryLifeTimeAdatper(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    protected boolean isSelected(int position) {
        // Compares the stored value to the year itself, not to the row index. With years [2021,
        // 2020] and mCurrentSelectedIndex 2020, row 1 is marked.
        return mCurrentSelectedIndex == mList.get(position);
    }

    @Override
    protected String getName(int position) {
        return String.valueOf(mList.get(position));
    }
}
