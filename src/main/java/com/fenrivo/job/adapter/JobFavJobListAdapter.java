/*
 * Renders saved job postings as cards showing title, area, update time, amount, a photo icon,
 * work-type tags and up to four welfare tags. The status field sets an overdue flag, which styles
 * the welfare tags and, together with the audit status, drives a state badge and a greyed-out
 * look. Before the audit switch runs, every bind resets text colours and icons to their normal
 * values, so recycled rows do not keep an earlier row's grey styling. Missing text fields are
 * shown as empty strings.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.JobFavFindJobListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.fenrivo.job.widget.JobListTypeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobFavJobListAdapter extends FenrivoRecycleViewBaseAdapter<JobFavFindJobListEntity> {

    public JobFavJobListAdapter(Context context, List<JobFavFindJobListEntity> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_job_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobFavJobListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobFavJobListViewHolder jobFavJobListViewHolder = (JobFavJobListViewHolder) holder;
        JobFavFindJobListEntity bean = mList.get(position);
        jobFavJobListViewHolder.tv_job_title.setText(StringUtil.isNull(bean.getTitle()) ? "" : bean.getTitle());

        jobFavJobListViewHolder.tv_job_item_dic.setText(StringUtil.isNull(bean.getArea()) ? "" : bean.getArea());

        jobFavJobListViewHolder.tv_job_updata.setText(StringUtil.isNull(bean.getUpdateTimeStr()) ? "" : bean.getUpdateTimeStr());

        jobFavJobListViewHolder.tv_job_item_money.setText(!StringUtil.isNull(bean.getSettlementAmountStr()) ? bean.getSettlementAmountStr() : "");
        // The photo icon shows only when getSitePhotoFlag() is exactly 1.
        jobFavJobListViewHolder.iv_jobicon.setVisibility(bean.getSitePhotoFlag() == 1 ? View.VISIBLE : View.GONE);

        // getStatus() must hold a decimal integer string for parseInt. A value of 3 marks the
        // posting as overdue, which changes the welfare tag style and the appearance for audit
        // state 2.
        Boolean isOverdue = Integer.parseInt(bean.getStatus()) == 3;

        // Both the tag row and its leading icon are shown, and old tags are cleared because the
        // holder may be recycled.
        if (!StringUtil.isNull(bean.getWorksRelation())) {
            jobFavJobListViewHolder.ll_job_item_type.setVisibility(View.VISIBLE);
            jobFavJobListViewHolder.iv_job_type.setVisibility(View.VISIBLE);
            jobFavJobListViewHolder.ll_job_item_type.removeAllViews();
            List<String> types = new ArrayList<>();
            if (bean.getWorksRelation().contains(",")) {
                types = Arrays.asList(bean.getWorksRelation().split(","));
            } else {
                types.add(bean.getWorksRelation());
            }
            for (int i = 0; i < types.size(); i++) {
                if (!StringUtil.isNull(types.get(i))) {
                    JobListTypeItem listTypeItem = new JobListTypeItem(mContext);
                    // The third argument is false only for index 0 of the split list. For "A,B", A
                    // gets false and B gets true. For ",B" the empty first entry is skipped, so B
                    // is the first tag shown but still gets true.
                    listTypeItem.setData(mContext,types.get(i),i != 0,false);
                    jobFavJobListViewHolder.ll_job_item_type.addView(listTypeItem);
                }
            }
        } else {
            jobFavJobListViewHolder.ll_job_item_type.removeAllViews();
            jobFavJobListViewHolder.ll_job_item_type.setVisibility(View.GONE);
            jobFavJobListViewHolder.iv_job_type.setVisibility(View.GONE);
        }

        if (!StringUtil.isNull(bean.getMoreWelfare())) {
            jobFavJobListViewHolder.ll_job_salary_type.setVisibility(View.VISIBLE);
            jobFavJobListViewHolder.ll_job_salary_type.removeAllViews();
            // Empty entries are not filtered here. For "a,b,c,d,e" the list has five entries, the
            // size check exceeds four, and only a to d become tags, each styled by isOverdue.
            List<String> mTags = Arrays.asList(bean.getMoreWelfare().split(","));
            // at most four welfare tags are shown
            if (mTags.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    JobListSalaryItem listSalaryItem = new JobListSalaryItem(mContext);
                    listSalaryItem.setData(mContext, mTags.get(i),isOverdue);
                    jobFavJobListViewHolder.ll_job_salary_type.addView(listSalaryItem);
                }
            } else {
                for (int i = 0; i < mTags.size(); i++) {
                    JobListSalaryItem listSalaryItem = new JobListSalaryItem(mContext);
                    listSalaryItem.setData(mContext, mTags.get(i),isOverdue);
                    jobFavJobListViewHolder.ll_job_salary_type.addView(listSalaryItem);
                }
            }
        } else {
            jobFavJobListViewHolder.ll_job_salary_type.removeAllViews();
            jobFavJobListViewHolder.ll_job_salary_type.setVisibility(View.GONE);
        }
        // A missing audit status is treated as "0", which hides the badge. Any non-null value must
        // parse as an integer.
        int state = Integer.parseInt((StringUtil.isNull(bean.getAuditStatus()) ? "0" : bean.getAuditStatus()));
        // These defaults undo a grey style left by an overdue row that this recycled holder showed
        // earlier.
        jobFavJobListViewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
        jobFavJobListViewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
        jobFavJobListViewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        jobFavJobListViewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        jobFavJobListViewHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_pic_icon));
        jobFavJobListViewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon));
        jobFavJobListViewHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_type_icon));
        // 0 hides the badge, 1 shows icon_examing, 3 shows icon_failed, and 2 depends on the
        // overdue flag.
        switch (state) {
            case 0:
                jobFavJobListViewHolder.iv_state.setVisibility(View.GONE);
                break;
            case 1:
                jobFavJobListViewHolder.iv_state.setVisibility(View.VISIBLE);
                jobFavJobListViewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_examing));
                break;
            case 2:
                // Overdue postings in state 2 show the icon_overdue badge, grey all four texts to
                // c_bdc1c9 and switch the three icons to their overdue variants.
                if (isOverdue) {
                    jobFavJobListViewHolder.iv_state.setVisibility(View.VISIBLE);
                    jobFavJobListViewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobFavJobListViewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobFavJobListViewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobFavJobListViewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobFavJobListViewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_overdue));
                    jobFavJobListViewHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_job_overdue));
                    jobFavJobListViewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon_overdue));
                    jobFavJobListViewHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_type_icon_overdue));

                } else {
                    // Not overdue: the badge is hidden and the normal colours and icons are
                    // applied again.
                    jobFavJobListViewHolder.iv_state.setVisibility(View.GONE);
                    jobFavJobListViewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
                    jobFavJobListViewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
                    jobFavJobListViewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    jobFavJobListViewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    jobFavJobListViewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_overdue));
                    jobFavJobListViewHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_pic_icon));
                    jobFavJobListViewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon));
                    jobFavJobListViewHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_type_icon));
                }
                break;
            case 3:
                jobFavJobListViewHolder.iv_state.setVisibility(View.VISIBLE);
                jobFavJobListViewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_failed));
                break;
        }
    }

    @Override
    protected int getFooterViewResource() {
        // 0 is not a valid resource id, so no footer or load-more layout is supplied.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class JobFavJobListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title, tv_job_item_money, tv_job_item_dic, tv_job_updata;
        private ImageView iv_jobicon, iv_state, iv_job_dic, iv_job_type;
        private LinearLayout ll_job_type, ll_job_item_type, ll_job_salary_type;


        public JobFavJobListViewHolder(View itemView) {
            super(itemView);
            tv_job_title = (TextView) itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = (TextView) itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = (TextView) itemView.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = (TextView) itemView.findViewById(R.id.tv_job_updata);
            iv_jobicon = (ImageView) itemView.findViewById(R.id.iv_jobicon);
            iv_state = (ImageView) itemView. findViewById(R.id.iv_state);
            iv_job_dic = (ImageView) itemView. findViewById(R.id.iv_job_dic);
            iv_job_type = (ImageView) itemView.findViewById(R.id.iv_job_type);
            ll_job_type = (LinearLayout) itemView.findViewById(R.id.ll_job_type);
            ll_job_item_type = (LinearLayout) itemView.findViewById(R.id.ll_job_item_type);
            ll_job_salary_type = (LinearLayout) itemView.findViewById(R.id.ll_job_salary_type);

        }
    }
}
