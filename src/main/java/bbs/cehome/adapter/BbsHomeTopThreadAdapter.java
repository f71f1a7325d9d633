/*
 * Shows a ranked thread list split into groups by sticky header rows; a header is any entity whose
 * Image1 equals "headitem". Every other entity becomes a thread row, in a picture or no-picture
 * layout depending on whether Image1 is empty. Each thread row is ranked by counting from the
 * start of its group. Ranks whose text ends in 1, 2 or 3 are drawn with an image resource found by
 * name, and all others as plain numbers. A tap sends an analytics event and hands the entity to
 * the listener set through setOnJumpThreadDetailListener.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsHomeTopThreadAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a BbsHomeNewThreadEntity, because view typing, binding and ranking all
     * cast to it.
     */
    private List<BbsBasicThreadEntity> mList;
    private Context mContext;
    /**
     * If this stays null, a tap neither sends the forum event nor opens anything; only the
     * auto-track call runs.
     */
    NewBbsBasicThreadAdapter.OnJumpThreadDetailListener mOnJumpThreadDetailListener;


    public BbsHomeTopThreadAdapter(Context ctx, List<BbsBasicThreadEntity> list) {
        mContext = ctx;
        mList = list;
    }

    public void setOnJumpThreadDetailListener(NewBbsBasicThreadAdapter.OnJumpThreadDetailListener onJumpThreadDetailListener) {
        this.mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means an empty Image1, type 3 a header marker, and type 2 an Image1 holding an
        // image URI. onCreateViewHolder chooses layouts by these same numbers.
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
        if (TextUtils.isEmpty(entity.getImage1())) {
            return 1;
        } else if (entity.getImage1().equals("headitem")) {
            return 3;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new TopItemViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.top_ten_item_layout_nopic, viewGroup, false));
        } else if (i == 3) {
            return new StickyViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_item_top10_thread_sticky_header, viewGroup, false));
        }
        return new TopItemViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.top_ten_item_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int i) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(i);
        if (TextUtils.equals(entity.getImage1(),"headitem")) {
            StickyViewHolder holder = (StickyViewHolder) holderView;
            holder.mTvTitle.setText(entity.getHeader());
            // The divider is hidden only when the header sits at position 0; headers further down
            // show it.
            if (i==0){
                holder.vLine.setVisibility(View.GONE);
            }else{
                holder.vLine.setVisibility(View.VISIBLE);
            }
        } else {
            TopItemViewHolder holder = (TopItemViewHolder) holderView;
            holder.sdAvatar.setImageURI(entity.getAvatar());
            holder.tvWatchCount.setText(entity.getViews() + "浏览");
            holder.tvUserNick.setText(entity.getUserName());
            holder.tvTitle.setText(entity.getTitle());

            // Example: for entries [header A, thread, thread, thread, thread], position 2 gives
            // "top2". That ends in 2, so the image resource named top2 is shown. Position 4 gives
            // "top4", which is shown as the text "4".
            String rank = getImageRank(i);
            if (rank.endsWith("1") || rank.endsWith("2") || rank.endsWith("3")) {
                holder.tvTopNo.setVisibility(View.GONE);
                holder.ivTopNo.setVisibility(View.VISIBLE);
                holder.ivTopNo.setImageResource(getDrawableId(rank));
            } else {
                holder.tvTopNo.setVisibility(View.VISIBLE);
                holder.ivTopNo.setVisibility(View.GONE);
                // Drops the three-character "top" prefix, leaving only the count.
                rank = rank.substring(3);
                holder.tvTopNo.setText(rank);
            }

            // Only type 2 rows pass this check, since type 1 rows have an empty Image1. So sdImage
            // is set only on holders built from the picture layout.
            if (!TextUtils.isEmpty(entity.getImage1())) {
                holder.sdImage.setImageURI(entity.getImage1());
            }

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnJumpThreadDetailListener != null){
                        // The event title and the entity passed to the listener are both read from
                        // mList at index i when the tap happens.
                        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                                .setPageName(getPageName())
                                .setButtonName("点击帖子")
                                .setTitle(((BbsHomeNewThreadEntity) mList.get(i)).getTitle()));
                        mOnJumpThreadDetailListener.jumpThreadDetail(mList.get(i), i);
                    }
                    // Runs on every tap, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    
    /**
     * Protected, so a subclass can change the page name sent with the click event.
     */
    protected String getPageName(){
        return mContext.getResources().getString(R.string.top_ten);
    }

    /**
     * Counts entries from index 0 through position that share the header of the entry at position,
     * skipping header rows. Numbering therefore starts again at 1 for each header group, and the
     * result is "top" followed by that count.
     */
    private String getImageRank(int position) {
        String header = ((BbsHomeNewThreadEntity) mList.get(position)).getHeader();
        int rank = 0;
        for (int i = 0; i < mList.size() && i <= position; i++) {
            if (TextUtils.equals(header, ((BbsHomeNewThreadEntity) mList.get(i)).getHeader())) {
                if (!TextUtils.equals(((BbsHomeNewThreadEntity) mList.get(i)).getImage1(), "headitem")) {
                    rank += 1;
                }
            }
        }
        return "top" + rank;
    }

    /**
     * Resolves a mipmap by name in the app's own package, so the rank strings chosen above must
     * match resource names.
     */
    private int getDrawableId(String resName) {
        return mContext.getResources().getIdentifier(resName, "mipmap", mContext.getPackageName());
    }


    /**
     * ViewHolder
     */
    private static class TopItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTopNo;
        TextView tvTopNo;
        TextView tvTitle;
        TextView tvUserNick;
        TextView tvWatchCount;
        SimpleDraweeView sdAvatar;
        SimpleDraweeView sdImage;

        LinearLayout llItem;

        public TopItemViewHolder(View view) {
            super(view);
            ivTopNo = (ImageView) view.findViewById(R.id.ivTopNo);
            tvTopNo = (TextView) view.findViewById(R.id.tvTopNo);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            tvUserNick = (TextView) view.findViewById(R.id.tvUserNick);
            tvWatchCount = (TextView) view.findViewById(R.id.tvWatchCount);

            sdAvatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
            sdImage = (SimpleDraweeView) view.findViewById(R.id.sdImage);

            llItem = (LinearLayout) view.findViewById(R.id.llItem);
        }
    }

    /**
     * The header row's holder: a title and a divider line.
     */
    private static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        View vLine;

        public StickyViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            vLine =  view.findViewById(R.id.vLine);
        }
    }


}
