/*
 * Binds each JobFavResumeEntity in mList to a row built from item_job_crd_person. getViewResource
 * and getRecycleViewHolder give the base adapter the layout and the holder, and dataRead fills the
 * row for one position. dataRead sets the texts and the flag-driven markers, resets colours and
 * icons to their normal look, and then styles the row by audit status, greying the text and
 * swapping icons when audit status 2 meets status 3. Last, it rebuilds the work-type tag strip
 * from a comma-separated string. The reset before styling matters because holders are reused, so a
 * row could otherwise keep the look of an earlier entity.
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

import com.fenrivo.cehomemodel.entity.greendao.JobFavResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobFavResumeAdapter extends FenrivoRecycleViewBaseAdapter<JobFavResumeEntity> {

    public JobFavResumeAdapter(Context context, List<JobFavResumeEntity> mList) {
        super(context, mList);
    }


    @Override
    protected int getViewResource() {
        return R.layout.item_job_crd_person;
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new JobFavResumeViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder vh, int position) {
        // The cast relies on getRecycleViewHolder, which builds a JobFavResumeViewHolder for each
        // row view.
        JobFavResumeViewHolder viewHolder = (JobFavResumeViewHolder) vh;
        JobFavResumeEntity mEntity = mList.get(position);
        // Each text falls back to an empty string when StringUtil.isNull flags the value, so a
        // reused row never shows the previous entity's text.
        viewHolder.tv_job_title.setText(StringUtil.isNull(mEntity.getTitle())?"":mEntity.getTitle());
        viewHolder.tv_job_item_money.setText(StringUtil.isNull(mEntity.getSettlementAmountStr())?"":mEntity.getSettlementAmountStr());
        viewHolder.tv_job_item_dic.setText(StringUtil.isNull(mEntity.getArea())?"":mEntity.getArea());
        // The driving-year block collapses when there is no driving-years text, and the next line
        // still clears its text so a hidden block holds no old value.
        viewHolder.ll_job_driver.setVisibility(!StringUtil.isNull(mEntity.getDrivingYearsStr())?View.VISIBLE:View.GONE);
        viewHolder.tv_driver_year.setText(StringUtil.isNull(mEntity.getDrivingYearsStr())?"":mEntity.getDrivingYearsStr());
        viewHolder.tv_job_updata.setText(!StringUtil.isNull(mEntity.getUpdateTimeStr())?mEntity.getUpdateTimeStr():"");
        // Only a head-portrait flag of exactly 1 shows the portrait marker, and any other value
        // hides it; the video flag below follows the same rule.
        viewHolder.iv_protrait.setVisibility(mEntity.getHeadPortraitFlag() == 1?View.VISIBLE:View.GONE);
        //视频标记值为1时显示视频图标
        viewHolder.iv_videoicon.setVisibility(mEntity.getVideoFlag() == 1?View.VISIBLE:View.GONE);
        //状态为3时按过期样式显示
        Boolean status = Integer.parseInt(mEntity.getStatus()) == 3;
        // Restore the normal colors and icons first. Audit status 2 may override them below.
        viewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext,R.color.bbs_black_4a));
        viewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff4757));
        viewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext,R.color.c_6a6a77));
        viewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext,R.color.c_6a6a77));
        viewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon));
        viewHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_portrait_icon));
        viewHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_job_video));
        viewHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_driver_year));

        // Both getStatus and getAuditStatus go through Integer.parseInt, so a value that is not a
        // decimal integer throws NumberFormatException while binding. Audit 0 hides the state
        // icon, 1 shows the in-review icon, 3 shows the failed icon, and 2 depends on whether
        // status is 3. Any other value matches no case and leaves iv_state as the reused row had
        // it.
        switch (Integer.parseInt(mEntity.getAuditStatus())){

            case 0:
                viewHolder.iv_state.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.iv_state.setVisibility(View.VISIBLE);
                viewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_examing));
                break;
            case 2://过期设置删除图标
                // Example: audit "2" with status "3" draws the expired look, with the close icon
                // shown, all four texts in c_bdc1c9, and the overdue area, portrait, video and
                // driving-year icons.
                if(status){
                    viewHolder.iv_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext,R.color.c_bdc1c9));
                    viewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext,R.color.c_bdc1c9));
                    viewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext,R.color.c_bdc1c9));
                    viewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext,R.color.c_bdc1c9));
                    viewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_resume_close));
                    viewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon_overdue));
                    viewHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_portrait_overdue));
                    viewHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_video_overdue));
                    viewHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_driver_overdue));
                }else{
                    // Audit 2 with any other status, e.g. status "1", hides the state icon and
                    // reapplies the normal colours and icons set before the switch, so the row
                    // looks like audit 0.
                    viewHolder.iv_state.setVisibility(View.GONE);
                    viewHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext,R.color.bbs_black_4a));
                    viewHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff4757));
                    viewHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext,R.color.c_6a6a77));
                    viewHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext,R.color.c_6a6a77));
                    viewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_resume_close));
                    viewHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_dic_icon));
                    viewHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_portrait_icon));
                    viewHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_job_video));
                    viewHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.job_driver_year));
                }
                break;
            case 3://审核不通过
                viewHolder.iv_state.setVisibility(View.VISIBLE);
                viewHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_failed));
                break;

        }
        // The strip is emptied before refilling because a reused row may still hold tags from
        // another entity.
        if (!StringUtil.isNull(mEntity.getWorksRelationList())) {
            viewHolder.ll_job_type.setVisibility(View.VISIBLE);
            viewHolder.ll_job_type.removeAllViews();
            List<String> relationList = new ArrayList<>();
            //判断是否有分割点
            if(mEntity.getWorksRelationList().contains(",")){
                relationList = Arrays.asList(mEntity.getWorksRelationList().split(","));
            }else{
                relationList.add(mEntity.getWorksRelationList());
            }
            for (int i = 0; i < relationList.size(); i++) {
                // Empty pieces add no tag, so a value made only of commas leaves the strip visible
                // with no children.
                if (!StringUtil.isNull(relationList.get(i))) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, relationList.get(i), false);
                    viewHolder.ll_job_type.addView(jobListSalaryItem);
                }
            }
        } else {
            // With no work-type text, old tags are removed and the strip collapses.
            viewHolder.ll_job_type.removeAllViews();
            viewHolder.ll_job_type.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's views once, when the row view is created, so that dataRead does not
     * search the view hierarchy on every bind.
     */
    private static class JobFavResumeViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title; //职位名
        private TextView tv_job_item_money; //薪资标准
        private TextView tv_job_item_dic; //地区
        private TextView tv_driver_year; //驾龄
        private TextView tv_job_updata; //更新时间
        private ImageView iv_protrait; //是否有头像
        private ImageView iv_videoicon; //是否有视频
        private ImageView iv_state; //审核状态
        private LinearLayout ll_job_type; //工种标签
        /**
         * Area icon, swapped for its overdue variant on expired rows.
         */
        private ImageView iv_job_dic;
        /**
         * Driving-year icon, also swapped on expired rows.
         */
        private ImageView iv_driver_year;
        private LinearLayout ll_job_driver; //驾龄

        public JobFavResumeViewHolder(View itemView) {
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
            iv_job_dic = itemView.findViewById(R.id.iv_job_dic);
            iv_driver_year = itemView.findViewById(R.id.iv_driver_year);
            ll_job_driver = itemView.findViewById(R.id.ll_job_driver);
        }
    }
}
