/*
 * Sends a follow or unfollow request for the user bUid. The response class adds no fields, so
 * callers get only what FenrivoBasicResponse provides.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 关注/取关用户
 */
class BbsUserFollowApi(private val bUid: String, private val type: Boolean) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsUserFollowApiResponse(json)

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.apply {
            put("bUid", bUid)
            put("surl", "/user/follow")
            // A type of false sends "add" and true sends "del"; for example, BbsUserFollowApi(uid,
            // true) requests "del".
            if (!type) {
                put("type", "add")
            } else {
                put("type", "del")
            }
            put("rtype", "one")
        }
        return params
    }


    inner class BbsUserFollowApiResponse(json: JSONObject) : FenrivoBasicResponse(json)

}
