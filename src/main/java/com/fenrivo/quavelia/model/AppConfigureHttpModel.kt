/*
 * Gives app configuration a thin HTTP layer: getAliyunSts returns the service's Observable
 * unchanged, and AppConfigureDataModel does the thread switching, unwrapping and subscription.
 */
package com.fenrivo.quavelia.model

import com.fenrivo.app.model.AliyunLogBean
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class AppConfigureHttpModel: BaseHttpModel() {
    /**
     * The service is fetched once, when the model is built.
     */
    private val apiService  =  RetrofitManagerImpl.getService()

    fun getAliyunSts(): Observable<FenrivoResponse<List<AliyunLogBean>>> {
        return apiService.getAliyunSts()
    }

}
