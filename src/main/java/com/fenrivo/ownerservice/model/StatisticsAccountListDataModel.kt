/*
 * Wraps the account-statistics HTTP calls for the UI layer. Each public method takes an Observable
 * from StatisticsAccountListHttpModel and applies SchedulerUtils.ioToMain. It then applies the
 * result transformer, which unwraps the FenrivoResponse into a bare list, and subscribes with a
 * CommonSubscriberObserver bound to the given view. The first list element goes to the method's
 * callback, and errors pass through the observer's own onError before reaching failure.
 * Dictionaries also go through an ACache entry, so getDictionaries can serve from cache, network
 * or both, depending on the cache mode.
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
class StatisticsAccountListDataModel : BaseDataModel(){

    /**
     * This is the single HTTP model owned by this instance, and every request below goes through
     * it. Apart from the dictionary cache entry, no method keeps state between calls.
     */
    private val httpModel = StatisticsAccountListHttpModel()

    /**
     * 获取统计明细列表
     * @param pageNo
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param incomeType
     * @param expenditureType
     * @param equipmentId
     * @param supplier
     * @param atStatus
     * @param mRootView
     * @param callback
     * @return Unit
     */
    fun getStatisticsAccountList(pageNo:String, pageSize:String, startTime:String, endTime:String,
                                 incomeType:String, expenditureType:String, equipmentId:String,
                                 supplier:String, atStatus:String, mRootView: IBaseView, callback:GetStatisticsAccountListCallback) {
        // Only t[0] reaches the callback. Any further elements in the list are dropped, and an
        // empty list is passed on as an empty page.
        httpModel.getStatisticsAccountList(pageNo, pageSize, startTime, endTime,
        incomeType, expenditureType, equipmentId, supplier, atStatus)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<StatisticsAccountListBean>>())
                .subscribe(object : CommonSubscriberObserver<List<StatisticsAccountListBean>>(mRootView) {
                    override fun onNext(t: List<StatisticsAccountListBean>) {
                        callback.success(t.getOrElse(0) { StatisticsAccountListBean(pageNo, pageSize, "0", ArrayList()) })
                    }

                    override fun onError(t: Throwable) {
                        // The base observer handles the error with its view first, and only then
                        // is the caller told. A throwable with a null message reaches failure as
                        // an empty string, so callers need not null-check msg.
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    /**
     * Both methods have empty default bodies, so a caller may override only the one it needs.
     */
    interface GetStatisticsAccountListCallback {
        fun success(result: StatisticsAccountListBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }

    /**
     * 获取结算时间
     * @param mRootView
     * @param callback
     * @return Unit
     */
    fun getMyAccntDays(mRootView: IBaseView, callback:GetMyAccntDaysCallback) {
        // Takes no filter arguments, and only the first element of the returned list is passed to
        // success.
        httpModel.getMyAccntDays()
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<OwnerAccntDaysBean>>())
                .subscribe(object : CommonSubscriberObserver<List<OwnerAccntDaysBean>>(mRootView) {
                    override fun onNext(t: List<OwnerAccntDaysBean>) {
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    interface GetMyAccntDaysCallback {
        fun success(result: OwnerAccntDaysBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }

    /**
     *  我的首页账户列表数据
     * @param pageNo
     * @param pageSize
     * @param mRootView
     * @param callback
     * @return Unit
     */
    fun getHomeMyAccountList(pageNo:String, pageSize:String, mRootView: IBaseView, callback:GetHomeMyAccountListCallback) {
        // pageNo and pageSize are forwarded unchanged as strings, and the callback receives only
        // the first OwnerAccountListBean.
        httpModel.getHomeMyAccountList(pageNo, pageSize)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<OwnerAccountListBean>>())
                .subscribe(object : CommonSubscriberObserver<List<OwnerAccountListBean>>(mRootView) {
                    override fun onNext(t: List<OwnerAccountListBean>) {
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    interface GetHomeMyAccountListCallback {
        fun success(result: OwnerAccountListBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }
    /**
     *  获取字典
     * @param callback
     * @return Unit
     */
    fun getDictionariesFromCache(callback:GetDictionariesCallback){
        // Reads synchronously under the same key that getDictionariesFromNet writes. The key
        // string appears here, in that put and in the CACHE_MODE_IF_CACHE branch, and all three
        // must match or reads always miss.
        val asObject = ACache.get(BaseApplication.context).getAsObject("com.fenrivo.ownerservice.model.StatisticsAccountListDataModel.getDictionaries")
        if(asObject!=null){
            callback.successCache(asObject as OwnerDictBean)
        }else{
            callback.failureCache()
        }
    }

    fun getDictionariesFromNet(mRootView: IBaseView, callback:GetDictionariesCallback) {
        httpModel.getDictionaries()
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<OwnerDictBean>>())
                .subscribe(object : CommonSubscriberObserver<List<OwnerDictBean>>(mRootView) {
                    override fun onNext(t: List<OwnerDictBean>) {

                        // cached for 600 seconds
                        ACache.get(BaseApplication.context).put("com.fenrivo.ownerservice.model.StatisticsAccountListDataModel.getDictionaries", t[0], 600)
                        // The cache is written before success is called, so a cache read made from
                        // inside success already sees the new entry.
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }

    /**
     * Dispatches on cacheMode by string equality. With the default mode and a warm cache, the
     * callback gets successCache at once and then success or failure when the request ends. With a
     * cold cache it gets failureCache first instead. A string matching none of the four constants
     * runs no branch and fires no callback.
     */
    fun getDictionaries(mRootView: IBaseView, callback:GetDictionariesCallback, cacheMode: String = CACHE_MODE_FIRST_CACHE_AND_NET) {
        if (cacheMode == CACHE_MODE_ONLY_CACHE) {
           getDictionariesFromCache(callback)
        } else if (cacheMode == CACHE_MODE_FIRST_CACHE_AND_NET) {
            getDictionariesFromCache(callback)
            getDictionariesFromNet(mRootView,callback)
        } else if (cacheMode == CACHE_MODE_ONLY_NET) {
            getDictionariesFromNet(mRootView,callback)
        } else if (cacheMode == CACHE_MODE_IF_CACHE) {
            // Unlike CACHE_MODE_FIRST_CACHE_AND_NET, a miss here never calls failureCache and
            // falls back to the network. The caller therefore sees either successCache or a
            // network result, never both.
            val asObject = ACache.get(BaseApplication.context).getAsObject("com.fenrivo.ownerservice.model.StatisticsAccountListDataModel.getDictionaries")
            if(asObject!=null){
                callback.successCache(asObject as OwnerDictBean)
            }else{
                getDictionariesFromNet(mRootView,callback)
            }
        }
    }

    /**
     * successCache and failureCache come only from the cache path, and success and failure only
     * from the network path.
     */
    interface GetDictionariesCallback {
        fun successCache(result: OwnerDictBean) {
        }
        fun failureCache() {
        }

        fun success(result: OwnerDictBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }
    
    /**
     *  账务中心- 统计数据
     */
    fun  getMyStatisticsNew(startTime:String, endTime:String, equipmentId:String,
                                expenditureType:String, incomeType:String, supplier:String,
                                 mRootView: IBaseView, callback:GetMyStatisticsNewCallback) {
        httpModel.getMyStatisticsNew(startTime, endTime, equipmentId,
                expenditureType, incomeType, supplier)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable<List<OwnerStatisticsBean>>())
                .subscribe(object : CommonSubscriberObserver<List<OwnerStatisticsBean>>(mRootView) {
                    override fun onNext(t: List<OwnerStatisticsBean>) {
                        callback.success(t[0])
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })
    }


    interface GetMyStatisticsNewCallback {
        fun success(result: OwnerStatisticsBean) {
        }

        fun failure(msg: String, t: Throwable) {
        }
    }
}
