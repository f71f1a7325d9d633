/*
 * Shows the signed-in user's bargain records in a pull-to-refresh list. The list is filled first
 * from the local database cache and then from the network. loadData reads the cache on a
 * background thread and shows it. It then triggers a refresh after 500 ms if the cache is empty,
 * older than a minute, or ISREFRESHDATA is set. queryNetWork fetches one page, keyed by an id
 * where -1 means the first page. onDataRead uses mCurrentId to decide whether to clear the list
 * before appending, and first-page results also replace the cache. A detail screen that returns
 * RESULT_OK forces a refresh, and the adapter's call callback opens either a dialog or a call
 * screen.
 */
package com.fenrivo.zalnevo.searchlist.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import fenrivo.sdk.uiview.springview.container.AliFooter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.rxvolley.APIFinishCallback
import com.fenrivo.zalnevo.activity.CarDetailActivity
import com.fenrivo.zalnevo.searchlist.R
import com.fenrivo.zalnevo.searchlist.adapter.BargainRecordAdapter
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter
import com.fenrivo.zalnevo.searchlist.api.InfoApiBargainList
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal
import com.fenrivo.zalnevo.searchlist.utils.MyToast
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient
import com.fenrivo.zalnevo.searchlist.widget.Dialogs
import com.zalnevo.generator.entity.BargainRecordEntity
import com.umeng.analytics.MobclickAgent

import com.fenrivo.zalnevo.searchlist.MainApp

