/*
 * Loads one page of the users that a given uid follows and maps each entry to a
 * BbsFocusListEntity. Parameters flow the same way as in the fans request, with surl
 * "/my/attention" instead of "/my/fans". BbsFocusListResponse parses data.total before walking
 * data.list so that every entity can carry the total.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.BbsFocusListEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 关注列表接口
 *
 */
class BbsFocusListApi(single: Int, private val uid: String) : BaseNewApiServer(DEFAULT_URL) {
    /**
     * The page number is taken once at construction, so paging means building a new request for
     * each page.
     */
    private val pageIndex: Int = single

    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("page", pageIndex)
        requestParams.put("rtype", "page")
        requestParams.put("surl", "/my/attention")
        // Twenty items per page, sent as a string value.
        requestParams.put("pageSize", "20")
        requestParams.put("uid", uid)
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsFocusListResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 1
    }

    inner class BbsFocusListResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<BbsFocusListEntity> = ArrayList()
        var sTotal: Int = 0

        init {
            // The init block runs during parseReponse, so any JSONException here, for example from
            // a missing "data", fails the whole response.
            val jsonObject = json.getJSONObject("data")
            // The parse is guarded: an unparsable total, such as "", is logged and treated as 0,
            // and the list is still read.
            try {
                if (jsonObject.has("total")) {
                    sTotal = Integer.parseInt(jsonObject.optString("total"))
                }
            } catch (e: Exception) {
                Log.e("QuaveLia", BbsFocusListApi::class.java.simpleName + "-error:" + e.message)
            }

            // getJSONArray requires "list"; zero elements simply leave sList empty.
            val jsonArray = jsonObject.getJSONArray("list")
            if (jsonArray.length() > 0) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val entity = BbsFocusListEntity()
                    // getString throws on any missing key, so one incomplete item stops the parse.
                    // Numbers become strings, e.g. 5 becomes "5".
                    entity.avatar = jsonObject.getString("avatar")
                    entity.uid = jsonObject.getString("uid")
                    entity.username = jsonObject.getString("username")
                    entity.bio = jsonObject.getString("bio")
                    entity.title = jsonObject.getString("title")
                    // The creation time is the clock at parse time, not a value from the server.
                    entity.dbcreatetime = System.currentTimeMillis()
                    entity.total = sTotal
                    sList.add(entity)
                }
            }
        }

    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
}
