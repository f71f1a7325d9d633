/*
 * Loads one page of the user's equipment list through OwnerEquipmentListDataModel and turns page
 * numbers into strings for the request. A cached result and a network result are both delivered to
 * onRequestNetworkSuccess with the same page number, and a cache miss changes nothing in the view.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.MyEquiContract
import com.fenrivo.ownerservice.model.EquipmentListBean
import com.fenrivo.ownerservice.model.OwnerEquipmentListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class MyEquiPresenter : BasePresenter<MyEquiContract.View>(), MyEquiContract.Presenter {

    private val model by lazy { OwnerEquipmentListDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestEquiList(pageNo: Int, pageSize: Int, loadCacheMode: String) {
        // Page values go as strings, so pageNo 2 and pageSize 20 are sent as "2" and "20";
        // loadCacheMode is passed through unchanged.
        model.getMyEquipmentList(pageNo.toString(), pageSize.toString(), mRootView, object : OwnerEquipmentListDataModel.GetMyEquipmentListCallback {

            override fun success(result: EquipmentListBean) {
                // The total is turned into an Int, and the list is copied into a new MutableList
                // before it reaches the view.
                mRootView.onRequestNetworkSuccess(result.total.toInt(), pageNo, result.list.toMutableList())
            }

            // A cache miss runs only the base handler and does not touch the view.
            override fun failureCache() {
                super.failureCache()

            }

            override fun successCache(result: EquipmentListBean) {
                super.successCache(result)
                mRootView.onRequestNetworkSuccess(result.total.toInt(), pageNo, result.list.toMutableList())

            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                // The view receives only the message text, not the Throwable.
                mRootView.onRequestNetworkFailure(msg)
            }
        }, loadCacheMode)
    }
}
