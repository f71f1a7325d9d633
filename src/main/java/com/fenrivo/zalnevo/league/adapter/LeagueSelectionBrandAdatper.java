/*
 * Feeds a sticky-header list of brands. getView draws one row per DictBrandEntity and highlights
 * the row whose brand id equals the id set through setCurrentId. getHeaderId and getHeaderView
 * group rows by the first character of each entity's letter and draw that letter as the section
 * header. The list passed to the constructor is kept as given and read on every call.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.DictBrandEntity;

import java.util.List;

/**
 * 联盟选择品牌页面的适配器
 */
public class LeagueSelectionBrandAdatper extends BaseAdapter implements StickyHeaderListAdapter {
    private Context mContext;

    /**
     * May be null, in which case getCount reports 0.
     */
    private List<DictBrandEntity> mList;

    /**
     * Starts at 0, so before setCurrentId is called only an entity whose brand id is 0 gets the
     * highlighted style.
     */
    private int mCurrentBrandId;
    /**
     * Letter value whose header text is hidden (GONE) instead of shown.
     */
    private static final String NOT_SHOW_LETTER = "#";

    public LeagueSelectionBrandAdatper(Context context, List<DictBrandEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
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
        ViewHolder holder = null;
        // Reuses the recycled row when one is given; the holder stored in its tag saves repeated
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final DictBrandEntity entity = mList.get(position);
        if (mCurrentBrandId == entity.getBrandId()) {//当前品牌效果和非当前品牌不一样
            holder.mTvBrandName.setTextColor(mContext.getResources().getColor(R.color.c1));
            final Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without this the check icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvBrandName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.mTvBrandName.setTextColor(mContext.getResources().getColor(R.color.c8));
            // Clears the icon because a recycled row may still carry it from a previously
            // highlighted brand.
            holder.mTvBrandName.setCompoundDrawables(null, null, null, null);
        }
        holder.mTvBrandName.setText(entity.getBrandName());
        return convertView;
    }

    private class ViewHolder {

        TextView mTvBrandName;

        public ViewHolder(View convertView) {

            mTvBrandName = (TextView)convertView.findViewById(R.id.tv_brand_name);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ViewHolderHeader holderHeader = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand_header, null);
            holderHeader = new ViewHolderHeader(convertView);
            convertView.setTag(holderHeader);
        } else {
            holderHeader = (ViewHolderHeader)convertView.getTag();
        }
        final DictBrandEntity entity = mList.get(position);
        // Visibility is set in both branches because header views are recycled across different
        // letters.
        if (entity.getLetter().equals(NOT_SHOW_LETTER)) {
            holderHeader.mTvHeaderName.setVisibility(View.GONE);
        } else {
            holderHeader.mTvHeaderName.setVisibility(View.VISIBLE);
        }
        holderHeader.mTvHeaderName.setText(entity.getLetter());
        return convertView;
    }

    private class ViewHolderHeader {
        TextView mTvHeaderName;

        public ViewHolderHeader(View convertView) {
            mTvHeaderName = (TextView)convertView.findViewById(R.id.tv_header_name);
            // Fake bold is applied once per inflated header view, and recycled headers keep it.
            mTvHeaderName.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public long getHeaderId(int position) {
        final DictBrandEntity entity = mList.get(position);
        // A null entity or empty letter maps to header id 0, so such rows share one header id.
        if (null == entity || TextUtils.isEmpty(entity.getLetter())) {
            return 0;
        }
        final char[] charArray = entity.getLetter().toCharArray();
        if (null == charArray || charArray.length == 0) {
            return 0;
        }
        // The id is the first character's code: "A" gives 65, so every row whose letter starts
        // with A shares one header.
        return charArray[0];
    }

    /**
     * 设置当前品牌的id, 以便需要展示当前的品牌
     */
    public void setCurrentId(int currentBrandId) {
        // Only stores the id; rows pick it up the next time getView runs, and nothing here
        // triggers a redraw.
        this.mCurrentBrandId = currentBrandId;

    }
}
