/*
 * Builds a request to the shared bbsapi endpoint, with the real target path in surl and the pid,
 * and turns the JSON reply into a list of ModelBean entries. getRequestParams adds onto the base
 * parameters. parseReponse wraps the reply in the inner response class, whose init fills sList as
 * soon as it is constructed.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.ModelBean
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

/**
 * 功能描述:获取推荐机型body
 */
class BbsTagRecommendModelApi(private val pid: String) : BaseNewApiServer(DEFAULT_URL) {
    companion object{
        private const val DEFAULT_URL="/superman/bbsapi"
    }
    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("rtype", "list")
        params.put("pid", pid)
        params.put("surl", "/tag/recommendChild")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagRecommendModelApiResponse(json)
    }


    /**
     * With org.json, a missing data array or any missing field throws JSONException, so one
     * incomplete item stops parsing of the whole list.
     */
    inner class BbsTagRecommendModelApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<ModelBean> = ArrayList()

        init {
            val data=json.getJSONArray("data")
            val size=data.length()
            for(i in 0 until size){
                val objEntry=data.getJSONObject(i)
                val entry= ModelBean()
                entry.setId(objEntry.getString("id"))
                entry.setModelName(objEntry.getString("modelName"))
                entry.setName(objEntry.getString("name"))
                entry.setIsImg(objEntry.getString("isImg"))
                entry.setStyle(objEntry.getString("style"))
                sList.add(entry)
            }
            // trailing "查看更多" entry
            val addEntry=ModelBean()
            // The fixed id 0000 marks the appended entry, whose isImg and style stay unset, so an
            // empty data array still yields one item.
            addEntry.setId("0000")
            addEntry.setModelName("")
            addEntry.setName("查看更多")
            sList.add(addEntry)
        }
    }
}
