/*
 * Fetches hiring-driver job listings from /job/hiringDriver/listByAd without paging parameters. It
 * parses the reply into JobListEntity objects and the coordinates the server sends.
 * getRequestParams adds the seven constructor values to the base parameters. parseReponse passes
 * the raw JSON to JobGetJobListApiResponse, whose init block reads the "item" array and then the
 * optional latitude and longitude from the same "data" object.
 */
package com.fenrivo.job.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.job.model.JobListEntity
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import java.util.ArrayList

import org.json.JSONObject

class JobGetJobListApi(
        val areaCode:String?,
        val driverType:String,
        val drivingYears:String,
        val labelPara:String,
        val salaryLower:String,
        val salaryType:String,
        val salaryUpper:String
): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/job/hiringDriver/listByAd"
    }

    class JobGetJobListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var list:MutableList<JobListEntity> = ArrayList<JobListEntity>()
        var latitude:String = ""
        var longitude:String = ""
        init {
            // "data" is kept in a local so that the list and both coordinates are read from one
            // object. A missing "data" or "item" key throws JSONException.
            var jsObjectJob = json.getJSONObject("data")
            var jsJoblist = jsObjectJob.getJSONArray("item")
            if (jsJoblist != null && jsJoblist!!.length() > 0) {
                var jsCount = jsJoblist!!.length()
                // Entries are added in array order, and each element is decoded from its JSON text
                // by Gson.
                for (i in 0..jsCount - 1) {
                    list!!.add(Gson().fromJson(jsJoblist!!.getString(i),JobListEntity::class.java))
                }
            }
            // The coordinates are optional. Without the key the field stays "". getString returns
            // a numeric value as text, so 39.9 becomes "39.9".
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
        params.put("driverType",driverType)
        params.put("drivingYears",drivingYears)
        params.put("labelPara",labelPara)
        params.put("salaryLower",salaryLower)
        params.put("salaryType",salaryType)
        params.put("salaryUpper",salaryUpper)
       return params
    }
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return JobGetJobListApiResponse(json)
    }

    override fun getHttpRequestType(): Int {
        return 2
    }
}
