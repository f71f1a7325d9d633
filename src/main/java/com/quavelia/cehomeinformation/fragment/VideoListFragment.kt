/*
 * Shows a paged list of video articles in a RecyclerView wrapped in a SpringView with
 * pull-to-refresh and load-more. onViewCreated wires the adapter, header, footer and two load-more
 * triggers, then starts a first refresh. requestNetwork fetches one page for nPageType, and its
 * callback clears isLoadMore, records pageIndex and fills the shared testAdapterList.
 * testAdapterList is the adapter's data, so the adapter is notified after each change. The
 * lifecycle overrides pass visibility changes to the analytics tracking helper.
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
import com.quavelia.cehomeinformation.adapter.InfoVideoListAdapter
import com.quavelia.cehomeinformation.api.InfoApiGetArticleList
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class VideoListFragment() : Fragment() {
    /**
     * Stores the page type in the arguments Bundle, because Android restores arguments when it
     * recreates a fragment through the no-argument constructor.
     */
    constructor(nPageType:String) : this() {
        arguments = Bundle().apply { putString("nPageType", nPageType) }
    }

    /**
     * Throws if the fragment has no arguments or no "nPageType" entry, as happens when the
     * no-argument constructor is used directly.
     */
    val nPageType:String get() = requireArguments().getString("nPageType")!!

    /**
     * Last page number answered by the server; load-more asks for pageIndex+1, so once page 1
     * arrives the next request is for page 2.
     */
    private var pageIndex=1
    /**
     * Set when a load-more request starts and cleared in the callback, so the footer and the
     * scroll listener don't both request the same next page.
     */
    private var isLoadMore=false
    /**
     * Shared with mAdapter as its data: page 1 replaces the contents and later pages append.
     */
    private val testAdapterList = mutableListOf<Any>()
    private lateinit var mAdapter: InfoVideoListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_aritce_list,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = InfoVideoListAdapter(activity,testAdapterList)
        requireView().findViewById<RecyclerView>(R.id.aritcel_recycle_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.aritcel_recycle_view).adapter=mAdapter
        requireView().findViewById<SpringView>(R.id.springView).type = SpringView.Type.FOLLOW
        requireView().findViewById<SpringView>(R.id.springView).header = AliHeader(activity, true)
        requireView().findViewById<SpringView>(R.id.springView).footer = AliFooter(activity, true)
        requireView().findViewById<SpringView>(R.id.springView).give = SpringView.Give.BOTH
        // onRefresh always asks for page 1 without checking isLoadMore, while onLoadmore skips if
        // a page request is already pending.
        requireView().findViewById<SpringView>(R.id.springView).listener = object : SpringView.OnFreshListener {
            override fun onRefresh() {
                requestNetwork(1)
            }
            override fun onLoadmore() {
                if(!isLoadMore){
                    requestNetwork(pageIndex+1)
                    isLoadMore=true
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.aritcel_recycle_view).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(requireView().findViewById<RecyclerView>(R.id.aritcel_recycle_view)==null) return
                // With 20 items the condition becomes true once lastPosition is 17 or more, and
                // only while scrolling down (dy > 0).
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastPosition = layoutManager!!.findLastVisibleItemPosition()
                // Load the next page when scrolling down close to the end of the list
                if(lastPosition>(testAdapterList.size-4) && dy>0 && !isLoadMore){

                    requestNetwork(pageIndex+1)
                    isLoadMore=true
                }

            }

        })

        // Starts the first load, which reaches requestNetwork(1) through the SpringView's
        // onRefresh.
        refreshList()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun refreshList() {
        // Calls callFresh after a timer on the main thread, so the header animation shows and
        // onRefresh fetches page 1, provided the activity is still alive.
        Observable.timer(500, TimeUnit.MICROSECONDS,
                AndroidSchedulers.mainThread()).subscribe(object : Action1<Long?> {
            override fun call(t: Long?) {
                if (activity != null && !activity!!.isFinishing) {
                    requireView().findViewById<SpringView>(R.id.springView).callFresh()
                }
            }
        })
    }

    private fun requestNetwork(pageNo:Int){
        FenrivoRequestClient.execute(
                InfoApiGetArticleList(pageNo,nPageType),
                object : APIFinishCallback {
                    override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                        // Skips all handling once the hosting activity is null or finishing.
                        if (activity != null && !activity!!.isFinishing) {
                            // Both the flag reset and the page number are updated before the
                            // status check, so they apply on error responses too.
                            isLoadMore=false
                            pageIndex=pageNo
                            requireView().findViewById<SpringView>(R.id.springView).onFinishFreshAndLoad()
                            // A status of 0 counts as success; any other status shows mMsg in a
                            // toast and leaves the list unchanged.
                            if(response!!.mStatus == 0) {
                                if (pageNo == 1) {
                                    testAdapterList.clear()
                                }
                                response?.let {
                                    val resp = it as InfoApiGetArticleList.InfoApiGetArticleResp
                                    testAdapterList.addAll(resp.list)
                                }
                                // The adapter is notified on the UI thread after the list has
                                // changed.
                                activity!!.runOnUiThread {
                                    mAdapter.notifyDataSetChanged()
                                }

                            }else{
                                BbsToast.showToast(activity,response.mMsg)
                            }
                        }

                    }
                })
    }

    /**
     * Records a screen event on each resume and then reports the resume to the tracking helper.
     */
    override fun onResume() {
        super.onResume()
        //数据统计
        SensorsEvent.aritcleFragmentScreenEvent(context)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * This override, along with onPause and setUserVisibleHint, passes visibility state to
     * FragmentTrackHelper, so tabs that are shown or hidden are tracked correctly.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
