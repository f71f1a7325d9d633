/*
 * Shows the videos of one tag in a two-column staggered grid, fetching pages from BbsTagVideoApi
 * and adding more as the user nears the end. newInstance stores the tag id and style as arguments.
 * initData reads them back, subscribes to a bus event that reloads page one, and requests the
 * first page. Each successful response goes to onDataRead, which replaces or extends mList and
 * sets the adapter's footer state from the server total. PageNo and isLoadMore are shared between
 * the scroll listener and the request callback, so no new next-page request starts while one is
 * still marked as pending. Scrolling and visibility changes post bus events saying whether the
 * list is at its top and whether the publish button should show. A tapped video opens a player for
 * a result, and the returned position is scrolled into view.
 */
package bbs.cehome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import bbs.cehome.R
import bbs.cehome.adapter.BbsMiniVideoListAdapter
import bbs.fenrivo.api.BbsTagVideoApi

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter

import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.SpaceItemDecorationOfRecycleView
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_bbs_tag_video.*
import kotlinx.android.synthetic.main.fragment_bbs_tag_video.view.*

import rx.Subscription
import rx.functions.Action1

/**
 * 视频
 */
class BbsTagVideoFragment : BaseFragment() {
    companion object {
        /**
         * Arguments go under "tagId" and "tagstyle", the keys initData reads back, with "" as the
         * default.
         */
        fun newInstance( TagId: String, tagstyle: String):BbsTagVideoFragment{
            val fragment=BbsTagVideoFragment()
            var bundle=Bundle().apply {
                putString("tagId",TagId)
                putString("tagstyle",tagstyle)
            }
            fragment.arguments=bundle
            return fragment
        }
    }

    private var mAdapter: BbsMiniVideoListAdapter? = null
    private var mManager: StaggeredGridLayoutManager? = null
    /**
     * The same list object is handed to the adapter in initView, and onDataRead only clears and
     * appends to it.
     */
    private var mList: MutableList<BbsMiniVideoListEntity>? = null
    /**
     * True from the moment a next-page request is sent until its callback runs, which stops the
     * scroll listener from sending duplicates.
     */
    private var isLoadMore: Boolean = false
    /**
     * Page last loaded successfully. It changes only on a status-0 response, so a failed next-page
     * request is retried later with the same number.
     */
    private var PageNo = 1
    private var entity:BbsMiniVideoListEntity?=null

    /**
     * Sum of dy in the direction that would toggle the publish button, reset to 0 whenever the
     * button is toggled.
     */
    private var scrolledDistance: Int = 0
    /**
     * The sum is checked before the current dy is added. Scroll steps of 8 px give 8, 16, 24, so
     * the button hides on the fourth event, when 24 > 20.
     */
    private val HIDE_THRESHOLD: Int = 20
    private var controlsVisible: Boolean = true
    /**
     * Stays false until the first visible hint, so that first call posts no at-top state.
     */
    private var isFirst = false
    private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE: Int = 99
    /**
     * Request code for the video player, matched again in onActivityResult.
     */
    private val ACTIVITY_FORESULT_CODE =1
    fun getACTIVITY_FORESULT_CODE():Int{
        return ACTIVITY_FORESULT_CODE
    }
    private var mItemId: Int = 0
    private var Id: String = ""
    private var tagStyle: String = ""
    private var mBusSubscription: Subscription? = null

    override fun layoutId(): Int {
        return R.layout.fragment_bbs_tag_video
    }

    override fun initData() {
        arguments?.apply {
            Id = getString("tagId", "")
            tagStyle = getString("tagstyle", "")
        }
        // Subscribing before the first request lets a reload event be handled as soon as data
        // starts loading.
        initBus()
        requestHttpData(Id, PageNo)
    }

