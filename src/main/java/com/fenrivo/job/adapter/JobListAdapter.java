/*
 * Binds a list of JobListNewEntity to rows inflated from item_new_job_list and opens a detail
 * screen when a row is tapped. The constructor parses the job dictionary JSON with Gson to get the
 * complaint list. On a tap, that list, the whole job list and the tapped position go to
 * JobWorkItemActivity.buildIntent. onBindViewHolder fills the texts, shows an authentication icon
 * for legalize types "1" and "2", and rebuilds the work-type and welfare tag strips from
 * comma-separated strings. The click handler parses the dictionary again when the complaint list
 * is null or empty.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobWorkItemActivity;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.model.JobListNewEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.fenrivo.job.widget.JobListTypeItem;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<JobListNewEntity> mList;
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list;

    public JobListAdapter(Context context, List<JobListNewEntity> list) {
        mContext = context;
        mList = list;
        initReportList();
    }

    /**
     * Starts report_list as an empty list if it is null, then replaces it with the parsed
     * complaint list whenever the JSON parses to a non-null bean. If parsing yields null, the
     * earlier list is kept, which is an empty list on the first call.
     */
    private void initReportList() {
        JobGetAllJobDictionariesBean jobGetAllJobDictionariesBean = new Gson().fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);
        if (report_list == null) {
            report_list = new ArrayList<>();
        }
        if (jobGetAllJobDictionariesBean != null) {
            report_list = jobGetAllJobDictionariesBean.getCOMPLAINT();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobListItemVH(LayoutInflater.from(mContext).inflate(R.layout.item_new_job_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobListNewEntity mEntity = mList.get(holder.getAdapterPosition());
        JobListItemVH viewHolder = (JobListItemVH) holder;
        // Texts are set without null checks; a null value leaves the TextView showing no text.
        viewHolder.tv_job_title.setText(mEntity.getTitle());
        viewHolder.tv_job_item_money.setText(mEntity.getSettlementAmountStr());
        viewHolder.tv_job_item_dic.setText(mEntity.getArea());
        viewHolder.tv_job_updata.setText(mEntity.getUpdateTimeStr());
        // The authentication icon shows only for legalize type "1" or "2"; an empty value or any
        // other value hides it.
        viewHolder.ivJobAuthention.setVisibility(!TextUtils.isEmpty(mEntity.getLegalizeType()) && (mEntity.getLegalizeType().equals("1") || mEntity.getLegalizeType().equals("2")) ? View.VISIBLE : View.GONE);
        // A value of exactly "," counts as empty because splitting it yields no pieces, so the
        // strip and its icon would otherwise show with no tags.
        if (!TextUtils.isEmpty(mEntity.getWorksRelation()) && !mEntity.getWorksRelation().equals(",")) {
            viewHolder.llJobItemType.setVisibility(View.VISIBLE);
            viewHolder.ivJobType.setVisibility(View.VISIBLE);
            viewHolder.llJobItemType.removeAllViews();
            List<String> relationList = new ArrayList<>();
            if (mEntity.getWorksRelation().contains(",")) {
                relationList = Arrays.asList(mEntity.getWorksRelation().split(","));
            } else {
                relationList.add(mEntity.getWorksRelation());
            }
            for (int i = 0; i < relationList.size(); i++) {
                if (TextUtils.isEmpty(relationList.get(i))) {
                    continue;
                }
                JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                // i != 0 is false only for the first piece, so "A,B" gives false then true, while
                // ",B" gives B the value true because i counts the skipped empty piece.
                jobListTypeItem.setData(mContext, relationList.get(i), i != 0, false);
                viewHolder.llJobItemType.addView(jobListTypeItem);
            }
        } else {
            viewHolder.llJobItemType.removeAllViews();
            viewHolder.llJobItemType.setVisibility(View.GONE);
            viewHolder.ivJobType.setVisibility(View.GONE);
        }
        //更多福利
        if (!TextUtils.isEmpty(mEntity.getMoreWelfare())) {
            viewHolder.llJobSalaryType.removeAllViews();
            List<String> salaryList = Arrays.asList(mEntity.getMoreWelfare().split(","));
            // len caps the welfare tags at four, so six entries give len 4 and three entries give
            // len 3.
            for (int i = 0, len = salaryList.size() > 4 ? 4 : salaryList.size(); i < len; i++) {
                JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                jobListSalaryItem.setData(mContext, salaryList.get(i), false);
                viewHolder.llJobSalaryType.addView(jobListSalaryItem);
            }
            viewHolder.llJobSalaryType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llJobSalaryType.removeAllViews();
            viewHolder.llJobSalaryType.setVisibility(View.GONE);
        }
        // The holder itself goes into the tag so that the handler reads its adapter position when
        // tapped, not the position at bind time, and a new listener replaces the old one on every
        // bind.
        viewHolder.cdv_job.setTag(viewHolder);
        viewHolder.cdv_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobListItemVH mItemVH = (JobListItemVH) v.getTag();
                // A null or empty complaint list is rebuilt from the dictionary JSON before the
                // intent is built.
                if (report_list == null || report_list.size() == 0) {
                    initReportList();
                }
                // The detail screen receives the tapped position together with the whole job list,
                // not just the tapped entity, and the tap is then reported to the Sensors Data
                // auto-tracking helper.
                mContext.startActivity(JobWorkItemActivity.buildIntent(mContext, mItemVH.getAdapterPosition(), report_list, mList));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row views once, when the row view is created; cdv_job is the container that
     * takes the tap.
     */
    private class JobListItemVH extends RecyclerView.ViewHolder {

        TextView tv_job_title;
        TextView tv_job_item_money;
        TextView tv_job_item_dic;
        TextView tv_job_updata;
        ImageView ivJobAuthention;
        ImageView iv_jobicon;
        ImageView iv_job_dic;
        ImageView ivJobType;
        ImageView iv_state;
        LinearLayout ll_job_type;
        LinearLayout llJobItemType;
        LinearLayout llJobSalaryType;
        RelativeLayout cdv_job;

        public JobListItemVH(View itemView) {
            super(itemView);
            cdv_job = itemView.findViewById(R.id.cdv_job);
            tv_job_title = itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = itemView.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = itemView.findViewById(R.id.tv_job_updata);
            ivJobAuthention = itemView.findViewById(R.id.iv_job_authention);
            iv_jobicon = itemView.findViewById(R.id.iv_jobicon);
            iv_job_dic = itemView.findViewById(R.id.iv_job_dic);
            ivJobType = itemView.findViewById(R.id.iv_job_type);
            iv_state = itemView.findViewById(R.id.iv_state);
            ll_job_type = itemView.findViewById(R.id.ll_job_type);
            llJobItemType = itemView.findViewById(R.id.ll_job_item_type);
            llJobSalaryType = itemView.findViewById(R.id.ll_job_salary_type);
        }
    }
}
