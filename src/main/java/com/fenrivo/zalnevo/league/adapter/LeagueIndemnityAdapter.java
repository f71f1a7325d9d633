/*
 * Shows key/value options as text rows. A row counts as selected when its key is present in a map
 * shared with the caller. Selected rows get color c1 and a trailing check icon. The first row gets
 * larger, colored text for its tail and wider spacing. getMap returns the same map instance, so
 * selection changes made through it appear on the next bind.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 我的联盟 adapter
 */
public class LeagueIndemnityAdapter extends ZalneVoRecycleViewBaseAdapter<KeyValueParcelable> {

    /**
     * Only key presence matters here, and the stored values are never read. A null map means no
     * row is selected.
     */
    private Map<Integer, KeyValueParcelable> mMap;

    public LeagueIndemnityAdapter(Context context, Map<Integer, KeyValueParcelable> map, List<KeyValueParcelable> list) {
        super(context, list);
        mMap = map;
    }

    @Override
    protected int getViewResource() {
        return R.layout.league_item_indemity;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new LeagueIndemnityViewHolder(view);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {

        LeagueIndemnityViewHolder itemHolder = (LeagueIndemnityViewHolder) holder;

        KeyValueParcelable parcelable = mList.get(position);
        if (mMap != null && mMap.containsKey(parcelable.getKey())) {
            itemHolder.mTvLeagueName.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_item_selected);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemHolder.mTvLeagueName.setCompoundDrawables(null, null, drawable, null);
        } else {
            itemHolder.mTvLeagueName.setTextColor(ContextCompat.getColor(mContext, R.color.c8));
            // Clearing the color and icon keeps a recycled row from showing an earlier row's
            // selection.
            itemHolder.mTvLeagueName.setCompoundDrawables(null, null, null, null);
        }
        // The first row assumes a value of at least five characters. Characters from index 5 to
        // the end become 32 px and color c5, so "ABCDE1234" styles only "1234".
        if (position == 0) {
            SpannableString spannableString = new SpannableString(parcelable.getValue());
            spannableString.setSpan(new AbsoluteSizeSpan(32), 5, parcelable.getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c5)), 5, parcelable.getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色
            itemHolder.mTvLeagueName.setText(spannableString);
            // Adds 1.5 px of extra line spacing with a 1.5x multiplier and stretches glyphs
            // horizontally by 10 percent.
            itemHolder.mTvLeagueName.setLineSpacing(1.5f, 1.5f);
            itemHolder.mTvLeagueName.setTextScaleX(1.1f);
        } else {
            itemHolder.mTvLeagueName.setText(parcelable.getValue());
            // Other rows restore the defaults saved in the holder, so a holder reused after
            // showing the first row loses that styling.
            itemHolder.mTvLeagueName.setLineSpacing(itemHolder.mDefaultSpacingAdd, itemHolder.mDefaultSpacingMult);
            itemHolder.mTvLeagueName.setTextScaleX(itemHolder.mDefaultScaleX);
        }
    }

    static class LeagueIndemnityViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLeagueName;
        float mDefaultSpacingAdd;
        float mDefaultSpacingMult;
        float mDefaultScaleX;

        /**
         * The spacing and scale defaults are read from the inflated layout before any binding
         * changes them.
         */
        public LeagueIndemnityViewHolder(View itemView) {
            super(itemView);
            mTvLeagueName = (TextView) itemView.findViewById(R.id.tv_league_indemnify);
            mDefaultSpacingAdd = mTvLeagueName.getLineSpacingExtra();
            mDefaultSpacingMult = mTvLeagueName.getLineSpacingMultiplier();
            mDefaultScaleX = mTvLeagueName.getTextScaleX();
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Integer, KeyValueParcelable> getMap() {
        return mMap;
    }
}
