/*
 * Fetches the draft list through "/superman/bbsapi" with rtype "list" instead of the "one" used by
 * the single-item requests. The response's constructor turns each "data" element into a
 * DraftsListEntity, so sList is ready once the response exists.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.DraftsListEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 显示草稿箱
 *
 */
class BbsDraftsListApi : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private val DEFAULT_URL: String? = "/superman/bbsapi"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("rtype", "list")
        params.put("surl", "/drafts/list")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsDraftsListApiResponse(json)
    }

    inner class BbsDraftsListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<DraftsListEntity> = ArrayList()

        /**
         * Each element's "subject" becomes the entity's title, while "id" and "dateline" keep
         * their names. getString throws JSONException when a key is missing, so one incomplete
         * element fails the whole response.
         */
        init {
            val jsonArray = json.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val index1: JSONObject = jsonArray.getJSONObject(i)
                val jsonEntity = DraftsListEntity()
                jsonEntity.id = index1.getString("id")
                jsonEntity.dateline = index1.getString("dateline")
                jsonEntity.title=index1.getString("subject")
                sList.add(jsonEntity)
            }
        }
    }
}
