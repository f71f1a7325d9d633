/*
 * Shows a paged list of recommended threads for one tag, fetched from BbsTagRecoApi and rendered
 * by BbsRecoTagAdapter from the shared mList. initData reads the tag id and style from the
 * arguments, subscribes to bus events and requests page 1. Each response replaces or extends
 * mList, and its total count decides whether the scroll listener may fetch the next page. Bus
 * events and results from the thread detail screen edit the praise, reply, share and view counters
 * of items in mList in place, then refresh the adapter. The callbacks dereference mList and
 * mAdapter with !!, so they rely on initView having created both, and onDestroyView releases the
 * four subscriptions.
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
import com.fenrivo.cehomemodel.api.BbsTagRecoApi
import com.fenrivo.cehomemodel.api.InfoApiActionPraise
import com.fenrivo.cehomemodel.entity.RNPraiseEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagInfoBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.fw.BaseFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_bbs_tag_reco.*

import rx.Subscription
import rx.functions.Action1

/**
 * Bbs话题下面推荐界面
 */
class BbsTagRecoFragment : BaseFragment() {
    /**
     * Current tag id, overwritten by every requestHttpData call and reused for bus reloads and
     * next-page requests.
     */
    private var Id = ""
    /**
     * Pixel distance the list must scroll in one direction before the publish button is toggled.
     */
    private val HIDE_THRESHOLD = 20
    /**
     * Sum of dy in the direction that would toggle the button; reset to 0 whenever the button is
     * hidden or shown.
     */
    private var scrolledDistance = 0
    private var controlsVisible = true
    /**
     * Last page that loaded successfully; a failed request leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private var PageNo = 1
    /**
     * Stays false through the first visible call of setUserVisibleHint, so only later visible
     * calls post the top-of-list state.
     */
    private var isFirst = false
    private var tagStyle = ""

    override fun initData() {
        // Both keys are written by newInstance.
        Id = arguments!!.getString("tagId")
        tagStyle = arguments!!.getString("tagstyle")
        initBus()
        // PageNo is still 1 here, so this loads the first page.
        requestHttpData(Id, PageNo)
    }

    override fun initView() {
        mList = ArrayList()
        bbs_tag_reco_recycle_view.layoutManager = LinearLayoutManager(activity)
        mAdapter = BbsRecoTagAdapter(activity, mList)
        bbs_tag_reco_recycle_view.adapter = mAdapter
    }

    override fun layoutId(): Int = R.layout.fragment_bbs_tag_reco

    companion object {
        /**
         * Stores the tag id and style under the keys that initData reads back.
         */
        fun newInstance(tagId: String, tagStyle: String): BbsTagRecoFragment = BbsTagRecoFragment().apply {
            arguments = Bundle().apply {
                putString("tagId", tagId)
                putString("tagstyle", tagStyle)
            }
        }
    }

    /**
     * Created in initView over mList; every counter change below edits mList and then calls
     * notifyDataSetChanged on it.
     */
    private var mAdapter: BbsRecoTagAdapter? = null
    /**
     * Only onDataRead adds items, and it adds only BbsHomeNewThreadEntity, which the casts in the
     * handlers below depend on.
     */
    private var mList: MutableList<BbsBasicThreadEntity>? = null

    /**
     * True while a next-page request is pending; it is cleared only when a response arrives for a
     * still-attached fragment.
     */
    private var isLoadMore = false


