/*
 * Shows the user's thread browsing history in a pull-to-refresh list, paged from a remote history
 * API, with page one also kept in a local greenDAO table. On start, loadCache reads the cached
 * rows on a background thread while requestNetwork asks for page 1. Both paths feed onDataRead,
 * which clears mList on page 1, appends the rows, and uses the total count to choose whether the
 * adapter auto-loads more. Opening an item bumps its view count in the list and in the cache, then
 * starts a detail screen for a result. That result either patches share, reply and like counts or
 * removes the item. mList is the same list the adapter draws from, so every change to it is
 * followed by a notify call.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsMyFavorThreadAdapter
import bbs.fenrivo.api.InfoApiActionPraise
import bbs.fenrivo.api.InfoApiMyHistoryView

import fenrivo.green.dao.BbsHomeNewThreadEntityDao
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.container.NoDateFooter
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.cehomemodel.widget.MyLinearLayoutManager
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class BbsHistorytListActivity : BaseActivity() {
    /**
     * Last page loaded successfully. It starts at 1, so onDataRead also clears the list when the
     * cache is shown.
     */
    private var mCurrentPage = 1
    /**
     * Keeps the scroll listener from firing more than one next-page request at a time. Every
     * network callback resets it.
     */
    private var isLoadMore = false
    /**
     * The same list instance is handed to the adapter in initView, so adding to, clearing or
     * removing from it changes what the RecyclerView shows.
     */
    private var mList: MutableList<BbsBasicThreadEntity>? = null
    private var mAdapter: BbsMyFavorThreadAdapter? = null
    /**
     * Request code used for both moment and thread detail screens. onActivityResult ignores any
     * other code.
     */
    val ACTIVITY_FOR_RESULT_CODE = 16
    /**
     * Adapter position of the item opened last. onActivityResult removes this position when the
     * detail screen returns RESULT_OK without data.
     */
    private var mItemId: Int = 0
    /**
     * Entity opened last, deleted from the cache table together with the removal at mItemId.
     */
    private var mBbsHomeNewThreadEntity: BbsHomeNewThreadEntity? = null

    /**
     * Cache load and page-1 request run side by side. Each reaches onDataRead with mCurrentPage 1,
     * so whichever finishes later replaces the list rather than adding to it.
     */
    override fun initData() {
        loadCache()
        requestNetwork(1)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        // Pulling down always reloads page 1, which clears the list and replaces the cache.
        findViewById<fenrivo.sdk.uiview.springview.widget.SpringView>(R.id.bbs_spring_view).setListener(object : fenrivo.sdk.uiview.springview.widget.SpringView.OnFreshListener {
            override fun onRefresh() {
                requestNetwork(1)
            }

            override fun onLoadmore() {//不用到，会在滑动到底部自动加载

            }

        })

        //点赞
        mAdapter!!.setOnLikeClickListener(object : NewBbsBasicThreadAdapter.OnLikeClickListener {
            override fun onClick(`object`: Any?, type: String) {
                // The adapter hands the item over as Any. Anything other than a
                // BbsHomeNewThreadEntity throws ClassCastException here.
                val model = `object` as BbsHomeNewThreadEntity
                clickLick(model, type)
            }
        })

        //跳转帖子详情
        mAdapter!!.setOnJumpThreadDetailListener(object : NewBbsBasicThreadAdapter.OnJumpThreadDetailListener {
            override fun jumpThreadDetail(`object`: Any?, position: Int) {
                // Position and entity are stored before the detail screen opens, because
                // onActivityResult needs them to remove the row.
                mItemId = position
                mBbsHomeNewThreadEntity = `object` as BbsHomeNewThreadEntity
                updateThreadOfViews(`object`, position)
            }
        })

        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view) == null) {

                } else {
                    // AUTO_LOAD is set by onDataRead only while more pages remain, so nothing is
                    // requested once LOAD_END is reached.
                    if (mAdapter!!.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        val itemCount = findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).layoutManager as LinearLayoutManager
                        val lastVisibleItem = itemCount.findLastVisibleItemPosition()
                        // Fires on a downward scroll once the last visible position passes size
                        // minus 4. For example, with 20 rows it fires at position 17 or later.
                        // isLoadMore blocks repeats until the request returns.
                        if (lastVisibleItem > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                            requestNetwork(mCurrentPage + 1)
                            isLoadMore = true

                        }
                    }
                }
            }
        })

        mAdapter!!.setMoreListener(object : NewBbsBasicThreadAdapter.AutoMoreListener {
            // Adapter-driven load-more asks for the page after mCurrentPage. Unlike the scroll
            // path, it does not set isLoadMore.
            override fun load() {
                requestNetwork(mCurrentPage + 1)
            }
        })
    }

    private fun updateThreadOfViews(`object`: Any?, position: Int) {
        val model = `object` as BbsHomeNewThreadEntity
        // An empty views string counts as 0, so "" becomes "1" and "12" becomes "13". Any other
        // non-numeric text makes parseInt throw.
        val views = if (TextUtils.isEmpty(model.getViews())) 0 else Integer.parseInt(model.getViews())
        model.setViews("" + (views + 1).toString())

        // Builds " where <Tid column> = ?", bound to the thread id. Only the first matching cached
        // row is updated.
        val whereCond = StringBuffer().append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name).append(" = ?")
        val queryRaw = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(
                whereCond.toString(), model.getTid())
        if (!queryRaw.isEmpty()) {
            val temp = queryRaw[0]
            temp.setViews(model.getViews())
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(temp)
        }

        // Redraws the row so the new view count shows before the detail screen covers it.
        mAdapter!!.notifyItemChanged(position)
        // isDynamic "1" opens the moment screen and anything else opens the thread screen. Both
        // share ACTIVITY_FOR_RESULT_CODE, so onActivityResult handles them alike.
        if ("1" == model.isDynamic) {//动态
            startActivityForResult(ActivityRouteUtils.buildMomentIntent(this@BbsHistorytListActivity, model.getTid()), ACTIVITY_FOR_RESULT_CODE)
        } else {//帖子
            startActivityForResult(ActivityRouteUtils.buildIntent(this@BbsHistorytListActivity, model.getTid()), ACTIVITY_FOR_RESULT_CODE)
        }
    }

    override fun initView() {
        // Asks for dark status bar icons on MIUI first, otherwise on Flyme, and on no other
        // system.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        // Turns on predictive item animations so DefaultItemAnimator can animate the
        // notifyItemRemoved call in onActivityResult.
        val mLinearLayoutManager = object : MyLinearLayoutManager(this) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).layoutManager = mLinearLayoutManager
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).itemAnimator = DefaultItemAnimator()
        // FOLLOW type, with only the top giving way, so only pull-down refresh is enabled.
        // Load-more comes from scrolling instead.
        findViewById<SpringView>(R.id.bbs_spring_view).setType(SpringView.Type.FOLLOW)
        findViewById<SpringView>(R.id.bbs_spring_view).setGive(SpringView.Give.TOP)
        findViewById<SpringView>(R.id.bbs_spring_view).setHeader(AliHeader(this, true))

        mList = ArrayList()
        // The adapter takes an ArrayList, hence the cast. The list must stay an ArrayList for that
        // cast to hold.
        mAdapter = BbsMyFavorThreadAdapter(this, mList as ArrayList<BbsBasicThreadEntity>)
        findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view).adapter = mAdapter

        findViewById<TextView>(R.id.tv_title).text = "浏览记录"
    }

    override fun layoutId(): Int {
        return R.layout.activity_bbs_history_list
    }

    private fun loadCache() {
        // Emits the whole cache table once, reading it on a new thread and delivering it on the
        // main thread.
        Observable.create(object : Observable.OnSubscribe<List<BbsHomeNewThreadEntity>> {
            override fun call(subscriber: Subscriber<in List<BbsHomeNewThreadEntity>>?) {
                val allList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().loadAll()
                subscriber!!.onNext(allList)
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(object : Func1<List<BbsHomeNewThreadEntity>, Observable<Boolean>> {
            override fun call(list: List<BbsHomeNewThreadEntity>?): Observable<Boolean> {
                // Returning true means the cache is unusable and a refresh is needed.
                if (list == null || list!!.isEmpty()) {
                    return Observable.just(true)
                }

                val current = System.currentTimeMillis()
                // Only the first row's dbCreateTime is checked against 600000 ms, which is ten
                // minutes. For example, a first row written 11 minutes ago sends the whole cache
                // to a refresh.
                if (current - list!![0].dbCreateTime > 600000) {
                    return Observable.just(true)
                }
                // A fresh cache is shown using the total count saved on its first row, so paging
                // works as it would for page 1.
                onDataRead(list!! as MutableList<BbsHomeNewThreadEntity>, list!![0].count)
                return Observable.just(false)
            }
        }).subscribe(object : Action1<Boolean> {
            override fun call(b: Boolean?) {
                // True starts a delayed refresh. False stops any running refresh animation, since
                // cached data is already on screen.
                if (b!!) {
                    callSpringViewRefresh()
                } else {
                    findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad()
                }
            }

        })
    }

    private fun callSpringViewRefresh() {
        // Waits 500 ms on the main thread, then asks the SpringView to start its refresh if the
        // view is still found.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                object : Action1<Long> {
                    override fun call(aLong: Long?) {

                        if (findViewById<SpringView>(R.id.bbs_spring_view) != null) {
                            findViewById<SpringView>(R.id.bbs_spring_view).callFresh()
                        }
                    }

                })
    }


    override fun start() {

    }

    companion object {

        /**
         * Plain intent with no extras. The screen needs no input.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, BbsHistorytListActivity::class.java)
        }
    }


    /**
     * 请求数据
     * @param page
     */
    private fun requestNetwork(page: Int) {
        FenrivoRequestClient.execute(InfoApiMyHistoryView(page), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                // Once the activity is finishing, the response is dropped and no views are
                // touched.
                if (isFinishing) {
                    return
                }
                // The spinner stops and isLoadMore clears whatever the status, so a failed page
                // can be asked for again on the next scroll.
                findViewById<SpringView>(R.id.bbs_spring_view).onFinishFreshAndLoad()
                isLoadMore = false
                if (response.mStatus == 0) {
                    val result = response as InfoApiMyHistoryView.InfoApiMyHistoryResponse
                    // The page is recorded before onDataRead, so page 1 clears the list and the
                    // load-end check uses this page number.
                    mCurrentPage = page
                    onDataRead(result.sList as MutableList<BbsHomeNewThreadEntity>, result.sCount)

                    // Only page 1 replaces the cache. Later pages are shown but never stored.
                    if (page == 1){
                        replaceDB(result.sList)
                    }

                    // An empty page swaps in the no-data footer.
                    if (result.sList.isEmpty()){
                        findViewById<SpringView>(R.id.bbs_spring_view).setFooter(NoDateFooter(this@BbsHistorytListActivity))
                    }

                } else {
                    // A non-zero status shows the server message, and mCurrentPage keeps its old
                    // value.
                    BbsToast.showToast(this@BbsHistorytListActivity, response.mMsg)
                }
            }
        })
    }


    private fun clickLick(model: BbsHomeNewThreadEntity, type: String) {
        // Sends the like or unlike type for this thread id. On success it logs an event and shows
        // a dialog, but leaves the list's counts unchanged.
        FenrivoRequestClient.execute(InfoApiActionPraise(type, model.tid), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (isFinishing) {
                    return
                }
                if (response!!.mStatus == 0) {
                    SensorsEvent.likeEvent(this@BbsHistorytListActivity, model.datelineStr, model.title, model.tid)
                    val mPraiseDialog = PraiseDialogUtils(this@BbsHistorytListActivity)
                    mPraiseDialog.showDialog()

                } else {
                    Toast.makeText(this@BbsHistorytListActivity, response!!.mMsg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun replaceDB(list: MutableList<BbsHomeNewThreadEntity>?) {
        if (list == null || list.isEmpty()) {//记录为空不删除本地缓存
            return
        }
        // Empties the table and inserts the new page on a separate thread, so the cache ends up
        // holding only the latest page 1.
        Thread(Runnable {
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().deleteAll()
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertInTx(list)
        }).start()
    }


    private fun onDataRead(data: List<BbsHomeNewThreadEntity>, count: Int) {
        // Page 1 (from refresh or cache) replaces the list, and any later page is appended.
        if (mCurrentPage == 1) {
            mList!!.clear()
        }

        // An empty page attaches the empty-state view to the list. Rows already shown stay in
        // place.
        if (data.isEmpty()) {
            var recycleView = findViewById<FenrivoRecycleView>(R.id.bbs_recycle_view)
            recycleView.setEmptyView(EmptyViewUtils.addEmptyView(this, findViewById<LinearLayout>(R.id.bbs_empty_layout), "这里还什么都没有"))
        }

        mList!!.addAll(data)

        // Assumes 20 rows per page. For example, count 45 at page 2 gives 40 < 45, so AUTO_LOAD;
        // at page 3, 60 >= 45 gives LOAD_END.
        if (mCurrentPage * 20 >= count) {
            mAdapter!!.moreType = (NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.moreType = (NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD)
        }

        mAdapter!!.notifyDataSetChanged()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with data patch one row's counters. Results without data remove the opened row
        // when the status is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {//查看
            if (data != null) {
                val tid = data.getStringExtra("tid")
                val state = data.getStringExtra("state")
                val shareId = data.getStringExtra("shareId")
                val isReply = data.getBooleanExtra("isReply", false)
                if (TextUtils.isEmpty(tid)) {
                    return
                }
                // Linear search by tid. Only the first matching row is patched, because of the
                // break.
                for (i in 0 until mList!!.size) {
                    val model = mList!![i] as BbsHomeNewThreadEntity
                    if (model.getTid() == tid) {
                        val praise = model.getPraise()
                        val share = model.getShare()
                        val replies = model.replies
                        //分享了帖子
                        if (!TextUtils.isEmpty(share) && !TextUtils.isEmpty(shareId)) {
                            model.setShare("" + (Integer.parseInt(share) + 1).toString())
                        }
                        //发表了回复
                        if (isReply && !TextUtils.isEmpty(replies)) {
                            model.setReplies("" + (Integer.parseInt(replies) + 1).toString())
                        }
                        //点赞事件
                        if (!TextUtils.isEmpty(state)) {//0点赞、1取消赞
                            // State "0" likes: "0" becomes "1" and "5" becomes "6". Any other
                            // state unlikes: "0" stays "0" and "5" becomes "4".
                            if ("0" == state) {
                                model.setIsPraise("Y")
                                model.setPraise(if (("0" == praise)) "1" else "" + (Integer.parseInt(praise) + 1).toString())

                            } else {
                                model.setIsPraise("N")
                                model.setPraise(if (("0" == praise)) "0" else "" + (Integer.parseInt(praise) - 1).toString())
                            }

                        }
                        // The cached row gets the new like flag, like count, reply count and share
                        // count, so a later cache load shows them.
                        val whereCond = StringBuffer().append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name).append(" = ?")
                        val queryRaw = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(
                                whereCond.toString(), tid)
                        if (!queryRaw.isEmpty()) {
                            val temp = queryRaw[0]
                            temp.setIsPraise(model.getIsPraise())
                            temp.setPraise(model.getPraise())
                            temp.setReplies(model.getReplies())
                            temp.setShare(model.getShare())
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(temp)
                        }

                        // Redraws just the patched row.
                        mAdapter!!.notifyItemChanged(i)
                        break
                    }
                }

            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes mItemId still matches this entity's index in mList. That holds as
                    // long as nothing was added or removed while the detail screen was open.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(mBbsHomeNewThreadEntity)
                    mList!!.removeAt(mItemId)
                    mAdapter!!.notifyItemRemoved(mItemId)
                }
            }
        }
    }
}
