/*
 * Requests the job list for seven filter values through JobListDataModel and hands the result to
 * the attached view. Unlike the paged presenters, it sends no page index or page size. Success
 * passes the bean's items with its latitude and longitude to requestSuccess2.
 */
package com.fenrivo.job.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.job.contract.JobListContract
import com.fenrivo.job.model.JobListBean
import com.fenrivo.job.model.JobListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class JobListPresenter : BasePresenter<JobListContract.View>(), JobListContract.Presenter {

    /**
     * The data model is created lazily, on the first request.
     */
    private val mode by lazy {
        JobListDataModel()
    }

    @UiClassDesc("CONTRACT_P")
    override fun requestNetwork(
        areaCode: String,
        deviceType: String,
        drivingYears: String,
        lablePara: String,
        salaryLower: String,
        salaryType: String,
        salaryUpper: String
    ) {
        // This runs before mRootView is handed to the model and used in the callbacks.
        checkViewAttached()
        mode.requestList(
            areaCode, deviceType, drivingYears,
            lablePara, salaryLower, salaryType, salaryUpper, mRootView, object : JobListDataModel.RequestListCallback {
                override fun success(result: JobListBean) {
                    mRootView.requestSuccess2(
                        result.item.toMutableList(),
                        result.latitude,
                        result.longitude
                    )
                }

                override fun failure(msg: String, t: Throwable) {
                    // Failure goes only to the callback interface's own default failure; nothing
                    // here passes it to the view.
                    super.failure(msg, t)
                }
            })

    }

}
