/*
 * Shows a bottom-sheet list of comments for one thread, identified by the tid passed in arguments.
 * From it the user can reply to the thread, answer an existing comment, like or unlike a comment,
 * and open a commenter's profile. Comments arrive page by page through requestCommentData, are
 * appended to the shared commentList and are shown by BbsVideoCommentAdapter. Pulling up at the
 * bottom asks for the next page until the list size matches the total count from the server.
 * Arguments must be read in onCreateView before the first request in onViewCreated, and the
 * adapter and its click listeners are rebuilt in onResume.
 */
package bbs.cehome.widget.comentdialog

import bbs.fenrivo.widget.comentdialog.BaseBottomSheetDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.cehome.activity.QAPeopleActivity
import bbs.cehome.adapter.BbsVideoCommentAdapter
import bbs.fenrivo.api.BbsApiTopicSaveComment
import bbs.fenrivo.api.BbsVideoCommentTopListApi
import bbs.fenrivo.api.InfoApiActionPraise
import bbs.fenrivo.controller.ThreadOperationController
import bbs.fenrivo.entity.BbsCommentTopListEntity

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import com.fenrivo.widget.FenrivoProgressDialog
import fenrivo.sdk.uiview.springview.container.AliFooter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView

import com.fenrivo.bbs.model.ForumClickEventEntity
import com.fenrivo.cehomemodel.activity.LoginActivity
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.utils.T
import com.fenrivo.utils.BbsGeneralCallback

import java.util.ArrayList

class BbsVideoCommentDialog : BaseBottomSheetDialog() {

    private lateinit var bundle: Bundle

    private lateinit var tid: String

    private lateinit var uid: String

    private lateinit var euid: String

    private lateinit var commentRl: RelativeLayout

    private lateinit var inputTextMsgDialog: InputTextMsgDialog

    private lateinit var closeImg: ImageView
    private var recyclerView: RecyclerView? = null

    private var springView: SpringView? = null

    private var bbsVideoCommentAdapter: BbsVideoCommentAdapter? = null

    /**
     * The dialog owns this one list. Each page response is appended here, and every adapter built
     * in initRecyclerView reads this same instance, so rows loaded before the adapter exists are
     * still shown.
     */
    private var commentList = ArrayList<BbsCommentTopListEntity>()
    var message: String? = null

    private var titleTv: TextView? = null

    /**
     * Last page requested, starting at 1. Load-more raises it and a failed request lowers it
     * again.
     */
    private var page: Int = 1

    private var pageSize: Int = 4

    var progressDialog: FenrivoProgressDialog? = null

    /**
     * Request code passed to LoginActivity whenever a write action is attempted while logged out.
     */
    private val INTENT_REPLY = 0x97

    /**
     * Starts at 1 and is replaced by the server total after each successful page. Load-more stops
     * once commentList.size equals it.
     */
    var count: Int = 1//返回总评论数

    /**
     * Expects String values under "tid", "uid" and "euid". A missing bundle throws at arguments!!,
     * and a missing or non-String value fails the cast. It must run before tid is used.
     */
    fun getArgument() {
        bundle = arguments!!
        tid = bundle.get("tid") as String
        uid = bundle.get("uid") as String
        euid = bundle.get("euid") as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getArgument()
        var view = inflater.inflate(R.layout.dialog_video_comment_dialog, container)
        closeImg = view.findViewById(R.id.closeImg)
        recyclerView = view.findViewById(R.id.recyclerView)
        springView = view.findViewById(R.id.springView)
        commentRl = view.findViewById(R.id.rl_comment)
        titleTv = view.findViewById(R.id.tv_title)
        // Only the bottom edge responds to pulling, so the gesture triggers onLoadmore and the
        // empty onRefresh never does any work.
        springView?.setGive(SpringView.Give.BOTTOM)
        springView?.type = SpringView.Type.FOLLOW
        springView?.header = AliHeader(activity, false)
        springView?.footer = AliFooter(activity, false)
        // ADJUST_NOTHING on both the host activity and the dialog window keeps the sheet from
        // resizing or panning when the keyboard for InputTextMsgDialog opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads page 1 once. The adapter may not exist yet when the response arrives, which the
        // safe calls in the callback allow for.
        requestCommentData(tid, page, pageSize)
    }


