/*
 * Fetches the user's authentication info through a lazily built data model and forwards the
 * outcome to the attached user-center view. On success the view gets the result object. Failures
 * reach the view only when the throwable is an ApiException, and then carry its ret converted to
 * an Int.
 */
package bbs.fenrivo.presenter

import bbs.fenrivo.contract.BbsHomeUserCenterContract
import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.quavelia.model.BbsHomeUserCenterDataModel
import com.fenrivo.fw.BasePresenter
import com.fenrivo.fw.exception.ApiException
import com.sellevia.gcg.annotations.java.UiClassDesc

class BbsAuthenticationInfoPresenter : BasePresenter<BbsHomeUserCenterContract.View>(),
        BbsHomeUserCenterContract.Presenter {

    /**
     * Built on first use, so no data model exists until info is first requested.
     */
    private val model by lazy {
        BbsHomeUserCenterDataModel()
    }

    @UiClassDesc("CONTRACT_P")
    fun getAuthenticationInfo() {
        model.getUserAuthInfo(mRootView, object: BbsHomeUserCenterDataModel.GetUserAuthInfoCallback {
            override fun success(result: BbsUserAuthInfo) {
                super.success(result)
                mRootView.getUserAuthInfo(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                // Any other throwable produces no view callback at all, so the view must not wait
                // for one.
                if (t is ApiException) {
                    mRootView.getUserAuthInfoFail(msg, t.ret.toInt())
                }
            }
        })
    }
}
