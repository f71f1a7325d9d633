/*
 * Shows a stored equipment record in a form built by DevToolsDemoKtformActivityStub in detail
 * mode. initData takes the record from the "entity" intent extra when that extra is present. start
 * then copies the record's hours, price, nickname, purchase month and brand-model text into the
 * stub's elements and shows the delete view. With no extra, start creates an empty bean and hides
 * the delete view.
 */
package com.fenrivo.devTools.view

import android.view.View

import com.fenrivo.cehomemodel.R
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean
import com.fenrivo.fw.BaseActivity
import kotlinx.android.synthetic.main.devtools_demo_activity_edit_equipment.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class DevToolsDemoKtformDetailsActivity :BaseActivity(){

    /**
     * Set only when the intent carries "entity"; start checks isInitialized before reading it and
     * otherwise assigns a fresh bean.
     */
    lateinit var entity :DevToolsDemoNiuBiRecycleViewItemBean
    val stub = DevToolsDemoKtformActivityStub()

    override fun initView() {
        stub.setupForm(this, owner_edit_equi_recycleview, View.OnClickListener {
        }, isShowDetail = true,fruits = emptyList())
    }

    override fun layoutId(): Int {
        return R.layout.devtools_demo_activity_edit_equipment
    }

    override fun initData() {
        if (intent.hasExtra("entity")) {
            entity = intent.getSerializableExtra("entity") as DevToolsDemoNiuBiRecycleViewItemBean
        }
    }

    override fun initListener() {

    }

    override fun start() {
        if (this::entity.isInitialized) {
            stub.equiHourNum.value = entity.totalHours
            //不可编辑
            stub.equiHourNum.enabled = false
            stub.equiPrice.value = entity.eqPrice
            stub.equiNickname.value = entity.nickName
            stub.equiBuyDateTime.dateValue = getDateFromStr(entity.buyTime)
            tv_delete.visibility = View.VISIBLE
            stub.equiPrice.value = entity.eqPrice
            stub.equiInfo.value = entity.eqBrandName + "-" + entity.eqModelName
        } else {
            entity = DevToolsDemoNiuBiRecycleViewItemBean()
            tv_delete.visibility = View.GONE
        }

    }

    /**
     * Parses a four-digit year followed by a two-digit month. On a ParseException the stack trace
     * is printed and the calendar keeps the current time it was created with.
     */
    private fun getDateFromStr(thisBuyTimeStr :String): Calendar {
        val simpleDateFormat = SimpleDateFormat("yyyyMM")
        val thisBuyTime = GregorianCalendar()
        try {
            thisBuyTime.time = simpleDateFormat.parse(thisBuyTimeStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return thisBuyTime
    }
}
