/*
 * Shows one tag's thread list in a RecyclerView, loading pages from BbsTagAllApi and appending
 * more as the user scrolls near the end. Scroll events post bus messages telling the host whether
 * the list sits at its top and whether the publish button should show. Bus subscriptions made in
 * initBus and released in onDestroyView patch praise, reply and share counts in mList in place.
 * Results from the thread detail screen do the same, or remove the opened row. mList and mAdapter
 * are created in initView and dereferenced with !! everywhere else, so initView has to run before
 * initListener, the bus handlers and any response.
 */
package com.fenrivo.cehomemodel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.widget.Toast

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient

import com.fenrivo.cehomemodel.R
import com.fenrivo.cehomemodel.adapter.BbsRecoTagAdapter
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter
import com.fenrivo.cehomemodel.api.BbsTagAllApi
import com.fenrivo.cehomemodel.api.InfoApiActionPraise
import com.fenrivo.cehomemodel.entity.RNPraiseEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.fw.BaseFragment

import kotlinx.android.synthetic.main.fragment_bbs_tag_all_list.*

import rx.Subscription
import rx.functions.Action1

class BbsTagAllListFragment : BaseFragment() {
    /**
     * Backing list shared with the adapter, which gets this same instance in initView, so clears
     * and additions show after a notify call; every element is cast to BbsHomeNewThreadEntity
     * elsewhere.
     */
    private var mList: MutableList<BbsBasicThreadEntity>? = null
    private var mAdapter: BbsRecoTagAdapter? = null
    private var mSubscriptionRNPraise: Subscription? = null
    private var mSubscriptionRNReply: Subscription? = null
    private var mSubscriptionRNShare: Subscription? = null
    private var mSubscriptionRefresh: Subscription? = null
    /**
     * Adapter position of the last opened thread; onActivityResult removes this position when the
     * detail screen returns RESULT_OK with no data.
     */
    private var mItemId: Int = 0
    private var entity: BbsHomeNewThreadEntity? = null
    /**
     * Sum of dy since the publish button last toggled, counting only movement in the direction
     * that would toggle it next.
     */
    private var scrolledDistance = 0
    private val HIDE_THRESHOLD = 20
    private var controlsVisible = true
    private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 99
    /**
     * Last page loaded successfully; it changes only on status 0, so a failed load of page n+1
     * leaves it at n and the next scroll asks for n+1 again.
     */
    private var PageNo = 1
    private var Id = ""
    /**
     * Stays false until the first visible setUserVisibleHint call, so the top-state post is
     * skipped that first time.
     */
    private var isFirst: Boolean = false
    private var tagStyle = ""
    /**
     * Blocks duplicate page requests while one is pending; reset when a response arrives for a
     * live activity and view.
     */
    private var isLoadMore = false

    override fun layoutId(): Int {
        return R.layout.fragment_bbs_tag_all_list
    }

    override fun initData() {
        // Both values are written by newInstance; page 1 is requested before the bus subscriptions
        // exist, which works because the response arrives asynchronously.
        Id = arguments!!.getString("tagId")
        tagStyle = arguments!!.getString("tagstyle")
        requestHttpData(Id, PageNo)
        initBus()
    }

