/*
 * Shows the top-level comments of a video post in a RecyclerView. Each row shows avatar, name,
 * text, time, praise state and count, an author badge, and a nested list of replies. Every bind
 * resets the row's reply paging to page 1 with 5 items and starts a request. The response fills
 * the row entity's commentList, refreshes the nested adapter and sets the expand or collapse
 * label. Clicks on rows, avatars, praise icons and replies go to a FirstOnClickListener. Both
 * setMainUid and setFirstListener must be called first, because their lateinit fields throw if
 * read unset.
 */
package bbs.cehome.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bbs.cehome.R
import bbs.fenrivo.api.BbsVideoCommentReplyApi
import bbs.fenrivo.entity.BbsCommentTopListEntity
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform

// 视频回复一级列表adapter
class BbsVideoCommentAdapter(context: Context?, list: ArrayList<BbsCommentTopListEntity>?) :
    FenrivoRecycleViewBaseAdapter<BbsCommentTopListEntity>(context, list) {
    /**
     * Receives every click from top-level rows and from the nested reply lists; a click before
     * setFirstListener throws UninitializedPropertyAccessException.
     */
    lateinit var firstOnClickListener: FirstOnClickListener

    // 主帖的eUid
    private lateinit var mainEUid: String
    /**
     * Overwritten by every requestCommentData call from any row, so it only holds the most
     * recently started request.
     */
    var replyApi: BbsVideoCommentReplyApi? = null

    /**
     * Replaced on every bind, so it refers only to the nested adapter of the last bound row.
     */
    var replyAdapter: BbsVideoCommentReplyAdapter? = null

    var total: Int = 0

    /**
     * 设置主贴信息
     */
    fun setMainUid(euid: String) {
        // Each row's uid is compared with this value to decide whether the author badge shows; it
        // must be set before the first dataRead.
        this.mainEUid = euid
    }

    override fun getViewResource(): Int {
        return R.layout.item_video_comment_first
    }

    override fun getMoreLoadLayoutResId(): Int {
        return 0
    }

    override fun getRecycleViewHolder(view: View?): RecyclerView.ViewHolder? {
        var itemViewHolder: VideoCommentViewHolder? = null
        if (view != null) {
            itemViewHolder = VideoCommentViewHolder(view)
        }
        // When view is null the holder stays null and the !! throws, so this never actually
        // returns null.
        return itemViewHolder!!
    }

    fun setFirstListener(onClickListener: FirstOnClickListener) {
        firstOnClickListener = onClickListener
    }

    private fun initReplyRecyclerView(
        recyclerView: RecyclerView?,
        context: Context,
        replyList: ArrayList<BbsCommentTopListEntity.CommentListDTO>?,
        uid: String?
    ) {
        // A fresh layout manager and reply adapter are built on every bind, so a recycled row
        // keeps nothing from the row it showed before. The three reply callbacks are relayed
        // unchanged, with positions as the nested adapter reports them.
        val localLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = localLayoutManager

        // 设置adapter显示数据+数据改变通知
        replyAdapter = BbsVideoCommentReplyAdapter(replyList, context, uid)
        recyclerView?.adapter = replyAdapter


        // 注册点击事件
        replyAdapter?.setReplyListener(object : BbsVideoCommentReplyAdapter.ReplyOnClickListener {
            override fun onReplyClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity.CommentListDTO
            ) {
                firstOnClickListener.onReplyClick(position, commentEntity)
            }

            override fun onUserClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity.CommentListDTO
            ) {
                firstOnClickListener.onUserClick(position, commentEntity)
            }

            override fun onToUserClick(
                position: Int,
                commentEntity: BbsCommentTopListEntity.CommentListDTO
            ) {
                firstOnClickListener.onToUserClick(position, commentEntity)
            }
        })
    }

    override fun dataRead(h: RecyclerView.ViewHolder?, position: Int) {
        val holder = h as VideoCommentViewHolder
        val uid = mList?.get(position)?.uid
        val tid = mList?.get(position)?.tid
        val pid = mList?.get(position)?.pid
        val nickname = mList?.get(position)?.username
        val avatar = mList?.get(position)?.avatar
        val time = mList?.get(position)?.datelineStr
        val message = mList?.get(position)?.message
        // The !! throws if the list, entity or praise is null; this value is also captured for the
        // praise click below.
        val praise = mList?.get(position)?.praise!!

        // Only "1" shows the praised icon; any other value, null included, shows the unpraised
        // one.
        if (mList!![position].isPraise == "1") {
            holder.likeImg.setImageResource(R.mipmap.bbs_icon_video_praise_p)
        } else {
            holder.likeImg.setImageResource(R.mipmap.bbs_icon_video_praise_n)
        }

        if (mList!![position].uid.equals(mainEUid)) {
            holder.authorTv.visibility = View.VISIBLE
        } else {
            holder.authorTv.visibility = View.GONE
        }

        holder.likeNumberTv.text  = praise

        holder.nameTv.text = nickname
        holder.messageTv.text = message
        holder.timeTv.text = time

        // 禁止滑动事件穿透，列表直接显示，不需要滑动。
        holder.recyclerView.isNestedScrollingEnabled = false
        // The entity's current replies are shown at once; the page-1 response below then clears
        // and refills this list.
        initReplyRecyclerView(
            holder.recyclerView,
            mContext,
            mList!![position].commentList as ArrayList<BbsCommentTopListEntity.CommentListDTO>,
            mainEUid
        )


        // The avatar is loaded at a 260 by 260 override, with the default avatar as placeholder
        // and error image.
        if (mContext != null) {
            Glide.with(mContext).load(avatar).apply(
                RequestOptions
                    .overrideOf(260, 260)
                    .placeholder(R.mipmap.icon_avatar_default)
                    .error(R.mipmap.icon_avatar_default)
                    .transform(CircleCrop())
                    .transform(
                        GlideCircleRingTransform(
                            1f, ContextCompat.getColor(
                                mContext, R.color.c_14000000
                            )
                        )
                    )
            ).into(holder.headImg)
        }

        // Every bind, including a rebind from updateLike or a row scrolling back into view,
        // collapses the replies to the first 5.
        mList!![position].pageNo = 1
        mList!![position].pageSize = 5

        // pageNo is captured by the expand listener below and tracks the page for this binding,
        // mirrored into the entity.
        var pageNo = mList!![position].pageNo
        val pageSize = mList!![position].pageSize

        // 主贴默认显示5条二级评论数据
        if (tid != null && pid != null) {
            // Without tid or pid no request is made, and the nested list keeps whatever the entity
            // held.
            requestCommentData(
                tid,
                pid,
                mList!![position].pageNo,
                mList!![position].pageSize,
                holder.recyclerView,
                mContext,
                holder.loadMoreTv,
                position
            )
        }

        // 点击头像
        holder.headImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Uses the position captured at bind time; the click is ignored if the list or
                // entity is missing.
                mList?.get(position)?.let { firstOnClickListener.onToPeopleClick(position, it) }
            }
        })


        // 二级回复展开
        holder.loadMoreTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Expand or collapse depends on whether every reply is loaded. With total 12 and
                // pageSize 5, bind loads 5, then clicks load pages 2 and 3 (10, then 12). At 12
                // the label reads collapse, and the next click requests page 1, which clears the
                // list back to 5.
                val commentSize = mList!![position].commentList.size
                val total = mList!![position].total
                if (commentSize == total) {
                    pageNo = 1
                    mList!![position].pageNo = pageNo
                    if (tid != null && pid != null) {
                        requestCommentData(
                            tid,
                            pid,
                            mList!![position].pageNo,
                            mList!![position].pageSize,
                            holder.recyclerView,
                            mContext,
                            holder.loadMoreTv,
                            position
                        )
                    }
                } else {
                    pageNo += 1
                    mList!![position].pageNo = pageNo
                    if (tid != null && pid != null) {
                        requestCommentData(
                            tid,
                            pid,
                            mList!![position].pageNo,
                            mList!![position].pageSize,
                            holder.recyclerView,
                            mContext,
                            holder.loadMoreTv,
                            position
                        )
                    }
                }
            }
        })

        // 一层评论回调
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                mList?.get(position)?.let { firstOnClickListener.onFirstClick(position, it) }
            }
        })

        // 一层评论点赞
        holder.likeImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Passes the praise string from this bind; after updateLike the row is rebound and
                // a new listener holds the new count.
                mList?.get(position)?.let {
                    firstOnClickListener.onLikeOnClick(
                        position, it, holder.likeImg, praise, holder.likeNumberTv
                    )
                }
            }
        })
    }

    /**
     * Toggles praise locally. "1" becomes "0" with the count minus one; any other value, empty or
     * null becomes "1" with the count plus one. For example, praise "7" with isPraise "1" gives
     * "6" and "0". A non-numeric praise makes toInt throw NumberFormatException. notifyItemChanged
     * rebinds the row, which also resets and re-requests its replies.
     */
    fun updateLike(isPraise: String?, position: Int) {
        // 如果已经点赞，则取消点赞；如果没有点赞，则添加点赞
        if (!TextUtils.isEmpty(isPraise)) {
            if (isPraise == "1") {
                mList!![position].praise = (mList!![position].praise.toInt() - 1).toString()
                mList!![position].isPraise = "0"
            } else {
                mList!![position].praise = (mList!![position].praise.toInt() + 1).toString()
                mList!![position].isPraise = "1"
            }
        } else {// 第一次点赞
            mList!![position].praise = (mList!![position].praise.toInt() + 1).toString()
            mList!![position].isPraise = "1"
        }

        notifyItemChanged(position)
    }

    inner class VideoCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 昵称
        var nameTv: TextView = itemView.findViewById(R.id.nameTv)

        // 作者
        var authorTv: TextView = itemView.findViewById(R.id.isAuthorTv)

        // 内容
        var messageTv: TextView = itemView.findViewById(R.id.messageTv)

        // 头像
        var headImg: ImageView = itemView.findViewById(R.id.headImg)

        // 点赞
        var likeImg: ImageView = itemView.findViewById(R.id.likeImg)
        /**
         * Passed with likeImg to onLikeOnClick so the listener can change the icon and count
         * shown.
         */
        var likeNumberTv: TextView = itemView.findViewById(R.id.likeNumberTv)

        // 时间
        var timeTv: TextView = itemView.findViewById(R.id.timeTv)

        // 回复
        var replyTv: TextView = itemView.findViewById(R.id.replyTv)

        // 展开更多回复
        var loadMoreTv: TextView = itemView.findViewById(R.id.loadMoreTv)

        // 二级列表
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

    /**
     * 请求二级评论列表数据
     */
    private fun requestCommentData(
        tid: String,
        pid: String,
        page: Int,
        pageSize: Int,
        recyclerView: RecyclerView,
        context: Context,
        loadMoreTv: TextView,
        position: Int,
    ) {
        // Each call builds its own API object and tags the nested RecyclerView with it. A later
        // request, or a rebind to another row, replaces the tag, so the response below can tell
        // whether these views are still its own.
        replyApi = BbsVideoCommentReplyApi(tid, pid, page, pageSize)
        val requestApi = replyApi
        recyclerView.tag = requestApi
        FenrivoRequestClient.execute(replyApi!!, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // The cast throws ClassCastException if the client delivers any other response
                // type.
                response as BbsVideoCommentReplyApi.BbsVideoCommentReplyApiResponse

                val total = response.total
                // total is stored before the tag check, so the entity stays current even when the
                // views have moved on.
                mList!![position].total = total
                // Page 1 replaces the replies instead of appending, which is how bind and collapse
                // return to the first 5.
                if (page == 1) {
                    mList!![position].commentList.clear()
                }

                // The views now belong to another row or request, so only the data is updated.
                if (recyclerView.tag !== requestApi) {
                    mList!![position].commentList.addAll(response.mList)
                    return
                }

                // The label is hidden only when total is below pageSize. Total 3 with size 5 hides
                // it; total 5 shows it with the collapse text, since all 5 are loaded.
                if (total < mList!![position].pageSize) {
                    loadMoreTv.visibility = View.GONE
                } else {
                    loadMoreTv.visibility = View.VISIBLE
                }
                mList!![position].commentList.addAll(response.mList)

                // Collapse text is chosen exactly when the click handler would take its page-1
                // branch.
                if (mList!![position].commentList.size == total) {
                    loadMoreTv.text = "——收起更多评论——"
                } else {
                    loadMoreTv.text = "——展开更多评论——"
                }

                // 数据更新刷新列表
                recyclerView.adapter?.notifyDataSetChanged()
                // Asks for a new layout so the outer row re-measures, because the nested list
                // grows or shrinks with its replies.
                recyclerView.requestLayout()
            }
        })
    }

    /**
     * The first three callbacks carry top-level entities; the last three carry reply items relayed
     * from the nested adapter.
     */
    interface FirstOnClickListener {

        // 一级列表点击
        fun onFirstClick(position: Int, commentEntity: BbsCommentTopListEntity)

        // 一级点赞
        fun onLikeOnClick(
            position: Int,
            commentEntity: BbsCommentTopListEntity,
            img: ImageView,
            praise: String,
            likeNumberTv: TextView
        )

        // 用户点击
        fun onToPeopleClick(position: Int, commentEntity: BbsCommentTopListEntity)

        // 二级列表评论点击
        fun onReplyClick(
            position: Int,
            commentEntity: BbsCommentTopListEntity.CommentListDTO
        )

        // 二级列表头像及昵称点击
        fun onUserClick(
            position: Int,
            commentEntity: BbsCommentTopListEntity.CommentListDTO
        )

        // 回复对象点击
        fun onToUserClick(
            position: Int,
            commentEntity: BbsCommentTopListEntity.CommentListDTO
        )

    }
}
