/*
 * Fills each row of a brand club's thread list from an entity in mList. getViewResource names the
 * row layout, getRecycleViewHolder caches that row's views in a ClubListViewHolder, and dataRead
 * binds one position. The cover, sub-title, stamp label and tag cloud are shown only when their
 * backing string is present, and the cover, verification badge and avatar images are loaded
 * through Glide. The tag string holds a JSON array that is parsed on each bind into tag entities
 * for the tag cloud; a tap on a tag sends an analytics event and opens the tag list screen for
 * that tag.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagListActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubByBrandListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * 用于品牌俱乐部帖子列表显示Adapter
 */
public class BbsClubListByBrandAdapter extends FenrivoRecycleViewBaseAdapter<BbsClubByBrandListEntity> {

    public BbsClubListByBrandAdapter(Context context, List<BbsClubByBrandListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_index_thread_news_type;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemLayout) {
        return new ClubListViewHolder(itemLayout);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        BbsClubByBrandListEntity entity = mList.get(position);
        ClubListViewHolder holder = (ClubListViewHolder) viewHolder;

        // Holders are recycled, so both branches set visibility explicitly; otherwise a cover
        // hidden for an entity without an image would stay hidden for the next entity that has
        // one.
        if (TextUtils.isEmpty(entity.getImgPath())) {
            holder.mIvCover.setVisibility(View.GONE);
        } else {
            holder.mIvCover.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entity.getImgPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(holder.mIvCover);
        }

// 品牌昵称颜色
        holder.mTvUserNickName.setTextColor(StringUtil.isNull(entity.getDavColor()) ? mContext.getResources().getColor(R.color.c_2D2D33) : Color.parseColor(entity.getDavColor()));

// 认证图标
        holder.mIvV.setVisibility(StringUtil.isNull(entity.getDavName()) ? View.GONE : View.VISIBLE);
        // The badge image is requested whether or not the badge is visible, so each bind replaces
        // the badge left by the entity this row showed before.
        Glide.with(mContext).load(entity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(holder.mIvV);

        Glide.with(mContext).load(entity.getAvatar())
                .placeholder(R.mipmap.icon_avatar_default)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new GlideCircleRingTransform(1f, ContextCompat.getColor(mContext, R.color.c_14000000)))
                .into(holder.mIvUserAvatar);

        holder.mTvTitle.setText(entity.getTitle());
        holder.mTvUserNickName.setText(entity.getUsername());
        holder.mTvPublishTime.setText(entity.getDatelineStr());
        // Null, empty and "0" all show "0", and any other value is shown as given: "152" shows
        // "152". The share count on the next line follows the same rule.
        holder.mTvBrowserNum.setText(!"0".equals(entity.getViews()) && !TextUtils.isEmpty(entity.getViews()) ? entity.getViews() : "0");
        holder.mTvShareNum.setText(!"0".equals(entity.getShare()) && !TextUtils.isEmpty(entity.getShare()) ? entity.getShare() : "0");
        // Summary and stamp follow the same show-or-hide pattern as the cover, and their text is
        // set only when the view is shown.
        if (TextUtils.isEmpty(entity.getSummary())) {
            holder.mTvSubTitle.setVisibility(View.GONE);
        } else {
            holder.mTvSubTitle.setText(entity.getSummary());
            holder.mTvSubTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getStamp())) {
            holder.mTvClubLabel.setVisibility(View.GONE);
        } else {
            holder.mTvClubLabel.setVisibility(View.VISIBLE);
            holder.mTvClubLabel.setText(entity.getStamp());
        }

// 标签
        if (!StringUtil.isNull(entity.getTag())) {
            holder.mBbsTagCloud.setVisibility(View.VISIBLE);

//  标签间距
            holder.mBbsTagCloud.setLineSpacing(20);
            holder.mBbsTagCloud.setTagSpacing(30);
            Gson gson = new Gson();
            // Gson maps the tag string onto BbsTagEntity objects, so it must be a JSON array. "[]"
            // gives an empty list and leaves an empty cloud visible, and a malformed string makes
            // fromJson throw during the bind.
            BbsTagEntity[] bbsTagEntityArr = gson.fromJson(entity.getTag(), BbsTagEntity[].class);
            List<BbsTagEntity> list = Arrays.asList(bbsTagEntityArr);
            // A new tag adapter and click listener are set on every bind, so the cloud and its
            // clicks refer to the tags of the entity now in this row.
            holder.mBbsTagCloud.setAdapter(new BbsTagCloudAdapter(mContext, list));
            holder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position1) {
                    // position1 indexes the list built in this bind, and that tag's id, name,
                    // image flag and style feed both the analytics event and the
                    // BbsTagListActivity intent.
                    SensorsEvent.bbstagClickEvent(mContext, mContext.getResources().getString(R.string.topic_list), list.get(position1).getId(), list.get(position1).isImg(), list.get(position1).getName());
                    mContext.startActivity(BbsTagListActivity.Companion.buildIntent(mContext, list.get(position1).getId(), list.get(position1).getName(), list.get(position1).isImg(), list.get(position1).getStyle()));
                }
            });
        } else {
            holder.mBbsTagCloud.setVisibility(View.GONE);
        }

    }


    /**
     * Looks up the row's views once per holder so that dataRead does not search the layout on
     * every bind.
     */
    private static class ClubListViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvCover, mIvUserAvatar, mIvV;
        private TextView mTvTitle, mTvUserNickName, mTvPublishTime, mTvBrowserNum, mTvShareNum,
                mTvSubTitle, mTvClubLabel;
        private BTagCloudLayout mBbsTagCloud;


        public ClubListViewHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.iv_news_cover);
            mIvUserAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mIvV = (ImageView) itemView.findViewById(R.id.iv_v);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            mTvPublishTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvBrowserNum = (TextView) itemView.findViewById(R.id.tv_browser_num);
            mTvShareNum = (TextView) itemView.findViewById(R.id.tv_share_num);
            mTvClubLabel = (TextView) itemView.findViewById(R.id.tv_type_lable);
            mBbsTagCloud = (BTagCloudLayout) itemView.findViewById(R.id.bbs_btag_cloud_layout);
        }

    }
}
