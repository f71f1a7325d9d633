/*
 * Shows the user's own published job posts as rows of item_job_list and gives the base adapter the
 * layout, the view holder and the AUTO_LOAD more-type. dataRead does the binding in three steps.
 * It first copies the text fields and builds chip rows from comma-separated strings. It then
 * resets every colour and icon to the normal look. Last, a switch on the audit status adds a state
 * badge, or greys the row out when an approved post has status 3. Because holders are reused, each
 * step either clears or overwrites what an earlier row left in the views it touches.
 */
package com.fenrivo.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.JobMyPublishListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.fenrivo.job.widget.JobListTypeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已发布的招聘信息管理
 */
public class JobPublishJobListAdapter extends FenrivoRecycleViewBaseAdapter<JobMyPublishListEntity> {

    public JobPublishJobListAdapter(Context context, List<JobMyPublishListEntity> list) {
        super(context, list);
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
    protected ViewHolder getRecycleViewHolder(View view) {
        // The holder looks up all child views once per inflated row, so dataRead only casts and
        // binds.
        return new JobPublishJobListAdapterHolder(view);
    }

    @Override
    protected void dataRead(ViewHolder holder, final int position) {
        // The cast holds because getRecycleViewHolder is the only source of holders for this
        // adapter and it always builds this type.
        JobPublishJobListAdapterHolder itemHolder = (JobPublishJobListAdapterHolder) holder;
        JobMyPublishListEntity item = mList.get(position);
        // When StringUtil.isNull flags a field, an empty string is set instead of the value, so a
        // reused row never keeps the previous post's text.
        itemHolder.tv_job_title.setText(StringUtil.isNull(item.getTitle()) ? "" : item.getTitle());
        itemHolder.tv_job_item_dic.setText(StringUtil.isNull(item.getArea()) ? "" : item.getArea());
        itemHolder.tv_job_updata.setText(StringUtil.isNull(item.getUpdateTimeStr()) ? "" : item.getUpdateTimeStr());
        itemHolder.tv_job_item_money.setText(StringUtil.isNull(item.getSettlementAmountStr()) ? "" : item.getSettlementAmountStr());
        // The photo icon shows only when the site-photo flag equals the string "1". Any other
        // value hides it.
        itemHolder.iv_jobicon.setVisibility(item.getSitePhotoFlag().equals("1") ? View.VISIBLE : View.GONE);
        // isPassDue becomes true only when status parses to 3; a missing status leaves it false.
        // It drives both the welfare chip style and the grey-out in audit case 2.
        Boolean isPassDue = false;
        if (!StringUtil.isNull(item.getStatus())) {
            if (Integer.parseInt(item.getStatus())==3) {
                isPassDue = true;
            }
        }
        // Work-relation chips: the container is emptied before new chips are added, so reused rows
        // do not pile up chips from earlier items.
        if (!StringUtil.isNull(item.getWorksRelation())) {
            itemHolder.ll_job_item_type.setVisibility(View.VISIBLE);
            itemHolder.iv_job_type.setVisibility(View.VISIBLE);
            itemHolder.ll_job_item_type.removeAllViews();
            List<String> mTypeList = new ArrayList<>();
            // For example, "A,B" splits into ["A","B"] and "A" becomes ["A"]. The split result is
            // a fixed-size list, which is only read below.
            if (item.getWorksRelation().contains(",")) {
                mTypeList = Arrays.asList(item.getWorksRelation().split(","));
            } else {
                mTypeList.add(item.getWorksRelation());
            }
            for (int i = 0; i < mTypeList.size(); i++) {
                // Empty pieces are skipped, so "A,,B" gives two chips. The third argument is false
                // only for index 0 of the split list. With "A,B", chip A gets false and chip B
                // gets true.
                if (!StringUtil.isNull(mTypeList.get(i))) {
                    JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                    jobListTypeItem.setData(mContext, mTypeList.get(i), i == 0 ? false : true, false);
                    itemHolder.ll_job_item_type.addView(jobListTypeItem);
                }
            }
        } else {
            // With no work relation, the chips, the container and its leading icon are all cleared
            // and hidden.
            itemHolder.ll_job_item_type.removeAllViews();
            itemHolder.ll_job_item_type.setVisibility(View.GONE);
            itemHolder.iv_job_type.setVisibility(View.GONE);
        }
        // Welfare chips are capped at four: "a,b,c,d,e" shows a, b, c and d. Each chip gets
        // isPassDue so it can style itself for an expired post.
        if (!StringUtil.isNull(item.getMoreWelfare())) {
            itemHolder.ll_job_salary_type.removeAllViews();
            List<String> mMoterWelfare = Arrays.asList(item.getMoreWelfare().split(","));
            //最多显示4个
            if (mMoterWelfare.size() > 4) {
                // Only indexes 0–3 are added when there are more than four entries.
                for (int i = 0; i < 4; i++) {
                    JobListSalaryItem jobListSalaryItem1 = new JobListSalaryItem(mContext);
                    jobListSalaryItem1.setData(mContext, mMoterWelfare.get(i), isPassDue);
                    itemHolder.ll_job_salary_type.addView(jobListSalaryItem1);
                }
            } else {
                for (int i = 0; i < mMoterWelfare.size(); i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, mMoterWelfare.get(i), isPassDue);
                    itemHolder.ll_job_salary_type.addView(jobListSalaryItem);
                }
            }
            itemHolder.ll_job_salary_type.setVisibility(View.VISIBLE);
        } else {
            // With no welfare data, the container is emptied and hidden so a reused row shows none
            // of the old chips.
            itemHolder.ll_job_salary_type.removeAllViews();
            itemHolder.ll_job_salary_type.setVisibility(View.GONE);
        }


        // This is the baseline look, set before the switch. Cases 1, 3 and 0 change only iv_state,
        // so they depend on these lines to undo a grey-out left by an earlier expired row.
        itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
        itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
        itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        itemHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_pic_icon));
        itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
        itemHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_type_icon));
        // auditStatus is parsed as an int, and only 0, 1, 2 and 3 have branches. Any other value
        // changes no view in this switch.
        switch (Integer.parseInt(item.getAuditStatus())) {
            // Pending review: the badge is shown with the examining icon.
            case 1:
                //待审核
                itemHolder.iv_state.setVisibility(View.VISIBLE);
                itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_examing));
                break;
            case 2:
                //过期
                if (isPassDue) {
                    itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    itemHolder.iv_state.setVisibility(View.VISIBLE);
                    itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_overdue));
                    itemHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_job_overdue));
                    itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon_overdue));
                    itemHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_type_icon_overdue));
                } else {
                    //审核成功
                    itemHolder.iv_state.setVisibility(View.GONE);
                    itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
                    itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
                    itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_overdue));
                    itemHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_pic_icon));
                    itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
                    itemHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_type_icon));
                }

                break;
            // Failed review: the badge is shown with the failed icon.
            case 3:
                //审核失败
                itemHolder.iv_state.setVisibility(View.VISIBLE);
                itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_failed));
                break;
            // Draft: no badge.
            case 0:
                //草稿
                itemHolder.iv_state.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Holds the row's child views. The fields are filled once in the constructor from the inflated
     * item_job_list layout.
     */
    private static class JobPublishJobListAdapterHolder extends RecyclerView.ViewHolder {

        private TextView tv_job_title;
        private TextView tv_job_item_money;
        private TextView tv_job_item_dic;
        private TextView tv_job_updata;
        private ImageView iv_jobicon;
        private ImageView iv_state;
        private LinearLayout ll_job_item_type;
        private LinearLayout ll_job_salary_type;
        private ImageView iv_job_dic;
        private ImageView iv_job_type;
        private LinearLayout ll_job_type;

        public JobPublishJobListAdapterHolder(View itemView) {
            super(itemView);
            tv_job_title = (TextView) itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = (TextView) itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = (TextView) itemView.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = (TextView) itemView.findViewById(R.id.tv_job_updata);
            iv_jobicon = (ImageView) itemView.findViewById(R.id.iv_jobicon);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);

            iv_job_dic = (ImageView) itemView.findViewById(R.id.iv_job_dic);
            iv_job_type = (ImageView) itemView.findViewById(R.id.iv_job_type);

            ll_job_type = (LinearLayout) itemView.findViewById(R.id.ll_job_type);
            ll_job_item_type = (LinearLayout) itemView.findViewById(R.id.ll_job_item_type);
            ll_job_salary_type = (LinearLayout) itemView.findViewById(R.id.ll_job_salary_type);
        }
    }

}
