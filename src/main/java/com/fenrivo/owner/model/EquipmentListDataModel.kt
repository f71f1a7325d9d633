/*
 * Requests a page of equipment data through the HTTP model and passes it to a callback. The stream
 * runs on an IO thread and delivers on the main thread. The response envelope is unwrapped, and
 * the view-bound shared observer handles errors before the callback sees them.
 */
package com.fenrivo.owner.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.ownerservice.model.EquipmentListBean
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class EquipmentListDataModel : BaseDataModel() {
    private val httpModel = EquipmentListHttpModel()

    fun getMyEquipmentList(
        pageNo: String, pageSize: String, mRootView: IBaseView,
        callback: GetMyEquipmentListCallback
    ) {
        httpModel.getMyEquipmentList(pageNo, pageSize)
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable<List<EquipmentListBean>>())
            .subscribe(object :
                CommonSubscriberObserver<List<EquipmentListBean>>(mRootView) {
                override fun onNext(t: List<EquipmentListBean>) {
                    // Only the first list element reaches the callback, and any further elements
                    // are dropped.
                    callback.success(t[0])
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A null message falls back to the throwable's string form.
                    callback.failure(t.message ?: t.toString(), t)
                }
            })
    }


    interface GetMyEquipmentListCallback {
        fun success(result: EquipmentListBean) {}
        fun failure(msg: String,t:Throwable) {}
    }
}
