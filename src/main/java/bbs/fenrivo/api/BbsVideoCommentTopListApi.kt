/*
 * Fetches a page of top-level comments for a topic: getRequestParams sends tid, page and pageSize,
 * plus fixed surl and rtype values, to /superman/bbsapi. parseReponse wraps the reply in the
 * nested response class, whose init block reads count from data and decodes each entry of
 * data.one.data with Gson.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.BbsCommentTopListEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONArray
import org.json.JSONObject

class BbsVideoCommentTopListApi(
    private var tid:String, private var page:Int, private var pageSize:Int): BaseNewApiServer(
    DEFAULT_URL) {
    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("tid", tid)
        requestParams.put("page", page)
        requestParams.put("pageSize", pageSize)
        // surl and rtype are the same for every request; only tid and the paging values change
        // from one instance to another.
        requestParams.put("surl", "/topic/postList")
        requestParams.put("rtype", "cone")
        return requestParams
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsVideoCommentTopListApiResponse(json)
    }

    class BbsVideoCommentTopListApiResponse(json: JSONObject): FenrivoBasicResponse(json) {
        val mList = ArrayList<BbsCommentTopListEntity>();
        var count:Int = 0;
        init {
            json.let {
                val gson = Gson()
                val jsonObject = it.getJSONObject("data")
                // The entries sit one level deeper than count: count is read from data, while the
                // list comes from data.one.data.
                val jsonObject1 = jsonObject.getJSONObject("one")
                count = jsonObject.getInt("count")
                val jsonArray: JSONArray? = jsonObject1.getJSONArray("data")
                if(jsonArray != null && jsonArray.length()>0) {
                    for(i in 0 until jsonArray.length()) {
                        // Each array element is read with getString and decoded by Gson as a whole
                        // BbsCommentTopListEntity, then kept in mList in server order.
                        val commentEntity: BbsCommentTopListEntity = gson.fromJson<BbsCommentTopListEntity>(
                            jsonArray.getString(i),
                            BbsCommentTopListEntity::class.java
                        );
                        mList.add(commentEntity);
                    }
                }
            }
        }
    }
}
