/*
 * Shows a list of model entries under sticky headers, with one header for each leading character
 * of the entry name. The sticky-header library calls getHeaderId to group rows, then
 * onCreateHeaderViewHolder and onBindHeaderViewHolder to draw each group's label. The base adapter
 * calls getRecycleViewHolder and dataRead for each row. Both paths read the same mList, so rows
 * that share a first character must sit next to each other in the list to form one group. A row's
 * selected flag changes its text colour and adds a check icon on its right.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * 全部车型适配器
 */
public class BBsClubAllModelAdapter extends FenrivoRecycleViewBaseAdapter<AddTopicEntity>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public BBsClubAllModelAdapter(Context context, List<AddTopicEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_model;
    }


    /**
     * The header id is the absolute value of the hash of the name's first character, so "Alpha"
     * and "Axle" both give "A".hashCode() = 65 and share one header. A position equal to the list
     * size is moved back by one, so the last entry's group is reused instead of reading past the
     * end.
     */
    @Override
    public long getHeaderId(int position) {
        if (mList.size() == position) {
            position = position - 1;
        }
        return Math.abs((long) mList.get(position).getName().substring(0, 1).hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.p_head_choice_sticky_header, parent, false);
        return new StickyViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickyViewHolder headholder = (StickyViewHolder) holder;
        AddTopicEntity entity = mList.get(position);
        // The label uses the same one-character substring that getHeaderId hashes, so the shown
        // letter always matches the grouping.
        headholder.mHeaderTitle.setText(entity.getName().substring(0, 1));
    }


    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JQAAllModelAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        JQAAllModelAdapterHolder holder = (JQAAllModelAdapterHolder) viewHolder;
        AddTopicEntity entity = mList.get(position);
        holder.iv_model.setVisibility(View.GONE);
        holder.tv_model.setText(entity.getName());
        holder.tv_model_des.setText(mContext.getString(R.string.model_name,
                entity.getDes()));
        if (entity.getSelect()) {
            holder.tv_model.setTextColor(ContextCompat.getColor(mContext,
                    R.color.c_486cdc));

            // setCompoundDrawables draws only a drawable whose bounds are already set, so the
            // bounds are set to the icon's minimum size first; without this the check icon would
            // not appear.
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    R.mipmap.qa_icon_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置rightDrawable
            holder.tv_model.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tv_model.setTextColor(ContextCompat.getColor(mContext,
                    R.color.c_4A4A53));

            // Holders are recycled, so the right drawable must be cleared here; otherwise a row
            // that was once selected would keep the check icon.
            holder.tv_model.setCompoundDrawables(null, null, null, null);
        }
    }


    private static class StickyViewHolder extends RecyclerView.ViewHolder {

        TextView mHeaderTitle;

        public StickyViewHolder(View itemView) {
            super(itemView);

            mHeaderTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    private static class JQAAllModelAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_model;
        private TextView tv_model_des;
        private ImageView iv_model;

        public JQAAllModelAdapterHolder(View view) {
            super(view);
            tv_model = (TextView) view.findViewById(R.id.tv_model);
            tv_model_des = (TextView) view.findViewById(R.id.tv_model_des);
            iv_model = (ImageView) view.findViewById(R.id.iv_model);
        }
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }


}
