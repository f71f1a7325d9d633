package bbs.cehome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsAssistListAdapter
import bbs.cehome.adapter.BbsRecoTagAdapter
import bbs.fenrivo.api.BbsTagRecoApi
import bbs.fenrivo.api.InfoApiActionPraise
import bbs.fenrivo.entity.BbsAssistTagEntity

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient

import com.fenrivo.bbs.model.ForumClickEventEntity
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter
import com.fenrivo.cehomemodel.entity.RNPraiseEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagInfoBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.utils.RepetitionExclusionUtil
import com.fenrivo.widget.BaseFragment

import kotlinx.android.synthetic.main.fragment_bbs_tag_reco.*

import rx.Subscription
import rx.functions.Action1

/**
 * Shows a paged list of posts for one tag loaded through BbsTagRecoApi, and keeps the counts shown
 * in that list in step with bus events and with results returned by the detail pages it opens.
 */
class BbsTagRecoFragment : BaseFragment() {


    /**
     * Tag id from the "tagId" argument; every requestHttpData call overwrites it, so load-more and
     * bus-triggered reloads reuse the tag last requested.
     */
    private lateinit var Id: String
    /**
     * The four subscriptions are created in initBus and unregistered in onDestroyView.
     */
    private var mSubscriptionRNPraise: Subscription? = null
    private var mSubscriptionRNReply: Subscription? = null
    private var mSubscriptionRNShare: Subscription? = null
    private var mSubscriptionTagReco: Subscription? = null
    /**
     * Adapter position of the post last opened through jumpThreadDetail; updateThreadOfViews
     * refreshes that row and onActivityResult may remove it.
     */
    private var mItemId = 0 //点击帖子item的位置

    /**
     * Collects dy only in the direction that would flip the publish button, and is reset to 0
     * whenever it crosses HIDE_THRESHOLD either way.
     */
    private var scrolledDistance = 0
    private val HIDE_THRESHOLD = 20

    /**
     * Last post handed to jumpThreadDetail.
     */
    private var entity: BbsThreadItemEntity? = null
    /**
     * Sent inside every BbsTagIsFreshEntity this fragment posts.
     */
    private var tagStyle: String

    /**
     * Request code for both detail pages; onActivityResult acts only on results carrying it.
     */
    private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 99

    /**
     * Gives the lateinit Id and tagStyle empty values up front; initData replaces them only when
     * the matching argument keys exist.
     */
    init {
        this.Id = ""
        this.tagStyle = ""
    }

    /**
     * Last page loaded successfully; it changes only on status 0, so a failed load-more keeps it
     * and the next scroll asks for the same PageNo + 1 again.
     */
    private var PageNo: Int = 1
    var mAdapter: BbsRecoTagAdapter? = null
    /**
     * Created in initView and passed to the adapter, so the adapter draws this same list; the many
     * !! uses assume initView has run.
     */
    private var mList: MutableList<BbsBasicThreadEntity>? = null
    /**
     * Tracks tids already in mList; an item with a tid is added only when put returns true, and it
     * is cleared whenever page 1 is loaded.
     */
    private var reUtil: RepetitionExclusionUtil? = null
    private var controlsVisible: Boolean = true
    /**
     * Stays false until the first visible call of setUserVisibleHint.
     */
    private var isFirst: Boolean = false
    /**
     * Set after a scroll asks for the next page and cleared when a response is handled, so one
     * scroll-triggered request waits for the previous one.
     */
    private var isLoadMore: Boolean = false


    companion object {
        /**
         * The keys "tagId" and "tagstyle" must match the ones initData reads, including the
         * lower-case s.
         */
        fun newInstance(tagId: String, tagStyle: String): BbsTagRecoFragment {
            val fragment = BbsTagRecoFragment()
            val b = Bundle()
            b.putString("tagId", tagId)
            b.putString("tagstyle", tagStyle)
            fragment.setArguments(b)
            return fragment
        }

    }

    /**
     * Requires arguments, as set by newInstance; it reads them, registers the bus listeners and
     * then requests page 1 for the tag.
     */
    override fun initData() {
        if (arguments!!.containsKey("tagId"))
            Id = arguments!!.getString("tagId")!!
        if (arguments!!.containsKey("tagstyle"))
            tagStyle = arguments!!.getString("tagstyle")!!
        initBus()
        requestHttpData(Id, PageNo)

    }

