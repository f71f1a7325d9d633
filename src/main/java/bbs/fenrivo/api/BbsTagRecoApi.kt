/*
 * Fetches one page of a tag's recommended threads and, on page 1, the tag info and first ad that
 * come with them. The request parameters match the plain tag thread list except for rtype and
 * surl. The inner response reads "count" as the total and takes threads from data.one.threadList
 * rather than data.list. Being an inner class lets the response read the outer mPageNo to decide
 * whether the page-1 block runs.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagInfoBean
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 * 圈子精选帖子列表数据
 */
class BbsTagRecoApi(private val tagId: String, private val mPageNo: Int) : BaseNewApiServer(DEFAULT_URL) {

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse = BbsTagRecoApiResponse(json)

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.apply {
            put("tagId", tagId)
            put("rtype", "cone")
            put("surl", "/v4/tag/recommend/thread")
            put("pageSize", 10)
            put("page", mPageNo)
        }
        return params
    }

    inner class BbsTagRecoApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {

        var sTotal: Int = 0
        val sList= mutableListOf<BbsBasicThreadEntity>()
        /**
         * These two lists are assigned only when mPageNo is 1; reading adList or infoList after
         * any other page throws UninitializedPropertyAccessException.
         */
        lateinit var adList:MutableList<BbsTagADBean>
        lateinit var infoList:MutableList<BbsTagInfoBean>

        init {
            val dataJson = json.getJSONObject("data")
            try {
                if (dataJson.has("count")) {
                    sTotal = Integer.parseInt(dataJson.optString("count"))
                }

            } catch (ex: Exception) {
                Log.e("QuaveLia", BbsTagRecoApi::class.java.simpleName + "-error:" + ex.message)

            }

            // 圈子信息和广告只在第一页返回
            if (this@BbsTagRecoApi.mPageNo == 1) {
                infoList = mutableListOf()
                // "info" is read with getString and handed to Gson as a JSON string, so exactly
                // one info bean is added; a missing "one" or "info" throws JSONException.
                val oneJsonString = dataJson.getJSONObject("one").getString("info")
                val oneBean = Gson().fromJson<BbsTagInfoBean>(oneJsonString, BbsTagInfoBean::class.java)
                infoList.add(oneBean)

                val adBean = BbsTagADBean()
                adList = mutableListOf()
                // adList holds at most one bean, because only the first element of "ads" is
                // parsed; a missing or empty array leaves the list empty.
                if (dataJson.getJSONObject("one").has("ads") && dataJson.getJSONObject("one").getJSONArray("ads").length() > 0) {
                    val ads = dataJson.getJSONObject("one").getJSONArray("ads").getString(0)
                    adBean.run {
                        adList.add(Gson().fromJson<BbsTagADBean>(ads, BbsTagADBean::class.java))
                    }
                }
            }

            // This read happens for every page, so each reply needs data.one.threadList even when
            // the page-1 block is skipped.
            val threadArray = dataJson.getJSONObject("one").getJSONArray("threadList")
            val threadSize = threadArray.length()

            // Uses the same filtering as the plain tag list: "normal" and "ask" items are kept in
            // order, and any other type is skipped.
            for (i in 0 until threadSize) {
                val jsonSelectThread = threadArray.getJSONObject(i)
                val threadType = jsonSelectThread.getString("threadType")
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
