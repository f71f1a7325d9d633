/*
 * Lets a user record or pick one video, upload it with a fetched signature through TCPublishUtils,
 * keep the title and description in a server draft, and submit the thread with the uploaded
 * video's id, cover URL and video URL. initData picks one of three start modes from the intent
 * extras: editing an existing thread (video_tid), reopening a draft (draft_id), or a fresh post
 * that may already carry a local video path and thumbnail. The fields videoPath and video_thumail
 * hold local files, while videoId, coverURL and videoURL hold the upload result. These fields
 * carry state between the picker result, the upload callbacks, saveDraft and the publish button,
 * which refuses to submit until all three upload fields are non-empty. Draft saving is skipped
 * while a thread is being edited and while a draft is still loading.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.preference.PreferenceManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import bbs.cehome.R
import bbs.cehome.adapter.NewBbsPublishTagAdapter
import bbs.fenrivo.api.BbsPostVideoTagApi
import bbs.fenrivo.controller.VideoPublishController
import bbs.fenrivo.entity.CategoryForumItemEntity
import bbs.fenrivo.entity.CategoryItemEntity
import bbs.fenrivo.fragment.BbsVideoListFragment

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.NetworkUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenrivo.bbs.model.ForumClickEventEntity
import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.fenrivo.utils.CreateThumbImageFileUtils
import com.fenrivo.widget.BaseActivity
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tencent.rtmp.TCPublishUtils

import org.jetbrains.anko.textColor
import org.json.JSONArray
import org.json.JSONObject

import rx.Subscription

import videoupload.TXUGCPublishTypeDef

/**
 * The BaseActivity overrides supply the layout through layoutId and wire views, intent data and
 * listeners through initView, initData and initListener; the start override does nothing.
 */
class PostVideoActivity : BaseActivity() {
    companion object {
        /**
         * Request code passed to the picker in selectVideo, and matched in onActivityResult to
         * accept only that result.
         */
        const val CHOOSE_REQUEST_OF_VIDEO = 957

        /**
         * Starts with no extras, so initData takes its fresh-post branch and, with no videoPath,
         * only loads the draft count.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, PostVideoActivity::class.java))
        }

        /**
         * The tid goes under "video_tid", which initData checks before "draft_id", so thread
         * editing wins if both are present.
         */
        fun start(mContext: Context, tid: String) {
            val intent = Intent(mContext, PostVideoActivity::class.java)
            intent.putExtra("video_tid", tid)
            mContext.startActivity(intent)
        }

        /**
         * A null draftId still creates the extra, so hasExtra is true but getStringExtra yields
         * null; TextUtils.isEmpty(null) is true, and initData then treats the launch as a fresh
         * post.
         */
        fun startPostFromDraft(mContext: Context, draftId: String?) {
            val intent = Intent(mContext, PostVideoActivity::class.java)
            intent.putExtra("draft_id", draftId)
            mContext.startActivity(intent)
        }
    }

    private lateinit var mBbsTagCloudAdapter: NewBbsPublishTagAdapter
    /**
     * Both subscriptions are assigned in initListener and released together in onDestroy, so
     * initListener must have run before onDestroy reads them.
     */
    private lateinit var mSubscription2: Subscription
    private lateinit var mSubscription3: Subscription
    /**
     * Local file paths of the chosen video and its thumbnail; an empty string means none. They are
     * nullable because getStringExtra and the picker paths can return null.
     */
    private var videoPath: String? = ""
    private var video_thumail: String? = ""
    /**
     * Id of the thread being edited. When non-empty, saveDraft does nothing and a successful
     * publish opens the thread's detail page instead of the video list.
     */
    private var video_tid: String? = ""
    /**
     * Set from the intent or from the first successful saveDraft callback. When non-empty, back
     * and cancel show finishTip, and a successful publish deletes this draft.
     */
    private var draft_id: String? = ""
    private var video_type: Int = 1
    /**
     * Results of a finished upload, or values restored from a thread or draft. The publish click
     * requires all three to be non-empty, and the remove button clears them.
     */
    private var videoId: String = ""
    private var coverURL: String = ""
    private var videoURL: String = ""
    /**
     * Set in threadEdit's stage 2 from whether the thread has a forum block; it picks the enabled
     * or disabled styling for the block row.
     */
    private var hasBlocks: Boolean = false
    private var digest: String = "N"
    private lateinit var mSp: SharedPreferences
    //话题标签
    private var mChosenTagList: MutableList<NewBbsTagEntity> = ArrayList(5)

