/*
 * Adds or updates one equipment entry through the bbsapi path, using the values held in a
 * BbsEquipmentEntity. The update flag picks surl "/userDevice/update", which also sends the
 * entity's id, or "/userDevice/add", which sends no id. The response type reads nothing beyond the
 * base response, so a caller learns only what FenrivoBasicResponse exposes.
 */
package bbs.fenrivo.api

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
class BbsSaveEquipmentApi(private val mBbsEquipmentEntity: BbsEquipmentEntity, private val update: Boolean) : BaseNewApiServer(DEFAULT_URL) {

    /**
     * Every field is copied straight from the entity with no checks. The entity's total and
     * dbcreatetime, which the list parser fills in, are not sent.
     */
    override fun getRequestParams(): HttpParams {
        val requestParams = super.getRequestParams()
        requestParams.put("hour", mBbsEquipmentEntity.hour)
        requestParams.put("price", mBbsEquipmentEntity.price)
        requestParams.put("brandName", mBbsEquipmentEntity.brandName)
        requestParams.put("catName", mBbsEquipmentEntity.catName)
        requestParams.put("modelName", mBbsEquipmentEntity.modelName)
        requestParams.put("buydate", mBbsEquipmentEntity.buydate)
        requestParams.put("rtype", "one")
        // With update true the entity's id is required to name the row; adding sends no id.
        if (update) {
            requestParams.put("surl", "/userDevice/update")
            requestParams.put("id", mBbsEquipmentEntity.id)
        } else {
            requestParams.put("surl", "/userDevice/add")
        }

        // These ids and nickName are sent in both the add and update cases.
        requestParams.put("modelId", mBbsEquipmentEntity.modelId)
        requestParams.put("brandId", mBbsEquipmentEntity.brandId)
        requestParams.put("catId", mBbsEquipmentEntity.catId)
        requestParams.put("nickName", mBbsEquipmentEntity.nickName)
        return requestParams
    }

    @Throws(JSONException::class)
    override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsSaveEquipmentApiResponse(json)
    }

    /**
     * 1 matches the other bbsapi requests here.
     */
    override fun getHttpRequestType(): Int {
        return 1
    }


    /**
     * Parses nothing beyond what FenrivoBasicResponse itself reads, so callers get no fields back
     * from the save.
     */
    inner class BbsSaveEquipmentApiResponse(json: JSONObject) : FenrivoBasicResponse(json)

    companion object {
        private const val DEFAULT_URL = "/superman/bbsapi"
    }
}
