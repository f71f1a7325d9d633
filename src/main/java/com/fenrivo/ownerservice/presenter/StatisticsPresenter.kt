/*
 * Drives the owner statistics screens by passing five kinds of request from the view to one
 * StatisticsAccountListDataModel. The requests are the account list, accounting days, the new
 * statistics, the dictionaries and the home account list. Each method first calls
 * checkViewAttached and then hands mRootView and an anonymous callback to the model. Each callback
 * calls its super method before forwarding to a view method. Paging values arrive as Int and are
 * sent to the model as strings.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.StatisticsContract
import com.fenrivo.ownerservice.model.OwnerAccntDaysBean
import com.fenrivo.ownerservice.model.OwnerAccountListBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerStatisticsBean
import com.fenrivo.ownerservice.model.StatisticsAccountListBean
import com.fenrivo.ownerservice.model.StatisticsAccountListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class StatisticsPresenter  :BasePresenter<StatisticsContract.View>(),StatisticsContract.Presenter {

    /**
     * Created on first use and shared by every request in this presenter.
     */
    private val model: StatisticsAccountListDataModel by lazy { StatisticsAccountListDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestEquiList(pageNo: Int, pageSize: Int, startTime: String, endTime: String, incomeType: String, expenditureType: String, equipmentId: String,
                                 supplier: String, atStatus: String) {
        checkViewAttached()
        // pageNo and pageSize are sent as strings. For example, requestEquiList(3, 20, …) sends
        // "3" and "20".
        model.getStatisticsAccountList(pageNo.toString(),pageSize.toString(),startTime,endTime,incomeType,expenditureType,equipmentId,supplier,atStatus,mRootView,object : StatisticsAccountListDataModel.GetStatisticsAccountListCallback{
            override fun success(result: StatisticsAccountListBean) {
                super.success(result)
                // Passes back the caller's Int pageNo together with the bean and its total, so the
                // view gets 3 in the example above.
                mRootView.loadStatisticsAccountList(result,pageNo,result.total)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadStatisticsAccountListFail(msg)
            }
        })
    }

    @UiClassDesc("CONTRACT_P")
    override fun requestOwnerAccntDays() {
        checkViewAttached()
        model.getMyAccntDays(mRootView,object : StatisticsAccountListDataModel.GetMyAccntDaysCallback{
            override fun success(result: OwnerAccntDaysBean) {
                super.success(result)
                // Only the accntDays field of the bean reaches the view.
                mRootView.loadAccntDays(result.accntDays)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadAccntDaysFail(msg)
            }

        })
    }

    @UiClassDesc("CONTRACT_P")
    override fun requestStatisticsNewList(startTime: String, endTime: String, incomeType: String, expenditureType: String, equipmentId: String, supplier: String) {
        checkViewAttached()
        // Only startTime, endTime, equipmentId and supplier come from the arguments, and the
        // fourth and fifth model arguments are the fixed string "0".
        model.getMyStatisticsNew(startTime,endTime,equipmentId,"0","0",supplier,mRootView,object :
            StatisticsAccountListDataModel.GetMyStatisticsNewCallback {
            override fun success(result: OwnerStatisticsBean) {
                super.success(result)
                mRootView.getStatisticsNewList(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.getStatisticsNewListFail(msg)
            }
        })
    }

    @UiClassDesc("CONTRACT_P")
    override fun requestOwnerDic(loadCacheMode: String) {

        checkViewAttached()
        model.getDictionaries(mRootView,object :
            StatisticsAccountListDataModel.GetDictionariesCallback {
            // Both the live failure and the cache failure call only super, so the view gets no
            // failure callback here.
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
                // Cached and live dictionaries go to the same view method, loadOwnerAllDic, so the
                // view handles them the same way.
                mRootView.loadOwnerAllDic(result)
            }
        },loadCacheMode)
    }

    @UiClassDesc("CONTRACT_P")
    override fun requestHomeOwnerAccount(pageNo: Int, pageSize: Int) {

        checkViewAttached()
        // The paging values are converted to strings as in requestEquiList, and on success the
        // whole bean is forwarded to the view.
        model.getHomeMyAccountList(pageNo.toString(),pageSize.toString(),mRootView,object :
            StatisticsAccountListDataModel.GetHomeMyAccountListCallback {
            override fun success(result: OwnerAccountListBean) {
                super.success(result)
                mRootView.loadOwnerHomeAccountList(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadOwnerHomeAccountListFail(msg)
            }
        })
    }


}
