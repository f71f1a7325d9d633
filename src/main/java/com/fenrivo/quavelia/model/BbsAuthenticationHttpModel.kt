/*
 * Forwards authentication form fields to the service from RetrofitManagerImpl and returns its
 * Observable as is. Threading, unwrapping and subscription happen in BbsAuthenticationDataModel.
 */
package com.fenrivo.quavelia.model

import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class BbsAuthenticationHttpModel: BaseHttpModel()
{
    private val apiService = RetrofitManagerImpl.getService()

    /**
     * All five strings pass through unchanged and in the same order, and the reply is a
     * FenrivoResponse wrapping a list of BaseEmptyBean.
     */
    fun AddPersonalAuth(legalizeType: String,
                        personalIdentityNumber: String,
                        personalName: String,
                        personalPhoto: String,
                        personalSex: String): Observable<FenrivoResponse<List<BaseEmptyBean>>> {
        return apiService.AddPersonalAuth(legalizeType, personalIdentityNumber, personalName, personalPhoto, personalSex)
    }

    /**
     * The seven company fields are passed by position, so their order here must match the service
     * method's parameter order.
     */
    fun AddCompanyAuth(legalizeType: String,
                       companyBusinessLicenseName: String,
                       companyBusinessLicensePhoto: String,
                       companyLegalPersonIdphotoNegative: String,
                       companyLegalPersonIdphotoPositive: String,
                       companyLegalPersonName: String,
                       companySocialCreditCode: String): Observable<FenrivoResponse<List<BaseEmptyBean>>> {
        return apiService.AddCompanyAuth(legalizeType, companyBusinessLicenseName, companyBusinessLicensePhoto,companyLegalPersonIdphotoNegative, companyLegalPersonIdphotoPositive, companyLegalPersonName, companySocialCreditCode)
    }

}
