/*
 * Sends one device id under "id" to the shared "/superman/bbsapi" path with surl "/userDevice/del"
 * and wraps the reply in a response with no fields of its own.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 删除某一条设备
 *
 */
class BbsDelEquipmentApi(private val id: String) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private val DEFAULT_URL: String? = "/superman/bbsapi"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("id", id)
        params.put("rtype", "one")
        params.put("surl", "/userDevice/del")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsDelEquipmentApiResponse(json)
    }

    /**
     * Unlike the other requests in these files, this one overrides the request type, returning 1
     * in place of whatever the base class gives.
     */
    override fun getHttpRequestType(): Int {
        return 1
    }

    inner class BbsDelEquipmentApiResponse(json: JSONObject) : FenrivoBasicResponse(json)
}
