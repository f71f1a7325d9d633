/*
 * Forwards four save and load requests from the attached view to four data models, and routes each
 * model callback back to the view. Every public method first calls checkViewAttached, then hands
 * the model mRootView and an anonymous callback. On success the callback calls the matching view
 * method, and on failure it passes the message to a matching Fail method. The dictionary request
 * is the exception: it also passes a cache mode, sends both fresh and cached results to
 * loadOwnerAllDic, and never notifies the view of failure. Each model is created lazily and then
 * shared by all later calls.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.OwnerRecordRevenueContract
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerIncomListDataModel
import com.fenrivo.ownerservice.model.OwnerSaveCommonIncomeBean
import com.fenrivo.ownerservice.model.OwnerSaveCommonSupplyBean
import com.fenrivo.ownerservice.model.OwnerSaveRevenueBean
import com.fenrivo.ownerservice.model.OwnerSaveRevenueDataModel
import com.fenrivo.ownerservice.model.SaveCommonSupplyDataModel
import com.fenrivo.ownerservice.model.StatisticsAccountListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class OwnerRecordRevenuePresenter : BasePresenter<OwnerRecordRevenueContract.View>(),
    OwnerRecordRevenueContract.Presenter {
    @UiClassDesc(value = "CONTRACT_P")
    override fun saveCommonSupply(id: String, removeIt: String, supplyName: String,
                                  supplyMobile: String, workPlace: String) {
        // The attachment check runs before mRootView is read and handed to the model, so callers
        // must attach the view first.
        checkViewAttached()
        model.saveCommonSupply(id, removeIt, supplyName, supplyMobile, workPlace,mRootView, object : SaveCommonSupplyDataModel.SaveCommonSupplyCallback {
            // The success result is not forwarded; the view only learns that the save finished.
            override fun success(result: OwnerSaveCommonSupplyBean) {
                // Calls the interface's default handling before the view is notified.
                super.success(result)
                mRootView.saveCommonSupply()
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                // Only the message reaches the view; the throwable stops at the default failure
                // handling.
                mRootView.saveCommonSupplyFail(msg)
            }
        })
    }

    @UiClassDesc(value = "CONTRACT_P")
    override fun saveCommonIncome(id: String, removeIt: String, alias: String, amount: String,
                                  hours: String, workPrice: String, workType: String,
                                  workContent: String, remarks: String, notPayment: String) {
        checkViewAttached()
        // Uses the same check, call and notify pattern as saveCommonSupply, with model2 and the
        // income callback.
        model2.saveCommonIncome(id, removeIt, alias, amount, hours, workPrice, workType,
            workContent, remarks, notPayment,mRootView, object : OwnerIncomListDataModel.SaveCommonIncomeCallback {
            override fun success(result: OwnerSaveCommonIncomeBean) {
                super.success(result)
                mRootView.saveCommonIncome()
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.saveCommonIncomeFail(msg)
            }
        })
    }

    @UiClassDesc(value = "CONTRACT_P")
    override fun requestOwnerDic(loadCacheMode :String) {
        checkViewAttached()
        // loadCacheMode is passed as the last argument, and the model decides whether success or
        // successCache fires.
        model3.getDictionaries(mRootView,object : StatisticsAccountListDataModel.GetDictionariesCallback {
            // Both failure paths only call the defaults, so the view gets no signal when
            // dictionaries fail to load.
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
                // Cached and fresh dictionaries reach the same view method, so the view cannot
                // tell them apart.
                mRootView.loadOwnerAllDic(result)
            }
        },loadCacheMode)
    }
    @UiClassDesc(value = "CONTRACT_P")
    override fun OwnerSaveRevenue(mAccountEntity: OwnerAccountListDataBean) {
        checkViewAttached()
        // Unpacks the entity field by field and passes a fixed "false" as the second argument, the
        // position where the two common saves pass removeIt.
        model4.saveIncome(mAccountEntity.id,"false",mAccountEntity.equipmentId,mAccountEntity.amount,mAccountEntity.workContent,mAccountEntity.supplyName,mAccountEntity.supplyMobile,mAccountEntity.workTime,mAccountEntity.workPrice
            ,mAccountEntity.hours,mAccountEntity.workType,mAccountEntity.accurateAm,mAccountEntity.accuratePm,mAccountEntity.accurateAt,mAccountEntity.workPlace,mAccountEntity.ticketImagePath
            ,mAccountEntity.ordinarySupplyId,mAccountEntity.ordinaryIncomeId,mAccountEntity.notPayment,mAccountEntity.remarks,mRootView,object :OwnerSaveRevenueDataModel.SaveIncomeCallback {
            override fun success(result: OwnerSaveRevenueBean) {
                super.success(result)
                // Unlike the common saves, the full result bean is handed to the view.
                mRootView.loadOwnerSaveRevenue(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadOwnerSaveRevenueFail(msg)
            }
        })
    }


    /**
     * Built by lazy on first access and then reused for every later supply save from this
     * presenter.
     */
    private val model : SaveCommonSupplyDataModel by lazy {
        SaveCommonSupplyDataModel()
    }

    private val model2 : OwnerIncomListDataModel by lazy {
        OwnerIncomListDataModel()
    }

    private val model3 : StatisticsAccountListDataModel by lazy {
        StatisticsAccountListDataModel()
    }
    /**
     * Used only by OwnerSaveRevenue.
     */
    private val model4 : OwnerSaveRevenueDataModel by lazy {
        OwnerSaveRevenueDataModel()
    }



}
