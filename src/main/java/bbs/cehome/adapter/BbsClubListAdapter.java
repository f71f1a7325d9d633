/*
 * Binds club thread entries into news-style rows. Each row has an optional cover image, an author
 * avatar with a badge, a title, a summary, a time, view and share counts, and a row of tags.
 * dataRead sets every view on each bind and hides the cover, summary and tag cloud when their
 * source field is empty, so recycled holders do not keep earlier content. Tags arrive on the entry
 * as a JSON string. They are parsed on each bind into one list, and both the tag cloud adapter and
 * its click listener read that list. Tapping a tag sends an analytics event and opens the tag list
 * screen for that tag.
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
import com.fenrivo.cehomemodel.entity.greendao.BbsClubListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class BbsClubListAdapter extends FenrivoRecycleViewBaseAdapter<BbsClubListEntity> {
    public BbsClubListAdapter(Context context, List<BbsClubListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_index_thread_news_type;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new ClubListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        BbsClubListEntity bbsClubListEntity = mList.get(position);
        ClubListViewHolder bHolder = (ClubListViewHolder) holder;
        // The cover shows only when an image path exists; it then loads with a cross-fade and is
        // centre-cropped.
        if (TextUtils.isEmpty(bbsClubListEntity.getImgPath())) {
            bHolder.mIvCover.setVisibility(View.GONE);
        } else {
            bHolder.mIvCover.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(bbsClubListEntity.getImgPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(bHolder.mIvCover);
        }

        // The avatar shows the default image while loading, fades in, and gets a 1-wide ring in
        // c_14000000.
        Glide.with(mContext).load(bbsClubListEntity.getAvatar()).
                placeholder(R.mipmap.icon_avatar_default)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new GlideCircleRingTransform((float) 1,
                        ContextCompat.getColor(mContext, R.color.c_14000000)))
                .into(bHolder.mIvUserAvatar);
        // The name colour is parsed from the dav colour when one is set (for example "#3366FF"),
        // otherwise it is c_2D2D33. The badge shows only for a non-empty dav name, and its image
        // comes from the dav image, circle-cropped.
        bHolder.mTvUserNickName.setTextColor(!StringUtil.isNull(bbsClubListEntity.getDavColor()) ? Color.parseColor(bbsClubListEntity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        bHolder.mIvIsV.setVisibility(!StringUtil.isNull(bbsClubListEntity.getDavName()) ? View.VISIBLE : View.GONE);
        Glide.with(mContext)
                .load(bbsClubListEntity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(bHolder.mIvIsV);
        bHolder.mTvTitle.setText(bbsClubListEntity.getTitle());
        bHolder.mTvUserNickName.setText(bbsClubListEntity.getUsername());
        bHolder.mTvPublishTime.setText(bbsClubListEntity.getDatelineStr());
        // A count of "0", null or "" shows "0" directly, and only other strings go through
        // StringUtil.formatMath. For example, views "0" and views "" both display "0", and the
        // share count follows the same rule.
        bHolder.mTvBrowserNum.setText(!"0".equals(bbsClubListEntity.getViews()) && !TextUtils.isEmpty(bbsClubListEntity.getViews()) ? StringUtil.formatMath(bbsClubListEntity.getViews()) : "0");
        bHolder.mTvShareNum.setText(!"0".equals(bbsClubListEntity.getShare()) && !TextUtils.isEmpty(bbsClubListEntity.getShare()) ? StringUtil.formatMath(bbsClubListEntity.getShare()) : "0");
        if (TextUtils.isEmpty(bbsClubListEntity.getSummary())) {
            bHolder.mTvSubTitle.setVisibility(View.GONE);
        } else {
            bHolder.mTvSubTitle.setText(bbsClubListEntity.getSummary());
            bHolder.mTvSubTitle.setVisibility(View.VISIBLE);
        }
        // The club name view is hidden on every row of this list.
        bHolder.mTvClubName.setVisibility(View.GONE);
        if (!StringUtil.isNull(bbsClubListEntity.getTag())) {
            bHolder.mBbsTagCloud.setVisibility(View.VISIBLE);
            // The spacing is set on every bind, before the adapter, so each reused holder lays out
            // its tags the same way.
            bHolder.mBbsTagCloud.setLineSpacing(20);
            bHolder.mBbsTagCloud.setTagSpacing(30);
            // The tag string must be a JSON array of objects that Gson can map to BbsTagEntity.
            // Arrays.asList wraps the parsed array as a fixed-size list, and this final list is
            // shared by the cloud adapter and the click handler.
            final List<BbsTagEntity> list = Arrays.asList(new Gson().fromJson(bbsClubListEntity.getTag(), BbsTagEntity[].class));
            bHolder.mBbsTagCloud.setAdapter(new BbsTagCloudAdapter(mContext, list));
            bHolder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int index) {
                    SensorsEvent.bbstagClickEvent(mContext, mContext.getResources().getString(R.string.topic_list), list.get(index).getId(), list.get(index).isImg(), list.get(index).getName());
                    mContext.startActivity(BbsTagListActivity.Companion
                            .buildIntent(mContext, list.get(index).getId(), list.get(index).getName(), list.get(index).isImg(), list.get(index).getStyle()));
                }
            });
        } else {
            // With no tag string the cloud is hidden, so a recycled row drops the tags of its
            // earlier entry.
            bHolder.mBbsTagCloud.setVisibility(View.GONE);
        }
    }

    private static class ClubListViewHolder extends RecyclerView.ViewHolder {

        //封面
        private ImageView mIvCover;
        //头像
        private ImageView mIvUserAvatar;
        //标题
        private TextView mTvTitle;
        //副标题
        private TextView mTvSubTitle;
        //昵称
        private TextView mTvUserNickName;
        //发布时间
        private TextView mTvPublishTime;
        //浏览次数
        private TextView mTvBrowserNum;
        //分享次数
        private TextView mTvShareNum;
        //圈子名称
        private TextView mTvClubName;
        //加v标签
        private ImageView mIvIsV;

        //标签
        private BTagCloudLayout mBbsTagCloud;

        public ClubListViewHolder(View view) {
            super(view);
            mIvCover = view.findViewById(R.id.iv_news_cover);
            mIvUserAvatar = view.findViewById(R.id.iv_avatar);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvSubTitle = view.findViewById(R.id.tv_sub_title);
            mTvUserNickName = view.findViewById(R.id.tv_nick_name);
            mTvPublishTime = view.findViewById(R.id.tv_time);
            mTvBrowserNum = view.findViewById(R.id.tv_browser_num);
            mTvShareNum = view.findViewById(R.id.tv_share_num);
            mTvClubName = view.findViewById(R.id.tv_type_club_name);
            mIvIsV = view.findViewById(R.id.iv_v);
            mBbsTagCloud = view.findViewById(R.id.bbs_btag_cloud_layout);
        }
    }
}
