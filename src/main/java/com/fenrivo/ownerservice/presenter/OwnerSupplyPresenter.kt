/*
 * Passes the owner's common-supply list, save and delete requests from the view to two data
 * models, and routes each model callback back to the view. The list request goes through
 * OwnerSupplyDataModel, which has both live and cache callbacks. Save and delete share
 * SaveCommonSupplyDataModel. Every callback calls its super method first and then hands a result
 * or a message to mRootView.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.OwnerSupplyContract
import com.fenrivo.ownerservice.model.OwnerSaveCommonSupplyBean
import com.fenrivo.ownerservice.model.OwnerSupplyDataBean
import com.fenrivo.ownerservice.model.OwnerSupplyDataModel
import com.fenrivo.ownerservice.model.SaveCommonSupplyDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class OwnerSupplyPresenter  :BasePresenter<OwnerSupplyContract.View>(),OwnerSupplyContract.Presenter {

    /**
     * Created by lazy on first use, so a presenter that never asks for the list never builds this
     * model.
     */
    private val model: OwnerSupplyDataModel by lazy { OwnerSupplyDataModel() }

    /**
     * One lazily created instance serves both saveCommonSupply and delCommonSupply.
     */
    private val model1: SaveCommonSupplyDataModel by lazy { SaveCommonSupplyDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun requestSupplyList(loadCacheMode: String){
        // Called before mRootView is handed to the model, so its check runs before any request
        // starts.
        checkViewAttached()
        model.getCommonSupplyList(mRootView,object : OwnerSupplyDataModel.GetCommonSupplyListCallback{
            // A cache failure stops at the super call, and no view method is called for it.
            override fun failureCache() {
                super.failureCache()
            }

            override fun success(result: OwnerSupplyDataBean) {
                super.success(result)
                // Only the bean's list reaches the view, not the whole bean.
                mRootView.loadCommonSupplyData(result.list)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadCommonSupplyDataFail(msg)
            }


            override fun successCache(result: OwnerSupplyDataBean) {
                super.successCache(result)
                // Cached data goes to a separate view method from live data, so the view can
                // handle the two differently.
                mRootView.loadCommonSupplyCacheData(result.list)
            }
        },loadCacheMode)
    }

    @UiClassDesc("CONTRACT_P")
    override fun saveCommonSupply(id: String, removeIt: String, supplyName: String, supplyMobile: String, workPlace: String) {
        checkViewAttached()
        model1.saveCommonSupply(id,removeIt,supplyName,supplyMobile,workPlace,mRootView,object : SaveCommonSupplyDataModel.SaveCommonSupplyCallback{
            override fun success(result: OwnerSaveCommonSupplyBean) {
                super.success(result)
                // The returned bean is not passed on, so the view only learns that the save
                // finished.
                mRootView.saveCommonSupply()
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.saveCommonSupplyFail(msg)
            }

        })
    }

    @UiClassDesc("CONTRACT_P")
    override fun delCommonSupply(id: String, removeIt: String) {
        checkViewAttached()
        model1.deleteCommonSupply(id,removeIt,mRootView,object : SaveCommonSupplyDataModel.DeleteCommonSupplyCallback{
            override fun success(result: BaseEmptyBean) {
                super.success(result)
                // As with save, success carries no data to the view, and failure passes only msg
                // and not t.
                mRootView.deletCommonSupply()
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.deletCommonSupplyFail(msg)
            }


        })
    }
}
