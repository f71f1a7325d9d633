/*
 * Binds bill entries to item_account rows in a list that loads more on its own. A row whose atType
 * is "1" is shown as income: work time, work type, supplier name and amounts. Any other atType is
 * shown as an expense: expenditure time and type, a single "-amount" in the c_FF4035 colour, and
 * no name. Income shows either one "+amount" or a received/unpaid pair, depending on notPayment.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;

import java.util.List;

/**
 * 账单列表item
 */

public class AccountFilterAdapter extends FenrivoRecycleViewBaseAdapter<OwnerAccountListDataBean> {
    public AccountFilterAdapter(Context mContext, List<OwnerAccountListDataBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_account;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new AccountFilterViewHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because getRecycleViewHolder always builds an AccountFilterViewHolder.
        AccountFilterViewHolder holder = (AccountFilterViewHolder) viewHolder;

        OwnerAccountListDataBean bean = mList.get(position);
        // atType must not be null or equals throws. Any value other than "1" counts as an expense.
        boolean isIncomeType = bean.atType.equals("1");
        holder.account_date.setText(isIncomeType ? bean.workTimeStr : bean.expenditureTimeStr);
        // Income rows use workTypeStr, falling back to "收入" when StringUtil.isNull reports it
        // empty. Expense rows use expenditureTypeStr.
        holder.tv_job_type.setText(isIncomeType ? StringUtil.isNull(bean.workTypeStr) ? "收入" : bean.workTypeStr : bean.expenditureTypeStr);
        holder.tv_job_device.setText(bean.equipmentName);
        if(isIncomeType) {
            // An empty or "0" notPayment means nothing is outstanding, so only the single
            // "+amount" is shown, in the c_3CCF78 colour.
            if (StringUtil.isNull(bean.notPayment) || bean.notPayment.equals("0")) {
                holder.ll_account_price.setVisibility(View.GONE);
                holder.tv_account_price.setVisibility(View.VISIBLE);
                holder.tv_account_price.setTextColor(mContext.getResources().getColor(R.color.c_3CCF78));
                holder.tv_account_price.setText("+" + bean.amount);
            } else {
                // Something is outstanding, so the pair layout shows the received and unpaid
                // amounts instead of the single price.
                holder.ll_account_price.setVisibility(View.VISIBLE);
                holder.tv_account_price.setVisibility(View.GONE);
                // Device names over 8 characters are cut to make room for both amounts. payment and
                // notPayment "123456" give 6+6=12 > 10, so 19-12=7 characters plus "..." are kept. "1234"
                // and "1234" give 8, so 9 characters plus "..." are kept.
                if(holder.tv_job_device.getText().toString().trim().length()>8)
                {
                    int priceLength = String.valueOf(bean.payment).length() + bean.notPayment.length();
                    if(priceLength>10){
                        // Math.max keeps the cut from going negative: amounts of 20 characters in
                        // total give substring(0,0), leaving just "...". The text is longer than 8
                        // characters here, so both cuts stay within it.
                        holder.tv_job_device.setText(holder.tv_job_device.getText().toString().trim().substring(0,Math.max(0,19-priceLength))+"...");
                    }else{
                        holder.tv_job_device.setText(holder.tv_job_device.getText().toString().trim().substring(0,9)+"...");
                    }

                }
                holder.tv_receive_price.setText("+"+bean.payment);
                holder.tv_unreceive_price.setText(bean.notPayment);

            }



            // Each branch sets every view's visibility and colour, because recycled holders keep
            // whatever the previous row set.
            holder.tv_account_name.setVisibility(View.VISIBLE);
            holder.tv_account_name.setText(bean.supplyName);
        }else{
            holder.ll_account_price.setVisibility(View.GONE);
            holder.tv_account_price.setVisibility(View.VISIBLE);
            holder.tv_account_name.setVisibility(View.GONE);
            holder.tv_account_price.setTextColor(mContext.getResources().getColor(R.color.c_FF4035));
            holder.tv_account_price.setText("-"+bean.amount);
        }

    }

    /**
     * Caches the row's view lookups once, so binding does no repeated findViewById.
     */
    private static class AccountFilterViewHolder extends RecyclerView.ViewHolder {
        private TextView account_date;
        private TextView tv_account_name;
        private TextView tv_job_type;
        private TextView tv_job_device;
        private TextView tv_account_price;
        private LinearLayout ll_account_price;
        private TextView tv_receive_price;
        private TextView tv_unreceive_price;

        public AccountFilterViewHolder(View itemView) {
            super(itemView);
            account_date = (TextView) itemView.findViewById(R.id.tv_account_date);
            tv_account_name = (TextView) itemView.findViewById(R.id.tv_account_name);
            tv_job_type = (TextView) itemView.findViewById(R.id.tv_job_type);
            tv_job_device = (TextView) itemView.findViewById(R.id.tv_job_device);
            tv_account_price = (TextView) itemView.findViewById(R.id.tv_account_price);
            tv_receive_price = (TextView) itemView.findViewById(R.id.tv_receive_price);
            tv_unreceive_price = (TextView) itemView.findViewById(R.id.tv_unreceive_price);
            ll_account_price = (LinearLayout) itemView.findViewById(R.id.ll_account_price);

        }
    }
}
