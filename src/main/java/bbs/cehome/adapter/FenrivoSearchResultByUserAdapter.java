/*
 * Binds user search results into a RecyclerView list, each row showing a round avatar and a
 * username. getViewResource and getRecycleViewHolder supply the row layout and
 * SearchMoreUserHolder. dataRead fills a row from the SimplifiedUserEntity at that position in
 * mList and hides the level, coins and post-count views that the shared layout also contains.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedUserEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

/**
 * 搜索用户结果
 */
public class FenrivoSearchResultByUserAdapter extends FenrivoRecycleViewBaseAdapter<SimplifiedUserEntity> {

    public FenrivoSearchResultByUserAdapter(Context context, List<SimplifiedUserEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_more_users;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new SearchMoreUserHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchMoreUserHolder viewHolder = (SearchMoreUserHolder) holder;
        SimplifiedUserEntity userEntity = mList.get(position);

        // The request starts from the avatar URL; the options added next decide what shows while
        // it loads or if it fails.
        RequestBuilder<Drawable> options = Glide.with(mContext).load(userEntity.getAvatar());
        // The same default avatar is used as placeholder and as error image, so an empty or
        // failing URL still leaves a filled avatar slot.
        RequestOptions options1 = RequestOptions.placeholderOf(R.mipmap.icon_avatar_default).error(R.mipmap.icon_avatar_default);

        // Options are applied in order: first the placeholder and error images, then CircleCrop
        // followed by GlideCircleRingTransform, built with 1.0F and the c_14000000 color.
        options.apply(options1).apply(RequestOptions
                .bitmapTransform(new CircleCrop())
                .transform(new GlideCircleRingTransform(1.0F,
                        ContextCompat.getColor(mContext, R.color.c_14000000)))).into(viewHolder.bbsUserAvatar);
        // The username is the only text this adapter writes into the row.
        viewHolder.userNickNameView.setText(userEntity.getUsername());

        //隐藏身份 等级 威望
        viewHolder.bbsUserLevel.setVisibility(View.GONE);
        // These views are set to GONE on every bind, so each row hides them whatever visibility
        // the layout or a recycled holder had.
        viewHolder.fenrivoCoinsView.setVisibility(View.GONE);
        viewHolder.fenrivoPublishNum.setVisibility(View.GONE);
    }

    /**
     * Looks up the row's views once when the holder is created; dataRead then only sets their
     * content.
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
