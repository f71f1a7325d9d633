/*
 * Draws the attribute rows inside one model parameter group, one row per ProductAttribute, with
 * its name and value in two text views of item_item_model_parameter. The class is package-private,
 * and BbsModelParameterAdapter creates one for each group it binds.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.ProductAttribute;

import java.util.List;

class BbsModelParameterItemAdapter extends FenrivoRecycleViewBaseAdapter<ProductAttribute> {
    protected BbsModelParameterItemAdapter(Context context, List<ProductAttribute> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_item_model_parameter;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsModelParameterItemAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder dataBind, int position) {
        BbsModelParameterItemAdapterHolder holder = (BbsModelParameterItemAdapterHolder) dataBind;
        // position indexes this adapter's own list, which holds the attributes of a single group,
        // not the outer group list.
        ProductAttribute entity = mList.get(position);
        holder.tv_model_parameter_type.setText(entity.getAttributeName());
        holder.tv_model_parameter.setText(entity.getAttributeValue());
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    /**
     * Looks up its views once, when the holder is made, so dataRead only sets text on them.
     */
    private static class BbsModelParameterItemAdapterHolder extends RecyclerView.ViewHolder {

        private TextView tv_model_parameter_type;
        private TextView tv_model_parameter;
        private View model_parameter_line;

        public BbsModelParameterItemAdapterHolder(View itemView) {
            super(itemView);
            tv_model_parameter_type = (TextView) itemView.findViewById(R.id.tv_model_parameter_type);
            tv_model_parameter=(TextView)itemView.findViewById(R.id.tv_model_parameter);
            model_parameter_line=itemView.findViewById(R.id.model_parameter_line);
        }
    }


}