import kotlinx.android.synthetic.main.t_activity_enquiry_record.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class BargainRecordActivity : MyToolBarNomalActivity(), BargainRecordAdapter.CallCenterListener {

    /**
     * A value of -1 means the first page. onDataRead clears the list only in that case, so this
     * must be set before onDataRead runs.
     */
    private var mCurrentId = -1
    private lateinit var mBargainRecordAdapter: BargainRecordAdapter
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private lateinit var mDataList: ArrayList<BargainRecordEntity>

    companion object {

        fun buildIntent(context: Context): Intent {
            return Intent(context, BargainRecordActivity::class.java)
        }

        // Request code that onActivityResult matches to refresh after the detail screen closes
        // with RESULT_OK.
        const val BARGAIN_DETAIL_EXTRA = 17

        // Lives in the companion, so it is shared by every instance. While true, loadData
        // refreshes even a fresh cache. Any successful network response clears it.
        var ISREFRESHDATA = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the synthetic view properties resolve
        // against it.
        setContentView(R.layout.t_activity_enquiry_record)
        initView()
        loadData()
        settingToolbar(R.id.toolbar, R.id.toolbar_title)
    }

    private fun initView() {
        fenrivo_springview.setType(SpringView.Type.FOLLOW)
        fenrivo_springview.setHeader(AliHeader(this, R.mipmap.icon_spring_ali, true))
        fenrivo_springview.setFooter(AliFooter(this, true))
        fenrivo_recycleview.setLayoutManager(LinearLayoutManager(this))
        mDataList = ArrayList<BargainRecordEntity>()
        // The activity is also passed as the CallCenterListener, so the adapter's call actions
        // arrive in onCallCerter.
        mBargainRecordAdapter = BargainRecordAdapter(this, mDataList, this)
        fenrivo_recycleview.setAdapter(mBargainRecordAdapter)
        setListener()
    }

    private fun setListener() {
        mBargainRecordAdapter.setOnItemClickListener(object : ZalneVoRecycleViewBaseAdapter.OnItemClickListener<BargainRecordEntity> {
            override fun onItemClick(view: View, itemPosition: Int, bargainRecordEntity: BargainRecordEntity?) {
                // Tapping a record without a detail URL does nothing.
                if (bargainRecordEntity == null || TextUtils.isEmpty(bargainRecordEntity.detailUrl)) {
                    return
                }
                startActivityForResult(CarDetailActivity.buildIntent(this@BargainRecordActivity, bargainRecordEntity.eqid, bargainRecordEntity.eqTitle, bargainRecordEntity.originalPrice, bargainRecordEntity.midImageUrl, bargainRecordEntity.detailUrl, bargainRecordEntity.showInspect, bargainRecordEntity.showQuality), BARGAIN_DETAIL_EXTRA)

            }
        })

        fenrivo_springview.setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {
                // The next page is anchored at the last row's getLastId. With an empty list this
                // falls back to -1, which is a first-page load and clears the list.
                mCurrentId = if (!mDataList.isEmpty())
                    mDataList.get(mDataList.size - 1).getLastId()
                else
                    -1
                queryNetWork(mCurrentId)
            }

            override fun onRefresh() {
                queryNetWork(-1)
            }

        })
    }

    /**
     * Sends no request when logged out, because the request needs the signed-in user's sign.
     */
    private fun queryNetWork(pageId: Int) {
        if (!ZalneVoGlobal.getInst().isLogin) {
            fenrivo_springview.onFinishFreshAndLoad()
            return
        }
        ZalneVoHttpClient.execute(InfoApiBargainList(pageId, ZalneVoGlobal.getInst().user.sign), APIFinishCallback { basicResponse ->
            if (isFinishing) {
                return@APIFinishCallback
            }
            if (basicResponse.mStatus == 0) {
                val response = basicResponse as InfoApiBargainList.BargainApiListResponse
                // For example, a refresh passes -1, so old rows are cleared. A load-more anchored
                // at id 42 leaves mCurrentId at 42, so the new rows are appended.
                mCurrentId = pageId
                onDataRead(response.mListEntities)
                ISREFRESHDATA = false
                // Only first-page results are cached, so the cache never holds later pages.
                if (mCurrentId == -1)
                    replaceCache(response.mListEntities)
            } else {//fail
                // On failure the list is left unchanged, but the spring view is still finished
                // below.
                MyToast.makeText(this@BargainRecordActivity, basicResponse.mMsg, Toast.LENGTH_SHORT).show()
            }
            fenrivo_springview.onFinishFreshAndLoad()
        })
    }

    private fun replaceCache(bargainRecordEntities: List<BargainRecordEntity>) {
        // Runs off the main thread. All cached rows are deleted, then the new ones are inserted in
        // one transaction.
        Thread(Runnable {
            MainApp.getDaoSession().bargainRecordEntityDao.deleteAll()
            MainApp.getDaoSession().bargainRecordEntityDao.insertInTx(bargainRecordEntities)
        }).start()
    }

    private fun loadData() {
        Thread(Runnable {

            // The database read happens on this thread, and all view work is posted back with
            // runOnUiThread.
            val entities = MainApp.getDaoSession().bargainRecordEntityDao.loadAll()
            runOnUiThread {

                val isEmpty = entities == null || entities.isEmpty()
                // an empty cache always needs a refresh
                var isTimeout = true
                if (!isEmpty) {
                    val currentTime = System.currentTimeMillis()
                    // The cache age comes from the first entity's creation time. The !! throws if
                    // that time is null.
                    val cacheTime = entities.get(0).getModelCreateTime()!!
                    val max: Long = 60 * 1000
                    // For example, a cache written 90,000 ms ago exceeds 60,000 and triggers a
                    // refresh. One written 30,000 ms ago does not, unless ISREFRESHDATA is set.
                    isTimeout = currentTime - cacheTime > max
                }

                if (!isEmpty) {
                    onDataRead(entities)
                }
                if (isTimeout || ISREFRESHDATA) {
                    // Waits 500 ms on the main thread before calling callFresh. The callback
                    // returns early if the activity is finishing by then.
                    Observable.timer(500L,TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread()).subscribe(object :Action1<Long>{
                        override fun call(tick: Long?) {
                            if (isFinishing) {
                                return
                            }
                            fenrivo_springview.callFresh()
                        }

                    })
                }
            }
        }).start()

    }

    /**
     * A null or empty page calls setEmptyView even during load-more. Rows already shown stay,
     * because clearing happens only when mCurrentId is -1.
     */
    internal fun onDataRead(dataList: List<BargainRecordEntity>?) {
        if (mCurrentId == -1) {
            mDataList.clear()
        }
        if (dataList == null || dataList.isEmpty()) {
            this@BargainRecordActivity.setEmptyView(R.mipmap.icon_history, R.string.my_bargain_record_empty_content, R.string.my_bargain_record_empty_small_content)
        } else {
            mDataList.addAll(dataList)
        }
        mBargainRecordAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            BARGAIN_DETAIL_EXTRA -> fenrivo_springview.callFresh()
        }
    }

    fun setEmptyView(@DrawableRes iconResID: Int, @StringRes contentResId: Int, @StringRes contentSmallResId: Int) {
        // The empty view is installed only once. Later calls with different resources have no
        // effect.
        if (fenrivo_recycleview.getEmptyView() != null) {
            return
        }
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_public_empty, null)
        val iconView = emptyView.findViewById(R.id.empty_icon) as ImageView
        val contentView = emptyView.findViewById(R.id.empty_content) as TextView
        val smallContentView = emptyView.findViewById(R.id.empty_small_content) as TextView
        iconView.setImageResource(iconResID)
        contentView.setText(contentResId)
        smallContentView.setText(contentSmallResId)
        // The container is cleared first so the inflated view is its only child.
        ll_empty_view_group.removeAllViews()
        ll_empty_view_group.addView(emptyView)
        fenrivo_recycleview.setEmptyView(ll_empty_view_group)
    }

    override fun onCallCerter(bargainRecordEntity: BargainRecordEntity?) {
        // Does nothing when logged out. The !! on eqid throws if the record has no id.
        if(bargainRecordEntity == null) {
            return
        }
        if (!ZalneVoGlobal.getInst().isLogin) {
            return
        }
        var mobileNum = bargainRecordEntity.getPhoneNum()
        var userNum = ZalneVoGlobal.getInst().user.mobile
        var carid = bargainRecordEntity.eqid!!.toString()
        // The user's own mobile goes in as mobileNumber and the record's phone number as
        // freeNumber.
        callCenter(carid,userNum,mobileNum)
    }
    fun callCenter(eqId: String, mobileNumber: String, freeNumber:String) {
        if (isFinishing()) {
            return
        }
        // If any of the three values is empty, no call is started.
        if(TextUtils.isEmpty(eqId) || TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(freeNumber)) {
            return
        }
        // The switch chooses between a direct-call dialog built from freeNumber and the
        // call-centre screen built from mobileNumber.
        if (ZalneVoGlobal.getInst().getSwitch().directCallDialogArea) {
            Dialogs.showDirectCallDialog(this, freeNumber, eqId, ZalneVoGlobal.getInst().getUID(), "L", null)
        } else {
            val intent = CallCenterActivity.buildIntent(this,eqId,mobileNumber,null,null,SensorsEventKey.getUnique_symbol(this),"L")
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // MobclickAgent.onResume is paired with onPause below so that the analytics session
        // follows this screen's lifecycle.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
