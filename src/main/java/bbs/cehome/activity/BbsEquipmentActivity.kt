/*
 * Shows a list of equipment entries in a pull-to-refresh recycler view, taking rows from the local
 * greenDAO table when the newest cached set is under 300000 ms old and otherwise refreshing from
 * BbsEquipmentListApi. onDataLoad decides between cache and network, requestNetwork feeds
 * responses into onDataRead, and page-1 responses are written back through replaceDB. The fields
 * mList, pageIndex and isLoadMore are shared by the scroll preloader, the network callback and
 * onDataRead, and together they decide when another page may be requested. A bus event, the
 * publish menu action and item clicks connect this screen to AddEquipementActivity.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsUserEquipmentAdapter
import bbs.fenrivo.api.BbsEquipmentListApi

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class BbsEquipmentActivity : BaseActivity() {

    private var mAdapter: BbsUserEquipmentAdapter? = null
    /**
     * Backing list handed to the adapter in initData; onDataRead edits it in place and then calls
     * notifyDataSetChanged, so the adapter only sees changes made through this reference.
     */
    private var mList: MutableList<BbsEquipmentEntity>? = null

    private var mSp: SharedPreferences? = null

    companion object {
        /**
         * Builds a plain launch intent with no extras.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, BbsEquipmentActivity::class.java)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_bbs_near_by
    }

    override fun start() {

    }

    override fun initData() {
        // The cache read runs on a new thread and is delivered through the main-thread scheduler,
        // which posts it, so it reaches onDataRead only after this method returns and mList and
        // mAdapter are set.
        onDataLoad()
        findViewById<SpringView>(R.id.bbs_spring_view).type = SpringView.Type.FOLLOW
        findViewById<SpringView>(R.id.bbs_spring_view).header = AliHeader(this, true)
        // Give.TOP lets only the top edge be pulled, so this view handles refresh and scroll-based
        // preloading handles paging.
        findViewById<SpringView>(R.id.bbs_spring_view).give = SpringView.Give.TOP

        mList = ArrayList()
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).layoutManager = LinearLayoutManager(this)
        mAdapter = BbsUserEquipmentAdapter(this, mList)
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).adapter = mAdapter
        mSp = PreferenceManager.getDefaultSharedPreferences(this)
        // Opens the edit screen with the tapped entity passed under the extra key "entity".
        mAdapter!!.setOnItemClickListener(FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsEquipmentEntity> { view, position, entity ->
            startActivity<AddEquipementActivity>("entity" to entity)
        })
        autoPreloadData()
        initListen()
    }

    override fun initView() {
        if (MIUIUtils.isMIUI())
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        else if (FlymeUtils.isFlyme())
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)

        val titleTV = findViewById<TextView>(R.id.toolbar_title)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.title = ""
        titleTV.text = ""
        // The toolbar's own title is blanked so that only the centred TextView shows the screen
        // title.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleTV.setText(R.string.user_info_equipment)
        setSupportActionBar(toolbar)
    }

    private lateinit var mSubscription: Subscription

    override fun initListener() {
        // Any string posted under this tag, whatever its value, schedules a delayed page-1 reload;
        // the subscription is released in onDestroy.
        mSubscription = FenrivoBus.getDefault().register<String>(AddEquipementActivity.FEFRESH_EQUI, String::class.java).subscribe(object : Action1<String> {
            override fun call(s: String?) {
                refreshList()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else if (item.itemId == R.id.action_publish) {
            startActivity<AddEquipementActivity>()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.bbs_menu_addequipment, menu)
        if (menu != null) {
            val item = menu.findItem(R.id.action_publish)
            // A menu item with a custom action view does not route its taps to
            // onOptionsItemSelected by itself, so the click is forwarded by hand.
            item.actionView.setOnClickListener { v -> onOptionsItemSelected(item) }
        }
        return true
    }

    /**
     * Last page that loaded successfully; it changes only in requestNetwork after a status of 0.
     */
    private var pageIndex = 1
    /**
     * Guard against overlapping page requests: set when a request starts and cleared when the
     * response arrives, but left true after an error or an empty result so that scrolling stops
     * triggering loads.
     */
    private var isLoadMore = false

    private fun autoPreloadData() {
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Preloading only runs while the adapter is in AUTO_LOAD mode, which onDataRead
                // chooses.
                if (mAdapter!!.moreType != FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
                    return
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = manager.findLastVisibleItemPosition()
                // Fires near the end while scrolling down, e.g. with 20 rows a last visible
                // position of 17 passes because 17 > 16.
                if (lastItemPosition > mList!!.size - 4 && dy > 0) {
                    if (!isLoadMore) {
                        requestNetwork(pageIndex + 1)
                        isLoadMore = true
                    }
                }
            }
        })
    }

    private fun initListen() {
        findViewById<SpringView>(R.id.bbs_spring_view).setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                requestNetwork(1)
            }

            override fun onLoadmore() {
            }
        })
    }

    private fun refreshList() {
        // Waits 500 ms on the main thread, then starts the spring view's refresh, whose listener
        // from initListen requests page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(aLong: Long?) {
                        if (isFinishing) return
                        findViewById<SpringView>(R.id.bbs_spring_view).callFresh()
                    }
                })
    }

    private fun requestNetwork(pageNo: Int) {
        FenrivoRequestClient.execute(BbsEquipmentListApi(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                // Responses for a closing activity are dropped so that no views are touched.
                if (isFinishing) return
                isLoadMore = false
                if (response.mStatus == 0) {
                    // pageIndex moves to the requested page before onDataRead, which uses it to
                    // decide whether to clear the list.
                    pageIndex = pageNo
                    val clist = response as BbsEquipmentListApi.BbsFansListResponse
                    // Only the first page replaces the cached table, so the cache always mirrors a
                    // fresh first page.
                    if (pageNo == 1) {
                        replaceDB(clist.sList)
                    }
                    onDataRead(clist.sList)
                } else {
                    // Keeping the flag set blocks further auto-load attempts after a failure.
                    isLoadMore = true
                    mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                    // Status 4001 fails silently, while other failures show the server message.
                    if (response.mStatus != 4001)
                        BbsToast.showToast(this@BbsEquipmentActivity, response.mMsg)
                }
                // Ends the pull-to-refresh animation on both success and failure.
                findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad()
            }
        })
    }

    private fun onDataLoad() {
        Observable.create<List<BbsEquipmentEntity>?> {
            // The whole table is read on the new thread set by subscribeOn below, keeping the
            // database read off the main thread.
            it.onNext(BbsGlobal.getInst().bbsConfig.daoSessoin.bbsEquipmentEntityDao.loadAll())
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(object : Func1<List<BbsEquipmentEntity>?, Observable<Boolean>> {
            override fun call(bbsRecommendEntities: List<BbsEquipmentEntity>?): Observable<Boolean> {
                if (bbsRecommendEntities == null || bbsRecommendEntities.size == 0) {
                    return Observable.just(true)
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Only the first row's timestamp is checked for freshness; replaceDB writes
                    // all rows in one batch.
                    val dbTime = bbsRecommendEntities[0].dbcreatetime
                    if (currentTimeMillis - dbTime > 300000L) {//5分钟超时，重新请求
                        return Observable.just(true)
                    } else {
                        // Fresh cache, e.g. rows written 200000 ms ago, is shown directly, and
                        // false tells the subscriber that no request is needed.
                        onDataRead(bbsRecommendEntities)
                        return Observable.just(false)
                    }
                }
            }
        }).subscribe(object : Action1<Boolean> {
            override fun call(aBoolean: Boolean?) {
                if (aBoolean!!) {//判断是不是超时了,超时了后请求新数据
                    findViewById<SpringView>(R.id.bbs_spring_view).enable = true
                    // Empty or stale cache re-enables pulling and starts a network refresh.
                    refreshList()
                } else
                    findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad()
            }
        })
    }

    private fun onDataRead(list: List<BbsEquipmentEntity>?) {
        if (list != null && !list!!.isEmpty()) {
            // Page 1 replaces the current rows, while later pages are appended.
            if (pageIndex == 1) {
                mList!!.clear()
            }
            mList!!.addAll(list)
        }

        if (mAdapter == null) {
            mAdapter = BbsUserEquipmentAdapter(this@BbsEquipmentActivity, mList)
            findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).setAdapter(mAdapter)
        }

        // With pageIndex 1, any non-empty list gives LOAD_END and an empty list gives AUTO_LOAD;
        // on page 2, two or more rows give LOAD_END.
        if (mList!!.size >= pageIndex) {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        }
        // An empty response, or a first row whose total is 0, is treated as having no data.
        if (list == null || list!!.isEmpty() || list!![0].total == 0) {
            if (pageIndex == 1) {
                mList!!.clear()
            }
            // an empty view already showing ends here without refreshing the adapter
            if (findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).emptyView != null && findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).emptyView.visibility == View.VISIBLE) {
                return
            }
            // Blocks scroll preloading while the empty view is shown.
            isLoadMore = true
            findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).emptyView = EmptyViewUtils.addEmptyView(this@BbsEquipmentActivity, findViewById<LinearLayout>(R.id.bbs_empty_layout))
        }

        // Reached whenever the list changed, unless the early return above was taken.
        mAdapter!!.notifyDataSetChanged()
    }

    private fun replaceDB(nlist: List<BbsEquipmentEntity>?) {
        Thread(Runnable {
            // Deleting before the batch insert leaves the table holding only the latest first
            // page; this runs off the main thread without waiting for it to finish.
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsEquipmentEntityDao.deleteAll()
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsEquipmentEntityDao.insertInTx(nlist)
        }).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initListener so that bus events stop reaching this
        // activity.
        FenrivoBus.getDefault().unregister(mSubscription)
    }
}
