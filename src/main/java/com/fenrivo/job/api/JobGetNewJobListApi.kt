/*
 * Requests one page of hiring-driver jobs from /job/hiringDriver/find and decodes the "datas"
 * array into JobListNewEntity objects. It works like JobGetJobListApi but adds pageIndex and
 * pageSize to the request, so it sends nine values on top of the base parameters. parseReponse
 * returns JobGetNewJobListApiResponse, which does all of its parsing in its init block.
 */
package com.fenrivo.job.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.job.model.JobListNewEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import java.util.ArrayList

import org.json.JSONObject

/**
 * pageIndex and pageSize are strings sent as given. pageSize falls back to "20", and because other
 * parameters follow it, a caller who skips it must name them.
 */
class JobGetNewJobListApi(
        val areaCode:String?,
        val driverType:String,
        val drivingYears:String,
        val labelPara:String,
        val pageIndex:String,
        val pageSize:String = "20",
        val salaryLower:String,
        val salaryType:String,
        val salaryUpper:String
): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/job/hiringDriver/find"
    }

    class JobGetNewJobListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var list: MutableList<JobListNewEntity> = ArrayList<JobListNewEntity>()
        var latitude:String = ""
        var longitude:String = ""
        init {
            var jsObjectJob = json.getJSONObject("data")
            // Here the array sits under "datas", not "item". If either key is missing,
            // getJSONObject or getJSONArray throws JSONException.
            var jsJoblist = jsObjectJob.getJSONArray("datas")
            if (jsJoblist != null && jsJoblist!!.length() > 0) {
                var jsCount = jsJoblist!!.length()
                // The loop runs from 0 to length-1. An empty array skips it and leaves list empty.
                for (i in 0..jsCount - 1) {
                    list!!.add(Gson().fromJson(jsJoblist!!.getString(i),JobListNewEntity::class.java))
                }
            }
        }
    }
    override fun getRequestParams(): HttpParams {
        var params = super.getRequestParams()
        params.put("areaCode",areaCode)
        params.put("driverType",driverType)
        params.put("drivingYears",drivingYears)
        params.put("labelPara",labelPara)
        params.put("pageIndex",pageIndex)
        params.put("pageSize",pageSize)
        params.put("salaryLower",salaryLower)
        params.put("salaryType",salaryType)
        params.put("salaryUpper",salaryUpper)
        return params
    }
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return JobGetNewJobListApiResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 2
    }
}
