/*
 * Returns the user auth info Observable from the service unchanged; BbsHomeUserCenterDataModel
 * applies threading and unwrapping and delivers the first entry.
 */
package com.fenrivo.quavelia.model

import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class BbsHomeUserCenterHttpModel : BaseHttpModel() {

    private val apiService = RetrofitManagerImpl.getService()


    fun getUserAuthInfo(): Observable<FenrivoResponse<List<BbsUserAuthInfo>>> {
        return apiService.getUserAuthInfo()
    }

}
