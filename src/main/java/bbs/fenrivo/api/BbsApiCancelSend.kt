/*
 * Posts to the shared "/superman/bbsapi" path with surl "/code/cancel/send" and wraps the reply in
 * a FenrivoBasicResponse subclass with no fields.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 发送注销验证码
 *
 */
class BbsApiCancelSend : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private val DEFAULT_URL: String? = "/superman/bbsapi"
    }

    /**
     * No input is taken, so only the fixed surl and rtype "one" are added to the base parameters,
     * as in the draft and device deletions that use the same path.
     */
    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("surl", "/code/cancel/send")
        params.put("rtype", "one")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsCancelSendResponse(json)
    }

    inner class BbsCancelSendResponse(json: JSONObject) : FenrivoBasicResponse(json)
}
