/*
 * Requests resume listings from /job/resume/list, one page at a time, and turns the reply into
 * JobCVListEntity objects. getRequestParams adds the nine constructor values to the parameters the
 * base class supplies. parseReponse then wraps the raw JSON in JobGetCVJobListApiResponse, whose
 * init block does all of the parsing while the object is being built.
 */
package com.fenrivo.job.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.job.model.JobCVListEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import java.util.ArrayList

import org.json.JSONObject

/**
 * pageSize defaults to "20" but sits in the middle of the list, so a caller who leaves it out must
 * pass the salary arguments after it by name.
 */
class JobGetCVJobListApi(
        val areaCode:String?,
        val deviceType:String,
        val drivingYears:String,
        val labelPara:String,
        val pageIndex:String,
        val pageSize:String = "20",
        val salaryLower:String,
        val salaryType:String,
        val salaryUpper:String
): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/job/resume/list"
    }

    class JobGetCVJobListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var list: MutableList<JobCVListEntity> = ArrayList<JobCVListEntity>()
        var latitude:String = ""
        var longitude:String = ""
        init {
            // org.json's getJSONObject and getJSONArray throw JSONException when "data" or "datas"
            // is absent, so such a reply fails construction rather than giving an empty list.
            var jsJoblist = json.getJSONObject("data").getJSONArray("datas")
            if (jsJoblist != null && jsJoblist!!.length() > 0) {
                var jsCount = jsJoblist!!.length()
                // The range includes both ends, so a three-element array gives indices 0, 1 and 2.
                // Each element is read back as JSON text and decoded into one entity by a new Gson
                // instance.
                for (i in 0..jsCount - 1) {
                    list!!.add(Gson().fromJson(jsJoblist!!.getString(i),JobCVListEntity::class.java))
                }
            }
        }
    }
    override fun getRequestParams(): HttpParams {
        var params = super.getRequestParams()
        params.put("areaCode", areaCode)
        params.put("deviceType", deviceType)
        params.put("drivingYears", drivingYears)
        params.put("labelPara", labelPara)
        params.put("salaryLower", salaryLower)
        params.put("salaryType", salaryType)
        params.put("salaryUpper", salaryUpper)
        params.put("pageIndex", pageIndex)
        params.put("pageSize", pageSize)
        return params
    }
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return JobGetCVJobListApiResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 2
    }
}
