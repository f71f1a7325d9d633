/*
 * Shows selectable labels as text chips whose background and text colour follow each item's check
 * flag, and reports taps to the listener given to setOnItemClickListener. The click handler is
 * attached once, when a row view is created, while onBindViewHolder writes the row's current
 * position into the item view's tag. The handler reads that tag, so a row must be bound before its
 * tap can be reported.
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

public class JobLabelAdapter extends RecyclerView.Adapter<JobLabelAdapter.JobLabelHolder> {
    private Context context;
    private List<JobGetAllJobDictionariesBean.HIRINGDRIVER_LABELPARA> list;
    private JobTypeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public JobLabelAdapter(Context context, List<JobGetAllJobDictionariesBean.HIRINGDRIVER_LABELPARA> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public JobLabelHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.job_item_label, parent, false);
        final JobLabelHolder holder = new JobLabelHolder(itemView);
        // Taps go through NoDoubleClickListener, and none are reported while no listener is set.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position comes from the tag written in onBindViewHolder, so a reused
                    // view reports the position it is currently bound to.
                    mOnItemClickListener.onItemClick(v,(Integer)v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(JobLabelHolder holder, int position) {
        holder.label_item_tv.setText(list.get(position).getV());
        // A checked chip gets the blue solid background with white text, and an unchecked one the
        // gray rounded background with c_4A4A53 text. Both are set on every bind, so a reused chip
        // never keeps the other state.
        holder.label_item_tv.setBackground(list.get(position).getCheck()?context.getResources().getDrawable(R.drawable.btn_blue_solid):context.getResources().getDrawable(R.drawable.shape_radius_two_gray));
        holder.label_item_tv.setTextColor(list.get(position).getCheck()?context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.c_4A4A53));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count is zero when StringUtil.isEmpty reports the list as empty.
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
        void onItemClick(View view , int position, LabelEntity typeChildEntity);
    }
}
