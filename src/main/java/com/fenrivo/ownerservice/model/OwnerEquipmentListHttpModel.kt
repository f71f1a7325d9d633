/*
 * Thin HTTP layer for equipment records. Each method forwards its arguments unchanged to the
 * Retrofit service and returns the unsubscribed observable of a FenrivoResponse wrapping a list.
 * No scheduling or result unwrapping happens here; OwnerEquipmentListDataModel adds both before
 * subscribing.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class OwnerEquipmentListHttpModel : BaseHttpModel() {

    /**
     * The service is obtained once, when the instance is constructed, and reused by all three
     * methods.
     */
    private val apiService = RetrofitManagerImpl.getService()

    /**
     * 获取个人设备列表
     */
    fun getMyEquipmentList(pageNo: String, pageSize: String): Observable<FenrivoResponse<List<EquipmentListBean>>> {
        return apiService.getMyEquipmentList(pageNo, pageSize)
    }

    /**
     * 删除个人设备
     */
    fun deleteEquipment(removeIt: String, id: String): Observable<FenrivoResponse<List<BaseEmptyBean>>> {
        return apiService.deleteEquipment(removeIt, id)
    }

    /**
     * 保存个人设备
     */
    fun saveEquipment(removeIt: String, eqCategoryId: String, eqCategoryName: String,
                      eqBrandId: String, eqBrandName: String, eqModelId: String, eqModelName: String,
                      buyTime: String, eqPrice: String, buyHours: String, nickName: String, id: String
    ): Observable<FenrivoResponse<List<OwnerServiceEquipmentEntity>>> {
        // The argument order must match the service's saveEquipment signature. All twelve
        // parameters are Strings, so a swapped pair would still compile.
        return apiService.saveEquipment(removeIt, eqCategoryId, eqCategoryName, eqBrandId, eqBrandName, eqModelId, eqModelName, buyTime, eqPrice, buyHours, nickName, id)
    }

}
