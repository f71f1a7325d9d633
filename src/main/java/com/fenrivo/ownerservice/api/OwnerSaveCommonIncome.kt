/*
 * Saves a common income entry by posting its id, removeIt, alias, amount, hours, work fields,
 * remarks and notPayment to saveCommonIncome, then reads the saved entry from the reply's data
 * field. Every value is sent as a string, and parseReponse wraps the reply in the nested response
 * class.
 */
package com.fenrivo.ownerservice.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.ownerservice.model.OwnerIncomeListDataBean
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class OwnerSaveCommonIncome(val id: String, val removeIt: String, val alias: String,
                            val amount: String, val hours: String, val workPrice: String,
                            val workType: String, val workContent: String, val remarks: String, val notPayment:String) : BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/appAccntPage/saveCommonIncome"
    }

    /**
     * Adds the ten values to the base parameters and returns that same object; no value is
     * validated or converted.
     */
    override fun getRequestParams(): HttpParams {
        super.getRequestParams().run {
            put("id", id)
            put("removeIt", removeIt)
            put("alias", alias)
            put("amount", amount)
            put("hours", hours)
            put("workPrice", workPrice)
            put("workType", workType)
            put("workContent", workContent)
            put("remarks", remarks)
            put("notPayment",notPayment)
            return this
        }
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return SaveCommonIncomeResponse(json)
    }

    class SaveCommonIncomeResponse : FenrivoBasicResponse {

        var data: OwnerIncomeListDataBean

        constructor(json: JSONObject) : super(json) {
            // Reuses the list item bean for the returned entry; getString throws JSONException
            // when data is absent.
            data = Gson().fromJson(json.getString("data"), OwnerIncomeListDataBean::class.java)

        }
    }
}
