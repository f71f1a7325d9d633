/*
 * Fetches resume listings from /job/resume/listByAd without paging. It decodes the "item" array
 * into JobResumeMapEntity objects, together with the optional coordinates in "data".
 * getRequestParams puts the seven constructor values on top of the base parameters. parseReponse
 * builds JobGetResumeListByAdResponse, whose init block parses the reply during construction.
 */
package com.fenrivo.job.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.job.model.JobResumeMapEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

class JobGetResumeListByAd(
        val areaCode:String?,
        val deviceType:String,
        val drivingYears:String,
        val labelPara:String,
        val salaryLower:String,
        val salaryType:String,
        val salaryUpper:String
): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/job/resume/listByAd"
    }

    /**
     * The class is declared inner, so each instance is tied to an enclosing JobGetResumeListByAd
     * and can only be built from one, as parseReponse does through its implicit this. Results go
     * into item rather than list.
     */
    inner class JobGetResumeListByAdResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var item: MutableList<JobResumeMapEntity> = arrayListOf()
        var latitude:String = ""
        var longitude:String = ""
        init {
            var jsObjectJob = json.getJSONObject("data")
            // A missing "data" or "item" makes org.json throw JSONException, so construction fails
            // instead of returning an empty item list.
            var jsJoblist = jsObjectJob.getJSONArray("item")
            if (jsJoblist != null && jsJoblist!!.length() > 0) {
                var jsCount = jsJoblist!!.length()
                for (i in 0..jsCount - 1) {
                    item!!.add(Gson().fromJson(jsJoblist!!.getString(i),JobResumeMapEntity::class.java))
                }
            }
            // Each coordinate is read only if it is present; otherwise it stays "". getString
            // returns a numeric value in its text form.
            if (jsObjectJob.has("latitude")){
                latitude = jsObjectJob.getString("latitude")
            }
            if (jsObjectJob.has("longitude")){
                longitude = jsObjectJob.getString("longitude")
            }
        }
    }
    override fun getRequestParams(): HttpParams {
        var params = super.getRequestParams()
        params.put("areaCode",areaCode)
        params.put("deviceType",deviceType)
        params.put("drivingYears",drivingYears)
        params.put("labelPara",labelPara)
        params.put("salaryLower",salaryLower)
        params.put("salaryUpper",salaryUpper)
        params.put("salaryType",salaryType)
        return params
    }
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return JobGetResumeListByAdResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 2
    }
}
