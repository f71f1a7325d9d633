/*
 * Requests a filtered page of account entries through the HTTP model and passes the first result
 * element to a callback. The nine filter and paging strings are forwarded in order. The stream
 * then switches to the main thread, unwraps the response envelope, and reports a failure first
 * through the view-bound shared observer and then through the callback.
 */
package com.fenrivo.owner.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.ownerservice.model.StatisticsAccountListBean
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class StatisticsAccountListDataModel : BaseDataModel() {
    private val httpModel = StatisticsAccountListHttpModel()

    fun getStatisticsAccountList(
        pageNo: String, pageSize: String, startTime: String, endTime: String, incomeType: String,
        expenditureType: String, equipmentId: String, supplier: String, atStatus: String,
        mRootView: IBaseView,
        callback: GetStatisticsAccountListCallback
    ) {
        httpModel.getStatisticsAccountList(
            pageNo, pageSize, startTime, endTime, incomeType,
            expenditureType, equipmentId, supplier, atStatus
        )
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable<List<StatisticsAccountListBean>>())
            .subscribe(object :
                CommonSubscriberObserver<List<StatisticsAccountListBean>>(mRootView) {
                // For example, a request with pageNo "2" and pageSize "10" that returns [] yields
                // a bean built from "2", "10", "0" and an empty ArrayList.
                override fun onNext(t: List<StatisticsAccountListBean>) {
                    // As with the equipment list, only the first list element is passed to the
                    // callback; an empty list is passed on as an empty page.
                    callback.success(t.getOrElse(0) { StatisticsAccountListBean(pageNo, pageSize, "0", ArrayList()) })
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Unlike the equipment model, a null message becomes an empty string here.
                    callback.failure(t.message ?: "", t)
                }
            })
    }

    interface GetStatisticsAccountListCallback {
        fun success(result: StatisticsAccountListBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
