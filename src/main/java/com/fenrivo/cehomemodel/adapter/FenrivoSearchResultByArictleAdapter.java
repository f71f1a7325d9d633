/*
 * Binds search results to article rows, using a single row layout and holder. Each row shows the
 * title and publish time. The image, label and share count are hidden when their values are empty,
 * and the share count is also hidden when it is "0".
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;

import java.util.List;

public class FenrivoSearchResultByArictleAdapter extends FenrivoRecycleViewBaseAdapter<FenrivoSearchResultEntity> {

    public FenrivoSearchResultByArictleAdapter(Context context, List<FenrivoSearchResultEntity> infos) {
        super(context, infos);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_aritcle_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new SearchAritcleViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {

        SearchAritcleViewHolder articleViewHolder = (SearchAritcleViewHolder) holder;
        FenrivoSearchResultEntity item = mList.get(position);
        // Without an image url the image view is hidden and no load is started. Otherwise the
        // placeholder shows while the image loads.
        if (TextUtils.isEmpty(item.getImage1())) {
            articleViewHolder.mAritcleImage.setVisibility(View.GONE);
        } else {
            articleViewHolder.mAritcleImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImage1()).apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_placeholder_image)).into(articleViewHolder.mAritcleImage);
        }
        articleViewHolder.mArictleTitle.setText(item.getName());

        // Visibility is set in both branches because holders are recycled. Leaving out a branch
        // would let a previous result's label or image show on this row.
        if (TextUtils.isEmpty(item.getLable())) {
            articleViewHolder.mLable.setVisibility(View.GONE);
        } else {
            articleViewHolder.mLable.setVisibility(View.VISIBLE);
            articleViewHolder.mLable.setText(item.getLable());
        }

        // Empty and "0" both hide the share count. Any other value, for example "15", is put into
        // the info_aritcle_share_num string as is.
        if (TextUtils.isEmpty(item.getShares())) {
            articleViewHolder.mShareCount.setVisibility(View.GONE);
        } else if ("0".equals(item.getShares())) {
            articleViewHolder.mShareCount.setVisibility(View.GONE);
        } else {
            articleViewHolder.mShareCount.setVisibility(View.VISIBLE);
            articleViewHolder.mShareCount.setText(mContext.getString(R.string.info_aritcle_share_num, item.getShares()));
        }

        // The publish time is always shown, using the entity's preformatted date string.
        articleViewHolder.mPublishTime.setText(item.getDatelineStr());

    }

    /**
     * Looks up the row's five views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    private static class SearchAritcleViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAritcleImage;
        private TextView mArictleTitle;
        private TextView mLable;
        private TextView mShareCount;
        private TextView mPublishTime;

        public SearchAritcleViewHolder(View itemView) {
            super(itemView);
            mAritcleImage = (ImageView) itemView.findViewById(R.id.info_aritcle_image);
            mArictleTitle = (TextView) itemView.findViewById(R.id.info_aritcle_title);
            mLable = (TextView) itemView.findViewById(R.id.info_aritcle_lable);
            mShareCount = (TextView) itemView.findViewById(R.id.info_aritcle_share_count);
            mPublishTime = (TextView) itemView.findViewById(R.id.info_aritcle_publish_time);
        }
    }
}
