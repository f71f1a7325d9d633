/*
 * Draws a single-choice list of driving-years options. The option whose getV() text equals
 * defaultName is shown in blue with a check icon, and every other option is shown in c_6a6a77 with
 * the icon hidden. Each row view gets one click listener when it is created. onBindViewHolder
 * stores the row's position in the view tag, and the listener passes that position to the
 * registered callback.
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

public class JobExpAdapter extends RecyclerView.Adapter<JobExpAdapter.JobExpAdapterHolder> {
    private Context context;
    private List<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean> list;
    private String defaultName;
    /**
     * Optional click callback. While it is null, row clicks do nothing.
     */
    private JobTypeAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public JobExpAdapter(Context context, List<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean> list,
                         String name) {
        this.context = context;
        this.list = list;
        this.defaultName = name;
    }

    /**
     * Only stores the name. The highlight moves after the caller rebinds the rows, for example
     * with notifyDataSetChanged.
     */
    public void setDefaultName(String name) {
        defaultName = name;
    }

    @Override
    public JobExpAdapterHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_job_pop, parent, false);
        JobExpAdapterHolder holder = new JobExpAdapterHolder(view);
        // Attached once per created view. The position comes from the tag set in onBindViewHolder,
        // so it follows the view's latest bind.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnItemClickListener != null) {
                    // The tag is always an Integer because onBindViewHolder stores the position
                    // boxed.
                    mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(JobExpAdapterHolder holder, final int position) {
        // Text that StringUtil.isNull reports as missing is shown as an empty string.
        if (!StringUtil.isNull(list.get(position).getV())) {
            holder.tv_item_job_pop.setText(list.get(position).getV());
        } else {
            holder.tv_item_job_pop.setText("");
        }
        // The match is an exact, case-sensitive equals, and a null getV() never matches. With
        // defaultName "3", only the option whose text is exactly "3" is highlighted.
        if (list.get(position).getV() != null && list.get(position).getV().equals(defaultName)) {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.iv_job_item_pop.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_job_pop.setTextColor(context.getResources().getColor(R.color.c_6a6a77));
            holder.iv_job_item_pop.setVisibility(View.GONE);
        }
        // Storing the position on each bind keeps the click position current after the view is
        // recycled.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // StringUtil.isEmpty covers the missing-list case, so there are zero rows instead of an
        // error.
        return StringUtil.isEmpty(list) ? 0 : list.size();
    }

    class JobExpAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_job_pop;
        private ImageView iv_job_item_pop;

        public JobExpAdapterHolder(View view) {
            super(view);
            tv_item_job_pop = (TextView) view.findViewById(R.id.tv_job_item_pop);
            iv_job_item_pop = (ImageView) view.findViewById(R.id.iv_job_item_pop);
        }
    }

    public void setOnItemClickListener(JobTypeAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback that receives the clicked view and the adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
