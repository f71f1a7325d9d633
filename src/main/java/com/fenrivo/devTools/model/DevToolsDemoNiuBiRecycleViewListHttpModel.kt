/*
 * Wraps the API service's equipment-list endpoint and returns its observable unchanged. The
 * service is fetched once when the model is constructed. Page number and size travel as strings.
 */
package com.fenrivo.devTools.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class DevToolsDemoNiuBiRecycleViewListHttpModel : BaseHttpModel() {
    private val apiService = RetrofitManagerImpl.getService()

    /**
     * demo我的设备列表
     */
    fun getDemoMyEquipmentList(pageNo: String, pageSize: String): Observable<FenrivoResponse<List<DevToolsDemoNiuBiRecycleViewListBean>>> =
        apiService.getDemoMyEquipmentList(pageNo, pageSize)
}
