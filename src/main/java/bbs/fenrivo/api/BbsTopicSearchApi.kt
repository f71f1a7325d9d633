/*
 * Searches topics by keyword, 20 per page using the pageNo parameter, and builds AddTopicEntity
 * items from data.list. The response also keeps the integer "is" in IsCount. It copies the
 * reply-wide "total" string into every entity, otherwise building entities in the same shape as
 * the recommended-topic response.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.AddTopicEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 话题搜索结果列表数据
 */
class BbsTopicSearchApi(private val keyword: String, private val pageIndex: Int) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/appBbsPage/searchTags"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsTopicReResponse(json)

    override fun getHttpRequestType(): Int = 1

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
                .apply {
                    put("keyword", keyword)
                    put("pageNo", pageIndex)
                    put("pageSize", 20)
                }
        return params
    }

    inner class BbsTopicReResponse(json: JSONObject) : FenrivoBasicResponse(json) {

        val mList: MutableList<AddTopicEntity> = mutableListOf()
        private var entity: AddTopicEntity? = null
        var IsCount: Int = 0

        init {
            val dataJson = json.getJSONObject("data")

            // getInt throws when "is" is missing or not numeric, which aborts the whole parse
            // before any item is read.
            IsCount = dataJson.getInt("is")
            val dataJsonList = dataJson.getJSONArray("list")
            if (dataJsonList != null && dataJsonList.length() > 0) {
                val sizeJson = dataJsonList.length()
                for (b in 0 until sizeJson) {
                    val jsonList = dataJsonList.getJSONObject(b)
                    entity = AddTopicEntity()
                    entity?.run {
                        views = jsonList.getString("views")
                        id = jsonList.getString("id")
                        img = jsonList.getString("img")
                        name = jsonList.getString("name")
                        // The same suffix rule applies: "5" becomes "5条内容".
                        des = jsonList.getString("count") + "条内容"
                        select = false
                        // "total" is read from the outer data object on each pass, so all entities
                        // share one value; a missing "total" throws only when the list is
                        // non-empty.
                        total = dataJson.getString("total")
                        mList.add(this)
                    }
                }
            }
        }
    }

}
