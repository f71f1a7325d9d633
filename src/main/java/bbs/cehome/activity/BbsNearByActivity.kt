/*
 * Shows a paged list of nearby entries, combining a local database cache with network pages. On
 * start it loads the cached rows on a new thread. If the cache is empty or older than five
 * minutes, it triggers a header refresh after 500 ms; otherwise it shows the cached rows directly.
 * Network page 1 replaces both the cached table and the on-screen list, while later pages are
 * appended when the user scrolls near the end. The isLoadMore flag stops duplicate requests. A
 * successful location fix saves the position to default SharedPreferences and requests page 1.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsNearByAdapter
import bbs.fenrivo.api.BbsNearByListApi

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.amap.api.location.AMapLocation
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.entity.greendao.BbsNearByEntity
import com.fenrivo.cehomemodel.utils.AmapLocationUtils
import com.fenrivo.cehomemodel.utils.LocationUtlis
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bbs_near_by.*

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class BbsNearByActivity : BaseActivity(), AmapLocationUtils.LocationStatusListener {
    private var mAdapter: BbsNearByAdapter? = null
    /**
     * Last page that loaded successfully. It is only updated on status 0, and onDataRead checks it
     * to choose between clearing the list and appending to it.
     */
    private var pageIndex = 1
    /**
     * While true, scroll-triggered loading is blocked. It is set when a next-page request starts
     * and cleared when any response arrives. It is set again on an error or an empty result so
     * that scrolling stops requesting.
     */
    private var isLoadMore = false
    private var mSp: SharedPreferences? = null
    private var mAmapLocationUtils: AmapLocationUtils? = null
    /**
     * The adapter receives this same list object, so every change here must be followed by one of
     * the adapter's notify calls.
     */
    private var mList: MutableList<BbsNearByEntity>? = null


    override fun layoutId(): Int {
        return R.layout.activity_bbs_near_by
    }


    /**
     * onDataLoad delivers its result on the main thread, which is after this method returns. That
     * is why mList and mAdapter are already set up by the time onDataRead runs.
     */
    override fun initData() {
        onDataLoad()
        bbs_spring_view.type = SpringView.Type.FOLLOW
        bbs_spring_view.setHeader(AliHeader(this@BbsNearByActivity, true))
        bbs_spring_view.give = SpringView.Give.TOP
        mList = ArrayList()
        bbs_recycle_view.setLayoutManager(LinearLayoutManager(this@BbsNearByActivity))
        mAdapter = BbsNearByAdapter(this@BbsNearByActivity, mList)
        bbs_recycle_view.setAdapter(mAdapter)
        mSp = PreferenceManager.getDefaultSharedPreferences(this@BbsNearByActivity)
        mAmapLocationUtils = AmapLocationUtils(applicationContext)
        mAmapLocationUtils!!.setLocationStatusListener(this)
        mAdapter!!.setOnItemClickListener(object :
            FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsNearByEntity> {
            override fun onItemClick(v: View?, position: Int, item: BbsNearByEntity?) {
                val uid = item!!.uid
                // Taps on items with an empty uid do nothing. The item!! assertion throws if the
                // adapter passes a null item.
                if (uid.length > 0) {
                    this@BbsNearByActivity.startActivity(item.uid?.let {
                        QAPeopleActivity.buildIntent(
                            this@BbsNearByActivity,
                            it
                        )
                    })
                }
            }
        })
        autoPreloadData()
        initListen()

    }

    override fun initListener() {

    }

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        // The title is cleared on both the toolbar and the custom TextView, and then the TextView
        // gets the string resource. This way only the custom title shows.
        val mTvTitle = findViewById<TextView>(R.id.toolbar_title) as TextView
        val toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.setTitle("")
        mTvTitle.setText("")
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mTvTitle.setText(R.string.nearby_jiayou)

        setSupportActionBar(toolbar)
        // initData runs only when the permission callback reports code 0, so on any other code the
        // list is never set up.
        BbsPermissionUtil.locationPermission(this, object : BbsGeneralCallback {
            override fun onGeneralCallback(nRetCode: Int, nIndex: Int, obj: Any?) {
                if (nRetCode != 0) return
                initData()

            }
        })
    }

    override fun start() {

    }

    /**
     * The home arrow finishes the activity. Both the home path and the fallback path report the
     * menu item to the analytics helper.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(
                    this@BbsNearByActivity,
                    item
                );
                return true
            }
        }
        val ret = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this@BbsNearByActivity, item);
        return ret
    }

    private fun autoPreloadData() {
        bbs_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Auto-loading only happens in AUTO_LOAD mode, so the LOAD_ERROR and LOAD_END
                // states set elsewhere stop it.
                if (mAdapter!!.moreType == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    var layoutMgr = recyclerView.layoutManager as LinearLayoutManager
                    var last = layoutMgr.findLastVisibleItemPosition()
                    // With 20 items, a last visible index of 17 passes the check because 17 > 16,
                    // but only while scrolling down (dy > 0) and when no load is pending.
                    if (last > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                        requestNetwork(pageIndex + 1)
                        isLoadMore = true
                    }

                }
            }
        })
    }

    private fun initListen() {
        bbs_spring_view.setListener(object : SpringView.OnFreshListener {

            override fun onRefresh() {
                // 手动发起的刷新就直接走网络接口
                requestNetwork(1)
            }

            override fun onLoadmore() {

            }

        })
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        // The refresh starts 500 ms later on the main thread. The isFinishing check stops it from
        // touching the view after the activity is closing.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(object : Action1<Long> {
                override fun call(aLong: Long?) {
                    if (isFinishing) return
                    bbs_spring_view.callFresh()
                }

            })


    }


    /**
     * Loads one page. On success, pageIndex is set before onDataRead so that page 1 clears the old
     * rows. In both outcomes the spring view's refresh and load indicators are finished.
     */
    private fun requestNetwork(pageNo: Int) {
        FenrivoRequestClient.execute(
            BbsNearByListApi(pageNo),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    if (isFinishing) return
                    isLoadMore = false
                    if (response.mStatus == 0) {
                        pageIndex = pageNo
                        val value = response as BbsNearByListApi.BbsNearByListResponse
                        if (pageNo == 1) {
                            // Only page 1 is written to the cache, so the stored rows always hold
                            // the first page.
                            replaceDB(value.sList)
                        }
                        onDataRead(value.sList)
                    } else {
                        // On failure, auto-loading is blocked and the footer shows the error
                        // state. Status 4001 skips the toast message.
                        isLoadMore = true
                        mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                        if (response.mStatus != 4001)
                            BbsToast.showToast(this@BbsNearByActivity, response.mMsg)
                    }
                    bbs_spring_view.onFinishFreshAndLoad()
                }
            })
    }

    /**
     * 读取本地缓存，缓存为空或超过5分钟时从网络刷新
     */
    private fun onDataLoad() {
        // loadAll runs on a new thread, and its result is handled on the main thread.
        Observable.create(object : Observable.OnSubscribe<List<BbsNearByEntity>> {
            override fun call(subscriber: Subscriber<in List<BbsNearByEntity>>?) {
                subscriber!!.onNext(BbsGlobal.getInst().bbsConfig.daoSessoin.bbsNearByEntityDao.loadAll())
            }

        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(object : Func1<List<BbsNearByEntity>?, Observable<Boolean>> {
                override fun call(list: List<BbsNearByEntity>?): Observable<Boolean> {
                    if (list == null || list.isEmpty())
                        return Observable.just(true)
                    val now = System.currentTimeMillis()
                    // The dbcreatetime of the first row stands for the age of the whole cache. For
                    // example, an age of 400000 ms is more than 300000 ms, so the cache is stale
                    // and a refresh runs.
                    val init = list!!.get(0)!!.dbcreatetime
                    // 判断缓存是否有超过5分钟
                    if (now - init.toLong() > 5 * 60 * 1000) {
                        return Observable.just(true)
                    } else {
                        // A fresh cache is shown right away. Because pageIndex is still 1 at this
                        // point, it replaces the list contents.
                        onDataRead(list!!)
                        return Observable.just(false)
                    }
                }

            }).subscribe(object : Action1<Boolean?> {
                override fun call(inValid: Boolean?) {
                    // true means the cache was missing or stale, so pull-down is enabled and a
                    // refresh is started. false only ends the refresh state.
                    if (inValid!!) {
                        bbs_spring_view.setEnable(true)
                        refreshList()
                    } else {
                        bbs_spring_view.onFinishFreshAndLoad()
                    }
                }

            })


    }

    /**
     * Adds a page to mList, sets the footer mode, shows the empty view when there is no data, and
     * then notifies the adapter.
     */
    private fun onDataRead(list: List<BbsNearByEntity>?) {
        if (list != null && !list.isEmpty()) {
            if (pageIndex == 1) {
                mList!!.clear()
            }
            mList!!.addAll(list)
        }
        if (mAdapter == null) {
            mAdapter = BbsNearByAdapter(this@BbsNearByActivity, mList)
            bbs_recycle_view.setAdapter(mAdapter)
        }
        if (list == null || list.isEmpty()) {
            // An empty page marks the end of the list, and a non-empty page keeps auto-loading on.
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        }
        // A null or empty page, or a first row whose total is 0, counts as no data. If the empty
        // view is already visible, the method returns before any notify call.
        if ((list == null || list.isEmpty() || list.get(0)!!.total == 0)) {
            if (pageIndex == 1) {
                mList!!.clear()
            }
            if (bbs_recycle_view.emptyView != null && bbs_recycle_view.emptyView.visibility === View.VISIBLE) {
                return
            }
            // Blocking further loads here stops the scroll listener from requesting again when the
            // result is empty.
            isLoadMore = true
            bbs_recycle_view.setEmptyView(
                EmptyViewUtils.addEmptyView(
                    this@BbsNearByActivity,
                    bbs_empty_layout
                )
            )
        }
        // 设置数据
        if (pageIndex == 1) {
            mAdapter!!.notifyDataSetChanged()
        } else {
            // New rows start at the old size. For example, if 20 rows had 10 appended, the size
            // becomes 30 and the insert is reported at 20 with a count of 10.
            mAdapter!!.notifyItemRangeInserted(mList!!.size - (list?.size ?: 0), list?.size ?: 0);
        }
    }

    private fun replaceDB(list: List<BbsNearByEntity>?) {
        // The cached rows are deleted and then reinserted on a plain background thread that is not
        // waited on, so this runs alongside the UI update.
        Thread {
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsNearByEntityDao.deleteAll()
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsNearByEntityDao.insertInTx(
                list
            )
        }.start()
    }


    /**
     * Each location field is written with its own apply call when preferences are ready. The
     * coordinates are then passed to LocationUtlis before page 1 is requested.
     */
    override fun locationSuccess(info: AMapLocation?) {
        // 记录你的位置信息在profile
        if (mSp != null) {
            mSp!!.edit().putString("province", info!!.province).apply()
            mSp!!.edit().putString("city", info!!.city).apply()
            mSp!!.edit().putString("adCode", info!!.adCode).apply()
            mSp!!.edit().putString("county", info!!.district).apply()
            mSp!!.edit().putString("latitude", java.lang.Double.toString(info!!.latitude)).apply()
            mSp!!.edit().putString("longitude", java.lang.Double.toString(info!!.longitude)).apply()
        }
        LocationUtlis.setLatitude(info!!.latitude.toString())
        LocationUtlis.setLongitude(info!!.longitude.toString())
        requestNetwork(1)
        if (BbsGlobal.getInst().isLogin) {
            val lastTime =
                BbsGlobal.getInst().getKeyValue(LocationUtlis.LOCATION_TIME_KEY, 0L)
            // For a logged-in user, the location is uploaded when there is no stored time (0) or
            // when more than one hour (3600000 ms) has passed.
            if (lastTime == 0L || (System.currentTimeMillis() - lastTime > 60 * 60 * 1000)) {// 超过1小时才上传一次
                LocationUtlis.postUserInfo(info.toStr())
            }
        }
    }


    /**
     * A location failure shows a notice and stops location updates if the helper exists. No
     * request is made in this case.
     */
    override fun locationFaild() {
        BbsToast.showToast(this@BbsNearByActivity, getString(R.string.notice_nearby))

        mAmapLocationUtils?.let { it.stopLocation() }
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, BbsNearByActivity::class.java)
        }
    }

}
