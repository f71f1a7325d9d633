/*
 * Shows account statistics as one collapsible row per ListBean in a RecyclerView. getViewResource
 * names the row layout, getRecycleViewHolder wraps a row view in StatisticsViewHolder, and
 * dataRead binds the entry of mList at a given position. Binding fills the summary texts, rebuilds
 * the detail list from the bean's AccList and attaches a tap handler that shows or hides that
 * list. Whether a row is open is kept only in its views, not in the data, so every rebind goes
 * back to the position-based default.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.entity.ListBean;
import com.fenrivo.ownerservice.model.AccListBean;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.ownerservice.widget.OwnerStatisticsItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class StatisticsAccountFilterAdapter extends FenrivoRecycleViewBaseAdapter<ListBean> {

    @Override
    protected int getViewResource() {
        return R.layout.item_statistics;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    public StatisticsAccountFilterAdapter(Context context, List<ListBean> listDownEntities) {
        super(context, listDownEntities);
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new StatisticsViewHolder(v);

    }

    /**
     * Runs each time a recycled holder is given a new position, so every view it touches must be
     * fully reset here. Otherwise it would keep what an earlier row left behind.
     */
    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        final StatisticsViewHolder h = (StatisticsViewHolder) holder;
        ListBean filterBean = mList.get(position);
        h.tv_statistics_data.setText(filterBean.getCreateTime());
        // The count line reads "共N笔" with N from getItemSize; for example, 5 gives "共5笔".
        h.tv_statistics_num.setText("共" + filterBean.getItemSize() + "笔");
        // Each of the four summary blocks (received, unreceived, expenditure, hours) is hidden
        // when StringUtil.isNull holds for its value. The label text is still set either way, so a
        // hidden block holds whatever that value printed as.
        h.ll_statistics_income.setVisibility(StringUtil.isNull(filterBean.getPayment()) ? View.GONE : View.VISIBLE);
        h.tv_statistics_income.setText("已收 " + filterBean.getPayment());
        h.ll_statistics_unincome.setVisibility(StringUtil.isNull(filterBean.getNotPayment()) ? View.GONE : View.VISIBLE);
        h.tv_statistics_unincome.setText("未收" + filterBean.getNotPayment());
        h.ll_statistics_pay.setVisibility(StringUtil.isNull(filterBean.getExpenditure()) ? View.GONE : View.VISIBLE);
        h.tv_statistics_pay.setText("支出 " + filterBean.getExpenditure());
        h.ll_statistics_hour.setVisibility(StringUtil.isNull(filterBean.getHours()) ? View.GONE : View.VISIBLE);
        h.tv_statistics_hours.setText("工时 " + filterBean.getHours());
        // Clears the detail views added by the previous bind of this holder; without it, items
        // from other rows would pile up under this one.
        h.ll_statistics_info.removeAllViews();
        // Only the first row opens by default, with its arrow turned to -180 degrees; all others
        // start closed with the arrow at 0. The 300 ms rotation runs on every bind, so scrolling a
        // row back into view animates its arrow again.
        if (position == 0) {
            h.iv_statistics_arrow.animate().setDuration(300).rotation(-180).start();
            h.ll_statistics_info.setVisibility(View.VISIBLE);
        } else {
            h.ll_statistics_info.setVisibility(View.GONE);
            h.iv_statistics_arrow.animate().setDuration(300).rotation(0).start();
        }
        // Builds one OwnerStatisticsItemView per entry in the bean's AccList, in list order, as
        // children of the detail container.
        for (int i = 0; i < filterBean.getAccList().size(); i++) {
            AccListBean accListBean = filterBean.getAccList().get(i);
            OwnerStatisticsItemView view = new OwnerStatisticsItemView(mContext);
            // OwnerStatisticsItemView.setData takes an OwnerAccountListDataBean, so each
            // AccListBean field is copied across one by one. A field added to AccListBean reaches
            // the item view only if a matching copy line is added here.
            OwnerAccountListDataBean dataBean = new OwnerAccountListDataBean();
            dataBean.setId(accListBean.getId());
            dataBean.setUid(accListBean.getUid());
            dataBean.setEquipmentId(accListBean.getEquipmentId());
            dataBean.setEquipmentName(accListBean.getEquipmentName());
            dataBean.setAtType(accListBean.getAtType());
            dataBean.setExpenditureType(accListBean.getExpenditureType());
            dataBean.setExpenditureTypeStr(accListBean.getExpenditureTypeStr());
            dataBean.setExpenditureTime(accListBean.getExpenditureTime());
            dataBean.setExpenditureTimeStr(accListBean.getExpenditureTimeStr());
            dataBean.setAmount(accListBean.getAmount());
            dataBean.setHours(accListBean.getHours());
            dataBean.setTicketImagePath(accListBean.getTicketImagePath());
            dataBean.setRemarks(accListBean.getRemarks());
            dataBean.setWorkContent(accListBean.getWorkContent());
            dataBean.setWorkTime(accListBean.getWorkTime());
            dataBean.setWorkTimeStr(accListBean.getWorkTimeStr());
            dataBean.setWorkPrice(accListBean.getWorkPrice());
            dataBean.setSupplyName(accListBean.getSupplyName());
            dataBean.setSupplyMobile(accListBean.getSupplyMobile());
            dataBean.setWorkType(accListBean.getWorkType());
            dataBean.setWorkTypeStr(accListBean.getWorkTypeStr());
            dataBean.setWorkPlace(accListBean.getWorkPlace());
            dataBean.setAccurateAm(accListBean.getAccurateAm());
            dataBean.setAccuratePm(accListBean.getAccuratePm());
            dataBean.setAccurateAt(accListBean.getAccurateAt());
            dataBean.setCreateTimeStr(accListBean.getCreateTimeStr());
            dataBean.setUpdateTimeStr(accListBean.getUpdateTimeStr());
            dataBean.setPayment(accListBean.getPayment());
            dataBean.setNotPayment(accListBean.getNotPayment());

            view.setData(mContext, dataBean);

            h.ll_statistics_info.addView(view);
        }
        // A new listener replaces the old one on every bind and captures this bind's holder h, so
        // a tap always acts on the row as currently bound.
        h.rl_statistics_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap as an analytics event before the open/closed state changes,
                // whichever way it goes.
                SensorsEvent.ownerServiceListClickEvent(mContext, "笔数", "统计页");
                // Toggles from the container's current visibility, not from position. An open row
                // closes with the arrow back at 0, and a closed row opens with it at -180.
                if (h.ll_statistics_info.getVisibility() == View.VISIBLE) {
                    h.ll_statistics_info.setVisibility(View.GONE);
                    h.iv_statistics_arrow.animate().setDuration(300).rotation(0).start();
                } else {
                    h.ll_statistics_info.setVisibility(View.VISIBLE);
                    h.iv_statistics_arrow.animate().setDuration(300).rotation(-180).start();
                }
                // Reports the click to the Sensors auto-track helper, since this handler is set in
                // code.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binds reuse these
     * references instead of searching the layout each time.
     */
    private static class StatisticsViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_statistics_data;
        private TextView tv_statistics_num;
        private TextView tv_statistics_income;
        private ImageView iv_statistics_arrow;
        private TextView tv_statistics_pay;
        private TextView tv_statistics_unincome;
        private TextView tv_statistics_hours;
        private RelativeLayout rl_statistics_num;
        private LinearLayout ll_statistics_income, ll_statistics_pay, ll_statistics_unincome, ll_statistics_hour;
        private LinearLayout ll_statistics_info;

        public StatisticsViewHolder(View itemView) {
            super(itemView);
            tv_statistics_data = itemView.findViewById(R.id.tv_statistics_data);
            tv_statistics_num = itemView.findViewById(R.id.tv_statistics_num);
            tv_statistics_income = itemView.findViewById(R.id.tv_statistics_income);
            iv_statistics_arrow = itemView.findViewById(R.id.iv_statistics_arrow);
            tv_statistics_pay = itemView.findViewById(R.id.tv_statistics_pay);
            tv_statistics_unincome = itemView.findViewById(R.id.tv_statistics_unincome);
            tv_statistics_hours = itemView.findViewById(R.id.tv_statistics_hours);
            rl_statistics_num = itemView.findViewById(R.id.rl_statistics_num);
            ll_statistics_income = itemView.findViewById(R.id.ll_statistics_income);
            ll_statistics_pay = itemView.findViewById(R.id.ll_statistics_pay);
            ll_statistics_unincome = itemView.findViewById(R.id.ll_statistics_unincome);
            ll_statistics_hour = itemView.findViewById(R.id.ll_statistics_hour);
            ll_statistics_info = itemView.findViewById(R.id.ll_statistics_info);
        }

    }

}
