/*
 * Fetches the equipment list from the shared bbsapi path and turns the reply into
 * BbsEquipmentEntity rows. getRequestParams adds routing values to the base parameters, and
 * parseReponse wraps the returned JSON in BbsFansListResponse, which does all of the parsing in
 * its init block. That block reads data.total before the loop because the total is copied onto
 * every parsed item. Unlike the fans and focus requests, no page or uid is sent.
 */
package bbs.fenrivo.api

import android.util.Log

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONException
import org.json.JSONObject

/**
 * 设备爱车
 *
 */
class BbsEquipmentListApi : BaseNewApiServer(DEFAULT_URL) {

    /**
     * The same DEFAULT_URL is used with different surl values across these requests (list, add,
     * update, my/fans), so surl is what tells them apart here.
     */
    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("rtype", "page")
        requestParams.put("surl", "/userDevice/list")
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsFansListResponse(json)
    }

    /**
     * Returns 1, like the other bbsapi requests in this package; only BbsNearByListApi returns 2.
     */
    override fun getHttpRequestType(): Int {
        return 1
    }


    inner class BbsFansListResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val sList: MutableList<BbsEquipmentEntity> = ArrayList()
        var sTotal: Int = 0

        init {

            // getJSONObject throws JSONException when "data" is absent or not an object, and that
            // exception leaves parseReponse as its @Throws declares.
            val jsonObject = json.getJSONObject("data")
            try {
                // Reading total as a string accepts both 12 and "12", which give 12. A non-numeric
                // value makes parseInt throw; that is caught and logged, and sTotal stays 0.
                if (jsonObject.has("total")) {
                    sTotal = Integer.parseInt(jsonObject.optString("total"))
                }
            } catch (e: Exception) {
                Log.e("QuaveLia", BbsEquipmentListApi::class.java.simpleName + "-error:" + e.message)
            }

            // "list" is required and getJSONArray throws if it is missing. An empty array leaves
            // sList empty.
            val jsonArray = jsonObject.getJSONArray("list")
            if (jsonArray.length() > 0) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val entity = BbsEquipmentEntity()

                    // Every field uses getString, so one item without any of these keys aborts the
                    // whole parse. Numeric values come back as their string form.
                    entity.id = jsonObject.getString("id")
                    entity.catId = jsonObject.getString("catId")
                    entity.catName = jsonObject.getString("catName")
                    entity.uid = jsonObject.getString("uid")
                    entity.brandId = jsonObject.getString("brandId")
                    entity.brandName = jsonObject.getString("brandName")
                    entity.modelId = jsonObject.getString("modelId")
                    entity.modelName = jsonObject.getString("modelName")
                    entity.hour = jsonObject.getString("hour")
                    entity.buydate = jsonObject.getString("buydate")
                    entity.nickName = jsonObject.getString("nickName")
                    entity.picture = jsonObject.getString("picture")
                    entity.price = jsonObject.getString("price")
                    entity.total = sTotal
                    // The timestamp is the parse time in milliseconds, the same for nearly every
                    // item of one reply.
                    entity.dbcreatetime = System.currentTimeMillis()
                    sList.add(entity)
                }
            }
        }

    }

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
}
