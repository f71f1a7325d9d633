/*
 * Binds forum categories into plain text rows: dataRead puts the name of the BbsClassTypeEntity at
 * each position into the row's tv_name view. The base adapter inflates bbs_item_fourm_list_child
 * and builds the holder, and getMoreLoadLayoutResId returns 0.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import java.util.ArrayList;

public class BbsNewForumListAdapter extends FenrivoRecycleViewBaseAdapter<BbsClassTypeEntity> {

    public BbsNewForumListAdapter(Context context, ArrayList<BbsClassTypeEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_fourm_list_child;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new FormListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        final FormListViewHolder mholder = (FormListViewHolder) holder;
        BbsClassTypeEntity mPhoto = mList.get(position);
        mholder.mTvName.setText(mPhoto.getName());
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }


    /**
     * Holds only the name view, looked up once when the row is created rather than on every bind.
     */
    private static class FormListViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;

        public FormListViewHolder(View itemView) {
            super(itemView);
            this.mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


}
