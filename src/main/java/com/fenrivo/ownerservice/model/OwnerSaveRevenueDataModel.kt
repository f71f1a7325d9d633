/*
 * Runs income save and delete requests from OwnerSaveRevenueHttpModel and reports results through
 * callbacks instead of returned streams. Each call composes SchedulerUtils.ioToMain and
 * RxUtil.handleResultObservable, which turn the wrapped response into the plain list the observer
 * receives. It then subscribes with a CommonSubscriberObserver bound to the caller's view. Only
 * the first list element reaches success.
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
class OwnerSaveRevenueDataModel : BaseDataModel() {
	private val httpModel = OwnerSaveRevenueHttpModel()
	/**
	 * 保存收益
	 */
	fun saveIncome(
		id:String,
		removeIt:String,
		equipmentId:String,
		amount:String,
		workContent:String,
		supplyName:String,
		supplyMobile:String,
		workTime:String,
		workPrice:String,
		hours:String,
		workType:String,
		accurateAm:String,
		accuratePm:String,
		accurateAt:String,
		workPlace:String,
		ticketImagePath:String,
		ordinarySupplyId:String,
		ordinaryIncomeId:String,
		notPayment:String,
		remarks:String,
		mRootView: IBaseView, callback: SaveIncomeCallback) {
		// Arguments are forwarded by position in the http model's order, so adding or reordering a
		// field means changing both lists together.
		httpModel.saveIncome(id,removeIt,equipmentId,amount,workContent,supplyName,supplyMobile,workTime,workPrice,hours,workType,
			accurateAm,accuratePm,accurateAt,workPlace,ticketImagePath,ordinarySupplyId,ordinaryIncomeId,notPayment,remarks)
			.compose(SchedulerUtils.ioToMain())
			.compose(RxUtil.handleResultObservable())
			.subscribe(object : CommonSubscriberObserver<List<OwnerSaveRevenueBean>>(mRootView) {
				override fun onError(t: Throwable) {
					// super.onError runs first, so the view-bound observer's own error handling
					// happens before the caller is told; failure gets the message, or toString
					// when the message is null.
					super.onError(t)
					callback.failure(t.message ?: t.toString(), t)
				}

				override fun onNext(t: List<OwnerSaveRevenueBean>) {
					callback.success(t[0])
				}
			})
	}
	/**
	 * Both methods have empty default bodies, so a caller may override only the outcome it cares
	 * about.
	 */
	interface SaveIncomeCallback {
		fun success(result: OwnerSaveRevenueBean) {}
		fun failure(msg: String, t: Throwable) {}
	}
	/**
	 * 删除收益
	 */
	fun delsaveIncome(id:String,removeIt:String,mRootView: IBaseView, callback: DelsaveIncomeCallback) {
		httpModel.delsaveIncome(id,removeIt)
			.compose(SchedulerUtils.ioToMain())
			.compose(RxUtil.handleResultObservable())
			.subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView) {
				override fun onError(t: Throwable) {
					super.onError(t)
					callback.failure(t.message ?: t.toString(), t)
				}

				override fun onNext(t: List<BaseEmptyBean>) {
					callback.success(t[0])
				}
			})
	}
	interface DelsaveIncomeCallback {
		fun success(result: BaseEmptyBean) {}
		fun failure(msg: String, t: Throwable) {}
	}
}
