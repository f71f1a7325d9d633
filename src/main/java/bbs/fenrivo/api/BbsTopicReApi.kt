/*
 * Fetches the recommended topics and turns each element of the top-level "data" array into an
 * unselected AddTopicEntity. It sends no extra parameters and overrides getHttpRequestType to
 * return 1.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.AddTopicEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer

import org.json.JSONObject

/**
 * 推荐话题列表数据
 */
class BbsTopicReApi : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/appBbsPage/getRecommendTags"
    }

    override fun getHttpRequestType(): Int = 1

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsTopicReResponse(json)

    inner class BbsTopicReResponse(json: JSONObject) : FenrivoBasicResponse(json) {

        val mList: MutableList<AddTopicEntity> = mutableListOf()
        // This field is overwritten on each pass; mList keeps every instance, while the field ends
        // up pointing at the last one.
        private var entity: AddTopicEntity? = null

        init {
            val dataJson = json.getJSONArray("data")
            // An empty array leaves mList empty. Each element must carry views, id, img, name and
            // count, or getString throws.
            if (dataJson != null && dataJson.length() > 0) {
                val sizeJson = dataJson.length()
                for (b in 0 until sizeJson) {
                    val jsonThread = dataJson.getJSONObject(b)
                    entity = AddTopicEntity()
                    entity?.run {
                        views = jsonThread.getString("views")
                        id = jsonThread.getString("id")
                        img = jsonThread.getString("img")
                        name = jsonThread.getString("name")
                        // The count is shown with a suffix, so "12" becomes "12条内容".
                        des = jsonThread.getString("count") + "条内容"
                        select = false
                        mList.add(this)
                    }
                }
            }
        }
    }

}
