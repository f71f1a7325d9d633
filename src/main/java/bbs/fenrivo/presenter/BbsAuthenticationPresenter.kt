/*
 * Submits personal or company authentication forms through a lazily built data model and tells the
 * attached view when a save succeeds. Each submission checks the view first, then hands the
 * fields, the view and a callback to the model. Failures go only to the callback's default
 * handling, so this class never sends the view a failure notice.
 */
package bbs.fenrivo.presenter

import bbs.fenrivo.contract.BbsAuthenticationContract
import com.fenrivo.quavelia.model.BbsAuthenticationDataModel
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.BasePresenter
import com.sellevia.gcg.annotations.java.UiClassDesc

class BbsAuthenticationPresenter : BasePresenter<BbsAuthenticationContract.View>(),
        BbsAuthenticationContract.Presenter {

    private val model by lazy {
        BbsAuthenticationDataModel()
    }

    @UiClassDesc("CONTRACT_P")
    override fun SavePersonalAuth(legalizeType: String,
                                  personalIdentityNumber: String,
                                  personalName: String,
                                  personalPhoto: String,
                                  personalSex: String) {
        // Runs before the request because both the model call and the success callback use
        // mRootView.
        checkViewAttached()
        model.AddPersonalAuth(legalizeType, personalIdentityNumber, personalName,
                personalPhoto, personalSex, mRootView,
                object : BbsAuthenticationDataModel.AddPersonalAuthCallback {
            // Overridden only to call the default, so no view method runs on failure.
            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
            }

            override fun success(result: BaseEmptyBean) {
                super.success(result)
                mRootView.savePersonalAuth()
            }
        })
    }

    @UiClassDesc("CONTRACT_P")
    override fun SaveCompanyAuth(legalizeType: String,
                                 companyBusinessLicenseName: String,
                                 companySocialCreditCode: String,
                                 companyBusinessLicensePhoto: String,
                                 companyLegalPersonName: String,
                                 companyLegalPersonIdphotoPositive: String,
                                 companyLegalPersonIdphotoNegative: String) {
        checkViewAttached()
        // The model's argument order differs from this method's: license name, license photo, ID
        // photo negative, then positive, legal person name, then credit code. Matching by
        // position, without following that order, would swap values.
        model.AddCompanyAuth(legalizeType, companyBusinessLicenseName, companyBusinessLicensePhoto,
                companyLegalPersonIdphotoNegative, companyLegalPersonIdphotoPositive, companyLegalPersonName,
                companySocialCreditCode, mRootView, object : BbsAuthenticationDataModel.AddCompanyAuthCallback {
            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
            }

            override fun success(result: BaseEmptyBean) {
                super.success(result)
                mRootView.saveCompanyPersonalAuth()
            }
        })
    }
}
