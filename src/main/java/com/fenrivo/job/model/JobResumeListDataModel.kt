/*
 * Fetches the ad-based resume list for seven filter values and hands one JobResumeMapBean to a
 * callback. requestListFun passes the filters in order to JobResumeListHttpModel and applies the
 * scheduler and result steps to the stream it gets back. It then subscribes with an observer bound
 * to the given view.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class JobResumeListDataModel : BaseDataModel() {
    /**
     * Both methods have empty default bodies, so a caller can override only the one it needs and
     * the other does nothing.
     */
    interface RequestListFunCallback {
        fun success(result: JobResumeMapBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }

    private val httpModel = JobResumeListHttpModel()


    fun requestListFun(
        areaCode: String,
        deviceType: String,
        drivingYears: String,
        labelPara: String,
        salaryLower: String,
        salaryType: String,
        salaryUpper: String
        , mRootView: IBaseView, callback: RequestListFunCallback) {
        httpModel.requestListFun(
            areaCode,

            deviceType,

            drivingYears,

            labelPara,

            salaryLower,

            salaryType,

            salaryUpper
            ).compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable())
            .subscribe(object : CommonSubscriberObserver<List<JobResumeMapBean>>(mRootView) {

                override fun onNext(t: List<JobResumeMapBean>) {
                    // Only the first element is reported; an empty list calls neither success nor
                    // failure.
                    t.firstOrNull()?.let { callback.success(it) }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // The base observer's onError runs first, and a null message is passed on as
                    // an empty string.
                    callback.failure(t.message ?: "", t)
                }
            })
    }
}
