/*
 * Binds a RecyclerView list of frequently used supply contacts. Each row shows a name and a work
 * place, and has a fold-out panel for editing the name, mobile and place. dataRead fills each row
 * from its OwnerSupplyListDataBean and resets the row to the folded state. It then attaches four
 * click handlers: the header toggles the panel, cancel folds it and restores the bean's values,
 * save copies the trimmed edits into the bean, and delete reports the bean. Save and delete both
 * go through the single OwnerSupperListClick listener, which tells them apart by the boolean flag.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.fragment.OwnerRecordRevenueFragment;
import com.fenrivo.ownerservice.model.OwnerSupplyListDataBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 常用配件
 */
public class OwnerSupperListAdapter extends FenrivoRecycleViewBaseAdapter<OwnerSupplyListDataBean> {

    /**
     * Flag handed to the listener. It is shared by all rows and overwritten just before each
     * callback: true from the delete control and false from the save button.
     */
    private Boolean IsSave=false;
    public OwnerSupperListAdapter(Context context, List<OwnerSupplyListDataBean> list) {
        super(context, list);
    }

    /**
     * Receiver for save and delete clicks. The handlers call it without a null check, so it must
     * be set before any row can be clicked.
     */
    private OwnerSupperListClick mOwnerSupperList;
    public void setOwnerSupperListClick(OwnerSupperListClick mOwnerSupperList){
        this.mOwnerSupperList=mOwnerSupperList;
    }

