/*
 * Shows a paged list of dealers for a model tag. initData fills the shared modelId, brandId,
 * categoryId and modelName from the launching intent, or from default shared preferences when
 * brand or category is missing, then schedules a first refresh. Every fetch goes through
 * requestHttpData, whose callback clears the refresh and load-more state and passes a successful
 * response to onLoadData, which replaces or extends mList and sets the adapter's more-type from
 * the server total. mAdapter and mList are created in initView and dereferenced with !! elsewhere,
 * so the other methods expect initView to have run first.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsTagModelDearlerAdapter

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.api.BbsTagDealerListApi
import com.fenrivo.cehomemodel.entity.ModelDealerEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bbs_tag_dearler.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

// List state belongs to each activity instance; modelId, modelName, brandId and categoryId are the package-level ones
// of BbsTagModelAskActivityKt.kt, which BbsTagDearlerItemClickListener reads too.
class BbsTagDearlerActivity : BaseActivity() {
    /**
     * Page being requested; 1 means onLoadData replaces the list instead of appending to it.
     */
    private var PageNo = 1
    /**
     * Set when the scroll listener asks for the next page and cleared in the request callback, so
     * scrolling starts at most one next-page request at a time.
     */
    private var isLoadMore = false//是否加载更多
    /**
     * Same list instance given to the adapter in initView; onLoadData changes it in place and then
     * notifies the adapter.
     */
    private lateinit var mList: MutableList<ModelDealerEntity>
    private var mAdapter: BbsTagModelDearlerAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_bbs_tag_dearler
    }

    override fun initData() {
        val intent = getIntent()
        if (intent != null) {
            // Missing extras become empty strings so the isEmpty checks below can choose the data
            // source.
            modelId = intent.getStringExtra(MODEL_ID) ?: ""
            brandId = intent.getStringExtra(BRAND_ID) ?: ""
            categoryId = intent.getStringExtra(CATEGORY_ID) ?: ""
            modelName = intent.getStringExtra(MODEL_NAME) ?: ""
        }
        // With brand "12" and category "3" in the intent, page 1 is fetched straight away; if
        // either is empty, all four values are reloaded from preferences instead, each defaulting
        // to "".
        if (!brandId.isEmpty() && !categoryId.isEmpty()) {
            callSpringViewRefresh()
        } else {
            stopRefresh()
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

            modelId = sharedPreferences.getString("tag_save_id","").toString()
            brandId = sharedPreferences.getString("tag_save_brand_id","").toString()
            categoryId = sharedPreferences.getString("tag_save_style","").toString()
            modelName = sharedPreferences.getString("tag_save_name","").toString()
            callSpringViewRefresh()
        }
        toolbar.setTitle("")
        // Without a model name the title falls back to a fixed string resource.
        if (modelName.isEmpty()){
            toolbar_title.text = getString(R.string.tag_model_parame)
        }else{
            toolbar_title.text = modelName
        }

        toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
        setSupportActionBar(toolbar)
    }

    override fun start() {

    }


    /**
     * The page number travels as a string; categoryId and brandId are taken at call time, so a
     * request uses whatever tag values are current.
     */
    private fun requestHttpData(categoryId: String, brandId: String, pageNo: String){
        val dealerListApi = BbsTagDealerListApi(categoryId,brandId,pageNo)
        FenrivoRequestClient.execute(dealerListApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(basicResponse: FenrivoBasicResponse?) {
                // Runs before the isFinishing check, so any finished request ends the refresh
                // animation and frees the load-more guard.
                stopRefresh()
                isLoadMore = false
                if (isFinishing)
                    return
                // Status 0 is success; any other status marks the footer as a load error, shows
                // the server message and switches the screen back to its main state.
                if (basicResponse!!.mStatus == 0) {
                    val response = basicResponse as BbsTagDealerListApi.BbsTagDealerListApiResponse
                    onLoadData(response.tagDealerList,response.mTotal)
                } else {
                    mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                    BbsToast.showToast(this@BbsTagDearlerActivity, basicResponse.mMsg)
                    stateMain()
                }
            }
        })
    }

    private fun onLoadData(list: MutableList<ModelDealerEntity>?, total: Int) {
        // The adapter gets the current tag values before every list update.
        mAdapter!!.BbsParameterTagModel(modelId,modelName,brandId,categoryId)
        // An empty result attaches the empty view only once; later empty results return here
        // without touching the list or the more-type.
        if (list == null || list.isEmpty()) {
            if (bbs_tag_model_dealer.emptyView != null) {
                return
            }
            bbs_tag_model_dealer.emptyView = EmptyViewUtils.addEmptyView(this,tag_model_dealer_empty_layout)
        } else {
            // Page 1 replaces old rows and later pages append: page 1 with 20 rows, then page 2
            // with 20 rows, leaves 40.
            if (PageNo == 1 && mList!!.isNotEmpty()) {
                mList!!.clear()
            }
            mList!!.addAll(list)
        }

        // With total 45, 40 loaded rows give AUTO_LOAD; a third page adding 5 gives 45 >= 45, so
        // LOAD_END stops further scroll loads.
        if (mList!!.size >= total) {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        }

        mAdapter!!.notifyDataSetChanged()
    }

    fun stopRefresh() {
        // The synthetic view reference may be null once the layout is gone.
        if (bbs_tag_model_dealer_spring_view != null) {
            bbs_tag_model_dealer_spring_view!!.onFinishFreshAndLoad()
        }
    }

    override fun initListener() {
        // Pulling down restarts from page 1; paging is driven by the scroll listener below, not by
        // onLoadmore.
        bbs_tag_model_dealer_spring_view.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                PageNo = 1
                refreshList(PageNo)
            }

            override fun onLoadmore() {
            }
        })

        bbs_tag_model_dealer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (bbs_tag_model_dealer != null) {
                    if (mAdapter!!.getMoreType() === FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val mTotalItemCount = layoutManager.findLastVisibleItemPosition()
                        // With 20 rows, a last visible position of 17 exceeds 16, so a downward
                        // scroll with no request in flight fetches page 2; upward scrolls (dy <=
                        // 0) never load.
                        if (mTotalItemCount > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                            PageNo++
                            requestHttpData(categoryId, brandId, PageNo.toString())
                            isLoadMore = true
                        }
                    }
                }
            }
        })

        // The listener reads the package-level tag values rather than this activity's list.
        mAdapter!!.setOnItemClickListener(BbsTagDearlerItemClickListener(this))
    }

    private fun refreshList(page: Int) {
        requestHttpData(categoryId,brandId,page.toString())
    }


    private fun callSpringViewRefresh() {
        // Waits 500 ms on the main thread, then shows the header animation and loads page 1;
        // nothing happens if the view is already gone.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(t: Long?) {
                        if (bbs_tag_model_dealer_spring_view != null) {
                            bbs_tag_model_dealer_spring_view!!.callFresh()
                            PageNo = 1
                            refreshList(PageNo)
                        }
                    }
                })
    }

    override fun initView() {
        // Asks MIUI or Flyme for dark status bar icons; other systems are left as they are.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }

        mList = ArrayList()
        bbs_tag_model_dealer.layoutManager = LinearLayoutManager(this)
        mAdapter = BbsTagModelDearlerAdapter(this, mList)
        bbs_tag_model_dealer.setAdapter(mAdapter)
        // Only the top header can be pulled, matching that only onRefresh does any work.
        bbs_tag_model_dealer_spring_view.setType(SpringView.Type.FOLLOW)
        bbs_tag_model_dealer_spring_view.setHeader(AliHeader(this, true))
        bbs_tag_model_dealer_spring_view.setGive(SpringView.Give.TOP)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; both branches report the selected item to Sensors Data
        // tracking.
        if (item!!.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        } else {
            val result = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return result
        }
    }

    companion object {

        private val MODEL_ID = "model_id"
        private val MODEL_NAME = "model_name"
        private val BRAND_ID = "brand_id"
        private val CATEGORY_ID = "category_id"
        /**
         * The extra keys set here are the ones initData reads back.
         */
        fun buildIntent(context: Context, modelId: String, modelName: String, brandId: String, categoryId: String): Intent {
            val intent = Intent(context, BbsTagDearlerActivity::class.java)
            intent.putExtra(MODEL_ID, modelId)
            intent.putExtra(MODEL_NAME, modelName)
            intent.putExtra(BRAND_ID, brandId)
            intent.putExtra(CATEGORY_ID, categoryId)
            return intent
        }

    }


}
