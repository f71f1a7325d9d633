/*
 * Binds complaint-reason entries from the job dictionary to selectable rows, each showing the
 * entry's getV() text beside a filled or empty circle. getViewResource and getRecycleViewHolder
 * supply the row layout and holder that dataRead fills for each position.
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

public class JobAccReasonAdapter extends FenrivoRecycleViewBaseAdapter<JobGetAllJobDictionariesBean.COMPLAINTBean> {


    public JobAccReasonAdapter(Context context, List<JobGetAllJobDictionariesBean.COMPLAINTBean> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_acc_reason;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobAccReasonViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobAccReasonViewHolder jobAccReasonViewHolder = (JobAccReasonViewHolder) holder;
        JobGetAllJobDictionariesBean.COMPLAINTBean bean = mList.get(position);
        jobAccReasonViewHolder.tv_job_acc_reason.setText(bean.getV());
        // The circle is chosen from getChecked() on every bind, so a recycled row never keeps
        // another entry's state; flipping a bean's flag and rebinding that position is enough to
        // redraw it.
        jobAccReasonViewHolder.iv_job_acc_reason.setImageResource(bean.getChecked() ? R.mipmap.icon_circle_selected : R.mipmap.icon_circle_unselected);
    }

    @Override
    protected int getFooterViewResource() {
        // 0 is not a valid Android resource id, so no footer layout is supplied; the same holds
        // for the load-more layout below.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class JobAccReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_acc_reason;
        private ImageView iv_job_acc_reason;

        public JobAccReasonViewHolder(View itemView) {
            super(itemView);
            tv_job_acc_reason = (TextView) itemView.findViewById(R.id.tv_job_acc_reason);
            iv_job_acc_reason = (ImageView) itemView. findViewById(R.id.iv_job_acc_reason);

        }
    }
}
