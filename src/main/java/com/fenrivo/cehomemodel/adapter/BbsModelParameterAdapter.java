/*
 * Binds a list of model parameter groups. Each row shows a group name and, under it, a nested list
 * of that group's attributes, drawn by BbsModelParameterItemAdapter. The base adapter inflates
 * item_model_parameter and gets a holder from getRecycleViewHolder. It then hands that holder to
 * dataRead with a position into mList, so the holder type made here is the one dataRead casts to.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.ModelParameterEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.List;

public class BbsModelParameterAdapter extends FenrivoRecycleViewBaseAdapter<ModelParameterEntity> {
    public BbsModelParameterAdapter(Context context, List<ModelParameterEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_model_parameter;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new mModelParameterAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder dataBind, int position) {
        mModelParameterAdapterHolder holder = (mModelParameterAdapterHolder) dataBind;
        ModelParameterEntity entity = mList.get(position);
        holder.tv_model_parameter.setText(entity.getName());
        // A new layout manager, and below it a new nested adapter, are made on every bind, so a
        // recycled row never keeps the attribute list of the group it showed before.
        holder.rlv_model_parameter.setLayoutManager(new LinearLayoutManager(mContext));
        // When StringUtil.isEmpty reports the attribute list as empty, the nested list is set to
        // GONE, so it takes no space in the row.
        if (!StringUtil.isEmpty(entity.getProductAttribute())) {
            holder.rlv_model_parameter.setVisibility(View.VISIBLE);
            BbsModelParameterItemAdapter adapter = new BbsModelParameterItemAdapter(mContext, entity.getProductAttribute());
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            holder.rlv_model_parameter.setNestedScrollingEnabled(false);
            holder.rlv_model_parameter.setAdapter(adapter);
        } else {
            holder.rlv_model_parameter.setVisibility(View.GONE);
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

    private static class mModelParameterAdapterHolder extends RecyclerView.ViewHolder {

        private TextView tv_model_parameter;
        private FenrivoRecycleView rlv_model_parameter;

        public mModelParameterAdapterHolder(View itemView) {
            super(itemView);
            tv_model_parameter = (TextView) itemView.findViewById(R.id.tv_model_parameter);
            rlv_model_parameter=(FenrivoRecycleView)itemView.findViewById(R.id.rlv_model_parameter);
        }
    }
}