    private fun initBus() {
        // Any "bbstagreco" event reloads page 1 for the current tag; the string payload is not
        // used.
        mSubscriptionTagReco = FenrivoBus.getDefault().register("bbstagreco", String::class.java).subscribe(object :
            Action1 <String?>{
            override fun call(t: String?) {
                requestHttpData(Id, 1)
            }
        })

        // Copies the praise count from the event onto the thread with the same tid.
        mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity::class.java).
            subscribe(object : Action1<RNPraiseEntity?> {

            override fun call(entity: RNPraiseEntity?) {
                val tid: String = entity!!.getTid()
                if (tid.isEmpty()) {
                    return
                }
                for (info: BbsBasicThreadEntity in mList!!) {
                    // The cast would throw on any item of another type.
                    var threadEntity: BbsHomeNewThreadEntity = info as BbsHomeNewThreadEntity
                    // Items without a tid are skipped, and later items are still checked.
                    if (StringUtil.isNull(threadEntity.getTid())) {
                        continue
                    }
                    if (threadEntity.getTid() == entity.getTid()) {
                        // The flag comes from comparing against the stored count: stored "5" and
                        // num 6 gives "6" and "Y", num 5 gives "5" and "N", num 4 gives "4" and
                        // "N". toInt throws on an empty or non-numeric stored count.
                        if (entity.getNum() > threadEntity.getPraise().toInt()) {
                            threadEntity.setPraise(entity.getNum().toString())
                            threadEntity.setIsPraise("Y")
                        } else {
                            threadEntity.setPraise(entity.getNum().toString())
                            threadEntity.setIsPraise("N")
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
        })

        // The payload is a tid; each matching item with a non-empty reply count goes up by one,
        // for example "3" to "4".
        mSubscriptionRNReply = FenrivoBus.getDefault().register("RNReply", String::class.java).subscribe(object :
            Action1<String?> {
            override fun call(s: String?) {
                if (!StringUtil.isNull(s)) {
                    for (info: BbsBasicThreadEntity in mList!!) {
                        var entity = info as BbsHomeNewThreadEntity
                        if (entity.getTid() == s && !TextUtils.isEmpty(entity.getReplies())) {
                            entity.setReplies((entity.getReplies().toInt() + 1).toString())
                        }
                    }
                }
                // Runs even when the payload is null or empty, which only redraws the list.
                mAdapter!!.notifyDataSetChanged()
            }
        })

        // Same as the reply handler, for the share count.
        mSubscriptionRNShare = FenrivoBus.getDefault().register("RNShare", String::class.java).subscribe(
            object : Action1<String?>{
            override fun call(s: String?) {
                if (!StringUtil.isNull(s)) {
                    for (info: BbsBasicThreadEntity in mList!!) {
                        var entity = info as BbsHomeNewThreadEntity
                        if (entity.getTid() == s && !TextUtils.isEmpty(entity.getShare())) {
                            entity.setShare("" + (entity.getShare().toInt() + 1))
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
        })
    }

    fun requestHttpData(TagId: String, pageNo: Int) {
        // Records the tag before the request, so later scroll loads and bus reloads use this tag.
        this.Id = TagId
        FenrivoRequestClient.execute(BbsTagRecoApi(TagId, pageNo), object : APIFinishCallback{
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // Drops the response when the fragment is detached or its view is gone, because
                // the views below would not exist.
                if (activity == null || view == null) {
                    return
                }
                if (activity!!.isFinishing) {
                    return
                }
                // Cleared before the status check, so a failed next-page request also allows a
                // retry.
                isLoadMore = false
                if (response!!.mStatus == 0) {
                    PageNo = pageNo
                    var response: BbsTagRecoApi.BbsTagRecoApiResponse? = response as BbsTagRecoApi.BbsTagRecoApiResponse
                    // Header info and ads come only with the first page; the first info entry is
                    // posted to the header listeners.
                    if (pageNo == 1) {
                        if (!response!!.infoList.isEmpty()) {
                            onInfoLoad(response.infoList)
                        }
                        if(!response.adList.isEmpty()){
                            onADLoad(response.adList)
                        }
                    }
                    // STotal is the total item count the server reports, compared against mList in
                    // onDataRead.
                    onDataRead(response.sList, response.STotal)
                } else {
                    // LOAD_ERROR also stops automatic paging, since the scroll listener only
                    // requests more in AUTO_LOAD.
                    mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR)
                    var toast = Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT)
                    toast.show()
                    toast.show()
                }
                // Runs after both success and failure, ending any running refresh or load
                // animation.
                bbs_tag_reco_spring_view.setEnable(false)
                bbs_tag_reco_spring_view.onFinishFreshAndLoad()
            }
        })
    }

    private fun onADLoad(adList: MutableList<BbsTagADBean>) {
        mAdapter!!.BbsRecoAD(adList)
    }

    private fun onInfoLoad(infoList: MutableList<BbsTagInfoBean>) {
        // Posts only the first entry; the caller has already checked that the list is not empty.
        FenrivoBus.getDefault().post("bbs_tag_info", infoList[0])
    }

    private fun onDataRead(sList: MutableList<BbsHomeNewThreadEntity>?, sTotal: Int) {
        if (sList == null || sList.isEmpty()) {
            // An empty page 1 clears the list. The empty view is attached once, and later empty
            // responses leave it in place.
            if (PageNo == 1) {
                mList!!.clear()
            }
            // The empty view is built from bbs_tag_reco_empty_layout.
            if (bbs_tag_reco_recycle_view.emptyView == null) {
                bbs_tag_reco_recycle_view.emptyView = EmptyViewUtils.addEmptyView(
                    activity,
                    bbs_tag_reco_empty_layout
                )
            }
        } else {
            if (PageNo == 1) {
                mList!!.clear()
            }
            mList!!.addAll(sList)
        }
        // With sTotal 25, two pages of 10 give 20 items and AUTO_LOAD; a third page of 5 gives 25
        // and LOAD_END. An empty page 1 with sTotal 0 also ends at LOAD_END.
        if (mList!!.size >= sTotal) {
            mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun initListener() {
        bbs_tag_reco_recycle_view.addOnScrollListener(object: RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (bbs_tag_reco_recycle_view != null){
                    // canScrollVertically(-1) is false only at the top, so the posted flag is true
                    // exactly when the list is scrolled to its top.
                    if (bbs_tag_reco_recycle_view.canScrollVertically(-1)) {
                        FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, false, tagStyle))
                    } else {
                        FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, true, tagStyle))
                    }
                    // Hide or show the publish button once the accumulated scroll passes HIDE_THRESHOLD
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(false))
                        controlsVisible = false
                        scrolledDistance = 0
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(true))
                        controlsVisible = true
                        scrolledDistance = 0
                    }

                    // Only scrolling in the direction that would toggle the button is counted.
                    // While visible, dy 8, 8, 8 sums to 24; the check above runs before the sum,
                    // so the hide is posted on the next scroll event.
                    if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                        scrolledDistance += dy
                    }

                    if (mAdapter!!.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // With 20 items, positions 17 and later trigger the load, and only while
                        // scrolling down.
                        if (lastVisibleItemPosition > mList!!.size - 4 && dy > 0) {
                            if (!isLoadMore) {
                                requestHttpData(Id, PageNo + 1)
                                // Set right after the asynchronous request starts, so further
                                // scroll events do not repeat it before the response arrives.
                                isLoadMore = true
                            }
                        }
                    }
                }
            }

        })

        mAdapter!!.setOnJumpThreadDetailListener(object : NewBbsBasicThreadAdapter.OnJumpThreadDetailListener{
            override fun jumpThreadDetail(thread: Any?, itemId: Int) {
                // Saved for onActivityResult, which uses mItemId as the index into mList when the
                // detail screen reports RESULT_OK without data.
                mItemId = itemId
                entity = thread as BbsHomeNewThreadEntity
                // Counts the view locally before opening the detail screen.
                updateThreadOfViews(thread)
            }
        })

        mAdapter!!.setOnLikeClickListener(object : NewBbsBasicThreadAdapter.OnLikeClickListener{
            override fun onClick(thread: Any?, operate: String) {
                val entity = thread as BbsHomeNewThreadEntity
                clickLick(entity, operate)
            }

        })
    }


    /**
     * Sends the praise action given by type for the thread's tid. On success it logs a like event
     * and shows the praise dialog; it does not change the counts in mList.
     */
    private fun clickLick(entity: BbsHomeNewThreadEntity, type: String) {
        FenrivoRequestClient.execute(
            InfoApiActionPraise(type, entity.getTid()),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                    if (activity == null) {
                        return
                    }
                    if (activity!!.isFinishing) {
                        return
                    }
                    if (response!!.mStatus == 0) {
                        SensorsEvent.likeEvent(activity, entity.getDatelineStr(), entity.getTitle(), entity.getTid())
                        PraiseDialogUtils(activity).showDialog()
                    } else {
                        Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * An empty views string counts as 0, so "" becomes "1" and "7" becomes "8"; parseInt throws on
     * non-numeric text.
     */
    private fun updateThreadOfViews(obj: Any?) {
        val entity = obj as BbsHomeNewThreadEntity
        var intViews = 0

        if (!TextUtils.isEmpty(entity.getViews())) {
            intViews = Integer.parseInt(entity.getViews())
        }
        intViews++
        entity.setViews("" + intViews)
        mAdapter!!.notifyDataSetChanged()
        // The result comes back to onActivityResult under RECOMMEND_ACTIVITY_FOR_RESULT_CODE.
        startActivityForResult(ActivityRouteUtils.buildIntent(entity.getTid(), entity.getThreadUrl()), RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
    }

    /**
     * Request code that marks results from the thread detail screen.
     */
    private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 99
    private var mSubscriptionRNPraise: Subscription? = null
    private var mSubscriptionRNReply: Subscription? = null
    private var mSubscriptionRNShare: Subscription? = null
    private var mSubscriptionTagReco: Subscription? = null
    private var mItemId: Int = 0
    private var entity: BbsHomeNewThreadEntity? =
        null

    /**
     * Applies the detail screen's result to the item with the returned tid: share +1 when a
     * shareId is present, replies +1 when isReply is set, and the praise state from "state".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RECOMMEND_ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                var _tid = data.getStringExtra("tid")
                var status = data.getStringExtra("state")
                var shareId = data.getStringExtra("shareId")
                var isReply = data.getBooleanExtra("isReply", false)
                if (TextUtils.isEmpty(_tid)) return
                for (info: BbsBasicThreadEntity in mList!!) {
                    var entity = info as BbsHomeNewThreadEntity
                    if (entity.getTid() == _tid) {
                        var praise = entity.getPraise()
                        var share = entity.getShare()
                        var reply = entity.getReplies()
                        if (!TextUtils.isEmpty(share)) {
                            if (!TextUtils.isEmpty(shareId)) {
                                var intShare = Integer.parseInt(share)
                                intShare++
                                entity.setShare("" + intShare)
                            }
                        }
                        if (isReply) {
                            if (!TextUtils.isEmpty(reply)) {
                                var intReply = Integer.parseInt(reply)
                                intReply++
                                entity.setReplies("" + intReply)
                            }
                        }
                        if (!TextUtils.isEmpty(status)) {
                            // State "0" means praised: "0" becomes "1" and "5" becomes "6". Any
                            // other non-empty state unpraises: "5" becomes "4", and "0" stays "0".
                            if ("0".equals(status)) {
                                entity.setIsPraise("Y")
                                val intPraise = if ("0".equals(praise)) "1" else "" + (Integer.parseInt(praise) + 1)
                                entity.setPraise(intPraise)
                            } else {
                                entity.setIsPraise("N")
                                val intPraise: String
                                if ("0".equals(praise)) {
                                    intPraise = praise
                                } else {
                                    intPraise = "" + (Integer.parseInt(praise) - 1)
                                }
                                entity.setPraise(intPraise)
                            }

                        }
                    }

                }
                mAdapter!!.notifyDataSetChanged()
            } else {
                // With no data, RESULT_OK removes the item saved by the thread-detail listener and
                // animates only that removal.
                if (resultCode == Activity.RESULT_OK) {
                    mList!!.removeAt(mItemId)
                    mAdapter!!.notifyItemRemoved(mItemId)

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These unregister the four subscriptions made in initBus. Otherwise events would keep
        // reaching this fragment after its views are gone.
        FenrivoBus.getDefault().unregister(mSubscriptionTagReco)
        FenrivoBus.getDefault().unregister(mSubscriptionRNPraise)
        FenrivoBus.getDefault().unregister(mSubscriptionRNReply)
        FenrivoBus.getDefault().unregister(mSubscriptionRNShare)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs the screen event every time the page becomes visible while its activity is alive.
        if (isVisibleToUser && activity != null && !activity!!.isFinishing) {
            SensorsEvent.tagertagscreenEvent(activity, "推荐")
        }

        if (isVisibleToUser) {
            // The view may not exist yet when this is called, hence the null check.
            if (isFirst && bbs_tag_reco_recycle_view != null) {
                var layoutManager: LinearLayoutManager =
                    bbs_tag_reco_recycle_view.layoutManager as LinearLayoutManager
                // Uses the first completely visible position rather than the scroll listener's
                // canScrollVertically test, so a partly shown first row counts as not at the top.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, true, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, false, tagStyle))
                }
            }
            isFirst = true
        }
    }
}
