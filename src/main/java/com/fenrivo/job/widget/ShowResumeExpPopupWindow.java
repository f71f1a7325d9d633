/*
 * Shows a full-width drop-down of driving-years options under an anchor view and passes the chosen
 * entry's v and k values to a registered listener. On the first showPopupWindow call it inflates
 * the list, attaches an adapter and builds a PopupWindow whose overridden dismiss restores the
 * host's add button, the caller's arrow and the caller's view. Every call then reapplies the
 * window settings, starts the opening animations and shows the window. Item taps read the listener
 * field when they happen, so registration order relative to showing does not matter.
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
import com.fenrivo.job.adapter.JobResumeExpAdapter;
import com.fenrivo.job.adapter.JobTypeAdapter;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShowResumeExpPopupWindow {
    private Boolean isShow;
    private PopupWindow mPopupWindow;
    private ShowResumeExpPopupWindowClickListener mShowResumeExpPopupWindowClickListener=null;

    /**
     * The window and its handlers are created once, so the mlist, mImageView and view captured on
     * the first call stay in use; the adapter, list and text passed to later calls have no effect
     * once mPopupWindow is set.
     */
    public void showPopupWindow(final Context mContext, final View anchorView, JobResumeExpAdapter mJobResumeExpAdapter, final List<JobGetAllJobDictionariesBean.DRIVINGYEARSBean> mlist, String text, final ImageView mImageView, final View view){

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        // A JobEntryActivity host has its add button faded from 1 to 0 over 1000 ms while it moves
        // down by the screen height minus the button height, for example 1280 − 120 = 1160 px.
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
            // The inflated content stays transparent for 800 ms and is then made opaque on the
            // main thread, only during the first build.
            cityPickerView.setAlpha(0);
            Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    cityPickerView.setAlpha(1);
                }
            });
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            // When the caller gives no adapter, one is built from mlist and text; a caller's
            // adapter must order its rows like mlist, because tap positions index mlist.
            if (mJobResumeExpAdapter==null){
                mJobResumeExpAdapter=new JobResumeExpAdapter(mContext,mlist,text);
            }
            recyclerView.setAdapter(mJobResumeExpAdapter);
            // The list's adapter accepts the item-click listener type declared by JobTypeAdapter.
            mJobResumeExpAdapter.setOnItemClickListener(new JobTypeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if(mShowResumeExpPopupWindowClickListener!=null&&!StringUtil.isEmpty(mlist)){
                        mShowResumeExpPopupWindowClickListener.setShowResumeExpPopupWindowClickListener(mlist.get(position).getV(),mlist.get(position).getK());
                    }
                    mImageView.setImageResource(R.mipmap.icon_filter_down_blue_n);
                    view.setVisibility(View.GONE);
                    // mPopupWindow is looked up at tap time, by which point it holds the window
                    // created just below, so the tap closes the window through the overridden
                    // dismiss.
                    mPopupWindow.dismiss();
                }
            });
            // The dismiss override lets item taps and the platform's outside-touch or back
            // handling restore the button, the arrow and the caller's view in one place.
            mPopupWindow = new PopupWindow(cityPickerView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void dismiss() {
                    // Reverses the opening: the button is made visible, faded from 0 to 1 and
                    // returned to translation 0 over 1000 ms.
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
                    // The parent dismiss is called last, after the restore steps.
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
        // Setting a background lets outside touches close the window on older platform versions
        // that need one for setOutsideTouchable(true) to work.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The arrow turns to −180 degrees over 300 ms on each opening and back to 0 when the
        // window is dismissed.
        mImageView.animate().setDuration(300).rotation(-180).start();
        // One second after opening, the caller's view is made visible on the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // A choice made before the timer fires has already closed the window.
                if (mPopupWindow.isShowing()) {
                    view.setVisibility(View.VISIBLE);
                }

            }
        });

        // Shows the window at anchorView with zero offsets through FilterWindowUtils, after all
        // the settings above are in place.
        FilterWindowUtils.showAsDropDown(mPopupWindow,anchorView,0,0);
        isShow = mPopupWindow.isShowing();
        // update() applies the settings made above to the window that is now showing.
        mPopupWindow.update();

    }

    /**
     * 传递要显示的值以及要选中的值的id
     */
    public void setShowPopupWindowClickListener(ShowResumeExpPopupWindowClickListener showResumeExpPopupWindowClickListener) {
        // The field is read at each item tap, so a later call here replaces the listener for the
        // next choice.
        this.mShowResumeExpPopupWindowClickListener = showResumeExpPopupWindowClickListener;
    }
    /**
     * id receives the chosen entry's getV() and k its getK().
     */
    public  interface ShowResumeExpPopupWindowClickListener {
        void setShowResumeExpPopupWindowClickListener(String id, int k);
    }

}
