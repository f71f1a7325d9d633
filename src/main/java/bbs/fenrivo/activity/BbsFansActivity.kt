/*
 * Shows a paged list of the fans of the user whose id arrives in the "uid" intent extra, loaded
 * from BbsFansListApi. initView reads the uid and titles the screen by whether it is the logged-in
 * user's own list. It then attaches the scroll and pull-to-refresh listeners and requests page 1.
 * Each successful response updates pageIndex and passes the entities to onDataRead, which fills
 * the list shared with BbsFansAdapter and sets the adapter's more-type from the reported total.
 * Page 1 also replaces the local fan table. The isLoadMore flag gates scroll-triggered requests so
 * that only one next-page request is started until a response clears it.
 */
package bbs.fenrivo.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.activity.QAPeopleActivity
import bbs.cehome.adapter.BbsFansAdapter
import bbs.fenrivo.api.BbsFansListApi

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
import com.fenrivo.cehomemodel.entity.BbsFansEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 粉丝列表
 */
class BbsFansActivity : BaseActivity() {

    /**
     * Last page that loaded successfully; it changes only in the success branch of requestNetwork,
     * so a failed request never advances it.
     */
    private var pageIndex: Int = 1 //请求第几页
    /**
     * True while a next-page request is pending, or after an error, an empty result or the last
     * page, so scrolling does not start another request.
     */
    private var isLoadMore: Boolean = false //是否是加载更多
    //toolbar相关
    private var mToolbarTitle: TextView? = null
    //RecycleView 相关
    private var mAdapter: BbsFansAdapter? = null
    /**
     * The same list instance is handed to BbsFansAdapter, so changes here show up after
     * notifyDataSetChanged.
     */
    private var mList: MutableList<BbsFansEntity>? = null
    /**
     * Empty when the intent carries no "uid" extra; it is sent with every page request and
     * compared with the logged-in user's uid.
     */
    private var uid = ""
    override fun layoutId(): Int {
        return bbs.fenrivo.R.layout.activity_bbs_near_by
    }

