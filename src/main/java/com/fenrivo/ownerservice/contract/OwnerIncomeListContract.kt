/*
 * Groups requests for an income list and a dictionary, plus saving and deleting common income
 * entries, with one view callback for each outcome. Every member is an empty default, so
 * implementers override only what they handle.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.EquipmentsBean
import com.fenrivo.ownerservice.model.OwnerIncomeDataBean
import com.fenrivo.ownerservice.model.OwnerSaveCommonIncomeBean

class OwnerIncomeListContract {
    interface Presenter : IPresenter<View> {
        fun requestInComeList(
            loadCacheMode: String
        ) {
        }
        fun requestOwnerDic(
            loadCacheMode: String
        ) {
        }

        fun delCommonList(
            id: String,
            removeIt: String
        ) {
        }

        /**
         * Every field is a String, so numbers such as amount, hours and workPrice reach the
         * presenter unparsed and are not converted or validated here.
         */
        fun saveInComeList(
            id: String,
            removeIt: String,
            alias: String,
            amount: String,
            hours: String,
            workPrice: String,
            workType: String,
            workContent: String,
            remarks: String,
            notPayment: String
        ) {
        }

    }

    interface View : IBaseView {
        /**
         * Fresh and cached results arrive through separate callbacks that carry the same bean
         * type.
         */
        fun loadIncomeData(mOwnerIncomeDataBean: OwnerIncomeDataBean){}
        fun loadIncomeCacheData(mOwnerIncomeDataBean: OwnerIncomeDataBean){}
        fun loadIncomeFail(msg: String){}
        fun incomeTypyes(list: List<EquipmentsBean>){}
        fun getLoadDictionariesFail(){}
        fun loadDelIncomeData(){}
        fun loadDelIncomeFail(msg: String){}
        fun loadSaveIncomeData(mOwnerSaveCommonIncomeBean:OwnerSaveCommonIncomeBean){}
        fun loadSaveIncomeFail(msg: String){}
    }
}
