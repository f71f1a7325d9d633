/*
 * Loads the common supply list from the ACache store, the network, or both, and reports through
 * one callback that keeps cached results apart from network results. A network success stores the
 * first list element under a fixed key for 600 seconds, and the cache paths read it back.
 * getCommonSupplyList picks the path from the cache mode.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.BaseApplication
import com.fenrivo.utils.ACache
import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class OwnerSupplyDataModel : BaseDataModel() {
    private val httpModel = OwnerSupplyHttpModel()
	fun getCommonSupplyListFromCache(callback: GetCommonSupplyListCallback) {
		// This key must match the one written in getCommonSupplyListFromNet and read in the
		// CACHE_MODE_IF_CACHE branch; a null result goes to failureCache.
		val obj = ACache.get(BaseApplication.context).getAsObject("com.fenrivo.ownerservice.model.OwnerSupplyDataModel.getCommonSupplyList")
		if (obj != null) {
			callback.successCache(obj as OwnerSupplyDataBean)
		} else {
			callback.failureCache()
		}
	}

	fun getCommonSupplyListFromNet(mRootView: IBaseView, callback: GetCommonSupplyListCallback) {
		httpModel.getCommonSupplyList()
			.compose(SchedulerUtils.ioToMain())
			.compose(RxUtil.handleResultObservable())
			.subscribe(object : CommonSubscriberObserver<List<OwnerSupplyDataBean>>(mRootView) {
				override fun onError(t: Throwable) {
					super.onError(t)
					// A null message is passed on as an empty string.
					callback.failure(t.message ?: "", t)
				}

				override fun onNext(t: List<OwnerSupplyDataBean>) {
					ACache.get(BaseApplication.context).put("com.fenrivo.ownerservice.model.OwnerSupplyDataModel.getCommonSupplyList", t[0], 600)
					callback.success(t[0])
				}
			})
	}

	//获取常规供需列表
	fun getCommonSupplyList(mRootView: IBaseView, callback: GetCommonSupplyListCallback, cacheMode: String = BaseDataModel.CACHE_MODE_FIRST_CACHE_AND_NET) {
		when {
			cacheMode == CACHE_MODE_ONLY_CACHE -> getCommonSupplyListFromCache(callback)
			// The cache read runs first and synchronously, so one request can deliver successCache
			// or failureCache and later success or failure.
			cacheMode == CACHE_MODE_FIRST_CACHE_AND_NET -> {
				getCommonSupplyListFromCache(callback)
				getCommonSupplyListFromNet(mRootView, callback)
			}
			cacheMode == CACHE_MODE_ONLY_NET -> getCommonSupplyListFromNet(mRootView, callback)
			// A cache hit here skips the network entirely, and a miss goes to the network without
			// calling failureCache. A mode matching none of the four constants does nothing.
			cacheMode == CACHE_MODE_IF_CACHE -> {
				val obj = ACache.get(BaseApplication.context).getAsObject("com.fenrivo.ownerservice.model.OwnerSupplyDataModel.getCommonSupplyList")
				if (obj != null) {
					callback.successCache(obj as OwnerSupplyDataBean)
				} else {
					getCommonSupplyListFromNet(mRootView, callback)
				}
			}
		}
	}


	interface GetCommonSupplyListCallback {
		fun success(result:OwnerSupplyDataBean){}
		fun failure(msg: String, t: Throwable){}
		fun successCache(result:OwnerSupplyDataBean){}
		fun failureCache(){}
	}
    
}
