/*
 * Loads a page of a tag's short videos, 50 per page, and maps each item of data.list into a
 * BbsMiniVideoListEntity field by field. The response parses the total first. It then stamps that
 * total and the current time onto every entity, so the total must be read before the loop runs.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 圈子小视频列表数据
 */
class BbsTagVideoApi(private val tagId: String, private val mPageNo: Int) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsTagVideoApiResponse(json)

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.apply {
            put("tagId", tagId)
            put("rtype", "page")
            put("surl", "/tag/video/list")
            put("pageSize", 50)
            put("page", mPageNo)
        }
        return params
    }

    inner class BbsTagVideoApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {

        /**
         * Stays 0 unless "total" is present and parses as an integer; a failed parse is logged and
         * leaves 0.
         */
        var sTotal: Int = 0
        val sList= mutableListOf<BbsMiniVideoListEntity>()

        init {
            val dataJson = json.getJSONObject("data")
            try {
                if (dataJson.has("total")) {
                    sTotal = Integer.parseInt(dataJson.optString("total"))
                }

            } catch (ex: Exception) {
                Log.e("QuaveLia", BbsTagVideoApi::class.java.simpleName + "-error:" + ex.message)

            }

            val VideoArray = dataJson.getJSONArray("list")
            val videoSize = VideoArray.length()

            // Each item becomes one entity in reply order, so sList.size equals the array length
            // when parsing succeeds.
            for (i in 0 until videoSize) {
                val videoBean=BbsMiniVideoListEntity()
                val VideoObj = VideoArray.getJSONObject(i)
                // Every field except shareUrl uses getString, so one item missing any of them
                // throws JSONException and aborts the whole response. shareUrl is read with
                // optString, so its absence does not fail the parse.
                videoBean.videoId = VideoObj.getString("videoId")
                videoBean.videoImg = VideoObj.getString("videoImg")
                videoBean.videoUrl = VideoObj.getString("videoUrl")
                videoBean.tid = VideoObj.getString("tid")
                videoBean.username = VideoObj.getString("username")
                videoBean.avatar = VideoObj.getString("avatar")
                videoBean.threadUrl = VideoObj.getString("threadUrl")
                videoBean.title = VideoObj.getString("title")
                videoBean.views = VideoObj.getString("views")
                videoBean.replies = VideoObj.getString("replies")
                videoBean.praise = VideoObj.getString("praise")
                videoBean.share = VideoObj.getString("share")
                videoBean.shareUrl = VideoObj.optString("shareUrl")
                videoBean.follow = VideoObj.getString("follow")
                videoBean.width = VideoObj.getString("width")
                videoBean.height = VideoObj.getString("height")
                videoBean.uid = VideoObj.getString("uid")
                videoBean.euid = VideoObj.getString("euid")
                // Each entity gets its own timestamp, read at creation, but all share the same
                // total, for example 0 on every item when "total" failed to parse.
                videoBean.dbCreateTime=System.currentTimeMillis()
                videoBean.total=sTotal
                sList.add(videoBean)
            }
        }
    }
}
