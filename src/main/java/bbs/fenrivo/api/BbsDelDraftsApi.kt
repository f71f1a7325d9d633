/*
 * Sends one draft id to the shared "/superman/bbsapi" path with surl "/drafts/del" and wraps the
 * reply in a response with no fields of its own.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 删除草稿箱
 *
 */
class BbsDelDraftsApi(private val id: String) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private val DEFAULT_URL: String? = "/superman/bbsapi"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("rtype", "one")
        // The single id goes under the plural key "ids" and is sent as given.
        params.put("ids", id)
        params.put("surl", "/drafts/del")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsDelDraftsApiResponse(json)
    }

    inner class BbsDelDraftsApiResponse(json: JSONObject) : FenrivoBasicResponse(json)
}
