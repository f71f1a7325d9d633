/*
 * Fills a container with a placeholder view for empty or not-logged-in states. Each method
 * inflates a layout, removes every existing child of the target, adds the new view and returns the
 * target itself rather than the inflated view. Some variants replace a message string. The
 * favourites and Q&A variants also make a tap on the placeholder launch another screen through an
 * implicit intent action.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EmptyViewUtils {

    /**
     * Passes null text, so the message defined in the layout stays unchanged.
     */
    public static View addEmptyView(Context context, ViewGroup target) {
        return addEmptyView(context, target, null);
    }

    public static View addEmptyView(Context context, ViewGroup target, String text) {

        // Inflating with a null parent drops the layout root's own params. The later addView gives
        // the view the target's default layout params instead.
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.bbs_empty_view, null);

        // Clearing first keeps a single placeholder in the target even when this is called
        // repeatedly.
        target.removeAllViews();
        // Null or empty text keeps the message from the layout; any other text replaces the tv_msg
        // content.
        if (!TextUtils.isEmpty(text)) {

            TextView textView = emptyView.findViewById(R.id.tv_msg);
            textView.setText(text);
        }
        target.addView(emptyView);
        return target;
    }
    /**
     * Shows the login prompt layout as inflated; no text or listener is set here.
     */
    public static View addLoginView(Context context, ViewGroup target) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.bbs_empty_login_view, null);

        target.removeAllViews();
        target.addView(emptyView);
        return target;
    }
    public static View addRankEmptyView(Context context, ViewGroup target) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.empty_view, null);

        target.removeAllViews();
        target.addView(emptyView);
        return target;
    }
    /**
     * Works like addEmptyView but uses the smaller layout; non-empty text goes into tv_msg.
     */
    public static View addRankEmtpyViewSmall(Context context, ViewGroup target,String text) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.empty_view_small, null);

        target.removeAllViews();
        if (!TextUtils.isEmpty(text)) {

            TextView textView = emptyView.findViewById(R.id.tv_msg);
            textView.setText(text);
        }
        target.addView(emptyView);
        return target;
    }

    public static View addMyRankmtpyView(Context context, ViewGroup target) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.empty_view_my_rank, null);

        target.removeAllViews();
        target.addView(emptyView);
        return target;
    }

    /**
     * Non-empty text replaces tv_subtitle. A type of 1 or 2 makes rl_fav open the job entry screen
     * with job_page set to that type, and any other type leaves rl_fav without a listener.
     */
    public static View addFavEmtpyView(Context context, ViewGroup target,String text,int type,String string) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.empty_view_fav, null);

        target.removeAllViews();
        target.addView(emptyView);
        if (!TextUtils.isEmpty(text)) {

            TextView textView = emptyView.findViewById(R.id.tv_subtitle);
            textView.setText(text);
        }

        // Example: type 2 reaches the second branch and sends job_page 2 with empty area, area
        // code and device type extras.
        if (type==1){
            emptyView.findViewById(R.id.rl_fav).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.fenrivo.job.activity.JobEntryActivity");
                    intent.putExtra("job_page",1);
                    intent.putExtra("job_area","");
                    intent.putExtra("job_areacode","");
                    intent.putExtra("job_devicetype","");
                    // The activity is started from the application context, which is not an
                    // activity, so FLAG_ACTIVITY_NEW_TASK is required for startActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);
                    // Reports the tap to the Sensors Data auto-track helper after the launch.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else if (type==2){
            emptyView.findViewById(R.id.rl_fav).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.fenrivo.job.activity.JobEntryActivity");
                    intent.putExtra("job_page",2);
                    intent.putExtra("job_area","");
                    intent.putExtra("job_areacode","");
                    intent.putExtra("job_devicetype","");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return target;
    }
    /**
     * Uses the same favourites layout as addFavEmtpyView but always wires rl_fav, opening the
     * screen registered for the qaHomeActivity action.
     */
    public static View addQaEmtpyView(Context context, ViewGroup target,String text) {
        View emptyView = LayoutInflater.from(context).inflate(
                R.layout.empty_view_fav, null);

        target.removeAllViews();
        target.addView(emptyView);
        if (!TextUtils.isEmpty(text)) {

            TextView textView = emptyView.findViewById(R.id.tv_subtitle);
            textView.setText(text);
        }

        emptyView.findViewById(R.id.rl_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("qaHomeActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return target;
    }
}
