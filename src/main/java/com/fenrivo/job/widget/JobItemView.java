/*
 * Renders one job entry in a list: title, area, update time, pay text, a photo-flag icon, a row of
 * work-type labels and up to four welfare tags. The constructor inflates item_job_list and looks
 * up the views once. setData then fills them from a JobFindListEntity, building the labels as
 * JobListTypeItem and JobListSalaryItem child views. Tapping the card opens the job detail screen
 * for the entity's id.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobFavWorkDetailActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobItemView extends LinearLayout {
    private TextView tv_job_title;
    private TextView tv_job_item_money;
    private TextView tv_job_item_dic;
    private TextView tv_job_updata;
    private ImageView iv_jobicon;
    private ImageView iv_job_type;
    private LinearLayout ll_job_type;
    private LinearLayout ll_job_item_type;
    private LinearLayout ll_job_salary_type;
    private RelativeLayout cdv_job;
    private ImageView iv_state;


    public JobItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.item_job_list, this);
        tv_job_title = (TextView) findViewById(R.id.tv_job_title);
        tv_job_item_money = (TextView) findViewById(R.id.tv_job_item_money);
        tv_job_item_dic = (TextView) findViewById(R.id.tv_job_item_dic);
        tv_job_updata = (TextView) findViewById(R.id.tv_job_updata);
        iv_jobicon = (ImageView) findViewById(R.id.iv_jobicon);
        ll_job_type = (LinearLayout) findViewById(R.id.ll_job_type);
        ll_job_item_type = (LinearLayout) findViewById(R.id.ll_job_item_type);
        ll_job_salary_type = (LinearLayout) findViewById(R.id.ll_job_salary_type);
        iv_job_type = (ImageView) findViewById(R.id.iv_job_type);
        cdv_job = (RelativeLayout) findViewById(R.id.cdv_job);
        iv_state = (ImageView) findViewById(R.id.iv_state);
    }

    public void setData(final Context mContext, final JobFindListEntity entity) {
        // Each text is set even when the value is missing, using an empty string in that case.
        tv_job_title.setText(StringUtil.isNull(entity.getTitle()) ? "" : entity.getTitle());
        tv_job_item_dic.setText(StringUtil.isNull(entity.getArea()) ? "" : entity.getArea() + "");
        tv_job_updata.setText(StringUtil.isNull(entity.getUpdateTimeStr()) ? "" : entity.getUpdateTimeStr());
        tv_job_item_money.setText(StringUtil.isNull(entity.getSettlementAmountStr()) ? "" : entity.getSettlementAmountStr());

        // Only the exact flag "1" shows the icon, and a null flag throws here. The state icon is
        // always hidden.
        iv_jobicon.setVisibility(entity.getSitePhotoFlag().equals("1") ? VISIBLE : GONE);
        iv_state.setVisibility(GONE);

        if (!StringUtil.isNull(entity.getWorksRelation())) {
            ll_job_item_type.setVisibility(View.VISIBLE);
            iv_job_type.setVisibility(VISIBLE);
            // Old labels are removed first, so repeated setData calls do not stack them.
            ll_job_item_type.removeAllViews();
            List<String> worksRelation = new ArrayList<String>();
            // A value without commas becomes a one-item list. split drops trailing empty pieces,
            // and empty pieces in the middle are skipped below.
            if (entity.getWorksRelation().contains(",")) {
                worksRelation = Arrays.asList(entity.getWorksRelation().split(","));

            } else {
                worksRelation.add(entity.getWorksRelation());

            }
            for (int i = 0; i < worksRelation.size(); i++) {
                if (StringUtil.isNull(worksRelation.get(i))) {
                    continue;
                } else {
                    JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                    // Every entry except index 0 gets a separator. The index also counts skipped
                    // blanks, so ",b" draws b with a separator in front.
                    jobListTypeItem.setData(mContext, worksRelation.get(i), i != 0, false);
                    ll_job_item_type.addView(jobListTypeItem);
                }

            }
        } else {
            ll_job_item_type.removeAllViews();
            ll_job_item_type.setVisibility(View.GONE);
            iv_job_type.setVisibility(View.GONE);
        }

        if (!StringUtil.isNull(entity.getMoreWelfare())) {
            List<String> moreWelfare = Arrays.asList(entity.getMoreWelfare().split(","));
            // Shows at most four welfare tags, so "a,b,c,d,e" shows a through d.
            if (moreWelfare.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, moreWelfare.get(i), false);
                    ll_job_salary_type.addView(jobListSalaryItem);
                }
            } else {
                for (int i = 0; i < moreWelfare.size(); i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, moreWelfare.get(i), false);
                    ll_job_salary_type.addView(jobListSalaryItem);
                }
            }
            ll_job_salary_type.setVisibility(View.VISIBLE);
        } else {
            ll_job_salary_type.setVisibility(View.GONE);
        }
        cdv_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is parsed as an int, so a non-numeric id throws NumberFormatException
                // when the card is tapped.
                mContext.startActivity(JobFavWorkDetailActivity.buildIntent(mContext, Integer.parseInt(entity.getId())));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
