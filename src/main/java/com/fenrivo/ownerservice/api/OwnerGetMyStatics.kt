/*
 * Requests owner statistics for a time range, filtered by equipment, expenditure type, income type
 * and supplier, and reads the reply's data object into one OwnerStaticsBean. The six constructor
 * values become request parameters, and parseReponse builds the inner response from the reply
 * JSON.
 */
package com.fenrivo.ownerservice.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.ownerservice.entity.OwnerStaticsBean
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class OwnerGetMyStatics(val startTime:String,val endTime:String,val equipmentId:String,
                        val expenditureType:String,
                        val incomeType:String,
                        val supplier:String): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/appAccntPage/getMyStatisticsNew"
    }

    /**
     * Adds the six filters to the base parameters and returns that same object, passing each value
     * as given without checking for empty strings.
     */
    override fun getRequestParams(): HttpParams {
        super.getRequestParams().run {
            put("startTime",startTime)
            put("endTime",endTime)
            put("equipmentId",equipmentId)
            put("expenditureType",expenditureType)
            put("incomeType",incomeType)
            put("supplier",supplier)
            return this
        }
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return OwnerGetMyStaticsResponse(json)
    }

    inner class OwnerGetMyStaticsResponse : FenrivoBasicResponse {

        var data:OwnerStaticsBean?=null
        constructor(json: JSONObject) : super(json) {
            // getString throws JSONException when data is absent.
            data= Gson().fromJson(json.getString("data"),OwnerStaticsBean::class.java)

        }

    }
}
