/*
 * Defines a view with no callbacks and a presenter whose info request does nothing by default.
 */
package bbs.fenrivo.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class BbsAuthenticationInfoContract {
    interface View: IBaseView

    interface Presenter: IPresenter<BbsAuthenticationInfoContract.View> {
        fun getAuthenticationInfo() {}
    }
}
