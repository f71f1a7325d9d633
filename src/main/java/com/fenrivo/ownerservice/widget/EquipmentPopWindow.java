/*
 * Shows a drop-down filter with one single-choice tag group of EquipmentsBean items and reports
 * the chosen item's value to a registered listener. showEquipmentPopWindow builds the window and
 * adapter, restores an earlier selection, rotates the caller's arrow icon and shows the window
 * under the anchor; the overridden dismiss turns the arrow back. On confirm, the selected item, or
 * the lack of one, sets the caller's label and colour and is passed on as a value or an empty
 * string. Confirm does nothing until setShowPopupWindowClickListener has been called.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import fenrivo.green.dao.EquipmentsBeanDao;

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

public class EquipmentPopWindow {

    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    private ImageView mIvOutSide;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private Context context;
    private TagFlowLayout equiTag;
    private Button bt_equi_confirm;

    /**
     * equipmentList is indexed by tag position both by the adapter and on confirm, and may be
     * filled in place from the database. A null or negative selectedPosition shows no preselected
     * tag.
     */
    public void showEquipmentPopWindow(final Context mContext, final View view, final List<EquipmentsBean> equipmentList, final ImageView iv_date_type, final TextView v_outside, final Integer selectedPosition) {
        this.context = mContext;
        //LayoutInflater的作用是根据一个布局文件生成该界面下的所有view
        mInflater = LayoutInflater.from(mContext);

        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.include_equipment, null);
        // Content is transparent at first, and the timer makes it opaque 800 ms later on the main
        // thread.
        popupView.setAlpha(0);
        Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                popupView.setAlpha(1.0f);
            }
        });

        // Every dismissal, from an outside tap, the back key or confirm, resets the arrow rotation
        // to 0 before closing.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                iv_date_type.animate().setDuration(300).rotation(0).start();
                super.dismiss();
            }
        };


        equiTag = popupView.findViewById(R.id.tagcloud_equi_layout);
        TagAdapter tagAdapter = new TagAdapter<EquipmentsBean>(equipmentList) {

            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean s) {
                // Inflated against equiTag without attaching, so the FlowLayout's layout params
                // apply and the layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_account_type, equiTag, false);
                tv.setText(s.getName());
                return tv;
            }

        };
        equiTag.setAdapter(tagAdapter);
        // Single-choice, so confirm only ever needs the first selected index.
        equiTag.setMaxSelectCount(1);
        if (selectedPosition != null && selectedPosition >= 0) {
            equiTag.getAdapter().setSelectedList(new int[]{selectedPosition});
        }

        bt_equi_confirm = popupView.findViewById(R.id.bt_equi_confirm);
        mIvOutSide = popupView.findViewById(R.id.iv_out_side);
        mIvOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a tap while the window is not showing does nothing.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        bt_equi_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener the whole handler is skipped: label, icon and window all stay
                // as they are.
                if (mShowPopupWindowClickListener != null) {
                    String value;
                    Set<Integer> selectedList = equiTag.getSelectedList();
                    if (selectedList != null && selectedList.size() >= 1) {
                        List<Integer> selectedListEuqiList = new ArrayList<>(selectedList);
                        // If StringUtil.isEmpty reports the list empty, it is filled in place with
                        // rows whose Type column equals "1" before the index is used.
                        if (StringUtil.isEmpty(equipmentList)) {
                            StringBuffer sb = new StringBuffer().append(" where ").append(EquipmentsBeanDao.Properties.Type.columnName).append(" = ?");
                            equipmentList.addAll(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getEquipmentsBeanDao().queryRaw(sb.toString(), "1"));
                        }
                        // Only the first selected index is read; with single choice there is at
                        // most one.
                        value = equipmentList.get(selectedListEuqiList.get(0)).getValue();
                        v_outside.setText(equipmentList.get(selectedListEuqiList.get(0)).getName());
                        v_outside.setTextColor(mContext.getResources().getColor(R.color.c_486cdc));
                        iv_date_type.setImageResource(R.mipmap.icon_filter_down_blue_n);

                    } else {
                        // With no tag selected, the label goes back to the all-devices text, grey
                        // colour and down arrow, and an empty value is reported.
                        v_outside.setText(mContext.getResources().getString(R.string.all_devices));
                        v_outside.setTextColor(mContext.getResources().getColor(R.color.c_6a6a77));
                        iv_date_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
                        value = "";
                    }

                    mShowPopupWindowClickListener.setShowPopupWindowClickListener(value);
                    mPopupWindow.dismiss();
                }

            }
        });

        // Turns the arrow upside down while open; the dismiss override undoes it.
        iv_date_type.animate().setDuration(300).rotation(-180).start();
        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and back presses dismiss the window on older
        // Android releases.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        FilterWindowUtils.showAsDropDown(mPopupWindow, view, 0, 0);

    }

    public void setShowPopupWindowClickListener(ShowPopupWindowClickListener mShowPopupWindowClickListener) {
        this.mShowPopupWindowClickListener = mShowPopupWindowClickListener;
    }

    /**
     * Receives the selected item's value, or an empty string when nothing is selected.
     */
    public interface ShowPopupWindowClickListener {
        void setShowPopupWindowClickListener(String value);

    }
}
