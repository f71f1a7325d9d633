/*
 * Shows a paged list of the users that a given user follows, loaded from the server with
 * pull-to-refresh and with further pages loaded as the list is scrolled. initView reads the uid
 * extra, picks the toolbar title by comparing that uid with the logged-in user, requests page 1
 * and installs the scroll and refresh listeners. Every server response goes through requestNetwork
 * into onDataRead, which replaces or extends mList, sets the footer state from the first entry's
 * total, and refreshes the adapter. pageIndex and isLoadMore are shared between the scroll
 * listener and the network callback, and they gate the requests for the next page. Both listeners
 * dereference mList and mAdapter with !!, so initData must have created them before a scroll event
 * or a response arrives.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsFocusListAdapter
import bbs.fenrivo.api.BbsFocusListApi

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.entity.BbsFocusListEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bbs_near_by.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Description: 用户--关注列表页面
 */

class BbsFocusListActivity: BaseActivity() {
    /**
     * Toolbar title. It first shows a plain own/other label, and onDataRead later replaces it with
     * a variant that includes the total count.
     */
    private var mToolbarTitle: TextView? = null
    /**
     * Page number of the last successful response. It changes only on status 0, so a failed page-2
     * request leaves it at 1 and the next scroll asks for page 2 again.
     */
    private var pageIndex: Int = 1 //列表分页码
    /**
     * Stays empty when the extra is missing. It is sent with every request and compared against
     * the logged-in user's uid.
     */
    private var uid: String = ""//页面数据对应的用户id
    //RecycleView
    private var mList: MutableList<BbsFocusListEntity>? = null
    private var mAdapter: BbsFocusListAdapter? = null

    /**
     * While true, the scroll listener sends no next-page request. It is set when a request starts,
     * after an error, at the last page and when the empty view is shown, and it is cleared by
     * every response.
     */
    private var isLoadMore: Boolean = false

    companion object {
        /**
         * The "uid" key must match the key that initView reads back.
         */
        fun buildIntent(context: Context, uid: String): Intent {
            return Intent(context, BbsFocusListActivity::class.java).apply {
                putExtra("uid", uid)
            }
        }
    }
    override fun initListener() {
    }


    override fun start() {

    }

