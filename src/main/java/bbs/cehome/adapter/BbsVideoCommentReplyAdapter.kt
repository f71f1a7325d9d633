/*
 * Shows a list of comment replies as RecyclerView rows. Each row holds the replier's name, an
 * optional "回复" target name, an author badge, the text, the time and a round avatar loaded with
 * Glide. Taps on a row, its reply box, avatar or name go to a ReplyOnClickListener, which must be
 * set through setReplyListener before the first tap.
 */
package bbs.cehome.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import bbs.cehome.R
import bbs.fenrivo.entity.BbsCommentTopListEntity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform

class BbsVideoCommentReplyAdapter(
    private var mList: ArrayList<BbsCommentTopListEntity.CommentListDTO>?,
    private val context: Context?,
    private val mianUid: String?
) : RecyclerView.Adapter<BbsVideoCommentReplyAdapter.VideoCommentViewHolder>() {
    /**
     * Stays unset until setReplyListener runs, so a tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var replyOnClickListener: ReplyOnClickListener

    /**
     * Looks up the seven row views once when the holder is created, so binding reuses them instead
     * of searching again.
     */
    inner class VideoCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv = itemView.findViewById<View>(R.id.nameTv) as TextView
        var toNameTv = itemView.findViewById<View>(R.id.toNameTv) as TextView
        var messageTv = itemView.findViewById<View>(R.id.messageTv) as TextView
        var timeTv = itemView.findViewById<View>(R.id.timeTv) as TextView
        var replyTv = itemView.findViewById<View>(R.id.replyTv) as TextView
        var headImg = itemView.findViewById<View>(R.id.headImg) as ImageView
        var authorTv = itemView.findViewById<View>(R.id.isAuthorTv) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCommentViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_video_comment_reply, parent, false)
        return VideoCommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoCommentViewHolder, position: Int) {
        var toUid = mList?.get(position)?.toUid
        var uid = mList?.get(position)?.uid
        var toName = mList?.get(position)?.toUsername
        var name = mList?.get(position)?.username
        var message = mList?.get(position)?.content
        var url = mList?.get(position)?.avatar
        var time = mList?.get(position)?.datelineStr
        // The nullable equals treats two nulls as equal. So toUid "5" with uid "5", or both
        // missing, hides the target name. A different toUid with a non-empty toName shows it with
        // the "回复" prefix. Otherwise only the target text is cleared.
        if (toUid.equals(uid)) {
            holder.toNameTv.visibility = View.INVISIBLE
            holder.nameTv.text = name
        } else if (!TextUtils.isEmpty(toName)) {
            holder.toNameTv.visibility = View.VISIBLE
            holder.nameTv.text = name
            //引用对方昵称
            holder.toNameTv.text = "  回复：${toName}"
        } else {
            holder.toNameTv.text = ""
            holder.nameTv.text = name
        }
        // The author badge shows when this reply's uid matches the uid given to the constructor,
        // and both being null also counts as a match.
        if (mList?.get(position)?.uid.equals(mianUid)) {
            holder.authorTv.visibility = View.VISIBLE
        } else {
            holder.authorTv.visibility = View.GONE
        }
        holder.messageTv.text = message
        holder.timeTv.text = time
        // The avatar loads only when a context was supplied. It is sized to 260×260, shows the
        // default avatar while loading or on error, and is cropped to a circle with a one-pixel
        // ring option.
        context?.let {
            Glide.with(it).load(url)
                .apply(
                    RequestOptions.overrideOf(260, 260)
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default)
                        .transform(CircleCrop())
                        .transform(
                            GlideCircleRingTransform(
                                1f,
                                ContextCompat.getColor(it, R.color.c_14000000)
                            )
                        )
                )
                .into(holder.headImg)
        }
        //条目点击
        holder.itemView.setOnClickListener {
            // The listener captures the position bound here and reads the entry again at tap time.
            // It is skipped if the list or entry is null.
            mList?.get(position)?.let { it1 -> replyOnClickListener.onReplyClick(position, it1) }
        }
        //回复框点击
        holder.replyTv.setOnClickListener {
            mList?.get(position)?.let { it1 -> replyOnClickListener.onReplyClick(position, it1) }
        }
        // The avatar and the name both report onUserClick, while the row and the reply box report
        // onReplyClick.
        holder.headImg.setOnClickListener {
            mList?.get(position)?.let { it1 -> replyOnClickListener.onUserClick(position, it1) }
        }
        holder.nameTv.setOnClickListener {
            mList?.get(position)?.let { it1 -> replyOnClickListener.onUserClick(position, it1) }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, and otherwise the list size is returned.
        if (mList?.size == 0) return 0
        return mList!!.size
    }

    fun setReplyListener(onClickListener: ReplyOnClickListener) {
        this.replyOnClickListener = onClickListener
    }

    interface ReplyOnClickListener {
        fun onReplyClick(position: Int, commentEntity: BbsCommentTopListEntity.CommentListDTO)
        fun onUserClick(position: Int, commentEntity: BbsCommentTopListEntity.CommentListDTO)
        fun onToUserClick(position: Int, commentEntity: BbsCommentTopListEntity.CommentListDTO)
    }
}
