/*
 * Passes expense save/edit and delete requests to the service held by RetrofitManagerImpl and
 * returns its Observables unsubscribed, so callers add scheduling and handle the FenrivoResponse
 * wrapper. Both methods forward every argument unchanged and in declared order, so the parameters
 * here must stay in step with the service declaration.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class OwnerRecordPayHttpModel : BaseHttpModel() {
    /**
     * Read from RetrofitManagerImpl once, when the model is constructed; both requests go through
     * this one service.
     */
    private val apiService = RetrofitManagerImpl.service
    /**
     * 保存或者编辑支出
     */
    fun saveExpenditure(
        id:String,
        removeIt:String,
        equipmentId:String,
        amount:String,
        expenditureType:String,
        expenditureTime:String,
        hours:String,
        ticketImagePath:String,
        remarks:String
    ): Observable<FenrivoResponse<List<OwnerSaveExpendData>>> {
        return apiService.saveExpenditure(
            id,
            removeIt,
            equipmentId,
            amount,
            expenditureType,
            expenditureTime,
            hours,
            ticketImagePath,
            remarks
        )
    }
    /**
     * 删除支出
     */
    fun delsaveExpenditure(
        id:String,
        removeIt:String
    ):Observable<FenrivoResponse<List<BaseEmptyBean>>>{
        return apiService.delsaveExpenditure(id,removeIt)
	}
}
