/*
 * Row view that shows one income or expense record from an OwnerAccountListDataBean and opens its
 * detail screen when tapped. The constructor inflates the row layout into the view itself and
 * caches its child views. setData() then picks labels, visibility and colour from the record, so
 * it can be called again on the same row with a different record.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.AccountDetailActivity;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;

public class OwnerStatisticsItemView extends LinearLayout {
    private final TextView tv_statistics_type;
    private final TextView tv_statistics_device;
    private final TextView tv_statistics_price;
    private final LinearLayout ll_statistics_price;
    private final TextView tv_receive_price;
    private final TextView tv_unreceive_price;
    private final LinearLayout ll_statistics;


    public OwnerStatisticsItemView(Context context) {
        super(context);

        inflate(getContext(), R.layout.item_statistics_info, this);

        tv_statistics_type = findViewById(R.id.tv_statistics_type);
        tv_statistics_device = findViewById(R.id.tv_statistics_device);
        tv_statistics_price = findViewById(R.id.tv_statistics_price);
        ll_statistics_price = findViewById(R.id.ll_statistics_price);
        tv_receive_price = findViewById(R.id.tv_receive_price);
        tv_unreceive_price = findViewById(R.id.tv_unreceive_price);
        ll_statistics = findViewById(R.id.ll_statistics);
    }


    public void setData(final Context context, final OwnerAccountListDataBean mOwnerServiceAccountEntity) {
        //加载收入和支出
        //1.数据处理 2.赋值（收入/支出，设备类型，总收入，应收收入，未收收入，总支出）
        String atType = mOwnerServiceAccountEntity.getAtType();
        // Only an atType of exactly "1" is treated as income; any other value takes the expense
        // path.
        boolean isIncome = atType.equals("1");

        //设置收支类型
        String statistics_type = isIncome ? (StringUtil.isNull(mOwnerServiceAccountEntity.getWorkTypeStr()) ? "收入" : mOwnerServiceAccountEntity.getWorkTypeStr())
                : (StringUtil.isNull(mOwnerServiceAccountEntity.getExpenditureTypeStr()) ? "" : mOwnerServiceAccountEntity.getExpenditureTypeStr());
        // Income falls back to "收入" when StringUtil.isNull reports the work type as empty, while
        // expense falls back to an empty label.
        tv_statistics_type.setText(statistics_type);

        //设置设备类型
        tv_statistics_device.setText(mOwnerServiceAccountEntity.getEquipmentName());

        //设置收入/支出
        if (isIncome) {
            //设置收入和应收收入
            if (!StringUtil.isNull(mOwnerServiceAccountEntity.getNotPayment()) && !mOwnerServiceAccountEntity.getNotPayment().equals("0")) {
                // A non-empty unpaid amount other than the string "0" switches to the two-value
                // layout, which shows received and unreceived amounts instead of the single price.
                ll_statistics_price.setVisibility(VISIBLE);
                tv_statistics_price.setVisibility(GONE);
                // Device names longer than 6 characters are cut to their first 5 plus "...", so
                // "ABCDEFGH" becomes "ABCDE..."; a 6-character name is kept whole.
                if (tv_statistics_device.getText().toString().trim().length() > 6) {
                    tv_statistics_device.setText(tv_statistics_device.getText().toString().trim().substring(0, 5) + "...");
                }
                tv_receive_price.setText("+" + mOwnerServiceAccountEntity.getPayment());
                tv_unreceive_price.setText(mOwnerServiceAccountEntity.getNotPayment());
            } else {
                // Every branch sets the visibility of both price views and the colour of the
                // single price, so a row filled earlier with another record keeps no stale
                // visibility or colour.
                ll_statistics_price.setVisibility(GONE);
                tv_statistics_price.setVisibility(VISIBLE);
                tv_statistics_price.setTextColor(context.getResources().getColor(R.color.c_3CCF78));
                tv_statistics_price.setText("+" + mOwnerServiceAccountEntity.getAmount());
            }
        } else {
            ll_statistics_price.setVisibility(GONE);
            tv_statistics_price.setVisibility(VISIBLE);
            tv_statistics_price.setTextColor(context.getResources().getColor(R.color.c_FF4035));
            tv_statistics_price.setText("-" + mOwnerServiceAccountEntity.getAmount());
        }

        // The listener is replaced on each call and captures this call's record and context, so
        // the detail screen opens for the record last bound.
        ll_statistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //查看详情
                context.startActivity(AccountDetailActivity.buildIntent(context, mOwnerServiceAccountEntity));
            }
        });
    }
}
