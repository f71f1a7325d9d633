/*
 * Fetches one page of a tag's short videos and turns the JSON reply into video list entities.
 * getRequestParams adds the tag, a route given by rtype and surl, a fixed page size and the page
 * number to the base parameters. parseReponse wraps the reply in the inner response class, whose
 * constructor does all parsing and stamps each entity with the overall total and its parse time.
 */
package com.fenrivo.cehomemodel.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class BbsTagVideoApi(private val tagId:String, private val mPageNo: Int) : BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/superman/bbsapi"
    }
    //标签
    override fun getRequestParams(): HttpParams {
        val params= super.getRequestParams()
        params.put("tagId",tagId)
        params.put("rtype","page")
        // The call goes to a shared endpoint, and rtype and surl pick the tag video list behind
        // it.
        params.put("surl","/tag/video/list")
        // The page size stays at 50 for every call; only the page index changes between requests.
        params.put("pageSize",50)
        params.put("page", mPageNo)
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagVideoApiResponse(json)
    }
    internal inner class BbsTagVideoApiResponse(json:JSONObject):FenrivoBasicResponse(json) {
        var sTotal: Int = 0
        val sList: MutableList<BbsMiniVideoListEntity> = ArrayList<BbsMiniVideoListEntity>()
        init {
            val data =  json.getJSONObject("data")
            try {
                if (data.has("total")) {
                    // With no "total" key, sTotal stays 0; a value that is not a number is logged
                    // and also leaves 0. Every entity below takes this value.
                    sTotal = Integer.parseInt(data.optString("total"))
                }
            } catch (ex: Exception) {
                Log.e("QuaveLia", FenrivoApiBySearch::class.java.simpleName + "-error:" + ex.message)
            }
            // "list" is required: getJSONArray throws when it is absent, and the whole response
            // fails.
            val threadArray =  data.getJSONArray("list")
            for (i in 0 until threadArray.length()) {
                val entity = BbsMiniVideoListEntity()
                val jo = threadArray.getJSONObject(i)
                // Every field except shareUrl uses getString, so one missing key in any item
                // throws and stops the parse; shareUrl is read with optString and may be absent.
                entity.videoId = jo.getString("videoId")
                entity.videoImg = jo.getString("videoImg")
                entity.videoUrl = jo.getString("videoUrl")
                entity.tid = jo.getString("tid")
                entity.username = jo.getString("username")
                entity.avatar = jo.getString("avatar")
                entity.threadUrl = jo.getString("threadUrl")
                entity.title = jo.getString("title")
                entity.views = jo.getString("views")
                entity.replies = jo.getString("replies")
                entity.praise = jo.getString("praise")
                entity.share = jo.getString("share")
                entity.shareUrl = jo.optString("shareUrl")
                entity.follow = jo.getString("follow")
                entity.width = jo.getString("width")
                entity.height = jo.getString("height")
                entity.uid = jo.getString("uid")
                // The current time in milliseconds is taken for each item as it is parsed.
                entity.dbCreateTime = System.currentTimeMillis()
                entity.total = sTotal
                sList.add(entity)
            }
        }

    }

}
