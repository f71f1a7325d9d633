/*
 * Shows work-type dictionary entries as tags whose look follows each bean's getSelect() flag. A
 * selected entry gets the blue background, blue text, fake-bold paint and a visible check icon. An
 * unselected one gets the grey background, c_4A4A53 text, normal weight and a hidden icon.
 * Selection is only read here, so changing a bean's flag and rebinding it updates the row.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;

import java.util.List;

public class JobChooseTypeAdapter extends FenrivoRecycleViewBaseAdapter<JobGetAllJobDictionariesBean.WORKSTYPEBean> {

    public JobChooseTypeAdapter(Context context, List<JobGetAllJobDictionariesBean.WORKSTYPEBean> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_type;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobChooseTypeAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobChooseTypeAdapterHolder jobChooseTypeAdapterHolder = (JobChooseTypeAdapterHolder) holder;
        final JobGetAllJobDictionariesBean.WORKSTYPEBean bean = mList.get(position);
        jobChooseTypeAdapterHolder.tv_job_type.setText(bean.getV());
        // Background, colour, weight and icon are all set on both branches, so a recycled row
        // never keeps styling from the entry it showed before.
        jobChooseTypeAdapterHolder.tv_job_type.setBackground(ContextCompat.getDrawable(mContext, bean.getSelect() ? R.drawable.text_select_blue_color : R.drawable.text_select_gray_color));
        jobChooseTypeAdapterHolder.tv_job_type.setTextColor(ContextCompat.getColor(mContext, bean.getSelect() ? R.color.btn_blue : R.color.c_4A4A53));
        // setFakeBoldText changes the TextView's paint directly, so it must be reset to false for
        // unselected entries.
        jobChooseTypeAdapterHolder.tv_job_type.getPaint().setFakeBoldText(bean.getSelect());
        jobChooseTypeAdapterHolder.iv_job_type.setVisibility(bean.getSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getFooterViewResource() {
        // 0 is not a valid resource id, so no footer or load-more layout is supplied.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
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
