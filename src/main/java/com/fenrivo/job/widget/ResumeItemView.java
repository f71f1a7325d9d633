/*
 * Binds one resume list entry to a card inflated from item_job_crd_person. The constructor
 * inflates the layout into this LinearLayout and caches each child view. setData then fills the
 * text fields, toggles the flag icons and the driving-years row, rebuilds the work-type tags from
 * a comma-separated string, and wires a tap on the card to open the resume detail screen. setData
 * may be called again with another entity, because each field, child list and listener it touches
 * is overwritten.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResumeItemView extends LinearLayout {
    private TextView tv_job_title;
    private TextView tv_job_item_money;
    private TextView tv_job_item_dic;
    private TextView tv_driver_year;
    private TextView tv_job_updata;
    private ImageView iv_protrait;
    private ImageView iv_videoicon;
    private ImageView iv_state;
    private LinearLayout ll_job_type;
    private LinearLayout ll_job_driver;

    private RelativeLayout job_card;

    public ResumeItemView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children of this view, so
        // the findViewById calls below find them.
        inflate(getContext(),R.layout.item_job_crd_person,this);
        tv_job_title = (TextView) findViewById(R.id.tv_job_title);
        tv_job_item_money = (TextView) findViewById(R.id.tv_job_item_money);
        tv_job_item_dic = (TextView) findViewById(R.id.tv_job_item_dic);
        tv_driver_year = (TextView) findViewById(R.id.tv_driver_year);
        tv_job_updata = (TextView) findViewById(R.id.tv_job_updata);
        iv_protrait = (ImageView) findViewById(R.id.iv_protrait);
        iv_videoicon = (ImageView) findViewById(R.id.iv_videoicon);
        iv_state = (ImageView) findViewById(R.id.iv_state);
        ll_job_type = (LinearLayout) findViewById(R.id.ll_job_type);
        ll_job_driver = (LinearLayout) findViewById(R.id.ll_job_driver);
        job_card = (RelativeLayout) findViewById(R.id.job_card);
    }

    public void setData(final Context mContext, final JobResumeListEntity entity) {
        // A missing value becomes empty text instead of being skipped, so a second setData call
        // never leaves the previous entity's title, pay, area or time on screen.
        tv_job_title.setText(StringUtil.isNull(entity.getTitle())?"":entity.getTitle());

        tv_job_item_money.setText(StringUtil.isNull(entity.getSettlementAmountStr())?"":entity.getSettlementAmountStr());
        tv_job_item_dic.setText(StringUtil.isNull(entity.getArea())?"":entity.getArea());
        // The driving-years row and its text follow the same check, so the row is hidden exactly
        // when there is no text to put in it.
        ll_job_driver.setVisibility(!StringUtil.isNull(entity.getDrivingYearsStr())? View.VISIBLE:View.GONE);
        tv_driver_year.setText(StringUtil.isNull(entity.getDrivingYearsStr())?"":entity.getDrivingYearsStr());
        tv_job_updata.setText(!StringUtil.isNull(entity.getUpdateTimeStr())?entity.getUpdateTimeStr():"");

        // Only a flag value of exactly 1 shows the portrait or video icon; any other value, such
        // as 0 or 2, hides it.
        iv_protrait.setVisibility(entity.getHeadPortraitFlag()==1?View.VISIBLE:View.GONE);
        iv_videoicon.setVisibility(entity.getVideoFlag()==1?View.VISIBLE:View.GONE);
        iv_state.setVisibility(View.GONE);

        if(!StringUtil.isNull(entity.getWorksRelationList())){
            ll_job_type.setVisibility(View.VISIBLE);
            // Old tags are cleared first because the same view may be bound again; without this,
            // tags from earlier calls would pile up.
            ll_job_type.removeAllViews();
            List<String> string_withSuffixes = new ArrayList<>();
            if(entity.getWorksRelationList().contains(",")){
                // String.split drops trailing empty pieces, so "A,B," yields ["A","B"]; each piece
                // is still checked with isNull below before a tag is added.
                string_withSuffixes = Arrays.asList(entity.getWorksRelationList().split(","));
            }else {
                string_withSuffixes.add(entity.getWorksRelationList());
            }
            for(int i =0;i< string_withSuffixes.size();i++){
                if(!StringUtil.isNull(string_withSuffixes.get(i))) {
                    JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                    // The third argument is true for every index after 0, so for "A,B" the tag for
                    // A gets false and the tag for B gets true.
                    jobListTypeItem.setData(mContext, string_withSuffixes.get(i),i!=0,false);
                    ll_job_type.addView(jobListTypeItem);
                }
            }
        }else{
            ll_job_type.removeAllViews();
            ll_job_type.setVisibility(View.GONE);
        }

        job_card.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The entity id must be a decimal integer string, or parseInt throws
                // NumberFormatException inside the click. The listener is replaced on each setData
                // call, so a tap always opens the most recently bound entity.
                mContext.startActivity(JobResumeDetailActivity.buildIntent(mContext, Integer.parseInt(entity.getId())));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
