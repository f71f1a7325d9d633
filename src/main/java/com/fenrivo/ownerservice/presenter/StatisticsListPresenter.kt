/*
 * Fetches one page of statistics account records, filtered by time range, income and expenditure
 * types, equipment, supplier and status, and hands the page to the attached view; the flow goes
 * from the view check, to the model request, to the callback.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.owner.model.StatisticsAccountListDataModel
import com.fenrivo.ownerservice.contract.StatisticsAccountListContract
import com.fenrivo.ownerservice.model.StatisticsAccountListBean
import com.sellevia.gcg.annotations.java.UiClassDesc

class StatisticsListPresenter : BasePresenter<StatisticsAccountListContract.View>(), StatisticsAccountListContract.Presenter{

    /**
     * Created on the first request and reused by every later one.
     */
    private val model : StatisticsAccountListDataModel by lazy { StatisticsAccountListDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestEquiList(pageNo : Int, pageSize : Int, startTime : String, endTime : String, incomeType : String, expenditureType : String, equipmentId : String, supplier : String, atStatus : String) {
        // Runs before mRootView is passed to the model and used by the callback.
        checkViewAttached()
        // the request always uses a page size of 20, whatever pageSize is passed
        model.getStatisticsAccountList(pageNo.toString(),20.toString(),startTime,endTime,incomeType, expenditureType,equipmentId, supplier, atStatus,mRootView,object : StatisticsAccountListDataModel.GetStatisticsAccountListCallback{
            // Only calls the callback's default behaviour, so the view receives nothing here.
            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
            }

            override fun success(result: StatisticsAccountListBean) {
                super.success(result)
                // Passes the requested pageNo along with result.total.
                mRootView.loadStatisticsAccountList(result,pageNo,result.total)
            }
        })
    }
}