    override fun initView() {
        mManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With gap handling off, items are not moved between spans automatically, so the scroll
        // listener calls invalidateSpanAssignments itself.
        mManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mList = ArrayList()
        mAdapter = BbsMiniVideoListAdapter(context, mList as ArrayList<BbsMiniVideoListEntity>)
        bbs_tag_video_recycle_view.layoutManager = mManager
        bbs_tag_video_recycle_view.adapter = mAdapter
        bbs_tag_video_recycle_view.setHasFixedSize(true)
        // Without an item animator, the full notifyDataSetChanged refreshes redraw with no change
        // animations.
        bbs_tag_video_recycle_view.itemAnimator = null

        val space = resources.getDimensionPixelSize(R.dimen.dp_six)
        bbs_tag_video_recycle_view.addItemDecoration(SpaceItemDecorationOfRecycleView(space, 2))
        // Padding is given in raw pixels, not in a dimension resource.
        bbs_tag_video_recycle_view.setPadding(10, 0, 10, 0)

        mAdapter?.setOnVideoItemClick(object : BbsMiniVideoListAdapter.OnVideoItemClick {
            override fun onItemClick(
                view: View,
                position: Int,
                list: MutableList<BbsMiniVideoListEntity>
            ) {
                // Passes the clicked position and the whole loaded list, so the player can page
                // through the same videos.
                startActivityForResult(ActivityRouteUtils.jumptoBbsVideoPlayActivityy(activity,position,list as ArrayList<BbsMiniVideoListEntity>?),getACTIVITY_FORESULT_CODE())
            }
        })
    }

    private fun initBus() {
        // Drops any earlier subscription so repeated calls do not register the handler twice.
        mBusSubscription?.unsubscribe()
        mBusSubscription = FenrivoBus.getDefault().register("bbstagvideo", String::class.java).subscribe(object : Action1<String>{
            override fun call(`t`: String?) {
                // Any "bbstagvideo" event reloads page 1 of the current tag; the payload is
                // ignored.
                requestHttpData(Id,1)
            }
        })
    }

    override fun onDestroy() {
        mBusSubscription?.unsubscribe()
        mBusSubscription = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with non-null data scrolls to the position the player returns; the view
        // may already be gone, hence the null check.
        if(requestCode==ACTIVITY_FORESULT_CODE){
            if(data==null){
                return
            }
            if(resultCode==Activity.RESULT_OK){
                val position = data.extras!!.getInt("position")
                if(bbs_tag_video_recycle_view!=null) {
                    bbs_tag_video_recycle_view.scrollToPosition(position)
                }
            }
        }
    }


