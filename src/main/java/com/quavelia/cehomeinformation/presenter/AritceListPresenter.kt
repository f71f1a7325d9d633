/*
 * Drives the article list from a local database cache and from the network. onDataLoad reads every
 * cached article on a new thread and shows any it finds on the main thread. It then either asks
 * the view to refresh or ends the loading state, depending on whether the cache is empty or stale.
 * requestAritceList fetches a page, stamps each article with the current time, and rewrites the
 * whole cache for page 1 before passing the page to the view.
 */
package com.quavelia.cehomeinformation.presenter

import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.fw.BasePresenter
import com.fenrivo.information.model.AritcleListBean
import com.fenrivo.information.model.ArticleListEntity
import com.quavelia.cehomeinformation.contract.AritceListContract
import com.quavelia.cehomeinformation.model.InfomationListDataModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class AritceListPresenter : BasePresenter<AritceListContract.View>(), AritceListContract.Presenter{
    override fun onDataLoad() {
        Observable
                .create(object : Observable.OnSubscribe<List<ArticleListEntity>> {
                    override fun call(subscriber: Subscriber<in List<ArticleListEntity>>) {
                        subscriber.onNext(BbsGlobal.getInst().bbsConfig.daoSessoin.articleListEntityDao.loadAll())
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(object : Func1<List<ArticleListEntity>,Observable<Boolean>> {
                    override fun call(t: List<ArticleListEntity>?): Observable<Boolean> {
                        // A null or empty result from loadAll counts as invalid, so nothing is
                        // shown and an update is always requested.
                        val invalid = t == null || t.isEmpty()
                        if (!invalid) {
                            //先显示数据库的内容
                            mRootView.onRequestNetworkSuccess(100,1, t!!.toMutableList())
                        }
                        //五分钟过期
                        var needUpdate = invalid || (System.currentTimeMillis() - t!![0].dbCreateTime >  5 * 60 * 1000)
                        return Observable.just(needUpdate)
                    }

                }).subscribe(object : Action1<Boolean>{
                    // Runs on the main thread because of observeOn, so both view calls happen on
                    // the UI thread.
                    override fun call(b: Boolean) {
                        if(b){
                            mRootView.refreshList()
                        }else{
                            mRootView.onFinishFreshAndLoad()
                        }
                    }

                })
    }

    /**
     * Deletes every cached article and then inserts the new page, so the cache holds only the
     * latest first page. This runs on a new thread and its result is ignored.
     */
    private fun replaceDB(list:AritcleListBean){
            Observable.create(object : Observable.OnSubscribe<Void>{
                override fun call(t: Subscriber<in Void>?) {
                    BbsGlobal.getInst().bbsConfig.daoSessoin.articleListEntityDao.deleteAll()
                    BbsGlobal.getInst().bbsConfig.daoSessoin.articleListEntityDao.insertInTx(list.list.toMutableList())
                }

            })
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(object : Action1<Void>{
                        override fun call(v: Void?) {
                        }
                    })
    }


    override fun requestAritceList(pageNo: Int, type: String) {
        checkViewAttached()
        model.getAritcleList(type, pageNo.toString(), mRootView, object : InfomationListDataModel.GetAritcleListCallback{
            override fun success(result: AritcleListBean) {
                for (item in result.list){
                    // These stamps are what onDataLoad later compares against the current time to
                    // decide whether the cache has expired.
                    item.dbCreateTime = System.currentTimeMillis()
                }
                // Only page 1 rewrites the cache, so later pages are shown but never stored.
                if(pageNo == 1){
                    replaceDB(result)
                }
                mRootView.onRequestNetworkSuccess(result.total.toInt(), pageNo, result.list.toMutableList())
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.onRequestNetworkFaiulre(msg)
            }

        })
    }

    /**
     * The data model is built on first use, so onDataLoad alone never creates it.
     */
    private val model:InfomationListDataModel by lazy {
        InfomationListDataModel()
    }
}
