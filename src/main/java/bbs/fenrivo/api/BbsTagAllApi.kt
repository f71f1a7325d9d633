/*
 * Requests one page of a tag's thread list and turns the reply's "data" object into thread
 * entities. getRequestParams adds the tag, the page number and a fixed page size of 10 to the base
 * parameters. parseReponse hands the reply JSON to the inner response class, whose constructor
 * does all the parsing at once.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 圈子"全部"帖子列表数据
 */
class BbsTagAllApi(private val tagId: String, private val mPageNo: Int) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsTagAllApiResponse(json)

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.apply {
            put("tagId", tagId)
            put("rtype", "page")
            put("surl", "/v4/tag/thread")
            put("pageSize", 10)
            put("page", mPageNo)
        }
        return params
    }

    inner class BbsTagAllApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {

        /**
         * Stays 0 when "total" is absent or is not an integer string: "37" parses to 37, while a
         * non-numeric value throws, is logged and leaves 0.
         */
        var sTotal: Int = 0
        val sList= mutableListOf<BbsBasicThreadEntity>()

        init {
            // This read is outside the try, so a reply with no "data" object throws JSONException
            // out of the constructor.
            val dataJson = json.getJSONObject("data")
            try {
                if (dataJson.has("total")) {
                    sTotal = Integer.parseInt(dataJson.optString("total"))
                }

            } catch (ex: Exception) {
                Log.e("QuaveLia", BbsTagAllApi::class.java.simpleName + "-error:" + ex.message)

            }

            val threadArray = dataJson.getJSONArray("list")
            val threadSize = threadArray.length()

            for (i in 0 until threadSize) {
                val jsonSelectThread = threadArray.getJSONObject(i)
                val threadType = jsonSelectThread.getString("threadType")
                // Only "normal" and "ask" items are kept, in reply order; other types, and items
                // whose parse returns null, are dropped. So sList can be shorter than "list".
                if ("normal" == threadType) {
                    val entity = BbsThreadItemEntity.parse(jsonSelectThread)
                    if (entity != null)
                        sList.add(entity)
                } else if ("ask" == threadType) {
                    val entity = BbsAssistThreadEntity.parse(jsonSelectThread)
                    if (entity != null)
                        sList.add(entity)
                }
            }
        }
    }
}
