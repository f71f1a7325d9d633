/*
 * Loads one page of fans for a given uid and maps each returned user to a BbsFansEntity. The
 * constructor fixes the page index and uid, getRequestParams sends them with a fixed page size of
 * 20, and parseReponse builds BbsFansListResponse. That response reads data.total first and stamps
 * it onto each entity it builds from data.list.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.BbsFansEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 我的粉丝接口
 *
 */
class BbsFansListApi(single: Int, private val uid: String) : BaseNewApiServer(DEFAULT_URL) {
    /**
     * The page index is fixed at construction, so each page needs a new BbsFansListApi instance.
     */
    private val pageIndex: Int = single

    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("page", pageIndex)
        requestParams.put("rtype", "page")
        requestParams.put("surl", "/my/fans")
        // The page size is sent as the string "20", while page is sent as an Int.
        requestParams.put("pageSize", "20")
        requestParams.put("uid", uid)
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsFansListResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 1
    }


    inner class BbsFansListResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<BbsFansEntity> = ArrayList()
        var sTotal: Int = 0
        init {

            val jsonObject = json.getJSONObject("data")
            // If total is missing, sTotal stays 0. A value that cannot be parsed, for example
            // "abc", is logged under the tag QuaveLia and also leaves sTotal at 0, so the list
            // still parses.
            try {
                if (jsonObject.has("total")) {
                    sTotal = Integer.parseInt(jsonObject.optString("total"))
                }
            } catch (e: Exception) {
                Log.e("QuaveLia", BbsFansListApi::class.java.simpleName + "-error:" + e.message)
            }

            // A missing "data" or "list" throws JSONException out of the constructor. An empty
            // list yields an empty sList.
            val jsonArray = jsonObject.getJSONArray("list")
            if (jsonArray.length() > 0) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val entity = BbsFansEntity()
                    // All five keys must exist on each item, or getString throws and no entities
                    // are returned.
                    entity.avatar = jsonObject.getString("avatar")
                    entity.uid = jsonObject.getString("uid")
                    entity.username = jsonObject.getString("username")
                    entity.bio = jsonObject.getString("bio")
                    entity.title = jsonObject.getString("title")
                    entity.total = sTotal
                    entity.dbcreatetime = System.currentTimeMillis()
                    sList.add(entity)
                }
            }
        }

    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
}
