/*
 * Shows job-seeker resumes as rows of item_job_crd_person. Each JobFindResumeEntity carries its
 * details as a JSON string, which dataRead parses with Gson into a JobResumeDetailBean on every
 * bind. Only then are text, icons and chips filled. Binding follows the same order as the job
 * list: text and visibility first, then a reset to normal colours and icons, then a switch on
 * audit status that may add a badge or grey the row out, and finally the work-relation chips. Both
 * footer resource getters return 0.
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

import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobPublishResumeListAdapter extends FenrivoRecycleViewBaseAdapter<JobFindResumeEntity> {


    public JobPublishResumeListAdapter(Context context, List<JobFindResumeEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        // Every row inflates the same item_job_crd_person layout. The holder below looks up its
        // child views by id.
        return R.layout.item_job_crd_person;
    }

    @Override
    protected ViewHolder getRecycleViewHolder(View view) {
        // getRecycleViewHolder is the only place holders are built, which makes the cast in
        // dataRead valid.
        return new JobPublishResumeListHolder(view);
    }

    @Override
    protected void dataRead(ViewHolder holder, final int position) {
        Gson gson = new Gson();
        JobPublishResumeListHolder itemHolder = (JobPublishResumeListHolder) holder;
        // If the list is empty or the entity's detail JSON is missing, no view in the row is
        // updated at all.
        if(!StringUtil.isEmpty(mList) && !StringUtil.isNull(mList.get(position).getJobfindresumedetail())){
            // Gson maps the JSON fields onto the bean by name. All values below come from this
            // parsed bean, not from the entity itself.
            JobResumeDetailBean item = gson.fromJson(mList.get(position).getJobfindresumedetail(), JobResumeDetailBean.class);
            itemHolder.tv_job_title.setText(StringUtil.isNull(item.getTitle()) ? "" : item.getTitle());
            itemHolder.tv_job_item_money.setText(StringUtil.isNull(item.getSettlementAmountStr()) ? "" : item.getSettlementAmountStr());
            itemHolder.tv_job_item_dic.setText(StringUtil.isNull(item.getArea()) ? "" : item.getArea());
            // The driving-years row is hidden when its text is missing. The text is still set to
            // "" so no old value remains inside it.
            itemHolder.ll_job_driver.setVisibility(StringUtil.isNull(item.getDrivingYearsStr()) ? View.GONE : View.VISIBLE);
            itemHolder.tv_driver_year.setText(StringUtil.isNull(item.getDrivingYearsStr()) ? "" : item.getDrivingYearsStr());
            itemHolder.tv_job_updata.setText(StringUtil.isNull(item.getUpdateTimeStr()) ? "" : item.getUpdateTimeStr());
            // The portrait and video icons only reflect whether the data is present. Which
            // drawable they show is set below, from the audit and expiry state.
            itemHolder.iv_protrait.setVisibility(StringUtil.isNull(item.getHeadPortrait()) ? View.GONE : View.VISIBLE);
            // The video icon shows when the bean's video list is non-empty, as judged by
            // StringUtil.isEmpty.
            itemHolder.iv_videoicon.setVisibility(StringUtil.isEmpty(item.getVideoList()) ? View.GONE : View.VISIBLE);

            // The status string is parsed directly. Only the value 3 counts as expired, and that
            // matters only in audit case 2.
            Boolean isPastDue = Integer.parseInt(item.getStatus()) == 3;

            // This is the baseline look for all five labels and four icons, set before the switch.
            // Cases 1, 3 and 0 touch only iv_state, so they depend on this reset to clear an
            // earlier grey-out.
            itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
            itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
            itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
            itemHolder.tv_driver_year.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
            itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
            itemHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_portrait_icon));
            itemHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_job_video));
            itemHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_driver_year));


            // auditStatus is parsed as an int, and only 0, 1, 2 and 3 have branches. Other values
            // change no view here.
            switch (Integer.parseInt(item.getAuditStatus())) {
                // Pending review: the badge is shown with the examining icon.
                case 1:
                    //待审核
                    itemHolder.iv_state.setVisibility(View.VISIBLE);
                    itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_examing));
                    break;
                case 2:
                    //过期
                    if (isPastDue) {
                        itemHolder.iv_state.setVisibility(View.VISIBLE);
                        itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                        itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                        itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                        itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                        itemHolder.tv_driver_year.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                        itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_resume_close));
                        itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon_overdue));
                        itemHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_portrait_overdue));
                        itemHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_overdue));
                        itemHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_driver_overdue));
                    } else {
                        itemHolder.iv_state.setVisibility(View.GONE);
                        itemHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
                        itemHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
                        itemHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                        itemHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                        itemHolder.tv_driver_year.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                        itemHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_resume_close));
                        itemHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
                        itemHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_portrait_icon));
                        itemHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_job_video));
                        itemHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_driver_year));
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

            // Whether chips show is decided by getWorksRelation, but their text comes from
            // getWorksRelationStr. If that string is missing, the list holds a single null. The
            // isNull check skips it, so the container stays visible but empty.
            if (!StringUtil.isNull(item.getWorksRelation())) {
                itemHolder.ll_job_type.setVisibility(View.VISIBLE);
                itemHolder.ll_job_type.removeAllViews();
                List<String> mTypeList = new ArrayList<>();
                if (!StringUtil.isNull(item.getWorksRelationStr()) && item.getWorksRelationStr().contains(",")) {
                    // For example, "X,Y" gives chips X and Y, and a string with no comma gives one
                    // chip.
                    mTypeList = Arrays.asList(item.getWorksRelationStr().split(","));
                } else {
                    mTypeList.add(item.getWorksRelationStr());
                }
                for (int i = 0; i < mTypeList.size(); i++) {
                    if (!StringUtil.isNull(mTypeList.get(i))) {
                        JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                        // The third argument is always false here, where the job list passes its
                        // expiry flag. So these chips do not change style for an expired resume.
                        jobListSalaryItem.setData(mContext, mTypeList.get(i), false);
                        itemHolder.ll_job_type.addView(jobListSalaryItem);
                    }
                }
            } else {
                // With no work relation, old chips are removed and the container is hidden.
                itemHolder.ll_job_type.removeAllViews();
                itemHolder.ll_job_type.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected int getFooterViewResource() {

        // 0 is never a valid Android resource id. It is returned for both the footer layout and
        // the more-load layout.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    /**
     * Holds the resume row's child views. The fields are filled once in the constructor from
     * item_job_crd_person.
     */
    private static class JobPublishResumeListHolder extends RecyclerView.ViewHolder {

        private TextView tv_job_title;
        private TextView tv_job_item_money;
        private TextView tv_job_item_dic;
        private TextView tv_job_updata;
        private ImageView iv_protrait;
        private ImageView iv_videoicon;
        private ImageView iv_state;
        private LinearLayout ll_job_driver;
        private TextView tv_driver_year;
        private ImageView iv_job_dic;
        private ImageView iv_driver_year;
        private LinearLayout ll_job_type;


        public JobPublishResumeListHolder(View itemView) {
            super(itemView);
            tv_job_title = (TextView) itemView.findViewById(R.id.tv_job_title);
            tv_job_item_money = (TextView) itemView.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = (TextView) itemView.findViewById(R.id.tv_job_item_dic);
            tv_driver_year = (TextView) itemView.findViewById(R.id.tv_driver_year);
            tv_job_updata = (TextView) itemView.findViewById(R.id.tv_job_updata);
            iv_protrait = (ImageView) itemView.findViewById(R.id.iv_protrait);
            iv_videoicon = (ImageView) itemView.findViewById(R.id.iv_videoicon);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            ll_job_driver = (LinearLayout) itemView.findViewById(R.id.ll_job_driver);

            iv_job_dic = (ImageView) itemView.findViewById(R.id.iv_job_dic);
            iv_driver_year = (ImageView) itemView.findViewById(R.id.iv_driver_year);

            ll_job_type = (LinearLayout) itemView.findViewById(R.id.ll_job_type);

        }
    }

}
