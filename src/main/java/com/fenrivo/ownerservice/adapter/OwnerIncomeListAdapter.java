/*
 * Binds each income record to a row that shows a short summary of amount and hours, with a form
 * below it that opens to edit the record. The work type is not typed into the form. Tapping the
 * type row opens IncomeTypeActivity with a list built from the dictionary entries. The chosen type
 * comes back through a FenrivoBus subscription held by each view holder and is kept as pending
 * until the row is saved. Save copies the form into the bound entity and hands it to the
 * OwnerIncomeListClick callback with "false", and a confirmed delete hands it over with "true".
 * Cancel refills the form from the entity.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.ownerservice.OwnerServiceConstants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.IncomeTypeActivity;
import com.fenrivo.ownerservice.entity.OwnerServiceDictionariesIncomeTypeBean;
import com.fenrivo.ownerservice.entity.WorkTypeBean;
import com.fenrivo.ownerservice.fragment.OwnerRecordRevenueFragment;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.fenrivo.ownerservice.model.OwnerIncomeListDataBean;
import com.fenrivo.ownerservice.widget.OwnerDelButtonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OwnerIncomeListAdapter extends FenrivoRecycleViewBaseAdapter<OwnerIncomeListDataBean> {

    /**
     * Callback for save and delete. It must be set through setOwnerIncomeListClick before either
     * button is used, because both handlers call it without a check.
     */
    private OwnerIncomeListClick OwnerIncomeList;
    /**
     * Dictionary entries that the type picker list is built from. The constructor argument
     * replaces this initial empty list.
     */
    private List<EquipmentsBean> incomelist = new ArrayList<>();
    /**
     * One list shared by all rows and rebuilt on each tap of a type row. It is an ArrayList, so
     * the Serializable cast for the Intent holds.
     */
    private List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> workstypelist = new ArrayList<>();
    private String workStr = "";
    private String workId = "";

    public void setOwnerIncomeListClick(OwnerIncomeListClick click) {
        OwnerIncomeList = click;
    }

    /**
     * The record list goes to the base adapter, which exposes it as mList.
     */
    public OwnerIncomeListAdapter(Context context, List<OwnerIncomeListDataBean> list, List<EquipmentsBean> incomelist) {
        super(context, list);
        this.incomelist = incomelist;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_owner_common_income_list;
    }


    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new OwnerIncomeListAdapterViewHolder(view);
    }

    @Override
    protected void dataRead(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Only holders from getRecycleViewHolder reach this method, so the cast holds.
        final OwnerIncomeListAdapterViewHolder viewHoder_ = (OwnerIncomeListAdapterViewHolder) viewHolder;
        final OwnerIncomeListDataBean entity = mList.get(position);

        // The work type chosen in IncomeTypeActivity comes back over the bus, tagged with the item position
        if (viewHoder_.workTypeSubscription != null) {
            // A recycled holder still carries the subscription from its previous binding. That
            // listener captured the old position, so without this step, events for the old
            // position would overwrite the type shown in this row.
            viewHoder_.workTypeSubscription.unsubscribe();
        }
        // Clears a type picked during an earlier binding, so a save here cannot write that type
        // into this entity.
        viewHoder_.pendingWorkStr = null;
        viewHoder_.pendingWorkId = null;
        viewHoder_.workTypeSubscription = FenrivoBus.getDefault().register(OwnerServiceConstants.WORK_TYPE, WorkTypeBean.class).subscribe(new Action1<WorkTypeBean>() {
            @Override
            public void call(WorkTypeBean bean) {
                // An event with an empty type string changes nothing. A non-matching row keeps its
                // text, and its style follows whether that text is the placeholder.
                if (!StringUtil.isNull(bean.getWorktypeStr())) {
                    // For example, a picker opened from row 3 posts pos 3, and only the holder
                    // currently bound to position 3 takes the new type.
                    if (bean.getPos() == position) {
                        // workStr and workId are adapter-wide fields shared by all rows. They keep
                        // the last type delivered for any matching position. The holder keeps the
                        // pending type for its own row, which the next save of that row copies.
                        workStr = bean.getWorktypeStr();
                        workId = bean.getWorktypeId();
                        viewHoder_.pendingWorkStr = bean.getWorktypeStr();
                        viewHoder_.pendingWorkId = bean.getWorktypeId();
                        viewHoder_.tv_work_type.setText(bean.getWorktypeStr());
                        viewHoder_.tv_work_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        viewHoder_.tv_work_type.setTextColor(mContext.getResources().getColor(R.color.c_2D2D33));
                    } else {
                        // Any displayed text other than the placeholder counts as a chosen type.
                        boolean hasType = !mContext.getString(R.string.selected).equals(viewHoder_.tv_work_type.getText().toString());
                        viewHoder_.tv_work_type.setTypeface(Typeface.defaultFromStyle(hasType ? Typeface.BOLD : Typeface.NORMAL));
                        viewHoder_.tv_work_type.setTextColor(mContext.getResources().getColor(hasType ? R.color.c_2D2D33 : R.color.c_888892));
                    }
                }
            }
        });

        viewHoder_.tv_commentincome_title.setText(entity.alias);
        // For example, amount "120" gives the price label, "120  " and the currency unit. A null
        // or empty amount shows "--  " in its place.
        viewHoder_.tv_owner_commonincome_price.setText(mContext.getString(R.string.common_income_price) + (!StringUtil.isNull(entity.amount) ? entity.amount + "  " : "--  ") + mContext.getString(R.string.yuan));
        viewHoder_.tv_owner_commonincome_hours.setText(mContext.getString(R.string.common_income_hour) + (!StringUtil.isNull(entity.hours) ? entity.hours + "  " : "--  ") + mContext.getString(R.string.hour));

        // The form is refilled on every bind because holders are reused across records. Each
        // setSelection call moves the cursor to the end and needs a non-null field, because it
        // calls length() on it.
        viewHoder_.et_revenue.setText(entity.amount);
        viewHoder_.et_revenue.setSelection(entity.amount.length());
        viewHoder_.et_hours.setText(entity.hours);
        viewHoder_.et_hours.setSelection(entity.hours.length());
        viewHoder_.et_gong_shi_jia.setText(entity.workPrice);
        viewHoder_.et_gong_shi_jia.setSelection(entity.workPrice.length());
        // Without a saved type, the row shows the placeholder text in normal weight and grey. With
        // one, it shows the type name in bold and dark.
        viewHoder_.tv_work_type.setTypeface(!StringUtil.isNull(entity.workTypeStr) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        viewHoder_.tv_work_type.setTextColor(!StringUtil.isNull(entity.workTypeStr) ? mContext.getResources().getColor(R.color.c_2D2D33) : mContext.getResources().getColor(R.color.c_888892));
        viewHoder_.tv_work_type.setText(!StringUtil.isNull(entity.workTypeStr) ? entity.workTypeStr : mContext.getString(R.string.selected));
        viewHoder_.et_work_content.setText(entity.workContent);
        viewHoder_.et_work_content.setSelection(entity.workContent.length());
        viewHoder_.et_remark.setText(entity.remarks);
        viewHoder_.et_remark.setSelection(entity.remarks.length());
        viewHoder_.et_notpayment.setText(entity.notPayment);
        viewHoder_.et_notpayment.setSelection(entity.notPayment.length());

        // Each bind starts collapsed with the arrow at 0. Cancelling the animation first stops a
        // rotation from an earlier binding that would otherwise finish on this row.
        viewHoder_.ll_ownerincome_info.setVisibility(View.GONE);
        viewHoder_.ll_ownerincome.setVisibility(View.VISIBLE);
        viewHoder_.iv_commentsupply_arrow.animate().cancel();
        viewHoder_.iv_commentsupply_arrow.setRotation(0);


        viewHoder_.ll_type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The list is emptied before the rebuild so that repeated taps do not add entries
                // twice.
                if (!StringUtil.isEmpty(workstypelist)) {
                    workstypelist.clear();
                }

                if (!StringUtil.isEmpty(incomelist)) {
                    for (int i = 0; i < incomelist.size(); i++) {
                        OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean worksTypeBean = new OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean();
                        // Each entry's value must be an integer string, or parseInt throws
                        // NumberFormatException.
                        worksTypeBean.setK(Integer.parseInt(incomelist.get(i).getValue()));
                        // An entry whose name equals this literal is left out of the list, even
                        // though its key was already parsed.
                        if (!"不限".equals(incomelist.get(i).getName())) {
                            worksTypeBean.setV(incomelist.get(i).getName());
                            worksTypeBean.setSelect(incomelist.get(i).getIsSelect());
                            workstypelist.add(worksTypeBean);
                        }

                    }
                }
                // Passes the text shown now, either a type or the placeholder, along with 2 and
                // this row's position. The result comes back over the bus tagged with that
                // position.
                mContext.startActivity(IncomeTypeActivity.buildIntent(mContext, (Serializable) workstypelist, viewHoder_.tv_work_type.getText().toString(), 2, position));


            }
        });


        viewHoder_.tv_commentsupply_del.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The confirm button has empty text, and only its click reports the entity with
                // "true". Dismissing the dialog reports nothing.
                new OwnerDelButtonDialog(mContext, mContext.getString(R.string.common_income), R.mipmap.icon_dialog_fail, mContext.getString(R.string.del_income)).builder().setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OwnerIncomeList.OnOwnerIncomeListClick(entity, "true");
                    }
                }).show();

            }
        });


        viewHoder_.tv_commentsupply_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts while the form is open. It closes the form, turns the arrow back, and
                // sets each field to the entity's value, or to blank when that value is null or
                // empty.
                if (viewHoder_.ll_ownerincome_info.getVisibility() == View.VISIBLE) {
                    viewHoder_.ll_ownerincome_info.setVisibility(View.GONE);
                    viewHoder_.ll_ownerincome.setVisibility(View.VISIBLE);
                    viewHoder_.iv_commentsupply_arrow.animate().setDuration(100).rotation(0).start();
                    if (!StringUtil.isNull(entity.amount)) {
                        viewHoder_.et_revenue.setText(entity.amount);
                        viewHoder_.et_revenue.setSelection(entity.amount.length());
                    } else {
                        viewHoder_.et_revenue.setText("");
                    }
                    if (!StringUtil.isNull(entity.hours)) {
                        viewHoder_.et_hours.setText(entity.hours);
                        viewHoder_.et_hours.setSelection(entity.hours.length());
                    } else {
                        viewHoder_.et_hours.setText("");
                    }
                    if (!StringUtil.isNull(entity.workPrice)) {
                        viewHoder_.et_gong_shi_jia.setText(entity.workPrice);
                        viewHoder_.et_gong_shi_jia.setSelection(entity.workPrice.length());
                    } else {
                        viewHoder_.et_gong_shi_jia.setText("");
                    }
                    viewHoder_.tv_work_type.setTypeface(!StringUtil.isNull(entity.workTypeStr) ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    viewHoder_.tv_work_type.setTextColor(!StringUtil.isNull(entity.workTypeStr) ? mContext.getResources().getColor(R.color.c_2D2D33) : mContext.getResources().getColor(R.color.c_888892));
                    viewHoder_.tv_work_type.setText(!StringUtil.isNull(entity.workTypeStr) ? entity.workTypeStr : mContext.getString(R.string.selected));
                    // Drops a type picked since the last bind, so a later save keeps the entity's
                    // stored type.
                    viewHoder_.pendingWorkStr = null;
                    viewHoder_.pendingWorkId = null;
                    if (!StringUtil.isNull(entity.workContent)) {
                        viewHoder_.et_work_content.setText(entity.workContent);
                        viewHoder_.et_work_content.setSelection(entity.workContent.length());
                    } else {
                        viewHoder_.et_work_content.setText("");
                    }
                    if (!StringUtil.isNull(entity.remarks)) {
                        viewHoder_.et_remark.setText(entity.remarks);
                        viewHoder_.et_remark.setSelection(entity.remarks.length());
                    } else {
                        viewHoder_.et_remark.setText("");
                    }
                }

            }
        });


        viewHoder_.btn_commensupply_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view has held entity.alias since the bind, so this writes the same
                // alias back, trimmed.
                entity.alias = viewHoder_.tv_commentincome_title.getText().toString().trim();
                entity.amount = viewHoder_.et_revenue.getText().toString().trim();
                entity.hours = viewHoder_.et_hours.getText().toString().trim();
                entity.workPrice = viewHoder_.et_gong_shi_jia.getText().toString().trim();
                // The type changes only if one arrived since the last bind or cancel. For example,
                // with no pick, workTypeStr and workType stay as they were.
                if (viewHoder_.pendingWorkStr != null) {
                    entity.workTypeStr = viewHoder_.pendingWorkStr;
                    entity.workType = viewHoder_.pendingWorkId;
                }
                entity.workContent = viewHoder_.et_work_content.getText().toString().trim();
                entity.remarks = viewHoder_.et_remark.getText().toString().trim();
                entity.notPayment = viewHoder_.et_notpayment.getText().toString().trim();
                // "false" marks a save. The callback gets the same entity object that mList holds,
                // which has just been changed.
                OwnerIncomeList.OnOwnerIncomeListClick(entity, "false");
            }
        });

        viewHoder_.rl_owner_commentincome_list_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between summary and form. The arrow turns to -180 when the form opens
                // and back to 0 when it closes, over 100 ms.
                if (viewHoder_.ll_ownerincome_info.getVisibility() == View.VISIBLE) {
                    viewHoder_.ll_ownerincome_info.setVisibility(View.GONE);
                    viewHoder_.ll_ownerincome.setVisibility(View.VISIBLE);
                    viewHoder_.iv_commentsupply_arrow.animate().setDuration(100).rotation(0).start();
                } else {
                    viewHoder_.ll_ownerincome_info.setVisibility(View.VISIBLE);
                    viewHoder_.ll_ownerincome.setVisibility(View.GONE);
                    viewHoder_.iv_commentsupply_arrow.animate().setDuration(100).rotation(-180).start();
                }
            }
        });
        // The divider shows only on the last row. For example, with 4 records it shows at position
        // 3.
        viewHoder_.tv_line.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getFooterTip() {
        // With an empty tip and resource ids of 0, the footer and the load-more views stay unused.
        return "";
    }

    @Override
    protected int getFooterViewResource() {

        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {

        return 0;
    }

    /**
     * Looks up each view once. It also keeps per-row state that must be reset on every bind: the
     * bus subscription and the pending type.
     */
    private static class OwnerIncomeListAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_work_type, tv_commentincome_title, tv_owner_commonincome_hours;
        private TextView tv_commentsupply_del;
        private EditText et_work_content;
        private EditText et_remark;
        private EditText et_notpayment;
        private TextView tv_commentsupply_cancle;
        private EditText et_revenue;
        private EditText et_gong_shi_jia;
        private EditText et_hours;
        private RelativeLayout ll_type;
        private TextView tv_owner_commonincome_price;
        private Button btn_commensupply_save;
        private RelativeLayout rl_owner_commentincome_list_edit;
        private LinearLayout ll_ownerincome_info;
        private LinearLayout ll_ownerincome;
        private ImageView iv_commentsupply_arrow;
        private TextView tv_line;
        /**
         * The subscription is replaced on each bind. The previous one is unsubscribed first in
         * dataRead.
         */
        private Subscription workTypeSubscription;
        /**
         * Set only by a matching bus event. It is cleared by bind and by cancel, and it is read by
         * save.
         */
        private String pendingWorkStr;
        private String pendingWorkId;


        public OwnerIncomeListAdapterViewHolder(View view) {
            super(view);
            tv_work_type = view.findViewById(R.id.tv_work_type);
            tv_commentincome_title = view.findViewById(R.id.tv_commentincome_title);
            tv_owner_commonincome_hours = view.findViewById(R.id.tv_owner_commonincome_hours);
            tv_commentsupply_del = view.findViewById(R.id.tv_commentsupply_del);
            et_work_content = view.findViewById(R.id.et_work_content);
            et_remark = view.findViewById(R.id.tv_remark);
            et_notpayment = view.findViewById(R.id.et_notpayment);
            tv_commentsupply_cancle = view.findViewById(R.id.tv_commentsupply_cancle);
            et_revenue = view.findViewById(R.id.et_revenue);
            et_gong_shi_jia = view.findViewById(R.id.et_gong_shi_jia);
            et_hours = view.findViewById(R.id.et_hours);
            ll_type = view.findViewById(R.id.rl_type);
            tv_owner_commonincome_price = view.findViewById(R.id.tv_owner_commonincome_price);
            btn_commensupply_save = view.findViewById(R.id.btn_commensupply_save);
            rl_owner_commentincome_list_edit = view.findViewById(R.id.rl_owner_commentincome_list_edit);
            ll_ownerincome_info = view.findViewById(R.id.ll_ownerincome_info);
            ll_ownerincome = view.findViewById(R.id.ll_ownerincome);
            iv_commentsupply_arrow = view.findViewById(R.id.iv_commentsupply_arrow);
            tv_line = view.findViewById(R.id.tv_line);

            // Five inputs share the filter array from OwnerRecordRevenueFragment. et_notpayment
            // gets no filters.
            et_revenue.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_hours.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_gong_shi_jia.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_work_content.setFilters(OwnerRecordRevenueFragment.FILTERS);
            et_remark.setFilters(OwnerRecordRevenueFragment.FILTERS);


            // All six inputs, et_notpayment included, go through the same Utils helper.
            Utils.setEditext(et_revenue);
            Utils.setEditext(et_hours);
            Utils.setEditext(et_gong_shi_jia);
            Utils.setEditext(et_work_content);
            Utils.setEditext(et_remark);
            Utils.setEditext(et_notpayment);

        }


    }


    /**
     * isDel is the string "true" after a confirmed delete and "false" after a save.
     */
    public interface OwnerIncomeListClick {
        void OnOwnerIncomeListClick(OwnerIncomeListDataBean OwnerIncomeListBean, String isDel);
    }

}
