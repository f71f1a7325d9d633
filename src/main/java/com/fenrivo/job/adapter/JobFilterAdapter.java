/*
 * Binds JobFindListEntity items to rows inflated from item_job_list, and getMoreType asks the base
 * adapter for auto-loading of further items. dataRead writes the title, area, update time and pay
 * text, shows a site-photo marker, and hides the state icon on every row. It then rebuilds two tag
 * strips from comma-separated strings: work types, which come with their own icon, and up to four
 * welfare tags. Each strip is emptied before it is refilled because holders are reused across
 * positions.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.fenrivo.job.widget.JobListTypeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobFilterAdapter extends FenrivoRecycleViewBaseAdapter<JobFindListEntity> {

    public JobFilterAdapter(Context context, List<JobFindListEntity> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_list;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }


    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobFilterViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder vh, int position) {
        JobFilterViewHolder viewHolder = (JobFilterViewHolder) vh;
        JobFindListEntity mEntity = mList.get(position);
        // Null-like values become empty text, so reused rows do not keep old text.
        viewHolder.tv_job_title.setText(StringUtil.isNull(mEntity.getTitle()) ? "" : mEntity.getTitle());
        viewHolder.tv_job_item_dic.setText(StringUtil.isNull(mEntity.getArea()) ? "" : mEntity.getArea());
        viewHolder.tv_job_updata.setText(StringUtil.isNull(mEntity.getUpdateTimeStr()) ? "" : mEntity.getUpdateTimeStr());
        viewHolder.tv_job_item_money.setText(StringUtil.isNull(mEntity.getSettlementAmountStr()) ? "" : mEntity.getSettlementAmountStr());


        // Only the exact string "1" shows the site-photo marker.
        viewHolder.iv_jobicon.setVisibility(mEntity.getSitePhotoFlag().equals("1") ? View.VISIBLE : View.GONE);
        // This list shows no audit state, so the state icon is hidden for every row.
        viewHolder.iv_state.setVisibility(View.GONE);
        // A value of exactly "," counts as empty because ",".split(",") returns no pieces. Without
        // this check, the strip and its icon would be shown with no tags.
        if (!StringUtil.isNull(mEntity.getWorksRelation()) && !mEntity.getWorksRelation().equals(",")) {
            viewHolder.ll_job_item_type.setVisibility(View.VISIBLE);
            viewHolder.iv_job_type.setVisibility(View.VISIBLE);
            viewHolder.ll_job_item_type.removeAllViews();
            List<String> relationList = new ArrayList<>();
            if (mEntity.getWorksRelation().contains(",")) {
                relationList = Arrays.asList(mEntity.getWorksRelation().split(","));
            } else {
                relationList.add(mEntity.getWorksRelation());
            }
            for (int i = 0; i < relationList.size(); i++) {
                if (!StringUtil.isNull(relationList.get(i))) {
                    if (StringUtil.isNull(relationList.get(i))) {
                        continue;
                    }
                    JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                    // The third argument is false only when i is 0, so "A,B,C" gives false, true,
                    // true. Because i also counts skipped empty pieces, ",B" gives B the value
                    // true, and no tag receives false.
                    jobListTypeItem.setData(mContext, relationList.get(i), i == 0 ? false : true, false);
                    viewHolder.ll_job_item_type.addView(jobListTypeItem);
                }
            }
        } else {
            viewHolder.ll_job_item_type.removeAllViews();
            viewHolder.ll_job_item_type.setVisibility(View.GONE);
            viewHolder.iv_job_type.setVisibility(View.GONE);
        }
        //更多福利
        if (!StringUtil.isNull(mEntity.getMoreWelfare())) {
            viewHolder.ll_job_salary_type.removeAllViews();
            // Welfare pieces are not filtered, so "a,,b" adds three tags, the middle one with
            // empty text.
            List<String> salaryList = Arrays.asList(mEntity.getMoreWelfare().split(","));
            // Only the first four welfare entries are shown, so "a,b,c,d,e" shows a, b, c and d,
            // while four or fewer entries are all shown.
            if (salaryList.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, salaryList.get(i), false);
                    viewHolder.ll_job_salary_type.addView(jobListSalaryItem);
                }
            } else {
                for (int i = 0; i < salaryList.size(); i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, salaryList.get(i), false);
                    viewHolder.ll_job_salary_type.addView(jobListSalaryItem);
                }
            }
            viewHolder.ll_job_salary_type.setVisibility(View.VISIBLE);
        }  else {
            // With no welfare text, the strip is cleared and collapsed.
            viewHolder.ll_job_salary_type.removeAllViews();
            viewHolder.ll_job_salary_type.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row views once, when the row view is created.
     */
    private static class JobFilterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title;
        private TextView tv_job_item_money;
        private TextView tv_job_item_dic;
        private TextView tv_job_updata;
        private ImageView iv_jobicon;
        private LinearLayout ll_job_type;
        private LinearLayout ll_job_item_type;
        private LinearLayout ll_job_salary_type;
        private ImageView iv_job_type;
        private ImageView iv_state;

        public JobFilterViewHolder(View itemView) {
            super(itemView);
            tv_job_title = itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = itemView.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = itemView.findViewById(R.id.tv_job_updata);
            iv_jobicon = itemView.findViewById(R.id.iv_jobicon);
            ll_job_type = itemView.findViewById(R.id.ll_job_type);
            ll_job_item_type = itemView.findViewById(R.id.ll_job_item_type);
            ll_job_salary_type = itemView.findViewById(R.id.ll_job_salary_type);
            iv_job_type = itemView.findViewById(R.id.iv_job_type);
            iv_state = itemView.findViewById(R.id.iv_state);
        }
    }

}
