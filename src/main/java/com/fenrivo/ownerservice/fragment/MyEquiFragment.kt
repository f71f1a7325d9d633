/*
 * Shows the owner's equipment as a paged list with pull-to-refresh, an empty state, an
 * add-equipment entry and a feedback link. Reloads go through refreshList, which after a 500 ms
 * main-thread delay starts SpringView's refresh; its onRefresh listener then calls
 * requestNetwork(1). Scrolling near the end of the list requests pageIndex + 1, with isLoadMore
 * blocking further page requests until a response arrives. Each response updates mList, pageIndex
 * and view visibility, then notifies mAdapter, which was built over mList. Two bus subscriptions
 * made in initListener call refreshList after a save or on a true flag, and onDestroy releases
 * them.
 */
package com.fenrivo.ownerservice.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.ownerservice.R
import com.fenrivo.ownerservice.activity.EditEquipmentActivity
import com.fenrivo.ownerservice.adapter.OwnerMyEqListAdapter
import com.fenrivo.ownerservice.controllers.EquipmentController
import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsToast

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class MyEquiFragment : Fragment() {
    /**
     * Holds the loaded items and is the list given to mAdapter; responses clear or append to it,
     * then call notifyDataSetChanged.
     */
    var mList: MutableList<OwnerServiceEquipmentEntity> = mutableListOf()
    private val presenter = EquipmentController()
    /**
     * Last page loaded successfully. It changes only on status 0, so after a failed load-more the
     * next scroll asks for the same page again.
     */
    var pageIndex = 1
    /**
     * Set when a scroll starts a page request; any response that arrives while the activity is
     * alive clears it.
     */
    var isLoadMore = false
    lateinit var mAdapter: OwnerMyEqListAdapter
    /**
     * Assigned in initListener and unregistered together with mSubscriptionEquipment in onDestroy.
     */
    private lateinit var mSubscription: Subscription
    private lateinit var mSubscriptionEquipment: Subscription

    companion object {
        val FILTER_BY_EQUI = "FILTER_BY_EQUI"
        /**
         * Posted on the bus with an empty string after equipment is saved.
         */
        val REFRESH_DICT = "REFRESH_DICT"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_equipment_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before initListener runs, because the scroll and response callbacks use mAdapter
        // and mList.
        mAdapter = OwnerMyEqListAdapter(activity!!, mList)
        requireView().findViewById<RecyclerView>(R.id.owner_equi_recycle_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.owner_equi_recycle_view).adapter = mAdapter
        requireView().findViewById<SpringView>(R.id.spring_view).type = SpringView.Type.FOLLOW
        requireView().findViewById<SpringView>(R.id.spring_view).header = AliHeader(activity, true)
        // Pulling is enabled only at the top, so onLoadmore stays empty and paging is left to the
        // scroll listener.
        requireView().findViewById<SpringView>(R.id.spring_view).give = SpringView.Give.TOP
        initListener()
        refreshList()
    }

    fun initListener() {
        requireView().findViewById<SpringView>(R.id.spring_view).setListener(object : SpringView.OnFreshListener {
            override fun onLoadmore() {

            }

            override fun onRefresh() {
                requestNetwork(1)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.owner_equi_recycle_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findLastVisibleItemPosition()
                //接近列表底部时加载下一页
                if (mList.size > 4) {
                    // With 20 items, triggerPosition is 16. Scrolling down (dy > 0) until item 17
                    // or later is visible requests the next page. A list of four or fewer items
                    // never pages.
                    val triggerPosition = mList.size - 4
                    if (position > triggerPosition && dy > 0) {
                        if (!isLoadMore) {
                            requestNetwork(pageIndex + 1)
                            isLoadMore = true
                        }
                    }
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.add_equi).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                SensorsEvent.ownerServiceListClickEvent(activity, "添加设备", "我的设备")
                // The header button sends isFirst false, while the empty-state layout below sends
                // true.
                startActivity(Intent(activity, EditEquipmentActivity::class.java).putExtra("isFirst", false))
            }
        })


        requireView().findViewById<LinearLayout>(R.id.owner_equi_empty_layout).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                SensorsEvent.ownerServiceListClickEvent(activity, "添加设备", "我的设备")
                startActivity(Intent(activity, EditEquipmentActivity::class.java).putExtra("isFirst", true))
            }
        })

        mSubscription = FenrivoBus.getDefault().register(EditEquipmentActivity.SAVE_EQUI_SUCCESS, String::class.java).subscribe(object : Action1<String> {
            override fun call(t: String?) {
                FenrivoBus.getDefault().post(REFRESH_DICT, "")//刷新筛选字典
                refreshList()
            }
        })

        // Registered with the primitive boolean class. Only a true value reloads the list, and
        // false is ignored.
        mSubscriptionEquipment = FenrivoBus.getDefault().register("type_owner_equipment", Boolean::class.javaPrimitiveType).subscribe(object : Action1<Boolean> {
            override fun call(t: Boolean?) {
                if (t!!) {
                    refreshList()
                }
            }

        })

        requireView().findViewById<TextView>(R.id.equi_tips).setOnClickListener {
            startActivity(ActivityRouteUtils.buildFeedbackIntent(activity))
        }
    }

    fun refreshList() {
        // The timer's callback runs on the main thread and checks that the activity still exists
        // before it touches the view. callFresh shows the header and leads to onRefresh, which
        // requests page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                object : Action1<Long> {
                    override fun call(t: Long?) {
                        if (activity != null && !activity!!.isFinishing) {
                            requireView().findViewById<SpringView>(R.id.spring_view).visibility = View.VISIBLE
                            requireView().findViewById<SpringView>(R.id.spring_view).callFresh()
                        }
                    }
                }
        )
    }

    private fun requestNetwork(pageNo: Int) {
        // Pages hold 20 items. With a live activity, any answer ends the refresh; status 0 fills the
        // list and any other status shows the server's message.
        presenter.requestEquiList(pageNo, 20, BbsGeneralCallback { status, errorCode, data ->
            if (activity != null && !activity!!.isFinishing) {
                requireView().findViewById<SpringView>(R.id.spring_view).onFinishFreshAndLoad()
                isLoadMore = false
                if (status == 0) {
                    pageIndex = pageNo
                    val result = data as List<OwnerServiceEquipmentEntity>
                    // Only an empty first page shows the empty state. An empty later page goes to
                    // the else branch: pageIndex moves forward, for example to 3, and the list
                    // keeps its items.
                    if (result.isEmpty() && pageNo == 1) {
                        requireView().findViewById<LinearLayout>(R.id.owner_equi_empty_layout).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.owner_equi_recycle_view).visibility = View.GONE
                        requireView().findViewById<CardView>(R.id.add_equi_card).visibility = View.GONE
                        requireView().findViewById<View>(R.id.include_header).visibility = View.GONE

                        // The list is cleared so the adapter, once notified, shows nothing behind
                        // the empty layout.
                        mList.clear()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.owner_equi_empty_layout).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.owner_equi_recycle_view).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.add_equi_card).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.include_header).visibility = View.VISIBLE
                        this@MyEquiFragment.pageIndex = pageNo
                        // A first page replaces the contents, while any later page is appended.
                        if (this.pageIndex == 1) mList.clear()
                        mList.addAll(result)
                    }
                    activity!!.runOnUiThread(object : Runnable {
                        override fun run() {
                            mAdapter.notifyDataSetChanged()
                        }

                    })
                } else {
                    // On a non-zero status, data is taken as the message to show, and pageIndex
                    // and the list stay unchanged.
                    BbsToast.showToast(activity as Activity?, data as String);
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view each time the fragment resumes.
        SensorsEvent.ownerServicePageEvent(context, "记账工具-我的设备页")
    }

    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mSubscription, mSubscriptionEquipment)
    }
}
