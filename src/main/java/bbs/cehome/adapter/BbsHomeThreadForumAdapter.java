/*
 * Shows forum sections in a RecyclerView, with each entity's isTop flag choosing between a grid
 * cell with an icon and a plain text row. getItemViewType reads that flag, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. The bind step also attaches a
 * click that opens the thread list for the forum's name and fid. A grid cell whose title is 招聘求职
 * opens the job entry screen instead.
 */
package bbs.cehome.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsThreadListActivity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeThreadForumEntity;
import com.fenrivo.job.activity.JobEntryActivity;

import java.util.List;

/**
 * 功  能：帖子版块的适配器
 */

public class BbsHomeThreadForumAdapter extends RecyclerView.Adapter {


    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch
     * on these two values only.
     */
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID=1;
    private Context mContext;
    private List<BbsHomeThreadForumEntity> mList;

    /**
     * Keeps the caller's list reference as given. getItemCount treats null as empty, so with a
     * null list RecyclerView never asks for a position, but every other method calls mList.get
     * without a check.
     */
    public BbsHomeThreadForumAdapter(Context context, List<BbsHomeThreadForumEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any other type throws; that branch is not reached while getItemViewType returns only
        // TYPE_LIST or TYPE_GRID.
        if(viewType==TYPE_LIST){
            holder = new ForumListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_forum, parent, false));
        }else if(viewType==TYPE_GRID){
            holder = new ForumGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_forum_by_grid, parent, false));
        }else{
            throw new NullPointerException("BbsHomeThreadForumAdapter view Type error");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        final int position = position1;
        // The type is worked out again from the entity's isTop, so each cast below matches the
        // holder class that onCreateViewHolder made for it.
        int type = getItemViewType(position);
        final BbsHomeThreadForumEntity entity = mList.get(position);
        if(type== TYPE_LIST) {
            ForumListViewHolder viewHolder=(ForumListViewHolder) holder;
            viewHolder.mTvTitle.setText(entity.getName());
            // Only the row at adapter position 8 shows the split view. The else branch is needed
            // because a recycled holder keeps the visibility it had at its last bind.
            if(position==8){
                viewHolder.mVsplit.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mVsplit.setVisibility(View.GONE);
            }
            // Only the title text is clickable in list rows. The final entity captured here is the
            // one bound now, and each rebind sets a new listener over the old one.
            viewHolder.mTvTitle.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    mContext.startActivity(BbsThreadListActivity.buildIntent(entity.getName(),entity.getFid()));
                }
            });
        }else if(type==TYPE_GRID) {
            final ForumGridViewHolder gridHolder=(ForumGridViewHolder) holder;
            // Grid cells at positions 0 to 3 show the split and every later position hides it,
            // resetting whatever a recycled holder had.
            if(position<=3){
                gridHolder.mVsplit.setVisibility(View.VISIBLE);
            }else{
                gridHolder.mVsplit.setVisibility(View.GONE);
            }
            gridHolder.mTvTitle.setText(entity.getName());
            Glide.with(mContext).load(entity.getIcon()).into(gridHolder.mIvIcon);
            gridHolder.mLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The check reads the displayed title, which was set from entity.getName()
                    // just above, so it matches on the forum name. The job screen is started with
                    // -1 and three empty strings.
                    if("招聘求职".equals(gridHolder.mTvTitle.getText())){
                        mContext.startActivity(JobEntryActivity.buildIntent(mContext,-1,"","",""));
                    }else {
                        mContext.startActivity(BbsThreadListActivity.buildIntent(entity.getName(), entity.getFid()));
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
    // Each call returns TYPE_GRID for isTop true and TYPE_LIST otherwise, with no other outcome.
    BbsHomeThreadForumEntity entity = mList.get(position);
        return entity.getIsTop() ? TYPE_GRID:TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the title and split views of bbs_item_thread_forum so binding does not repeat
     * findViewById.
     */
    private static class ForumListViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        View mVsplit;

        public ForumListViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mVsplit=itemView.findViewById(R.id.v_split);
        }
    }

    /**
     * Caches the icon, title, split and clickable container of bbs_item_thread_forum_by_grid; the
     * click goes on mLayout, so the whole cell responds.
     */
    private static class ForumGridViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;
        LinearLayout mLayout;
        View mVsplit;
        public ForumGridViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
            mTvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            mVsplit=itemView.findViewById(R.id.v_split);
            mLayout=(LinearLayout)itemView.findViewById(R.id.bbs_item_thread_layout);
        }
    }

}
