/*
 * Presenter for the download demo screen, with no behaviour beyond BasePresenter.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.devTools.contract.DevtoolsDownloadContract
import com.fenrivo.fw.BasePresenter

class DevtoolsDownloadPresenter : BasePresenter<DevtoolsDownloadContract.View>(), DevtoolsDownloadContract.Presenter {

}
