/*
 * Presenter for recording an expenditure. It loads the owner dictionary through
 * StatisticsAccountListDataModel and saves an expenditure through OwnerRecordPayDataModel, passing
 * each outcome to the attached view. Both request methods call checkViewAttached first, then hand
 * the model mRootView and an anonymous callback. Both models are lazy fields, created on first use
 * and reused afterwards.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.OwnerRecordPayContract
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerRecordPayDataModel
import com.fenrivo.ownerservice.model.OwnerSaveExpendData
import com.fenrivo.ownerservice.model.StatisticsAccountListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class OwnerRecordPayPresenter : BasePresenter<OwnerRecordPayContract.View>(),OwnerRecordPayContract.Presenter{
    private val model by lazy { OwnerRecordPayDataModel() }
    private val model2 by lazy { StatisticsAccountListDataModel()}

    /**
     * 获取字典
     */
    @UiClassDesc("CONTRACT_P")
    override fun requestOwnerDic(loadCacheMode:String) {
        checkViewAttached()
        // The whole dictionary goes to loadOwnerAllDic unchanged, and fresh and cached results use
        // the same view method.
        model2.getDictionaries(mRootView,object : StatisticsAccountListDataModel.GetDictionariesCallback{
            // Dictionary failures, cached or not, only call super and are not relayed to the view.
            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
            }

            override fun failureCache() {
                super.failureCache()
            }

            override fun success(result: OwnerDictBean) {
                super.success(result)
                mRootView.loadOwnerAllDic(result)
            }

            override fun successCache(result: OwnerDictBean) {
                super.successCache(result)
                mRootView.loadOwnerAllDic(result)
            }
        },loadCacheMode)
    }

    /**
     * 保存支出
     */
    @UiClassDesc("CONTRACT_P")
    override fun OwnerSaveExpenditure(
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
        checkViewAttached()
        // The nine expenditure fields, including ticketImagePath, are forwarded as given, and no
        // values are checked in this presenter.
        model.saveExpenditure(id,removeIt,equipmentId,amount,expenditureType,expenditureTime,hours,ticketImagePath,remarks,mRootView,object : OwnerRecordPayDataModel.SaveExpenditureCallback{
            override fun success(result: OwnerSaveExpendData) {
                super.success(result)
                mRootView.loadOwnerSaveExpenditure(result)
            }

            override fun failure(msg: String, t: Throwable) {
                // Only the message reaches the view through loadOwnerSaveExpenditureFail, while
                // the Throwable goes only to super.
                super.failure(msg, t)
                mRootView.loadOwnerSaveExpenditureFail(msg)
            }
        })
    }
}
