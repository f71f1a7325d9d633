/*
 * Submits a video topic to the bbsapi path under surl "/topic/createVideo" and reads back the
 * created thread's details. The constructor holds the title, content, tags, optional tid, class
 * and forum ids, and digest; getRequestParams turns them into parameters, leaving out tid and tags
 * when they are empty. BbsPostVideoTagApiResponse requires every data field it reads and packs the
 * returned tags into a single BbsPublishEntity.
 */
package bbs.fenrivo.api

import android.text.TextUtils

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 发布视频最终Api
 *
 */
class BbsPostVideoTagApi
/**
 * @param tags    标签
 * @param title   帖子标题
 */
(private val title: String, //文字标题
 private val content: String, //内容
 private val tags: String, //标签
 private val tid: String?, val twoClassId: String, val forumId: String, private val digest: String
) : BaseNewApiServer(DEFAULT_URL) {

    // rtype "one" is used here, as in the save request, while the list requests use "page".
    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("surl", "/topic/createVideo")
        requestParams.put("rtype", "one")
        requestParams.put("subject", title)
        requestParams.put("digest", digest)
        // TextUtils.isEmpty is true for both null and "", so a null or blank tid is left out of
        // the request rather than sent empty.
        if (!TextUtils.isEmpty(tid))
            requestParams.put("tid", tid)
        requestParams.put("content", content)
        // Tags are optional in the same way; subject, digest, content, twoClassId and forumId are
        // always sent, even when empty.
        if (!TextUtils.isEmpty(tags))
            requestParams.put("tags", tags)
        requestParams.put("twoClassId", twoClassId)
        requestParams.put("forumId", forumId)
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsPostVideoTagApiResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 1
    }


    // This tid is the server's reply value and is separate from the outer request's tid.
    inner class BbsPostVideoTagApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val threadUrl: String
        val money: String //奖励金额
        val tid: String
        val dateline: String //时间
        val mlist: MutableList<BbsPublishEntity>

        init {
            val jsonObject = json.getJSONObject("data")
            // threadUrl, addMoney, tid and datelineStr are all read with getString, so a reply
            // missing any of them throws and no response is built.
            threadUrl = jsonObject.getString("threadUrl")
            money = jsonObject.getString("addMoney")
            tid = jsonObject.getString("tid")
            dateline = jsonObject.getString("datelineStr")
            mlist = ArrayList()

            // "tags" must be an array. An empty array leaves tags as "", and ["a","b"] is stored
            // as its JSON text ["a","b"].
            val jsonArray = jsonObject.getJSONArray("tags")
            val entity = BbsPublishEntity()
            entity.tags = ""
            if (jsonArray.length() > 0) {
                entity.tags = jsonArray.toString()
            }
            // mlist always holds exactly one entity, whatever the number of tags.
            mlist.add(entity)
        }
    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
}