    override fun start() {}

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById(bbs.fenrivo.R.id.toolbar_title)
        val toolbar = findViewById<Toolbar>(bbs.fenrivo.R.id.toolbar)
        toolbar.setNavigationIcon(bbs.fenrivo.R.mipmap.icon_back_black)
        toolbar.title = ""
        val intent = intent
        if (intent != null) {
            val inuid = intent.getStringExtra("uid")?:""
            uid = inuid
            // The "my fans" title is used only when someone is logged in and the uid is theirs;
            // otherwise the third-person title is shown.
            if (BbsGlobal.getInst().isLogin&&uid == BbsGlobal.getInst().userEntity.uid){
                mToolbarTitle!!.text = getString(bbs.fenrivo.R.string.nearby_fans_title)
            }else{
                mToolbarTitle!!.text = getString(bbs.fenrivo.R.string.nearby_tafans_title)
            }

        }
        autoPreloadData()
        requestNetwork(1)
        initListen()
        toolbar.setBackgroundColor(ContextCompat.getColor(this, bbs.fenrivo.R.color.white))
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        // Pull-to-refresh is configured to use the header at the top only.
        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).type = SpringView.Type.FOLLOW
        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).header = AliHeader(this@BbsFansActivity, true)
        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).give = SpringView.Give.TOP

        mList = ArrayList()

        findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view)
                .layoutManager = LinearLayoutManager(this)
        // The adapter is built around mList, which onDataRead later fills in place.
        mAdapter = BbsFansAdapter(this@BbsFansActivity, mList)
        findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view)
                .adapter = mAdapter
        // Clicking a fan opens their profile; items with an empty uid are ignored.
        mAdapter!!.setOnItemClickListener { _, _, item -> if (item.uid.isNotEmpty()) startActivity(QAPeopleActivity.buildIntent(this@BbsFansActivity, item.uid)) }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar navigation icon arrives as android.R.id.home after setSupportActionBar,
            // and closing the screen is its only action.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initListener() {

    }

    private fun initListen() {
        // Pulling down always reloads from page 1, and onDataRead then clears the old rows because
        // pageIndex becomes 1.
        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).listener = object : SpringView.OnFreshListener {
            override fun onRefresh() {
                requestNetwork(1)
            }

            override fun onLoadmore() {

            }
        }
    }

    private fun autoPreloadData() {
        findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Loading ahead only happens while the adapter is in AUTO_LOAD, which
                        // onDataRead sets only when fewer rows than the reported total are held.
                        if (mAdapter!!.moreType == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            // The next page is requested near the end of the list while scrolling
                            // down. With 20 rows the threshold is 16, so last visible positions 17
                            // to 19 trigger page pageIndex + 1.
                            if (lastVisibleItem > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                                requestNetwork(pageIndex + 1)
                                // The flag stays set until the response callback resets it, so
                                // further scroll events in between send nothing.
                                isLoadMore = true
                            }
                        }
                    }
                })
    }

    private fun refreshList() {
        Observable.timer(500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    //有延时任务，判断当前activity是否还存在
                    if (isFinishing) return@subscribe

                    findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).callFresh()
                }
    }


    private fun requestNetwork(pageNo: Int) {
        FenrivoRequestClient.execute(BbsFansListApi(pageNo, uid), object : APIFinishCallback {

            override fun OnRemoteApiFinish(mResponseObj: FenrivoBasicResponse) {
                // A response that arrives after the activity started finishing is dropped without
                // touching views.
                if (isFinishing) return

                isLoadMore = false //请求结束后把加载更多的flag置为非加载状态

                if (mResponseObj.mStatus == 0) {
                    // pageIndex must be set before onDataRead, which reads it to decide between
                    // replacing and appending rows.
                    pageIndex = pageNo
                    val response = mResponseObj as BbsFansListApi.BbsFansListResponse?
                    if (pageNo == 1) {
                        //如果请求的是第一页
                        replaceDB(response!!.sList)
                    }
                    onDataRead(response!!.sList)
                } else {
                    isLoadMore = true//如果请求报错置加载更多的flag置为加载状态
                    // On failure the adapter shows its load-error footer. Because isLoadMore stays
                    // true, scrolling sends no request until a later response resets it.
                    mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                    // Status 4001 fails silently; any other non-zero status shows the server
                    // message.
                    if (mResponseObj.mStatus != 4001) BbsToast.showToast(this@BbsFansActivity, mResponseObj.mMsg)
                }
                //关闭刷新动画
                findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).onFinishFreshAndLoad()
            }
        })
    }

    //首页 先从数据库加载 如果超过五分钟再请求网络
    private fun onDataLoad() {
        Observable.create(Observable.OnSubscribe<List<BbsFansEntity>> { subscriber ->
            subscriber.onNext(
                    BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFansEntityDao.loadAll())
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { entity ->
                    if (entity == null || entity.isEmpty()) {
                        Observable.just(true)
                    } else {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - entity[0].dbcreatetime > 5 * 60 * 1000) {
                            Observable.just(true)
                        } else {
                            onDataRead(entity)
                            Observable.just(false)
                        }
                    }
                }
                .subscribe(Action1<Boolean> { isRefresh ->
                    if (isRefresh) {
                        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).setEnable(true)
                        refreshList()
                    } else {
                        findViewById<SpringView>(bbs.fenrivo.R.id.bbs_spring_view).onFinishFreshAndLoad()
                    }
                })
    }

    private fun onDataRead(entityList: List<BbsFansEntity>?) {
        if (entityList != null && entityList.isNotEmpty()) {
            //如果是下拉刷新清空原来的数据
            if (pageIndex == 1) mList!!.clear()
            //填充数据 通知R.id.recycleView界面更新
            mList!!.addAll(entityList)
        }
        // This recreates the adapter if it is missing, sharing the same mList.
        if (mAdapter == null) {
            mAdapter = BbsFansAdapter(this, mList)
            findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view).adapter = mAdapter
        }
        // mList[0] is reached only when entityList is non-empty, and by then addAll has filled
        // mList, so the index is in range. A zero total in the first row also counts as empty.
        if (entityList == null || entityList.isEmpty() || mList!![0].total == 0) {
            if (pageIndex == 1) {
                mList!!.clear()
            }
            // If the empty view is already visible, this returns before notifyDataSetChanged.
            if (findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view).emptyView != null && findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view).emptyView
                            .visibility == View.VISIBLE) {
                return
            }
            isLoadMore = true//没有数据时置加载更多的flag为加载状态
            findViewById<FenrivoRecycleView>(bbs.fenrivo.R.id.bbs_recycle_view).emptyView = EmptyViewUtils.addEmptyView(this, findViewById(bbs.fenrivo.R.id.bbs_empty_layout))
        } else {
            if (BbsGlobal.getInst().isLogin&&uid == BbsGlobal.getInst().userEntity.uid) {
                // The title includes the total from the first row, so that field is required to be
                // non-null here.
                mToolbarTitle!!.text = getString(bbs.fenrivo.R.string.nearby_fans, mList!![0].total!!.toString())
            } else {
                mToolbarTitle!!.text = getString(bbs.fenrivo.R.string.nearbyta_fans, mList!![0].total!!.toString())
            }
            // The total in the first row decides whether more pages exist. For example, 40 rows
            // with a total of 45 keeps AUTO_LOAD, while 45 rows ends loading and blocks further
            // requests.
            if (mList!!.size >= mList!![0].total!!) {
                mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
                isLoadMore = true
            } else {
                mAdapter!!.moreType = FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }


    private fun replaceDB(data: List<BbsFansEntity>?) {
        // This runs on a new thread, first clearing the table and then inserting the list in one
        // transaction; it needs a non-null list.
        Thread(Runnable {
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFansEntityDao.deleteAll()
            BbsGlobal.getInst().bbsConfig.daoSessoin.bbsFansEntityDao.insertInTx(data!!)
        }).start()
    }

    companion object {
        /**
         * Builds the launch intent, putting the uid under the "uid" key that initView reads back.
         */
        fun buildIntent(context: Context, uid: String): Intent {
            val intent = Intent(context, BbsFansActivity::class.java)
            intent.putExtra("uid", uid)
            return intent
        }
    }
}
