/*
 * Defines view callbacks for auth info or for a failure message with numeric code, and a presenter
 * with no methods beyond the base contract.
 */
package bbs.fenrivo.contract

import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class BbsHomeUserCenterContract {
    interface View: IBaseView {
        fun getUserAuthInfo(getBbsUserAuthInfo: BbsUserAuthInfo) {}
        fun getUserAuthInfoFail(msg: String, toInt: Int) {}
    }

    interface Presenter: IPresenter<BbsHomeUserCenterContract.View>
}
