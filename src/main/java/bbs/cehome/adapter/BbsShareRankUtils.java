/*
 * Fills already-inflated rank share views from rank entities: a header with the current user's
 * rank, a block for the top three users, a row for each other user, and a QR tip line. Each
 * on...Item method wraps the given view in a new holder that looks up its child views, then writes
 * text and visibility. No state is kept between calls, so the caller invokes a method once for
 * each view it wants filled. Every avatar goes through setAvatar, which loads a circle-cropped
 * image with Glide and uses a default icon as both the placeholder and the error image.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.widget.views.GradientTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;

import java.util.List;

public class BbsShareRankUtils {


    public static void onHeadItem(final Context context, BbsMyRankEntity bbsMyRankEntity, View headView) {

        RankHeadItemHolder rankHeadItemHolder = new RankHeadItemHolder(headView);

        setAvatar(context, rankHeadItemHolder.sdAvatar, bbsMyRankEntity.getAvatar());
        rankHeadItemHolder.tvCurrentUserNick.setText(bbsMyRankEntity.getUsername());
        // The up-to-date label is always made visible, and its text comes from the layout.
        rankHeadItemHolder.tvRankUpToDate.setVisibility(View.VISIBLE);


        // Only a score equal to the string "0" counts as unranked: both rank lines are hidden and
        // the empty-rank text is shown. Any other value, including null or "", takes the ranked
        // branch.
        if (TextUtils.equals(bbsMyRankEntity.getScore(), "0")) {
            rankHeadItemHolder.tvMyLocRank.setVisibility(View.GONE);
            rankHeadItemHolder.tvMyWeight.setVisibility(View.GONE);
            rankHeadItemHolder.tvMyLocRankEmpty.setVisibility(View.VISIBLE);
        } else {
            rankHeadItemHolder.tvMyLocRank.setVisibility(View.VISIBLE);
            rankHeadItemHolder.tvMyWeight.setVisibility(View.VISIBLE);
            rankHeadItemHolder.tvMyLocRankEmpty.setVisibility(View.GONE);
            // An empty province, or the literal string "null", falls back to "全国". For example,
            // province "X" with rank "12" gives "X  第12名", with two spaces before the rank.
            rankHeadItemHolder.tvMyLocRank.setText(String.format("%1$s  第%2$s名", (TextUtils.isEmpty(bbsMyRankEntity.getProvince()) || TextUtils.equals("null", bbsMyRankEntity.getProvince())) ? "全国" : bbsMyRankEntity.getProvince(), bbsMyRankEntity.getRank()));
            // rank_weight_str is used here as a format pattern through String.format, while the
            // other methods pass the score to getString as a format argument; both put the score
            // into the same string resource.
            rankHeadItemHolder.tvMyWeight.setText(String.format(context.getString(R.string.rank_weight_str), bbsMyRankEntity.getScore()));
        }
        // The share title and subtitle are set in both branches.
        rankHeadItemHolder.tvShareTitle.setText(bbsMyRankEntity.getShareTitle());
        rankHeadItemHolder.tvSubTitle.setText(bbsMyRankEntity.getShareSubTitle());
    }

    public static void onTop3Item(final Context context, List<BbsRankEntity> bbsRankEntityList, View top3View) {

        // The list must hold at least three entries. Entries 0, 1 and 2 fill slots 1, 2 and 3 in
        // that order, any further entries are ignored, and a shorter list throws
        // IndexOutOfBoundsException on get.
        Top3ItemHolder top3ItemHolder = new Top3ItemHolder(top3View);

        setAvatar(context, top3ItemHolder.sdAvatar1, bbsRankEntityList.get(0).getAvatar());
        top3ItemHolder.tvUserNick1.setText(bbsRankEntityList.get(0).getUsername());
        top3ItemHolder.tvPostCount1.setText(context.getString(R.string.rank_post_str, bbsRankEntityList.get(0).getThread()));
        top3ItemHolder.tvWeight1.setText(context.getString(R.string.rank_weight_str, bbsRankEntityList.get(0).getScore()));

        setAvatar(context, top3ItemHolder.sdAvatar2, bbsRankEntityList.get(1).getAvatar());
        top3ItemHolder.tvUserNick2.setText(bbsRankEntityList.get(1).getUsername());
        top3ItemHolder.tvPostCount2.setText(context.getString(R.string.rank_post_str, bbsRankEntityList.get(1).getThread()));
        top3ItemHolder.tvWeight2.setText(context.getString(R.string.rank_weight_str, bbsRankEntityList.get(1).getScore()));

        setAvatar(context, top3ItemHolder.sdAvatar3, bbsRankEntityList.get(2).getAvatar());
        top3ItemHolder.tvUserNick3.setText(bbsRankEntityList.get(2).getUsername());
        top3ItemHolder.tvPostCount3.setText(context.getString(R.string.rank_post_str, bbsRankEntityList.get(2).getThread()));
        top3ItemHolder.tvWeight3.setText(context.getString(R.string.rank_weight_str, bbsRankEntityList.get(2).getScore()));
    }

    public static void onNormalItem(final Context context, BbsRankEntity bbsRankEntity, View rankItemView) {

        RankItemViewHolder rankItemViewHolder = new RankItemViewHolder(rankItemView);

        setAvatar(context, rankItemViewHolder.sdAvatar, bbsRankEntity.getAvatar());

        rankItemViewHolder.tvRankIndex.setText(bbsRankEntity.getRank());
        rankItemViewHolder.tvUserNick.setText(bbsRankEntity.getUsername());
        rankItemViewHolder.tvStatics.setText(context.getString(R.string.rank_weight_str, bbsRankEntity.getScore()));
        rankItemViewHolder.tvPostCount.setText(context.getString(R.string.rank_post_str, bbsRankEntity.getThread()));

        // INVISIBLE hides the status icon but keeps its layout space.
        rankItemViewHolder.ivUserRankStatus.setVisibility(View.INVISIBLE);

    }

    public static void onQrItem(Context context, String titleName, View qrView) {

        RankQRItemViewHolder rankQRItemViewHolder = new RankQRItemViewHolder(qrView);
        // titleName fills the single %s placeholder in the tip text.
        rankQRItemViewHolder.tvTip.setText(String.format("长按识别，到铁甲App，关注“%s”", titleName));
    }

    public static void setAvatar(Context mContext, ImageView sdRankAvatar1, String avatar) {
        // The request is tied to the given context's lifecycle through Glide.with. A failed load
        // shows the default avatar icon, which also shows while loading, and CircleCrop crops the
        // image to a circle.
        Glide.with(mContext).load(avatar).apply(RequestOptions.errorOf(R.mipmap.icon_avatar_default).placeholder(R.mipmap.icon_avatar_default).transform(new CircleCrop())).into(sdRankAvatar1);
    }

    private static class RankQRItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTip;


        public RankQRItemViewHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tvTip);
        }


    }

    /**
     * Looks up every header child view once, including two tip views that onHeadItem does not
     * write to.
     */
    private static class RankHeadItemHolder extends RecyclerView.ViewHolder {
        TextView tvShareTitle, tvSubTitle, tvMyLocRank, tvMyWeight,
                tvRankUpToDate, tvCurrentUserNick, tvMyLocRankEmpty, tvCurrentRankTip,
                tvRankTip;
        ImageView sdAvatar;


        public RankHeadItemHolder(View itemView) {
            super(itemView);
            tvShareTitle = itemView.findViewById(R.id.tvShareTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            sdAvatar = itemView.findViewById(R.id.sdAvatar);
            tvRankUpToDate = itemView.findViewById(R.id.tvRankUpToDate);
            tvMyLocRank = itemView.findViewById(R.id.tvMyLocRank);
            tvMyWeight = itemView.findViewById(R.id.tvMyWeight);
            tvMyLocRankEmpty = itemView.findViewById(R.id.tvMyLocRankEmpty);
            tvRankTip = itemView.findViewById(R.id.tvRankTip);
            tvCurrentRankTip = itemView.findViewById(R.id.tvCurrentRankTip);
            tvCurrentUserNick = itemView.findViewById(R.id.tvCurrentUserNick);
        }
    }

    /**
     * Holds three parallel slots of avatar, nickname, post count and weight, numbered 1 to 3 to
     * match list indexes 0 to 2.
     */
    private static class Top3ItemHolder extends RecyclerView.ViewHolder {


        ImageView sdAvatar1, sdAvatar2, sdAvatar3;
        TextView tvPostCount1, tvPostCount2, tvPostCount3,
                tvWeight1, tvWeight2, tvWeight3;
        GradientTextView tvUserNick1, tvUserNick2, tvUserNick3;
        RelativeLayout rlTop1, rlTop2, rlTop3;

        public Top3ItemHolder(View itemView) {
            super(itemView);
            rlTop1 = itemView.findViewById(R.id.rlTop1);
            rlTop2 = itemView.findViewById(R.id.rlTop2);
            rlTop3 = itemView.findViewById(R.id.rlTop3);
            sdAvatar1 = itemView.findViewById(R.id.sdAvatar1);
            sdAvatar2 = itemView.findViewById(R.id.sdAvatar2);
            sdAvatar3 = itemView.findViewById(R.id.sdAvatar3);
            tvUserNick1 = itemView.findViewById(R.id.tvUserNick1);
            tvUserNick2 = itemView.findViewById(R.id.tvUserNick2);
            tvUserNick3 = itemView.findViewById(R.id.tvUserNick3);
            tvPostCount1 = itemView.findViewById(R.id.tvPostCount1);
            tvPostCount2 = itemView.findViewById(R.id.tvPostCount2);
            tvPostCount3 = itemView.findViewById(R.id.tvPostCount3);
            tvWeight1 = itemView.findViewById(R.id.tvWeight1);
            tvWeight2 = itemView.findViewById(R.id.tvWeight2);
            tvWeight3 = itemView.findViewById(R.id.tvWeight3);

            // All three nicknames get the same two-color gradient once, when the holder is built,
            // so onTop3Item sets only their text.
            tvUserNick1.setGradient(0xffe85d48, 0xffffac00);
            tvUserNick2.setGradient(0xffe85d48, 0xffffac00);
            tvUserNick3.setGradient(0xffe85d48, 0xffffac00);
        }
    }

    /**
     * Holds one ranked row: rank number, nickname, weight, post count, avatar and a status icon.
     */
    private static class RankItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankIndex, tvUserNick, tvStatics, tvPostCount;
        ImageView sdAvatar, ivUserRankStatus;


        public RankItemViewHolder(View itemView) {
            super(itemView);
            tvRankIndex = itemView.findViewById(R.id.tvRankIndex);
            tvUserNick = itemView.findViewById(R.id.tvUserNick);
            tvStatics = itemView.findViewById(R.id.tvStatics);
            tvPostCount = itemView.findViewById(R.id.tvPostCount);
            sdAvatar = itemView.findViewById(R.id.sdAvatar);
            ivUserRankStatus = itemView.findViewById(R.id.ivUserRankStatus);
        }
    }
}
