/*
 * Presenter for the debug view contract, adding nothing to BasePresenter.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.devTools.contract.DebugviewContract
import com.fenrivo.fw.BasePresenter

class DebugviewPresenter : BasePresenter<DebugviewContract.View>(), DebugviewContract.Presenter {
}
