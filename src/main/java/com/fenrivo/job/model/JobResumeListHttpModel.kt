/*
 * Wraps the ApiService call for the resume list, keeping the same seven filter parameters and
 * their order. It returns the raw response stream without subscribing, so callers add scheduling
 * and result handling themselves.
 */
package com.fenrivo.job.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class JobResumeListHttpModel : BaseHttpModel() {

    /**
     * The service is fetched once, when this model is constructed, and reused for every request.
     */
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    fun requestListFun(
        areaCode: String,
        deviceType: String,
        drivingYears: String,
        labelPara: String,
        salaryLower: String,
        salaryType: String,
        salaryUpper: String
    ): Observable<FenrivoResponse<List<JobResumeMapBean>>> = apiService.requestListFun(
        areaCode,

        deviceType,

        drivingYears,

        labelPara,

        salaryLower,

        salaryType,

        salaryUpper
        )
}
