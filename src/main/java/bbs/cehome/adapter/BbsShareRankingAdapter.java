/*
 * Feeds a RecyclerView that shows a shareable ranking page, built from a flat list of typed
 * wrapper items. Each RankRecyclerItemEntity carries a type tag and a payload. getItemViewType
 * returns that tag, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the payload to what that type needs. The head row takes a BbsMyRankEntity for the current user,
 * the top-three row takes a list of BbsRankEntity, and each normal row takes one BbsRankEntity.
 * The constructor stores the caller's list as given, so whoever changes that list must notify the
 * adapter.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.widget.views.GradientTextView;

import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BbsShareRankingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Chooses the suffix that getPageName appends. Only 0, 1 and 2 add a suffix; any other value,
     * including this default of -1, leaves just the base name.
     */
    private int nPageTag = -1;

    /**
     * May be null, in which case getItemCount reports zero. Each entry's payload must match its
     * type tag, because binding casts the payload without checking.
     */
    private List<RankRecyclerItemEntity> mList;

    public static final int HEAD_ITEM_TAG = 0x00;
    public static final int TOP3_ITEM_TAG = 0x01;
    public static final int NOR_ITEM_TAG = 0x02;
    /**
     * QR rows get their own layout and holder, but onBindViewHolder has no branch for them, so the
     * QR layout keeps its inflated content.
     */
    public static final int QR_ITEM_TAG = 0x06;

    private BbsGeneralCallback mCallback;

    public BbsShareRankingAdapter(Context context, List<RankRecyclerItemEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Pairs a view-type tag with an untyped payload. The no-argument constructor leaves the tag at
     * 0, which equals HEAD_ITEM_TAG, and leaves the payload null.
     */
    public static class RankRecyclerItemEntity {
        int nType;
        Object obj;

        public int getType() {
            return nType;
        }

        public Object getObj() {
            return obj;
        }

        public RankRecyclerItemEntity(int nType, Object obj) {
            this.nType = nType;
            this.obj = obj;
        }

        public RankRecyclerItemEntity() {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The wrapper's tag is returned unchanged, so the tag constants also serve as RecyclerView
        // view types.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // here we create the view that corresponds to the different types
        if (viewType == HEAD_ITEM_TAG) {
            return new RankHeadItemHolder(LayoutInflater.from(mContext).inflate(R.layout.include_ranking_share_header_layout, parent, false));
        } else if (viewType == TOP3_ITEM_TAG) {
            return new Top3ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.include_ranking_share_top3_layout, parent, false));
        } else if (viewType == NOR_ITEM_TAG) {
            return new RankItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.include_ranking_share_item, parent, false));
        } else if (viewType == QR_ITEM_TAG) {
            return new RankQRItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.include_ranking_share_qr, parent, false));
        }
        // Any other tag falls back to a head holder over the normal item layout. onBindViewHolder
        // matches none of its branches for such a type, so the row stays unbound.
        return new RankHeadItemHolder(LayoutInflater.from(mContext).inflate(R.layout.include_ranking_share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // here we bind the data
        int viewType = getItemViewType(position);
        // The casts below depend on onCreateViewHolder having built the holder class for the same
        // type.
        if (viewType == HEAD_ITEM_TAG) {
            onHeadItem((RankHeadItemHolder) holder, position);
        } else if (viewType == TOP3_ITEM_TAG) {
            onTop3Item((Top3ItemHolder) holder, position);
        } else if (viewType == NOR_ITEM_TAG) {
            onNormalItem((RankItemViewHolder) holder, position);
        }
    }

    /**
     * Fills the current user's header row. A score of exactly "0" means the user has no ranking:
     * the rank and weight views are hidden and the empty placeholder is shown instead. Any other
     * score fills in the rank, the weight and the change since the previous day.
     */
    private void onHeadItem(RankHeadItemHolder holder, int position) {
        BbsMyRankEntity bbsRankEntity = ((BbsMyRankEntity) mList.get(position).getObj());

        // Clears any listener a recycled view may still carry, so the nickname does nothing when
        // tapped in this row.
        holder.tvCurrentUserNick.setOnClickListener(null);
        holder.ivAvatarCover.setVisibility(View.VISIBLE);
        holder.sdAvatar.setImageURI(bbsRankEntity.getAvatar());
        holder.tvCurrentUserNick.setText(bbsRankEntity.getUsername());
        holder.tvRankUpToDate.setVisibility(View.VISIBLE);
        if (TextUtils.equals(bbsRankEntity.getScore(), "0")) {
            holder.tvMyLocRank.setVisibility(View.GONE);
            holder.tvMyWeight.setVisibility(View.GONE);
            holder.tvMyLocRankEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.tvMyLocRank.setVisibility(View.VISIBLE);
            holder.tvMyWeight.setVisibility(View.VISIBLE);
            holder.tvMyLocRankEmpty.setVisibility(View.GONE);

            // An empty province, or the literal string "null", becomes an empty string. In that
            // case the line starts with the two separator spaces and then the rank wording built
            // from getRank.
            holder.tvMyLocRank.setText(String.format("%1$s  第%2$s名", TextUtils.isEmpty(bbsRankEntity.getProvince()) || TextUtils.equals("null", bbsRankEntity.getProvince()) ? "" : bbsRankEntity.getProvince(), bbsRankEntity.getRank()));
            holder.tvMyWeight.setText(String.format(mContext.getString(R.string.rank_weight_str), bbsRankEntity.getScore()));
            String upDownStr = "";
            // Defaults to the up icon. The icon is applied only inside the non-zero branch below.
            int nResGuideTag = R.mipmap.bbs_icon_rank_up;
            // A change count of "0" skips this block. tvRankUpToDate then keeps whatever text and
            // icon the layout or an earlier bind gave it.
            if (!TextUtils.equals(bbsRankEntity.getUpDownRank(), "0")) {
                if (TextUtils.equals(bbsRankEntity.getUpDown(), "up")) {
                    nResGuideTag = R.mipmap.bbs_icon_rank_up;
                    // For example, "up" with a change of "3" fills the rise sentence with 3.
                    upDownStr = "比前一天上升%1$s名";
                } else if (TextUtils.equals(bbsRankEntity.getUpDown(), "equal")) {
                    // "equal" shows the peer icon with empty text, because upDownStr stays empty.
                    // Any value other than the three handled here keeps the up icon and empty
                    // text.
                    nResGuideTag = R.mipmap.bbs_icon_rank_peer;
                } else if (TextUtils.equals(bbsRankEntity.getUpDown(), "down")) {
                    nResGuideTag = R.mipmap.bbs_icon_rank_down;
                    upDownStr = "比前一天下降%1$s名";
                }
                Drawable drawable = mContext.getResources().getDrawable(nResGuideTag);
                holder.tvRankUpToDate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.tvRankUpToDate.setText(TextUtils.isEmpty(upDownStr) ? "" : String.format(upDownStr, bbsRankEntity.getUpDownRank()));
            }

        }
    }

    /**
     * Expects at least three entries, ordered first to third; a shorter list throws
     * IndexOutOfBoundsException. Index 0 fills the fields ending in 1, and so on.
     */
    private void onTop3Item(Top3ItemHolder holder, int position) {
        List<BbsRankEntity> showList = (List<BbsRankEntity>) mList.get(position).getObj();
        holder.sdAvatar1.setImageURI(showList.get(0).getAvatar());
        holder.tvUserNick1.setText(showList.get(0).getUsername());
        // rank_post_str and rank_weight_str are format resources, filled here with the thread
        // count and the score.
        holder.tvPostCount1.setText(mContext.getString(R.string.rank_post_str, showList.get(0).getThread()));
        holder.tvWeight1.setText(mContext.getString(R.string.rank_weight_str, showList.get(0).getScore()));

        holder.sdAvatar2.setImageURI(showList.get(1).getAvatar());
        holder.tvUserNick2.setText(showList.get(1).getUsername());
        holder.tvPostCount2.setText(mContext.getString(R.string.rank_post_str, showList.get(1).getThread()));
        holder.tvWeight2.setText(mContext.getString(R.string.rank_weight_str, showList.get(1).getScore()));

        holder.sdAvatar3.setImageURI(showList.get(2).getAvatar());
        holder.tvUserNick3.setText(showList.get(2).getUsername());
        holder.tvPostCount3.setText(mContext.getString(R.string.rank_post_str, showList.get(2).getThread()));
        holder.tvWeight3.setText(mContext.getString(R.string.rank_weight_str, showList.get(2).getScore()));
    }

    /**
     * The rank index shows the rank string as given. The status icon follows getUpDown: "up" and
     * "down" get their own icons, and any other value, including null, gets the peer icon.
     */
    private void onNormalItem(RankItemViewHolder holder, int position) {
        BbsRankEntity bbsRankEntity = (BbsRankEntity) mList.get(position).getObj();

        holder.sdAvatar.setImageURI(bbsRankEntity.getAvatar());
        holder.tvRankIndex.setText(bbsRankEntity.getRank());
        holder.tvUserNick.setText(bbsRankEntity.getUsername());
        holder.tvStatics.setText(mContext.getString(R.string.rank_weight_str, bbsRankEntity.getScore()));
        holder.tvPostCount.setText(mContext.getString(R.string.rank_post_str, bbsRankEntity.getThread()));

        int nResRankTag = R.mipmap.bbs_icon_rank_up;
        if (TextUtils.equals("up", bbsRankEntity.getUpDown())) {
            nResRankTag = R.mipmap.bbs_icon_rank_up;
        } else if (TextUtils.equals("down", bbsRankEntity.getUpDown())) {
            nResRankTag = R.mipmap.bbs_icon_rank_down;
        } else {
            nResRankTag = R.mipmap.bbs_icon_rank_peer;
        }
        holder.ivUserRankStatus.setImageResource(nResRankTag);


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 自定义页面名
     */
    protected String getPageName() {
        // Appends one of three fixed suffixes for tags 0, 1 and 2. For any other tag the base name
        // alone is returned.
        String strBasePage = "排行榜";
        if (nPageTag == 0) {
            strBasePage = strBasePage + "月榜";
        } else if (nPageTag == 1) {
            strBasePage = strBasePage + "年榜";
        } else if (nPageTag == 2) {
            strBasePage = strBasePage + "总榜";
        }
        return strBasePage;
    }

    /**
     * Looks up the normal-row child views once per inflated view, so binding does not search the
     * view tree again.
     */
    private static class RankItemViewHolder extends RecyclerView.ViewHolder { //这就是列表
        TextView tvRankIndex, tvUserNick, tvStatics, tvPostCount;
        SimpleDraweeView sdAvatar;
        ImageView ivUserRankStatus;

        public RankItemViewHolder(View viewContainer) {
            super(viewContainer);
            tvRankIndex = viewContainer.findViewById(R.id.tvRankIndex);
            tvUserNick = viewContainer.findViewById(R.id.tvUserNick);
            tvStatics = viewContainer.findViewById(R.id.tvStatics);
            tvPostCount = viewContainer.findViewById(R.id.tvPostCount);
            sdAvatar = viewContainer.findViewById(R.id.sdAvatar);

            ivUserRankStatus = viewContainer.findViewById(R.id.ivUserRankStatus);
        }
    }

    private static class RankHeadItemHolder extends RecyclerView.ViewHolder { //这就是头像部分
        TextView tvCurrentRankTip, tvCurrentUserNick, tvRankTip, tvMyWeight, tvMyLocRank, tvMyLocRankEmpty, tvRankUpToDate;
        SimpleDraweeView sdAvatar;
        ImageView ivAvatarCover;


        public RankHeadItemHolder(View viewContainer) {
            super(viewContainer);
            sdAvatar = viewContainer.findViewById(R.id.sdAvatar);
            ivAvatarCover = viewContainer.findViewById(R.id.ivAvatarCover);
            tvRankUpToDate = viewContainer.findViewById(R.id.tvRankUpToDate);
            tvMyLocRank = viewContainer.findViewById(R.id.tvMyLocRank);
            tvMyWeight = viewContainer.findViewById(R.id.tvMyWeight);
            tvMyLocRankEmpty = viewContainer.findViewById(R.id.tvMyLocRankEmpty);
            tvRankTip = viewContainer.findViewById(R.id.tvRankTip);
            tvCurrentRankTip = viewContainer.findViewById(R.id.tvCurrentRankTip);
            tvCurrentUserNick = viewContainer.findViewById(R.id.tvCurrentUserNick);


        }
    }

    private static class RankQRItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdQR;
        TextView tvTip;

        public RankQRItemViewHolder(View viewContainer) {
            super(viewContainer);
            sdQR = viewContainer.findViewById(R.id.sdQR);
            tvTip = viewContainer.findViewById(R.id.tvTip);


        }
    }

    /**
     * Fields ending in 1, 2 and 3 correspond to showList indexes 0, 1 and 2 in onTop3Item.
     */
    private static class Top3ItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdAvatar1, sdAvatar2, sdAvatar3;
        RelativeLayout rlTop1, rlTop2, rlTop3;
        GradientTextView tvUserNick1, tvUserNick2, tvUserNick3;
        TextView tvPostCount1, tvPostCount2, tvPostCount3;
        TextView tvWeight1, tvWeight2, tvWeight3;


        public Top3ItemHolder(View viewContainer) {
            super(viewContainer);
            rlTop1 = viewContainer.findViewById(R.id.rlTop1);
            rlTop2 = viewContainer.findViewById(R.id.rlTop2);
            rlTop3 = viewContainer.findViewById(R.id.rlTop3);

            sdAvatar1 = viewContainer.findViewById(R.id.sdAvatar1);
            sdAvatar2 = viewContainer.findViewById(R.id.sdAvatar2);
            sdAvatar3 = viewContainer.findViewById(R.id.sdAvatar3);
            tvUserNick1 = viewContainer.findViewById(R.id.tvUserNick1);
            tvUserNick2 = viewContainer.findViewById(R.id.tvUserNick2);
            tvUserNick3 = viewContainer.findViewById(R.id.tvUserNick3);
            tvPostCount1 = viewContainer.findViewById(R.id.tvPostCount1);
            tvPostCount2 = viewContainer.findViewById(R.id.tvPostCount2);
            tvPostCount3 = viewContainer.findViewById(R.id.tvPostCount3);

            tvWeight1 = viewContainer.findViewById(R.id.tvWeight1);
            tvWeight2 = viewContainer.findViewById(R.id.tvWeight2);
            tvWeight3 = viewContainer.findViewById(R.id.tvWeight3);


        }
    }


}
