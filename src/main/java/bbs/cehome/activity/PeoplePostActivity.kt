/*
 * Lets the user edit a profile card held in a BbsPostPeopleEntity and save it to the server. The
 * entity arrives as an intent extra, and onLoadsPostPeople paints its background choices, summary
 * presets, tag, name, location and phone into the layout; TextWatchers then mirror the edit fields
 * into preview labels as the user types. The background choice, tag and region live in fields
 * (put_one_pic, tag, province/city/county). These change when the user taps thumbnails or tag
 * labels, picks and uploads an image through PictureSelector and the base-class upload, or returns
 * from the region chooser over FenrivoBus. The finish button runs setBbsPostPeopleEntity, which
 * copies the non-empty values into that same entity; savePortraitPosterApi then posts it and opens
 * the preview screen on success.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import bbs.cehome.R
import bbs.fenrivo.api.BbsGetPortraitPostApi
import bbs.fenrivo.api.BbsSavePortraitPostApi
import bbs.fenrivo.entity.BbsPostPeopleEntity

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.cehomemodel.entity.CountyEntity
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.utils.Utils
import com.fenrivo.cehomemodel.widget.GlideCircleTransform
import com.fenrivo.products.activity.ProductsRegionChoiceActivity
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_people_post.*

import rx.Subscription
import rx.functions.Action1

/**
 * Fills in the hooks of BaseNewImageLoadActivity (layoutId, start, initView, initData,
 * initListener, uploadType, uploadSuccess, uploadFail). The base class decides when and whether
 * each hook runs. All view fields come from the Kotlin synthetic import of activity_people_post,
 * so they resolve only after that layout is set.
 */
class PeoplePostActivity : BaseNewImageLoadActivity() {

    /**
     * The entity being edited. initData sets it from the intent, and onLoadsPostPeople replaces
     * it. uploadSuccess and setBbsPostPeopleEntity change it in place, and savePortraitPosterApi
     * sends it. Click handlers read this field when they fire, not when they are set up, so they
     * see later changes to bgImgConfig.
     */
    var mShowBbsPostPeopleEntity: BbsPostPeopleEntity? = null

    /**
     * Copy of the entity's imgUrl, taken each time onLoadsPostPeople gets a non-null entity.
     */
    private var WXshareImgUrl: String? = null

    /**
     * Shared key for the FenrivoBus registration in initLocation and the tag handed to
     * ProductsRegionChoiceActivity. Both uses must carry the same string, or the picked region
     * never reaches this screen.
     */
    private var mBusTag: String = "people_post"
    /**
     * Kept only so that onDestroy can unregister the bus subscription made in initLocation.
     */
    private var mSubscription: Subscription? = null

    /**
     * Holds at most one path: onActivityResult clears it before each add and then uploads element
     * 0.
     */
    private val mPhotoList = ArrayList<String>() // 照片路径
    /**
     * These three start empty, are filled from default SharedPreferences in initLocation and are
     * overwritten by each region event. On save, each non-empty one overrides the entity's
     * province, city or area. A value stored in preferences is therefore saved even if the user
     * never opens the region chooser.
     */
    private var city = ""
    private var province = ""
    private var county = ""

    /**
     * Layout whose views the synthetic properties below refer to.
     */
    override fun layoutId(): Int {
        return R.layout.activity_people_post
    }

    override fun start() {

    }

    companion object {

        /**
         * Extra key under which buildIntent stores the whole entity. initData reads the same
         * property back, so both sides stay in step if it is renamed.
         */
        var UID = "uid"

        /**
         * Packs the entity into the intent. initData reads it back with getSerializableExtra and
         * casts it, so the entity must survive that round trip as a Serializable.
         */
        fun buildIntent(context: Context, uid: BbsPostPeopleEntity): Intent {
            val intent = Intent(context, PeoplePostActivity::class.java)
            intent.putExtra(UID, uid)
            return intent
        }

    }

    /**
     * Upload category string this screen reports through the base-class hook.
     */
    override fun uploadType(): String = "forum"

