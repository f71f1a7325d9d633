/*
 * Fetches questions similar to the one named by tid from "/assist/problem/similar", sending tid on
 * top of the base parameters. The response's constructor fills sList from the reply's "data"
 * array, so the list is complete once the response exists.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.SimilarQuestionEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 获取相似问题列表
 */
class BbsApiAssistSimilar(private val tid: String) :
    BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private const val DEFAULT_URL: String = "/assist/problem/similar"
    }

    override fun getRequestParams(): HttpParams {
        val p = super.getRequestParams()
        p!!.put("tid", tid)
        return p
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return AssistSimilarResponse(json)
    }

    inner class AssistSimilarResponse(json: JSONObject) :
        FenrivoBasicResponse(json) {
        val sList: MutableList<SimilarQuestionEntity> = ArrayList()

        /**
         * Elements are mapped by Gson in array order; an empty array leaves sList empty, and with
         * no array under "data" getJSONArray throws JSONException.
         */
        init {
            val jsonArray = json.getJSONArray("data")
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val gson = Gson()
                    val entity =
                        gson.fromJson(jsonArray[i].toString(), SimilarQuestionEntity::class.java)
                    sList.add(entity)
                }
            }
        }
    }
}
