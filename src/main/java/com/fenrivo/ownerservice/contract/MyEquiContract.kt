/*
 * Defines a paged request for the equipment list and the view callbacks it can drive, with empty
 * default bodies throughout.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerServiceEquipmentEntity

class MyEquiContract {

    interface View : IBaseView {
        /**
         * The total count and page number come back together with that page's entities.
         */
        fun onRequestNetworkSuccess(totalNum: Int, pageNo: Int, list: List<OwnerServiceEquipmentEntity>) {

        }

        fun onRequestNetworkFailure(msg: String) {}
        fun refreshList() {}
        fun onFinishFreshAndLoad() {}
    }

    interface Presenter : IPresenter<View> {
        /**
         * loadCacheMode is a plain String, so the compiler accepts any value for it.
         */
        fun requestEquiList(pageNo: Int, pageSize: Int, loadCacheMode: String) {}
    }
}