    /**
     * The background URL or path chosen in this session. It stays empty until a thumbnail is
     * tapped or an upload succeeds, and in that case saving keeps the entity's existing bgImg.
     */
    var put_one_pic: String = ""

    /**
     * Records the uploaded picture's path and places it in the third background slot. With
     * bgImgConfig = [a, b] the list becomes [a, b, new], and with [a, b, c] it becomes [a, b,
     * new], so index 2 holds the upload in both cases. With a single entry [a] it is appended at
     * index 1 instead. When the entity is null or the list is empty, put_one_pic is still set but
     * the list is untouched.
     */
    override fun uploadSuccess(path: String?, name: String?, picPath: String?) {
        put_one_pic = picPath.toString()
        if (mShowBbsPostPeopleEntity != null) {
            if (mShowBbsPostPeopleEntity?.bgImgConfig!!.isNotEmpty()) {
                if (mShowBbsPostPeopleEntity?.bgImgConfig!!.size > 2) {
                    mShowBbsPostPeopleEntity?.bgImgConfig!![2] = put_one_pic
                } else {
                    mShowBbsPostPeopleEntity?.bgImgConfig!!.add(put_one_pic)
                }
            }
        }
    }

    /**
     * Reports the failure and resets the large background view to the default banner. put_one_pic
     * and bgImgConfig are left as they were, so saving still uses the earlier choice.
     */
    override fun uploadFail(path: String?) {
        Toast.makeText(this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show()
        Glide.with(this)
            .load(R.mipmap.icon_default_banner)
            .apply(
                RequestOptions().placeholder(R.mipmap.icon_default_banner)
                    .error(R.mipmap.icon_default_banner)
            )
            .centerCrop()
            .into(iv_people_bg)
    }

    /**
     * Requests dark status-bar icons on MIUI or Flyme only, then sets up the toolbar. Its own
     * title is blanked and the text goes into the separate toolbar_title view.
     */
    override fun initView() {

        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }

        //先确认toolbar
        toolbar.setTitle("")
        toolbar_title.setText("我的名片")
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        // The navigation icon closes the screen directly, and the analytics call runs after finish
        // is requested.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        // Makes the toolbar the action bar, which routes menu selections such as android.R.id.home
        // to onOptionsItemSelected.
        setSupportActionBar(toolbar)
    }

    /**
     * Renders the entity before initLocation reads the stored region. The location labels
     * therefore show the entity's province and area until a region event arrives, even though the
     * stored values are the ones saved.
     */
    override fun initData() {
        mShowBbsPostPeopleEntity = intent.getSerializableExtra(UID) as BbsPostPeopleEntity?

        onLoadsPostPeople(mShowBbsPostPeopleEntity)

        initLocation()

        initEditext()

    }

    /**
     * Fetches the card from the server. On status 0 it casts the response to
     * GetPortraitPostResponse and re-renders through onLoadsPostPeople, which also replaces
     * mShowBbsPostPeopleEntity. Any other status shows the server's message.
     */
    private fun getDataFromeNet() {
        val api = BbsGetPortraitPostApi()

        FenrivoRequestClient.execute(api, object : APIFinishCallback {
            override fun OnRemoteApiFinish(basicResponse: FenrivoBasicResponse?) {

                // The request finishes asynchronously, so this stops it from touching views or
                // showing toasts once the activity is finishing.
                if (isFinishing) {
                    return
                }

                if (basicResponse!!.mStatus == 0) {
                    val response = basicResponse as BbsGetPortraitPostApi.GetPortraitPostResponse
                    onLoadsPostPeople(response.mBbsPostPeopleEntity)
                } else {
                    Toast.makeText(this@PeoplePostActivity, basicResponse.mMsg, Toast.LENGTH_SHORT).show()
                }

            }
        })

    }

