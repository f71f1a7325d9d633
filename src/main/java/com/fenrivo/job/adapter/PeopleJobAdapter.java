/*
 * Binds job postings to rows of a recycled list. dataRead copies each entity's title, area, update
 * time and amount into the holder's text views. It builds one JobListTypeItem chip per work type
 * and up to four JobListSalaryItem chips from the comma-separated welfare string. It then resets
 * the badge, colours and icons to one fixed set. JobPublishJobListAdapterHolder looks up its views
 * once, and dataRead casts each holder back to that type. Chip containers are cleared before each
 * fill because a holder may still carry chips from an earlier position.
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

import com.fenrivo.cehomemodel.entity.greendao.PeopleJobEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.widget.JobListSalaryItem;
import com.fenrivo.job.widget.JobListTypeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PeopleJobAdapter extends FenrivoRecycleViewBaseAdapter<PeopleJobEntity> {
    public PeopleJobAdapter(Context context, List<PeopleJobEntity> mList) {
        super(context, mList);
    }

    @Override
    protected int getViewResource() {
        // Row layout: it must contain every id the holder's constructor looks up, because
        // findViewById returns null for a missing id and the first setText or setVisibility on
        // that view in dataRead would then throw.
        return R.layout.item_job_list;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        // dataRead casts every holder it receives to this type, so returning any other holder
        // makes that cast throw ClassCastException.
        return new JobPublishJobListAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        JobPublishJobListAdapterHolder jobPublishJobListAdapterHolder = (JobPublishJobListAdapterHolder) holder;
        PeopleJobEntity peopleJobEntity = mList.get(position);
        //工作标题
        jobPublishJobListAdapterHolder.tv_job_title.setText(StringUtil.isNull(peopleJobEntity.getTitle()) ? "" : peopleJobEntity.getTitle());
        //城市地区
        jobPublishJobListAdapterHolder.tv_job_item_dic.setText(StringUtil.isNull(peopleJobEntity.getArea()) ? "" : peopleJobEntity.getArea());
        //更新时间
        jobPublishJobListAdapterHolder.tv_job_updata.setText(StringUtil.isNull(peopleJobEntity.getUpdateTimeStr()) ? "" : peopleJobEntity.getUpdateTimeStr());
        //工作价格
        jobPublishJobListAdapterHolder.tv_job_item_money.setText(!StringUtil.isNull(peopleJobEntity.getSettlementAmountStr()) ? peopleJobEntity.getSettlementAmountStr() : "");
        //现场照片
        jobPublishJobListAdapterHolder.iv_jobicon.setVisibility(peopleJobEntity.getSitePhotoFlag() == 1 ? View.VISIBLE : View.GONE);
        //工作类型
        if (!StringUtil.isNull(peopleJobEntity.getWorksRelation()) && !peopleJobEntity.getWorksRelation().equals(",")) {
            // Type chips are shown only when worksRelation passes StringUtil.isNull and is not
            // exactly ","; a bare comma would give no chips, so it takes the hide branch instead.
            jobPublishJobListAdapterHolder.ll_job_item_type.setVisibility(View.VISIBLE);
            jobPublishJobListAdapterHolder.iv_job_type.setVisibility(View.VISIBLE);
            // Clearing comes before adding because a recycled holder keeps the chips of the row it
            // showed before, and without this chips from different jobs would pile up.
            jobPublishJobListAdapterHolder.ll_job_item_type.removeAllViews();
            List<String> typeStrList = new ArrayList<>();
            // String.split drops trailing empty pieces, so "A,B," gives ["A","B"] while "A,,B"
            // gives ["A","","B"], and the loop below drops any entry StringUtil.isNull flags.
            // Without a comma the whole string becomes the only entry of a mutable ArrayList.
            if (peopleJobEntity.getWorksRelation().contains(",")) {
                typeStrList = Arrays.asList(peopleJobEntity.getWorksRelation().split(","));
            } else {
                typeStrList.add(peopleJobEntity.getWorksRelation());
            }
            //工作类型
            for (int i = 0; i < typeStrList.size(); i++) {
                if (!StringUtil.isNull(typeStrList.get(i))) {
                    JobListTypeItem jobListTypeItem = new JobListTypeItem(mContext);
                    // The third argument is false only for index 0 of the split list, so it
                    // follows the split position and not the number of chips added: for ",A" the
                    // only chip, "A", sits at index 1 and gets true.
                    jobListTypeItem.setData(mContext, typeStrList.get(i), i != 0, false);
                    jobPublishJobListAdapterHolder.ll_job_item_type.addView(jobListTypeItem);
                }
            }
        } else {
            // Removing the chips as well as hiding the container keeps a recycled holder's old
            // chips out of the view tree.
            jobPublishJobListAdapterHolder.ll_job_item_type.removeAllViews();
            jobPublishJobListAdapterHolder.ll_job_item_type.setVisibility(View.GONE);
            jobPublishJobListAdapterHolder.iv_job_type.setVisibility(View.GONE);
        }
        //工作优势
        if (!StringUtil.isNull(peopleJobEntity.getMoreWelfare())) {
            // Cleared before filling for the same recycling reason as the type chips.
            jobPublishJobListAdapterHolder.ll_job_salary_type.removeAllViews();
            jobPublishJobListAdapterHolder.ll_job_salary_type.setVisibility(View.VISIBLE);
            List<String> salaryStrList = Arrays.asList(peopleJobEntity.getMoreWelfare().split(","));
            // At most four welfare chips are built: "a,b,c,d,e" yields chips a to d and drops e,
            // while four or fewer pieces are all shown. Unlike the type chips, empty pieces are
            // not filtered, so "a,,b" adds a chip with empty text.
            if (salaryStrList.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, salaryStrList.get(i), true);
                    jobPublishJobListAdapterHolder.ll_job_salary_type.addView(jobListSalaryItem);
                }
            } else {
                for (int i = 0; i < salaryStrList.size(); i++) {
                    JobListSalaryItem jobListSalaryItem = new JobListSalaryItem(mContext);
                    jobListSalaryItem.setData(mContext, salaryStrList.get(i), true);
                    jobPublishJobListAdapterHolder.ll_job_salary_type.addView(jobListSalaryItem);
                }
            }

        } else {
            jobPublishJobListAdapterHolder.ll_job_salary_type.removeAllViews();
            jobPublishJobListAdapterHolder.ll_job_salary_type.setVisibility(View.GONE);
        }
        // These run on every bind, outside any condition, so each row gets the same colours, icons
        // and hidden iv_state whatever the recycled holder displayed before.
        jobPublishJobListAdapterHolder.iv_state.setVisibility(View.GONE);
        jobPublishJobListAdapterHolder.tv_job_title.setTextColor(ContextCompat.getColor(mContext, R.color.bbs_black_4a));
        jobPublishJobListAdapterHolder.tv_job_item_money.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
        jobPublishJobListAdapterHolder.tv_job_item_dic.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        jobPublishJobListAdapterHolder.tv_job_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        jobPublishJobListAdapterHolder.iv_jobicon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_pic_icon));
        jobPublishJobListAdapterHolder.iv_job_dic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_dic_icon));
        jobPublishJobListAdapterHolder.iv_job_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.job_type_icon));
    }

    /**
     * Caches the row's views once per inflated layout so dataRead does not repeat findViewById on
     * every bind.
     */
    private static class JobPublishJobListAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_job_title;
        private TextView tv_job_item_money;
        private TextView tv_job_item_dic;
        private TextView tv_job_updata;
        private ImageView iv_jobicon;
        private ImageView iv_state;
        private ImageView iv_job_dic;
        private ImageView iv_job_type;
        private LinearLayout ll_job_type;
        private LinearLayout ll_job_item_type;
        private LinearLayout ll_job_salary_type;

        public JobPublishJobListAdapterHolder(View view) {
            super(view);
            tv_job_title = view.findViewById(R.id.tv_job_title);
            tv_job_item_money = view.findViewById(R.id.tv_job_item_money);
            tv_job_item_dic = view.findViewById(R.id.tv_job_item_dic);
            tv_job_updata = view.findViewById(R.id.tv_job_updata);
            iv_jobicon = view.findViewById(R.id.iv_jobicon);
            iv_state = view.findViewById(R.id.iv_state);
            iv_job_dic = view.findViewById(R.id.iv_job_dic);
            iv_job_type = view.findViewById(R.id.iv_job_type);
            ll_job_type = view.findViewById(R.id.ll_job_type);
            ll_job_item_type = view.findViewById(R.id.ll_job_item_type);
            ll_job_salary_type = view.findViewById(R.id.ll_job_salary_type);
        }
    }
}
