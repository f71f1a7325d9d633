/*
 * Requests every child tag under a parent id from the bbsapi endpoint, with route /tag/allChild
 * and rtype list. It turns the data array into ModelBean objects in the order the server returns
 * them.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.ModelBean
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsTagAllModelApi(private val pid: String) : BaseNewApiServer(DEFAULT_URL) {

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("rtype", "list")
        params.put("pid", pid)
        params.put("surl", "/tag/allChild")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagAllModelApiResponse(json)
    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }

    inner class BbsTagAllModelApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<ModelBean>

        init {

            val dataList = json.getJSONArray("data")
            sList = ArrayList()
            // Each entry must carry all five string keys. getString throws on any missing one,
            // which aborts the whole parse instead of skipping that entry. An empty array yields
            // an empty sList.
            for (i in 0 until dataList.length()) {
                val data = dataList.getJSONObject(i)
                val modelBean = ModelBean()
                modelBean.id = data.getString("id")
                modelBean.modelName = data.getString("modelName")
                modelBean.name = data.getString("name")
                modelBean.isImg = data.getString("isImg")
                modelBean.style = data.getString("style")
                sList.add(modelBean)
            }
        }
    }
}