    override fun initData() {
        val mContext = this@BbsFocusListActivity
        //初始化下拉和上拉样式
        bbs_spring_view.type = SpringView.Type.FOLLOW
        bbs_spring_view.header = AliHeader(mContext, true)
        bbs_spring_view.give = SpringView.Give.TOP
        //初始化recycleView和Adapter
        mList = mutableListOf()
        bbs_recycle_view.layoutManager = LinearLayoutManager(mContext)
        mAdapter = BbsFocusListAdapter(mContext, mList)
        bbs_recycle_view.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsFocusListEntity>{
            override fun onItemClick(view: View?, position: Int, model: BbsFocusListEntity?) {
                // Rows with an empty uid do nothing; model!! throws if the adapter passes a null
                // model.
                if (model!!.uid.isNotEmpty()) {
                    startActivity(QAPeopleActivity.buildIntent(this@BbsFocusListActivity, model.uid))
                }
            }
        })

    }

    override fun layoutId(): Int {
        return R.layout.activity_bbs_near_by
    }


    override fun initView() {
        if (MIUIUtils.isMIUI()) { //MIUI
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById(R.id.toolbar_title) as TextView?
        val bbs_toolbar = findViewById(R.id.toolbar) as Toolbar
        bbs_toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        bbs_toolbar.title = ""

        val intent = intent
        if (intent != null) {
            // A missing extra leaves uid as an empty string instead of null.
            uid = if (intent.getStringExtra("uid") != null) intent.getStringExtra("uid")!! else ""
        }

        // Viewing your own list and viewing someone else's list use different strings; onDataRead
        // repeats this check for the count variant.
        if (BbsGlobal.getInst().isLogin && uid == BbsGlobal.getInst().userEntity.uid) {
            mToolbarTitle!!.setText(R.string.nearby_focus_title) //我自己
        } else {
            mToolbarTitle!!.setText(R.string.nearby_tafocus_title)  //TA
        }
        // Page 1 is requested directly, without running the refresh animation.
        requestNetwork(1)
        autoPreloadData()
        initListen()
        bbs_toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(bbs_toolbar)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow finishes the activity; the analytics helper tracks the item in
        // both branches.
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }



    private fun initListen() {
        bbs_spring_view.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // A refresh always restarts at page 1, which onDataRead treats as replacing mList
                // instead of appending to it.
                requestNetwork(1) //下拉刷新
            }

            // Left empty because give is TOP, so no pull-up gesture reaches this listener.
            override fun onLoadmore() {
            }
        })
    }

    /**
     * RecycleView滑动，自动加载更多

     */
    private fun autoPreloadData() {
        bbs_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // AUTO_LOAD is set by onDataRead only while fewer rows are loaded than the
                // reported total.
                if (mAdapter!!.moreType == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // The request fires near the end of the list while scrolling down. With 20
                    // rows it needs a last visible position above 16, so reaching position 17 with
                    // dy > 0 asks for pageIndex + 1. Setting isLoadMore right away blocks repeat
                    // requests until the response clears it.
                    if (lastVisibleItemPosition > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                        requestNetwork(pageIndex + 1)
                        isLoadMore = true
                    }
                }
            }
        })
    }

    private fun refreshList() {
        // Waits 500 ms on the main thread and then asks the spring view to start a refresh. The
        // isFinishing check avoids touching views after the activity has ended.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(aLong: Long) {
                        if (isFinishing) {
                            return
                        }
                        findViewById<SpringView>(R.id.bbs_spring_view).callFresh()
                    }
                })
    }

    /**
     * 请求网络
     * @param pageNo
     */
    private fun requestNetwork(pageNo: Int) {
        FenrivoRequestClient.execute(BbsFocusListApi(pageNo, uid), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) {
                    return
                }
                // The flag is cleared for every response, and the error branch sets it again so
                // scroll loading stays blocked.
                isLoadMore = false
                if (response.mStatus == 0) {
                    // pageIndex is updated before onDataRead runs, because onDataRead uses it to
                    // choose between clearing and appending.
                    pageIndex = pageNo
                    val focusListResponse = response as BbsFocusListApi.BbsFocusListResponse
                    if (pageNo == 1) {
                        // Only page 1 replaces the locally stored copy of the list.
                        replaceDB(focusListResponse!!.sList)//1-替换缓存
                    }
                    onDataRead(focusListResponse!!.sList)
                } else {
                    // An error stops auto-loading and switches the footer to LOAD_ERROR. Status
                    // 4001 shows no toast.
                    isLoadMore = true
                    mAdapter!!.moreType = FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR
                    if (response.mStatus != 4001) {
                        BbsToast.showToast(this@BbsFocusListActivity, response.mMsg)
                    }
                }
                // Stops the refresh/load indicator after both success and failure.
                findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad() //finish refreshing
            }
        })
    }

    private fun onDataLoad() {
        // Loads the stored rows on a new thread and handles them on the main thread. If the store
        // is empty or too old, the result is true: pull is enabled and refreshList starts a
        // refresh. Otherwise the stored rows are shown and the indicator is stopped.
        rx.Observable.create(object : rx.Observable.OnSubscribe<List<BbsFocusListEntity>?> {
            override fun call(subscriber: rx.Subscriber<in List<BbsFocusListEntity>?>?) {
                subscriber!!.onNext(BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFocusListEntityDao.loadAll())
            }
        }).subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(object : rx.functions.Func1<List<BbsFocusListEntity>?, rx.Observable<Boolean>> {
                    override fun call(entities: List<BbsFocusListEntity>?): rx.Observable<Boolean> {
                        if (entities == null || entities.isEmpty()) {
                            return rx.Observable.just(true)
                        } else {
                            val curtime = System.currentTimeMillis()
                            // Only the first row's dbcreatetime is checked. The limit is 1000*60*5
                            // = 300000 ms, so a row stored six minutes ago counts as stale.
                            if (curtime - entities[0].dbcreatetime > 1000 * 60 * 5) {
                                return rx.Observable.just(true)
                            }
                            onDataRead(entities)
                            return rx.Observable.just(false)
                        }
                    }
                })
                .subscribe(object : rx.functions.Action1<Boolean> {
                    override fun call(needRequestNetWork: Boolean) {
                        if (needRequestNetWork) {
                            bbs_spring_view.setEnable(true)
                            refreshList()
                        } else {
                            findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad() //finish refreshing
                        }
                    }
                })
    }

    /**
    处理数据
     */
    private fun onDataRead(sEntities: List<BbsFocusListEntity>?) {
        //1-缓存到mList中
        if (sEntities != null && !sEntities.isEmpty()) {
            // Page 1 replaces the current rows, and later pages are appended.
            if (pageIndex == 1) {
                mList!!.clear()
            }
            mList!!.addAll(sEntities)
        }
        //2-填充数据到列表
        if (mAdapter == null) {
            mAdapter = BbsFocusListAdapter(this, mList)
            bbs_recycle_view.setAdapter(mAdapter)
        }

        var loadOver = false
        if (sEntities != null && !sEntities.isEmpty()) {
            // A total of 0 counts as no data, while a null or nonzero total counts as loaded data.
            if (mList!!.get(0).total == null || mList!!.get(0).total != 0) {

                loadOver = true
                if (BbsGlobal.getInst().isLogin && uid == BbsGlobal.getInst().userEntity.uid) {
                    mToolbarTitle!!.text = getString(R.string.nearby_focus, mList!!.get(0).total.toString())
                } else {
                    mToolbarTitle!!.text = getString(R.string.nearbyta_focus, mList!!.get(0).total.toString())
                }
                // With a total of 25, page 1 with 20 rows gives AUTO_LOAD. After page 2 adds 5
                // rows, 25 >= 25 gives LOAD_END, and isLoadMore stops further scroll requests.
                if (mList!!.size >= mList!!.get(0).total){
                    mAdapter!!.moreType = FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END
                    isLoadMore = true
                } else {
                    mAdapter!!.moreType = FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD
                }
            }
        }

        // Reached when the response is empty or the total is 0. Page 1 clears stale rows, while
        // later pages keep the rows already shown.
        if (!loadOver){ //1-没有数据
            if (pageIndex == 1) {
                mList!!.clear()
            }
            // If the empty view is already visible, this returns before notifyDataSetChanged.
            if(bbs_recycle_view.emptyView != null && bbs_recycle_view.emptyView.visibility == View.VISIBLE) {
                return
            } else {
                isLoadMore = true
                // Attaches the empty view and blocks any further scroll loading.
                bbs_recycle_view.emptyView = EmptyViewUtils.addEmptyView(this, bbs_empty_layout)
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * 替换数据库数据
     */
    private fun replaceDB(sList: List<BbsFocusListEntity>?) {
        // Clears the table and inserts the page-1 rows on a separate thread, so the stored copy
        // holds only the latest first page and the UI never waits for the write.
        Thread(Runnable {
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFocusListEntityDao.deleteAll()
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFocusListEntityDao.insertInTx(sList)
        }).start()
    }
}
