/*
 * Lists CV entries as cards showing title, amount, area, driving years and update time. Flag
 * fields switch the portrait, video and authentication icons on or off, and a comma-separated
 * work-type string becomes a row of tag views. The constructor parses the dictionary JSON with
 * Gson to fill the complaint list. A card click refills that list if it is still null or empty,
 * then opens JobResumeItemActivity with the clicked position, the complaint list and the whole CV
 * list.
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
import com.fenrivo.job.activity.JobResumeItemActivity;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.model.JobCVListEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobCBListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<JobCVListEntity> mList;

    /**
     * Complaint entries from the dictionary. They are not shown in this list but are handed to the
     * detail screen on click.
     */
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list;

    public JobCBListAdapter(Context mContext, List<JobCVListEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        initReportList();
    }

    /**
     * If Gson returns a bean, its getCOMPLAINT() replaces report_list, and that result may be
     * null. The click handler checks for both null and empty before using it.
     */
    private void initReportList() {
        JobGetAllJobDictionariesBean dic_bean = new Gson().fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);

        // Keeps report_list non-null when parsing yields no bean, for example when the dictionary
        // JSON is empty.
        if (null == report_list) {
            report_list = new ArrayList<>();
        }
        if (null != dic_bean) {
            report_list = dic_bean.getCOMPLAINT();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new JobListItemVH(LayoutInflater.from(mContext).inflate(R.layout.item_cv_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        JobCVListEntity item = mList.get(holder.getAdapterPosition());

        JobListItemVH item_holder = (JobListItemVH) holder;

        item_holder.tv_job_title.setText(item.getTitle());

        item_holder.tv_job_item_money.setText(item.getSettlementAmountStr());

        item_holder.tv_job_item_dic.setText(item.getArea());

        item_holder.tv_driver_year.setText(item.getDrivingYearsStr());

        item_holder.tv_job_updata.setText(item.getUpdateTimeStr());
        // TextUtils.equals accepts null, so a missing flag hides the icon just as any value other
        // than "1" does.
        item_holder.ivProtrait.setVisibility(TextUtils.equals(item.getHeadPortraitFlag(), "1") ? View.VISIBLE : View.GONE);

        item_holder.ivVideoicon.setVisibility(TextUtils.equals(item.getVideoFlag(), "1") ? View.VISIBLE : View.GONE);

        item_holder.llJobDriver.setVisibility(TextUtils.isEmpty(item.getDrivingYearsStr()) ? View.GONE : View.VISIBLE);
        // The authentication icon shows only for legalizeType "1" or "2". Null, empty or any other
        // value hides it.
        item_holder.ivCvAuthen.setVisibility(TextUtils.isEmpty(item.getLegalizeType()) || !(item.getLegalizeType().equals("1") || item.getLegalizeType().equals("2")) ? View.GONE : View.VISIBLE);

        // Old tags are removed first because a recycled holder still carries the previous item's
        // tags. For example, "A,,B" splits into ["A", "", "B"], the empty entry is skipped, and
        // two tags are added.
        if (!TextUtils.isEmpty(item.getWorksRelationList())) {
            item_holder.llJobType.setVisibility(View.VISIBLE);
            item_holder.llJobType.removeAllViews();
            List<String> types = new ArrayList<>();
            // Without a comma, the whole string becomes the single entry of a growable list.
            if (item.getWorksRelationList().contains(",")) {
                types = Arrays.asList(item.getWorksRelationList().split(","));
            } else {
                types.add(item.getWorksRelationList());
            }
            for (int i = 0; i < types.size(); i++) {
                if (!TextUtils.isEmpty(types.get(i))) {
                    JobListSalaryItem listSalaryItem = new JobListSalaryItem(mContext);
                    listSalaryItem.setData(mContext, types.get(i), false);
                    item_holder.llJobType.addView(listSalaryItem);
                }
            }
        } else {
            item_holder.llJobType.removeAllViews();
            item_holder.llJobType.setVisibility(View.GONE);
        }

        // The holder is stored as the view's tag, so the click reads the holder's position at
        // click time, not at bind time.
        item_holder.cdv_job.setTag(item_holder);
        item_holder.cdv_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobListItemVH holder = (JobListItemVH) v.getTag();

                // Retries loading the dictionary in case it was unavailable when the adapter was
                // built.
                if (null == report_list || report_list.size() == 0) {
                    initReportList();
                }

                mContext.startActivity(JobResumeItemActivity.buildIntent(mContext, holder.getAdapterPosition(),
                        report_list, mList));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }

    private class JobListItemVH extends RecyclerView.ViewHolder {
        RelativeLayout cdv_job;
        TextView tv_job_title;
        TextView tv_driver_year;
        TextView tv_job_item_money;
        TextView tv_job_item_dic;
        TextView tv_job_updata;
        ImageView ivCvAuthen;
        ImageView iv_driver_year;
        ImageView iv_job_dic;
        ImageView iv_state;
        LinearLayout llJobItemType;
        ImageView ivProtrait;
        ImageView ivVideoicon;
        LinearLayout llJobDriver;
        LinearLayout llJobType;

        public JobListItemVH(View view) {
            super(view);
            cdv_job = (RelativeLayout) view.findViewById(R.id.cdv_job);
            tv_job_title = (TextView) view.findViewById(R.id.tv_job_title);
            tv_job_item_money = (TextView) view.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = (TextView) view.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = (TextView) view.findViewById(R.id.tv_job_updata);
            ivCvAuthen = (ImageView) view.findViewById(R.id.iv_cv_authen);
            iv_job_dic = (ImageView) view.findViewById(R.id.iv_job_dic);
            iv_state = (ImageView) view.findViewById(R.id.iv_state);
            llJobItemType = (LinearLayout) view.findViewById(R.id.ll_job_item_type);
            ivProtrait = (ImageView) view.findViewById(R.id.iv_protrait);
            ivVideoicon = (ImageView) view.findViewById(R.id.iv_videoicon);
            llJobDriver = (LinearLayout) view.findViewById(R.id.ll_job_driver);
            llJobType = (LinearLayout) view.findViewById(R.id.ll_job_type);
            tv_driver_year = (TextView) view.findViewById(R.id.tv_driver_year);
        }
    }


}
