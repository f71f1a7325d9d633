/*
 * Builds the saveIncome request for one income entry and decodes its reply. Twenty string fields
 * are put as parameters on top of the base ones. They cover the equipment, amount, work details,
 * supplier name and mobile, the am, pm and at values, the place, a ticket image, linked supply and
 * income ids, notPayment and remarks. parseReponse overrides the base hook so that the reply is
 * read as OwnerSaveIncomeResponse.
 */
package com.fenrivo.ownerservice.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.ownerservice.model.OwnerSaveRevenueDataBean
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 编辑收入
 */
class OwnerSaveIncome(val id: String, val removeIt: String, val equipmentId: String, val amount: String
                      , val workContent : String, val supplyName: String, val supplyMobile: String, val workTime: String
                    , val workPrice: String, val hours : String, val workType: String, val accurateAm: String
                    , val accuratePm: String, val accurateAt: String, val workPlace: String, val ticketImagePath: String
                      , val ordinarySupplyId: String, val ordinaryIncomeId: String, val notPayment: String, val remarks: String)
    : BaseNewApiServer(DEFAULT_URL){

    companion object {
        private var DEFAULT_URL = "/appAccntPage/saveIncome"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("id", id)
        params.put("removeIt", removeIt)
        params.put("equipmentId", equipmentId)
        params.put("amount", amount)
        params.put("workContent", workContent)
        params.put("supplyMobile", supplyMobile)
        params.put("supplyName", supplyName)
        params.put("workTime", workTime)
        params.put("workPrice", workPrice)
        params.put("hours", hours)
        params.put("workType", workType)
        params.put("accurateAm", accurateAm)
        params.put("accuratePm", accuratePm)
        params.put("accurateAt", accurateAt)
        params.put("workPlace", workPlace)
        params.put("ticketImagePath", ticketImagePath)
        params.put("ordinarySupplyId", ordinarySupplyId)
        params.put("ordinaryIncomeId", ordinaryIncomeId)
        params.put("notPayment", notPayment)
        params.put("remarks", remarks)
        return params
    }

    /**
     * A JSONException may escape while the response is built, as declared for both this method and
     * the response constructor.
     */
    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return OwnerSaveIncomeResponse(json)
    }

    /**
     * Declared inner, so each response holds a reference to the OwnerSaveIncome request that
     * produced it.
     */
    inner class OwnerSaveIncomeResponse @Throws(JSONException::class) constructor(json: JSONObject) : FenrivoBasicResponse(json) {

        /**
         * msg and ret start as null and are not set in this constructor, which only forwards the
         * JSON to FenrivoBasicResponse.
         */
        var msg: String? = null
        var ret: String? = null

        /**
         * data starts as an empty OwnerSaveRevenueDataBean rather than null.
         */
        var data = OwnerSaveRevenueDataBean()
    }

}