    override fun initView() {
        // The adapter gets this very instance, so additions and removals in mList appear after the
        // adapter is notified.
        mList = ArrayList()
        bbs_tag_reco_recycle_view.setLayoutManager(LinearLayoutManager(activity))
        mAdapter = BbsRecoTagAdapter(activity, mList)
        bbs_tag_reco_recycle_view.setAdapter(mAdapter)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bbs_tag_reco
    }

    private fun initBus() {
        // Any "bbstagreco" post reloads page 1 for the current Id, which clears and rebuilds the
        // list.
        mSubscriptionTagReco = FenrivoBus.getDefault().register("bbstagreco", String::class.java)
                .subscribe(object : Action1<String> {
                    override fun call(s: String) {
                        requestHttpData(Id, 1)
                    }

                })


        // Finds the first type-20 item whose tid matches, sets its praise count to the event's
        // num, and marks it praised only when num is above the count shown: shown "5" and num 6
        // gives "6" and Y, while num 5 or 4 gives N.
        mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity::class.java)
                .subscribe(object : Action1<RNPraiseEntity> {
                    override fun call(entity: RNPraiseEntity) {
                        var id = entity.tid
                        if (mList != null && !mList!!.isEmpty() && !id.isEmpty()) {
                            for (i in mList!!.indices) {
                                if (20 == mList!![i].getItemType()) {
                                    val tmpEntity = mList!![i] as BbsThreadItemEntity
                                    if (!StringUtil.isNull(tmpEntity.tid)) {
                                        if (tmpEntity.tid.equals(entity.tid)) {
                                            if (entity.num > Integer.parseInt(tmpEntity.praiseStr)) {
                                                tmpEntity.praiseStr = entity.num.toString()
                                                tmpEntity.setIsPraise("Y")
                                            } else {
                                                tmpEntity.praiseStr = entity.num.toString()
                                                tmpEntity.setIsPraise("N")
                                            }
                                            mAdapter!!.notifyItemChanged(i)
                                            break
                                        }
                                    }
                                }

                            }
                        }
                    }
                })



        // The event text is a tid; the first type-20 or type-13 item that matches and has a reply
        // count gets it raised by one, so "7" becomes "8", and the loop stops.
        mSubscriptionRNReply = FenrivoBus.getDefault().register("RNReply", String::class.java)
                .subscribe(object : Action1<String> {
                    override fun call(text: String) {
                        if (!StringUtil.isNull(text) && mList != null && !mList!!.isEmpty()) {
                            for (i in mList!!.indices) {
                                if (20 == mList!![i].getItemType()) {
                                    val entity = mList!![i] as BbsThreadItemEntity
                                    if (entity.getTid().equals(text) && !TextUtils.isEmpty(entity.getRepliesStr())) {
                                        //更新对应帖子的评论数，更新UI
                                        entity.setRepliesStr((entity.getRepliesStr().toInt() + 1).toString() + "")
                                        mAdapter!!.notifyItemChanged(i)
                                        break
                                    }

                                } else if (13 == mList!![i].getItemType()) {
                                    val entity = mList!![i] as BbsAssistThreadEntity
                                    if (entity.getTid().equals(text) && !TextUtils.isEmpty(entity.getRepliesStr())) {
                                        //更新对应帖子的评论数，更新UI
                                        entity.setRepliesStr((entity.getRepliesStr().toInt() + 1).toString() + "")
                                        mAdapter!!.notifyItemChanged(i)
                                        break
                                    }
                                }

                            }
                        }
                    }
                })


