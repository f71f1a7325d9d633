/*
 * Loads one page of resumes for the CV list screen and forwards the outcome to the attached view.
 * Each call checks that a view is attached, then passes the filters to JobCVListDataModel with a
 * fixed page size. Success becomes total count, page index and a mutable copy of the entries, and
 * failure sends the message to the view.
 */
package com.fenrivo.job.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.job.contract.JobCVListContract
import com.fenrivo.job.model.JobCVListBean
import com.fenrivo.job.model.JobCVListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class JobCVListPresenter : BasePresenter<JobCVListContract.View>(), JobCVListContract.Presenter {

    /**
     * The data model is created lazily, on the first request.
     */
    private val model by lazy { JobCVListDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestNetworkByCVList(
        areaCode: String,

        deviceType: String,

        drivingYears: String,

        labelPara: String,

        pageIndex: String,

        salaryLower: String,

        salaryType: String,

        salaryUpper: String
    ){
        // This runs before mRootView is handed to the model and used in the callbacks.
        checkViewAttached()
        model.requestCVList(
            areaCode,

            deviceType,

            drivingYears,

            labelPara,

            pageIndex,

            "20",

            salaryLower,

            salaryType,

            salaryUpper
            , mRootView, object : JobCVListDataModel.RequestCVListCallback {
                override fun success(result: JobCVListBean) {
                    mRootView.requestNetworkSuccess(
                        result.totalRecord.toInt(),
                        result.pageIndex.toInt(),
                        result.datas.toMutableList()
                    )
                }

                override fun failure(msg: String, t: Throwable) {
                    mRootView.requestNetworkFail(msg)
                }
            })
    }

}
