/*
 * Produces the job list request as an Observable from the ApiService that RetrofitManagerImpl
 * provides, passing the seven filter values through in their given order.
 */
package com.fenrivo.job.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc

import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class JobListHttpModel : BaseHttpModel() {

    /**
     * Obtained once per instance. Each JobListDataModel builds its own JobListHttpModel, so every
     * data model gets its service when it is constructed.
     */
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    fun requestList(areaCode: String, driverType: String, drivingYears: String, labelPara: String, salaryLower: String, salaryType: String, salaryUpper: String):
            Observable<FenrivoResponse<List<JobListBean>>> {
        // The response stays wrapped in FenrivoResponse; the caller adds threading and result
        // handling.
        return apiService.requestList(areaCode, driverType, drivingYears, labelPara, salaryLower, salaryType, salaryUpper)
    }
}
