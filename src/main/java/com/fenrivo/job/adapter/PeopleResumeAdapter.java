/*
 * Binds resume entities to list rows. dataRead fills title, amount, area, driving years and update
 * time, and shows the driving-years, portrait and video indicators only when their strings are
 * present. It then styles the row from two numeric strings: the audit status picks the state
 * badge, and for audit value 2 a status of 3 greys all text and swaps each icon for its overdue
 * variant. Work types become one JobListSalaryItem chip per non-empty comma-separated entry, after
 * the chip container is cleared. JobPublishResumeListHolder caches the views once, and dataRead
 * casts each holder back to it.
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

import com.fenrivo.cehomemodel.entity.greendao.PeopleResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PeopleResumeAdapter extends FenrivoRecycleViewBaseAdapter<PeopleResumeEntity> {
    public PeopleResumeAdapter(Context context, List<PeopleResumeEntity> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        // Row layout: every id the holder looks up must exist in it, or dataRead throws on its
        // first call against the resulting null view.
        return R.layout.item_job_crd_person;
    }

    @Override
    protected int getFooterViewResource() {
        // This and getMoreLoadLayoutResId return 0 where a layout id is otherwise expected;
        // PeopleJobAdapter does not override either method and keeps the base adapter's versions.
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        // dataRead casts every holder to this type, so the two must match or the cast throws
        // ClassCastException.
        return new JobPublishResumeListHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobPublishResumeListHolder jobPublishResumeListHolder = (JobPublishResumeListHolder) holder;
        PeopleResumeEntity peopleResumeEntity = mList.get(position);
        jobPublishResumeListHolder.tv_job_title.setText(StringUtil.isNull(peopleResumeEntity.getTitle()) ? "" : peopleResumeEntity.getTitle());
        jobPublishResumeListHolder.tv_job_item_money.setText(StringUtil.isNull(peopleResumeEntity.getSettlementAmountStr()) ? "" : peopleResumeEntity.getSettlementAmountStr());
        jobPublishResumeListHolder.tv_job_item_dic.setText(StringUtil.isNull(peopleResumeEntity.getArea()) ? "" : peopleResumeEntity.getArea());
        // The driving-years group and its text come from the same string, so an absent value both
        // hides the group and blanks the text.
        jobPublishResumeListHolder.ll_job_driver.setVisibility(!StringUtil.isNull(peopleResumeEntity.getDrivingYearsStr()) ? View.VISIBLE : View.GONE);
        jobPublishResumeListHolder.tv_driver_year.setText(StringUtil.isNull(peopleResumeEntity.getDrivingYearsStr()) ? "" : peopleResumeEntity.getDrivingYearsStr());
        jobPublishResumeListHolder.tv_job_updata.setText(!StringUtil.isNull(peopleResumeEntity.getUpdateTimeStr()) ? peopleResumeEntity.getUpdateTimeStr() : "");
        // The portrait and video indicators only show whether a path string is present; no image
        // is loaded from that path here.
        jobPublishResumeListHolder.iv_protrait.setVisibility(!StringUtil.isNull(peopleResumeEntity.getHeadPortrait()) ? View.VISIBLE : View.GONE);
        jobPublishResumeListHolder.iv_videoicon.setVisibility(StringUtil.isNull(peopleResumeEntity.getVideoPaths()) ? View.GONE : View.VISIBLE);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric status, and the
        // next line does the same for the audit status, so both must hold plain integers such as
        // "3". isRefresh is true only for status 3.
        Boolean isRefresh = Integer.parseInt(peopleResumeEntity.getStatus()) == 3;
        int type = Integer.parseInt(peopleResumeEntity.getAuditStatus());
        // Audit status 0, 1 and 3 always show the normal colours and icons.
        if (type == 0 || type == 1 || type == 3) {
            // Audit status 2 sets its colours and icons inside the switch instead. A value outside
            // 0 to 3 changes no colour, icon or badge, so the holder keeps whatever it was last
            // given.
            jobPublishResumeListHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
            jobPublishResumeListHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            jobPublishResumeListHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
            jobPublishResumeListHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
            jobPublishResumeListHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
            jobPublishResumeListHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_portrait_icon));
            jobPublishResumeListHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_job_video));
            jobPublishResumeListHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_driver_year));
        }
        // For 0, 1 and 3 the switch sets only the state badge, since their colours came from the
        // block above: 0 hides it, 1 shows the examining icon and 3 shows the failed icon.
        switch (type) {
            case 0:
                //待审核
                jobPublishResumeListHolder.iv_state.setVisibility(View.GONE);
                break;
            case 1:
                //审核中
                jobPublishResumeListHolder.iv_state.setVisibility(View.VISIBLE);
                jobPublishResumeListHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_examing));
                break;
            case 2:
                //审核通过
                //已截止 或者已刷新
                if (isRefresh) {
                    // Example: audit "2" with status "3" greys title, amount, area and time to
                    // c_bdc1c9. It shows the close badge and replaces the area, portrait, video
                    // and driving-year icons with their overdue drawables.
                    jobPublishResumeListHolder.iv_state.setVisibility(View.VISIBLE);
                    jobPublishResumeListHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobPublishResumeListHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobPublishResumeListHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobPublishResumeListHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_bdc1c9));
                    jobPublishResumeListHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_resume_close));
                    jobPublishResumeListHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon_overdue));
                    jobPublishResumeListHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_portrait_overdue));
                    jobPublishResumeListHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_overdue));
                    jobPublishResumeListHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_driver_overdue));
                } else {
                    //未刷新
                    jobPublishResumeListHolder.iv_state.setVisibility(View.GONE);
                    // Any other status under audit 2 restores the normal colours and icons, which
                    // matters because a recycled holder may have been greyed by an earlier row.
                    jobPublishResumeListHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
                    jobPublishResumeListHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
                    jobPublishResumeListHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    jobPublishResumeListHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
                    jobPublishResumeListHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_resume_close));
                    jobPublishResumeListHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
                    jobPublishResumeListHolder.iv_protrait.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_portrait_icon));
                    jobPublishResumeListHolder.iv_videoicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_job_video));
                    jobPublishResumeListHolder.iv_driver_year.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_driver_year));
                }
                break;
            case 3:
                //审核未通过
                jobPublishResumeListHolder.iv_state.setVisibility(View.VISIBLE);
                jobPublishResumeListHolder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_failed));
                break;
            default:
                break;
        }

        // Unlike PeopleJobAdapter, a lone "," is not excluded here: ",".split(",") returns an
        // empty array, so the container becomes visible with no chips.
        if (!StringUtil.isNull(peopleResumeEntity.getWorksRelationStr())) {
            jobPublishResumeListHolder.ll_job_type.setVisibility(View.VISIBLE);
            // Cleared before filling so a recycled holder does not keep the chips of its previous
            // row.
            jobPublishResumeListHolder.ll_job_type.removeAllViews();
            List<String> typeStrList = new ArrayList<>();
            if (peopleResumeEntity.getWorksRelationStr().contains(",")) {
                typeStrList = Arrays.asList(peopleResumeEntity.getWorksRelationStr().split(","));
            } else {
                typeStrList.add(peopleResumeEntity.getWorksRelationStr());
            }
            // Every entry that passes StringUtil.isNull gets a chip, with no upper limit. Each is
            // built as a JobListSalaryItem with false as its third argument, where
            // PeopleJobAdapter passes true for its welfare chips.
            for (int i = 0; i < typeStrList.size(); i++) {
                if (!StringUtil.isNull(typeStrList.get(i))) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, typeStrList.get(i), false);
                    jobPublishResumeListHolder.ll_job_type.addView(jobListSalaryItem);
                }
            }

        } else {
            // Removing the chips as well as hiding the container leaves no old chips inside it.
            jobPublishResumeListHolder.ll_job_type.removeAllViews();
            jobPublishResumeListHolder.ll_job_type.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's views once per inflated layout; ll_job_driver is the group whose visibility
     * dataRead ties to the driving-years string.
     */
    private static class JobPublishResumeListHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title;
        private TextView tv_job_item_money;
        private TextView tv_job_item_dic;
        private TextView tv_driver_year;
        private TextView tv_job_updata;
        private ImageView iv_protrait;
        private ImageView iv_videoicon;
        private ImageView iv_state;
        private LinearLayout ll_job_type;
        private ImageView iv_job_dic;
        private ImageView iv_driver_year;
        private LinearLayout ll_job_driver;

        public JobPublishResumeListHolder(View view) {
            super(view);
            tv_job_title = view.findViewById(R.id.tv_job_title);
            tv_job_item_money = view.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = view.findViewById(R.id.tv_job_item_dic);
            tv_driver_year = view.findViewById(R.id.tv_driver_year);
            tv_job_updata = view.findViewById(R.id.tv_job_updata);
            iv_protrait = view.findViewById(R.id.iv_protrait);
            iv_videoicon = view.findViewById(R.id.iv_videoicon);
            iv_state = view.findViewById(R.id.iv_state);
            ll_job_type = view.findViewById(R.id.ll_job_type);
            iv_job_dic = view.findViewById(R.id.iv_job_dic);
            iv_driver_year = view.findViewById(R.id.iv_driver_year);
            ll_job_driver = view.findViewById(R.id.ll_job_driver);
        }
    }
}
