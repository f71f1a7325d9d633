/*
 * Binds resume list entities to item_job_crd_person rows through FenrivoRecycleViewBaseAdapter,
 * which supplies mList and mContext and calls getViewResource, getRecycleViewHolder and dataRead.
 * Each text field falls back to an empty string when StringUtil.isNull reports its value empty.
 * Portrait and video icons show only for a flag of 1. The comma-separated work types become one
 * JobListSalaryItem child view each, rebuilt on every bind.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：简历列表adapter
 */
public class JobResumeListAdapter extends FenrivoRecycleViewBaseAdapter<JobResumeListEntity> {
    /**
     * 构造函数
     *
     * @param context Context
     * @param list    列表
     */
    public JobResumeListAdapter(Context context, List<JobResumeListEntity> list) {
        super(context, list);
    }

    /**
     * AUTO_LOAD is picked from the base class's MORE_TYPE values; the loading it triggers is
     * handled there.
     */
    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_crd_person;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobResumeListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder being the JobResumeListViewHolder built by
        // getRecycleViewHolder.
        JobResumeListViewHolder jobResumeListViewHolder = (JobResumeListViewHolder) holder;
        JobResumeListEntity data = mList.get(position);
        jobResumeListViewHolder.tv_job_title.setText(StringUtil.isNull(data.getTitle()) ? "" : data.getTitle());
        jobResumeListViewHolder.tv_job_item_money.setText(StringUtil.isNull(data.getSettlementAmountStr()) ? "" : data.getSettlementAmountStr());
        jobResumeListViewHolder.tv_job_item_dic.setText(StringUtil.isNull(data.getArea()) ? "" : data.getArea());
        // The container and its text use the same isNull test, so the container is hidden exactly
        // when the years text would be empty.
        jobResumeListViewHolder.ll_job_driver.setVisibility(StringUtil.isNull(data.getDrivingYearsStr()) ? View.GONE : View.VISIBLE);
        jobResumeListViewHolder.tv_driver_year.setText(StringUtil.isNull(data.getDrivingYearsStr()) ? "" : data.getDrivingYearsStr());
        jobResumeListViewHolder.tv_job_updata.setText(StringUtil.isNull(data.getUpdateTimeStr()) ? "" : data.getUpdateTimeStr());
        // Only a flag of exactly 1 shows the portrait icon; 0 or any other value hides it.
        jobResumeListViewHolder.iv_protrait.setVisibility(data.getHeadPortraitFlag() == 1 ? View.VISIBLE : View.GONE);
        // Like the portrait rule: the video icon is shown when videoFlag is 1 and hidden for any
        // other value.
        jobResumeListViewHolder.iv_videoicon.setVisibility(data.getVideoFlag() == 1 ? View.VISIBLE : View.GONE);
        //状态
        jobResumeListViewHolder.iv_state.setVisibility(View.GONE);
        //工种
        if (!StringUtil.isNull(data.getWorksRelationList())) {
            jobResumeListViewHolder.ll_job_type.setVisibility(View.VISIBLE);
            // Old chips are removed before new ones are added, so a recycled row does not keep the
            // work types of the item it showed before.
            jobResumeListViewHolder.ll_job_type.removeAllViews();
            List<String> works = new ArrayList<>();
            // Example: "a,,b," splits into "a", "", "b" because split drops trailing empty parts,
            // and the empty middle part is skipped by the check in the loop, giving two chips. A
            // value with no comma goes into a one-element list unchanged.
            if (data.getWorksRelationList().contains(",")) {
                works = Arrays.asList(data.getWorksRelationList().split(","));
            } else {
                works.add(data.getWorksRelationList());
            }
            for (int i = 0; i < works.size(); i++) {
                if (!StringUtil.isNull(works.get(i))) {
                    // A new JobListSalaryItem is built for each non-empty work type on every bind
                    // and added in list order.
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, works.get(i), false);
                    jobResumeListViewHolder.ll_job_type.addView(jobListSalaryItem);
                }
            }
        } else {
            // With no work types the container is emptied as well as hidden, so stale chips cannot
            // reappear when it is shown again.
            jobResumeListViewHolder.ll_job_type.removeAllViews();
            jobResumeListViewHolder.ll_job_type.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's views once, so dataRead does no lookups.
     */
    private static class JobResumeListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title;//简历名称
        private TextView tv_job_item_money;//薪资
        private TextView tv_job_item_dic;//目的地
        private LinearLayout ll_job_driver;//经验容器
        private TextView tv_driver_year;//经验
        private ImageView iv_protrait;//头像
        private ImageView iv_videoicon;//视频标签
        private ImageView iv_state;//状态
        private TextView tv_job_updata;//日期
        private LinearLayout ll_job_type;//工种

        public JobResumeListViewHolder(View itemView) {
            super(itemView);
            tv_job_title = itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = itemView.findViewById(R.id.tv_job_item_dic);
            tv_driver_year = itemView.findViewById(R.id.tv_driver_year);
            tv_job_updata = itemView.findViewById(R.id.tv_job_updata);
            iv_protrait = itemView.findViewById(R.id.iv_protrait);
            iv_videoicon = itemView.findViewById(R.id.iv_videoicon);
            iv_state = itemView.findViewById(R.id.iv_state);
            ll_job_type = itemView.findViewById(R.id.ll_job_type);
            ll_job_driver = itemView.findViewById(R.id.ll_job_driver);
        }
    }
}