    private var curCategory: CategoryItemEntity? = null
    private var blockEntity: CategoryForumItemEntity? = null
    /**
     * Kept false while draftEdit fills the EditTexts, so the text watchers' saveDraft calls are
     * skipped and do not overwrite the draft with half-restored content. It is reset to true in
     * the callback whatever the result.
     */
    private var draftReady = true

    /**
     * The controller's threadItemEntity is shared state: the load calls fill it, and saveDraft
     * replaces its threadContentList before saving.
     */
    private var controller = VideoPublishController()

    override fun start() {
    }

    /**
     * Reads the extras, then runs exactly one branch: edit thread, open draft, or fresh post. The
     * draft count is refreshed afterwards in every case.
     */
    override fun initData() {
        mSp = PreferenceManager.getDefaultSharedPreferences(this)
        val s = intent
        if (s != null) {
            videoPath = s.getStringExtra("videoPath")
            video_thumail = s.getStringExtra("video_thumail")
            video_tid = s.getStringExtra("video_tid")
            // hasExtra avoids reading a missing key; a missing key yields "" here instead of null.
            draft_id = if (s.hasExtra("draft_id")) s.getStringExtra("draft_id") else ""
        }

        if (!TextUtils.isEmpty(video_tid)) {
            threadEdit(video_tid)
        } else if (!TextUtils.isEmpty(draft_id)) {
            draftEdit(draft_id)
        } else {
            updateVideoUi()
            // An upload starts only when both the video path and the thumbnail are present.
            // Otherwise the fresh page shows just the default image.
            if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(video_thumail)) {
                if (NetworkUtils.isNetworkAvaliable(this)) {
                    getUgcSignature(videoPath!!, video_thumail!!)
                } else {
                    // Offline, the failure overlay is shown; tapping it later calls
                    // getUgcSignature again with the same paths.
                    updateVideoStatus(VideoStatus.VS_FAILED)
                }
                // The draft is saved right away so the local paths persist before the upload
                // finishes; the first successful save fills draft_id.
                saveDraft()
            }
        }
        getDraft()
    }

    /**
     * The controller reports several stages through one callback, and index tells them apart: 0 is
     * the content list, 1 the category, 2 the forum block and 3 the tags. The progress dialog is
     * dismissed on stage 1 whatever retCode is.
     */
    private fun threadEdit(editId: String?) {
        if (editId == null) return
        // The upload overlay is hidden because an edited thread already has an uploaded video, and
        // no local upload runs.
        findViewById<RelativeLayout>(R.id.b_upload_shadow).visibility = View.GONE
        fenrivoProgressDialog.show()
        controller.threadItemEntity.editId = video_tid
        controller.getThreadDetail(editId, object : BbsGeneralCallback {
            override fun onGeneralCallback(retCode: Int, index: Int, data: Any?) {
                if (index == 1) {
                    fenrivoProgressDialog.dismiss()
                }
                when (retCode) {
                    0 -> when (index) {
                        // The stage-0 payload is cast without checking to a list of
                        // BbsPublishEntity, which onDataRead matches by itemTypeStr.
                        0 -> onDataRead(data as List<BbsPublishEntity>)
                        1 -> {
                            curCategory = controller.threadItemEntity.categoryItemEntity

                            if (null != curCategory) {
                                itemStyleUpdate(findViewById<TextView>(R.id.tv_category), true, curCategory!!.name)
                            }

                        }
                        3 -> {
                            mChosenTagList.clear()
                            mChosenTagList.addAll(controller.threadItemEntity.tagList)
                            // Both the adapter refresh and the layout update go to the UI thread,
                            // because the callback thread is not assumed to be the main one.
                            runOnUiThread{
                                mBbsTagCloudAdapter.notifyDataSetChanged()
                                updateTagLayout()
                            }

                        }
                        2 -> {
                            // The forum entity is read through the same getter three times; a null
                            // result gives hasBlocks false and an empty name.
                            hasBlocks = controller.threadItemEntity.getforumItemEntity() != null
                            blockEntity = controller.threadItemEntity.getforumItemEntity()

                            val itemName = if (hasBlocks) controller.threadItemEntity.getforumItemEntity().name else ""
                            itemStyleUpdate(findViewById<TextView>(R.id.tv_thread_block), hasBlocks, itemName)

                            blockStyleUpdate(findViewById<ImageView>(R.id.iv_thread_block), findViewById<TextView>(R.id.tv_thread_block_title), hasBlocks)
                        }
                    }
                }
            }
        })
    }

    /**
     * The draft_id field is passed instead of the parameter; initData only calls this with that
     * same field. Entries are told apart by itemType: 0 fills the title and 2 restores the
     * description, local paths and upload results.
     */
    private fun draftEdit(draftId: String?) {
        if (draftId == null) return
        draftReady = false
        controller.getDraftDetail(draft_id, object : BbsGeneralCallback {
            override fun onGeneralCallback(retCode: Int, index: Int, data: Any?) {
                if (retCode == 0) {
                    //设置数据.
                    for (preContent in controller.threadItemEntity.threadContentList) {
                        if (preContent.itemType == 0) {
                            findViewById<EditText>(R.id.b_et_title).setText(preContent.desc)
                        } else if (preContent.itemType == 2) {
                            findViewById<EditText>(R.id.b_add_desc_et).setText(preContent.desc)
                            videoPath = preContent.mPath
                            video_thumail = preContent.thumPath
                            coverURL = preContent.img
                            videoURL = preContent.url
                            videoId = preContent.fildId
                            updateVideoUi()
                            // A restored videoURL means the upload had finished, so the play and
                            // remove icons are shown. VS_DEFAULT leaves the views as they are.
                            updateVideoStatus(if (TextUtils.isEmpty(videoURL)) VideoStatus.VS_DEFAULT else VideoStatus.VS_DONE)
                        }
                    }
                }
                // Runs on success and failure alike, so a failed load never leaves draft saving
                // disabled.
                draftReady = true
            }
        }
        )
    }

    /**
     * Null or empty input returns at once. A "video" entry restores only the remote fields, so
     * videoPath stays empty and tapping the image opens the picker instead of a preview.
     */
    fun onDataRead(preContentList: List<BbsPublishEntity>?) {
        if (preContentList == null || preContentList.isEmpty()) return
        val size = preContentList.size
        for (i in 0 until size) {
            if (preContentList[i].itemTypeStr == "title") //需要对应上
            {
                findViewById<EditText>(R.id.b_et_title).setText(preContentList[i].desc)
            }

            if (preContentList[i].itemTypeStr == "video") //需要对应上
            {
                findViewById<EditText>(R.id.b_add_desc_et).setText(preContentList[i].desc)
                coverURL = preContentList[i].img
                videoURL = preContentList[i].url
                videoId = preContentList[i].fildId

                // The cover is loaded from the coverURL just set.
                videoUiUpdate()
            }
        }
    }

    /**
     * Loads coverURL as a bitmap, center-cropped, into the main video image; nothing is drawn
     * until Glide delivers the resource.
     */
    private fun videoUiUpdate() {
        Glide.with(this)
                .asBitmap()
                .load(coverURL)
                .apply(RequestOptions.centerCropTransform().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<ImageView>(R.id.b_publis_image).setImageBitmap(resource)
                    }
                })
    }

    /**
     * The callback data is the draft count as a string. For example, "3" is shown as "3 条", and an
     * empty string clears the label.
     */
    private fun getDraft() {
        controller.getDraftCount(object : BbsGeneralCallback {
            override fun onGeneralCallback(retCode: Int, index: Int, data: Any?) {
                // The view lookup is skipped once the activity is finishing.
                if (isFinishing) {
                    return
                }

                if (retCode == 0) {
                    val result = data as String
                    val draftBoxNum = findViewById<TextView>(R.id.tv_draft_num)
                    draftBoxNum.setText(if (TextUtils.isEmpty(result)) "" else "$result 条")
                }
            }

        })
    }

    /**
     * Works only when no thread is being edited and no draft is loading. It writes a title entry
     * and a video entry (itemType 2, the value draftEdit reads back) into the controller before
     * saving.
     */
    private fun saveDraft() {
        if (TextUtils.isEmpty(video_tid) && draftReady) {
            // Cancels any request tagged "BbsSaveDraft", so a burst of text changes does not leave
            // several saves in flight.
            FenrivoRequestClient.cancelRequest("BbsSaveDraft")

            val title = findViewById<EditText>(R.id.b_et_title).text.toString()
            val desc = findViewById<EditText>(R.id.b_add_desc_et).text.toString()

            val threadContentList = ArrayList<BbsPublishEntity>()
            val reTitle = BbsPublishEntity()
            reTitle.desc = title
            reTitle.itemTypeStr = "title"
            threadContentList.add(reTitle)
            //视频.
            val reContent = BbsPublishEntity()
            reContent.desc = desc
            reContent.itemTypeStr = "video"
            reContent.thumPath = video_thumail
            reContent.img = coverURL
            reContent.url = videoURL
            reContent.mPath = videoPath
            reContent.fildId = videoId
            reContent.videoNum = 1
            reContent.itemType = 2
            threadContentList.add(reContent)
            // Replaces the whole list each time, so the saved draft always holds exactly these two
            // entries.
            controller.threadItemEntity.threadContentList = threadContentList
            controller.saveDraft(object : BbsGeneralCallback {
                override fun onGeneralCallback(nRetCode: Int, nIndex: Int, data: Any) {
                    if (isFinishing) return

                    if (nRetCode == 0) {
                        // Only the first successful save adopts the returned id and refreshes the
                        // count; later saves keep the same draft_id.
                        if (TextUtils.isEmpty(draft_id)) {
                            draft_id = data as String
                            getDraft()
                        }
                    }
                }
            })
        }
    }

    /**
     * After the storage-permission helper calls back, this opens the picker's camera in video mode
     * for a single item, without crop or compression. The result comes back to onActivityResult
     * under CHOOSE_REQUEST_OF_VIDEO. The callback's retCode is not checked.
     */
    fun selectVideo() {
        val that = this
        BbsPermissionUtil.storagePermission(this, object : BbsGeneralCallback{
            override fun onGeneralCallback(retCode: Int, index: Int, data: Any?) {
                PictureSelector.create(that)
                        .openCamera(PictureMimeType.ofVideo())
                        .theme(R.style.fenrivo_picture_white_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .previewVideo(true)
                        .enableCrop(false)
                        .compress(false)
                        .withAspectRatio(0, 0)
                        .isCamera(true)
                        .forResult(CHOOSE_REQUEST_OF_VIDEO)
            }
        })
    }

    override fun initListener() {
        // Any "finish" bus event closes the page unless StringUtil.isNull reports the payload.
        mSubscription3 = FenrivoBus.getDefault().register("finish", String::class.java).subscribe {
            if (!StringUtil.isNull(it)) finish()
        }

        // A true "change_num" event refreshes the draft count; the payload is force-unwrapped.
        mSubscription2 = FenrivoBus.getDefault().register("change_num", Boolean::class.java).subscribe {
            if (it!!) getDraft()
        }

        //返回.
        findViewById<TextView>(R.id.b_cannel).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With a draft on record, cancelling asks through finishTip whether to save first;
                // otherwise the page just closes.
                if (!TextUtils.isEmpty(draft_id)) {
                    finishTip()
                } else finish()
            }
        })

        //发帖.
        findViewById<TextView>(R.id.b_publish).setOnClickListener(object : NoDoubleClickListener() {
            // Checks run in order: a missing title is reported first, then an unfinished upload.
            // Either one returns before the progress dialog is shown.
            override fun onNoDoubleClick(v: View) {
                val title = findViewById<EditText>(R.id.b_et_title).text.toString()
                val desc = findViewById<EditText>(R.id.b_add_desc_et).text.toString()
                if (title.isEmpty()) {
                    BbsToast.showToast(this@PostVideoActivity, getString(R.string.bbs_send_null_thread_title))
                    return
                }

                if (videoId.isEmpty() || coverURL.isEmpty() || videoURL.isEmpty()) {
                    BbsToast.showToast(this@PostVideoActivity, getString(R.string.bbs_video_uploading))
                    return
                }

                fenrivoProgressDialog.show(getString(R.string.bbs_submit_data))

                // Builds
                // [{"type":"video","desc":desc,"params":[{"fileId":videoId,"img":coverURL,"url":videoURL}]}]
                // as the thread content.
                val content = JSONArray()
                //视频.
                val mContent = JSONObject()
                mContent.put("type", "video")
                mContent.put("desc", "" + desc)
                val dits = JSONArray()
                val ditObject = JSONObject()
                ditObject.put("fileId", videoId)
                ditObject.put("img", coverURL)
                ditObject.put("url", videoURL)
                dits.put(0, ditObject)
                mContent.put("params", dits)
                content.put(0, mContent)
                // Removes only the first tag named "video" before the list is serialised. The
                // break also stops the loop right after removal, so the iterator is never advanced
                // over the changed list.
                for (entity in mChosenTagList) {
                    if (entity.name == "video") {
                        mChosenTagList.remove(entity)
                        break
                    }
                }

                SensorsEvent.forumClick(this@PostVideoActivity, ForumClickEventEntity().setPageName("发视频页")
                        .setButtonName("发布"))
                // video_tid is passed unchanged, so a new post sends an empty id. The digest
                // argument is the literal "N", not the digest field.
                controller.submitTopic(title, content.toString(), Gson().toJson(mChosenTagList), video_tid, "N", object : BbsGeneralCallback {
                    override fun onGeneralCallback(retCode: Int, index: Int, data: Any?) {
                        if (isFinishing) return

                        // The dialog is dismissed before branching, so it closes on success and on
                        // failure.
                        fenrivoProgressDialog.dismiss()
                        when (retCode) {
                            0 -> {
                                //删除草稿,无论成功失败.
                                if (!TextUtils.isEmpty(draft_id)) {
                                    // This sits in the success branch, so a draft is deleted only
                                    // after a successful submit; the null callback ignores the
                                    // outcome.
                                    controller.deleteDraft(draft_id, null)
                                }

                                BbsToast.showToast(this@PostVideoActivity, getString(R.string.bbs_send_success))
                                // Bus posts that let the video list and tag pages refresh after a
                                // post.
                                FenrivoBus.getDefault().post(BbsVideoListFragment.IsFresh, true)
                                FenrivoBus.getDefault().post("bbstagvideo", "bbstagvideo")

                                //跳转详情页.
                                if (!TextUtils.isEmpty(video_tid)) {
                                    val result = data as BbsPostVideoTagApi.BbsPostVideoTagApiResponse
                                    startActivity(ActivityRouteUtils.buildIntent(this@PostVideoActivity, result.tid, result.threadUrl, "true"))
                                } else {
                                    startActivity(BbsVideoListActivity.buildIntent(this@PostVideoActivity))
                                }
                                finish()
                            }
                            else ->run {
                                // On failure, data is expected to be a FenrivoBasicResponse, and
                                // its message is shown.
                                val result = data as FenrivoBasicResponse
                                // The failure payload's mMsg is force-unwrapped for the toast.
                                BbsToast.showToast(this@PostVideoActivity, result.mMsg!!)
                            }
                        }
                    }
                })
            }
        })

        //草稿箱.
        findViewById<LinearLayout>(R.id.ll_draft_overview).setOnClickListener {
            // Opens the draft list; a "change_num" event from elsewhere refreshes the count shown
            // here.
            startActivity(BbsDraftListActivity.buildIntent(this@PostVideoActivity))
        }
    }

    override fun initView() {
        // The header title text is blanked.
        findViewById<TextView>(R.id.post_title).text = ""
        findViewById<ImageView>(R.id.b_publis_image).setOnClickListener {
            // A local video is previewed through the picker's external player after the permission
            // callback. Without one, tapping the image starts selection.
            if (!TextUtils.isEmpty(videoPath)) {
                BbsPermissionUtil.storagePermission(this, object : BbsGeneralCallback{
                    override fun onGeneralCallback(retCode: Int, index: Int, data: Any) {
                        PictureSelector.create(this@PostVideoActivity)
                                .externalPictureVideo(videoPath)
                    }
                })

            } else selectVideo()
        }

        // Clears all five video fields, so publish is blocked again and updateVideoUi has nothing
        // to show. No draft save happens here, so the draft keeps the old video until the next
        // text change saves it.
        findViewById<ImageView>(R.id.iv_remove).setOnClickListener {
            videoId = ""
            coverURL = ""
            videoURL = ""
            videoPath = ""
            video_thumail = ""
            findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_remove).visibility = View.GONE
            findViewById<ImageView>(R.id.b_publis_image).setImageResource(R.mipmap.icon_default_video)
        }

        //编辑框.
        findViewById<EditText>(R.id.b_et_title).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit triggers a save; saveDraft's cancel of pending saves keeps only the
                // latest.
                saveDraft()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        findViewById<EditText>(R.id.b_add_desc_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                saveDraft()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Layout used by BaseActivity for this page.
     */
    override fun layoutId(): Int {
        return R.layout.activity_post_video
    }

    //获取上传签名后上传视频.
    private fun getUgcSignature(ugcVideoPath: String, ugcThumbnailPath: String) {
        // Fetches a secretId and signature, then uploads. If the network drops between the
        // response and the upload, the failure overlay's click reuses this signature instead of
        // fetching a new one. A non-zero status falls back to updateVideoStatus, whose retry
        // fetches a fresh signature.
        FenrivoRequestClient.execute(BbsInfoApiUgcSignature(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) return

                if (response.mStatus == 0) {
                    val result = response as BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse
                    if (NetworkUtils.isNetworkAvaliable(this@PostVideoActivity)) {
                        val secretId = result.sSecretId
                        val signature = result.sSignature
                        uploadUgcVideo(secretId, signature, ugcVideoPath, ugcThumbnailPath)
                    } else {
                        updateVideoStatus(VideoStatus.VS_FAILED)

                        findViewById<RelativeLayout>(R.id.b_upload_shadow).setOnClickListener {
                            findViewById<ProgressBar>(R.id.circle_pb).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.b_pb_txt).text = getString(R.string.b_pb_uploading)
                            val secretId = result.sSecretId
                            val signature = result.sSignature
                            uploadUgcVideo(secretId, signature, ugcVideoPath, ugcThumbnailPath)
                        }
                    }
                } else updateVideoStatus(VideoStatus.VS_FAILED)
            }

        })
    }

    /**
     * The videoPath parameter shadows the field of the same name. Play and remove icons are hidden
     * during the upload and shown again only when it completes successfully.
     */
    fun uploadUgcVideo(secretId: String, signature: String, videoPath: String, thumbnailPath: String) {
        // Offline, the overlay is hidden before publishing is attempted; online, it covers the
        // image to show progress.
        if (!NetworkUtils.isNetworkAvaliable(this)) {
            findViewById<RelativeLayout>(R.id.b_upload_shadow).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.b_upload_shadow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_remove).visibility = View.GONE
        }

        TCPublishUtils.publishVideo(this, secretId, signature, videoPath, thumbnailPath, object : TXUGCPublishTypeDef.ITXVideoPublishListener {
            override fun onPublishProgress(current: Long, total: Long) {
                Log.d("上传打印", "-------" + current + "/--/" + total)
                // A progress report short of the total while offline switches to the failure
                // overlay. This can run on every progress event until the connection returns.
                if (current != total) if (!NetworkUtils.isNetworkAvaliable(this@PostVideoActivity)) updateVideoStatus(VideoStatus.VS_FAILED)
            }

            override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult) {
                // A non-zero retCode shows the failure overlay, whose click restarts from
                // getUgcSignature.
                if (result.retCode != 0) updateVideoStatus(VideoStatus.VS_FAILED)
                else {
                    findViewById<RelativeLayout>(R.id.b_upload_shadow).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_remove).visibility = View.VISIBLE
                    videoId = result.videoId
                    coverURL = result.coverURL
                    videoURL = result.videoURL
                    coverURL = coverURL.replace("http://", "https://")
                    videoURL = videoURL.replace("http://", "https://")
                    // The draft is saved again so it holds the uploaded URLs and id.
                    saveDraft()
                }
            }
        })
    }

    /**
     * Prefers the local thumbnail when both local path and thumbnail exist, otherwise the remote
     * cover when both remote URLs exist. If neither pair is complete, the image is left unchanged.
     */
    private fun updateVideoUi() {
        if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(video_thumail)) {
            Glide.with(this)
                    .asBitmap()
                    .load(video_thumail)
                    .apply(RequestOptions.centerCropTransform().centerCrop())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            findViewById<ImageView>(R.id.b_publis_image).setImageBitmap(resource)
                        }
                    })
        } else if (!TextUtils.isEmpty(videoURL) && !TextUtils.isEmpty(coverURL)) {
            Glide.with(this)
                    .asBitmap()
                    .load(coverURL)
                    .apply(RequestOptions.centerCropTransform().centerCrop())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            findViewById<ImageView>(R.id.b_publis_image).setImageBitmap(resource)
                        }
                    })
        }
    }

    /**
     * Only VS_FAILED and VS_DONE change views in updateVideoStatus; the other values fall through
     * to a no-op.
     */
    enum class VideoStatus {
        VS_DEFAULT,//默认
        VS_UPLOADING,//上传中
        VS_DONE,//上传完成
        VS_FAILED//上传失败
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picker results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == CHOOSE_REQUEST_OF_VIDEO) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // An empty selection returns before data is force-unwrapped below.
            if (selectList.isEmpty()) return

            if (data!!.hasExtra("ResultBy")) {
                val resultBy = data.getStringExtra("ResultBy")
                // Analytics only: a ResultBy of "capture" records the capture button name, and any
                // other value records the album one.
                SensorsEvent.forumClick(this@PostVideoActivity, ForumClickEventEntity().setPageName("拍视频页")
                        .setButtonName(if (TextUtils.equals("capture", resultBy)) "拍摄" else "相册"))
            }

            // With one item, its path is the video and a thumbnail file is generated from it. With
            // two or more items, index 1 is the video and index 0 its thumbnail, and any further
            // items are ignored.
            if (selectList.size == 1) {
                videoPath = selectList[0].path
                video_thumail = CreateThumbImageFileUtils.createThumbImageFile(videoPath)
            } else {
                videoPath = selectList[1].path
                video_thumail = selectList[0].path
            }

            updateVideoUi()
            // Same flow as a fresh post in initData: upload when online, else the failure overlay,
            // then save the draft.
            if (NetworkUtils.isNetworkAvaliable(this)) {
                getUgcSignature(videoPath!!, video_thumail!!)
            } else {
                updateVideoStatus(VideoStatus.VS_FAILED)
            }
            saveDraft()
        }
    }

    /**
     * 动态的改变红色的字体.
     */
    private fun setSensitiveWord(mSensitiveWordsList: List<String>, mEditText: EditText) {
        // Colors every occurrence of each listed word in the EditText's text. An empty word list
        // or empty text returns without touching the field.
        val strContent = mEditText.text.toString()
        if (StringUtil.isEmpty(mSensitiveWordsList) || StringUtil.isNull(strContent)) return
        val spanbuilder = SpannableString(strContent)
        val size = mSensitiveWordsList.size
        for (i in 0 until size) {
            if (strContent.contains(mSensitiveWordsList[i])) {
                // Searching again from index + 1 also finds overlapping matches; for example, "aa"
                // in "aaa" is marked at 0 and at 1.
                var index = strContent.indexOf(mSensitiveWordsList[i], 0)
                while (index != -1) {
                    val span = ForegroundColorSpan(Color.parseColor("#FF0016"))
                    spanbuilder.setSpan(span, index, index + mSensitiveWordsList[i].length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // setText runs once per match and replaces the field's content, so any
                    // TextWatcher on this EditText fires each time.
                    mEditText.setText(spanbuilder)
                    index = strContent.indexOf(mSensitiveWordsList[i], index + 1)
                }
            }
        }
    }

    //更新tag标签UI
    fun updateTagLayout() {
        runOnUiThread {
            if (mChosenTagList.isEmpty()) {
                findViewById<BTagCloudLayout>(R.id.publish_cloud_layout).visibility = View.GONE
            } else {
                findViewById<BTagCloudLayout>(R.id.publish_cloud_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tag_count).text = if (mChosenTagList.size > 0) "${mChosenTagList.size}个" else "请选择"
            }
        }
    }

    /**
     * VS_FAILED shows the overlay with the failure text and hides the spinner, play and remove
     * icons. It sets the overlay's click to restart from signature fetching; this replaces any
     * click handler set earlier in getUgcSignature.
     */
    fun updateVideoStatus(status: VideoStatus) {
        when (status) {
            VideoStatus.VS_FAILED -> {
                findViewById<RelativeLayout>(R.id.b_upload_shadow).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.circle_pb).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_remove).visibility = View.GONE
                findViewById<TextView>(R.id.b_pb_txt).text = getString(R.string.upload_fail)
                findViewById<RelativeLayout>(R.id.b_upload_shadow).setOnClickListener {
                    findViewById<ProgressBar>(R.id.circle_pb).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.b_pb_txt).text = getString(R.string.b_pb_uploading)
                    // Force-unwraps both paths, so the retry needs the local video and thumbnail
                    // to be non-null.
                    getUgcSignature(videoPath!!, video_thumail!!)
                }
            }
            VideoStatus.VS_DONE -> {
                findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_remove).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Posted to the UI thread. Enabled rows get the dark text and one arrow icon, disabled rows
     * the grey text and the other arrow. setBounds is needed because setCompoundDrawables draws
     * with the drawable's current bounds.
     */
    fun itemStyleUpdate(tvView: TextView, isEnabled: Boolean, strText: String = "") {
        runOnUiThread {
            if (isEnabled) {
                tvView.text = strText
                tvView.setTextColor(resources.getColor(R.color.c_2D2D33))
                val drawable = resources.getDrawable(R.mipmap.icon_right_arrow)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvView.setCompoundDrawables(null, null, drawable, null)
            } else {
                tvView.setTextColor(resources.getColor(R.color.c_9EA4AF))
                tvView.text = strText
                val drawable = resources.getDrawable(R.mipmap.icon_new_right_arrow)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvView.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    /**
     * Posted to the UI thread; it switches the block icon and title color together from isEnabled.
     */
    fun blockStyleUpdate(ivView: ImageView, tvView: TextView, isEnabled: Boolean) {
        runOnUiThread {
            tvView.textColor = resources.getColor(if (isEnabled) R.color.c_2D2D33 else R.color.c_9EA4AF)
            ivView.setImageResource(if (isEnabled) R.mipmap.new_bbs_thread_block else R.mipmap.new_bbs_thread_block_disabled)
        }
    }

    /**
     * Shown only when a draft id exists. "Save" triggers one more save and closes the page, and
     * the save callback then sees isFinishing and returns early. The other button closes without
     * saving.
     */
    private fun finishTip() {
        if (!TextUtils.isEmpty(draft_id)) {
            ButtonIconDialog(this, "您的草稿在进行最后一次保存", 0)
                    .builder()
                    .setWeight(1f, 1f)
                    .setPositiveButton("保存", object : View.OnClickListener {
                        override fun onClick(v: View) {
                            saveDraft()
                            finish()
                        }
                    })
                    .setNegativeButton("放弃", true, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            finish()
                        }
                    })
                    .show()
        }
    }

    /**
     * The system back key follows the same rule as the cancel button.
     */
    override fun onBackPressed() {
        if (!TextUtils.isEmpty(draft_id)) {
            finishTip()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Releases both bus subscriptions so their handlers no longer run on the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mSubscription2, mSubscription3)
    }
}