    /**
     * Stores the entity and, when it is non-null, draws every part of the card and wires the
     * thumbnail and preset click handlers. A null entity is stored as null and nothing else
     * happens. The method expects bgImgConfig to have at least two entries and summaryConfig at
     * least five, because it reads those indexes directly.
     */
    private fun onLoadsPostPeople(mBbsPostPeopleEntity: BbsPostPeopleEntity?) {

        mShowBbsPostPeopleEntity = mBbsPostPeopleEntity

        if (mBbsPostPeopleEntity != null) {

            // Rounded transform with radius 50 on all corners, used for the large background. The
            // thumbnail click handlers capture these same options, so their loads are shaped the
            // same way.
            val options =
                RequestOptions().transform(
                    GlideCircleTransform(
                        this,
                        50f,
                        GlideCircleTransform.CornerType.ALL
                    )
                )
            options.placeholder(com.fenrivo.cehomemodel.R.mipmap.icon_avatar_default)
            options.error(com.fenrivo.cehomemodel.R.mipmap.icon_avatar_default)
            options.centerCrop()

            Glide.with(this).load(mBbsPostPeopleEntity.bgImg).apply(options).into(iv_people_bg)

            // Adds the current background as a third choice when it is not one of the first two
            // presets. Example: config [a, b] with bgImg c becomes [a, b, c], which selects the
            // three-thumbnail branch below with the third highlighted. With bgImg a the list stays
            // [a, b].
            if (mBbsPostPeopleEntity.bgImg != mBbsPostPeopleEntity.bgImgConfig[0] && mBbsPostPeopleEntity.bgImg != mBbsPostPeopleEntity.bgImgConfig[1]) {
                mBbsPostPeopleEntity.bgImgConfig.add(mBbsPostPeopleEntity.bgImg)
            }

            WXshareImgUrl = mBbsPostPeopleEntity.imgUrl

            // With fewer than three entries, only two thumbnails are shown. The third is GONE and
            // takes no space, while iv_post_four is INVISIBLE and keeps its space in the layout.
            if (mBbsPostPeopleEntity.bgImgConfig.size< 3) {

                iv_post_three.visibility = View.GONE

                iv_post_four.visibility = View.INVISIBLE

                Glide.with(this).load(mBbsPostPeopleEntity.bgImgConfig[0]).centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(iv_post_one)

                Glide.with(this).load(mBbsPostPeopleEntity.bgImgConfig[1]).centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(iv_post_two)

                // In this branch bgImg matched index 0 or 1, since otherwise it would have been
                // appended. Exactly one of the two gets the blue selected background and the other
                // has its background cleared.
                if (mBbsPostPeopleEntity.bgImgConfig[0] == mBbsPostPeopleEntity.bgImg) {
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_two.background = null
                } else if (mBbsPostPeopleEntity.bgImgConfig[1] == mBbsPostPeopleEntity.bgImg) {

                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_blue_bg)

                    iv_post_one.background = null

                }

            } else {

                // Three or more entries: the third thumbnail shows index 2 and iv_post_four is
                // removed from the layout.
                iv_post_three.visibility = View.VISIBLE

                iv_post_four.visibility = View.GONE

                Glide.with(this).load(mBbsPostPeopleEntity.bgImgConfig[0]).centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(iv_post_one)

                Glide.with(this).load(mBbsPostPeopleEntity.bgImgConfig[1]).centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(iv_post_two)

                Glide.with(this).load(mBbsPostPeopleEntity.bgImgConfig[2]).centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(iv_post_three)

                // Blue marks the entry equal to bgImg and gray marks the others. The final else
                // covers a bgImg that was appended, which the third thumbnail shows when the list
                // had exactly two presets.
                if (mBbsPostPeopleEntity.bgImgConfig[0] == mBbsPostPeopleEntity.bgImg) {
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                } else if (mBbsPostPeopleEntity.bgImgConfig[1] == mBbsPostPeopleEntity.bgImg) {
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                } else {
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                }

            }

            // Each thumbnail tap moves the blue highlight to itself, shows that entry in the large
            // background and makes it the value saved as bgImg. The list is read from
            // mShowBbsPostPeopleEntity at tap time.
            iv_post_one.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_gray_bg)

                    Glide.with(this@PeoplePostActivity).load(mShowBbsPostPeopleEntity!!.bgImgConfig[0])
                        .centerCrop()
                        .error(R.mipmap.icon_default_banner)
                        .placeholder(R.mipmap.icon_default_banner)
                        .apply(options)
                        .into(iv_people_bg)

