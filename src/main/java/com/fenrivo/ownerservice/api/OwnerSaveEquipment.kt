/*
 * Sends an equipment record to the saveEquipment endpoint. The twelve constructor strings become
 * request parameters, with keys equal to their property names, added after whatever the base class
 * supplies. They cover category, brand and model id and name pairs, purchase details, a nickname,
 * removeIt and id.
 */
package com.fenrivo.ownerservice.api

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

/**
 * 添加和编辑设备
 */
class OwnerSaveEquipment(val removeIt: String, val eqCategoryId: String, val eqCategoryName: String, val eqBrandId: String
                         , val eqBrandName: String, val eqModelId: String, val eqModelName: String, val buyTime: String
                         , val eqPrice: String, val buyHours: String, val nickName: String, val id: String)
    : BaseNewApiServer(DEFAULT_URL){

    /**
     * The path is handed to the BaseNewApiServer constructor, so every instance of this class
     * targets the same endpoint.
     */
    companion object {
        private var DEFAULT_URL = "/appAccntPage/saveEquipment"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("removeIt", removeIt)
        params.put("eqCategoryId", eqCategoryId)
        params.put("eqCategoryName", eqCategoryName)
        params.put("eqBrandId", eqBrandId)
        params.put("eqBrandName", eqBrandName)
        params.put("eqModelId", eqModelId)
        params.put("eqModelName", eqModelName)
        params.put("buyTime", buyTime)
        params.put("eqPrice", eqPrice)
        params.put("buyHours", buyHours)
        params.put("nickName", nickName)
        params.put("id",id)
        return params
    }



}
