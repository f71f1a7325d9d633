/*
 * Renders a list of InfoAritcleEntity rows in a RecyclerView through
 * FenrivoRecycleViewBaseAdapter. The base adapter receives the item layout, a holder factory and
 * dataRead, which fills each row. The title and publish time are set on every bind. The image, the
 * original label and the share count are each shown or hidden based on the entity's string fields.
 * Every visibility is set on both branches because holders are recycled, and a view left untouched
 * would keep the state of the entity it last showed.
 */
package com.quavelia.cehomeinformation.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.InfoAritcleEntity;
import com.quavelia.cehomeinformation.R;

import java.util.List;

public class InfoAritcleListAdapter extends FenrivoRecycleViewBaseAdapter<InfoAritcleEntity> {
    public InfoAritcleListAdapter(Context context, List<InfoAritcleEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_aritcle_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new AritcleViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHodler, int position) {
        AritcleViewHolder aritcleViewHolder= (AritcleViewHolder) viewHodler;
        InfoAritcleEntity infoAritcleEntity = mList.get(position);
        // A null or empty image string hides the image. Otherwise Glide loads the image and shows
        // the placeholder until it arrives.
        if (TextUtils.isEmpty(infoAritcleEntity.getMImage())){
           aritcleViewHolder.mAritcleImage.setVisibility(View.GONE);
        }else {
            aritcleViewHolder.mAritcleImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(infoAritcleEntity.getMImage()).apply(RequestOptions
                    .placeholderOf(R.mipmap.bbs_icon_placeholder_image)).into(aritcleViewHolder.mAritcleImage);
        }
        aritcleViewHolder.mArictleTitle.setText(infoAritcleEntity.getMTitle());
        // The label appears only when isOriginal is exactly "1", which shows the info_original
        // text. Null, empty, "0" or any other value hides it.
        if (TextUtils.isEmpty(infoAritcleEntity.getMIsOriginal())){
            aritcleViewHolder.mLable.setVisibility(View.GONE);
        }else {
            if ("1".equals(infoAritcleEntity.getMIsOriginal())){
                aritcleViewHolder.mLable.setVisibility(View.VISIBLE);
                aritcleViewHolder.mLable.setText(mContext.getResources().getString(R.string.info_original));

            }else {
                aritcleViewHolder.mLable.setVisibility(View.GONE);
            }
        }
        // The share count is hidden for null, empty or exactly "0". Any other string, such as
        // "12", is shown through the info_aritcle_share_num format. A string like "00" is not
        // equal to "0", so it would be shown.
        if (TextUtils.isEmpty(infoAritcleEntity.getMShareCount())){
            aritcleViewHolder.mShareCount.setVisibility(View.GONE);
        }else {
            if ("0".equals(infoAritcleEntity.getMShareCount())){
                aritcleViewHolder.mShareCount.setVisibility(View.GONE);
            }else {
                aritcleViewHolder.mShareCount.setVisibility(View.VISIBLE);
                aritcleViewHolder.mShareCount.setText(mContext.getString(R.string.info_aritcle_share_num,infoAritcleEntity.getMShareCount()));
            }
        }
        aritcleViewHolder.mPublishTime.setText(infoAritcleEntity.getMPublishTime());
    }

    /**
     * Looks up the five child views once per inflated row, so dataRead avoids calling findViewById
     * on every bind.
     */
    private static class AritcleViewHolder extends RecyclerView.ViewHolder {
        private TextView mArictleTitle, mLable, mPublishTime, mShareCount;
        private ImageView mAritcleImage;
        public AritcleViewHolder(View itemView) {
            super(itemView);
            mAritcleImage = (ImageView) itemView.findViewById(R.id.info_aritcle_image);
            mArictleTitle = (TextView) itemView.findViewById(R.id.info_aritcle_title);
            mLable = (TextView) itemView.findViewById(R.id.info_aritcle_lable);
            mShareCount = (TextView) itemView.findViewById(R.id.info_aritcle_share_count);
            mPublishTime = (TextView) itemView.findViewById(R.id.info_aritcle_publish_time);
        }
    }
}
