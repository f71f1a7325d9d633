/*
 * Shows one page of the emoji grid, where each cell is an ImageView. A name cell shows the
 * drawable that BbsEmojiUtils.getImageByName returns for that name. One extra cell at the end
 * shows the platform delete icon. getCount, getItem and getView all treat position getCount() - 1
 * as that cell.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;

import java.util.List;

/**
 * 表情面板的一页：每格一个表情，最后一格是删除键（调用方按最后一格处理删除）
 */
public class BbsEmojiAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public BbsEmojiAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // 表情数加一个删除键
        return (mList == null ? 0 : mList.size()) + 1;
    }

    /**
     * 表情的名字，如"{:tiejia1:}"；删除键返回null
     */
    @Override
    public Object getItem(int position) {
        // With 20 names, positions 0 to 19 return names and 20 returns null. With a null list
        // getCount is 1, so position 0 is the delete cell and mList is never read.
        return position < getCount() - 1 ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled ImageView is reused as it is; only a new cell gets the scale type and the
        // height set below.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            // 32 dp in pixels; at density 3.0 each cell is 96 px tall and as wide as its column.
            int size = (int) (mContext.getResources().getDisplayMetrics().density * 32);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        // The last position must be checked first, because mList has no entry there.
        if (position == getCount() - 1) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            imageView.setImageResource(BbsEmojiUtils.getImageByName(mList.get(position)));
        }
        return imageView;
    }
}
