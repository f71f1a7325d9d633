/*
 * Exposes the common supply list request as an unsubscribed Observable from the shared service;
 * OwnerSupplyDataModel adds scheduling, response unwrapping and caching.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class OwnerSupplyHttpModel : BaseHttpModel() {
    private val apiService = RetrofitManagerImpl.service

    fun getCommonSupplyList(): Observable<FenrivoResponse<List<OwnerSupplyDataBean>>> {
        return apiService.getCommonSupplyList()
    }
}
