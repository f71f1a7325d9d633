/*
 * Shows a list of drafts fetched from the server, lets the user select and delete several at once,
 * and opens a tapped draft in the editor that matches its content. Setup is split across the
 * overridden base hooks: initView sets the header text, initData binds mList to the adapter,
 * initListener wires the clicks and bus subscriptions, and start runs the first fetch.
 * requestNetwork's result refills mList in onDataRead. The isEdite and isChooseAll fields and each
 * entry's isChoose flag switch taps between opening a draft and selecting it. Bus events can
 * reload the list, close the screen or delete a draft, and onDestroy unregisters those
 * subscriptions.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import bbs.cehome.R
import bbs.cehome.adapter.BbsDraftListAdapter
import bbs.fenrivo.api.BbsDelDraftsApi
import bbs.fenrivo.api.BbsDraftsListApi
import bbs.fenrivo.api.BbsGetDraftInfo
import bbs.fenrivo.entity.DraftsListEntity

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenriVoServerApiByV
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bbs_draft_list.*

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class BbsDraftListActivity : BaseActivity() {
    /**
     * mSubscription holds the FRESH_DRAFTLIST subscription, mSubscription2 holds FINISH_DRAFTLIST
     * and mSubscription3 holds "DelDraftId"; onDestroy unregisters all three.
     */
    private var mSubscription: Subscription? = null
    private var mSubscription2: Subscription? = null
    private var mSubscription3: Subscription? = null
    protected var mAdapter: BbsDraftListAdapter? = null
    /**
     * Set once in initData and never reassigned after that; onDataRead refills it in place with
     * clear and addAll, and each change is followed by a notify call on the adapter.
     */
    private lateinit var mList: MutableList<DraftsListEntity>
    /**
     * 0 means browsing, where a tap opens the draft; any other value means selection mode, where a
     * tap toggles isChoose. The edit button sets it to 1, and cancel or a successful delete sets
     * it back to 0.
     */
    protected var isEdite: Int = 0
    /**
     * Comma-separated ids of the chosen drafts, rebuilt by the bottom delete button on each tap.
     */
    protected var put_id: String? = null
    var isChooseAll = 1
    override fun initData() {
        mList = mutableListOf()

        rlv_bbs_draft.layoutManager = LinearLayoutManager(this)
        mAdapter = BbsDraftListAdapter(this, mList)
        rlv_bbs_draft.adapter = mAdapter
    }

    override fun initListener() {
        iv_left.setOnClickListener {
            finish()
        }
        //删除草稿
        mSubscription3 = FenrivoBus.getDefault().register("DelDraftId", String::class.java).subscribe(object : Action1<String> {
            override fun call(show: String) {
                if (show.isEmpty()) return else
                    delDraft(show, true)
            }
        })
        //刷新草稿初始
        mSubscription = FenrivoBus.getDefault().register(FRESH_DRAFTLIST, String::class.java).subscribe(object : Action1<String> {
            override fun call(show: String) {
                if (show.isNotEmpty()) {
                    requestNetwork()
                }
            }
        })
        // Any non-empty payload closes this screen.
        mSubscription2 = FenrivoBus.getDefault().register(FINISH_DRAFTLIST, String::class.java).subscribe(object : Action1<String> {
            override fun call(show: String) {
                if (show.isNotEmpty()) {
                    finish()
                }
            }

        })
        if (mAdapter != null)
            mAdapter!!.setOnItemClickListener(object : FenrivoRecycleViewBaseAdapter.OnItemClickListener<DraftsListEntity> {
                override fun onItemClick(view: View, position: Int, entity: DraftsListEntity) {
                    // In selection mode the delete icon is first set to its inactive image, then
                    // switched to the active one only if the scan finds a chosen item, so
                    // unchecking the last chosen draft leaves it inactive.
                    if (isEdite != 0) {
                        iv_draft_delelte.setImageResource(R.mipmap.icon_draft_undelete)
                        mList[position].isChoose = !mList[position].isChoose!!
                        mAdapter!!.notifyItemChanged(position)
                        for (i in 0 until mList.size)
                            if (mList[i].isChoose!!) {
                                iv_draft_delelte.setImageResource(R.mipmap.icon_draft_delete)

                                break
                            }
                    } else {
                        // Outside selection mode the tapped draft's full content is fetched to
                        // decide which editor opens.
                        loadDraftItem(entity.id!!)
                    }
                }
            })
        tv_right.setOnClickListener {
            // Entering edit mode clears every isChoose and resets isChooseAll to 1, so the first
            // select-all tap chooses everything. The bottom-bar click listeners are attached again
            // on each entry, replacing the earlier ones.
            if (isEdite == 0) {
                //编辑
                SensorsEvent.namecardEvent(this, "编辑")
                mAdapter?.showChoose(true)
                tv_right.text = "取消"
                isEdite = 1
                isChooseAll = 1
                rl_delelte.visibility = View.VISIBLE
                for (i in 0 until mList.size) {
                    mList[i].isChoose = false
                    iv_all_choose.setImageResource(R.mipmap.icon_draft_unchoose)
                }
                iv_draft_delelte.setImageResource(R.mipmap.icon_draft_undelete)
                mAdapter!!.notifyDataSetChanged()
                //底部  选择按钮
                rl_choose.setOnClickListener {
                    // The active delete icon is set before the branch, and the clear-all branch
                    // sets it back to inactive.
                    iv_draft_delelte.setImageResource(R.mipmap.icon_draft_delete)

                    SensorsEvent.namecardEvent(this, "全选")
                    // When isChooseAll is 1, the next tap chooses all; when it is 0, the next tap
                    // clears all. The flag is reset to 1 whenever edit mode is entered.
                    if (isChooseAll == 1) {
                        for (i in 0 until mList.size) {
                            mList[i].isChoose = true
                            iv_all_choose.setImageResource(R.mipmap.icon_draft_choose)
                        }
                        isChooseAll = 0
                    } else {
                        iv_draft_delelte.setImageResource(R.mipmap.icon_draft_undelete)

                        for (i in 0 until mList.size) {
                            mList[i].isChoose = false
                            iv_all_choose.setImageResource(R.mipmap.icon_draft_unchoose)
                        }
                        isChooseAll = 1
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                //底部  删除按钮
                iv_draft_delelte.setOnClickListener {
                    SensorsEvent.namecardEvent(this, "删除（底部）")

                    // Each chosen id is put in front of the current string and followed by a
                    // comma, so choosing "a" then "b" gives "b,a," with num 2. When num is 0 no
                    // dialog is shown.
                    put_id = ""
                    var num = 0
                    for (i in 0 until mList.size) {
                        if (mList[i].isChoose!!) {
                            num++
                            put_id = mList[i].id + ","+
                                    put_id
                        }
                    }
                    if (num > 0)
                        // Confirming hides the bottom bar and the checkboxes and passes the whole
                        // put_id to delDraft; the negative button only closes the dialog.
                        ButtonIconDialog(this, "确定删除这" + num + "个草稿?", 0).builder().setWeight(1f, 1f).setPositiveButton("确定", View.OnClickListener {

                            if (put_id != null) {
                                val length = put_id!!.length - 1
                                val id = put_id!!.substring(0, length)
                                rl_delelte.visibility = View.GONE
                                delDraft(put_id, true)
                                mAdapter?.showChoose(false)
                            }
                        }).setNegativeButton("取消", true,
                                View.OnClickListener {

                                }).show()
                }

            } else {
                // Cancelling leaves the isChoose flags unchanged; they are cleared the next time
                // edit mode is entered.
                SensorsEvent.namecardEvent(this, "取消(顶部)")
                mAdapter?.showChoose(false)
                //取消
                isEdite = 0
                tv_right.text = "编辑"
                rl_delelte.visibility = android.view.View.GONE
            }
        }
    }

    override fun initView() {
        // Dark status bar icons are requested only on MIUI or Flyme; on other systems the status
        // bar is left as it is.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        tv_title.text = "草稿"
        tv_right.text = "编辑"

    }

    override fun start() {
        requestNetwork()

    }

    override fun layoutId(): Int {
        return R.layout.activity_bbs_draft_list
    }

    private fun requestNetwork() {

        // The progress dialog is dismissed only when the response arrives while the activity is
        // not finishing; if it is finishing, the callback returns first.
        fenrivoProgressDialog.show()
        FenrivoRequestClient.execute(BbsDraftsListApi() as FenriVoServerApiByV, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) {
                    return
                }
                fenrivoProgressDialog.dismiss()
                // Status 0 is success, and the cast assumes this API returns its own response
                // type; on any other status mMsg is shown and the current list stays.
                if (response.mStatus == 0) {
                    val originResponse = response as BbsDraftsListApi.BbsDraftsListApiResponse
                    onDataRead(originResponse.sList)
                } else {
                    BbsToast.showToast(this@BbsDraftListActivity, response.mMsg)
                }
            }
        })
    }

    //删除草稿
    internal fun delDraft(draftId: String?, loadAgain: Boolean) {

        // draftId must be non-null, because the !! throws otherwise.
        FenrivoRequestClient.execute(BbsDelDraftsApi(draftId!!) as FenriVoServerApiByV, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) {
                    return
                }
                if (response.mStatus == 0) {
                    val bbsDelDraftsApiResponse = response as BbsDelDraftsApi.BbsDelDraftsApiResponse

                    // loadAgain controls only the "change_num" post and the toast; the edit-state
                    // reset, the list reload and the "is_publish" post happen after every
                    // successful delete.
                    if (loadAgain) {
                        FenrivoBus.getDefault().post("change_num", true)

                        BbsToast.showToast(this@BbsDraftListActivity, "删除成功")
                    }
                    isEdite = 0
                    tv_right.text = "编辑"
                    requestNetwork()
                    // "is_publish" with value 3 is posted 200 ms later on the main thread, and the
                    // returned subscription is not stored.
                    Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(object : Action1<Long> {
                        override fun call(aLong: Long?) {
                            FenrivoBus.getDefault().post("is_publish", 3)

                        }

                    })
                } else {
                    BbsToast.showToast(this@BbsDraftListActivity, response.mMsg)
                }
            }
        })
    }

    private fun onDataRead(entityList: List<DraftsListEntity>) {
        // mList is replaced only when the result has entries; an empty result just swaps the list
        // and edit button for tv_empty.
        if (!entityList.isEmpty()) {
            mList.clear()
            mList.addAll(entityList)

            rlv_bbs_draft.visibility = View.VISIBLE
            tv_empty.visibility = View.GONE
            tv_right.visibility = View.VISIBLE
        } else {
            rlv_bbs_draft.visibility = View.GONE
            tv_empty.visibility = View.VISIBLE
            tv_right.visibility = View.GONE
        }
        // Recreates the adapter if none exists, so the list can still be shown.
        if (mAdapter == null) {
            mAdapter = BbsDraftListAdapter(this, mList)
            rlv_bbs_draft.adapter = mAdapter
        }
        // LOAD_END is set on every load, which marks the list as complete.
        mAdapter?.moreType = FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END
        mAdapter!!.notifyDataSetChanged()
    }

    //打开草稿
    private fun loadDraftItem(draftId: String) {
        // Fetches the draft's entities and opens the matching editor, posting "finish" first.
        FenrivoRequestClient.execute(BbsGetDraftInfo(draftId) as FenriVoServerApiByV, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) {
                    return
                }

                if (response.mStatus != 0) {
                    BbsToast.showToast(this@BbsDraftListActivity, response.mMsg)
                    return
                }

                val bbsGetDraftInfoReponse = response as BbsGetDraftInfo.BbsGetDraftInfoReponse
                val bbsPublishEntities = bbsGetDraftInfoReponse.sList
                // A null or empty result, or an activity already finishing or destroyed by the
                // time the callback runs, ends without opening anything.
                if (bbsPublishEntities == null || bbsPublishEntities.isEmpty()) {
                    return
                } else if (isFinishing || isDestroyed) {
                    return
                }
                /**
                 * 打开草稿前发送 finish 信号
                 */
                FenrivoBus.getDefault().post("finish", "true")
                // The editor is picked from the second entity. Tags "moment" opens
                // ThreadPostActivity with true, and "exp" opens the experience editor. itemTypeStr
                // "video" with exactly two entities opens the video editor, and tags containing
                // "question" open the question editor. Example: [x, {tags: "question_a"}] opens
                // the question editor.
                if (bbsPublishEntities.size > 1) {
                    val contentEntity = bbsPublishEntities[1]
                    if (!TextUtils.isEmpty(contentEntity.tags) && TextUtils.equals("moment", contentEntity.tags)) {
                        this@BbsDraftListActivity.startActivity(ThreadPostActivity.buildDraftIntent(this@BbsDraftListActivity, draftId, true))
                        return
                    } else if (!TextUtils.isEmpty(contentEntity.tags) && TextUtils.equals(contentEntity.tags, "exp")) {
                        this@BbsDraftListActivity.startActivity(BbsPublishExperienceActivity.buildIntent(this@BbsDraftListActivity, null, draftId))
                        return

                    } else if (TextUtils.equals(contentEntity.itemTypeStr, "video")
                            && bbsPublishEntities.size == 2) {
                        PostVideoActivity.startPostFromDraft(this@BbsDraftListActivity, draftId)
                        return
                    } else {
                        if (!TextUtils.isEmpty(contentEntity.tags) && contentEntity.tags!!.contains("question")) {
                            this@BbsDraftListActivity.startActivity(BbsQuestionPostActivity.buildDraftIntent(this@BbsDraftListActivity, draftId))
                            return
                        }
                    }
                } else {
                    this@BbsDraftListActivity.startActivity(ThreadPostActivity.buildDraftIntent(this@BbsDraftListActivity, draftId, false))
                    return
                }
                // Reached when the second entity matches none of the cases above, and opens the
                // plain thread editor with false, the same as a single-entity draft.
                this@BbsDraftListActivity.startActivity(ThreadPostActivity.buildDraftIntent(this@BbsDraftListActivity, draftId, false))

            }
        })
    }

    /**
     * Releases all three bus subscriptions so their callbacks stop after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mSubscription2)
        FenrivoBus.getDefault().unregister(mSubscription)
        FenrivoBus.getDefault().unregister(mSubscription3)
    }

    companion object {
        /**
         * Bus event names that other screens post to reload the list or close this screen.
         */
        const val FRESH_DRAFTLIST = "fresh_draftlist"
        const val FINISH_DRAFTLIST = "finish_draftlist"
        fun buildIntent(context: Context): Intent {
            return Intent(context, BbsDraftListActivity::class.java)
        }
    }


}
