/*
 * Shows resume labels as chips whose background and text colour follow each item's check flag, and
 * reports taps through a listener of JobTypeAdapter's click interface. onCreateViewHolder installs
 * one click handler per created view, and that handler reads the position tag that
 * onBindViewHolder writes. Because of this, a recycled view always reports the position it was
 * last bound to.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.LabelEntity;

import java.util.List;

public class ResumeLabelAdapter extends RecyclerView.Adapter<ResumeLabelAdapter.JobLabelHolder> {
    private Context context;
    private List<JobGetAllJobDictionariesBean.RESUME_LABELPARA> list;
    /**
     * Null until setOnItemClickListener is called. The click handler reads this field at tap time,
     * so a listener set later also covers rows that already exist.
     */
    private JobTypeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ResumeLabelAdapter(Context context, List<JobGetAllJobDictionariesBean.RESUME_LABELPARA> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public JobLabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.job_item_label, parent, false);
        JobLabelHolder jobLabelHolder = new JobLabelHolder(view);
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds the adapter position written by onBindViewHolder, boxed as an
                    // Integer and unboxed by this cast.
                    mOnItemClickListener.onItemClick(v,  (int)v.getTag());
                }
            }
        });
        return jobLabelHolder;
    }

    @Override
    public void onBindViewHolder(JobLabelHolder holder, int position) {
        holder.label_item_tv.setText(list.get(position).getV());
        // Checked labels get btn_blue_solid with white text, and unchecked ones the gray shape
        // with c_4A4A53 text. Both are set on every bind, so a recycled view drops the previous
        // row's look.
        holder.label_item_tv.setBackground(list.get(position).getCheck() ? context.getResources().getDrawable(R.drawable.btn_blue_solid) : context.getResources().getDrawable(R.drawable.shape_radius_two_gray));
        holder.label_item_tv.setTextColor(list.get(position).getCheck() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.c_4A4A53));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever StringUtil.isEmpty reports the list empty, so onBindViewHolder is
        // never asked for a position the list cannot index.
        return StringUtil.isEmpty(list) ? 0 : list.size();
    }

    public void setOnItemClickListener(JobTypeAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class JobLabelHolder extends RecyclerView.ViewHolder {
        private TextView label_item_tv;

        public JobLabelHolder(View itemView) {
            super(itemView);
            label_item_tv = itemView.findViewById(R.id.label_item_tv);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, LabelEntity labelEntity);
    }
}
