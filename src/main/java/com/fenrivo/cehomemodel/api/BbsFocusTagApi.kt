/*
 * Builds the request that follows or unfollows one tag through the shared bbsapi endpoint. The
 * /tag/followTag route is carried in the surl parameter, and the response adds nothing to the base
 * parsing.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsFocusTagApi(private val tagId: String, private val type: Boolean) : BaseNewApiServer(DEFAULT_URL) {

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("tagId", tagId)
        params.put("surl", "/tag/followTag")
        // A false type sends "add" and a true type sends "del"; no other value can be sent.
        if (!type) {
            params.put("type", "add")
        } else {
            params.put("type", "del")
        }
        params.put("rtype", "one")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsFocusTagApiResponse(json)
    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    inner class BbsFocusTagApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {

    }
}
