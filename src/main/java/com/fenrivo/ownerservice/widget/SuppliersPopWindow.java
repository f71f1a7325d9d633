/*
 * Shows a single-choice tag list of EquipmentsBean names as a drop-down below an anchor view, and
 * reports the chosen name through ShowPopupWindowClickListener. showSuppliersPopWindow builds a
 * new PopupWindow on every call. While the window is open, the caller's arrow ImageView is rotated
 * to -180 degrees, and it returns to 0 on any dismissal. On confirm, the caller's TextView and
 * arrow icon are rewritten to reflect the choice.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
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

public class SuppliersPopWindow {

    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    private Context context;
    private TagFlowLayout equiTag;
    private Button bt_equi_confirm;
    /**
     * Called from the confirm handler. While it is null, pressing confirm neither reports a choice
     * nor dismisses the window; it only records the tracking event.
     */
    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    private ImageView mIvOutSide;


    public SuppliersPopWindow() {
    }

    /**
     * Lists supplies the tag labels and can be filled in place on confirm. selectIndex preselects
     * one tag only when it is non-null and non-negative; for example, 2 highlights the third
     * entry.
     */
    public void showSuppliersPopWindow(final Context mContext, View title, final List<EquipmentsBean> Lists,
                                       final ImageView iv_date_type, final TextView v_outside,
                                       Integer selectIndex) {
        context = mContext;
        mInflater = LayoutInflater.from(mContext);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        View equipmentView = LayoutInflater.from(mContext).inflate(R.layout.include_equipment, null);
        // The content is laid out invisible and made opaque 800 ms later on the main thread. The
        // timer is not tied to the window, so it fires even if the popup was already dismissed.
        equipmentView.setAlpha(0);
        Observable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                equipmentView.setAlpha(1);
            }
        });
        // This dismiss override is the one place that resets the arrow rotation, so outside
        // touches, the back key, the outside image and the confirm button all restore it.
        mPopupWindow = new PopupWindow(equipmentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                iv_date_type.animate().setDuration(300).rotation(0f).start();
                super.dismiss();
            }
        };
        equiTag = (TagFlowLayout) equipmentView.findViewById(R.id.tagcloud_equi_layout);
        equiTag.setAdapter(new TagAdapter<EquipmentsBean>(Lists) {
            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean entity) {
                // Each tag is a fresh TextView inflated against equiTag without attaching it, so
                // the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_account_type, equiTag, false);
                tv.setText(entity.getName());
                return tv;
            }
        });
        // At most one tag can be selected, so the confirm handler only ever needs the first
        // element of the selection set.
        equiTag.setMaxSelectCount(1);
        if (selectIndex != null && selectIndex >= 0) {
            equiTag.getAdapter().setSelectedList(selectIndex);
        }
        bt_equi_confirm = (Button) equipmentView.findViewById(R.id.bt_equi_confirm);
        mIvOutSide = (ImageView) equipmentView.findViewById(R.id.iv_out_side);
        //单击外框，关闭popupWindow
        mIvOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bt_equi_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowPopupWindowClickListener != null) {
                    Set<Integer> selectedSet = equiTag.getSelectedList();
                    // id ends up holding the entry's name, not an identifier. The listener
                    // receives this name, or an empty string when nothing is selected.
                    String id = "";
                    if (selectedSet != null && selectedSet.size() >= 1) {

                        // If Lists is empty at this point, it is first filled in place with
                        // EquipmentsBeanDao rows whose Type column equals "4". The selected
                        // position is then read from those rows.
                        if (StringUtil.isEmpty(Lists)) {
                            StringBuffer sql = new StringBuffer()
                                    .append(" where ")
                                    .append(EquipmentsBeanDao.Properties.Type.columnName).append(" = ?");
                            List<EquipmentsBean> bean = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getEquipmentsBeanDao().queryRaw(sql.toString(), "4");
                            Lists.addAll(bean);
                        }

                        List<Integer> selectlist = new ArrayList<>(selectedSet);
                        // Example: a selection of {1} on the list [A, B, C] sets the label to "B",
                        // tints it c_486cdc, switches to the blue arrow icon, then passes "B" to
                        // the listener.
                        id = Lists.get(selectlist.get(0)).getName();
                        v_outside.setText(id);
                        v_outside.setTextColor(mContext.getResources().getColor(R.color.c_486cdc));
                        iv_date_type.setImageResource(R.mipmap.icon_filter_down_blue_n);
                    } else {
                        // No selection resets the label to the all_filterjiaf string, the c_6a6a77
                        // colour and the plain arrow icon, and reports an empty string.
                        id = "";
                        v_outside.setText(mContext.getResources().getString(R.string.all_filterjiaf));
                        v_outside.setTextColor(mContext.getResources().getColor(R.color.c_6a6a77));
                        iv_date_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);
                    }
                    mShowPopupWindowClickListener.setShowPopupWindowClickListener(id);
                    mPopupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The rotation starts before the window is shown and is undone only by the dismiss
        // override above.
        iv_date_type.animate().setDuration(300).rotation(-180f).start();

        mPopupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set because older Android versions need one before outside
        // touches and the back key can dismiss a PopupWindow.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchors the window under title with zero offsets, using the shared FilterWindowUtils
        // helper.
        FilterWindowUtils.showAsDropDown(mPopupWindow, title, 0, 0);
    }

    public void setShowPopupWindowClickListener(ShowPopupWindowClickListener showPopupWindowClickListener) {
        mShowPopupWindowClickListener = showPopupWindowClickListener;
    }

    /**
     * Single-method callback. typeCode carries the chosen tag name, or an empty string.
     */
    public interface ShowPopupWindowClickListener {
        void setShowPopupWindowClickListener(String typeCode);
    }
}
