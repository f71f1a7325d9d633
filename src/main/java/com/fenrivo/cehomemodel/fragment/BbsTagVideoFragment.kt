/*
 * Shows one forum tag's mini videos in a two-column staggered grid, fetching pages from
 * BbsTagVideoApi into mList, the same list instance the adapter renders. initData reads the tag
 * arguments, subscribes to the "bbstagvideo" bus event, which reloads page 1, and requests the
 * first page. Each response goes through the requestHttpData callback to onDataRead, which
 * replaces or extends mList and sets the adapter's footer mode. The scroll listener posts whether
 * the list is at its top on "bbs_tag_info", toggles the publish button on
 * "tag_publish_btn_controller", and requests the next page near the end while in AUTO_LOAD mode.
 * The listener and callbacks dereference mManager, mAdapter and mList with !!, so initView must
 * have run before them.
 */
package com.fenrivo.cehomemodel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.springview.widget.SpringView

import com.fenrivo.cehomemodel.R
import com.fenrivo.cehomemodel.adapter.BbsMiniVideoListAdapter
import com.fenrivo.cehomemodel.api.BbsTagVideoApi
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.SpaceItemDecorationOfRecycleView
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.fw.BaseFragment

import rx.Subscription

/**
 * 论坛标签页video fragment
 *
 */

class BbsTagVideoFragment : BaseFragment() {


    /** 返回隐藏像素距离 */
    private val HIDE_THRESHOLD = 20

    /** 分页PageNo */
    private var PageNo = 1

    /** 滑动的Y轴距离 */
    private var scrolledDistance: Int = 0

    /** 发布按钮是否显示 */
    private var controlsVisible = true

    /** 小视频布局管理器 */
    private var mManager: StaggeredGridLayoutManager? = null

    /** 小视频列表 */
    private var mList: MutableList<BbsMiniVideoListEntity>? = null

    /** 小视频适配器 */
    private var mAdapter: BbsMiniVideoListAdapter? = null

    private var entity: BbsMiniVideoListEntity? = null

    private var mItemId: Int = 0

    /** TagId */
    private var Id = ""

    /** TagStyle */
    private var tagStyle = ""

    /**
     * Handle for the "bbstagvideo" registration; initBus replaces it and onDestroy releases it.
     */
    private var mSubscription: Subscription? = null

    /** 第一次加载数据标识 */
    private var isFirst = false

    private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 99

    /** 请求数据标识 */
    private var isLoadMore = false

    /** 请求结果 */
    //可从播放页返回position
    val ACTIVITY_FORESULT_CODE = 1
    var BbsTagVideo_IsFresh = "BbsTagVideo"

    override fun layoutId(): Int {
        return R.layout.fragment_bbs_tag_video
    }

    /**
     * Requires the bundle built by newInstance; a fragment created without arguments throws here.
     */
    override fun initData() {
        Id = arguments!!.getString("tagId")
        tagStyle = arguments!!.getString("tagstyle")

        //订阅刷新
        initBus()

        //请求数据
        requestHttpData(Id, PageNo)
    }


    /**
     * The fragment object is kept across activity recreation, so mList, PageNo and the bus
     * subscription keep their values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //保留实例状态
        retainInstance = true
    }

    /**
     * Unsubscribing stops the bus from calling requestHttpData on a destroyed fragment.
     */
    override fun onDestroy() {
        mSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun initListener() {
        //滑动监听
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                /*@Description: 重置StaggeredGridLayoutManager(瀑布流布局)对象中绑定的item跨列和方向信息 */
                //当recycleView滑动状态改变的时候重新计算item跨列
                mManager!!.invalidateSpanAssignments()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view) == null) {
                    return
                }

