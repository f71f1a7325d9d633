/*
 * Saves and deletes owner expenditure records over the network through OwnerRecordPayHttpModel and
 * reports results through callbacks. Both methods follow the same flow: the HTTP Observable goes
 * through SchedulerUtils.ioToMain() and RxUtil.handleResultObservable(), a
 * CommonSubscriberObserver bound to the view subscribes, and the first element of the resulting
 * list goes to the callback. Unlike the income data model, nothing here touches ACache.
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
class OwnerRecordPayDataModel : BaseDataModel() {

    private val httpModel = OwnerRecordPayHttpModel()

    /**
     * Passes the nine fields unchanged and in this order to the HTTP model; on success only the
     * first OwnerSaveExpendData of the list reaches the callback.
     */
    fun saveExpenditure(id: String, removeIt: String, equipmentId: String, amount: String, expenditureType: String,
                        expenditureTime: String, hours: String, ticketImagePath: String, remarks: String,
                        mRootView: IBaseView, callback: SaveExpenditureCallback){
        httpModel.saveExpenditure(id,removeIt,equipmentId,amount,expenditureType,
                expenditureTime,hours,ticketImagePath,remarks)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<OwnerSaveExpendData>>(mRootView){
                    override fun onNext(list: List<OwnerSaveExpendData>) {
                        callback?.success(list[0])
                    }
                    override fun onError(t: Throwable) {
                        // Runs the observer's own error handling first, then passes the message,
                        // or an empty string if it is null, along with the Throwable.
                        super.onError(t)
                        callback?.failure(t.message.orEmpty(),t)
                    }
                })
    }

    fun delsaveExpenditure(id: String,removeIt: String,mRootView: IBaseView, callback: DelsaveExpenditureCallback){
        httpModel.delsaveExpenditure(id,removeIt)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView){
                    override fun onNext(list: List<BaseEmptyBean>) {
                        callback?.success(list[0])
                    }
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.failure(t.message.orEmpty(),t)
                    }
                })
    }

    /**
     * Both callback interfaces give empty default bodies, so a caller can override only success or
     * only failure.
     */
    interface  SaveExpenditureCallback{
        fun success(result:OwnerSaveExpendData) {}
        fun failure(msg: String, t: Throwable) {}
    }


    interface DelsaveExpenditureCallback{
        fun success(result:BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }

}
