/*
 * Shows a drop-down filter with two single-choice tag groups, income and expense, built from lists
 * of EquipmentsBean, and reports the chosen values to a registered listener.
 * ShowAccountTypePopWindow inflates the layout, binds one TagAdapter per group, restores any
 * earlier selection, rotates the caller's arrow icon and shows the window under the anchor view.
 * The confirm button reads both groups, rewrites the caller's label, colour and arrow, and passes
 * the expense and income values on; the overridden dismiss turns the arrow back. Confirm closes
 * the window only once setShowPopupWindowClickListener has supplied a listener.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.green.dao.OwnerServiceDictionariesEntityDao;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.FilterWindowUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AccountTypePopWindow {
    /**
     * Stays null until setShowPopupWindowClickListener is called; confirm checks it before
     * reporting.
     */
    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    private ImageView mIvOutSide;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private Context context;
    private Button bt_job_confirm;
    private TagFlowLayout incomeTag;
    private TagFlowLayout expTag;


    /**
     * Both lists are read by position, so tag index i maps to element i in the adapters and in the
     * confirm handler. expTagListParam may be filled in place from the database on confirm. A null
     * or negative selected position leaves that group unselected. Each call builds a new window
     * and overwrites the shared fields.
     */
    public void ShowAccountTypePopWindow(final Context mContext, final View view, final List<EquipmentsBean> incomeTagList, final List<EquipmentsBean> expTagListParam, final ImageView iv_date_type, final TextView v_outside, final Integer incomeSelectedPosition, final Integer expSelectedPosition) {

        this.context = mContext;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        //LayoutInflater的作用是根据一个布局文件生成该界面下的所有view
        mInflater = LayoutInflater.from(context);

        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.include_account_type, null);
        // Content starts fully transparent, and the main-thread timer below makes it opaque 800 ms
        // later.
        popupView.setAlpha(0);
        Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                popupView.setAlpha(1.0f);
            }
        });
        bt_job_confirm = popupView.findViewById(R.id.bt_type_confirm);
        mIvOutSide = popupView.findViewById(R.id.iv_out_side);
        mIvOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow is assigned further down, before the window is shown, so it is set
                // by the time this click can arrive.
                mPopupWindow.dismiss();
            }
        });
        bt_job_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group allows at most one selection, so only the first index of each set is
                // used below.
                Set<Integer> selectedList = expTag.getSelectedList();
                Set<Integer> selectedListIncome = incomeTag.getSelectedList();
                String value = "";
                String valueIncome = "";
                if (selectedListIncome != null && selectedListIncome.size() >= 1) {
                    List<Integer> selectedListIncomeList = new ArrayList(selectedListIncome);
                    valueIncome = incomeTagList.get(selectedListIncomeList.get(0)).getValue();
                }
                String nameExp = "不限";
                if (selectedList != null && selectedList.size() > 0) {
                    List<Integer> selectedListExpList = new ArrayList(selectedList);
                    if (selectedListExpList.get(0) != null) {
                        // If StringUtil.isEmpty reports the expense list empty, it is filled in
                        // place with rows whose BType column equals "3" before indexing. The index
                        // then refers to the reloaded order.
                        if (StringUtil.isEmpty(expTagListParam)) {
                            StringBuffer sb = new StringBuffer().append(" where ").append(OwnerServiceDictionariesEntityDao.Properties.BType.columnName).append(" = ?");
                            expTagListParam.addAll(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getEquipmentsBeanDao().queryRaw(sb.toString(), "3"));
                        }
                        value = expTagListParam.get(selectedListExpList.get(0)).getValue();
                        nameExp = expTagListParam.get(selectedListExpList.get(0)).getName();
                    }
                }
                // When neither group yields a value, this warns, restores the default label, grey
                // colour and down arrow, and returns without calling the listener or closing the
                // window.
                if (TextUtils.isEmpty(value) && TextUtils.isEmpty(valueIncome)) {
                    Toast.makeText(mContext, "收入/支出类别至少选择一个", Toast.LENGTH_SHORT).show();
                    v_outside.setText(mContext.getResources().getString(R.string.all_account_category));
                    v_outside.setTextColor(mContext.getResources().getColor(R.color.c_6a6a77));
                    iv_date_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
                    return;
                } else if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(valueIncome)) {
                    nameExp = "收入不限";
                }
                // An expense value of "0" with no income gives the expense-only label. In every
                // other case where an expense is chosen, its name stays as the label, including
                // when an income is chosen too.
                if (!TextUtils.isEmpty(value) && TextUtils.equals(value, "0") && TextUtils.isEmpty(valueIncome)) { //支出不限
                    nameExp = "支出不限";
                }
                v_outside.setText(nameExp);
                v_outside.setTextColor(mContext.getResources().getColor(R.color.c_486cdc));
                iv_date_type.setImageResource(R.mipmap.icon_filter_down_blue_n);


                // The listener gets the expense value first, then the income value; one of them
                // may be empty, but not both.
                if (mShowPopupWindowClickListener != null) {
                    mShowPopupWindowClickListener.setShowPopupWindowClickListener(value, valueIncome);
                    mPopupWindow.dismiss();
                }


            }
        });
        // Overriding dismiss means every close path (outside tap, back key or confirm) rotates the
        // arrow back to 0 before the window goes.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                iv_date_type.animate().setDuration(300).rotation(0).start();
                super.dismiss();
            }
        };
        expTag = popupView.findViewById(R.id.tagcloud_exp_layout);
        incomeTag = popupView.findViewById(R.id.tagcloud_income_layout);
        TagAdapter expTagAdapter = new TagAdapter<EquipmentsBean>(expTagListParam) {

            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean s) {
                // Inflating against expTag with attachToRoot false gives the tag the parent's
                // layout params without attaching it; the FlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_account_type, expTag, false);
                tv.setText(s.getName());
                return tv;
            }

        };
        TagAdapter incomeTagAdapter = new TagAdapter<EquipmentsBean>(incomeTagList) {

            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_account_type, incomeTag, false);
                tv.setText(s.getName());
                return tv;
            }

        };
        expTag.setAdapter(expTagAdapter);
        incomeTag.setAdapter(incomeTagAdapter);
        // Marks the earlier choice as selected so reopening the filter shows the current state.
        if (expSelectedPosition != null && expSelectedPosition >= 0) {
            expTag.getAdapter().setSelectedList(new int[]{expSelectedPosition});
        }
        if (incomeSelectedPosition != null && incomeSelectedPosition >= 0) {
            incomeTag.getAdapter().setSelectedList(new int[]{incomeSelectedPosition});
        }
        // A limit of one makes each group single-choice, which the confirm handler relies on when
        // it reads only the first index.
        expTag.setMaxSelectCount(1);
        incomeTag.setMaxSelectCount(1);

        // Turns the arrow upside down while the window is open; dismiss rotates it back to 0.
        iv_date_type.animate().setDuration(300).rotation(-180).start(); //箭头动画
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background is what lets PopupWindow handle outside touches and back presses
        // on older Android releases.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        FilterWindowUtils.showAsDropDown(mPopupWindow, view, 0, 0);
    }

    public void setShowPopupWindowClickListener(ShowPopupWindowClickListener mShowPopupWindowClickListener) {
        this.mShowPopupWindowClickListener = mShowPopupWindowClickListener;
    }

    /**
     * Receives the expense value and then the income value.
     */
    public interface ShowPopupWindowClickListener {
        void setShowPopupWindowClickListener(String value, String valueIncome);

    }
}
