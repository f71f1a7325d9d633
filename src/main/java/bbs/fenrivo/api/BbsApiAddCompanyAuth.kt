/*
 * Submits company authentication details to the "/job/common/authUser" path: the seven constructor
 * values are added, each under a key matching its property name, to the parameters the base server
 * class supplies, and the reply is wrapped in a response that adds nothing to
 * FenrivoBasicResponse. BbsApiAddPersonalAuth posts to the same path with personal fields, and
 * both send legalizeType.
 */
package bbs.fenrivo.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

import org.json.JSONObject

/**
 *  提交身份认证
 */
class BbsApiAddCompanyAuth(
    var legalizeType:String,
    var companyBusinessLicenseName:String,
    var companyBusinessLicensePhoto:String,
    var companyLegalPersonIdphotoNegative:String,
    var companyLegalPersonIdphotoPositive:String,
    var companyLegalPersonName:String,
    var companySocialCreditCode:String
) : BaseNewApiServer(DEFAULT_URL) {
    companion object {

        private var DEFAULT_URL: String = "/job/common/authUser"
    }

    /**
     * Values are sent as given, even when empty, and because all seven are vars, any changes made
     * before this runs are what get sent.
     */
    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("legalizeType",legalizeType)
        params.put("companyBusinessLicenseName",companyBusinessLicenseName)
        params.put("companyBusinessLicensePhoto",companyBusinessLicensePhoto)
        params.put("companyLegalPersonIdphotoNegative",companyLegalPersonIdphotoNegative)
        params.put("companyLegalPersonIdphotoPositive",companyLegalPersonIdphotoPositive)
        params.put("companyLegalPersonName",companyLegalPersonName)
        params.put("companySocialCreditCode",companySocialCreditCode)
        return params
    }

    protected override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsApiAddCompanyAuthReponse(json)
    }

    /**
     * Adds no fields of its own; callers get only what FenrivoBasicResponse reads.
     */
    inner class BbsApiAddCompanyAuthReponse(json: JSONObject) : FenrivoBasicResponse(json)
}
