/*
 * Shows device-type dictionary entries as pick rows in the item_job_pop layout. The row whose
 * value, or first line of a multi-line value, matches defaultName gets btn_blue text and a visible
 * check icon; every other row gets c_6a6a77 text with the icon gone. Rows store their position as
 * a view tag, which the click listener from onCreateViewHolder passes to the registered listener.
 * The listener interface declared here is also what JobResumeExpAdapter accepts.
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
 * 类描述：根据条件筛选adapter
 */
public class JobTypeAdapter extends RecyclerView.Adapter<JobTypeAdapter.JobTypeHolder> {
    private Context context;
    private List<JobGetAllJobDictionariesBean.DEVICETYPEBean> list;
    private String defaultName;
    /**
     * While null, taps on rows are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public JobTypeAdapter(Context context, List<JobGetAllJobDictionariesBean.DEVICETYPEBean> list, String defaultName) {
        this.context = context;
        this.list = list;
        this.defaultName = defaultName;
    }

    /**
     * Only stores the name; the marked row changes once rows are bound again.
     */
    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    @Override
    public JobTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_job_pop, parent, false);
        JobTypeHolder holder = new JobTypeHolder(view);
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position comes from the Integer tag set in onBindViewHolder, not from
                    // the holder.
                    mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(JobTypeHolder holder, int position) {
        // Text is only written when the value passes StringUtil.isNull. Otherwise the text is
        // cleared so a recycled view does not keep its earlier text.
        if (!StringUtil.isNull(list.get(position).getV())) {
            holder.tv_item_job_pop.setText(list.get(position).getV());
        } else {
            holder.tv_item_job_pop.setText("");
        }
        // Only the row whose name, or first line of a multi-line name (the part the filter bar
        // shows), equals defaultName is marked.
        if (list.get(position).getV() != null && (list.get(position).getV().equals(defaultName) || list.get(position).getV().startsWith(defaultName + "\n"))) {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.iv_job_item_pop.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.c_6a6a77));
            holder.iv_job_item_pop.setVisibility(View.GONE);
        }
        // The tag is rewritten on every bind, so a recycled view reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when StringUtil.isEmpty reports the list empty, so list.get is never reached.
        return StringUtil.isEmpty(list) ? 0 : list.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class JobTypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_job_pop;
        private ImageView iv_job_item_pop;

        public JobTypeHolder(View itemView) {
            super(itemView);
            tv_item_job_pop = itemView.findViewById(R.id.tv_job_item_pop);
            iv_job_item_pop = itemView.findViewById(R.id.iv_job_item_pop);

        }
    }

    /**
     * position is the adapter position stored in the tapped row's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
