/*
 * Declares a presenter and view pair for the statistics list, and the view adds nothing to
 * IBaseView.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

// for 统计列表页面
class StatisticsListContract {
    interface Presenter : IPresenter<View> {

        /**
         * The empty default body lets implementers skip overriding this method.
         */
        fun requestEquiList(
            expenditureType: String, atStatus: String, incomeType: String,
            pageNo: Int, supplier: String, pageSize: Int,
            startTime: String,
            endTime: String, equipmentId: String
        ) {

        }
    }

    interface View : IBaseView {

    }
}
