/*
 * Lets the user build a list of chosen topics from three sources: history stored as JSON in
 * default SharedPreferences, recommended topics from BbsTopicReApi, and paged keyword results from
 * BbsTopicSearchApi. selectTopicList is the central state, seeded from the JSON extra and shown in
 * a horizontal strip; each source list carries a select flag that is kept in step with it. Two
 * topics count as the same only when both name and id are equal. Every click handler follows one
 * order: change selectTopicList, copy the new flag into the other lists, flip the clicked item
 * last, refresh the adapters, and redraw the count on the finish button. Typing swaps the browse
 * panels for the search panel, and scrolling the search list fetches later pages.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.adapter.BbsHistoryTopicAdapter
import bbs.cehome.adapter.BbsSelectTopicAdapter
import bbs.cehome.adapter.BbsTopicAdapter
import bbs.fenrivo.api.BbsTopicReApi
import bbs.fenrivo.api.BbsTopicSearchApi
import bbs.fenrivo.entity.AddTopicEntity

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener
import fenrivo.sdk.utils.SoftInputUtil

import com.fenrivo.cehomemodel.utils.Utils
import com.fenrivo.utils.BbsToast
import com.fenrivo.utils.EditextFilterUtils
import com.fenrivo.widget.BaseActivity
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Screen for picking up to five topics from the history, recommended and search lists. The
 * selection is returned over FenrivoBus under TOPIC_SELECT.
 */
class BbsAddTopicActivity : BaseActivity() {
    /**
     * Raw JSON array string from the TOPIC_ENTRY extra, or an empty string when the extra is
     * absent.
     */
    private lateinit var entrytopiclist: String
    internal var historyTopicList: MutableList<AddTopicEntity>? = null//历史话题
    /**
     * This reference is replaced in initData once the entry JSON is parsed, so an adapter built
     * over the earlier empty list must be rebuilt.
     */
    internal var selectTopicList: MutableList<AddTopicEntity>? = null//选中话题
    internal var reTopicList: MutableList<AddTopicEntity>? = null//推荐话题
    internal var searchTopicList: MutableList<AddTopicEntity>? = null//搜索结果话题

    /**
     * Last non-empty search text, reused by the scroll listener when it asks for the next page.
     */
    private var keyword: String = ""//搜索关键字
    /**
     * Page of the last successful search response; the next page requested is pageIndex + 1, and a
     * failed response leaves it unchanged so the same page is asked for again.
     */
    private var pageIndex: Int = 1//搜索页码
    /**
     * True while a scroll-triggered page request is in flight; every search response clears it,
     * even a failed one.
     */
    private var isLoadMore: Boolean = false

    /**
     * Holds searchTopicList, whose first row on page 1 may be a made-up keyword row recognised by
     * its img equalling R.string.bbs_topic_img.
     */
    private var mSearchTopicAdapter: BbsTopicAdapter? = null
    internal var mBbsTopicAdapter: BbsTopicAdapter? = null
    internal var mBbsHistoryTopicAdapter: BbsHistoryTopicAdapter? = null
    internal var mBbsSelectTopicAdapter: BbsSelectTopicAdapter? = null


    override fun layoutId(): Int {
        return R.layout.activity_bbs_add_topic
    }

    override fun start() {

    }

