/*
 * Lists forum sections to choose from, one row per CategoryForumItemEntity showing its name,
 * description and icon. The base adapter inflates item_bbs_block, builds a BbsTopicHolder and
 * calls dataRead for each position.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BbsPublishChooseBlockAdapter extends FenrivoRecycleViewBaseAdapter<CategoryForumItemEntity> {


    public BbsPublishChooseBlockAdapter(Context context, List<CategoryForumItemEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_bbs_block;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View parentView) {
        return new BbsTopicHolder(parentView);
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Returning 0 gives the base adapter no load-more layout resource for this list.
        return 0;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        BbsTopicHolder bbsTopicHolder = (BbsTopicHolder) viewHolder;
        bbsTopicHolder.tv_block_topic.setText(mList.get(position).getName());
        bbsTopicHolder.tv_block_desc.setText(mList.get(position).getDescription());
        // The drawee view fetches and shows the icon itself from the given value. No placeholder
        // is set here.
        bbsTopicHolder.iv_block_icon.setImageURI(mList.get(position).getIcon());
    }

    /**
     * Holds the three views that are looked up once per inflated item_bbs_block row.
     */
    private static class BbsTopicHolder extends RecyclerView.ViewHolder {

        TextView tv_block_desc;
        TextView tv_block_topic;
        SimpleDraweeView iv_block_icon;

        public BbsTopicHolder(View parentView) {
            super(parentView);
            tv_block_desc = parentView.findViewById(R.id.tv_block_desc);
            tv_block_topic = parentView.findViewById(R.id.tv_block_topic);
            iv_block_icon = parentView.findViewById(R.id.iv_block_icon);
        }
    }
}
