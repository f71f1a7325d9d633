/*
 * Shows a full-width drop-down list of experience options under an anchor view and reports the
 * chosen entry's v and k values to a registered listener. showPopupWindow builds the PopupWindow,
 * its RecyclerView and the click handlers once and keeps the window in mPopupWindow; later calls
 * reuse it and only reapply the settings and animations before showing it again. Opening fades and
 * slides the host's add button away and rotates the caller's arrow icon; the overridden dismiss
 * reverses both and hides the caller's view. The listener is read at click time, so it can be
 * registered before or after the window is shown.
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
import com.fenrivo.job.adapter.JobExpAdapter;
import com.fenrivo.job.adapter.JobTypeAdapter;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**挖机人招工作经验的弹框
 */
public class ShowJobExpPopupWindow {
    private Boolean isShow;
    private PopupWindow mPopupWindow;
    private ShowJobExpPopupWindowClickListener mShowJobExpPopupWindowClickListener=null;

    /**
     * The handlers built here capture mlist, mImageView and view from the first call only; because
     * the window is built once, a later call's adapter, list and text do not replace them.
     */
    public void showPopupWindow(final Context mContext, final View anchorView, JobExpAdapter mJobExpAdapter, final List<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean> mlist, String text, final ImageView mImageView, final View view){

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        // Only a JobEntryActivity host has the add button. That button fades from 1 to 0 over 1000
        // ms while it moves down by the screen height minus its own height, for example 1920 − 150
        // = 1770 px.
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
            final View out_view=cityPickerView.findViewById(R.id.out_view);
            RecyclerView recyclerView = (RecyclerView) cityPickerView.findViewById(R.id.rlv_pop_list);
            // The content starts transparent and turns opaque after 800 ms on the main thread;
            // because this sits inside the build branch, it happens on the first showing only.
            cityPickerView.setAlpha(0);
            Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    cityPickerView.setAlpha(1);
                }
            });
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            // An adapter passed in by the caller is used as is; otherwise one is built from mlist
            // and text.
            if (mJobExpAdapter==null){
                mJobExpAdapter=new JobExpAdapter(mContext,mlist,text);
            }
            recyclerView.setAdapter(mJobExpAdapter);
            // The position reported here indexes mlist, so the adapter must hold the same entries
            // in the same order. Nothing is reported when no listener is set or mlist is empty,
            // but the window still closes.
            mJobExpAdapter.setOnItemClickListener(new JobTypeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if(mShowJobExpPopupWindowClickListener!=null&&!StringUtil.isEmpty(mlist)){
                        mShowJobExpPopupWindowClickListener.setShowJobExpPopupWindowClickListener(mlist.get(position).getV(),mlist.get(position).getK());
                    }
                    mImageView.setImageResource(R.mipmap.icon_filter_down_blue_n);
                    view.setVisibility(View.GONE);
                    // mPopupWindow is read when the tap happens, not when this handler is created,
                    // which is why the handler can use the window assigned further down.
                    mPopupWindow.dismiss();
                }
            });
            out_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The restore steps live in dismiss itself, so an item click, a tap on out_view and
            // the platform's own outside-touch or back handling all undo the opening animations
            // the same way.
            mPopupWindow = new PopupWindow(cityPickerView,  ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void dismiss() {
                    // Mirrors the opening animation: the button is made visible, faded from 0 to 1
                    // and moved back to translation 0 over 1000 ms.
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
                    // super.dismiss() comes last, so the restore steps run before the window is
                    // removed.
                    super.dismiss();
                }
            };
        }
        //设置popupWindow显示的动画效果
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        //设置popupWindow可以得到焦点
        //设置弹窗外为可点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow closes on outside touches only when it has a
        // background, so an empty BitmapDrawable is set together with setOutsideTouchable(true).
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The arrow turns to −180 degrees over 300 ms on each opening, and dismiss turns it back
        // to 0.
        mImageView.animate().setDuration(300).rotation(-180).start();
        // The caller's view appears one second after opening. The timer delivers on the main
        // thread because the callback touches views.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // A choice made before the timer fires has already closed the window.
                if (mPopupWindow.isShowing()) {
                    view.setVisibility(View.VISIBLE);
                }

            }
        });

        // Shows the window against anchorView with zero x and y offsets through FilterWindowUtils,
        // after every setting above has been applied.
        FilterWindowUtils.showAsDropDown(mPopupWindow,anchorView,0,0);
        isShow = mPopupWindow.isShowing();
        // update() applies the flags set above to the window now that it is showing.
        mPopupWindow.update();
    }
    /**
     * Replaces any earlier listener; only the latest one receives the next choice.
     */
    public void setShowPopupWindowClickListener(ShowJobExpPopupWindowClickListener showJobExpPopupWindowClickListener) {
        this.mShowJobExpPopupWindowClickListener = showJobExpPopupWindowClickListener;
    }
    /**
     * Receives the chosen entry's getV() as id and getK() as k.
     */
    public  interface ShowJobExpPopupWindowClickListener {
         void setShowJobExpPopupWindowClickListener(String id,int k);
    }

}
