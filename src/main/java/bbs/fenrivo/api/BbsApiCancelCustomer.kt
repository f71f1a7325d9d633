/*
 * Builds the request to "/login/cancelCustomer", sending type every time and code only when it is
 * non-empty, and wraps the reply in a response that adds nothing to FenrivoBasicResponse.
 */
package bbs.fenrivo.api

import android.text.TextUtils

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class BbsApiCancelCustomer(
    val code: String,
    val type: String
) : BaseNewApiServer(DEFAULT_URL) {

    var ret: String? = null
    var mMsg: String? = null

    companion object {
        private const val DEFAULT_URL: String = "/login/cancelCustomer"
    }

    override fun getRequestParams(): HttpParams {
        val p = super.getRequestParams()
        // An empty code is left out entirely rather than sent as a blank value, while type gets no
        // such check.
        if (!TextUtils.isEmpty(code)) {
            p.put("code", code)
        }
        p.put("type", type)
        return p
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsCancelCustomerResponse(json)
    }

    inner class BbsCancelCustomerResponse(json: JSONObject) :
        FenrivoBasicResponse(json) {}
}
