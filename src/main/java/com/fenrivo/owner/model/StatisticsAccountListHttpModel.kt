/*
 * Issues the filtered account-list request through the shared Retrofit API service and returns the
 * raw envelope observable, leaving threading and unwrapping to the caller.
 */
package com.fenrivo.owner.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.ownerservice.model.StatisticsAccountListBean
import com.sellevia.gcg.annotations.java.DataClassDesc

import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class StatisticsAccountListHttpModel : BaseHttpModel() {
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    fun getStatisticsAccountList(
        pageNo: String, pageSize: String, startTime: String, endTime: String, incomeType: String,
        expenditureType: String, equipmentId: String, supplier: String, atStatus: String
    ): Observable<FenrivoResponse<List<StatisticsAccountListBean>>> {

        // All nine strings reach the API service unchanged and in the same order, and nothing is
        // validated or converted here.
        return apiService.getStatisticsAccountList(
            pageNo, pageSize, startTime, endTime, incomeType,
            expenditureType, equipmentId, supplier, atStatus
        )

    }

}
