/*
 * Fetches one page of nearby users from its own path, not the bbsapi one, and maps each entry to a
 * BbsNearByEntity. getRequestParams sends only pageNo and pageSize, with no surl or rtype routing
 * values, and getHttpRequestType returns 2 where the bbsapi requests return 1.
 * BbsNearByListResponse reads data.total first and copies it into every entity built from
 * data.list.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsNearByEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 社区小伙伴Api
 *
 */
class BbsNearByListApi(single: Int) : BaseNewApiServer(DEFAULT_URL) {
    /**
     * The page is fixed per instance, so a new BbsNearByListApi is needed for each page.
     */
    private val pageIndex: Int = single

    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        // This request uses the key pageNo, whereas the fans and focus requests use page.
        requestParams.put("pageNo", pageIndex)
        requestParams.put("pageSize", "20")
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsNearByListResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 2
    }


    inner class BbsNearByListResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<BbsNearByEntity> = ArrayList()
        var sTotal: Int = 0

        init {
            val jsonObject = json.getJSONObject("data")
            try {
                // If total is absent, sTotal stays 0. If it is present but not an integer, the
                // exception is logged and sTotal also stays 0.
                if (jsonObject.has("total")) {
                    sTotal = Integer.parseInt(jsonObject.optString("total"))
                }
            } catch (e: Exception) {
                Log.e("QuaveLia", BbsNearByListApi::class.java.simpleName + "-error:" + e.message)
            }

            // A reply without "data" or "list" throws JSONException; an empty list gives an empty
            // sList.
            val jsonArray = jsonObject.getJSONArray("list")
            if (jsonArray.length() > 0) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val entity = BbsNearByEntity()
                    // total is set first here, but it is the same value for every item in the
                    // reply.
                    entity.total = sTotal
                    // distance and userStatus are stored as the strings the server sends, with
                    // numbers turned into text. Any missing key throws and aborts the parse.
                    entity.avatar = jsonObject.getString("avatar")
                    entity.distance = jsonObject.getString("distance")
                    entity.subject = jsonObject.getString("subject")
                    entity.tid = jsonObject.getString("tid")
                    entity.uid = jsonObject.getString("uid")
                    entity.userStatus = jsonObject.getString("userStatus")
                    entity.username = jsonObject.getString("username")
                    entity.dbcreatetime = System.currentTimeMillis()
                    sList.add(entity)
                }
            }
        }

    }

    companion object {
        private const val DEFAULT_URL = "/appBbsPage/getNearbyUser"
    }
}
