/*
 * Declares a dictionary request and an expenditure save for recording a payment. Its view
 * callbacks cover the dictionary result and the save's success or failure, and all bodies are
 * empty defaults.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerSaveExpendData

class OwnerRecordPayContract {
    interface Presenter : IPresenter<View> {
        fun requestOwnerDic(
            loadCacheMode: String
        ) {
        }
        /**
         * Takes the same String parameters as the expenditure save in AccountDetailContract.
         */
        fun OwnerSaveExpenditure(
            id: String,
            removeIt: String,
            equipmentId: String,
            amount: String,
            expenditureType: String,
            expenditureTime: String,
            hours: String,
            ticketImagePath: String,
            remarks: String
        ) {
        }
    }

    interface View : IBaseView {
        fun loadOwnerAllDic(mOwnerDictBean: OwnerDictBean) {
        }
        /**
         * Despite the parameter name msg, success delivers an OwnerSaveExpendData, not text.
         */
        fun loadOwnerSaveExpenditure(msg: OwnerSaveExpendData) {
        }
        fun loadOwnerSaveExpenditureFail(msg: String) {
        }
    }
}
