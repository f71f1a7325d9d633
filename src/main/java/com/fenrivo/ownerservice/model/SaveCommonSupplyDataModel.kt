/*
 * Sends the save and delete requests for a common supply through SaveCommonSupplyHttpModel and
 * reports each outcome to a callback supplied by the caller. Each method composes two transformers
 * onto the HTTP Observable, then subscribes with a CommonSubscriberObserver bound to the given
 * view. On success it forwards the first element of the list that comes out of the response
 * wrapper. On failure it forwards the error message and the throwable.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
internal class SaveCommonSupplyDataModel : BaseDataModel() {
    /**
     * One HTTP model per instance, shared by both request methods.
     */
    private val httpModel = SaveCommonSupplyHttpModel()

    fun saveCommonSupply(
        id: String,
        removeIt: String, supplyName: String, supplyMobile: String, workPlace: String, mRootView: IBaseView, callback: SaveCommonSupplyCallback) {
        httpModel.saveCommonSupply(id,removeIt,supplyName,supplyMobile,workPlace)
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable())
            .subscribe(object : CommonSubscriberObserver<List<OwnerSaveCommonSupplyBean>>(mRootView) {
                override fun onNext(t: List<OwnerSaveCommonSupplyBean>) {
                    // Only the first element of the returned list reaches the callback.
                    callback.success(t[0])
                }

                override fun onError(t: Throwable) {
                    // The base observer's error handling runs before the callback. An error
                    // without a message reaches failure as an empty string.
                    super.onError(t)
                    callback.failure(t.message.orEmpty(), t)
                }
            })
    }

    fun deleteCommonSupply(
        id: String,
        removeIt: String, mRootView: IBaseView, callback: DeleteCommonSupplyCallback) {
        httpModel.deleteCommonSupply(id,removeIt)
            .compose(SchedulerUtils.ioToMain())
            .compose(RxUtil.handleResultObservable())
            .subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView) {
                override fun onNext(t: List<BaseEmptyBean>) {
                    callback.success(t[0])
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    callback.failure(t.message.orEmpty(), t)
                }
            })
    }


    /**
     * Both methods have empty default bodies, so implementers override only the outcome they care
     * about.
     */
    interface SaveCommonSupplyCallback {
        fun success(result: OwnerSaveCommonSupplyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
    interface DeleteCommonSupplyCallback {
        fun success(result: BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
