/*
 * Binds leaderboard entries to rows of R.layout.bbs_item_rank without a base adapter. It
 * highlights the row of the user given through setUserId, shows a follow icon taken from the
 * entity's follow flag, and shows a trend icon. Follow taps go to the BbsGeneralCallback and row
 * taps go to the rank-item listener; both callbacks are optional. The page tag set by setPageTag
 * changes the trend icon and the name that getPageName builds.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BbsUserRankingAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<BbsRankEntity> mList;
    /**
     * Values 0, 1 and 2 select the monthly, yearly and overall board as getPageName reads them.
     * The default of -1 matches none of them.
     */
    private int nPageTag = -1;
    private BbsNewRankingAdapter.OnRankItemClickListener listener;
    private BbsGeneralCallback mCallback;
    private String userId;

    public BbsUserRankingAdapter(Context context, List<BbsRankEntity> items) {
        this.mContext = context;
        this.mList = items;
    }

    public void setFollowListener(BbsGeneralCallback listener) {
        mCallback = listener;
    }

    public void setRankItemClickListener(BbsNewRankingAdapter.OnRankItemClickListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankItemViewHolder rtn = new RankItemViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.bbs_item_rank, parent, false));

        return rtn;    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int nIndex) {
        RankItemViewHolder rankItemHolder = (RankItemViewHolder) holder;
        BbsRankEntity item = mList.get(nIndex);
        rankItemHolder.sdAvatar.setImageURI(item.getAvatar());
        rankItemHolder.tvRankIndex.setText(item.getRank());
        rankItemHolder.tvUserNick.setText(item.getUsername());
        rankItemHolder.tvStatics.setText(mContext.getString(R.string.rank_summary_str, item.getThread(),item.getScore()));
        // A row is highlighted when either its uid or its euid equals userId. Every other row is
        // set back to white explicitly, because rows are recycled.
        if (TextUtils.equals(item.getUid(),userId) ||TextUtils.equals(item.getEuid(),userId)){
            rankItemHolder.rlRankItemRoot.setBackgroundColor(Color.parseColor("#0F3B6AFB"));
        }else {
            rankItemHolder.rlRankItemRoot.setBackgroundColor(mContext.getResources().getColor(R.color.c_white));
        }
        rankItemHolder.ivAddToWatch.setImageResource( (TextUtils.equals("Y",item.getFollow())? R.mipmap.bbs_icon_rank_watched : R.mipmap.bbs_icon_rank_unwatched) );
        // The callback receives code 0, the position captured at bind time and the entity at that
        // position, read again from mList when the click happens.
        rankItemHolder.ivAddToWatch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mCallback != null) {
                    mCallback.onGeneralCallback(0,nIndex,mList.get(nIndex));
                }
            }
        });

        // The follow button is hidden on the logged-in user's own row. The uid and the euid are
        // compared separately, and either one matching is enough.
        if (BbsGlobal.getInst().isLogin() && (TextUtils.equals(BbsGlobal.getInst().getUserEntity().getUid(), item.getUid()) || TextUtils.equals(BbsGlobal.getInst().getUserEntity().getEuid(), item.getEuid())) ){
            rankItemHolder.ivAddToWatch.setVisibility(View.GONE);
        }else {
            rankItemHolder.ivAddToWatch.setVisibility(View.VISIBLE);
        }

        // "up" and "down" choose their arrows. Any other value, null included, falls back to the
        // peer icon.
        int resId = TextUtils.equals("up", item.getUpDown()) ? R.mipmap.bbs_icon_rank_up:TextUtils.equals("down", item.getUpDown()) ? R.mipmap.bbs_icon_rank_down:R.mipmap.bbs_icon_rank_peer;

        // On the overall board (tag 2) the peer icon is always shown, whatever the entity says.
        if (nPageTag == 2) {
            resId = R.mipmap.bbs_icon_rank_peer;
        }
        rankItemHolder.ivUserRankStatus.setImageResource(resId);

        rankItemHolder.rlRankItemRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    // The row click is reported with the fixed arguments 2 and 0 plus the entity.
                    listener.onRankItemClicked(2,0,mList.get(nIndex));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for.
        return mList == null ? 0 : mList.size();
    }

    public void setPageTag(int index) {
        nPageTag = index;
    }

    /**
     * Appends the board suffix to the base name, for example tag 1 gives "排行榜年榜". The default tag
     * -1 leaves just "排行榜".
     */
    protected String getPageName() {
        String pageName = "排行榜";
        if (nPageTag == 0) {
            pageName += "月榜";
        } else if (nPageTag == 1) {
            pageName +="年榜";
        }else if (nPageTag == 2) {
            pageName += "总榜";
        }
        return pageName;
    }

    private static class RankItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRankItemRoot;
        TextView tvRankIndex;
        TextView tvUserNick;
        TextView tvStatics;
        ImageView ivAddToWatch;
        SimpleDraweeView sdAvatar;
        ImageView ivUserRankStatus;
        public RankItemViewHolder(View itemView) {
            super(itemView);
            rlRankItemRoot = (RelativeLayout) itemView.findViewById(R.id.rlRankItemRoot);
            tvRankIndex = (TextView) itemView.findViewById(R.id.tvRankIndex);
            tvUserNick = (TextView) itemView.findViewById(R.id.tvUserNick);
            tvStatics = (TextView) itemView.findViewById(R.id.tvStatics);
            ivAddToWatch = (ImageView) itemView.findViewById(R.id.ivAddToWatch);
            sdAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar);
            ivUserRankStatus = (ImageView) itemView.findViewById(R.id.ivUserRankStatus);
        }
    }

}