    /**
     * Callback carrying the row's bean. isSave is false after the save button has written the
     * edited fields into the bean, and true when the delete control is clicked.
     */
    public interface  OwnerSupperListClick{
        //保存常用配件
        void OnsaveCommonSupplyClick(OwnerSupplyListDataBean mOwnerSupplyModel,Boolean isSave);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_owner_common_supplyl_list;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new OwnerSupperListAdapterViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        final OwnerSupperListAdapterViewHolder viewHolder = (OwnerSupperListAdapterViewHolder) holder;
        final OwnerSupplyListDataBean entity = mList.get(position);
        // The divider shows only under the last row; with three items, only position 2 shows it.
        viewHolder.tv_line.setVisibility(position==mList.size()-1?View.VISIBLE:View.GONE);
        viewHolder.tv_commentsupply_title.setText(entity.supplyName);
        // The folded summary falls back to the no_owner_address string when StringUtil.isNull
        // reports the work place as empty, while the edit field below receives the raw value.
        viewHolder.tv_owner_commonsupply_list_dic.setText(StringUtil.isNull(entity.workPlace)?mContext.getString(R.string.no_owner_address):entity.workPlace);
        viewHolder.et_name_jia.setText(entity.supplyName);
        // Puts the cursor after the prefilled text; a null name puts it at 0. The mobile and place
        // fields follow the same rule.
        viewHolder.et_name_jia.setSelection(entity.supplyName == null ? 0 : entity.supplyName.length());
        viewHolder.et_mobile_jia.setText(entity.supplyMobile);
        viewHolder.et_mobile_jia.setSelection(entity.supplyMobile == null ? 0 : entity.supplyMobile.length());
        // Every bind returns the row to the folded state, so a recycled holder does not keep
        // another item's open panel.
        viewHolder.ll_ownersupply_list_dic.setVisibility(View.VISIBLE);
        viewHolder.et_supply_dic.setText(entity.workPlace);
        viewHolder.et_supply_dic.setSelection(entity.workPlace == null ? 0 : entity.workPlace.length());
        viewHolder.ll_ownersupply_info.setVisibility(View.GONE);
        viewHolder.tv_commentsupply_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete reports the bean unchanged, with the flag set to true.
                IsSave=true;
                mOwnerSupperList.OnsaveCommonSupplyClick(entity,IsSave);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHolder.tv_commentsupply_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel acts only while the panel is open. It folds the panel, turns the arrow
                // back to 0, and overwrites the three fields with the bean's stored values,
                // dropping unsaved edits. A value that StringUtil.isNull reports as empty clears
                // its field instead.
                if(viewHolder.ll_ownersupply_info.getVisibility()==View.VISIBLE){
                    viewHolder.ll_ownersupply_info.setVisibility(View.GONE);
                    viewHolder.ll_ownersupply_list_dic.setVisibility(View.VISIBLE);
                    viewHolder.iv_commentsupply_arrow.animate().setDuration(300).rotation(0).start();
                    if(!StringUtil.isNull(entity.supplyName)){
                        viewHolder.et_name_jia.setText(entity.supplyName);
                        viewHolder.et_name_jia.setSelection(entity.supplyName.length());
                    }else{
                        viewHolder.et_name_jia.setText("");
                    }
                    if(!StringUtil.isNull(entity.supplyMobile)){
                        viewHolder.et_mobile_jia.setText(entity.supplyMobile);
                        viewHolder.et_mobile_jia.setSelection(entity.supplyMobile.length());
                    }else{
                        viewHolder.et_mobile_jia.setText("");
                    }
                    if(!StringUtil.isNull(entity.workPlace)){
                        viewHolder.et_supply_dic.setText(entity.workPlace);
                        viewHolder.et_supply_dic.setSelection(entity.workPlace.length());
                    }else{
                        viewHolder.et_supply_dic.setText("");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHolder.btn_commensupply_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edits are trimmed and written into the bean in place, so the list item
                // itself changes before the listener runs. The panel is not folded here.
                String name = viewHolder.et_name_jia.getText().toString().trim();
                String mobile = viewHolder.et_mobile_jia.getText().toString().trim();
                String dic = viewHolder.et_supply_dic.getText().toString().trim();
                IsSave=false;
                entity.supplyMobile=mobile;
                entity.supplyName=name;
                entity.workPlace=dic;
                mOwnerSupperList.OnsaveCommonSupplyClick(entity,IsSave);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHolder.rl_owner_commentsupply_list_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the panel. Opening hides the summary and rotates the arrow to -180
                // degrees; closing shows the summary and rotates it back to 0. Each rotation takes
                // 300 ms.
                if(viewHolder.ll_ownersupply_info.getVisibility()==View.VISIBLE){
                    viewHolder.ll_ownersupply_info.setVisibility(View.GONE);
                    viewHolder.ll_ownersupply_list_dic.setVisibility(View.VISIBLE);
                    viewHolder.iv_commentsupply_arrow.animate().setDuration(300).rotation(0).start();
                }else{
                    viewHolder.ll_ownersupply_info.setVisibility(View.VISIBLE);
                    viewHolder.ll_ownersupply_list_dic.setVisibility(View.GONE);
                    viewHolder.iv_commentsupply_arrow.animate().setDuration(300).rotation(-180).start();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    protected String getFooterTip() {
        return "";
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    /**
     * Looks up the row's views once per inflated item, so later binds reuse them.
     */
    private static class OwnerSupperListAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_commentsupply_title,tv_commentsupply_edit,tv_owner_commonsupply_list_dic,tv_commentsupply_del,tv_commentsupply_cancle,tv_line;
        private EditText et_mobile_jia,et_name_jia,et_supply_dic;
        private Button btn_commensupply_save;
        private LinearLayout ll_ownersupply_info,ll_ownersupply_list_dic;
        private RelativeLayout rl_owner_commentsupply_list_edit;
        private ImageView iv_commentsupply_arrow;

        public OwnerSupperListAdapterViewHolder(View itemView) {
            super(itemView);
            tv_commentsupply_title=itemView.findViewById(R.id.tv_commentsupply_title);
            tv_commentsupply_edit=itemView.findViewById(R.id.tv_commentsupply_edit);

            tv_owner_commonsupply_list_dic=itemView.findViewById(R.id.tv_owner_commonsupply_list_dic);
            tv_commentsupply_del=itemView.findViewById(R.id.tv_commentsupply_del);
            tv_commentsupply_cancle=itemView.findViewById(R.id.tv_commentsupply_cancle);

            et_mobile_jia=itemView.findViewById(R.id.et_mobile_jia);
            et_name_jia=itemView.findViewById(R.id.et_name_jia);
            et_supply_dic=itemView.findViewById(R.id.et_supply_dic);

            btn_commensupply_save=itemView.findViewById(R.id.btn_commensupply_save);

            ll_ownersupply_info=itemView.findViewById(R.id.ll_ownersupply_info);
            ll_ownersupply_list_dic=itemView.findViewById(R.id.ll_ownersupply_list_dic);
            rl_owner_commentsupply_list_edit=itemView.findViewById(R.id.rl_owner_commentsupply_list_edit);
            iv_commentsupply_arrow=itemView.findViewById(R.id.iv_commentsupply_arrow);
            tv_line=itemView.findViewById(R.id.tv_line);

            // All three edit fields get OwnerRecordRevenueFragment.FILTERS and Utils.setEditext
            // here. This happens once per holder rather than on every bind.
            et_mobile_jia.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_supply_dic.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_name_jia.setFilters(OwnerRecordRevenueFragment.FILTERS);
            Utils.setEditext(et_mobile_jia);
            Utils.setEditext(et_supply_dic);
            Utils.setEditext(et_name_jia);
        }
    }

}
