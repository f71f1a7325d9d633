/*
 * Loads, deletes and saves a user's equipment records for the view layer, turning HTTP observables
 * from OwnerEquipmentListHttpModel into calls on small callback interfaces. Each request is
 * composed with SchedulerUtils.ioToMain and RxUtil.handleResultObservable, then subscribed with a
 * CommonSubscriberObserver bound to the caller's IBaseView. The equipment list also goes through
 * one ACache key. The network path writes page 1 under that key, and getMyEquipmentList uses the
 * cache mode to choose between that entry, the network, or both.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.BaseApplication
import com.fenrivo.utils.ACache
import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class OwnerEquipmentListDataModel : BaseDataModel() {

    /**
     * One HTTP layer instance serves all three requests made by this model.
     */
    private val httpModel = OwnerEquipmentListHttpModel()

    /**
     * 从缓存获取我的设备列表
     */
    fun getMyEquipmentListFromCache(callback: GetMyEquipmentListCallback) {
        // Reads the entry written by the network path. The cast is nullable, so a missing entry
        // becomes null and is reported through failureCache instead of throwing.
        val asObject = ACache.get(BaseApplication.context)
                .getAsObject("com.fenrivo.ownerservice.model.OwnerEquipmentListDataModel.getMyEquipmentList") as EquipmentListBean?
        if (asObject != null) {
            callback?.successCache(asObject)
        } else {
            callback?.failureCache()
        }
    }

    /**
     * 从网络获取我的设备列表
     */
    fun getMyEquipmentListFromNet(pageNo: String, pageSize: String, mRootView: IBaseView, callback: GetMyEquipmentListCallback) {
        // Only the first element of each returned list is used, both for caching and for the
        // callback.
        httpModel.getMyEquipmentList(pageNo, pageSize)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<EquipmentListBean>>(mRootView) {
                    override fun onNext(t: List<EquipmentListBean>) {
                        // The check reads pageNo from the response bean, not the request argument,
                        // so only a first-page response is cached. For example, a response for
                        // pageNo "2" still reaches success but leaves the cached page-1 entry
                        // untouched.
                        if (t[0].pageNo == "1") {
                            // This key must stay identical to the one read in
                            // getMyEquipmentListFromCache and in the IF_CACHE branch, or every
                            // cache read would miss.
                            ACache.get(BaseApplication.context).put("com.fenrivo.ownerservice.model.OwnerEquipmentListDataModel.getMyEquipmentList", t[0], 600)
                        }
                        callback?.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        // The base observer's onError runs before the callback. The message passed
                        // on falls back to toString() when the throwable carries no message.
                        super.onError(t)
                        callback?.failure(t.message ?: t.toString(), t)
                    }

                })

    }


    /**
     * 获取我的设备列表，默认先加载缓存，再加载网络数据
     */
    fun getMyEquipmentList(pageNo: String, pageSize: String, mRootView: IBaseView, callback: GetMyEquipmentListCallback, cacheMode: String = CACHE_MODE_FIRST_CACHE_AND_NET) {
        // 仅仅缓存模式
        if (cacheMode == CACHE_MODE_ONLY_CACHE) {
            // cacheMode is compared by equality, so a value matching none of the four branches
            // returns without calling the callback at all. Cache-only mode applies to page 1
            // alone: any other page also produces no callback.
            if (pageNo == "1") {
                getMyEquipmentListFromCache(callback)
            }
            // 如果先缓存后网络模式
        } else if (cacheMode == CACHE_MODE_FIRST_CACHE_AND_NET) {
            // The cache read is synchronous and finishes before the network subscribe. For page 1
            // the callback therefore gets successCache or failureCache first, and later success or
            // failure from the network.
            if (pageNo == "1") {
                getMyEquipmentListFromCache(callback)
            }
            getMyEquipmentListFromNet(pageNo, pageSize, mRootView, callback)

            // 如果是仅仅网络模式
        } else if (cacheMode == CACHE_MODE_ONLY_NET) {
            getMyEquipmentListFromNet(pageNo, pageSize, mRootView, callback)

            // 如果是有缓存就从缓存拿，没有则从网络加载
        } else if (cacheMode == CACHE_MODE_IF_CACHE) {
            // Page 1 with a cached entry is answered from the cache alone, and the network is
            // skipped. A miss goes to the network without calling failureCache, and later pages
            // always go to the network.
            if (pageNo == "1") {
                val asObject = ACache.get(BaseApplication.context).getAsObject("com.fenrivo.ownerservice.model.OwnerEquipmentListDataModel.getMyEquipmentList") as EquipmentListBean?
                if (asObject != null) {
                    callback?.successCache(asObject!!)
                } else {
                    getMyEquipmentListFromNet(pageNo, pageSize, mRootView, callback)
                }
            } else {
                getMyEquipmentListFromNet(pageNo, pageSize, mRootView, callback)
            }

        }
    }


    /**
     * 删除个人设备
     */
    fun deleteEquipment(removeIt: String, id: String, mRootView: IBaseView, callback: DeleteEquipmentCallback) {
        // Neither delete nor save touches the cached list entry, so a cache read afterwards can
        // still return the earlier page 1.
        httpModel.deleteEquipment(removeIt, id)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<BaseEmptyBean>>())
                .subscribe(object : CommonSubscriberObserver<List<BaseEmptyBean>>(mRootView) {
                    override fun onNext(t: List<BaseEmptyBean>) {
                        callback?.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.failure(t.message ?: t.toString(), t)
                    }
                })
    }

    /**
     * 保存个人设备
     */
    fun saveEquipment(removeIt: String, eqCategoryId: String, eqCategoryName: String,
                      eqBrandId: String, eqBrandName: String, eqModelId: String, eqModelName: String,
                      buyTime: String, eqPrice: String, buyHours: String, nickName: String, id: String, mRootView: IBaseView
                      , callback: SaveEquipmentCallback) {
        // All twelve form values pass to the HTTP layer in this order, and the saved entity handed
        // to success is the first element of the returned list.
        httpModel.saveEquipment(removeIt, eqCategoryId, eqCategoryName, eqBrandId, eqBrandName, eqModelId, eqModelName, buyTime, eqPrice, buyHours, nickName, id)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<OwnerServiceEquipmentEntity>>())
                .subscribe(object : CommonSubscriberObserver<List<OwnerServiceEquipmentEntity>>(mRootView) {
                    override fun onNext(t: List<OwnerServiceEquipmentEntity>) {
                        callback?.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.failure(t.message ?: t.toString(), t)
                    }
                })
    }


    /**
     * Every method has an empty default body, so callers override only the outcomes they need.
     * Under FIRST_CACHE_AND_NET a page-1 request reaches two of these methods.
     */
    interface GetMyEquipmentListCallback {
        fun successCache(result: EquipmentListBean) {}
        fun success(result: EquipmentListBean) {}
        fun failure(msg: String, t: Throwable) {}
        fun failureCache() {}
    }


    /**
     * The default empty bodies let a caller ignore either outcome.
     */
    interface DeleteEquipmentCallback {
        fun success(result: BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }


    interface SaveEquipmentCallback {
        fun success(result: OwnerServiceEquipmentEntity) {}
        fun failure(msg: String, t: Throwable) {}
    }
}
