/*
 * Connects the account detail screen to two data models: expenditure calls go through
 * OwnerRecordPayDataModel and revenue calls through OwnerSaveRevenueDataModel. Each method checks
 * that the view is attached, then starts the model request with the view and a callback. The
 * callback runs its base handling first, then reports success or the failure message back to the
 * view.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.AccountDetailContract
import com.fenrivo.ownerservice.model.OwnerRecordPayDataModel
import com.fenrivo.ownerservice.model.OwnerSaveRevenueDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class AccountDetailPresenter : BasePresenter<AccountDetailContract.View>() ,AccountDetailContract.Presenter {

    /**
     * Each model is lazy, so it is only built when its method is first called.
     */
    private val model by lazy { OwnerRecordPayDataModel() }
    private val model2 by lazy { OwnerSaveRevenueDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun OwnerSaveExpenditure(id: String, removeIt: String, equipmentId: String,amount :String, expenditureType: String,expenditureTime: String,hours: String,ticketImagePath: String,remarks: String) {
        checkViewAttached()
        // Only id and removeIt go to the model, together with the view and the callback.
        model.delsaveExpenditure(id, removeIt,mRootView,object : OwnerRecordPayDataModel.DelsaveExpenditureCallback {

            override fun success(result: BaseEmptyBean) {
                // The base handler runs before the view is told, so its default handling comes
                // first.
                super.success(result)
                mRootView.loadOwnerSaveExpenditure()

            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadOwnerSaveExpenditureFail(msg)
            }
        })
    }


    @UiClassDesc("CONTRACT_P")
    override fun OwnerSaveRevenue(id: String) {
        checkViewAttached()
        // The second argument is the string "true", produced by Boolean.toString().
        model2.delsaveIncome(id, true.toString(),mRootView,object : OwnerSaveRevenueDataModel.DelsaveIncomeCallback {

            override fun success(result: BaseEmptyBean) {
                super.success(result)
                mRootView.loadOwnerSaveRevenue()

            }

            override fun failure(msg: String, t: Throwable) {
                // The view receives only the message text, not the Throwable.
                super.failure(msg, t)
                mRootView.loadOwnerSaveRevenueFail(msg)
            }
        })
    }
}
