/*
 * Loads one page of job results and forwards the outcome to the attached view. Each call checks
 * that a view is attached, then passes the filters to JobListNewDataModel with a fixed page size
 * of 20. Success becomes total count, page index and a mutable copy of the entries, and failure
 * sends only the message to the view.
 */
package com.fenrivo.job.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.job.contract.JobListNewContract
import com.fenrivo.job.model.JobListNewBean
import com.fenrivo.job.model.JobListNewDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class JobListNewPresenter : BasePresenter<JobListNewContract.View>(), JobListNewContract.Presenter {

    /**
     * The data model is created lazily, on the first request.
     */
    private val model by lazy { JobListNewDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestNetwork(
        areaCode: String,

        deviceType: String,

        drivingYears: String,

        labelPara: String,

        pageIndex: String,

        salaryLower: String,

        salaryType: String,

        salaryUpper: String
    ){
        checkViewAttached()
        model.requestList(
            areaCode,

            deviceType,

            drivingYears,

            labelPara,

            pageIndex,

            "20",

            salaryLower,

            salaryType,

            salaryUpper
            , mRootView, object : JobListNewDataModel.RequestListCallback {
                override fun success(result: JobListNewBean) {
                    mRootView.requestCallbackSuccess(
                        result.totalRecord.toInt(),
                        result.pageIndex.toInt(),
                        result.datas.toMutableList()
                    )
                }

                override fun failure(msg: String, t: Throwable) {
                    mRootView.requestCallbackFaild(msg)
                }
            })
    }

}
