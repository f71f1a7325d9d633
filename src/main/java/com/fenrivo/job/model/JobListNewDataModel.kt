/*
 * Sends the paged job list request through JobListNewHttpModel and applies SchedulerUtils.ioToMain
 * and RxUtil.handleResultObservable, the latter unwrapping FenrivoResponse into a list. The
 * outcome reaches the caller only through RequestListCallback.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class JobListNewDataModel : BaseDataModel() {

    private val httpModel = JobListNewHttpModel()

    /**
     * pageIndex and pageSize sit between labelPara and salaryLower, matching
     * JobListNewHttpModel.requestList, so any reordering must change both signatures.
     */
    fun requestList(areaCode: String, driverType: String, drivingYears: String, labelPara: String, pageIndex: String, pageSize: String, salaryLower: String, salaryType: String, salaryUpper: String, mRootView: IBaseView, callback: RequestListCallback) {
        httpModel.requestList(areaCode, driverType, drivingYears, labelPara, pageIndex, pageSize, salaryLower, salaryType, salaryUpper)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<JobListNewBean>>(mRootView) {
                    override fun onNext(t: List<JobListNewBean>) {
                            // Only the first page bean is reported, so the list must hold at least
                            // one.
                            callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        // The base observer's handling runs first; a missing message becomes an
                        // empty string.
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    interface RequestListCallback {
        fun success(result: JobListNewBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
