/*
 * Defines list, save and delete requests for common supply entries, with matching view callbacks
 * that include separate ones for cached and fresh list data. All bodies are empty defaults.
 */
package com.fenrivo.ownerservice.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerSupplyListDataBean

class OwnerSupplyContract {
    interface Presenter : IPresenter<View> {
        fun requestSupplyList(
            loadCacheMode: String
        ) {
        }
        fun saveCommonSupply(
            id: String,
            removeIt: String,
            supplyName: String,
            supplyMobile: String,
            workPlace: String
        ) {
        }
        /**
         * Takes the id and removeIt strings, the same two parameters that open saveCommonSupply.
         */
        fun delCommonSupply(
            id: String,
            removeIt: String
        ) {
        }


    }

    interface View : IBaseView {
        fun loadCommonSupplyData(mOwnerSupplyDataBean: List<OwnerSupplyListDataBean>){}
        fun loadCommonSupplyCacheData(mOwnerSupplyDataBean: List<OwnerSupplyListDataBean>){}
        fun loadCommonSupplyDataFail(msg: String){}
        /**
         * Unlike the network failure above it, the cache failure carries no message.
         */
        fun loadCommonSupplyCacheDataFail(){}
        fun saveCommonSupply(){}
        fun saveCommonSupplyFail(msg: String){}
        fun deletCommonSupply(){}
        fun deletCommonSupplyFail(msg: String){}
    }
}
