/*
 * Fragment showing a paged list of items for the type held in its arguments. A pull-down refresh
 * loads page 1, while the SpringView footer or scrolling near the end loads the next page. mList
 * is shared with the adapter, pageIndex holds the last loaded page, and isLoadMore blocks a second
 * load-more request while one is pending. After the view is created, a timer triggers a refresh,
 * and each request callback replaces or extends mList and then notifies the adapter.
 */
package com.quavelia.cehomeinformation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.springview.container.AliFooter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.utils.BbsToast
import com.quavelia.cehomeinformation.R
import com.quavelia.cehomeinformation.adapter.InfoArticleListAdapter
import com.quavelia.cehomeinformation.api.InfoApiGetArticleList
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class AritceListFragment() : Fragment() {
    /**
     * The type is stored in arguments so the fragment can be recreated by the system through the
     * no-argument constructor.
     */
    constructor(nPageType: String) : this() {
        arguments = Bundle().apply { putString("nPageType", nPageType) }
    }

    /**
     * Throws if the fragment was created without the type argument.
     */
    val nPageType: String get() = requireArguments().getString("nPageType")!!
    /**
     * This same instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates what the list shows.
     */
    private val mList = mutableListOf<Any>()
    /**
     * Set when a next-page request is sent and cleared in its callback, so the footer and the
     * scroll listener together issue at most one such request at a time.
     */
    private var isLoadMore = false
    /**
     * The next-page request asks for pageIndex + 1; for example, after page 3 has loaded, page 4
     * is requested.
     */
    private var pageIndex = 1
    private lateinit var mAdapter: InfoArticleListAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_aritce_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = InfoArticleListAdapter(activity, mList, nPageType)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.aritcel_recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
        val springView = requireView().findViewById<SpringView>(R.id.springView)
        springView.type = SpringView.Type.FOLLOW
        springView.setHeader(AliHeader(activity, true))
        springView.setFooter(AliFooter(activity, true))
        springView.give = SpringView.Give.BOTH
        springView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // A refresh always asks for page 1, and its callback clears mList before adding
                // the new items.
                requestNetwork(1)
            }

            override fun onLoadmore() {
                if (!isLoadMore) {
                    requestNetwork(pageIndex + 1)
                    isLoadMore = true
                }
            }

        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns early once the fragment's view is gone.
                if (getView()?.findViewById<RecyclerView>(R.id.aritcel_recycle_view) == null) return
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastRow = manager.findLastVisibleItemPosition()
                // Loads early when scrolling down near the end; for example, with 20 items, a last
                // visible position of 17 or more (17 > 16) triggers the next page.
                if (lastRow > mList.size - 4 && dy > 0) {
                    if (!isLoadMore) {
                        requestNetwork(pageIndex + 1)
                        isLoadMore = true
                    }
                }
            }
        })

        // Scheduling callFresh runs the header animation and fires onRefresh, which loads the
        // first page.
        refreshList()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun refreshList() {
        Observable.timer(500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(object : Action1<Long> {
            override fun call(t: Long?) {
                // The timer fires asynchronously, so the activity and view are checked before they
                // are touched.
                if (activity != null) {
                    if (!activity!!.isFinishing) {
                        this@AritceListFragment.getView()?.findViewById<SpringView>(R.id.springView)?.callFresh()
                    }

                }
            }

        })
    }

    private fun requestNetwork(pageNo: Int) {
        FenrivoRequestClient.execute(InfoApiGetArticleList(pageNo, nPageType), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // The response can arrive after the fragment is detached or its activity is
                // finishing; in that case it is dropped.
                if (activity != null) {
                    if (!activity!!.isFinishing) {

                        // Both fields are reset before the status is checked, so the next
                        // load-more is unblocked even after an error.
                        isLoadMore = false
                        pageIndex = pageNo
                        // Stops the header or footer animation.
                        this@AritceListFragment.getView()?.findViewById<SpringView>(R.id.springView)?.onFinishFreshAndLoad()
                        if (response?.mStatus == 0) {
                            // Page 1 replaces the list; any later page is appended.
                            if (pageNo == 1) {
                                mList.clear()
                            }

                            // Smart-casts the response to the type produced by parseReponse, so
                            // the list field can be read.
                            response as InfoApiGetArticleList.InfoApiGetArticleResp
                            mList.addAll(response.list)
                            activity!!.runOnUiThread(object : Runnable {
                                override fun run() {
                                    mAdapter.notifyDataSetChanged()
                                }

                            })
                        } else {
                            // A non-zero status shows the server message instead of changing the
                            // list.
                            BbsToast.showToast(activity, response!!.mMsg)
                        }
                    }

                }
            }

        })

    }

    override fun onResume() {
        super.onResume()
        // Records the screen event on every resume, not only on the first display.
        SensorsEvent.aritcleFragmentScreenEvent(context)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
