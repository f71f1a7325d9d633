/*
 * Submits personal and company authentication requests and reports each outcome through its own
 * callback interface. Each method passes its form strings to BbsAuthenticationHttpModel, runs the
 * call on I/O with results on the main thread, unwraps the FenrivoResponse into a list of
 * BaseEmptyBean, and subscribes an observer tied to the given IBaseView. Success delivers the
 * first list element, and errors go through the base observer before they reach the callback.
 */
package com.fenrivo.quavelia.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class BbsAuthenticationDataModel :BaseDataModel()
{
    private val httpModel = BbsAuthenticationHttpModel();

    /**
     * mRootView is given only to the observer; the other strings are forwarded in the same order
     * to the HTTP model.
     */
    fun AddPersonalAuth(legalizeType: String,
                        personalIdentityNumber: String,
                        personalName: String,
                        personalPhoto: String,
                        personalSex: String,
                        mRootView: IBaseView,
                        callback: AddPersonalAuthCallback) {
        httpModel.AddPersonalAuth(legalizeType, personalIdentityNumber, personalName, personalPhoto, personalSex)
                .compose(SchedulerUtils.ioToMain())//线程切换的操作
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView) {
                    override fun onNext(t: List<BaseEmptyBean>) {
                        // Only the first element of the unwrapped list reaches the callback.
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Runs after the base observer has handled the error for mRootView; a
                        // throwable with no message passes an empty one.
                        callback.failure(t.message ?: "", t)
                    }

                })
    }

    /**
     * Default no-op bodies let callers override just success or just failure.
     */
    interface AddPersonalAuthCallback {
        fun success(result: BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }

    fun AddCompanyAuth(legalizeType: String, companyBusinessLicenseName: String, companyBusinessLicensePhoto: String,
                       companyLegalPersonIdphotoNegative: String, companyLegalPersonIdphotoPositive: String,
                       companyLegalPersonName: String, companySocialCreditCode: String, mRootView: IBaseView,
                       callback: AddCompanyAuthCallback) {
        // The arguments are positional strings in the same order as this method's parameters,
        // including the negative ID photo before the positive one, so a swap would not be caught
        // by the types.
        httpModel.AddCompanyAuth(legalizeType, companyBusinessLicenseName, companyBusinessLicensePhoto,companyLegalPersonIdphotoNegative, companyLegalPersonIdphotoPositive, companyLegalPersonName, companySocialCreditCode)
                .compose(SchedulerUtils.ioToMain())//线程切换的操作
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView) {
                    override fun onNext(t: List<BaseEmptyBean>) {
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // The base observer has already handled the error; a null message becomes
                        // an empty string.
                        callback.failure(t.message ?: "", t)
                    }

                })
    }

    interface AddCompanyAuthCallback {
        fun success(result: BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