    override fun initListener() {
        bbs_tag_all_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (bbs_tag_all_recycle_view != null) {
                    // canScrollVertically(-1) is true when content lies above, so false is posted
                    // as "not at top" and true only when the first row is fully reached.
                    if (bbs_tag_all_recycle_view.canScrollVertically(-1)) {
                        FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, false, tagStyle))
                    } else {
                        FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, true, tagStyle))
                    }
                    //控制发布按钮的显示隐藏
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(false))
                        controlsVisible = false
                        scrolledDistance = 0
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(true))
                        controlsVisible = true
                        scrolledDistance = 0
                    }
                    // Example: with the button visible, dy of 8, 8, 8 brings the sum to 24; on the
                    // next event 24 > 20 hides the button and resets it to 0, and that event's dy
                    // is not added because the button is now hidden.
                    if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                        scrolledDistance += dy
                    }

                    if (mAdapter!!.moreType == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // Triggers near the end: with 20 items, any last visible position above 16
                        // loads page PageNo + 1, but only on a downward scroll and with no request
                        // pending.
                        if (layoutManager.findLastVisibleItemPosition() > mList!!.size - 4) {
                            if (dy > 0) {
                                if (!isLoadMore) {
                                    requestHttpData(Id, PageNo + 1)
                                    isLoadMore = true
                                }
                            }
                        }
                    }
                }
            }
        })

        // Opening a thread records its position and entity for onActivityResult, then bumps its
        // view count and starts the detail screen.
        mAdapter!!.setOnJumpThreadDetailListener(object : NewBbsBasicThreadAdapter.OnJumpThreadDetailListener {
            override fun jumpThreadDetail(entity: Any?, position: Int) {
                mItemId = position
                this@BbsTagAllListFragment.entity = entity as BbsHomeNewThreadEntity
                updateThreadOfViews(entity)
            }
        })

        // Sends the praise request only; list counts are not changed here.
        mAdapter!!.setOnLikeClickListener { entity, operate ->
            val mEntity = entity as BbsHomeNewThreadEntity
            clickLick(mEntity, operate)
        }
    }

    override fun initView() {
        mList = ArrayList<BbsBasicThreadEntity>()
        bbs_tag_all_recycle_view.layoutManager = LinearLayoutManager(activity)
        mAdapter = BbsRecoTagAdapter(activity, mList)
        bbs_tag_all_recycle_view.adapter = mAdapter
    }

    private fun initBus() {
        mSubscriptionRefresh = FenrivoBus.getDefault().register("bbstagall", String::class.java).subscribe(object : Action1<String> {
            override fun call(t: String?) {
                // Any "bbstagall" event reloads page 1 whatever its payload; on success PageNo
                // becomes 1, so onDataRead clears the list first.
                requestHttpData(Id, 1)
            }
        })

        //RNPraise 点赞或取消点赞
        mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity::class.java).subscribe { it ->
            if (it.tid.isEmpty()) {
                return@subscribe
            }
            // For each matching tid the event's num replaces praise; isPraise becomes Y only when
            // num exceeds the current count, e.g. "5" with num 6 gives "6"/Y, with num 4 gives
            // "4"/N.
            for (item in mList!!) {
                val mEntity = item as BbsHomeNewThreadEntity
                if (StringUtil.isNull(mEntity.tid)) continue
                if (mEntity.tid == it.tid) {

                    //rn传过来的值大于了当前赞数,从新赋值 isPraise=true
                    //否则从新赋值 isPraise=false
                    if (it.num > mEntity.praise.toInt()) {
                        mEntity.praise = it.num.toString()
                        mEntity.isPraise = "Y"
                    } else {
                        mEntity.praise = it.num.toString()
                        mEntity.isPraise = "N"
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }

        //RNReply 回复
        mSubscriptionRNReply = FenrivoBus.getDefault().register("RNReply", String::class.java).subscribe { it ->
            if (!StringUtil.isNull(it)) {
                // Adds one reply to every entry whose tid equals the payload and whose replies is
                // non-empty, e.g. "3" becomes "4"; the adapter is notified even for an empty
                // payload.
                for (item in mList!!) {
                    val mEntity = item as BbsHomeNewThreadEntity
                    if (mEntity.tid == it && !TextUtils.isEmpty(mEntity.replies)) {
                        mEntity.replies = (mEntity.replies.toInt() + 1).toString()
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }

        //RNShare 分享
        mSubscriptionRNShare = FenrivoBus.getDefault().register("RNShare", String::class.java).subscribe { it ->
            if (!StringUtil.isNull(it)) {
                // Same rule as replies, applied to the share count.
                for (item in mList!!) {

                    val mEntity = item as BbsHomeNewThreadEntity
                    if (mEntity.tid == it && !TextUtils.isEmpty(mEntity.share)) {
                        mEntity.share = "" + (mEntity.share.toInt() + 1).toString()
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Stores TagId as the current Id, then calls back asynchronously; responses are dropped once
     * the activity is finishing or the view is gone. PageNo takes the requested page before
     * onDataRead runs, which is how onDataRead tells page 1 apart from later pages.
     */
    fun requestHttpData(TagId: String, pageNo: Int) {
        this.Id = TagId
        FenrivoRequestClient.execute(BbsTagAllApi(TagId, pageNo), object : APIFinishCallback {
            override fun OnRemoteApiFinish(fenrivoBasicResponse: FenrivoBasicResponse?) {
                activity?.let {
                    if (it.isFinishing || view == null) return@let
                    isLoadMore = false
                    if (fenrivoBasicResponse!!.mStatus == 0) {
                        PageNo = pageNo
                        val response = fenrivoBasicResponse as BbsTagAllApi.BbsTagAllApiResponse
                        onDataRead(response.sList, response.sTotal)
                    } else {
                        // Failure keeps the list and PageNo and switches the footer to its error
                        // state.
                        mAdapter!!.moreType = NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR
                    }
                    // After every handled response pull-to-refresh is disabled and any refresh or
                    // load indicator ends.
                    bbs_tag_all_spring_view.setEnable(false)
                    bbs_tag_all_spring_view.onFinishFreshAndLoad()
                }
            }
        })
    }

    /**
     * Footer state comes from comparing list size with the server total: total 25, page 1 of 20
     * rows gives AUTO_LOAD; page 2 adding 5 gives 25 ≥ 25, so LOAD_END and scrolling stops
     * requesting.
     */
    private fun onDataRead(data: List<BbsHomeNewThreadEntity>?, totalSize: Int) {
        if (data.isNullOrEmpty()) {
            // An empty page 1 clears the list. The empty view is attached only once; later empty
            // responses leave it as is.
            if (PageNo == 1) {
                mList!!.clear()
            }
            if (bbs_tag_all_recycle_view.emptyView == null) {
                bbs_tag_all_recycle_view.emptyView = EmptyViewUtils.addEmptyView(activity, bbs_tag_all_empty_layout)
            }
        } else {
            if (PageNo == 1) {
                mList!!.clear()
            }
            mList!!.addAll(data)
        }
        if (mList!!.size >= totalSize) {
            mAdapter!!.moreType = NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END
        } else {
            mAdapter!!.moreType = NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD
        }
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sends the operation type with the thread id; success logs a like event and shows the praise
     * dialog, failure shows the server message as a toast.
     */
    private fun clickLick(entity: BbsHomeNewThreadEntity, type: String) {
        FenrivoRequestClient.execute(InfoApiActionPraise(type, entity.tid), object : APIFinishCallback {
            override fun OnRemoteApiFinish(fenrivoBasicResponse: FenrivoBasicResponse?) {
                activity?.let {
                    // Returns from the whole callback when the activity is finishing.
                    if (it.isFinishing) return
                    if (fenrivoBasicResponse!!.mStatus == 0) {
                        SensorsEvent.likeEvent(it, entity.datelineStr, entity.title, entity.tid)
                        val dialogUtils = PraiseDialogUtils(it)
                        dialogUtils.showDialog()
                    } else {
                        Toast.makeText(it, fenrivoBasicResponse!!.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun updateThreadOfViews(entity: Any?) {
        entity as BbsHomeNewThreadEntity
        // An empty views string counts as 0 before the pre-increment, so "" becomes "1" and "41"
        // becomes "42".
        var view = if (TextUtils.isEmpty(entity.views)) 0 else entity.views.toInt()
        entity.views = "" + "${++view}"
        mAdapter!!.notifyDataSetChanged()
        // Request code 99 lets onActivityResult tell this result apart from others.
        startActivityForResult(ActivityRouteUtils.buildIntent(entity.tid, entity.threadUrl), RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
    }

    /**
     * With data, each row matching tid gets share +1 when shareId is non-empty, replies +1 when
     * isReply is set, and a praise change from state. Without data, RESULT_OK removes the row at
     * mItemId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RECOMMEND_ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                val tId = data!!.getStringExtra("tid")
                val state = data!!.getStringExtra("state")
                val shareId = data.getStringExtra("shareId")
                val isReply = data.getBooleanExtra("isReply", false)
                if (TextUtils.isEmpty(tId)) {
                    return
                }
                for (item in mList!!) {
                    val mEntity = item as BbsHomeNewThreadEntity
                    if (mEntity.tid == tId) {
                        val praise = mEntity.praise
                        val share = mEntity.share
                        val replies = mEntity.replies
                        if (!TextUtils.isEmpty(share) && !TextUtils.isEmpty(shareId)) {
                            mEntity.share = "" + "${share.toInt() + 1}"
                        }
                        if (isReply && !TextUtils.isEmpty(replies)) {
                            mEntity.replies = "" + "${replies.toInt() + 1}"
                        }
                        if (!TextUtils.isEmpty(state)) {
                            // State "0" marks praised and adds one; any other non-empty state
                            // unmarks and subtracts one unless praise is "0", e.g. "7" with state
                            // "1" gives "6"/N.
                            if ("0" == state) {
                                mEntity.isPraise = "Y"
                                mEntity.praise = "${if ("0" == praise) 1 else praise.toInt() + 1}"
                            } else {
                                mEntity.isPraise = "N"
                                mEntity.praise = "${if ("0" == praise) 0 else praise.toInt() - 1}"
                            }
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    mList!!.removeAt(mItemId)
                    mAdapter!!.notifyItemRemoved(mItemId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the refresh and RN subscriptions so later events no longer touch this
        // fragment's list and adapter.
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh)
        FenrivoBus.getDefault().unregister(mSubscriptionRNPraise)
        FenrivoBus.getDefault().unregister(mSubscriptionRNReply)
        FenrivoBus.getDefault().unregister(mSubscriptionRNShare)
    }


    /**
     * Logs a screen event whenever the page becomes visible. From the second visible call on, it
     * reports whether the first row is fully visible so the host gets the top state without a
     * scroll; the null check covers calls made before the view exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        activity?.let {
            if (isVisibleToUser && !it.isFinishing) {
                SensorsEvent.tagertagscreenEvent(it, "帖子")
            }
        }
        if (isVisibleToUser) {
            if (isFirst && bbs_tag_all_recycle_view != null) {
                val layoutManager = bbs_tag_all_recycle_view.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, true, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, false, tagStyle))
                }
            }
            isFirst = true
        }
    }

    companion object {

        /**
         * Packs the tag id and style under the keys initData reads back.
         */
        fun newInstance(TagId: String, tagstyle: String): BbsTagAllListFragment {
            val fragment = BbsTagAllListFragment()
            val args = Bundle()
            args.putString("tagId", TagId)
            args.putString("tagstyle", tagstyle)
            fragment.arguments = args
            return fragment
        }
    }
}
