/*
 * Shows a salary filter as a drop-down PopupWindow under an anchor view and reports the user's
 * choice through ShowPopupWindowClickListener. The popup, its tags and its range seek bar are
 * built only on the first call to ShowSalaryPopWindow and reused afterwards, so every handler
 * keeps the context and views passed on that first call. Tapping a tag in initSalary sets pos,
 * which decides whether the seek bar or the other panel is shown. The confirm button then reads
 * pos and the seek bar. Opening and closing also slide the add button of JobEntryActivity out of
 * view and back, and turn the arrow icon.
 */
package com.fenrivo.job.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.utils.FilterWindowUtils;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobEntryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShowSalaryPopWindow {
    private PopupWindow mPopupWindow;
    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    private LayoutInflater mInflater;
    private List<String> salarylist = new ArrayList<>();//薪资
    private TagFlowLayout tfl_jobfileter_salary;
    private PriceRangeSeekBar rangeseekbar;
    private TextView tv_range_salary;
    /**
     * Index of the selected salary tag, or -1 while none is selected. Only onTagClick changes it,
     * and the confirm handler reads it.
     */
    private int pos = -1;
    private RelativeLayout rl_salay;
    /**
     * Seek bar stops in yuan. The last stop, 10001, is a marker that the label generator and the
     * range text show as "10000+", so a max of 10001 means no upper limit.
     */
    public static final int[] RANGE = new int[]{0, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 10001};
    public void ShowSalaryPopWindow(final Context mContext, View view, final ImageView iv_job_type , final View v_outside){
        mInflater = LayoutInflater.from(mContext);
        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        final int win_height = dm.heightPixels;
        if (mContext instanceof JobEntryActivity){
            final ImageView addBtn = ((JobEntryActivity) mContext).getAddBtn();

            AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0f);
            alphaAnimation.setDuration(1000);
            addBtn.startAnimation(alphaAnimation);
            // Fades the add button out over one second while it slides down by screen height minus
            // its own height, e.g. 1920 - 150 = 1770 px. dismiss() below runs the reverse.
            addBtn.animate().translationY(win_height-addBtn.getHeight()).setInterpolator(new AccelerateInterpolator(2)).setDuration(1000).start();
        }

        // Adds the three tags and binds the views only once. Later calls skip straight to showing
        // the cached window.
        if (mPopupWindow == null) {
            salarylist.add("按月薪查看");
            salarylist.add("按日薪查看");
            salarylist.add("薪资面议");
            //初始化内容布局
            final View popupView = LayoutInflater.from(mContext).inflate(R.layout.include_joblist_salary, null);
            View out_view = popupView.findViewById(R.id.out_view);
            tfl_jobfileter_salary = (TagFlowLayout)popupView.findViewById(R.id.tfl_jobfileter_salary);
            tv_range_salary = (TextView) popupView.findViewById(R.id.tv_range_salary);
            rl_salay = (RelativeLayout) popupView.findViewById(R.id.rl_salay);
            // Starts the content invisible; only the 800 ms timer below sets it to full opacity.
            popupView.setAlpha(0f);
            rangeseekbar = (PriceRangeSeekBar)popupView.findViewById(R.id.rangeseekbar);
            Button bt_job_confirm = (Button) popupView.findViewById(R.id.bt_job_confirm);

            // Uses every RANGE entry as a stop, index 0 through the last, so the bar spans 0 to
            // 10001.
            rangeseekbar.setLabels(RANGE, 0, RANGE.length - 1);
            rangeseekbar.setLabelGenerator(new PriceRangeSeekBar.LabelGenerator() {
                @Override
                public String generateLabel(int i) {
                    if (i ==  10001){
                        return "10000+";
                    }else {
                        return  i + "";
                    }
                }
            });
            rangeseekbar.setOnRangeSelectedListener(new PriceRangeSeekBar.OnRangeSelectedListener() {
                @Override
                public void onRangeSelected(PriceRangeSeekBar PriceRangeSeekBar, int minValue, int maxValue) {
                    // Updates the text as the thumbs move, e.g. min 3000 and max 10001 gives
                    // "3000—10000+元".
                    tv_range_salary.setText(minValue +"—" +(maxValue == 10001 ? "10000+":maxValue) +"元");
                }
            });

            initSalary(salarylist);
            bt_job_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set and a tag is chosen, the arrow turns blue. The
                    // monthly tag, with its seek bar visible, reports the picked min and max;
                    // other tags report -1, -1. Otherwise the arrow goes back to its default icon
                    // and -1, -1 and pos are reported.
                    if (mShowPopupWindowClickListener!=null && pos !=-1){
                        iv_job_type.setImageResource(R.mipmap.icon_filter_down_blue_n);
                        if (rangeseekbar.getVisibility() ==View.VISIBLE){
                            mShowPopupWindowClickListener.setShowPopupWindowClickListener(rangeseekbar.getMinValue(), rangeseekbar.getMaxValue(), pos);
                        }else {
                            mShowPopupWindowClickListener.setShowPopupWindowClickListener(-1, -1, pos);
                        }
                    }else {
                        iv_job_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
                        mShowPopupWindowClickListener.setShowPopupWindowClickListener(-1, -1, pos);
                    }
                    v_outside.setVisibility(View.GONE);
                    mPopupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            out_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            //适配popupwindow没有动画的情况 解决闪屏
            Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    popupView.setAlpha(1f);
                }
            });
            //实例化PopupWindow
            mPopupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,true){
                @Override
                public void dismiss() {
                    if (mContext instanceof JobEntryActivity) {
                        ImageView addBtn = ((JobEntryActivity) mContext).getAddBtn();
                        if (addBtn!=null){
                            addBtn.setVisibility(View.VISIBLE);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
                            alphaAnimation.setDuration(1000);
                            addBtn.startAnimation(alphaAnimation);
                            addBtn.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(1000).start();
                        }
                    }
                    iv_job_type.animate().setDuration(300).rotation(0).start();
                    v_outside.setVisibility(View.GONE);
                    super.dismiss();
                }
            };
        }
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // With setOutsideTouchable, a background drawable lets touches outside the window close it
        // through dismiss().
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //控制箭头向上
        iv_job_type.animate().setDuration(300).rotation(-180).start();
        // Shows the outside overlay one second after opening, about when the one-second add-button
        // animation ends.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // A choice made before the timer fires has already closed the window.
                if (mPopupWindow.isShowing()) {
                    v_outside.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows the window below the anchor with no offset. update() then applies the style and
        // flags set above to the showing window.
        FilterWindowUtils.showAsDropDown(mPopupWindow, view, 0, 0);
        mPopupWindow.update();
    }
    public interface ShowPopupWindowClickListener{
        /**
         * Receives the chosen lower and upper salary, or -1 for both when no range applies, plus
         * the tag index.
         */
        void setShowPopupWindowClickListener(int money_low, int max_money,int pos);
    }
    public void  setShowPopupWindowClickListener(ShowPopupWindowClickListener mShowPopupWindowClickListener){
        this.mShowPopupWindowClickListener  = mShowPopupWindowClickListener;
    }
    /**
     * 设置选中的薪资
     *
     * @param list
     */
    private void initSalary(List<String> list) {

        // Hides the range controls and the other panel until a tag is tapped.
        rangeseekbar.setVisibility(View.GONE);
        tv_range_salary.setVisibility(View.GONE);
        rl_salay.setVisibility(View.GONE);
        tfl_jobfileter_salary.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv100,
                        tfl_jobfileter_salary, false);
                tv.setText(s);
                return tv;
            }
        });
        // Allows at most one selected tag, so getSelectedList() holds zero or one entry.
        tfl_jobfileter_salary.setMaxSelectCount(1);
        tfl_jobfileter_salary.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Tapping the selected tag again clears the selection and sets pos to -1. Index 0
                // shows the seek bar and range text. Any other value, including -1, hides them and
                // shows rl_salay; e.g. tapping index 2 gives pos 2 and rl_salay visible.
                if (tfl_jobfileter_salary.getSelectedList().size() == 0) {
                    pos  = -1;
                }else{
                    pos = position;
                }
                rangeseekbar.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                tv_range_salary.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                rl_salay.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
                return true;
            }
        });
    }

}
