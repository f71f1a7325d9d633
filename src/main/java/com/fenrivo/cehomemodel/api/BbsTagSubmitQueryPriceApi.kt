/*
 * Sends a price-inquiry submission. The constructor captures the customer, location, equipment and
 * district values, and getRequestParams adds them onto the base parameters along with fixed
 * loanStatus, source and channelFlag values. parseReponse returns a response object that adds
 * nothing of its own.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

/**
 * 功能描述:提交询价
 */
class BbsTagSubmitQueryPriceApi(private val customerName: String,
                                private val mobile: String,
                                private val province: String,
                                private val city: String,
                                private val categoryId: String,
                                private val brandId: String, private val modelId: String, private val equipmentStatus: String,
                                private val districtCode: String) : BaseNewApiServer(DEFAULT_URL) {
    companion object{
        private const val DEFAULT_URL="/product/submitQueryPrice"
    }
    /**
     * Each argument is put as given, with no empty or format checks on mobile or district code, so
     * any validation must happen before construction.
     */
    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("customerName", customerName)
        params.put("mobile", mobile)
        params.put("province", province)
        params.put("city", city)
        params.put("categoryId", categoryId)

        params.put("brandId", brandId)
        params.put("modelId", modelId)
        params.put("equipmentStatus", equipmentStatus)
        params.put("districtCode", districtCode)
        // These three values are the same for every submission from this class; only the
        // constructor arguments vary per request.
        params.put("loanStatus", "0")
        params.put("source", "4")
        params.put("channelFlag", "fenrivo_channel_default")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagSubmitQueryPriceApiResponse(json)
    }


    /**
     * Declares no fields, so callers get only what FenrivoBasicResponse itself parses.
     */
    inner class BbsTagSubmitQueryPriceApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {

    }
}
