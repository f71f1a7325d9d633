/*
 * Pairs a presenter interface, typed to its own nested View through IPresenter<View>, with view
 * callbacks that report success or failure for each of the presenter's two save requests. Every
 * member has an empty default body, so an implementer overrides only what it uses.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class AccountDetailContract {
    interface Presenter : IPresenter<View> {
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
        fun OwnerSaveRevenue(
            id: String
        ) {
        }

    }

    interface View : IBaseView {
        fun loadOwnerSaveExpenditure() {
        }
        fun loadOwnerSaveExpenditureFail(msg: String) {
        }
        fun loadOwnerSaveRevenue() {
        }
        fun loadOwnerSaveRevenueFail(msg: String) {
        }

    }
}