                // 解决StaggeredGridLayoutManager 缓存的GapStrategy; 左右布局错乱的问题
                val layoutManager1 = recyclerView.layoutManager as StaggeredGridLayoutManager?
                val firstVisibleItems: IntArray? = null
                // Passing null makes the layout manager allocate one entry per span; only the
                // first span is checked, so span assignments are reset whenever that column shows
                // item 0.
                val firstVisibleItemPositions = layoutManager1!!.findFirstVisibleItemPositions(firstVisibleItems)
                if (firstVisibleItemPositions != null && firstVisibleItemPositions[0] == 0) {
                    if (mAdapter != null) {
                        mManager!!.invalidateSpanAssignments()
                    }
                }
                //点顶部刷新
                if (!view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).canScrollVertically(-1)) {
                    // canScrollVertically(-1) is false only when the list is already at its top; a
                    // top-or-not flag is posted on every scroll callback, not only when the state
                    // changes.
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(1, true, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(1, false, tagStyle))
                }

                //显示或隐藏发布按钮
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(false))
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(true))
                    controlsVisible = true
                    scrolledDistance = 0
                }

                // && binds tighter than ||, so only movement toward flipping the button counts;
                // scrolling the other way leaves the total unchanged rather than resetting it.
                if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                    scrolledDistance += dy
                }

                //到一定位置请求数据分页数据
                if (mAdapter!!.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    val lastPositions = IntArray(mManager!!.getSpanCount())
                    mManager!!.findLastVisibleItemPositions(lastPositions)
                    val max = findMax(lastPositions)
                    // With 20 items loaded, a last visible position of 17 exceeds 16 and requests
                    // the next page while scrolling down; isLoadMore blocks repeats until the
                    // response clears it.
                    if (max > mList!!.size - 4 && dy > 0 && !isLoadMore) {
                        requestHttpData(Id, PageNo + 1)
                        isLoadMore = true
                    }
                }
            }
        })
    }

    /**
     * Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between columns
     * to fill gaps.
     */
    override fun initView() {
        //初始化布局管理器
        mManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //固定当前布局防止乱跳
        mManager!!.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        //初始化适配器
        mList = ArrayList()
        // The adapter holds this same list, so onDataRead changes mList in place and then notifies
        // the adapter.
        mAdapter = BbsMiniVideoListAdapter(context, mList as ArrayList<BbsMiniVideoListEntity>)
        //设置布局管理器
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).layoutManager = mManager
        //设置适配器
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).adapter = mAdapter
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).setHasFixedSize(true)
        // With no item animator, notifyDataSetChanged redraws items without change animations.
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).itemAnimator = null
        //设置间隔
        val space = resources.getDimensionPixelSize(R.dimen.dp_six)
        // The decoration is given the spacing and the span count of 2 to match the layout manager.
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).addItemDecoration(SpaceItemDecorationOfRecycleView(space, 2))
        view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).setPadding(10, 0, 10, 0)
        mAdapter!!.setOnVideoItemClick(object : BbsMiniVideoListAdapter.OnVideoItemClick {
            override fun onItemClick(view: View, position: Int, entity: List<BbsMiniVideoListEntity>) {

                //跳转至播放页
                val intent = ActivityRouteUtils.jumptoBbsVideoPlayActivityy(activity, position, entity as ArrayList<BbsMiniVideoListEntity>)
                // The request code is matched in onActivityResult to scroll back to the position
                // the player returns.
                startActivityForResult(intent, ACTIVITY_FORESULT_CODE)
            }
        })
    }


    /**
     * Dropping any earlier registration first keeps a repeated call from stacking subscriptions;
     * the posted string is ignored and every event reloads page 1 of the current Id.
     */
    private fun initBus() {
        mSubscription?.unsubscribe()
        mSubscription = FenrivoBus.getDefault().register("bbstagvideo", String::class.java).subscribe { s -> requestHttpData(Id, 1) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        //小视频跳转回传视频index
        if (requestCode == ACTIVITY_FORESULT_CODE && data != null && resultCode == Activity.RESULT_OK) {
            // getInt yields 0 when the key is absent, so a result without "position" scrolls to
            // the top; missing extras throw.
            val mPosition = data.extras!!.getInt("position")
            if (view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view) == null) {
                return
            }
            view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).scrollToPosition(mPosition)
        }


    }


    /**
     * @Description: 请求后台数据列表
     */
    fun requestHttpData(TagId: String, pageNo: Int) {
        // Storing the tag here makes later paging and bus reloads use it.
        Id = TagId

        val api = BbsTagVideoApi(TagId, pageNo)
        FenrivoRequestClient.execute(api, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {


                // Responses that arrive after the activity has gone or is finishing are dropped
                // before any view is touched.
                if (activity == null || activity!!.isFinishing) {
                    return
                }

                // Cleared on both success and failure, which reopens the scroll listener's
                // next-page trigger.
                isLoadMore = false
                if (response.mStatus == 0) {
                    // PageNo advances only on success, and must be set before onDataRead, which
                    // tests it for 1 to decide between replacing and appending.
                    PageNo = pageNo
                    onDataRead((response as BbsTagVideoApi.BbsTagVideoApiResponse).sList, response.sTotal)
                } else {
                    // LOAD_ERROR takes the adapter out of AUTO_LOAD, so scrolling stops requesting
                    // pages after a failure.
                    mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
                    val tastyToast = Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT)
                    tastyToast.show()
                    tastyToast.show()
                }
                // Pull gestures are disabled after every response, and any running refresh or load
                // animation is finished.
                view?.findViewById<SpringView>(R.id.bbs_tag_video_spring_view)?.setEnable(false)
                view?.findViewById<SpringView>(R.id.bbs_tag_video_spring_view)?.onFinishFreshAndLoad()

            }
        })
    }

    /**
     * 列表适配器数据
     */
    private fun onDataRead(aList: List<BbsMiniVideoListEntity>?, maxSize: Int) {


        // A non-empty first page replaces the list; later pages append to it.
        if (aList != null && !aList.isEmpty()) {
            //刷新
            if (PageNo == 1) {
                mList!!.clear()
            }
            mList!!.addAll(aList)

        } else {
            // The empty view is installed only once.
            if (PageNo == 1) {
                // An empty later page keeps the items already shown; only page 1 clears them.
                mList!!.clear()
            }
            val rootView = view
            if (rootView != null && rootView.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).getEmptyView() == null) {
                rootView.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view).setEmptyView(EmptyViewUtils.addEmptyView(activity, rootView.findViewById<ViewGroup>(R.id.bbs_tag_video_empty_layout)))
            }
        }


        //判断什么时候加载结束
        if (mList!!.size >= maxSize) {
            mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        } else mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        // A full rebind is used because the list was changed in place without per-item
        // notifications.
        mAdapter!!.notifyDataSetChanged()
    }


    /*

     * @Description:寻找最大值
     */
    private fun findMax(lastPositions: IntArray): Int {
        // Returns the largest last-visible position across columns; the array needs at least one
        // entry, which the span count of 2 provides.
        var max = lastPositions[0]
        for (`val` in lastPositions) {
            if (`val` > max) {
                max = `val`
            }
        }
        return max
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)


        //统计
        if (isVisibleToUser && activity != null) {
            // A screen event naming the mini-video tab is reported each time the fragment becomes
            // visible while its activity is alive.
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                SensorsEvent.tagertagscreenEvent(activity, "小视频")
            }

        }

        if (isVisibleToUser) {
            // The first visible call only sets the flag. Later calls report whether the list sits
            // at its top, once its view exists.
            if (isFirst && view != null) {
                val recyclerView = view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_video_recycle_view)
                if (!recyclerView.canScrollVertically(-1)) {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(1, true, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(1, false, tagStyle))
                }
            }
            isFirst = true
        }
    }

    companion object {


        /**
         * @Description:获取fragment
         */
        fun newInstance(TagId: String, tagstyle: String): BbsTagVideoFragment {
            // The keys "tagId" and "tagstyle" must match the ones initData reads.
            val mFragment = BbsTagVideoFragment()
            val bundle = Bundle()
            bundle.putString("tagId", TagId)
            bundle.putString("tagstyle", tagstyle)
            mFragment.arguments = bundle
            return mFragment
        }
    }


}
