package com.fenrivo.owner.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.ownerservice.model.EquipmentListBean
import com.sellevia.gcg.annotations.java.DataClassDesc

import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class EquipmentListHttpModel : BaseHttpModel() {
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    /**
     * Paging values pass through untouched as strings. Unwrapping FenrivoResponse and switching
     * threads happen in the data model.
     */
    fun getMyEquipmentList(pageNo: String, pageSize: String):
            Observable<FenrivoResponse<List<EquipmentListBean>>> {
        return apiService.getMyEquipmentList(pageNo, pageSize)
    }
}
