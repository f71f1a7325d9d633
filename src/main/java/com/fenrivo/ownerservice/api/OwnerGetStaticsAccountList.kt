/*
 * Requests one page of statistics account entries and parses the reply's data object into a
 * StaticsAccountListBean. It uses the same filters as the statistics request plus page number,
 * page size and atStatus. All nine constructor values are sent as string parameters, and
 * parseReponse wraps the reply in the nested response class.
 */
package com.fenrivo.ownerservice.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.ownerservice.entity.StaticsAccountListBean
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class OwnerGetStaticsAccountList(val pageNo: String, val pageSize: String,
                                 val startTime: String, val endTime: String, val incomeType: String,
                                 val expenditureType: String, val equipmentId: String,
                                 val supplier: String, val atStatus: String) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private val DEFAULT_URL = "/appAccntPage/getStatisticsAccountList"
    }

    /**
     * Puts the paging and filter values onto the base parameter object and returns it; no value is
     * validated or converted.
     */
    override fun getRequestParams(): HttpParams {
        super.getRequestParams().run {
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            put("startTime", startTime)
            put("endTime", endTime)
            put("incomeType", incomeType)
            put("expenditureType", expenditureType)
            put("equipmentId", equipmentId)
            put("supplier", supplier)
            put("atStatus", atStatus)
            return this
        }

    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return StaticsAccountListResponse(json)
    }

    /**
     * Nested rather than inner, so it holds no reference to the request object.
     */
    class StaticsAccountListResponse : FenrivoBasicResponse {

        var data: StaticsAccountListBean
        constructor(json: JSONObject) : super(json) {
            data = Gson().fromJson(json.getString("data"), StaticsAccountListBean::class.java)
        }

    }
}
