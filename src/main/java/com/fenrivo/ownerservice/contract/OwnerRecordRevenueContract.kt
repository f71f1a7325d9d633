/*
 * Combines a dictionary request, saves of common income and common supply entries, and a revenue
 * save, each paired with view callbacks for success and failure. Every member is an empty default,
 * so implementers override only the calls they handle.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerSaveRevenueBean

class OwnerRecordRevenueContract {
    interface Presenter : IPresenter<View> {
        fun requestOwnerDic(
            loadCacheMode: String
        ) {
        }
        fun saveCommonIncome(
            id: String,
            removeIt: String,
            alias: String,
            amount: String,
            hours: String,
            workPrice:String,
            workType:String,
            workContent:String,
            remarks:String,
            notPayment:String
        ) {
        }
        /**
         * Has the same parameter list as saveCommonSupply in OwnerSupplyContract.
         */
        fun saveCommonSupply(
            id: String,
            removeIt: String,
            supplyName: String,
            supplyMobile: String,
            workPlace: String
        ) {
        }
        /**
         * The saves above pass one String per field, but this one passes the account entity whole.
         */
        fun OwnerSaveRevenue(
           mAccountEntity: OwnerAccountListDataBean
        ) {
        }

    }

    interface View : IBaseView {
        fun loadOwnerAllDic(mOwnerDictBean: OwnerDictBean) {
        }
        fun saveCommonSupplyFail(msg: String){}
        fun saveCommonIncomeFail(msg: String){}
        fun saveCommonSupply(){}
        fun saveCommonIncome(){}
        /**
         * Unlike the other failure callbacks here, this one reports a dictionary failure without a
         * message.
         */
        fun getLoadDictionariesFail(){}
        fun loadOwnerSaveRevenue(mOwnerSaveRevenueBean: OwnerSaveRevenueBean) {
        }
        fun loadOwnerSaveRevenueFail(msg: String) {
        }

    }
}
