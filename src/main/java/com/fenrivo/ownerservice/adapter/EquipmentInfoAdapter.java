/*
 * Binds equipment entities to rows of a RecyclerView list kept in the base adapter's mList.
 * Position 0 is a tip row that opens a feedback page, and every other position fills the info
 * block from the entity at that same index, so index 0 of the list is never shown as equipment.
 * Hours and money values get unit suffixes, and the purchase month is reformatted through
 * getDateFromStr and getTime. Taps on a row's setting view are passed to the
 * OnSettingClickListener given to setSettingClickListener.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceEquipmentEntity;
import com.fenrivo.ownerservice.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class EquipmentInfoAdapter extends FenrivoRecycleViewBaseAdapter<OwnerServiceEquipmentEntity> {

    /**
     * Stays null until setSettingClickListener is called, and while it is null binding attaches no
     * handler to the setting view.
     */
    private OnSettingClickListener listener;
    public EquipmentInfoAdapter(Context context, List<OwnerServiceEquipmentEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_equipment;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new AccountFilterViewHolder(view);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        AccountFilterViewHolder h = (AccountFilterViewHolder) holder;
        // The entity is read before the position check, so position 0 also reads index 0 of mList,
        // which must therefore exist even though only the tip is shown there.
        final OwnerServiceEquipmentEntity entity= mList.get(position);
        // Both visibilities are set on every bind because holders are recycled, so a reused row
        // could otherwise show the tip and the info block together.
        if (position != 0) {
            h.ll_info.setVisibility(View.VISIBLE);
            h.equi_tips.setVisibility(View.GONE);
            // Brand and model are joined with no separator, and a null part would appear as the
            // text "null".
            h.mTvEquiName.setText(entity.getEqBrandName() + entity.getEqModelName());
            // Empty or null values show a blank instead of a bare unit, e.g. totalHours "120"
            // shows "120小时" and "" shows nothing.
            h.mTvAddUpHuor.setText(TextUtils.isEmpty(entity.getTotalHours()) ? "" : entity.getTotalHours() + "小时");
            h.mTvAddUpIncome.setText(TextUtils.isEmpty(entity.getIncome()) ? "" : entity.getIncome() + "元");
            h.mTvAddUpExp.setText(TextUtils.isEmpty(entity.getExpenditure()) ? "" : entity.getExpenditure() + "元");
            h.mTvProfitDevice.setText(TextUtils.isEmpty(entity.getGrossProfit()) ? "" : entity.getGrossProfit() + "元");
            h.mTvBuyTimeDevice.setText(entity.getBuyTime());
            // This replaces the raw text set just above. buyTime is read as yyyyMM, e.g. "201803"
            // shows "2018年03月"; a string that fails to parse keeps the raw text.
            Calendar buyDate = getDateFromStr(entity.getBuyTime());
            if (buyDate != null) {
                h.mTvBuyTimeDevice.setText(getTime(buyDate.getTime()));
            }
            // The price gets the 万元 suffix, e.g. "35" reads "35万元".
            h.mTvEquiPriceDevice.setText(TextUtils.isEmpty(entity.getEqPrice()) ? "" : entity.getEqPrice() + "万元");
            h.mTvEquiNicknameDevice.setText(entity.getNickName());

            // The handler is only attached when a listener exists at bind time, so rows bound
            // before setSettingClickListener get none until they are bound again.
            if (listener != null) {
                // The entity captured here is the one bound to this row, so the callback receives
                // that row's data.
                h.mTvSetting.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        listener.onSettingClick(entity);
                    }
                });
            }
        }else {
            h.ll_info.setVisibility(View.GONE);
            h.equi_tips.setVisibility(View.VISIBLE);
            h.equi_tips.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The target is chosen by action string, and the page to open is passed in the
                    // RNpagetype extra.
                    Intent intent = new Intent("RNActivity");
                    intent.putExtra("RNpagetype", "FeedbackPage");
                    // The new-task flag lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }
    public void setSettingClickListener(OnSettingClickListener onSettingClickListener) {
        listener = onSettingClickListener;
    }

    /**
     * Looks up each row's views once per inflated item so dataRead can set them on every bind
     * without searching the layout again.
     */
    private static class AccountFilterViewHolder extends RecyclerView.ViewHolder {

        TextView mTvEquiName;

        TextView mTvHaveBill;

        TextView mTvAddUpHuorTitle;

        TextView mTvAddUpHuor;

        TextView mTvAddUpIncomeTitle;

        TextView mTvAddUpIncome;

        TextView mTvProfitTitle;

        TextView mTvProfitDevice;

        TextView mTvBuyTimeTitle;

        TextView mTvBuyTimeDevice;

        TextView mTvEquiPriceTitle;

        TextView mTvEquiPriceDevice;

        TextView mTvEquiNicknameTitle;

        TextView mTvEquiNicknameDevice;

        TextView mTvSetting;

        TextView mTvAddUpExp;

        LinearLayout ll_info;

        TextView equi_tips;


        public AccountFilterViewHolder(View itemView) {
            super(itemView);
            mTvEquiName = (TextView) itemView.findViewById(R.id.tv_equi_name);
            mTvHaveBill = (TextView) itemView.findViewById(R.id.tv_have_bill);
            mTvAddUpHuorTitle = (TextView) itemView.findViewById(R.id.tv_add_up_huor_title);
            mTvAddUpHuor = (TextView) itemView.findViewById(R.id.tv_add_up_huor);
            mTvAddUpIncomeTitle = (TextView) itemView.findViewById(R.id.tv_add_up_income_title);
            mTvAddUpIncome = (TextView) itemView.findViewById(R.id.tv_add_up_income);
            mTvProfitTitle = (TextView) itemView.findViewById(R.id.tv_profit_title);
            mTvProfitDevice = (TextView) itemView.findViewById(R.id.tv_profit_device);
            mTvBuyTimeTitle = (TextView) itemView.findViewById(R.id.tv_buy_time_title);
            mTvBuyTimeDevice = (TextView) itemView.findViewById(R.id.tv_buy_time_device);
            mTvEquiPriceTitle = (TextView) itemView.findViewById(R.id.tv_equi_price_title);
            mTvEquiPriceDevice = (TextView) itemView.findViewById(R.id.tv_equi_price_device);
            mTvEquiNicknameTitle = (TextView) itemView.findViewById(R.id.tv_equi_nickname_title);
            mTvEquiNicknameDevice = (TextView) itemView.findViewById(R.id.tv_equi_nickname_device);
            mTvSetting = (TextView) itemView.findViewById(R.id.tv_setting);
            mTvAddUpExp = (TextView) itemView.findViewById(R.id.tv_add_up_exp);
            ll_info = (LinearLayout) itemView.findViewById(R.id.ll_info);
            equi_tips = (TextView) itemView.findViewById(R.id.equi_tips);

        }
    }
    /**
     * Receives the entity of the row whose setting view was tapped.
     */
    public interface OnSettingClickListener {
        void onSettingClick(OwnerServiceEquipmentEntity entity);
    }


    /**
     * Uses the default locale and time zone, and a new formatter per call keeps a SimpleDateFormat
     * from being shared, since that class is not thread-safe.
     */
    private String getTime(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Parses yyyyMM. Returns null for a null, empty or unparseable string. Parsing is lenient by
     * default, so "201813" rolls over to January 2019.
     */
    private Calendar getDateFromStr(String buyTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Calendar ret = new GregorianCalendar();
        if (TextUtils.isEmpty(buyTime)) {
            return null;
        }
        try {
            // parse reads from the start and ignores trailing text, so "20180315" still gives
            // March 2018, and only a string whose start does not match throws.
            Date parse = format.parse(buyTime);
            ret.setTime(parse);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        // Reports one more row than the list holds.
        return mList.size() + 1;
    }
}
