/*
 * Runs the résumé-list request and reports the outcome through a callback. The HTTP model builds
 * the observable, which is composed with the scheduler and result-handling transformers and then
 * subscribed with an observer bound to the root view. On error, the base observer runs before the
 * callback.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class JobCVListDataModel : BaseDataModel() {

    private val httpModel: JobCVListHttpModel

    init {
        this.httpModel = JobCVListHttpModel()
    }


    fun requestCVList(areaCode: String, deviceType: String, drivingYears: String, labelPara: String, pageIndex: String, pageSize: String, salaryLower: String, salaryType: String, salaryUpper: String, mRootView: IBaseView, callback: RequestCVListCallback) {
        httpModel.requestCVList(areaCode, deviceType, drivingYears, labelPara, pageIndex, pageSize, salaryLower, salaryType, salaryUpper)
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable<List<JobCVListBean>>())
            .subscribe(object : CommonSubscriberObserver<List<JobCVListBean>>(mRootView) {
                override fun onNext(t: List<JobCVListBean>) {
                    // The response carries a list of beans, and only its first element reaches the
                    // callback.
                    callback.success(t[0])
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Falls back to toString when the throwable has no message, so msg is never
                    // null.
                    callback.failure(t.message ?: t.toString(), t)
                }
            })
    }

    interface RequestCVListCallback {
        fun success(result: JobCVListBean) {}

        fun failure(msg: String, t: Throwable) {}
    }

}
