/*
 * Supplies the owner's common income entry to callers through callbacks, reading it from ACache,
 * from the network via OwnerIncomListHttpModel, or both, and also saves and deletes entries over
 * the network. getCommonIncomeList picks the source by cache mode. The network read stores the
 * first returned element under the same key the cache reads use, so a successful fetch feeds later
 * cache reads.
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
class OwnerIncomListDataModel : BaseDataModel() {

    /**
     * One HTTP model per data model instance; every network method below goes through it.
     */
    private val httpModel = OwnerIncomListHttpModel()

    /**
     * Reads synchronously on the calling thread and answers with exactly one of successCache or
     * failureCache, the latter when the lookup gives null; the key must stay identical to the ones
     * at the cache write and the CACHE_MODE_IF_CACHE read.
     */
    fun  getCommonIncomeListFromCache(callback: GetCommonIncomeListCallback){
        val mCache = ACache.get(BaseApplication.context)
        val result = mCache.getAsObject("com.fenrivo.ownerservice.model.OwnerIncomListDataModel.getCommonIncomeList") as OwnerIncomeDataBean?
        if(result != null){
            callback.successCache(result)
        }else{
            callback.failureCache()
        }
    }

    fun getCommonIncomeListFromNet(mRootView: IBaseView,callback: GetCommonIncomeListCallback){
        // handleResultObservable turns the FenrivoResponse-wrapped list into the plain list seen
        // by onNext; only the first element is used, both for the cache and for the callback.
        httpModel.getCommonIncomeList()
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<OwnerIncomeDataBean>>(mRootView){
                    override fun onNext(list: List<OwnerIncomeDataBean>) {
                        //缓存时间 10 分钟
                        ACache.get(BaseApplication.context).put("com.fenrivo.ownerservice.model.OwnerIncomListDataModel.getCommonIncomeList",list[0],600)
                        callback?.success(list[0])
                    }
                    override fun onError(t: Throwable) {
                        // The observer's own error handling runs before the caller hears of it; a
                        // null message reaches failure as an empty string.
                        super.onError(t)
                        callback?.failure(t.message.orEmpty(),t)
                    }
                })
    }

    /**
     * A cacheMode matching none of the four constants makes no call, so no callback fires. In the
     * default mode the callback can get two answers: successCache or failureCache at once, then
     * success or failure when the request finishes.
     */
    fun getCommonIncomeList(mRootView: IBaseView, callback: GetCommonIncomeListCallback,cacheMode:String = BaseDataModel.CACHE_MODE_FIRST_CACHE_AND_NET){
        if (cacheMode == BaseDataModel.CACHE_MODE_ONLY_CACHE){
            getCommonIncomeListFromCache(callback)
        }
        else if(cacheMode == BaseDataModel.CACHE_MODE_FIRST_CACHE_AND_NET){
            getCommonIncomeListFromCache(callback)
            getCommonIncomeListFromNet(mRootView,callback)
        }
        else if(cacheMode == BaseDataModel.CACHE_MODE_ONLY_NET){
            getCommonIncomeListFromNet(mRootView,callback)
        }
        else if(cacheMode == BaseDataModel.CACHE_MODE_IF_CACHE){
            // Reads the cache inline rather than calling getCommonIncomeListFromCache so that a
            // miss goes to the network instead of to failureCache; a hit skips the network
            // entirely.
            val mCache = ACache.get(BaseApplication.context)
            val result = mCache.getAsObject("com.fenrivo.ownerservice.model.OwnerIncomListDataModel.getCommonIncomeList") as OwnerIncomeDataBean?
            if(result != null){
                callback.successCache(result)
            }else{
                getCommonIncomeListFromNet(mRootView,callback)
            }
        }
    }

    /**
     * Sends all ten fields unchanged to the HTTP model and reports the first returned element;
     * nothing here updates the cached entry, so cache-only reads can still return the earlier one.
     */
    fun saveCommonIncome(id:String,removeIt: String,alias: String,amount: String,hours: String,workPrice: String,workType: String,workContent: String,
                         remarks: String,notPayment: String, mRootView: IBaseView, callback: SaveCommonIncomeCallback){
        httpModel.saveCommonIncome(id,removeIt,alias,amount,hours,workPrice,workType,workContent,remarks,notPayment)
                .compose(SchedulerUtils.ioToMain())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<OwnerSaveCommonIncomeBean>>(mRootView){
                    override fun onNext(list: List<OwnerSaveCommonIncomeBean>) {
                        callback?.success(list[0])
                    }
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback?.failure(t.message.orEmpty(),t)
                    }
                })
    }

    fun delCommonIncome(id:String,removeIt: String, mRootView: IBaseView, callback: DelCommonIncomeCallback){
        httpModel.delCommonIncome(id,removeIt)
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
     * All four methods have empty default bodies, so implementers override only the outcomes they
     * handle; success and failure come from the network, the cache pair from ACache.
     */
    interface  GetCommonIncomeListCallback{
        fun success(result:OwnerIncomeDataBean) {}
        fun successCache(result:OwnerIncomeDataBean) {}
        fun failureCache(){}
        fun failure(msg: String, t: Throwable) {}
    }


    interface SaveCommonIncomeCallback{
        fun success(result:OwnerSaveCommonIncomeBean) {}
        fun failure(msg: String, t: Throwable) {}
    }

    interface DelCommonIncomeCallback{
        fun success(result:BaseEmptyBean) {}
        fun failure(msg: String, t: Throwable) {}
    }

}
