/*
 * Defines the contract for a host URL picker. The presenter loads every host grouped by a string
 * key, loads the current hosts, and saves a chosen list. The view shows the grouped map and the
 * current list, and it shows a restart dialog for a selection.
 */
package com.fenrivo.devTools.contract

import com.fenrivo.fw.HostUrlBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class HostUrlContract {

    interface View : IBaseView {

        fun showHostUrl(hosturlMap: Map<String, List<HostUrlBean>>)

        fun showCurrentHost(urlBeans: List<HostUrlBean>)

        fun showRestartDialog(selectedHostList: List<HostUrlBean>)
    }

    interface Presenter : IPresenter<View> {
        fun loadAllHostUrl()
        fun loadCurrentHostUrl()
        fun saveHostUrl(selectedHostList: List<HostUrlBean>)
    }

}