    /**
     * Called from onResume, so each resume builds a fresh adapter over the same commentList, marks
     * euid as the main uid and registers all listeners again.
     */
    private fun initRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        bbsVideoCommentAdapter = BbsVideoCommentAdapter(activity, commentList)
        bbsVideoCommentAdapter?.setMainUid(euid)
        recyclerView?.adapter = bbsVideoCommentAdapter
        setListener()
    }

    private fun setListener() {
        closeImg.setOnClickListener {
            dismiss()
        }
        springView?.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {

            }

            override fun onLoadmore() {
                // For example, with count 10 and 8 rows loaded, page 3 is requested. With 10 of 10
                // loaded, the footer simply stops.
                if (commentList.size != count) {
                    page += 1
                    requestCommentData(tid, page, pageSize)
                } else {
                    springView?.onFinishFreshAndLoad()
                }

            }
        })
        // The bottom input bar replies to the thread itself, using tid and the uid argument.
        commentRl.setOnClickListener {
            if (!BbsGlobal.getInst().isLogin) {
                LoginActivity.startActivity(activity, INTENT_REPLY)
                return@setOnClickListener
            }
            replyMessage(tid, uid)
        }
        // Both reply callbacks open the input box with an empty toCommentId. The !! reads throw if
        // the entity lacks tid, pid or the target uid.
        bbsVideoCommentAdapter?.setFirstListener(object : BbsVideoCommentAdapter.FirstOnClickListener {
            override fun onReplyClick(position: Int, commentEntity: BbsCommentTopListEntity.CommentListDTO) {
                if (!BbsGlobal.getInst().isLogin) {
                    LoginActivity.startActivity(activity, INTENT_REPLY)
                    return
                }
                val tid = commentEntity.tid!!
                val pid = commentEntity.pid!!
                val toUid = commentEntity.toUid!!
                commentsMessage(tid, pid, "", toUid)

            }

            override fun onFirstClick(position: Int, commentEntity: BbsCommentTopListEntity) {
                if (!BbsGlobal.getInst().isLogin) {
                    LoginActivity.startActivity(activity, INTENT_REPLY)
                    return
                }
                // Top-level comments carry the target user in tuid, while nested CommentListDTO
                // items use toUid.
                val tid = commentEntity.tid!!
                val pid = commentEntity.pid!!
                val toUid = commentEntity.tuid!!

                commentsMessage(tid, pid, "", toUid)

            }

            override fun onToUserClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity.CommentListDTO
            ) {
                startActivity(QAPeopleActivity.buildIntent(activity, commentEntity.toUid))
            }

            override fun onUserClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity.CommentListDTO
            ) {
                startActivity(QAPeopleActivity.buildIntent(activity, commentEntity.uid))
            }

            override fun onLikeOnClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity,
                imageView: ImageView,
                praise: String,
                likeNumberTv: TextView
            ) {
                // An isPraise of "0" means the comment is not yet liked, so an empty type requests
                // a like. Any other value sends "1", which cancels the like.
                if (commentEntity.isPraise.equals("0")) {
                    val tid = commentEntity.tid
                    val pid = commentEntity.pid!!
                    like(tid, "", pid, position)
                } else {
                    val tid = commentEntity.tid
                    val pid = commentEntity.pid!!
                    like(tid, "1", pid, position)
                }


            }

            override fun onToPeopleClick(position: Int, commentEntity: BbsCommentTopListEntity) {
                startActivity(QAPeopleActivity.buildIntent(activity, commentEntity.uid))
            }
        })
    }

    /**
     * Each call builds a new InputTextMsgDialog and replaces the field. A null activity throws
     * here. Sent text goes to replyPost.
     */
    private fun replyMessage(tid: String, uid: String) {
        inputTextMsgDialog = InputTextMsgDialog(activity ?: throw NullPointerException(), R.style.dialog)
        inputTextMsgDialog.setmOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener {
            override fun onTextSend(msg: String?) {
                message = msg;
                if (message != null) {
                    message?.let { replyPost(tid, uid, it) }
                }
            }

            override fun dismiss() {

            }
        })
        inputTextMsgDialog.show()
    }

    private fun commentsMessage(tid: String, pid: String, toCommentId: String, toUid: String) {
        inputTextMsgDialog = InputTextMsgDialog(activity ?: throw NullPointerException(), R.style.dialog)
        inputTextMsgDialog.setmOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener {
            override fun onTextSend(msg: String?) {
                message = msg

                if (message != null && msg != null) {
                    message?.let {
                        commentsMessagePost(tid, pid, it, toCommentId, toUid)
                    }
                }
            }

            override fun dismiss() {

            }
        })
        inputTextMsgDialog.show()
    }

    /**
     * The sheet height is the screen height minus 600 pixels, so a 2340 px screen gives 1740.
     */
    override fun getHeight(): Int {
        return resources.displayMetrics.heightPixels - 600
    }

    /**
     * Scrolls the list vertically by offsetY pixels. It does nothing before the view exists, and
     * any exception from the scroll is printed rather than thrown.
     */
    fun scrollLocation(offsetY: Int) {
        if (recyclerView == null) {
            return
        }
        try {
            recyclerView!!.smoothScrollBy(0, offsetY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        initRecyclerView()
    }

    /**
     * Login and content are checked again here before anything is sent. The progress dialog is
     * created before these checks.
     */
    private fun replyPost(tid: String, uid: String, msg: String) {
        progressDialog = FenrivoProgressDialog(activity)
        if (!BbsGlobal.getInst().isLogin) {
            LoginActivity.startActivity(activity, INTENT_REPLY)
            return
        }
        // Only space characters are stripped, so "   " is refused, but text made only of tabs or
        // newlines passes on to the server.
        if (TextUtils.isEmpty(msg.replace(" ", ""))) {
            Toast.makeText(activity, "回复内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        progressDialog!!.show(getString(R.string.bbs_submit_data))
        ThreadOperationController().postReply(tid, uid, msg, BbsGeneralCallback { status, extra, data ->
            progressDialog!!.dismiss()
            // On success, data holds the coin reward. If StringUtil.isNull accepts it or it is
            // "0", the plain message is shown; otherwise a value such as "5" is shown as the
            // reward. On failure, data is shown as the error text.
            val s = data as String?
            if (status == 0) {
                if (!StringUtil.isNull(s) && s != "0") {
                    T.show("回帖成功 增加" + s + "个铁甲币", activity)
                } else {
                    T.show("回帖成功", activity)
                }
                // On success, a click event is reported with this page name and the button "评论发送".
                // The comment list is not reloaded here.
                SensorsEvent.forumClick(
                    activity,
                    ForumClickEventEntity().setPageName(getPageName()).setButtonName("评论发送")
                )
            } else {
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * Runs the same login and empty checks as replyPost, but sends through BbsApiTopicSaveComment
     * with the parent comment's pid and the target user. Success shows only a toast.
     */
    private fun commentsMessagePost(tid: String, pid: String, message: String, toCommentId: String, toUid: String) {
        progressDialog = FenrivoProgressDialog(activity)
        if (!BbsGlobal.getInst().isLogin) {
            LoginActivity.startActivity(activity, INTENT_REPLY)
            return
        }
        if (TextUtils.isEmpty(message.replace(" ", ""))) {
            Toast.makeText(activity, "回复内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        progressDialog!!.show(getString(R.string.bbs_submit_data))
        FenrivoRequestClient.execute(
            BbsApiTopicSaveComment(tid, pid, message, toCommentId, toUid),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    progressDialog!!.dismiss()
                    if (response.mStatus == 0) {
                        val reponse = response as BbsApiTopicSaveComment.BbsApiTopicSaveCommentReponse
                        T.show("回帖成功", activity)
                    } else {
                        Toast.makeText(activity, response.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }


    //点赞
    fun like(tid: String?, type: String?, pid: String, position: Int) {
        // An empty type likes and a non-empty type cancels. After a success, the adapter updates
        // the row at position with the same type, so the toast and the row agree.
        FenrivoRequestClient.execute(
            InfoApiActionPraise(type, tid, pid),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    if (response.mStatus == 0) {
                        if (!TextUtils.isEmpty(type)) {
                            Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show()
                        }
                        bbsVideoCommentAdapter?.updateLike(type, position)

                    } else {
                        Toast.makeText(context, response.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }


    /**
     * The parameters shadow the fields. The page argument is the value sent in the request and the
     * value rolled back on failure.
     */
    private fun requestCommentData(tid: String, page: Int, pageSize: Int) {
        FenrivoRequestClient.execute(
            BbsVideoCommentTopListApi(tid, page, pageSize),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    if (response.mStatus == 0) {
                        // New rows are appended and never replace earlier pages. The adapter is
                        // then notified and the footer stopped.
                        commentList.addAll((response as BbsVideoCommentTopListApi.BbsVideoCommentTopListApiResponse).mList)
                        bbsVideoCommentAdapter?.notifyDataSetChanged()
                        recyclerView?.apply { requestLayout() }
                        springView?.onFinishFreshAndLoad()
                        // The total from this response sets both the load-more limit and the
                        // title, so 12 gives "12人评论".
                        count = response.count
                        titleTv?.text = "${count}人评论"
                    } else {
                        // Rolls page back so the next pull asks for the same page again. A failed
                        // page 3 sets page to 2, and a failed first load sets it to 0, so the next
                        // pull asks for page 1.
                        this@BbsVideoCommentDialog.page = page - 1
                        springView?.onFinishFreshAndLoad()
                        Toast.makeText(context, response.mMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            })


    }


    /**
     * Fixed page name sent with the analytics event after a thread reply.
     */
    private fun getPageName(): String {
        return "小视频播放页"
    }

}
