/*
 * Request for one page of the news list, sending the page number and type on top of the base
 * parameters. The response parser turns each item of data.list into an article entity or a video
 * entity according to the type the request was built with.
 */
package com.quavelia.cehomeinformation.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.information.model.ArticleListEntity
import com.fenrivo.information.model.VideoListEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONException
import org.json.JSONObject

class InfoApiGetArticleList(val pageNo: Int, val type: String) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/appNewsPage/getNewsPageList"
    }

    override fun getRequestParams(): HttpParams {
        // The base parameters are kept, and pageNo and type are added to them.
        val params = super.getRequestParams()
        params.put("pageNo", pageNo)
        params.put("type", type)
        return params
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        // The type is passed through so the parser knows which entity class to build.
        return InfoApiGetArticleResp(json, type)
    }

    class InfoApiGetArticleResp(json: JSONObject, val type: String) :
        FenrivoBasicResponse(json) {
        var total = ""
        var pageNo = ""
        var pageSize = ""
        var list = mutableListOf<Any>()

        init {
            // A missing data object or list array throws JSONException, which the @Throws
            // declaration lets propagate to the caller.
            val data = json.getJSONObject("data")
            val listArray = data.getJSONArray("list")

            // Each item is turned back into a string and parsed with Gson into the chosen entity,
            // keeping the server's order.
            for (i in 0 until listArray.length()) {
                val item = listArray.get(i)
                // Only "N" maps to ArticleListEntity; any other type, including an empty one, maps
                // to VideoListEntity.
                val bean = if (type == "N") {
                    Gson().fromJson(item.toString(), ArticleListEntity::class.java)
                } else {
                    Gson().fromJson(item.toString(), VideoListEntity::class.java)
                }
                list.add(bean)
            }
        }
    }
}