    /**
     * Order matters: lists and adapters are created first, then the entry selection is parsed,
     * history is loaded and marked against it, the recommended request is sent, and the search
     * scroll listener is attached.
     */
    override fun initData() {
        Utils.showCursor(this, findViewById<View>(R.id.bbs_search_edittext) as EditText)
        selectTopicList = ArrayList()
        reTopicList = ArrayList()
        historyTopicList = ArrayList()
        searchTopicList = ArrayList()
        (findViewById<View>(R.id.rlv_bbs_topic) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Built over the still-empty list and replaced further down once the entry JSON is parsed.
        mBbsSelectTopicAdapter = BbsSelectTopicAdapter(this, selectTopicList)
        (findViewById<View>(R.id.rlv_bbs_topic) as RecyclerView).adapter = mBbsSelectTopicAdapter
        (findViewById<View>(R.id.bbs_add_topic_cloud) as BTagCloudLayout).setLineSpacing(20)
        (findViewById<View>(R.id.bbs_add_topic_cloud) as BTagCloudLayout).setTagSpacing(20)
        // History is drawn as a tag cloud with 20 spacing between lines and between tags.
        mBbsHistoryTopicAdapter = BbsHistoryTopicAdapter(this, historyTopicList)
        (findViewById<View>(R.id.bbs_add_topic_cloud) as BTagCloudLayout).setAdapter(mBbsHistoryTopicAdapter)

        (findViewById<View>(R.id.rlv_bbs_recommend_topic) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBbsTopicAdapter = BbsTopicAdapter(this, reTopicList)
        (findViewById<View>(R.id.rlv_bbs_recommend_topic) as RecyclerView).isNestedScrollingEnabled = false
        (findViewById<View>(R.id.rlv_bbs_recommend_topic) as RecyclerView).adapter = mBbsTopicAdapter

        (findViewById<View>(R.id.rlv_bbs_add_topic) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSearchTopicAdapter = BbsTopicAdapter(this, searchTopicList)
        (findViewById<View>(R.id.rlv_bbs_add_topic) as RecyclerView).adapter = mSearchTopicAdapter
        // When parsing yields null, the elvis supplies a new empty list, so selectTopicList is not
        // null after this block.
        if (intent != null) {//获取话题列表
            entrytopiclist = intent.getStringExtra(TOPIC_ENTRY) ?: ""
            val gson = Gson()
            selectTopicList = gson.fromJson<List<AddTopicEntity>>(entrytopiclist, object : TypeToken<List<AddTopicEntity>>() {

            }.type) as MutableList<AddTopicEntity>? ?: ArrayList()
        }
        // The selected-strip adapter is recreated so it shows the parsed selection rather than the
        // empty list it was first given.
        mBbsSelectTopicAdapter = BbsSelectTopicAdapter(this, selectTopicList)
        (findViewById<View>(R.id.rlv_bbs_topic) as RecyclerView).adapter = mBbsSelectTopicAdapter

        EditextFilterUtils.setEditTextInhibitInputSpaChat((findViewById<View>(R.id.bbs_search_edittext) as EditText))
        //获取本地历史话题
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The default is an empty string, which means no stored history and skips the whole block.
        val values = preferences.getString(TOPIC_SAVE, "")
        if (values!!.isNotEmpty()) {
            (historyTopicList as ArrayList<AddTopicEntity>).clear()
            var list: MutableList<AddTopicEntity> = Gson().fromJson(values, object : TypeToken<List<AddTopicEntity>>() {

            }.type)
            // list.size - (list.size - 30) is just 30, so subList(0, 30) keeps the first 30
            // entries. Example: 42 stored topics keep indices 0 to 29 and drop 12.
            if (list.size > 30) {//只保留前30条
                list = list.subList(0, list.size - (list.size - 30))
            }
            (historyTopicList as ArrayList<AddTopicEntity>).addAll(list)

            // Marks each history entry that is already selected. It only ever sets the flag to
            // true and never clears it.
            for (i in historyTopicList!!.indices) {
                for (j in selectTopicList!!.indices) {
                    if (historyTopicList!![i].name == selectTopicList!![j].name && historyTopicList!![i].id == selectTopicList!![j].id) {
                        historyTopicList!![i].select = true
                    }
                }
            }

            mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
        }
        // Asynchronous; reTopicList is filled later in onDataRead, which marks selected entries on
        // its own.
        requestNetwork()
        // The history block is hidden when nothing was loaded, for example on a first visit or
        // after the trash button cleared it.
        if (!(historyTopicList as ArrayList<AddTopicEntity>).isEmpty()) {
            (findViewById<View>(R.id.rl_bbs_history_topic) as RelativeLayout).setVisibility(View.VISIBLE)
        } else {
            (findViewById<View>(R.id.rl_bbs_history_topic) as RelativeLayout).setVisibility(View.GONE)
        }
        showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
        // Attaches the paging listener to the search list; it does nothing until a search response
        // sets AUTO_LOAD.
        autoPreloadData()
    }

    /**
     * Fills the count into the format placeholder of R.string.bbs_add_topic_finish.
     */
    internal fun showFinishNum(textview: TextView, num: Int) {
        textview.text = getString(R.string.bbs_add_topic_finish, num)
    }

    /**
     * Asks for dark status-bar icons through the vendor-specific helpers on MIUI or Flyme; on
     * other systems nothing changes here.
     */
    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
    }

    /**
     * Wires the search field, the click handlers of the three topic lists and the strip, and the
     * trash, cancel and finish buttons.
     */
    override fun initListener() {
        (findViewById<View>(R.id.bbs_search_edittext) as EditText).setOnTouchListener(object : View.OnTouchListener {
            // Makes the search field focusable when touched. It returns false so the EditText
            // still gets the touch and opens the keyboard.
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                findViewById<View>(R.id.bbs_search_edittext).isFocusable = true
                findViewById<View>(R.id.bbs_search_edittext).isFocusableInTouchMode = true
                return false
            }
        })
        (findViewById<View>(R.id.bbs_search_edittext) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit that leaves text switches to the search panel and sends a page-1 request
            // for the whole current text.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    findViewById<View>(R.id.ll_topic).setVisibility(View.GONE)
                    findViewById<View>(R.id.rlv_bbs_topic).setVisibility(View.GONE)
                    findViewById<View>(R.id.ll_add_topic).setVisibility(View.VISIBLE)
                    keyword = s.toString()
                    requestSearchNetwork(s.toString(), 1)
                } else {
                    findViewById<View>(R.id.ll_add_topic).setVisibility(View.GONE)
                    findViewById<View>(R.id.rlv_bbs_topic).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.ll_topic).setVisibility(View.VISIBLE)
                }
            }
        })
        if (mSearchTopicAdapter != null) {
            mSearchTopicAdapter!!.setOnItemClickListener(object : FenrivoRecycleViewBaseAdapter.OnItemClickListener<AddTopicEntity> {
                // Handles a tap on a search row, either a server topic or the made-up keyword row.
                override fun onItemClick(view: View, position: Int, entity: AddTopicEntity) {
                    //判断是否是添加话题
                    if (entity.img!! == getString(R.string.bbs_topic_img)) {
                        if (entity.name!!.length > 10) {
                            BbsToast.showToast(this@BbsAddTopicActivity, getString(R.string.add_topic_max))
                            return
                        }
                    }

                    // The search panel is collapsed and the text cleared before the selection is
                    // checked. A tap refused by the cap below still closes the search.
                    findViewById<View>(R.id.ll_add_topic).setVisibility(View.GONE)
                    findViewById<View>(R.id.ll_topic).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.rlv_bbs_topic).setVisibility(View.VISIBLE)
                    showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
                    (findViewById<View>(R.id.bbs_search_edittext) as EditText).setCursorVisible(false)
                    SoftInputUtil.hideSoftInputMode(this@BbsAddTopicActivity)
                    (findViewById<View>(R.id.bbs_search_edittext) as EditText).setText("")
                    // entity.select still holds the old state here, so true means the tap
                    // deselects.
                    if (entity.select) {
                        // Walks backwards so removeAt does not shift entries not yet visited.
                        // Example: matches at 1 and 3 remove 3 first, then 1.
                        for (i in selectTopicList!!.indices.reversed()) {

                            if (selectTopicList!![i].name == entity.name && selectTopicList!![i].id == entity.id) {
                                selectTopicList!!.removeAt(i)
                            }
                        }

                    } else {
                        // Refuses when five are already selected, so an add can bring the count to
                        // at most five. Example: size 4 allows the add and gives 5.
                        if (selectTopicList!!.size > 4) {
                            BbsToast.showToast(this@BbsAddTopicActivity, getString(R.string.topic_notic))
                            return
                        }
                        // New choices go to the front of the strip.
                        selectTopicList!!.add(0, searchTopicList!![position])
                    }
                    mBbsSelectTopicAdapter!!.notifyDataSetChanged()
                    if (reTopicList != null) {
                        for (i in reTopicList!!.indices) {

                            if (reTopicList!![i].name == entity.name && reTopicList!![i].id == entity.id) {
                                // entity.select has not been flipped yet, so !entity.select is the
                                // new state, and it is copied into matching recommended rows.
                                reTopicList!![i].select = !entity.select
                            }

                        }
                        mBbsTopicAdapter!!.notifyDataSetChanged()
                    }
                    if (historyTopicList != null) {
                        for (i in historyTopicList!!.indices) {
                            if (historyTopicList!![i].name == entity.name && historyTopicList!![i].id == entity.id) {
                                historyTopicList!![i].select = !entity.select
                            }
                        }
                        mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
                    }
                    // The tapped row is flipped last, because the mirror loops above read its old
                    // value.
                    searchTopicList!![position].select = !searchTopicList!![position].select
                    mSearchTopicAdapter!!.notifyDataSetChanged()
                    showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
                }
            })
        }
        mBbsSelectTopicAdapter!!.setOnItemClickListener(object : BbsSelectTopicAdapter.OnItemClickListener {
            // Removes a topic from the selected strip and clears its flag in the recommended and
            // history lists.
            override fun onItemClick(view: View, position: Int) {
                for (i in reTopicList!!.indices) {
                    if (reTopicList!![i].name == selectTopicList!![position].name && reTopicList!![i].id == selectTopicList!![position].id) {
                        reTopicList!![i].select = false
                    }
                }
                // The loops read selectTopicList[position], so they must run before delData
                // removes that entry.
                mBbsTopicAdapter!!.notifyDataSetChanged()
                for (i in historyTopicList!!.indices) {
                    if (historyTopicList!![i].name == selectTopicList!![position].name && historyTopicList!![i].id == selectTopicList!![position].id) {
                        historyTopicList!![i].select = false
                    }
                }
                mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
                mBbsTopicAdapter!!.notifyDataSetChanged()
                mBbsSelectTopicAdapter!!.delData(position)
                showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
            }
        })

        (findViewById<View>(R.id.bbs_add_topic_cloud) as BTagCloudLayout).setItemClickListener(object : BTagCloudLayout.TagItemClickListener {
            override fun itemClick(position: Int) {
                // The history flag chooses between removing the topic from the selection and
                // adding it.
                if (historyTopicList!![position].select) {//判断是否被选中，是的话从选中列表中移除，反之加入选中列表
                    if (selectTopicList != null) {
                        // Removes every matching entry, walking backwards for the same index-shift
                        // reason as the search handler.
                        for (i in selectTopicList!!.indices.reversed()) {

                            if (selectTopicList!![i].name == historyTopicList!![position].name && selectTopicList!![i].id == historyTopicList!![position].id) {
                                selectTopicList!!.removeAt(i)
                            }
                        }
                    }
                } else {
                    // Same five-topic cap; a refused tap returns before any flag changes.
                    if (selectTopicList!!.size > 4) {
                        BbsToast.showToast(this@BbsAddTopicActivity, getString(R.string.topic_notic))
                        return
                    }
                    selectTopicList!!.add(0, historyTopicList!![position])
                }
                showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
                mBbsSelectTopicAdapter!!.notifyDataSetChanged()
                if (reTopicList != null) {
                    for (i in reTopicList!!.indices) {
                        if (reTopicList!![i].name == historyTopicList!![position].name && reTopicList!![i].id == historyTopicList!![position].id) {
                            // The history flag still holds its old value, so the negation is the
                            // new state copied into matching recommended rows.
                            reTopicList!![i].select = !historyTopicList!![position].select
                        }
                    }
                    mBbsTopicAdapter!!.notifyDataSetChanged()
                }
                if (searchTopicList != null) {
                    for (i in searchTopicList!!.indices) {
                        if (searchTopicList!![i].name == historyTopicList!![position].name && searchTopicList!![i].id == historyTopicList!![position].id) {
                            // The same new state is mirrored into any matching search rows.
                            searchTopicList!![i].select = !historyTopicList!![position].select
                        }
                    }
                    mSearchTopicAdapter!!.notifyDataSetChanged()
                }

                // The tapped tag is flipped only after both mirrors have read its old value.
                historyTopicList!![position].select = !historyTopicList!![position].select
                mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
                mBbsSelectTopicAdapter!!.notifyDataSetChanged()
                showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
            }
        })
        mBbsTopicAdapter!!.setOnItemClickListener(object : FenrivoRecycleViewBaseAdapter.OnItemClickListener<AddTopicEntity> {
            // Recommended rows toggle in the same way as history tags.
            override fun onItemClick(view: View, position: Int, entity: AddTopicEntity) {
                if (!entity.select) {
                    if (selectTopicList!!.size > 4) {
                        BbsToast.showToast(this@BbsAddTopicActivity, getString(R.string.topic_notic))
                        return
                    }
                    // The recommended entity object itself is inserted at the front of the
                    // selection.
                    selectTopicList!!.add(0, entity)
                } else {
                    if (!selectTopicList!!.isEmpty()) {
                        for (i in selectTopicList!!.indices.reversed()) {
                            if (selectTopicList!![i].name == entity.name && selectTopicList!![i].id == entity.id) {
                                selectTopicList!!.removeAt(i)
                            }
                        }
                    }

                }
                if (historyTopicList != null) {
                    for (i in historyTopicList!!.indices) {
                        if (historyTopicList!![i].name == entity.name && historyTopicList!![i].id == entity.id) {
                            // Runs before entity.select is flipped, so !entity.select is the new
                            // state copied into history.
                            historyTopicList!![i].select = !entity.select
                        }
                    }
                    mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
                }
                entity.select = !entity.select
                mBbsTopicAdapter!!.notifyDataSetChanged()
                mBbsSelectTopicAdapter!!.notifyDataSetChanged()
                showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
            }
        })

        (findViewById<View>(R.id.iv_bbs_publish_trash)).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Clears the history in memory and deletes the stored key. apply() writes to
                // storage in the background.
                historyTopicList!!.clear()
                val preferences = PreferenceManager.getDefaultSharedPreferences(this@BbsAddTopicActivity)
                preferences.edit().remove(TOPIC_SAVE).apply()
                mBbsHistoryTopicAdapter!!.notifyDataSetChanged()
                (findViewById<View>(R.id.rl_bbs_history_topic) as RelativeLayout).setVisibility(View.GONE)
            }
        })

        findViewById<View>(R.id.topic_cannel).setOnClickListener(object : NoDoubleClickListener() {
            // Cancel first backs out of an open search panel; only a second cancel leaves the
            // screen.
            override fun onNoDoubleClick(view: View) {
                super.onNoDoubleClick(view)
                if (findViewById<View>(R.id.ll_add_topic).getVisibility() == View.VISIBLE) {
                    findViewById<View>(R.id.ll_add_topic).setVisibility(View.GONE)
                    findViewById<View>(R.id.ll_topic).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.rlv_bbs_topic).setVisibility(View.VISIBLE)
                    SoftInputUtil.hideSoftInputMode(this@BbsAddTopicActivity)
                    (findViewById<View>(R.id.bbs_search_edittext) as EditText).setText("")
                    showFinishNum(findViewById<View>(R.id.topic_finish) as TextView, selectTopicList!!.size)
                } else {
                    // With an empty selection, an empty string is posted under TOPIC_SELECT before
                    // finishing. A non-empty selection finishes without posting.
                    if (selectTopicList!!.isEmpty()) {
                        FenrivoBus.getDefault().post(TOPIC_SELECT, "")
                    }
                    this@BbsAddTopicActivity.finish()
                }


            }
        })

        findViewById<View>(R.id.topic_finish).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                super.onNoDoubleClick(view)
                // The list is posted as it is, including any topics that came in through the entry
                // extra.
                if (selectTopicList != null) {//将选中话题发给上个页面
                    FenrivoBus.getDefault().post(TOPIC_SELECT, selectTopicList)
                }
                this@BbsAddTopicActivity.finish()
            }
        })
    }


    /**
     * 搜索
     */
    private fun requestSearchNetwork(keyword: String, pageIndex: Int) {
        // The result is handled asynchronously. The keyword and page passed here come back to
        // onLoadData, not the fields.
        val bbsTopicReApi = BbsTopicSearchApi(keyword, pageIndex)
        FenrivoRequestClient.execute(bbsTopicReApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                // A response that arrives while the activity is finishing is dropped.
                if (isFinishing)
                    return
                // Cleared before the status check, so a failed page does not block later scroll
                // requests.
                isLoadMore = false
                if (response.mStatus == 0) {
                    val bbsTopicReResponse = response as BbsTopicSearchApi.BbsTopicReResponse
                    onLoadData(bbsTopicReResponse.mList, keyword, bbsTopicReResponse.IsCount, pageIndex)
                } else {
                    BbsToast.showToast(this@BbsAddTopicActivity, response.mMsg)
                }
            }
        })
    }

    /**
     * i carries IsCount from the response. Page 1 replaces the list, and later pages append to it.
     */
    private fun onLoadData(mList: List<AddTopicEntity>, keyword: String, i: Int, pageIndex: Int) {
        this.pageIndex = pageIndex
        if (searchTopicList != null) {
            if (pageIndex == 1) {
                searchTopicList!!.clear()
            }
            // The made-up keyword row has an empty id, a description and img from string
            // resources, and total "1". It is only built for page 1.
            val bbsTopicEntity = AddTopicEntity()
            bbsTopicEntity.id=""
            bbsTopicEntity.name = keyword
            bbsTopicEntity.des = getString(R.string.bbs_search_topic)
            bbsTopicEntity.img = getString(R.string.bbs_topic_img)
            bbsTopicEntity.select = false
            bbsTopicEntity.total = "1"
            if (pageIndex == 1) searchTopicList!!.add(0, bbsTopicEntity)
            // On page 1 with i equal to 1, the row just inserted is removed again. Example: 10
            // server rows give 10 items with i = 1 and 11 items otherwise.
            if (i==1 && pageIndex == 1){
                searchTopicList!!.removeAt(0)
            }
            // Server rows follow the keyword row, and later pages are appended after earlier ones.
            searchTopicList!!.addAll(mList)

            // Matches against the current selection by name and id. It only ever sets the flag to
            // true.
            for (j in searchTopicList!!.indices) {
                for (k in selectTopicList!!.indices) {
                    if (searchTopicList!![j].name == selectTopicList!![k].name && searchTopicList!![j].id == selectTopicList!![k].id) {
                        searchTopicList!![j].select = true
                    }
                }
            }
        }



        // More pages exist while fewer server rows are loaded than the total carried on this
        // page's first item; the made-up keyword row is not counted. Example: 10 loaded rows with
        // total "25" gives AUTO_LOAD, and 25 loaded rows with total "25" gives LOAD_END. The
        // total must parse as an Int, or toInt throws.
        if (!mList.isEmpty() && searchTopicList!!.count { it.img != getString(R.string.bbs_topic_img) } < mList[0].total!!.toInt()) {
            mSearchTopicAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
        } else {
            mSearchTopicAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
        }

        // Redraws the search list after the contents and the more-type have both been updated.
        mSearchTopicAdapter!!.notifyDataSetChanged()
    }

    /**
     * 自动加载更多数据
     */
    private fun autoPreloadData() {
        (findViewById<View>(R.id.rlv_bbs_add_topic) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only acts when the last search response set AUTO_LOAD.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mSearchTopicAdapter!!.moreType == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    val findLastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Fires when the last visible row is within the last three rows, the user is
                    // scrolling down, and no page request is in flight. Example: with 20 rows,
                    // position 17 is above 16 and triggers a request.
                    if (findLastVisibleItemPosition > searchTopicList!!.size - 4 && dy > 0 && !isLoadMore) {
                        requestSearchNetwork(keyword, pageIndex + 1)
                        // Set after the request is sent; its callback runs asynchronously and
                        // clears the flag again.
                        isLoadMore = true
                    }

                }
            }
        })
    }

    /**
     * Loads the recommended topics once from initData.
     */
    private fun requestNetwork() {
        val bbsTopicReApi = BbsTopicReApi()
        FenrivoRequestClient.execute(bbsTopicReApi, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                // A response that arrives while the activity is finishing is ignored.
                if (isFinishing) {
                    return
                }
                if (response.mStatus == 0) {
                    val bbsTopicReResponse = response as BbsTopicReApi.BbsTopicReResponse
                    onDataRead(bbsTopicReResponse.mList)
                } else {
                    BbsToast.showToast(this@BbsAddTopicActivity, response.mMsg)
                }

            }
        })
    }

    /**
     * Replaces the recommended rows and marks those already in selectTopicList, which may have
     * changed since initData.
     */
    private fun onDataRead(mList: List<AddTopicEntity>) {
        if (reTopicList != null) {
            reTopicList!!.clear()
            reTopicList!!.addAll(mList)

            for (i in reTopicList!!.indices) {
                for (j in selectTopicList!!.indices) {
                    if (reTopicList!![i].name == selectTopicList!![j].name && reTopicList!![i].id == selectTopicList!![j].id) {
                        reTopicList!![i].select = true
                    }
                }
            }
            // Creates the adapter only if none exists. The one from initData is normally reused.
            if (mBbsTopicAdapter == null) {
                mBbsTopicAdapter = BbsTopicAdapter(this, reTopicList)
            }
            if (mBbsTopicAdapter != null) {
                // The recommended list has a single page, so load-more is switched off.
                mBbsTopicAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END)
            }
            mBbsTopicAdapter!!.notifyDataSetChanged()

        }
    }

    companion object {
        /**
         * Intent extra key for the entry selection as a JSON array of AddTopicEntity.
         */
        const val TOPIC_ENTRY = "topic_entry"
        /**
         * SharedPreferences key holding the history JSON. Here it is only read and removed.
         */
        const val TOPIC_SAVE = "topic_save"
        /**
         * FenrivoBus tag. The payload is either selectTopicList or an empty string.
         */
        const val TOPIC_SELECT = "topic_select"//传递选中话题list


        /**
         * bbsTagEntities should be a JSON array of AddTopicEntity. An empty string leads to an
         * empty starting selection.
         */
        fun buildIntent(context: Context, bbsTagEntities: String): Intent {
            val intent = Intent(context, BbsAddTopicActivity::class.java)
            intent.putExtra(TOPIC_ENTRY, bbsTagEntities)
            return intent
        }
    }

}
