/*
 * Sends a new video topic to the bbsapi endpoint, routed by surl to /topic/createVideo, and parses
 * the created thread from the reply. getRequestParams turns the constructor values into form
 * fields and leaves out tid and tags when they are empty. parseReponse wraps the JSON in the inner
 * response class, whose init reads the data object and throws a JSONException if any expected key
 * is missing.
 */
package com.fenrivo.cehomemodel.api

import android.text.TextUtils
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsPostVideoTagApi(private val title: String, private val content: String, private val tags: String, private val tid: String?, val twoClassId: String, val forumId: String, private val digest: String) : BaseNewApiServer(DEFAULT_URL) {
    override fun getHttpRequestType(): Int {
        return 1
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("surl", "/topic/createVideo")
        params.put("rtype", "one")
        params.put("subject", title)
        params.put("digest", digest)
        // TextUtils.isEmpty is true for both null and "", so a missing tid leaves the field out
        // entirely.
        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid)
        }
        params.put("content", content)
        if (!TextUtils.isEmpty(tags)) {
            params.put("tags", tags)
        }
        params.put("twoClassId", twoClassId)
        params.put("forumId", forumId)
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsPostVideoTagApiResponse(json)

    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    inner class BbsPostVideoTagApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val threadUrl: String //话题
        val money: String//点券
        val dateline: String
        /**
         * This tid comes from the reply and, inside this class, shadows the request's tid.
         */
        val tid: String

        val mlist: MutableList<BbsPublishEntity>

        init {
            val data = json.getJSONObject("data")

            threadUrl = data.getString("threadUrl")
            money = data.getString("addMoney")
            tid = data.getString("tid")
            dateline = data.getString("datelineStr")

            mlist = ArrayList()
            val tagsArray = data.getJSONArray("tags")
            // mlist always holds exactly one entity. Its tags are "" for an empty array, otherwise
            // the array's JSON text, for example ["a","b"].
            val bbsPublishEntity = BbsPublishEntity()
            bbsPublishEntity.tags = ""
            if (tagsArray.length() > 0) {
                bbsPublishEntity.tags = tagsArray.toString()
            }
            mlist.add(bbsPublishEntity)
        }
    }
}
