/*
 * Inflates a work-type label made of a separator view and a text view. It is used in a row, where
 * setData decides whether the separator before the label appears and which text colour the label
 * uses.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivo.job.R;

public class JobListTypeItem extends LinearLayout {
        private TextView tv_job_typeitem_line;
        private TextView tv_job_typeitem;
public JobListTypeItem(Context context) {
        super(context);
        // Inflated with this as the root, so both TextViews become children and can be looked up
        // right after.
        inflate(getContext(), R.layout.joblist__type_item, this);
        tv_job_typeitem_line = (TextView)findViewById(R.id.tv_job_typeitem_line);
        tv_job_typeitem = (TextView) findViewById(R.id.tv_job_typeitem);
        }
/**
 * islineShow shows the separator before the text. selected true picks fenrivo_job_btn_unselected
 * and false picks c_6a6a77. Both Booleans are unboxed, so null throws.
 */
public void setData(final Context mContext, String wc,Boolean islineShow,Boolean selected) {
        if (islineShow){
        tv_job_typeitem_line.setVisibility(View.VISIBLE);
        }else {
        tv_job_typeitem_line.setVisibility(View.GONE);
        }
        tv_job_typeitem.setText(wc);
        tv_job_typeitem.setTextColor(ContextCompat.getColor(mContext,selected ?R.color.fenrivo_job_btn_unselected:R.color.c_6a6a77));
        }

}
