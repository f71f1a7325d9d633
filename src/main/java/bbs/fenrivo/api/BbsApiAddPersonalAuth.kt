/*
 * Submits personal authentication details to the same "/job/common/authUser" path as
 * BbsApiAddCompanyAuth, adding the five constructor values, each under a key matching its property
 * name, to the base class's parameters. The reply becomes a response that adds no fields of its
 * own to FenrivoBasicResponse.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 *  提交身份认证
 */
class BbsApiAddPersonalAuth (
    var legalizeType:String,
    var personalIdentityNumber:String,
    var personalName:String,
    var personalPhoto:String,
    var personalSex:String
) : BaseNewApiServer( DEFAULT_URL) {
    companion object {

        private val DEFAULT_URL: String? = "/job/common/authUser"
    }

    /**
     * None of the values is checked before it is added.
     */
    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("legalizeType",legalizeType)
        params.put("personalIdentityNumber",personalIdentityNumber)
        params.put("personalName",personalName)
        params.put("personalPhoto",personalPhoto)
        params.put("personalSex",personalSex)
        return params
    }

    protected override fun parseReponse(json: JSONObject): FenrivoBasicResponse? {
        return BbsApiAddPersonalAuthReponse(json)
    }

    inner class BbsApiAddPersonalAuthReponse(json: JSONObject) : FenrivoBasicResponse(json)
}
