/*
 * Passes list requests straight through to the Retrofit API service. Each method forwards type and
 * page number unchanged and returns the Observable without subscribing, leaving threading,
 * unwrapping and subscription to the data model.
 */
package com.quavelia.cehomeinformation.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.information.model.AritcleListBean
import com.fenrivo.information.model.VideoListBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class InfomationListHttpModel : BaseHttpModel() {

    /**
     * The service is looked up once, when the model is constructed, and reused for every request.
     */
    private val apiService: ApiService = RetrofitManagerImpl.getService()


    fun getAritcleList(type: String, pageNo: String): Observable<FenrivoResponse<List<AritcleListBean>>> {
        return apiService.getAritcleList(type, pageNo)
    }


    fun getVideoList(type: String, pageNo: String): Observable<FenrivoResponse<List<VideoListBean>>> {
        return apiService.getVideoList(type, pageNo)
    }


}
