/*
 * Pairs the account-list presenter and view: the presenter takes page requests with filters, and
 * the view gets a loaded page or an error message.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.StatisticsAccountListBean

// for 收支明细列表页面
class StatisticsAccountListContract {
    interface Presenter : IPresenter<View> {
        /**
         * Paging values arrive here as Int, while the data model takes String.
         */
        fun requestEquiList(
            pageNo: Int, pageSize: Int, startTime: String, endTime: String, incomeType: String,
            expenditureType: String, equipmentId: String, supplier: String,
            atStatus: String
        )
    }

    interface View : IBaseView {
        fun loadStatisticsAccountList(
            t: StatisticsAccountListBean,
            pageNo: Int,
            pageSize: String
        )

        fun loadEquiListError(msg: String)
    }
}
