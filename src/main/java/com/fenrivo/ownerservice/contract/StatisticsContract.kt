/*
 * Defines paired view and presenter interfaces for owner statistics screens, nested in an
 * otherwise empty holder class. Every method has an empty default body, so an implementer
 * overrides only the callbacks or requests it needs. Most view callbacks come in success and Fail
 * pairs, where the failure side receives only a message string.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerAccountListBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerStatisticsBean
import com.fenrivo.ownerservice.model.StatisticsAccountListBean

class StatisticsContract {

    interface View : IBaseView {
        fun loadAccntDays(days: String) {}
        fun loadAccntDaysFail(msg: String) {}

        fun loadOwnerHomeAccountList(t: OwnerAccountListBean) {}
        fun loadOwnerHomeAccountListFail(msg: String) {}

        fun getStatisticsNewList(mOwnerStatisticsBean: OwnerStatisticsBean) {}
        fun getStatisticsNewListFail(msg: String) {}

        /**
         * The page number arrives as an Int but the page size as a String, unlike the two Int
         * paging values the presenter's request methods take.
         */
        fun loadStatisticsAccountList(t: StatisticsAccountListBean, pageNo: Int, pageSize: String) {}
        fun loadStatisticsAccountListFail(msg: String) {}

        fun loadOwnerAccountList(t: StatisticsAccountListBean, pageNo: Int, pageSize: String) {}
        fun loadOwnerAllDic(mOwnerDictBean: OwnerDictBean) {}

    }

    interface Presenter : IPresenter<View> {
        fun requestOwnerAccntDays() {}
        fun requestHomeOwnerAccount(pageNo: Int, pageSize: Int) {}
        fun requestStatisticsNewList(startTime: String, endTime: String, incomeType: String, expenditureType: String, equipmentId: String, supplier: String) {}
        fun requestEquiList(pageNo: Int, pageSize: Int, startTime: String, endTime: String, incomeType: String, expenditureType: String, equipmentId: String, supplier: String, atStatus: String) {}
        fun requestOwnerDic(loadCacheMode: String) {}
    }

}
