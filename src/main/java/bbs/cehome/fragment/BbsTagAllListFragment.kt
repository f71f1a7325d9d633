/*
 * Shows the threads of one tag as a paged list in a RecyclerView, deduplicating threads by tid
 * across pages. initView creates mList and mAdapter. The scroll listener, bus handlers and request
 * callbacks all dereference them with !!, so they must run after initView. Page 1 is requested
 * from initData, and later pages are requested when scrolling nears the end. Each response either
 * replaces or extends mList depending on PageNo. Bus events and results from the thread detail
 * screen update the counters of matching rows in place. The fragment also posts its at-top state
 * and publish-button visibility on the bus.
 */
package bbs.cehome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsAssistListAdapter
import bbs.cehome.adapter.BbsRecoTagAdapter
import bbs.fenrivo.api.BbsTagAllApi
import bbs.fenrivo.api.InfoApiActionPraise
import bbs.fenrivo.entity.BbsAssistTagEntity

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView
import fenrivo.sdk.uiview.springview.widget.SpringView

import com.fenrivo.bbs.model.ForumClickEventEntity
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter
import com.fenrivo.cehomemodel.entity.RNPraiseEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.RepetitionExclusionUtil
import com.fenrivo.widget.BaseFragment

import rx.Subscription
import rx.functions.Action1

class BbsTagAllListFragment : BaseFragment() {

  //首次进入标记
  private var isFirst:Boolean = false

  //加载更多
  private var isLoadMore:Boolean = false

  // 主列表的数据源
  private var mList: MutableList<BbsBasicThreadEntity>? = null

  // 主列表的适配器
  internal var mAdapter: BbsRecoTagAdapter? = null

  /**
   * Adapter position of the thread last opened through jumpThreadDetail. onActivityResult uses it
   * to remove that row.
   */
  private var mItemId : Int = 0
  private var entity: BbsThreadItemEntity? = null

  /**
   * Bus subscriptions are created in initBus and released in onDestroyView.
   */
  private var mSubscriptionRNPraise: Subscription? = null
  private var mSubscriptionRNReply: Subscription? = null
  private var mSubscriptionRNShare: Subscription? = null
  private var mSubscriptionTagAll: Subscription? = null

  /**
   * Holds the tids kept since the last page-1 load. An item is added only when put returns true
   * for its tid.
   */
  private var reUtil: RepetitionExclusionUtil? = null

  //滚动距离 用来控制view显示隐藏
  private var scrolledDistance = 0
  /**
   * Pixels of scrolling in one direction that are needed before the publish button is toggled.
   */
  private val HIDE_THRESHOLD = 20
  private var controlsVisible = true

  //回调
  private val RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 0x63

  /**
   * Last page that loaded successfully. It is updated only on a success response, so a failed next
   * page is requested again as PageNo + 1.
   */
  private var PageNo: Int = 1
  private var Id: String = ""
  private var tagStyle: String = ""

  /**
   * Reads the tag id and style from the arguments. arguments!! throws if the fragment was built
   * without a Bundle; newInstance always sets both keys.
   */
  override fun initData() {
    //获取Fragment的参数
    if (arguments!!.containsKey("tagId")) {
      Id =arguments!!.getString("tagId")!!
    }
    if (arguments!!.containsKey("tagstyle")) {
      tagStyle =arguments!!.getString("tagstyle")!!
    }

    // 获取标签列表的第一页数据
    requestHttpData(Id, PageNo)

    //初始化Rxbus
    initBus()

  }

