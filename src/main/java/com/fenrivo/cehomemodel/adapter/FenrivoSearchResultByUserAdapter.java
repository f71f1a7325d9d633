/*
 * Binds search results into rows of the bbs_item_more_users layout, one row per user entry. The
 * layout id, the holder factory and the binding step are the base adapter's hooks. dataRead casts
 * the holder back to SearchMoreUserHolder and reads the entity at the same position from mList, so
 * both must come from this adapter. Each bind loads the avatar with Glide, writes the name, shows
 * or hides the label, and always hides the coins and publish-count views.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class FenrivoSearchResultByUserAdapter extends FenrivoRecycleViewBaseAdapter<FenrivoSearchResultEntity> {
    public FenrivoSearchResultByUserAdapter(Context context, List<FenrivoSearchResultEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_more_users;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new SearchMoreUserHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchMoreUserHolder userHolder = (SearchMoreUserHolder) holder;
        FenrivoSearchResultEntity itemData = mList.get(position);
        // The same default avatar covers both loading and a failed load. The request asks for a
        // CircleCrop plus a GlideCircleRingTransform built with width 1f and colour c_14000000.
        Glide.with(mContext)
                .load(itemData.getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_rank_default_avater_small)
                        .error(R.mipmap.bbs_icon_rank_default_avater_small)
                        .transform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(mContext, 1f,ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(userHolder.bbsUserAvatar);
        userHolder.userNickNameView.setText(itemData.getName());
        // Both branches set visibility because rows are recycled: a row that hid its label for one
        // user must show it again for the next. An empty or null label hides the view.
        if(TextUtils.isEmpty(itemData.getLable())){
            userHolder.bbsUserLevel.setVisibility(View.GONE);
        }else {
            userHolder.bbsUserLevel.setVisibility(View.VISIBLE);
            userHolder.bbsUserLevel.setText(itemData.getLable());
        }
        // Set to GONE on every bind, so these parts of the reused layout never show in user search
        // results.
        userHolder.fenrivoCoinsView.setVisibility(View.GONE);
        userHolder.fenrivoPublishNum.setVisibility(View.GONE);
    }

    /**
     * Caches the views of one row so each bind skips findViewById. Every id must exist in
     * bbs_item_more_users, or the matching field is null when dataRead uses it.
     */
    private static class SearchMoreUserHolder extends RecyclerView.ViewHolder {
        private ImageView bbsUserAvatar;
        private TextView userNickNameView;
        private TextView bbsUserLevel;
        private LinearLayout bbsUserHonor;
        private TextView fenrivoCoinsView;
        private TextView fenrivoPublishNum;
        public SearchMoreUserHolder(View itemView) {
            super(itemView);
            bbsUserAvatar = (ImageView) itemView.findViewById(R.id.bbs_user_avatar);
            userNickNameView = (TextView) itemView.findViewById(R.id.user_nick_name_view);
            bbsUserLevel = (TextView) itemView.findViewById(R.id.bbs_user_level);
            bbsUserHonor = (LinearLayout) itemView.findViewById(R.id.bbs_user_honor);
            fenrivoCoinsView = (TextView) itemView.findViewById(R.id.fenrivo_coins_view);
            fenrivoPublishNum = (TextView) itemView.findViewById(R.id.fenrivo_publish_num);
        }
    }
}
