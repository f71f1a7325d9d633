/*
 * Shows a full-width drop-down of device brand and model entries under an anchor view and passes
 * the chosen entry's v and k values to a registered listener. The first showPopupWindow call
 * builds the PopupWindow, its list and its handlers and keeps the window in mPopupWindow; each
 * later call reapplies the window settings and animations and shows the same window again. Opening
 * hides the host's add button and rotates the caller's arrow icon. The overridden dismiss restores
 * both and hides the caller's view, whichever way the window is closed.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.utils.FilterWindowUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.job.adapter.JobTypeAdapter;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//挖机人招工作品牌型号的弹框
public class ShowPopupWindow{
    private Boolean isShow;
    private PopupWindow mPopupWindow;
    private ShowPopupWindowClickListener mShowPopupWindowClickListener=null;

    /**
     * Everything the handlers use (mlist, mImageView, view, mContext) is captured on the first
     * call; once the window exists, the adapter, list and text passed to later calls are not used.
     */
    public void showPopupWindow(final Context mContext, final View anchorView, JobTypeAdapter mJobTypeAdapter, final List<JobGetAllJobDictionariesBean.DEVICETYPEBean> mlist, String text, final ImageView mImageView, final View view){

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        // For a JobEntryActivity host, the add button fades out over 1000 ms while it is pushed
        // down by heightPixels minus its height; with a 2000 px screen and a 160 px button, that
        // is 1840 px.
        if (mContext instanceof JobEntryActivity) {
            ImageView addBtn = ((JobEntryActivity) mContext).getAddBtn();
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(1000);
            addBtn.startAnimation(animation);
            addBtn.animate().translationY(height - addBtn.getHeight()).setInterpolator(new AccelerateInterpolator(2f)).setDuration(1000).start();
        }
        if (mPopupWindow == null) {
            LayoutInflater cityInflater = LayoutInflater.from(mContext);
            final View cityPickerView = cityInflater.inflate(R.layout.include_job_pop, null);
            RecyclerView recyclerView = (RecyclerView) cityPickerView.findViewById(R.id.rlv_pop_list);
            final View out_view=cityPickerView.findViewById(R.id.out_view);
            // The content is invisible for its first 800 ms on screen and then set opaque on the
            // main thread; this runs only while the window is first being built.
            cityPickerView.setAlpha(0);
            Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    cityPickerView.setAlpha(1);
                }
            });
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            // A null adapter argument makes one from mlist and text; a non-null one must list
            // mlist's entries in the same order, since positions index mlist.
            if (mJobTypeAdapter==null){
                mJobTypeAdapter=new JobTypeAdapter(mContext,mlist,text);
            }
            recyclerView.setAdapter(mJobTypeAdapter);
            // A tap reports getV() and getK() of mlist at that position when a listener is set and
            // mlist is not empty, then sets the arrow image and closes the window in every case.
            mJobTypeAdapter.setOnItemClickListener(new JobTypeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if(mShowPopupWindowClickListener!=null&&!StringUtil.isEmpty(mlist)){
                        mShowPopupWindowClickListener.setShowPopupWindowClickListener(mlist.get(position).getV(),mlist.get(position).getK());
                    }
                    mImageView.setImageResource(R.mipmap.icon_filter_down_blue_n);
                    view.setVisibility(View.GONE);
                    // The field is read at tap time, so it already holds the window assigned just
                    // below.
                    mPopupWindow.dismiss();
                }
            });
            // Putting the restore steps inside dismiss makes item taps, out_view taps and the
            // platform's outside-touch or back handling undo the opening in one place.
            mPopupWindow = new PopupWindow(cityPickerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void dismiss() {
                    // The button is made visible before it fades in from 0 to 1 and slides back to
                    // translation 0 over 1000 ms, reversing the opening animation.
                    if (mContext instanceof JobEntryActivity) {
                        ImageView addBtn = ((JobEntryActivity) mContext).getAddBtn();
                        if (addBtn != null) {
                            addBtn.setVisibility(View.VISIBLE);
                            AlphaAnimation animation = new AlphaAnimation(0, 1);
                            animation.setDuration(1000);
                            addBtn.startAnimation(animation);
                            addBtn.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2f)).setDuration(1000).start();
                        }
                    }
                    mImageView.animate().setDuration(300).rotation(0).start();
                    view.setVisibility(View.GONE);
                    // The parent dismiss runs after the restore steps so that they happen before
                    // the window goes away.
                    super.dismiss();
                }
            };
            // out_view is part of the inflated layout, and a tap on it closes the window through
            // the overridden dismiss; the click is also passed to the SensorsData tracker.
            out_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        //设置popupWindow显示的动画效果
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        //设置popupWindow可以得到焦点
        //设置弹窗外为可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is what lets outside touches close a PopupWindow on older platform
        // versions, so it is set along with setOutsideTouchable(true).
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The arrow rotates to −180 degrees over 300 ms, and dismiss rotates it back to 0.
        mImageView.animate().setDuration(300).rotation(-180).start();
        // The caller's view is shown one second after opening; the timer uses the main-thread
        // scheduler because it changes view visibility.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // A choice made before the timer fires has already closed the window.
                if (mPopupWindow.isShowing()) {
                    view.setVisibility(View.VISIBLE);
                }

            }
        });

        // Displays the window against anchorView with no offset through FilterWindowUtils.
        FilterWindowUtils.showAsDropDown(mPopupWindow,anchorView,0,0);
        isShow = mPopupWindow.isShowing();
        // update() applies the focus, touch and background settings to the window that is now
        // showing.
        mPopupWindow.update();
    }
    /**
     * Stores the listener in a field that item taps read at tap time; a new call replaces the
     * previous listener.
     */
    public void setShowPopupWindowClickListener(ShowPopupWindowClickListener mShowPopupWindowClickListener) {
        this.mShowPopupWindowClickListener = mShowPopupWindowClickListener;
    }
    /**
     * id carries the chosen entry's getV() and k its getK().
     */
    public  interface ShowPopupWindowClickListener {
        public void setShowPopupWindowClickListener(String id,int k);

    }
}
