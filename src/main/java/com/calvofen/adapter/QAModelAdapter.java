/*
 * Shows the models under a brand as text rows in a RecyclerView. The model whose id equals the id
 * given to the constructor gets a highlight color and a selected icon drawn at the right end of
 * its text. The base adapter takes the item layout from getViewResource, builds holders through
 * getRecycleViewHolder and fills them in dataRead. This class returns 0 for both the footer and
 * the more-load layout hooks.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.QAAllListModelEntity;
import com.calvofen.R;

import java.util.List;

/**
 * 品牌下的车型适配器
 */
public class QAModelAdapter extends FenrivoRecycleViewBaseAdapter<QAAllListModelEntity.BrandListBean.ModelListBean> {
    /**
     * Selected model id, set only in the constructor, so changing the selection means creating a
     * new adapter.
     */
    private String type_id;

    public QAModelAdapter(Context context, List<QAAllListModelEntity.BrandListBean.ModelListBean> brand_listBeen, String modle_id) {
        super(context, brand_listBeen);
        this.type_id = modle_id;
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_model;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new JQAAllModelAdapterHolder(itemView);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JQAAllModelAdapterHolder allModelAdapterHolder = (JQAAllModelAdapterHolder) holder;
        QAAllListModelEntity.BrandListBean.ModelListBean modelListBean = mList.get(position);
        allModelAdapterHolder.tv_model.setText(modelListBean.getName());

        // A null type_id matches no row, and a null model id throws.
        if (modelListBean.getId().equals(type_id)) {
            allModelAdapterHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.qa_icon_selected);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            allModelAdapterHolder.tv_model.setCompoundDrawables(null, null, drawable, null);
        } else {
            allModelAdapterHolder.tv_model.setTextColor(ContextCompat.getColor(mContext, R.color.c_4A4A53));
            // Removes an icon that a recycled row may still carry from a selected model.
            allModelAdapterHolder.tv_model.setCompoundDrawables(null, null, null, null);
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

    private static class JQAAllModelAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_model;

        public JQAAllModelAdapterHolder(View itemView) {
            super(itemView);
            tv_model = (TextView) itemView.findViewById(R.id.tv_model);

        }


    }


}
