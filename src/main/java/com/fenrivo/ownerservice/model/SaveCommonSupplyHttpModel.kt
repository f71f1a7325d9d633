/*
 * Thin wrapper over the Retrofit ApiService. Each method hands its string arguments to the
 * matching ApiService call unchanged and in the same order. It returns that Observable without
 * subscribing, leaving scheduling and response unwrapping to the caller.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
internal class SaveCommonSupplyHttpModel : BaseHttpModel() {
    /**
     * The service is fetched once, when this model is constructed.
     */
    private val apiService: ApiService = RetrofitManagerImpl.getService()
    fun saveCommonSupply(      id: String,
                               removeIt: String, supplyName: String, supplyMobile: String, workPlace: String): Observable<FenrivoResponse<List<OwnerSaveCommonSupplyBean>>> {
        return apiService.saveCommonSupply(       id,
            removeIt,supplyName,supplyMobile,workPlace)
    }
    fun deleteCommonSupply(      id: String,
                               removeIt: String): Observable<FenrivoResponse<List<BaseEmptyBean>>> {
        return apiService.deleteCommonSupply( id,
            removeIt)
    }

}
