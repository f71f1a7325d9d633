/*
 * Lists settlement-type dictionary entries as item_job_salary rows, each with a selected or
 * unselected circle taken from getChecked. One amount, passed to setMoney with the row index it
 * belongs to, is written only into that row; every other row gets empty text. Both the amount and
 * its unit are visible only for types whose text contains the job_an string. The unit is the day
 * unit when the key is 1 and the month unit otherwise.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;

import java.util.List;

/**
 * 类描述：结算薪资adapter
 */
public class JobSalaryAdapter extends FenrivoRecycleViewBaseAdapter<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> {
    /**
     * Both fields start at their defaults, null and 0, so until setMoney is called the first row
     * is given a null amount.
     */
    private String money;
    private int pos;

    public JobSalaryAdapter(Context context, List<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_salary;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobSalaryViewHolder(view);
    }

    /**
     * Only stores the values; rows show them when they are bound again.
     */
    public void setMoney(String money, int pos) {
        this.money = money;
        this.pos = pos;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobSalaryViewHolder Holder = (JobSalaryViewHolder) holder;
        JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean bean = mList.get(position);
        // Example: after setMoney("300", 2), row 2 shows "300" and rows 0, 1 and 3 show empty
        // text.
        if (position == pos) {
            Holder.tv_job_salary.setText(money);
        } else {
            Holder.tv_job_salary.setText("");
        }
        Holder.tv_job_salary_type.setText(bean.getV());
        Holder.iv_job_salary.setImageResource(bean.getChecked() ? R.mipmap.icon_circle_selected : R.mipmap.icon_circle_unselected);
        //类型名包含 job_an 文本时才显示金额和单位
        Holder.tv_job_salary.setVisibility(bean.getV().contains(mContext.getString(R.string.job_an)) ? View.VISIBLE : View.GONE);
        Holder.tv_job_salary_unit.setVisibility(bean.getV().contains(mContext.getString(R.string.job_an)) ? View.VISIBLE : View.GONE);
        // A key of 1 gives day_unti; any other key gives month_unit.
        Holder.tv_job_salary_unit.setText(bean.getK() == 1 ? mContext.getString(R.string.day_unti) : mContext.getString(R.string.month_unit));
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class JobSalaryViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_salary_type;
        private ImageView iv_job_salary;
        private TextView tv_job_salary;
        private TextView tv_job_salary_unit;

        public JobSalaryViewHolder(View itemView) {
            super(itemView);
            tv_job_salary_type = itemView.findViewById(R.id.tv_job_salary_type);
            iv_job_salary = itemView.findViewById(R.id.iv_job_salary);
            tv_job_salary = itemView.findViewById(R.id.tv_job_salary);
            tv_job_salary_unit = itemView.findViewById(R.id.tv_job_salary_unit);
        }
    }
}
