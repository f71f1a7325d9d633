/*
 * Requests one page of a tag's index and turns the JSON reply into tag info, at most one ad and a
 * list of thread entities. getRequestParams adds the tag and page to the base parameters, and
 * parseReponse wraps the reply in the inner response class, which does all parsing in its
 * constructor. The page number links the two: tag info and ads are read only for page 1, while the
 * total and threads are read on every page.
 */
package com.fenrivo.cehomemodel.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagInfoBean
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class BbsTagRecoApi(private val tagId:String, private val mPageNo: Int) : BaseNewApiServer(DEFAULT_URL) {
    companion object {
        //标签
        private val DEFAULT_URL = "/appBbsPage/getIndexByTagId"
    }
    //标签
    override fun getRequestParams(): HttpParams {
        // Starts from the base class parameters, then adds the tag and page on top.
        val params= super.getRequestParams()
        params.put("tagId",tagId)
        params.put("page", mPageNo)
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagRecoApiResponse(json)
    }
    internal inner class BbsTagRecoApiResponse(json:JSONObject):FenrivoBasicResponse(json) {
        var sTotal: Int = 0
        /**
         * Set only when mPageNo is 1, as is adList; reading either for a later page throws because
         * the lateinit property was never assigned.
         */
        lateinit var infoList: MutableList<BbsTagInfoBean>
        lateinit var adList: MutableList<BbsTagADBean>
        val sList: MutableList<BbsHomeNewThreadEntity> = ArrayList<BbsHomeNewThreadEntity>()
        init {
            // getJSONObject throws when "data" is missing, so the constructor fails instead of
            // giving an empty response.
            val data =  json.getJSONObject("data")
            try {
                if (data.has("total")) {
                    // The total is read as a string and then parsed; a value that is not a number
                    // is logged and leaves sTotal at 0.
                    sTotal = Integer.parseInt(data.optString("total"))
                }
            } catch (ex: Exception) {
                Log.e("QuaveLia", FenrivoApiBySearch::class.java.simpleName + "-error:" + ex.message)
            }
            if (mPageNo==1){
                //标签信息
                val info =  BbsTagInfoBean()
                val tagInfo =  data.getJSONObject("one").getJSONObject("info")
                info.id = tagInfo.getString("id")
                info.name = tagInfo.getString("name")
                info.img = tagInfo.getString("img")
                info.follow = tagInfo.getString("follow")
                info.brandId = tagInfo.getString("brandId")
                info.categoryId = tagInfo.getString("categoryId")
                info.modelId = tagInfo.getString("modelId")
                infoList= ArrayList<BbsTagInfoBean>()
                infoList.add(info)
                val ad = BbsTagADBean()
                adList = ArrayList()
                // Only the first entry of "ads" is used; with no array or an empty one, adList
                // stays empty.
                if( data.getJSONObject("one").has("ads") && data.getJSONObject("one").getJSONArray("ads").length() > 0){
                   val adData = data.getJSONObject("one").getJSONArray("ads").getJSONObject(0)
                    ad.endtime = adData.getString("endtime")
                    ad.name = adData.getString("name")
                    ad.isThirdparty = adData.getString("is_thirdparty")
                    ad.type = adData.getString("type")
                    ad.path = adData.getString("path")
                    ad.url = adData.getString("url")
                    adList.add(ad)
                }
            }

            // The thread list is read on every page and is required; without it the whole parse
            // throws.
            val threadArray =  data.getJSONObject("one").getJSONArray("threadList")
            for (i in 0 until threadArray.length()) {
                val entity = BbsNewThreadParser.parse(threadArray.getJSONObject(i)) as BbsHomeNewThreadEntity
                    // Each thread gets the same total, so with total 37 every entity on the page
                    // is given 37.
                    entity.setCount(sTotal)
                sList.add(entity)
            }
        }

    }

}
