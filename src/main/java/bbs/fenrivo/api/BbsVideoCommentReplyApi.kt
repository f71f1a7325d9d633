/*
 * Fetches one page of replies under a comment: tid, pid and the paging values are stored at
 * construction and sent to /appTopicPage/getCommentList by getRequestParams. parseReponse hands
 * the returned JSON to the nested response class, whose init block reads the paging counters and
 * decodes each list element with Gson.
 */
package bbs.fenrivo.api

import bbs.fenrivo.entity.BbsCommentTopListEntity

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.google.gson.Gson
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONArray
import org.json.JSONObject

class BbsVideoCommentReplyApi(private var tid:String, private var pid:String, private var page:Int, private var pageSize:Int): BaseNewApiServer(
    DEFAULT_URL) {
    companion object {
        private const val DEFAULT_URL = "/appTopicPage/getCommentList"
    }
    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("tid", tid)
        requestParams.put("pid", pid)
        // The page number is sent under the key pageNo, while the top-list request uses page.
        requestParams.put("pageNo", page)
        requestParams.put("pageSize", pageSize)
        return requestParams
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsVideoCommentReplyApiResponse(json)
    }

    class BbsVideoCommentReplyApiResponse(json: JSONObject): FenrivoBasicResponse(json) {
        val mList = ArrayList<BbsCommentTopListEntity.CommentListDTO>();
        var total:Int = 0;
        var pageNo:Int = 0;
        var pageSize:Int = 0;
        /**
         * All parsing runs during construction; org.json getJSONObject and getInt throw
         * JSONException when data or any of its counters is absent, so a malformed body fails the
         * whole response.
         */
        init {
            json.let {
                val jsonObject = it.getJSONObject("data")
                total = jsonObject.getInt("total")
                pageNo = jsonObject.getInt("pageNo")
                pageSize = jsonObject.getInt("pageSize")
                val jsonArray: JSONArray? = jsonObject.getJSONArray("list")
                val gson = Gson()
                if(jsonArray != null && jsonArray.length()>0) {
                    for(i in 0 until jsonArray.length()) {
                        // Each element is read with getString and decoded by Gson into a
                        // CommentListDTO, then appended to mList in server order.
                        val commentEntity: BbsCommentTopListEntity.CommentListDTO = gson.fromJson<BbsCommentTopListEntity.CommentListDTO>(
                            jsonArray.getString(i),
                            BbsCommentTopListEntity.CommentListDTO::class.java
                        );
                        mList.add(commentEntity);
                    }
                }
            }
        }
    }
}
