/*
 * Fills a RecyclerView of followed items through FenrivoRecycleViewBaseAdapter, supplying the row
 * layout, a holder factory and a per-row bind hook. Each BbsFoucsModelEntity is a tag or a user,
 * told apart by its type string: tags show name and image, users show username and avatar, both
 * circle-cropped with a type-specific colour resource and background. Tapping a tag opens
 * BbsTagListActivity and tapping a user opens QAPeopleActivity, each followed by a Sensors click
 * track.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagListActivity;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrivo.cehomemodel.api.BbsFoucsModelEntity;
import com.fenrivo.cehomemodel.widget.NewGlideCircleTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewHomeFocusModelItemAdapter extends FenrivoRecycleViewBaseAdapter<BbsFoucsModelEntity> {
    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected NewHomeFocusModelItemAdapter(Context context, List<BbsFoucsModelEntity> mList) {
        super(context, mList);
    }


    @Override
    protected int getViewResource() {
        return R.layout.bbs_home_focus_item_tag;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new NewHomeTopicItemHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // mList and mContext come from the base adapter; position indexes mList directly.
        final BbsFoucsModelEntity mBbsFoucsModelEntity = mList.get(position);
        NewHomeTopicItemHolder newHolder = (NewHomeTopicItemHolder) holder;

        // getType() must be non-null. A type other than tag or user leaves the recycled holder's
        // text, image, background and click listener as they were.
        if (mBbsFoucsModelEntity.getType().equals("tag")){
            newHolder.tv_focus_model.setText(mBbsFoucsModelEntity.getName());
            // The placeholder shows while loading; CircleCrop runs before NewGlideCircleTransform,
            // which receives 1 and the colour resource.
            Glide
                    .with(mContext)
                    .load(mBbsFoucsModelEntity.getImg())
                    .placeholder(R.mipmap.icon_foucs_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CircleCrop(), new NewGlideCircleTransform(1, R.color.c_ff5b00))
                    .into(newHolder.iv_focus_model);
            // The background drawable differs per type, so it is reset on every bind rather than
            // left from a recycled row.
            newHolder.iv_focus_model.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bbs_focus_tag_avatar));
            newHolder.rl_focus_model.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getIsImg must parse as an int, otherwise Integer.parseInt throws on tap and
                    // the tracking call after it is skipped.
                    mContext.startActivity(BbsTagListActivity.Companion.buildIntent(mContext,mBbsFoucsModelEntity.getId(), mBbsFoucsModelEntity.getName(), Integer.parseInt(mBbsFoucsModelEntity.getIsImg()),mBbsFoucsModelEntity.getStyle()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else if (mBbsFoucsModelEntity.getType().equals("user")){
            newHolder.tv_focus_model.setText(mBbsFoucsModelEntity.getUsername());
            Glide.with(mContext)
                    .load(mBbsFoucsModelEntity.getAvatar())
                    .placeholder(R.mipmap.icon_avatar_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CircleCrop(), new NewGlideCircleTransform(1, R.color.c_3B6AFB))
                    .into(newHolder.iv_focus_model);
            newHolder.iv_focus_model.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bbs_focus_user_avatar));
            newHolder.rl_focus_model.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Users are opened by uid, not by the id used for tags.
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, mBbsFoucsModelEntity.getUid()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        }

    }

    @Override
    protected int getFooterViewResource() {
        // Both the footer and the load-more layout ids are 0 for this adapter.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class NewHomeTopicItemHolder extends RecyclerView.ViewHolder {
        private TextView tv_focus_model;
        private ImageView iv_focus_model;
        private RelativeLayout rl_focus_model;

        public NewHomeTopicItemHolder(View itemView) {
            super(itemView);
            tv_focus_model = (TextView) itemView.findViewById(R.id.tv_focus_model);
            iv_focus_model = (ImageView) itemView.findViewById(R.id.iv_focus_model);
            rl_focus_model = (RelativeLayout)itemView.findViewById(R.id.rl_focus_model);
        }
    }
}
