/*
 * Fetches the common income list, sending only the base class parameters, and turns the reply into
 * OwnerIncomeListDataBean objects. parseReponse passes the reply JSON to the inner response class,
 * whose constructor fills mList.
 */
package com.fenrivo.ownerservice.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.ownerservice.model.OwnerIncomeListDataBean
import com.google.gson.Gson

import org.json.JSONObject

class OwnerGetIncomeList : BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/appAccntPage/getCommonIncomeList"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return OwnerGetIncomeListResponse(json)
    }

    inner class OwnerGetIncomeListResponse : FenrivoBasicResponse {

        var mList = mutableListOf<OwnerIncomeListDataBean>()

        constructor(json: JSONObject) : super(json) {
            // Throws JSONException if data or data.list is missing; an empty array leaves mList
            // empty.
            json.getJSONObject("data").getJSONArray("list").run {
                val size = length()
                for (i in 0..size - 1) {
                    mList.add(Gson().fromJson(get(i).toString(), OwnerIncomeListDataBean::class.java))
                }
            }
        }

    }
}
