/*
 * Shows each income/expense type option as an item_job_type row whose look follows the option's
 * select flag, with no footer or load-more layout.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.entity.OwnerServiceDictionariesIncomeTypeBean;

import java.util.List;

/**
 * 收支类型选择
 */

public class IncomeTypeChooseAdapter extends FenrivoRecycleViewBaseAdapter<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> {
    public IncomeTypeChooseAdapter(Context mContext, List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_type;
    }

    @Override
    protected int getFooterViewResource() {
        // Returns 0 for both the footer and the load-more layout resources, so this list supplies
        // neither.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new JobChooseTypeAdapterHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        JobChooseTypeAdapterHolder holder = (JobChooseTypeAdapterHolder) viewHolder;
        OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean bean = mList.get(position);
        // The row's label is the option's getV value.
        holder.tv_job_type.setText(bean.getV());
        // Selection sets the background, text colour, fake-bold text and check image together.
        // Both states set every property, because reused holders keep the last row's look.
        holder.tv_job_type.setBackground(bean.getSelect()? ContextCompat.getDrawable(mContext,R.drawable.text_select_blue_color):ContextCompat.getDrawable(mContext,R.drawable.text_select_gray_color));
        holder.tv_job_type.setTextColor(bean.getSelect()?ContextCompat.getColor(mContext,R.color.btn_blue):ContextCompat.getColor(mContext,R.color.c_4A4A53));
        holder.tv_job_type.getPaint().setFakeBoldText(bean.getSelect());
        holder.iv_job_type.setVisibility(bean.getSelect()?View.VISIBLE:View.GONE);
    }



    private static class JobChooseTypeAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_type;
        private ImageView iv_job_type;
        private View line;

        public JobChooseTypeAdapterHolder(View itemView) {
            super(itemView);
            tv_job_type = (TextView) itemView.findViewById(R.id.tv_job_type);
            iv_job_type = (ImageView) itemView.findViewById(R.id.iv_job_type);
            line = itemView.findViewById(R.id.line);

        }
    }
}
