/*
 * Shows a list of selectable topics, each row with a name, a description and an image taken from
 * the AddTopicEntity at that position in mList. Selected entries colour both texts c_3B6AFB, and
 * the others use the normal dark colours.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class BbsTopicAdapter extends FenrivoRecycleViewBaseAdapter<AddTopicEntity> {

    public BbsTopicAdapter(Context context, List<AddTopicEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_bbs_topic;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new BbsTopicHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        BbsTopicHolder bbsTopicHolder = (BbsTopicHolder) holder;
        // Both text views are recoloured on every bind, in both branches, so a recycled row does
        // not keep the highlight of an entry selected earlier.
        if (mList.get(position).getSelect()) {
            bbsTopicHolder.tv_bbs_topic.setTextColor(ContextCompat.getColor(mContext, R.color.c_3B6AFB));
            bbsTopicHolder.tv_bbs_des_topic.setTextColor(ContextCompat.getColor(mContext, R.color.c_3B6AFB));
        } else {
            bbsTopicHolder.tv_bbs_topic.setTextColor(ContextCompat.getColor(mContext, R.color.c_2D2D33));
            bbsTopicHolder.tv_bbs_des_topic.setTextColor(ContextCompat.getColor(mContext, R.color.c_4A4A53));
        }
        bbsTopicHolder.tv_bbs_topic.setText(mList.get(position).getName());
        bbsTopicHolder.tv_bbs_des_topic.setText(mList.get(position).getDes());
        // Either branch loads the image URL center-cropped with a cross-fade, using the add-tag
        // icon as placeholder and error image. getImg() is dereferenced here, so it must not be
        // null.
        if (mList.get(position).getImg().equals(mContext.getString(R.string.bbs_topic_img))) {
            Glide.with(mContext)
                    .load(mList.get(position).getImg()).placeholder(R.mipmap.icon_bbs_add_tag).error(R.mipmap.icon_bbs_add_tag)
                    .transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                    .into(bbsTopicHolder.iv_bbs_topic);
        } else {
            Glide.with(mContext)
                    .load(mList.get(position).getImg()).placeholder(R.mipmap.icon_bbs_add_tag).error(R.mipmap.icon_bbs_add_tag)
                    .transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                    .into(bbsTopicHolder.iv_bbs_topic);
        }
    }

    @Override
    protected int getFooterViewResource() {
        // Returns 0 in place of a footer layout id, and getMoreLoadLayoutResId does the same for
        // the load-more layout.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    /**
     * Looks up the three views once per holder so that dataRead can reuse them on each bind.
     */
    private static class BbsTopicHolder extends RecyclerView.ViewHolder {
        TextView tv_bbs_des_topic;
        TextView tv_bbs_topic;
        ImageView iv_bbs_topic;

        public BbsTopicHolder(View itemView) {
            super(itemView);
            tv_bbs_des_topic = (TextView) itemView.findViewById(R.id.tv_bbs_des_topic);
            tv_bbs_topic = (TextView) itemView.findViewById(R.id.tv_bbs_topic);
            iv_bbs_topic = (ImageView) itemView.findViewById(R.id.iv_bbs_topic);

        }
    }
}
