/*
 * Wraps the shared API service for the résumé-list call and returns its Observable without
 * subscribing; JobCVListDataModel adds scheduling and result handling, then subscribes.
 */
package com.fenrivo.job.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class JobCVListHttpModel : BaseHttpModel() {
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    /**
     * All nine parameters are Strings, so their order must match ApiService.requestCVList, because
     * swapped arguments would still compile.
     */
    fun requestCVList(areaCode: String, deviceType: String, drivingYears: String, labelPara: String, pageIndex: String, pageSize: String, salaryLower: String, salaryType: String, salaryUpper: String): Observable<FenrivoResponse<List<JobCVListBean>>> {
        return apiService.requestCVList(areaCode, deviceType, drivingYears, labelPara, pageIndex, pageSize, salaryLower, salaryType, salaryUpper)
    }
}
