/*
 * Inflates a welfare tag view that holds one text; setData sets its label and picks one of two
 * text colours.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivo.job.R;

public class JobListSalaryItem extends LinearLayout {
    private TextView tv_salary_item;
   public JobListSalaryItem(Context context) {
        super(context);
        // Inflated with this as the root, so the TextView becomes a child and findViewById below
        // can find it.
        inflate(getContext(), R.layout.item_jobsalary, this);
        tv_salary_item = (TextView) findViewById(R.id.tv_salary_item);
    }
    /**
     * selected true uses fenrivo_job_btn_unselected and false uses c_9EA4AF. It is unboxed, so null
     * throws.
     */
    public void setData(final Context mContext, String worksRelation, Boolean selected) {
        tv_salary_item.setText(worksRelation);
        tv_salary_item.setTextColor(ContextCompat.getColor(mContext,selected ?R.color.fenrivo_job_btn_unselected:R.color.c_9EA4AF));
    }

}