  override fun initListener() {
    //侦测recycle的滚动状态
    view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // Runs on every scroll step. It reports the at-top state, toggles the publish button and
      // triggers auto-loading.
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view) == null) {
          return
        }

        //侦测是否滑到顶部并通知
        if (view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).canScrollVertically(-1)) {
          // canScrollVertically(-1) is true when the list is not at its top, so false is posted
          // here and true in the branch below.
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
        // Only movement in the direction that would toggle the button is accumulated. Scrolling
        // the other way leaves the distance unchanged.
        if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
          scrolledDistance += dy
        }


        //侦测上拉加载更多
        if (mAdapter!!.moreType === NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {// 如果是上拉更多状态
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
          // 最后可见条目 超过 倒数第4个 且向下滑动
          if (lastVisibleItem > mList!!.size - 4 && dy > 0 && !isLoadMore) {
            // 请求更多
            requestHttpData(Id, PageNo + 1)
            isLoadMore = true
          }
        }
      }
    })


    //帖子内页跳转监听
    mAdapter!!.setOnJumpThreadDetailListener(object : NewBbsBasicThreadAdapter.OnJumpThreadDetailListener {
      override fun jumpThreadDetail(obj: Any?, itemId: Int) {
        mItemId = itemId
        // The cast throws if the adapter passes anything other than a BbsThreadItemEntity.
        entity = obj as BbsThreadItemEntity
        updateThreadOfViews(obj)
      }
    })

    //点赞监听
    mAdapter!!.setOnLikeClickListener(object : NewBbsBasicThreadAdapter.OnLikeClickListener {
      override fun onClick(obj: Any?, action: String) {
        val entity = obj as BbsThreadItemEntity
        clickLick(entity, action)
      }
    })

    //互助帖点击监听
    mAdapter!!.setAssistClickListener(object : BbsAssistListAdapter.AssistItemClickListener {
      // Handles assist-thread rows. Their view count is bumped locally before the question page
      // opens.
      override fun onAssistItemClicked(position: Int, entity: BbsAssistThreadEntity) {
        if (activity == null || activity!!.isFinishing)
          return

        SensorsEvent.forumClick(activity, ForumClickEventEntity().setPageName("帖子").setButtonName("互助帖列表点击"))
        //修改浏览量并刷新状态
        activity!!.runOnUiThread {
          // An empty view count becomes "1". A count with the ten-thousand suffix is kept as it is.
          // Any other value is parsed and increased by one before the row is redrawn.
          entity.viewsStr = (if (TextUtils.isEmpty(entity.viewsStr))
            "1"
          else if (entity.viewsStr.contains("万"))
            entity.viewsStr
          else
            Integer.parseInt(entity.viewsStr) + 1).toString() + ""
          mAdapter!!.notifyItemChanged(position)

          //跳转到问题页
          val intent = ActivityRouteUtils.buildQuestionPageIntent(activity, entity.tid, "false")
          // Started without a request code, so onActivityResult does not sync anything back for
          // assist threads.
          startActivity(intent)
        }
      }

      override fun onAssistTagClicked(position: Int, entity: BbsAssistTagEntity) {
        //无需处理
      }
    })
  }

  override fun initView() {
    mList = ArrayList()
    //初始化recycle
    view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).layoutManager = LinearLayoutManager(activity)
    // The adapter is given the same list instance. Later code mutates mList and then calls notify
    // on the adapter.
    mAdapter = BbsRecoTagAdapter(activity, mList)
    view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).adapter = mAdapter
  }

  override fun layoutId(): Int {
    return R.layout.fragment_bbs_tag_reco
  }

  private fun initBus() {
    /**
     * 订阅来刷新第一页数据
     */
    mSubscriptionTagAll = FenrivoBus.getDefault().register("bbstagall", String::class.java).subscribe(object : Action1<String>{
      override fun call(obj: String?) {
        requestHttpData(Id, 1)
      }
    })

    //订阅
    mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity::class.java).subscribe (object : Action1<RNPraiseEntity>{
      override fun call(rnPraiseEntity: RNPraiseEntity?) {
        // The !! throws if a null entity is posted.
        handleSubscriptionEvents(rnPraiseEntity!!.tid, "RNPraise", rnPraiseEntity.num)
      }
    })
    mSubscriptionRNReply = FenrivoBus.getDefault().register("RNReply", String::class.java).subscribe (object : Action1<String>{
      override fun call(tid: String?) {
        handleSubscriptionEvents(tid!!, "RNReply", 0)
      }
    })
    mSubscriptionRNShare = FenrivoBus.getDefault().register("RNShare", String::class.java).subscribe (object : Action1<String>{
      override fun call(tid: String?) {
        handleSubscriptionEvents(tid!!, "RNShare", 0)
      }
    })

  }

  /**
   * Finds the first row whose tid matches and whose itemType is 13 (cast to BbsAssistThreadEntity)
   * or 20 (cast to BbsThreadItemEntity). It updates that row and redraws only it. Rows of other
   * types are never matched, and nothing happens if no row matches.
   */
  private fun handleSubscriptionEvents(tid: String, type: String, num: Int) {
    if (StringUtil.isNull(tid) || mList == null || mList!!.isEmpty())
      return

    var item: BbsBasicThreadEntity
    //遍历列表找到可以适配的实体类
    for (i in mList!!.indices) {
      item = mList!![i]

      if (item.itemType == 13) {
        item = item as BbsAssistThreadEntity
        if (TextUtils.equals(item.tid, tid)) {
          handleAssistSubscription(type, item)
          mAdapter!!.notifyItemChanged(i)
          return
        }
      } else if (item.itemType == 20) {
        item = item as BbsThreadItemEntity
        if (TextUtils.equals(item.tid, tid)) {
          handleThreadSubscription(type, item,num)
          mAdapter!!.notifyItemChanged(i)
          return
        }
      }
    }
  }

  /**
   * 处理战友订阅的事件
   * @param type
   * @param item
   */
  private fun handleAssistSubscription(type: String, item: BbsAssistThreadEntity) {
    // Assist rows react only to replies; praise and share events leave them unchanged.
    when (type) {
      "RNPraise" -> {
      }
      "RNReply" -> {
        // An empty reply count is left as it is rather than started at 1.
        if (!TextUtils.isEmpty(item.repliesStr)) item.repliesStr = (Integer.parseInt(item.repliesStr) + 1).toString() + ""
      }
      "RNShare" -> {
      }
    }
  }

  /**
   * 处理常规也的订阅事件
   * @param type
   * @param item
   */
  private fun handleThreadSubscription(type: String, item: BbsThreadItemEntity,num:Int) {
    // num is the new praise total carried by the event. Example: praiseStr "5" with num 6 becomes
    // "6" and "Y". With num 5 it becomes "5" and "N", since an equal count counts as not praised.
    when (type) {
      "RNPraise" -> {
        if(num> Integer.parseInt(item.praiseStr)){
          item.praiseStr=num.toString()
          item.isPraise="Y"
        }else{
          item.praiseStr=num.toString()
          item.isPraise="N"
        }
      }
      "RNReply" -> {
        if (!TextUtils.isEmpty(item.repliesStr)) item.repliesStr = (Integer.parseInt(item.repliesStr) + 1).toString() + ""
      }
      "RNShare" -> {
        if (!TextUtils.isEmpty(item.shareStr)) item.shareStr = "" + (Integer.parseInt(item.shareStr) + 1).toString() + ""
      }
    }
  }

  //获取数据
  fun requestHttpData(tagId: String, pageNo: Int) {
    this.Id = tagId
    val api = BbsTagAllApi(tagId, pageNo)
    FenrivoRequestClient.execute(api, object : APIFinishCallback {
      override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
        if (activity == null || activity!!.isFinishing || view == null)
          return

        isLoadMore = false
        // 信息读取 成功
        if (response.mStatus == 0) {
          // PageNo must be set before onDataRead, which decides between clearing and appending by
          // PageNo.
          PageNo = pageNo
          val apiResponse = response as BbsTagAllApi.BbsTagAllApiResponse
          onDataRead(apiResponse.sList, apiResponse.sTotal)
        }
        else {
          // 加载失败
          mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR)
        }

        // Pull-to-refresh is disabled after every response; page 1 can still be reloaded through
        // the "bbstagall" bus event.
        view!!.findViewById<SpringView>(R.id.bbs_tag_reco_spring_view).setEnable(false)
        view!!.findViewById<SpringView>(R.id.bbs_tag_reco_spring_view).onFinishFreshAndLoad()
      }
    })
  }

  /**
   * Merges one page into mList and sets the adapter's more type from sTotal.
   */
  private fun onDataRead(sList: List<BbsBasicThreadEntity>?, sTotal: Int) {

    if (sList == null || sList.isEmpty()) {

      // An empty page 1 clears the list.
      if (PageNo == 1) {
        mList!!.clear()
        mAdapter!!.notifyDataSetChanged()
      }
      // The empty view is attached only once. When it already exists, this return also skips the
      // more-type update and the final notify below.
      if (view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).emptyView != null) {
        return
      }
      view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).emptyView = EmptyViewUtils.addEmptyView(activity, view!!.findViewById<View>(R.id.bbs_tag_reco_empty_layout) as ViewGroup)

    } else {

      if (reUtil == null) {
        reUtil = RepetitionExclusionUtil()
      }

      // Page 1 resets both the list and the seen tids, so a reload can show the same threads
      // again.
      if (PageNo == 1) {
        mList!!.clear()
        reUtil!!.clear()
      }

      //帖子去重
      sList.map { item ->
        var tid = ""
        if (item.itemType == 20) {
          val entity = item as BbsThreadItemEntity
          tid = entity.tid

        } else if (item.itemType == 13) {
          val tItem = item as BbsAssistThreadEntity
          tid = tItem.tid
        }else{
          // Items of any other type are appended without deduplication. Their tid stays empty, so
          // the check below skips them.
          mList!!.add(item)
        }

        if (TextUtils.isEmpty(tid)) {
        } else {
          if (reUtil!!.put(tid)) {
            mList!!.add(item)
          }
        }
      }
    }

    // 根据总条目 和已有的条目 修改 加载更多状态
    if (mList!!.size >= sTotal) {
      mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END)
    } else {
      mAdapter!!.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD)
    }
    // 通知数据改变
    mAdapter!!.notifyDataSetChanged()

  }

  /**
   * Sends the praise action named by type for this thread. Success logs an analytics event and
   * shows the praise dialog. Row counts are not changed here; they follow from bus events or
   * onActivityResult.
   */
  private fun clickLick(entity: BbsThreadItemEntity, type: String) {
    val api = InfoApiActionPraise(type, entity.tid)
    FenrivoRequestClient.execute(api, object : APIFinishCallback {
      override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
        if (activity == null || activity!!.isFinishing)
          return

        // 如果操作成功
        if (response.mStatus == 0) {

          //神策数据点赞统计
          SensorsEvent.likeEvent(activity, entity.datelineStr, entity.subject, entity.tid)

          // 实例化 点赞弹窗并显示
          val likeDialog = PraiseDialogUtils(activity)
          likeDialog.showDialog()

        } else {
          Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  /**
   * Bumps the view count locally unless it already carries the ten-thousand suffix. Example: "12"
   * becomes "13" and "" becomes "1". It then opens the thread with a request code so
   * onActivityResult can sync the row.
   */
  private fun updateThreadOfViews(obj: Any?) {
    val entity = obj as BbsThreadItemEntity
    /* ----- 浏览量判断----*/
    if (!entity.viewsStr.contains("万")) {
      var views:Int = 0
      if (TextUtils.isEmpty(entity.viewsStr)) {
        views = 0
      } else {
        views = Integer.parseInt(entity.viewsStr)
      }
      views++
      entity.viewsStr = "" + views+""
      mAdapter!!.notifyItemChanged(mItemId)
    }
    if (TextUtils.equals("1", entity.isDynamic)){
      // Threads with isDynamic "1" open the moment page; all others open the regular thread page.
      startActivityForResult(ActivityRouteUtils.buildMomentIntent(activity, entity.tid),RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
    }else{
      startActivityForResult(ActivityRouteUtils.buildIntent(activity, entity.tid),RECOMMEND_ACTIVITY_FOR_RESULT_CODE)
    }
  }

  /**
   * With result data, updates every thread row whose tid matches the returned tid. Without data, a
   * RESULT_OK removes the row at mItemId.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RECOMMEND_ACTIVITY_FOR_RESULT_CODE){
      if (data != null){

        val tid = data.getStringExtra("tid")
        val state = data.getStringExtra("state")
        val shareId = data.getStringExtra("shareId")
        val isReply = data.getBooleanExtra("isReply", false)

        if (TextUtils.isEmpty(tid)) {
        } else {
          mList!!.forEach {item ->
            // 列表中可能含有其他类型的条目
            if (item !is BbsThreadItemEntity) return@forEach
            val tItem:BbsThreadItemEntity = item
            if (tItem.tid == tid) {
              val oldPraise = tItem.praiseStr
              val oldShare = tItem.shareStr
              var oldReply = tItem.repliesStr

              // The share count rises only when the result carries a shareId and the row already
              // has a count.
              if (!TextUtils.isEmpty(oldShare) && !TextUtils.isEmpty(shareId)) {
                tItem.shareStr = (Integer.parseInt(oldShare) + 1).toString() + ""
              }
              if (isReply) {
                if (!TextUtils.isEmpty(oldReply)) {
                  tItem.repliesStr = (Integer.parseInt(oldReply) + 1).toString() + ""
                }
              }
              if (TextUtils.isEmpty(state)) {
              } else {
                // A state of "0" marks the thread as praised and adds one, so "0" becomes "1". Any
                // other non-empty state unpraises it, and a count of "0" stays "0" instead of
                // going negative.
                if ("0".equals(state)) {
                  tItem.isPraise = "Y"
                  if("0".equals(oldPraise)){
                    tItem.praiseStr = "1"
                  }else{
                    tItem.praiseStr = (Integer.parseInt(oldPraise) + 1).toString() + ""
                  }

                } else {
                  tItem.isPraise = "N"
                  if("0".equals(oldPraise)){
                    tItem.praiseStr = "0"
                  }else{
                    tItem.praiseStr = (Integer.parseInt(oldPraise) - 1).toString() + ""
                  }
                }
              }
            }

          }
          // The whole list is redrawn because the loop does not track which position changed.
          mAdapter!!.notifyDataSetChanged()
        }

      }else{
        if(resultCode == Activity.RESULT_OK){
          // Removes the row at the position saved when the thread was opened.
          mList!!.removeAt(mItemId)
          mAdapter!!.notifyItemRemoved(mItemId)
        }
      }
    }
  }

  /**
   * Unregisters the bus handlers so later events no longer touch the list or adapter after the
   * view is gone.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    FenrivoBus.getDefault().unregister(mSubscriptionRNPraise)
    FenrivoBus.getDefault().unregister(mSubscriptionRNReply)
    FenrivoBus.getDefault().unregister(mSubscriptionRNShare)
    FenrivoBus.getDefault().unregister(mSubscriptionTagAll)
  }

  /**
   * Logs a tag-page visit whenever the page becomes visible while its activity is alive.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser && activity != null && !activity!!.isFinishing) {
      //神策数据：标签页访问统计
      SensorsEvent.tagertagscreenEvent(activity, "帖子")
    }


    // The at-top state is skipped the first time the page becomes visible and is reported on every
    // later return while the view exists.
    if (isVisibleToUser!!) {
      //首次进入时不执行比较
      if (isFirst && view != null) {
        /**
         * 控制重新刷新
         */
        if (!view!!.findViewById<FenrivoRecycleView>(R.id.bbs_tag_reco_recycle_view).canScrollVertically(-1)) {
          FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, true, tagStyle))
        } else {
          FenrivoBus.getDefault().post("bbs_tag_info", BbsTagIsFreshEntity(2, false, tagStyle))
        }
      }
      // Set after the check, so the first visible pass only arms reporting for later returns.
      isFirst = true
    }
  }


  companion object {

    //创建fragment 并设置参数
    fun newInstance(tagId:String, tagstyle: String): BbsTagAllListFragment {

      val fragment = BbsTagAllListFragment()
      val bundle = Bundle()
      bundle.putString("tagId", tagId)
      bundle.putString("tagstyle",tagstyle)
      fragment.arguments = bundle
      return fragment
    }
  }

}
