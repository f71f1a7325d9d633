/*
 * Binds AddTopicEntity items to chip-style rows that show the entity name and mark selected
 * entries. It returns 0 for both the footer and the load-more layout resources.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import java.util.List;

public class BbsClubModelAdapter extends FenrivoRecycleViewBaseAdapter<AddTopicEntity> {

    public BbsClubModelAdapter(Context context, List<AddTopicEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_model;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemLayout) {
        return new BbsClubModelHolder(itemLayout);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {

        BbsClubModelHolder holder = (BbsClubModelHolder) viewHolder;
        AddTopicEntity entity = mList.get(position);
        holder.tv_clud_model.setText(entity.getName());
        // Each branch sets both the text color and the background, so a recycled row drops the
        // look of the item it showed before. Selected entries get white text on
        // btn_blue_25radius_solid, and the others get c_2D2D33 text on bbs_gray_tag.
        if (mList.get(position).getSelect()) {
            holder.tv_clud_model.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_clud_model.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_25radius_solid));
        } else {
            holder.tv_clud_model.setBackground(mContext.getResources().getDrawable(R.drawable.bbs_gray_tag));
            holder.tv_clud_model.setTextColor(mContext.getResources().getColor(R.color.c_2D2D33));
        }
    }

    /**
     * 0 is not a valid Android resource id, so no footer layout resource is supplied; the same
     * holds for the load-more layout below.
     */
    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class BbsClubModelHolder extends RecyclerView.ViewHolder {

        private TextView tv_clud_model;

        public BbsClubModelHolder(View view) {
            super(view);
            tv_clud_model = (TextView) view.findViewById(R.id.tv_clud_model);

        }
    }
}
