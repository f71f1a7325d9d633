/*
 * Pairs a view and a presenter for submitting personal or company authentication forms. The
 * presenter takes every form field as a string, and a shown implementation calls the view's
 * matching method once the save succeeds.
 */
package bbs.fenrivo.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class BbsAuthenticationContract {
    interface View : IBaseView {
        /**
         * Empty default bodies let implementers override only the callbacks they need.
         */
        fun savePersonalAuth() {}
        fun saveCompanyPersonalAuth() {}
    }

    interface Presenter : IPresenter<BbsAuthenticationContract.View> {
        fun SavePersonalAuth(
                legalizeType: String,
                personalIdentityNumber: String,
                personalName: String,
                personalPhoto: String,
                personalSex: String
        ) {
        }

        /**
         * Implementations must keep this parameter order, since callers pass all seven strings by
         * position.
         */
        fun SaveCompanyAuth(
                legalizeType: String,
                companyBusinessLicenseName: String,
                companySocialCreditCode: String,
                companyBusinessLicensePhoto: String,
                companyLegalPersonName: String,
                companyLegalPersonIdphotoPositive: String,
                companyLegalPersonIdphotoNegative: String
        ) {

        }
    }
}