        // Same as the reply handler but for share counts, and only type-20 items are checked.
        mSubscriptionRNShare = FenrivoBus.getDefault().register("RNShare", String::class.java)
                .subscribe(object : Action1<String> {
                    override fun call(text: String) {
                        if (!StringUtil.isNull(text) && mList != null && !mList!!.isEmpty()) {
                            for (i in mList!!.indices) {
                                if (20 == mList!![i].getItemType()) {
                                    val entity = mList!![i] as BbsThreadItemEntity
                                    if (entity.getTid().equals(text) && !TextUtils.isEmpty(entity.getShareStr())) {
                                        //更新对应帖子的分享数，更新UI
                                        entity.setShareStr("" + (entity.getShareStr().toInt() + 1).toString())

                                        mAdapter!!.notifyItemChanged(i)
                                        break
                                    }


                                }

                            }
                        }
                    }
                })


    }


    /**
     * Stores TagId before the request; the response is dropped when the activity is gone or
     * finishing or the view no longer exists.
     */
    fun requestHttpData(TagId: String, pageNo: Int) {

        this.Id = TagId

        FenrivoRequestClient.execute(BbsTagRecoApi(TagId, pageNo), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {

                if (activity != null && !activity!!.isFinishing && view != null) {


                    // Cleared on every handled response, success or failure, so scrolling can ask
                    // for a page again.
                    isLoadMore = false

                    if (response.mStatus == 0) {

                        // PageNo takes the requested page only on success; onDataRead reads it to
                        // decide whether to clear the list.
                        PageNo = pageNo
                        val response = response as BbsTagRecoApi.BbsTagRecoApiResponse

                        // Tag info and ads come only with the first page.
                        if (pageNo == 1) {
                            if (response.infoList.isNotEmpty()) {
                                onInfoLoad(response.infoList)
                            }

                            if (response.adList.isNotEmpty()) {
                                onADLoad(response.adList)
                            }
                        }

                        //主题帖列表
                        onDataRead(response.sList, response.sTotal)


                    } else {
                        // On failure the footer goes back to auto-load so the next scroll near the
                        // end retries.
                        mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD)
                        BbsToast.showToast(activity, response.mMsg)
                    }

                    // Pull-to-refresh is switched off after the first handled response, and any
                    // running refresh or load animation is ended.
                    bbs_tag_reco_spring_view.setEnable(false)
                    bbs_tag_reco_spring_view.onFinishFreshAndLoad()
                }

            }

        })


    }

    private fun onADLoad(adList: List<BbsTagADBean>) {
        mAdapter!!.BbsRecoAD(adList)
    }

    /**
     * Only the first info bean is posted; the caller calls this only when the list is non-empty.
     */
    private fun onInfoLoad(infoList: List<BbsTagInfoBean>) {
        FenrivoBus.getDefault().post("bbs_tag_info", infoList.get(0))
    }


    /**
     * Merges one page into mList, skipping repeated tids, then picks the footer state by comparing
     * the list size with sTotal.
     */
    private fun onDataRead(sList: MutableList<BbsBasicThreadEntity>?, sTotal: Int) {
        if (sList == null || sList.isEmpty()) {
            // An empty page 1 clears the list.
            if (PageNo == 1) {
                mList!!.clear()
                mAdapter!!.notifyDataSetChanged()
            }
            // The empty view is attached only once; later empty pages return here and skip the
            // footer update and notify below.
            if (bbs_tag_reco_recycle_view.emptyView != null) {
                return
            }
            bbs_tag_reco_recycle_view.emptyView = EmptyViewUtils.addEmptyView(activity, bbs_tag_reco_empty_layout)
        } else {

            if (reUtil == null) {
                reUtil = RepetitionExclusionUtil()
            }
            // Page 1 replaces the list and forgets the seen tids, so a refresh is not checked
            // against the old content.
            if (PageNo == 1) {
                mList!!.clear()
                reUtil!!.clear()
            }
            for (i in sList.indices) {
                val entity = sList[i]
                var tid = ""
                // Type-20 and type-13 items carry a tid and go through the duplicate check; other
                // types are added at once because tid stays "".
                if (entity.getItemType() == 20) {
                    val itemEntity = entity as BbsThreadItemEntity
                    tid = itemEntity.getTid()
                } else if (entity.getItemType() == 13) {
                    val itemEntity = entity as BbsAssistThreadEntity
                    tid = itemEntity.getTid()

                } else {
                    mList!!.add(entity)
                }

                // A type-20 or type-13 item with an empty tid is not added.
                if (!TextUtils.isEmpty(tid)) {
                    if (reUtil!!.put(tid)) {
                        mList!!.add(entity)
                    }
                }
            }
        }
        // Example: sTotal 25 with 20 items gives AUTO_LOAD, and 25 items gives LOAD_END.
        if (mList!!.size >= sTotal) {
            mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END)
        } else {
            mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun initListener() {


        bbs_tag_reco_recycle_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (bbs_tag_reco_recycle_view == null) return

                // canScrollVertically(-1) is true when the list is not at the top, so false is
                // posted then and true at the top, on every scroll callback.
                if (bbs_tag_reco_recycle_view.canScrollVertically(-1)) {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, false, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, true, tagStyle))
                }

                // Example with the button shown and dy 8 each time: the sum goes 8, 16, 24, and
                // the fourth callback sees 24 > 20, hides the button, resets to 0 and, being
                // hidden now, does not add that downward dy.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(false))
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("tag_publish_btn_controller", BbsTagPublishEntity(true))
                    controlsVisible = true
                    scrolledDistance = 0
                }
                // Only motion toward a flip is summed; motion the other way is ignored, not
                // subtracted.
                if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                    scrolledDistance += dy
                }

                if (mAdapter!!.moreType === NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                    // 加载更多功能的代码
                    val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // Asks for the next page when the last visible position is past size - 4 while
                    // scrolling down; with 20 items that is position 17 or more.
                    if (lastVisibleItemPosition > mList!!.size - 4 && dy > 0) {
                        if (!isLoadMore) {
                            requestHttpData(Id, PageNo + 1)
                            isLoadMore = true
                        }
                    }
                }

            }

        })

        // Records the row and post, then raises its view count and opens it.
        mAdapter!!.setOnJumpThreadDetailListener(object : NewBbsBasicThreadAdapter.OnJumpThreadDetailListener {
            override fun jumpThreadDetail(o: Any?, position: Int) {
                mItemId = position
                entity = o as BbsThreadItemEntity
                updateThreadOfViews(o)
            }
        })
        // The operate string from the adapter is passed on as the praise action type.
        mAdapter!!.setOnLikeClickListener(object : NewBbsBasicThreadAdapter.OnLikeClickListener {
            override fun onClick(o: Any?, operate: String) {
                val entityItem = o as BbsThreadItemEntity
                clickLick(entityItem, operate)
            }
        })

        mAdapter!!.setAssistClickListener(object : BbsAssistListAdapter.AssistItemClickListener {
            override fun onAssistItemClicked(position: Int, entity: BbsAssistThreadEntity) {
                if (activity != null && !activity!!.isFinishing) {
                    // Records an analytics click before the count change and the page jump.
                    SensorsEvent.forumClick(activity, ForumClickEventEntity().setPageName("推荐").setButtonName("互助帖列表点击"))

                    activity!!.runOnUiThread {
                        // An empty view count becomes 1, a count with the ten-thousand suffix is kept;
                        // otherwise the count is incremented before the question page opens.
                        if (entity.getViewsStr()?.contains("万") != true)
                            entity.setViewsStr((if (TextUtils.isEmpty(entity.getViewsStr())) 1 else entity.getViewsStr().toInt() + 1).toString() + "")
                        mAdapter!!.notifyItemChanged(position)
                        val intent = ActivityRouteUtils.buildQuestionPageIntent(activity, entity.getTid(), "false")
                        startActivity(intent)
                    }
                }
            }

            override fun onAssistTagClicked(position: Int, entity: BbsAssistTagEntity) {

            }
        })
    }


    /**
     * Sends the praise action; success records an analytics event and shows a dialog, failure
     * shows the server message; counts in the list are not changed here.
     */
    private fun clickLick(item: BbsThreadItemEntity, type: String) {
        FenrivoRequestClient.execute(InfoApiActionPraise(type, item.getTid()), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {

                if (activity != null && !activity!!.isFinishing) {

                    if (response.mStatus == 0) {
                        SensorsEvent.likeEvent(activity, item.getDatelineStr(), item.getSubject(), item.getTid())
                        PraiseDialogUtils(activity).showDialog()
                    } else {
                        Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        })
    }

    /**
     * Adds one view unless the count has the ten-thousand suffix, reading empty as 0, so ""
     * becomes "1" and "41" becomes "42"; isDynamic "1" opens the moment page, anything else the
     * regular one, both with the request code for onActivityResult.
     */
    private fun updateThreadOfViews(obj: Any) {
        val entity = obj as BbsThreadItemEntity
        val viewCountStr = entity.getViewsStr()
        if (!viewCountStr.contains("万")) {
            var viesNum = 0
            if (!TextUtils.isEmpty(entity.getViewsStr())) {
                viesNum = Integer.parseInt(entity.getViewsStr())
            }
            viesNum = viesNum + 1
            entity.setViewsStr("" + viesNum)
            mAdapter!!.notifyItemChanged(mItemId)
        }
        if (TextUtils.equals("1", entity.isDynamic)) {
            val intent = ActivityRouteUtils.buildMomentIntent(activity, entity.getTid())
            startActivityForResult(intent, RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
        } else {
            val intent = ActivityRouteUtils.buildIntent(activity, entity.getTid())
            startActivityForResult(intent, RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
        }
    }

    /**
     * With data, updates the post whose tid matches; with no data and RESULT_OK, the row opened
     * last is removed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RECOMMEND_ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                val id = data.getStringExtra("tid")
                val state = data.getStringExtra("state")
                val shareId = data.getStringExtra("shareId")
                val isReply = data.getBooleanExtra("isReply", false)
                // Without a tid there is nothing to match, so the list is left alone.
                if (TextUtils.isEmpty(id)) {
                    return
                }
                for (o in mList!!) {
                    // 列表中还有互助帖等其他类型，只处理普通帖子
                    val item = o as? BbsThreadItemEntity ?: continue
                    if (item.getTid() == id) {
                        val praiseNum = item.getPraiseStr()
                        val shareNum = item.getShareStr()
                        val repliesStr = item.getRepliesStr()
                        // A share is counted only when a shareId extra came back.
                        if (!TextUtils.isEmpty(shareNum) && !TextUtils.isEmpty(shareId)) {
                            item.setShareStr("" + (shareNum.toInt() + 1).toString())
                        }
                        if (isReply && !TextUtils.isEmpty(repliesStr)) {
                            item.setRepliesStr("" + (repliesStr.toInt() + 1).toString())
                        }
                        // State "0" marks praised and adds one ("0" to "1", "3" to "4"); any other
                        // non-empty state marks unpraised and subtracts one, but "0" stays "0".
                        if (!TextUtils.isEmpty(state)) {
                            if ("0" == state) {  //点赞
                                item.setIsPraise("Y")
                                item.setPraiseStr(if ("0" == praiseNum) "1" else "" + (praiseNum.toInt() + 1).toString())
                            } else {
                                item.setIsPraise("N")
                                item.setPraiseStr(if ("0" == praiseNum) "0" else "" + (praiseNum.toInt() - 1).toString())
                            }

                        }
                    }
                }
                // The whole list is redrawn even when no item matched.
                mAdapter!!.notifyDataSetChanged()
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the position recorded when the post was opened.
                    mList!!.removeAt(mItemId)
                    mAdapter!!.notifyItemRemoved(mItemId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These subscriptions are released with the view.
        FenrivoBus.getDefault().unregister(mSubscriptionTagReco)
        FenrivoBus.getDefault().unregister(mSubscriptionRNPraise)
        FenrivoBus.getDefault().unregister(mSubscriptionRNReply)
        FenrivoBus.getDefault().unregister(mSubscriptionRNShare)
    }

    /**
     * Sends a screen analytics event each time the fragment becomes visible while its activity is
     * alive.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (activity != null && !activity!!.isFinishing) {
                SensorsEvent.tagertagscreenEvent(activity, "推荐")
            }
        }

        if (isVisibleToUser) {
            // This if has no braces, so it guards only the following if/else. The first visible
            // call posts nothing and just sets isFirst; later calls report whether the list is at
            // the top while the view exists.
            if (isFirst && bbs_tag_reco_recycle_view != null)

                if (bbs_tag_reco_recycle_view!!.canScrollVertically(-1)) {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, false, tagStyle))
                } else {
                    FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(0, true, tagStyle))
                }

            // Set after the first visible call so that later visible calls post the top state.
            isFirst = true
        }
    }
}
