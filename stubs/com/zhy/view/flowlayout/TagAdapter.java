// Stand-in for flowlayout (com.zhy.view.flowlayout, not served): the items of a TagFlowLayout, the
// view for each, and the positions to show checked.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The library's TagAdapter also has onSelected and unSelected hooks for a tapped tag's view, and a
 * setSelected check per item; this stub has none of them.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final HashSet<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener listener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shows these positions checked; the flow layout rebuilds its tags. */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    public HashSet<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }
}