    fun requestHttpData(TagId: String, pageNo: Int) {
        // Later page requests and bus reloads use this id.
        Id = TagId
        FenrivoRequestClient.execute(BbsTagVideoApi(TagId, pageNo), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // Responses that arrive after the activity is finishing or the view is destroyed
                // are dropped.
                if(activity!=null && !activity!!.isFinishing && view!=null) {
                    isLoadMore = false
                    if (response!!.mStatus == 0) {
                        // PageNo advances only here, so a reload of page 1 resets paging, and a
                        // next-page request moves it forward by one.
                        PageNo = pageNo
                        val dynamicResponse = response as BbsTagVideoApi.BbsTagVideoApiResponse
                        onDataRead(dynamicResponse.sList, dynamicResponse.sTotal)
                    } else {
                        // On a non-zero status the footer shows a load error and the server
                        // message is toasted.
                        mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                        BbsToast.showToast(activity, response.mMsg)
                    }
                    // In both cases the spring view finishes any refresh or load in progress and
                    // is disabled.
                    bbs_tag_video_spring_view.setEnable(false)
                    bbs_tag_video_spring_view.onFinishFreshAndLoad()
                }
            }
        })
    }

    /**
     * Page 1 replaces the list and later pages append. An empty page clears the list only when it
     * is page 1, then makes sure an empty view is attached.
     */
    private fun onDataRead(list: MutableList<BbsMiniVideoListEntity>?, sTotal: Int) {
        if(list==null || list.isEmpty()){
            if (PageNo == 1) {
                mList?.clear()
                mAdapter?.notifyDataSetChanged()
            }
            // The empty view is created once and reused by later empty results.
            if(bbs_tag_video_recycle_view.emptyView!=null || view==null){
                return
            }
            bbs_tag_video_recycle_view.emptyView=EmptyViewUtils.addEmptyView(activity,view!!.bbs_tag_video_empty_layout)
        } else {
            if (PageNo == 1) {
                mList?.clear()
            }
            mList?.addAll(list)
        }
        // The footer state comes from the count, not the page. With a total of 45 in pages of 20,
        // 40 items after page 2 keep AUTO_LOAD, and 45 after page 3 give LOAD_END.
        if (mList!!.size >= sTotal) {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        bbs_tag_video_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Recomputes span assignments whenever the scroll state changes, since gap
                // handling is turned off.
                mManager!!.invalidateSpanAssignments()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (bbs_tag_video_recycle_view == null) {
                    return
                }
                val mstaggerLayoutManager: StaggeredGridLayoutManager =
                    recyclerView.layoutManager as StaggeredGridLayoutManager
                //第一个可见位置
                val visibleFirst: IntArray? =
                    mstaggerLayoutManager.findFirstVisibleItemPositions(null)
                // When the first item is visible at the top, spans are reassigned again to close
                // gaps left by earlier layouts.
                if (visibleFirst != null && visibleFirst.get(0) == 0) {
                    if (mAdapter != null) {
                        mManager!!.invalidateSpanAssignments()
                    }
                }
                // Posts the at-top flag with the tag style on every scroll event: false while the
                // list can still scroll up, true once it cannot.
                if (bbs_tag_video_recycle_view.canScrollVertically(-1)) {
                    FenrivoBus.getDefault().post(
                        "bbs_tag_info",
                        BbsTagIsFreshEntity(1, false, tagStyle)
                    )
                } else {
                    FenrivoBus.getDefault().post(
                        "bbs_tag_info",
                        BbsTagIsFreshEntity(1, true, tagStyle)
                    )
                }

                //发布按钮的显示和隐藏
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(false))
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(true))
                    controlsVisible = true
                    scrolledDistance = 0
                }
                // Only movement that would toggle the button is added. Scrolling back against it
                // does not reduce the sum.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy
                }

                // Next-page loading runs only in AUTO_LOAD state, so LOAD_END and LOAD_ERROR stop
                // it.
                if (mAdapter!!.getMoreType() === FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    val position: IntArray = IntArray(mManager!!.spanCount)
                    mManager!!.findLastVisibleItemPositions(position)
                    // Each span reports its own last visible position, and the largest one counts.
                    val lastVisiblePosition = findMax(position)
                    // Triggers within the last three items. With 20 items, a last visible position
                    // of 17 is greater than 16 and loads the next page.
                    if (lastVisiblePosition > mList!!.size - 4) {
                        if (dy > 0) {
                            if (!isLoadMore) {
                                requestHttpData(Id, PageNo + 1)
                                isLoadMore = true
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Reads array[0] first, so the array must not be empty; here it has one entry per span.
     */
    private fun findMax(array: IntArray): Int {
        var max = array[0]
        for (value in array) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity !=null && !activity!!.isFinishing) {
            // Sends a screen event each time the tab becomes visible while its activity is alive.
            SensorsEvent.tagertagscreenEvent(activity,"小视频")
        }
        if (isVisibleToUser) {
            // The first visible call only sets isFirst. Later calls report whether the list is at
            // its top, judged by whether it can no longer scroll up.
            if(isFirst && bbs_tag_video_recycle_view!=null) {
                if (!bbs_tag_video_recycle_view.canScrollVertically(-1)) {
                    FenrivoBus.getDefault().post(
                        "bbs_tag_info",
                        BbsTagIsFreshEntity(1, true, tagStyle)
                    )
                } else {
                    FenrivoBus.getDefault().post(
                        "bbs_tag_info",
                        BbsTagIsFreshEntity(1, false, tagStyle)
                    )
                }
            }
            isFirst=true
        }
    }
}
