/*
 * Defines the contract for a paged list screen. The presenter is asked for one page by number and
 * size. The view then receives the total count, that page's items and its page number, or an error
 * message. Every member has an empty default body, so implementers override only what they need.
 */
package com.fenrivo.devTools.contract

import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class DevToolsDemoNiuBiRecycleViewContract {

    interface View : IBaseView {

        fun loadEquiList(total: Int, t: List<DevToolsDemoNiuBiRecycleViewItemBean>, pageNo: Int) {}
        fun loadEquiListError(msg: String) {}
    }

    interface Presenter : IPresenter<View> {
        fun requestEquiList(pageNo: Int, pageSize: Int) {}
    }

}