                    put_one_pic = mShowBbsPostPeopleEntity!!.bgImgConfig[0]

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

            })

            iv_post_two.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_gray_bg)

                    Glide
                        .with(this@PeoplePostActivity).load(mShowBbsPostPeopleEntity!!.bgImgConfig[1])
                        .centerCrop()
                        .error(R.mipmap.icon_default_banner)
                        .placeholder(R.mipmap.icon_default_banner)
                        .apply(options)
                        .into(iv_people_bg)

                    put_one_pic = mShowBbsPostPeopleEntity!!.bgImgConfig[1]

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // The highlight always moves, but the background and put_one_pic change only when a
            // third entry exists. With two entries, tapping this leaves the previous choice in
            // place.
            iv_post_three.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_gray_bg)

                    // Index 2 exists only after the append in onLoadsPostPeople or after
                    // uploadSuccess has filled it.
                    if (mShowBbsPostPeopleEntity!!.bgImgConfig.size > 2) {

                        put_one_pic = mShowBbsPostPeopleEntity!!.bgImgConfig[2]

                        Glide.with(this@PeoplePostActivity).load(put_one_pic)
                            .centerCrop()
                            .error(R.mipmap.icon_default_banner)
                            .placeholder(R.mipmap.icon_default_banner)
                            .apply(options)
                            .into(iv_people_bg)

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Fills the five preset summary labels from indexes 0 to 4 of summaryConfig.
            tv_post_one.setText(mBbsPostPeopleEntity.summaryConfig.get(0))
            tv_post_two.setText(mBbsPostPeopleEntity.summaryConfig.get(1))
            tv_post_three.setText(mBbsPostPeopleEntity.summaryConfig.get(2))
            tv_post_four.setText(mBbsPostPeopleEntity.summaryConfig.get(3))
            tv_post_five.setText(mBbsPostPeopleEntity.summaryConfig.get(4))

            // Each preset equal to the current summary gets the selected style. The checks are
            // independent, so duplicate presets that match are all highlighted.
            if (mBbsPostPeopleEntity.summaryConfig.get(0) == mBbsPostPeopleEntity.summary) {
                tv_post_one.setBackgroundResource(R.drawable.bbs_people_new_bg)
                tv_post_one.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            }
            if (mBbsPostPeopleEntity.summaryConfig.get(1) == mBbsPostPeopleEntity.summary) {
                tv_post_two.setBackgroundResource(R.drawable.bbs_people_new_bg)
                tv_post_two.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            }
            if (mBbsPostPeopleEntity.summaryConfig.get(2) == mBbsPostPeopleEntity.summary) {
                tv_post_three.setBackgroundResource(R.drawable.bbs_people_new_bg)
                tv_post_three.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            }
            if (mBbsPostPeopleEntity.summaryConfig.get(3) == mBbsPostPeopleEntity.summary) {
                tv_post_four.setBackgroundResource(R.drawable.bbs_people_new_bg)
                tv_post_four.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            }
            if (mBbsPostPeopleEntity.summaryConfig.get(4) == mBbsPostPeopleEntity.summary) {
                tv_post_five.setBackgroundResource(R.drawable.bbs_people_new_bg)
                tv_post_five.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            }

            // Applies preset one: logs a fixed event label (not the label's text), makes the info
            // field editable and copies the preset text into it. All five labels are then reset to
            // gray and this one is highlighted.
            tv_post_one.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    SensorsEvent.namecardEvent(
                        this@PeoplePostActivity,
                        "拥有大中小挖"
                    )

                    et_people_info.isFocusable = true
                    et_people_info.isCursorVisible = true
                    et_people_info.setSelection(et_people_info.text.length)

                    // Setting the text also fires the et_people_info TextWatcher from
                    // initListener, which copies it into tv_people_info.
                    et_people_info.setText(tv_post_one.text.toString())
                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )

                    // All five are reset before the chosen one is restyled. Reversing this order
                    // would erase the highlight just applied.
                    tv_post_one.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_two.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_three.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_four.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_five.setBackgroundResource(R.drawable.job_grayline_et)

                    tv_post_one.setBackgroundResource(R.drawable.bbs_people_new_bg)
                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_3B6AFB
                        )
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Same flow as preset one, for preset two with its own fixed event label.
            tv_post_two.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    SensorsEvent.namecardEvent(
                        this@PeoplePostActivity,
                        "乡村"
                    )

                    et_people_info.isFocusable = true
                    et_people_info.isCursorVisible = true
                    et_people_info.setSelection(et_people_info.text.length)

                    et_people_info.setText(tv_post_two.text.toString())
                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )

                    tv_post_one.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_two.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_three.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_four.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_five.setBackgroundResource(R.drawable.job_grayline_et)

                    tv_post_two.setBackgroundResource(R.drawable.bbs_people_new_bg)
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_3B6AFB
                        )
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Same flow as preset one, for preset three with its own fixed event label.
            tv_post_three.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    SensorsEvent.namecardEvent(
                        this@PeoplePostActivity,
                        "挖水沟"
                    )

                    et_people_info.isFocusable = true
                    et_people_info.isCursorVisible = true
                    et_people_info.setSelection(et_people_info.text.length)

                    et_people_info.setText(tv_post_three.text.toString())
                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )

                    tv_post_one.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_two.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_three.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_four.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_five.setBackgroundResource(R.drawable.job_grayline_et)

                    tv_post_three.setBackgroundResource(R.drawable.bbs_people_new_bg)
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_3B6AFB
                        )
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Same flow for preset four, except the text is copied into the field after the labels
            // are restyled. The order has no effect on the result.
            tv_post_four.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    SensorsEvent.namecardEvent(
                        this@PeoplePostActivity,
                        "五年老司机"
                    )

                    et_people_info.isFocusable = true
                    et_people_info.isCursorVisible = true
                    et_people_info.setSelection(et_people_info.text.length)

                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )

                    tv_post_one.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_two.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_three.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_four.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_five.setBackgroundResource(R.drawable.job_grayline_et)

                    tv_post_four.setBackgroundResource(R.drawable.bbs_people_new_bg)
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_3B6AFB
                        )
                    )

                    et_people_info.setText(tv_post_four.text.toString())
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            // Same flow as preset one, for preset five with its own fixed event label.
            tv_post_five.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    SensorsEvent.namecardEvent(
                        this@PeoplePostActivity,
                        "专业替班"
                    )

                    et_people_info.isFocusable = true
                    et_people_info.isCursorVisible = true
                    et_people_info.setSelection(et_people_info.text.length)

                    et_people_info.setText(tv_post_five.text.toString())

                    tv_post_one.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_two.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_three.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_four.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_4A4A53
                        )
                    )

                    tv_post_one.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_two.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_three.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_four.setBackgroundResource(R.drawable.job_grayline_et)
                    tv_post_five.setBackgroundResource(R.drawable.job_grayline_et)

                    tv_post_five.setBackgroundResource(R.drawable.bbs_people_new_bg)
                    tv_post_five.setTextColor(
                        ContextCompat.getColor(
                            this@PeoplePostActivity,
                            R.color.c_3B6AFB
                        )
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
            })

            // Copies the server tag into the field that save sends back, so an untouched card
            // keeps its tag. changeTag parses it with toInt, so the tag must be a decimal integer
            // string, and an empty or non-numeric value throws NumberFormatException.
            tag = mBbsPostPeopleEntity.tag

            changeTag(tag)

            // Each text field is filled only when the entity value is non-empty; otherwise the
            // layout's own text stays.
            if (mBbsPostPeopleEntity.username.length > 0) {
                et_people_name.setText(mBbsPostPeopleEntity.username)
                tv_post_name.text = mBbsPostPeopleEntity.username
            }

            // The location is shown only when both province and area are non-empty, joined by two
            // spaces. Otherwise both labels get the fallback message.
            if (mBbsPostPeopleEntity.province.length > 0 && mBbsPostPeopleEntity.area.length > 0) {
                tv_people_location.setText(
                    mBbsPostPeopleEntity.province + "  " + mBbsPostPeopleEntity.area
                )

                tv_people_post_location.setText(
                    mBbsPostPeopleEntity.province + "  " + mBbsPostPeopleEntity.area
                )
            } else {
                tv_people_location.setText("无法在地球上定位到TA~")
                tv_people_post_location.setText("无法在地球上定位到TA~")
            }

            // The summary goes into the edit field and the preview label; the watcher would also
            // update the label once listeners are attached.
            if (mBbsPostPeopleEntity.summary.length > 0) {
                et_people_info.setText(mBbsPostPeopleEntity.summary)
                tv_people_info.setText(mBbsPostPeopleEntity.summary)
            }

            if (mBbsPostPeopleEntity.mobile.length > 0) {
                et_people_phone.setText(mBbsPostPeopleEntity.mobile)
                tv_people_phone.text = mBbsPostPeopleEntity.mobile
            }

        }

    }

    /**
     * Seeds the region fields from default SharedPreferences ("" when absent) and subscribes to
     * region picks under mBusTag. The subscription is kept for onDestroy.
     */
    private fun initLocation() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        province = preferences.getString("province", "").toString()
        city = preferences.getString("city", "").toString()
        county = preferences.getString("county", "").toString()

        mSubscription = FenrivoBus
            .getDefault()
            .register(mBusTag, CountyEntity::class.java)
            .subscribe(object : Action1<CountyEntity> {
                override fun call(entity: CountyEntity?) {
                    // Ignores null events so the fields keep their last values.
                    if (entity == null) {
                        return
                    }

                    // All three fields are replaced together, and setBbsPostPeopleEntity will save
                    // them.
                    province = entity.getProvince()
                    city = entity.getCity()
                    county = entity.getDistrict()

                    // The labels show only city and county with leading spaces. For example, city
                    // X and county Y display as " X Y". The province is saved but not shown here.
                    tv_people_location.setText(" " + city + " " + county)
                    tv_people_post_location.setText(" " + city + " " + county)
                }
            })
    }

    /**
     * Applies Utils.showCursor to each of the three editable fields.
     */
    private fun initEditext() {
        Utils.showCursor(this, et_people_name)
        Utils.showCursor(this, et_people_info)
        Utils.showCursor(this, et_people_phone)
    }

    /**
     * Sets the badge image for tag 1 to 4 and highlights the matching tag label. For any other
     * number the badge keeps its previous image and all four labels end up gray. Example: "3"
     * shows bbs_people_tag_three and turns tv_people_three blue.
     */
    private fun changeTag(tag: String) {
        when (tag.toInt()) {
            1 -> {
                iv_tag.setImageResource(R.mipmap.bbs_people_tag_one)
            }
            2 -> {
                iv_tag.setImageResource(R.mipmap.bbs_people_tag_two)
            }
            3 -> {
                iv_tag.setImageResource(R.mipmap.bbs_people_tag_three)
            }
            4 -> {
                iv_tag.setImageResource(R.mipmap.bbs_people_tag_four)
            }
        }

        // All four labels are reset before one is highlighted below, so at most one stays selected
        // after each call.
        tv_people_one.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_4A4A53
            )
        )
        tv_people_two.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_4A4A53
            )
        )
        tv_people_three.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_4A4A53
            )
        )
        tv_people_four.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_4A4A53
            )
        )
        tv_people_two.setBackgroundResource(R.drawable.job_grayline_et)
        tv_people_one.setBackgroundResource(R.drawable.job_grayline_et)
        tv_people_three.setBackgroundResource(R.drawable.job_grayline_et)
        tv_people_four.setBackgroundResource(R.drawable.job_grayline_et)

        if (tag.toInt() == 1) {
            tv_people_one.setBackgroundResource(R.drawable.bbs_people_new_bg)
            tv_people_one.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
        } else if (tag.toInt() == 2) {
            tv_people_two.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            tv_people_two.setBackgroundResource(R.drawable.bbs_people_new_bg)
        } else if (tag.toInt() == 3) {
            tv_people_three.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            tv_people_three.setBackgroundResource(R.drawable.bbs_people_new_bg)
        } else if (tag.toInt() == 4) {
            tv_people_four.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB))
            tv_people_four.setBackgroundResource(R.drawable.bbs_people_new_bg)
        }
    }

    /**
     * Wires the live preview, region picker, image picker, tag labels and save button.
     */
    override fun initListener() {
        // Each watcher copies the full Editable in afterTextChanged, so the preview label always
        // equals the field, including text set from code.
        et_people_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                tv_post_name.setText(s)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        et_people_info.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                tv_people_info.setText(s)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        et_people_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                tv_people_phone.setText(s)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Logs the tap, then opens the region chooser.
        tv_people_location.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    "选择地址"
                )

                // Passes the current location text and mBusTag. The picked region comes back
                // through the FenrivoBus subscription in initLocation, not through
                // onActivityResult.
                startActivity(
                    ProductsRegionChoiceActivity.buildIntent(
                        this@PeoplePostActivity,
                        "from_tag_add_by_qa",
                        mBusTag,
                        "",
                        "city",
                        tv_people_location.text.toString(),
                        false
                    )
                )

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Opens the image picker from inside the storage-permission callback, whose arguments are
        // not read. The picker therefore depends on BbsPermissionUtil invoking that callback.
        bt_post_four.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BbsPermissionUtil.storagePermission(
                    this@PeoplePostActivity,
                    object : BbsGeneralCallback {
                        override fun onGeneralCallback(first: Int, second: Int, data: Any?) {
                            // Single image, cropped to a 22:10 aspect ratio. The request code CHOOSE_REQUEST
                            // must match the check in onActivityResult.
                            PictureSelector.create(this@PeoplePostActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.fenrivo_picture_white_style)
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(1)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)
                                .isZoomAnim(true)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)
                                .previewEggs(true)
                                .minimumCompressSize(50)
                                .scaleEnabled(true)
                                .isDragFrame(true)
                                .withAspectRatio(22, 10)
                                .freeStyleCropEnabled(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                        }
                    }
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Each tag label logs its own text, sets the tag that save will send ("1" to "4") and
        // redraws the badge and highlight through changeTag.
        tv_people_one.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    tv_people_one.text.toString()
                )

                tag = "1"
                changeTag(tag)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        tv_people_two.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    tv_people_two.text.toString()
                )

                tag = "2"
                changeTag(tag)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        tv_people_three.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    tv_people_three.text.toString()
                )

                tag = "3"
                changeTag(tag)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        tv_people_four.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    tv_people_four.text.toString()
                )

                tag = "4"
                changeTag(tag)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Saving goes through NoDoubleClickListener's onNoDoubleClick instead of a plain onClick.
        btn_finish.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                setBbsPostPeopleEntity()
            }
        })
    }

    /**
     * Empty until onLoadsPostPeople or a tag tap sets it. Save copies it only when non-empty.
     */
    private var tag = ""

    /**
     * Copies each non-empty value into the entity, then saves only when a phone number is entered.
     * The entity is changed before the phone check, so a rejected attempt still leaves the other
     * edits in memory. Nothing happens when the entity is null.
     */
    private fun setBbsPostPeopleEntity() {
        if (mShowBbsPostPeopleEntity != null) {

            if (put_one_pic.length > 0) {
                mShowBbsPostPeopleEntity!!.bgImg = put_one_pic
            }

            if (et_people_name.text.toString().length > 0) {
                mShowBbsPostPeopleEntity!!.username = et_people_name.text.toString()
            }

            if (province.length > 0) {
                mShowBbsPostPeopleEntity!!.province = province
            }
            if (city.length > 0) {
                mShowBbsPostPeopleEntity!!.city = city
            }
            if (county.length > 0) {
                mShowBbsPostPeopleEntity!!.area = county
            }

            if (et_people_info.text.toString().length > 0) {
                mShowBbsPostPeopleEntity!!.summary = et_people_info.text.toString()
            }

            if (tag.length > 0) {
                mShowBbsPostPeopleEntity!!.tag = tag
            }

            // The phone counts as entered only when non-empty and not equal to the prompt text.
            if (et_people_phone.text.toString().length != 0 && et_people_phone.text.toString() != "请输入电话") {
                // The event is sent before mobile is updated, so it carries the mobile loaded with
                // the entity. The location is province, city and area joined with no separator;
                // for example "A", "B" and "C" give "ABC".
                SensorsEvent.namecardEvent(
                    this@PeoplePostActivity,
                    "完成",
                    mShowBbsPostPeopleEntity!!.username,
                    mShowBbsPostPeopleEntity!!.mobile,
                    mShowBbsPostPeopleEntity!!.province + mShowBbsPostPeopleEntity!!.city + mShowBbsPostPeopleEntity!!.area,
                    mShowBbsPostPeopleEntity!!.summary
                )
                mShowBbsPostPeopleEntity!!.mobile = et_people_phone.text.toString()

                // Shows the saving message, then starts the request.
                BbsToast.showToast(this, getString(R.string.save_loading))
                savePortraitPosterApi()
            } else {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Posts the current entity. Success shows a message, opens PreviewPeoplePostActivity and
     * closes this screen. Failure shows a message and keeps the screen open for another try.
     */
    private fun savePortraitPosterApi() {

        val api = BbsSavePortraitPostApi(mShowBbsPostPeopleEntity)

        FenrivoRequestClient.execute(api, object : APIFinishCallback {
            override fun OnRemoteApiFinish(basicResponse: FenrivoBasicResponse?) {
                if (isFinishing) {
                    return
                }

                if (basicResponse!!.mStatus == 0) {

                    BbsToast.showToast(this@PeoplePostActivity, getString(R.string.save_success))
                    startActivity(PreviewPeoplePostActivity.buildIntent(this@PeoplePostActivity))
                    finish()
                } else {
                    BbsToast.showToast(this@PeoplePostActivity, getString(R.string.save_fail))
                }
            }
        });
    }

    /**
     * Returns true without changes, so the options menu is shown as created.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The home item closes the screen; every other item is left to the superclass. Both paths
     * record the selection for analytics before returning.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                val onOptionsItemSelected = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                onOptionsItemSelected
            }

        }

    }

    /**
     * Handles only a successful result for CHOOSE_REQUEST with non-null data. Other request codes
     * and cancelled picks do nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) { // 裁剪返回
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // The picker allows one image, so only the first entry is read.
                    val media = selectList[0];
                    val picPath: String
                    // Prefers the compressed file, then the cropped one, then the original. A
                    // picture that was both cropped and compressed therefore uses compressPath.
                    picPath = if (media.isCompressed) {
                        media.compressPath // 压缩图
                    } else if (media.isCut) {
                        media.cutPath //裁剪图
                    } else {
                        media.path // 原图
                    }

                    if (!mPhotoList.isEmpty()) {
                        mPhotoList.clear()
                    }

                    mPhotoList.add(picPath)

                    // Previews the local file in the large background without the rounded options
                    // used elsewhere.
                    Glide.with(this@PeoplePostActivity)
                        .load(mPhotoList[0])
                        .apply(
                            RequestOptions().placeholder(R.mipmap.icon_default_banner)
                                .error(R.mipmap.icon_default_banner)
                        )
                        .centerCrop()
                        .into(iv_people_bg)

                    // Switches to the three-thumbnail layout even if only two presets were
                    // showing. The new picture appears as the selected third choice.
                    iv_post_three.visibility = View.VISIBLE

                    iv_post_four.visibility = View.GONE

                    Glide.with(this@PeoplePostActivity)
                        .load(picPath)
                        .centerCrop()
                        .error(R.mipmap.icon_default_banner)
                        .placeholder(R.mipmap.icon_default_banner)
                        .into(iv_post_three)

                    iv_post_three.setBackgroundResource(R.drawable.bbs_post_blue_bg)
                    iv_post_one.setBackgroundResource(R.drawable.bbs_post_gray_bg)
                    iv_post_two.setBackgroundResource(R.drawable.bbs_post_gray_bg)

                    // Starts the base-class upload. put_one_pic changes only in uploadSuccess, so
                    // saving before that keeps the previous background.
                    upload(mPhotoList[0])
                }
            }
        }
    }

    /**
     * Drops the FenrivoBus subscription so region events no longer reach this destroyed screen's
     * fields and views.
     */
    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mSubscription)
    }
}
