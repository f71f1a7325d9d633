/*
 * Sends the job list request through JobListHttpModel and applies SchedulerUtils.ioToMain and
 * RxUtil.handleResultObservable, the latter turning the FenrivoResponse-wrapped stream into a
 * plain list. It then subscribes with a CommonSubscriberObserver bound to the given view, and
 * results reach the caller only through RequestListCallback.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class JobListDataModel : BaseDataModel() {

    private val httpModel = JobListHttpModel()

    fun requestList(areaCode: String, driverType: String, drivingYears: String, labelPara: String, salaryLower: String, salaryType: String, salaryUpper: String, mRootView: IBaseView, callback: RequestListCallback) {
        httpModel.requestList(areaCode, driverType, drivingYears, labelPara, salaryLower, salaryType, salaryUpper)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<JobListBean>>(mRootView) {
                    override fun onNext(t: List<JobListBean>) {
                            // Only the first bean is reported, so the list must hold at least one.
                            callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        // The base observer's error handling runs first; a throwable with no
                        // message reaches the callback as an empty string.
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    interface RequestListCallback {
        fun success(result: JobListBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
