/*
 * Runs three remote equipment calls (list, save, remove) through FenrivoRequestClient and reports
 * each outcome to a BbsGeneralCallback as (code, count, payload). Code 0 means the response's
 * mStatus was 0. Code 1 passes the response's mMsg with count 0.
 */
package com.fenrivo.ownerservice.controllers

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient

import com.fenrivo.ownerservice.api.OwnerGetMyEquipmentList
import com.fenrivo.ownerservice.api.OwnerRemoveEquipment
import com.fenrivo.ownerservice.api.OwnerSaveEquipment
import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity
import com.fenrivo.utils.BbsGeneralCallback

class EquipmentController {

    /**
     * On success, passes the response's total as the count and its list as the payload; pageNo and
     * pageSize go to the request unchanged.
     */
    fun requestEquiList(pageNo: Int, pageSize: Int, mCallback: BbsGeneralCallback) {

        var listApi = OwnerGetMyEquipmentList(pageNo, pageSize)
        FenrivoRequestClient.execute(listApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (response.mStatus == 0) {
                    // A zero status is taken to mean the response is the list API's own response
                    // type; otherwise this cast throws.
                    var tmpResponse = response as OwnerGetMyEquipmentList.GetMyEquipmentListResponse
                    mCallback.onGeneralCallback(0, tmpResponse.total, tmpResponse.list)
                } else
                    mCallback.onGeneralCallback(1, 0, response.mMsg)
            }
        })
    }

    fun saveEquipment(entity: OwnerServiceEquipmentEntity, mCallback: BbsGeneralCallback) {
        // Copies every entity field except uid, totalHours, the time strings and statistics into
        // the request, after a fixed "false" first argument.
        var listApi = OwnerSaveEquipment("false", entity.eqCategoryId, entity.eqCategoryName, entity.eqBrandId, entity.eqBrandName,
                entity.eqModelId, entity.eqModelName, entity.buyTime,
                entity.eqPrice, entity.buyHours, entity.nickName, entity.id)
        FenrivoRequestClient.execute(listApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (response.mStatus == 0) {
                    // Success carries no payload, so callers get null as the third argument.
                    mCallback.onGeneralCallback(0, 0, null)
                } else
                    mCallback.onGeneralCallback(1, 0, response.mMsg)
            }
        })
    }

    fun deleteEquipment(id: String, removeIt: String, mCallback: BbsGeneralCallback) {
        var listApi = OwnerRemoveEquipment(id, removeIt)
        FenrivoRequestClient.execute(listApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (response.mStatus == 0) {
                    // Success sends a fixed message string rather than anything from the response.
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else
                    mCallback.onGeneralCallback(1, 0, response.mMsg)
            }
        })
    }


}
