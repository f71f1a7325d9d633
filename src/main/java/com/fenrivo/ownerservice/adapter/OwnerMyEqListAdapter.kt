/*
 * Shows each OwnerServiceEquipmentEntity in mList as an item_equipment row. It formats name, buy
 * month, hours, income, expenditure, gross profit and price with unit suffixes. onCreateViewHolder
 * inflates a row and caches its views in OwnerMyEqVH, and onBindViewHolder fills that row from
 * mList by position. Tapping the title area opens EditEquipmentActivity for that entity.
 */
package com.fenrivo.ownerservice.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivo.ownerservice.R
import com.fenrivo.ownerservice.activity.EditEquipmentActivity
import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity
import com.fenrivo.ownerservice.utils.SenorUtil
import java.text.SimpleDateFormat

class OwnerMyEqListAdapter(
    var mContext: Context,
    var mList: MutableList<OwnerServiceEquipmentEntity>
) :
    RecyclerView.Adapter<OwnerMyEqListAdapter.OwnerMyEqVH>() {
    override fun onBindViewHolder(holder: OwnerMyEqVH, position: Int) {
        val data = mList[position]
        // Brand and model are joined with no separator, so "X" and "200" show as "X200".
        holder.tvEquiName.text = data.eqBrandName + data.eqModelName

        // buyTime is read as yyyyMM, e.g. "201803" shows "2018年03月"; a string that fails to parse
        // is shown as it is.
        holder.tvBuyTimeDevice.text = try { SenorUtil.getTime(SimpleDateFormat("yyyyMM").parse(data.buyTime)) } catch (e: Exception) { data.buyTime }
        holder.tvAddUpHuor.text = data.totalHours + "小时"
        // statistics is force-unwrapped here and in the next two lines, so an entity with null
        // statistics throws NullPointerException during binding.
        holder.tvAddUpIncome.text = "${data.statistics!!.income}元"
        holder.tvAddUpExp.text = "${data.statistics!!.expenditure}元"
        holder.tvProfitDevice.text = "${data.statistics!!.grossProfit}元"
        holder.tvEquiPriceDevice.text = data.eqPrice + "万元"
        holder.tvNickname.text = data.nickName.toString()

        // The listener captures this row's data, so the activity gets the entity bound at that
        // moment. isFirst false is passed along with it.
        holder.rlTitle.setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext,
                    EditEquipmentActivity::class.java
                ).putExtra("entity", data).putExtra("isFirst", false)
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerMyEqListAdapter.OwnerMyEqVH {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_equipment, parent, false)
        return OwnerMyEqVH(view)
    }

    override fun getItemCount(): Int = mList.size


    /**
     * Each view is looked up once per row, so rebinding reuses these references instead of calling
     * findViewById again.
     */
    class OwnerMyEqVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEquiName: TextView = itemView.findViewById(R.id.tv_equi_name)
        var tvBuyTimeDevice: TextView = itemView.findViewById(R.id.tv_buy_time_device)
        var tvAddUpHuor: TextView = itemView.findViewById(R.id.tv_add_up_huor)
        var tvAddUpIncome: TextView = itemView.findViewById(R.id.tv_add_up_income)
        var tvAddUpExp: TextView = itemView.findViewById(R.id.tv_add_up_exp)
        var tvProfitDevice: TextView = itemView.findViewById(R.id.tv_profit_device)
        var tvEquiPriceDevice: TextView = itemView.findViewById(R.id.tv_equi_price_device)
        var rlTitle: RelativeLayout = itemView.findViewById(R.id.title_rlayout)
        var tvNickname: TextView = itemView.findViewById(R.id.tv_equi_nickname_device)
    }
}
