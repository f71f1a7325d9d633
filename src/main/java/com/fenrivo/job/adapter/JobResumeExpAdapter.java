/*
 * Shows driving-year dictionary entries as pick rows in the item_job_pop layout. The row whose
 * value equals defaultName gets btn_blue text and a visible check icon, and every other row gets
 * c_6a6a77 text with the icon gone. onBindViewHolder stores each row's position as the item view's
 * tag, and the click listener made in onCreateViewHolder reads that tag back to report the
 * position to the listener given to setOnItemClickListener. setDefaultName only stores the name,
 * so the marked row changes once rows are bound again.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;

import java.util.List;

/**
 * 类描述：添加个人简历adapter
 */
public class JobResumeExpAdapter extends RecyclerView.Adapter<JobResumeExpAdapter.ResumeExpAdapterHolder> {
    private Context context;
    private List<JobGetAllJobDictionariesBean.DRIVINGYEARSBean> list;
    private String defaultName;
    /**
     * Typed as the listener interface declared in JobTypeAdapter. While it is null, taps are
     * ignored.
     */
    private JobTypeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public JobResumeExpAdapter(Context context, List<JobGetAllJobDictionariesBean.DRIVINGYEARSBean> list, String defaultName) {
        this.context = context;
        this.list = list;
        this.defaultName = defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    @Override
    public ResumeExpAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_job_pop, parent, false);
        ResumeExpAdapterHolder holder = new ResumeExpAdapterHolder(view);
        // The position is read from the view's tag, not from the holder, so it relies on
        // onBindViewHolder having stored an Integer tag before any tap reaches here.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ResumeExpAdapterHolder holder, int position) {
        // Text is only written when the value passes StringUtil.isNull. Otherwise the text is
        // cleared so a recycled view does not keep the text it showed before.
        if (!StringUtil.isNull(list.get(position).getV())) {
            holder.tv_item_job_pop.setText(list.get(position).getV());
        } else {
            holder.tv_item_job_pop.setText("");
        }
        // The null check comes first because equals is called on the value; a null defaultName
        // matches no row. Example: with defaultName "5" and rows "3", "5", "10", only the second
        // row turns blue and shows the icon.
        if (list.get(position).getV() != null && list.get(position).getV().equals(defaultName)) {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.iv_job_item_pop.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.c_6a6a77));
            holder.iv_job_item_pop.setVisibility(View.GONE);
        }
        // The tag is rewritten on every bind, so a recycled view reports the position it shows
        // now.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when StringUtil.isEmpty reports the list empty, so onBindViewHolder never
        // calls list.get on it.
        return StringUtil.isEmpty(list) ? 0 : list.size();
    }

    public void setOnItemClickListener(JobTypeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ResumeExpAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_job_pop;
        private ImageView iv_job_item_pop;

        public ResumeExpAdapterHolder(View itemView) {
            super(itemView);
            tv_item_job_pop = itemView.findViewById(R.id.tv_job_item_pop);
            iv_job_item_pop = itemView.findViewById(R.id.iv_job_item_pop);

        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
