/*
 * Pairs a view and a presenter interface that add nothing beyond their base types.
 */
package com.fenrivo.devTools.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class DevtoolsDownloadContract {

    interface View : IBaseView

    interface Presenter : IPresenter<View>

}
