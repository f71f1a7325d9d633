/*
 * Loads one page of demo equipment through DevToolsDemoNiuBiRecycleViewListDataModel and forwards
 * the outcome to the attached view. The model is built lazily on first request. Each call sends
 * the page as strings and waits for a callback: success hands the parsed total, the list and the
 * requested page number to the view, and failure passes only the message on.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.devTools.contract.DevToolsDemoNiuBiRecycleViewContract
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListDataModel
import com.fenrivo.fw.BasePresenter
import com.sellevia.gcg.annotations.java.UiClassDesc

class DevToolsDemoNiuBiRecycleViewPresenter : BasePresenter<DevToolsDemoNiuBiRecycleViewContract.View>(),DevToolsDemoNiuBiRecycleViewContract.Presenter {
    /**
     * Created on first use and then kept for the presenter's lifetime.
     */
    private val model: DevToolsDemoNiuBiRecycleViewListDataModel by lazy {
        DevToolsDemoNiuBiRecycleViewListDataModel()
    }
    @UiClassDesc("CONTRACT_P")
    override fun requestEquiList(pageNo: Int, pageSize: Int) {
        checkViewAttached()
        // The model takes page parameters as strings, so the page number 2 with a page size of 20
        // goes out as "2" and "20".
        model.getDemoMyEquipmentList(pageNo = pageNo.toString(), pageSize = pageSize.toString()
                , mRootView = mRootView, callback = object :DevToolsDemoNiuBiRecycleViewListDataModel.GetDemoMyEquipmentListCallback{
            override fun success(result: DevToolsDemoNiuBiRecycleViewListBean) {
                // The total arrives as a string and is parsed to an Int here. Passing pageNo back
                // lets the view tell a first page from a later one.
                mRootView.loadEquiList(Integer.parseInt(result.total)!!,result.list!!,pageNo)
            }
            override fun failure(msg: String, t: Throwable) {
                mRootView.loadEquiListError(msg)
            }
        })
    }
}
