/*
 * Runs the paged equipment-list request and reports through a callback interface. The request
 * comes from a DevToolsDemoNiuBiRecycleViewListHttpModel built with this model. Both callback
 * methods have empty defaults.
 */
package com.fenrivo.devTools.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class DevToolsDemoNiuBiRecycleViewListDataModel : BaseDataModel() {
    private val httpModel = DevToolsDemoNiuBiRecycleViewListHttpModel()

    /**
     *  demo我的设备列表
     */
    fun getDemoMyEquipmentList(pageNo: String, pageSize: String, mRootView: IBaseView, callback: GetDemoMyEquipmentListCallback) {
        // The HTTP call emits a wrapped FenrivoResponse, but the observer takes a plain list.
        // RxUtil.handleResultObservable is the step that converts one into the other before
        // subscribe.
        httpModel.getDemoMyEquipmentList(pageNo, pageSize)
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable())
            .subscribe(object : CommonSubscriberObserver<List<DevToolsDemoNiuBiRecycleViewListBean>>(mRootView) {
                override fun onNext(t: List<DevToolsDemoNiuBiRecycleViewListBean>) {
                    // Only the first list element reaches success; any other elements are dropped.
                    callback.success(t[0])
                }

                override fun onError(t: Throwable) {
                    // The base observer, which holds mRootView, handles the error before the
                    // callback is told.
                    super.onError(t)
                    // A throwable with a null message is reported with an empty string.
                    callback.failure(t.message ?: "", t)
                }
            })
    }

    interface GetDemoMyEquipmentListCallback {
        fun success(result: DevToolsDemoNiuBiRecycleViewListBean) {}

        fun failure(msg: String, t: Throwable) {}
    }
}
