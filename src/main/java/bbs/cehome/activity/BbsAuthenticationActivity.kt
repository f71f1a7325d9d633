/*
 * Runs a real-name verification form in two modes, personal (legalizeType 1) and company (2),
 * switched by auth_sb. An optional BbsUserAuthInfo extra prefills the fields and photo URLs of its
 * mode. Tapping an image slot goes through BbsPermissionUtil.storagePermission and opens a
 * one-image picker. onActivityResult then previews the pick, shows that slot's progress bar,
 * records the slot in Type and passes the file to upload; uploadSuccess or uploadFail settles the
 * slot. The confirm button's colour tracks whether the shown mode is complete, and saveAuth
 * validates again before sending. Cancel, after a dialog, clears the current mode and closes the
 * screen.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R
import bbs.fenrivo.api.BbsApiAddCompanyAuth
import bbs.fenrivo.api.BbsApiAddPersonalAuth
import bbs.cehome.widget.views.AuthenticationSwithButton

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenriVoServerApiByV
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.cehomemodel.utils.Utils
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.io.Serializable

/**
 * Form state is kept in four photo URL fields, the active mode and the sex code. The URL fields
 * stay empty until prefill or a finished upload fills them. The CHOOSE_* request codes double as
 * slot ids held in Type.
 */
class BbsAuthenticationActivity : BaseNewImageLoadActivity() {

    /**
     * Request code of the slot whose upload is in flight. It is 0 until the first pick, which
     * matches none of the four codes, so neither upload callback touches a slot before then.
     */
    private var Type = 0
    /**
     * Null when the screen was opened by the builder that adds no extra.
     */
    private var mBbsUserAuthInfo: BbsUserAuthInfo? = null
    /**
     * Public because ConfirmCancelClickListener reads it at click time to tell cancleAuth which
     * half to clear. Values other than 1 or 2 make initListener and saveAuth skip both mode
     * branches.
     */
    var legalizeType = 1
    /**
     * Sent as a string in the personal request. It is set from prefill and from the rg_auth_sex
     * listener.
     */
    private var personalSex = 1//男1，女2

    /**
     * Remote URL from prefill or upload. Any non-empty value counts as a provided photo in the
     * completeness checks and in saveAuth.
     */
    private var personalPhoto = ""//个人实名认证照片地址
    /**
     * Passed to the picker as its request code and matched again in onActivityResult,
     * uploadSuccess and uploadFail. The four codes must stay distinct for the slots to be told
     * apart.
     */
    private val CHOOSE_PERSONALPHOTO = 101

    /**
     * Licence photo URL, used only in company mode.
     */
    private var companyPhoto = ""//企业实名认证照片地址
    private val CHOOSE_COMPANYPHOTO = 102

    /**
     * Front ID photo URL for company mode. saveAuth passes it after IDNegPhoto in the request.
     */
    private var IDPhoto = ""//身份证照片地址
    private val CHOOSE_IDPHOTO = 103

    /**
     * Back ID photo URL for company mode. It is set only by prefill or by a finished
     * CHOOSE_IDNEGPHOTO upload.
     */
    private var IDNegPhoto = ""//身份证背面照片地址
    private val CHOOSE_IDNEGPHOTO = 104


    /**
     * Supplies the layout whose ids every view lookup in this class relies on.
     */
    override fun layoutId(): Int {
        return R.layout.activity_bbs_authentication
    }

    /**
     * Prefills the form from the optional extra, then wires the sex controls, the mode switch and
     * the four image slots. The switch and slot handlers are attached whether or not info was
     * passed in.
     */
    override fun initData() {
        Utils.showCursor(this, findViewById<EditText>(R.id.et_auth_name))
        Utils.showCursor(this, findViewById<EditText>(R.id.et_auth_id))
        Utils.showCursor(this, findViewById<EditText>(R.id.et_auth_company_name))
        Utils.showCursor(this, findViewById<EditText>(R.id.et_auth_company_code))
        Utils.showCursor(this, findViewById<EditText>(R.id.et_auth_name))
        // The nullable cast turns a missing extra into null and skips prefill. An extra of another
        // type would throw ClassCastException.
        mBbsUserAuthInfo = intent.getSerializableExtra(AUTH_INFO) as BbsUserAuthInfo?
        if (mBbsUserAuthInfo != null) {
            // This colour is provisional. Each branch below replaces it with the result of its own
            // completeness check.
            findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
            val mtype: String = mBbsUserAuthInfo!!.legalizeType
            // The mode comes in as a decimal string. parseInt throws NumberFormatException on
            // anything non-numeric.
            legalizeType = Integer.parseInt(mtype)
            if (legalizeType == 1) {//实名认证种类  1  个人   2   企业
                // The toggle listener is attached only further down, so this call cannot trigger
                // it. The panels are therefore switched by hand in this branch.
                findViewById<AuthenticationSwithButton>(R.id.auth_sb).setSwitchState(true)
                val mSex: String = mBbsUserAuthInfo!!.personalSex
                // Any value other than 1 checks the woman button below. For example, 2 or 3 both
                // check it, and personalSex keeps the parsed number.
                personalSex = Integer.parseInt(mSex)//男1，女2
                if (personalSex == 1) {
                    // The rg_auth_sex listener is not attached yet, so both text colours are set
                    // here directly.
                    findViewById<RadioGroup>(R.id.rg_auth_sex).check(R.id.tb_auth_man)
                    findViewById<RadioButton>(R.id.tb_auth_man).setTextColor(resources.getColor(R.color.white))
                    findViewById<RadioButton>(R.id.tb_auth_woman).setTextColor(resources.getColor(R.color.c_4A4A53))
                } else {
                    findViewById<RadioGroup>(R.id.rg_auth_sex).check(R.id.tb_auth_woman)
                    findViewById<RadioButton>(R.id.tb_auth_man).setTextColor(resources.getColor(R.color.c_4A4A53))
                    findViewById<RadioButton>(R.id.tb_auth_woman).setTextColor(resources.getColor(R.color.white))
                }
                findViewById<EditText>(R.id.et_auth_name).setText(mBbsUserAuthInfo!!.personalName)
                findViewById<EditText>(R.id.et_auth_id).setText(mBbsUserAuthInfo!!.personalIdentityNumber)
                // A prefilled URL counts as an uploaded photo, so the user need not pick again for
                // the button to turn ready.
                personalPhoto = mBbsUserAuthInfo!!.personalPhoto
                // Glide shows the slot's default drawable while the URL loads and if it fails.
                Glide.with(this).load(personalPhoto).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_photo))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_photo))
                ).into(findViewById<ImageView>(R.id.iv_auth_photo))
                findViewById<LinearLayout>(R.id.ll_auth_personal).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.ll_auth_company).setVisibility(View.GONE)
                legalizeType = 1
                // initListener branches on legalizeType, so it must run after the mode is set
                // above.
                initListener()
                // Example: name and ID filled but personalPhoto empty gives b_dce2ee. All three
                // filled gives c_3B6AFB.
                if (findViewById<EditText>(R.id.et_auth_id).text.toString().length > 0 &&
                        (findViewById<EditText>(R.id.et_auth_name).text.toString().length > 0) &&
                        (personalPhoto.length > 0)) {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                } else {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                }

            } else {
                findViewById<AuthenticationSwithButton>(R.id.auth_sb).setSwitchState(false)
                findViewById<EditText>(R.id.et_auth_company_name).setText(mBbsUserAuthInfo!!.companyBusinessLicenseName.toString())
                findViewById<EditText>(R.id.et_auth_company_code).setText(mBbsUserAuthInfo!!.companySocialCreditCode.toString())
                companyPhoto = mBbsUserAuthInfo!!.companyBusinessLicensePhoto.toString() //营业执照照片
                Glide.with(this).load(companyPhoto).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_company_pic))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_company_pic))
                ).into(findViewById<ImageView>(R.id.iv_auth_company))
                // Each company photo URL is stored before its preview is loaded, so the
                // completeness check below sees it.
                IDPhoto = mBbsUserAuthInfo!!.companyLegalPersonIdphotoPositive.toString() //身份证正面照片
                findViewById<EditText>(R.id.et_auth_company_username).setText(mBbsUserAuthInfo!!.companyLegalPersonName.toString())
                Glide.with(this).load(IDPhoto).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card))
                ).into(findViewById<ImageView>(R.id.iv_auth_idcard))
                IDNegPhoto = mBbsUserAuthInfo!!.companyLegalPersonIdphotoNegative.toString() //身份证反面照片
                Glide.with(this).load(IDNegPhoto).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card_neg))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card_neg))
                ).into(findViewById<ImageView>(R.id.iv_auth_idcard_neg))
                findViewById<EditText>(R.id.et_auth_company_username).setText(mBbsUserAuthInfo!!.companyLegalPersonName.toString())
                // Shows the company panel and marks mode 2, mirroring the personal branch.
                findViewById<LinearLayout>(R.id.ll_auth_personal).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_auth_company).visibility = View.VISIBLE
                legalizeType = 2
                initListener()
                // All six must be non-empty: three text fields and three photo URLs. Any one
                // missing gives b_dce2ee.
                if (findViewById<EditText>(R.id.et_auth_company_name).text.toString().length > 0 &&
                        (findViewById<EditText>(R.id.et_auth_company_code).text.toString().length > 0) &&
                        (companyPhoto.length > 0) && (findViewById<EditText>(R.id.et_auth_company_username).text.toString().length > 0)
                        && (IDPhoto.length > 0) && (IDNegPhoto.length > 0)) {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                } else {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                }

            }

        }
        // These two listeners whiten their own button's text whether isChecked is true or false.
        // The rg_auth_sex listener below sets both colours for the selected button.
        findViewById<RadioButton>(R.id.tb_auth_man).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<RadioButton>(R.id.tb_auth_man).setTextColor(resources.getColor(R.color.white))
        }

        findViewById<RadioButton>(R.id.tb_auth_woman).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<RadioButton>(R.id.tb_auth_woman).setTextColor(resources.getColor(R.color.white))
        }

        // Keeps personalSex in step with the selection. A clearCheck reports -1, which matches
        // neither branch, so personalSex keeps its last value.
        findViewById<RadioGroup>(R.id.rg_auth_sex).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.tb_auth_man) {
                findViewById<RadioButton>(R.id.tb_auth_man).setTextColor(resources.getColor(R.color.white))
                findViewById<RadioButton>(R.id.tb_auth_woman).setTextColor(resources.getColor(R.color.c_4A4A53))
                personalSex = 1
            }
            if (checkedId == R.id.tb_auth_woman) {
                findViewById<RadioButton>(R.id.tb_auth_man).setTextColor(resources.getColor(R.color.c_4A4A53))
                findViewById<RadioButton>(R.id.tb_auth_woman).setTextColor(resources.getColor(R.color.white))
                personalSex = 2
            }
        }

        // Off shows the company panel and on shows the personal one. Each flip sets legalizeType,
        // re-runs initListener for the newly shown mode and recomputes the button colour from that
        // mode's fields only.
        findViewById<AuthenticationSwithButton>(R.id.auth_sb).setOnToggleListener { on ->
            if (!on) {//个人实名认证（关
                findViewById<LinearLayout>(R.id.ll_auth_personal).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_auth_company).visibility = View.VISIBLE
                legalizeType = 2
                initListener()
                if (findViewById<EditText>(R.id.et_auth_company_name).text.toString().length > 0 &&
                        (findViewById<EditText>(R.id.et_auth_company_code).text.toString().length > 0) &&
                        (companyPhoto.length > 0) && (findViewById<EditText>(R.id.et_auth_company_username).text.toString().length > 0)
                        && (IDPhoto.length > 0) && (IDNegPhoto.length > 0)) {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                } else {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                }

            } else {//个人实名认证（开
                findViewById<LinearLayout>(R.id.ll_auth_personal).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_auth_company).visibility = View.GONE
                legalizeType = 1
                initListener()
                if (findViewById<EditText>(R.id.et_auth_id).text.toString().length > 0 &&
                        (findViewById<EditText>(R.id.et_auth_name).text.toString().length > 0) &&
                        (personalPhoto.length > 0)) {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                } else {
                    findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                }
            }

        }

        // Each slot passes its own request code, which comes back as requestCode in
        // onActivityResult.
        findViewById<ImageView>(R.id.iv_auth_photo).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                uploadphoto(CHOOSE_PERSONALPHOTO)
            }
        })

        findViewById<ImageView>(R.id.iv_auth_company).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                uploadphoto(CHOOSE_COMPANYPHOTO)
            }
        })

        findViewById<ImageView>(R.id.iv_auth_idcard).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                uploadphoto(CHOOSE_IDPHOTO)
            }
        })

        findViewById<ImageView>(R.id.iv_auth_idcard_neg).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                uploadphoto(CHOOSE_IDNEGPHOTO)
            }
        })

    }

    /**
     * The callback does not inspect its arguments. The picker opens whenever BbsPermissionUtil
     * invokes it.
     */
    fun uploadphoto(chooseType: Int) {
        BbsPermissionUtil.storagePermission(this, object : BbsGeneralCallback {
            override fun onGeneralCallback(requestCode: Int, resultCode: Int, `object`: Any?) {
                // Single-image picker with camera and free-style cropping. chooseType is the
                // request code later handed to onActivityResult.
                PictureSelector.create(this@BbsAuthenticationActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.fenrivo_picture_white_style)
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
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
                        .forResult(chooseType)
            }
        })
    }

    /**
     * Left empty; all setup happens in initView, initData and initListener.
     */
    override fun start() {
    }

    /**
     * Adds text watchers for the current mode's inputs only, then sets the confirm and cancel
     * handlers. Callers set legalizeType first.
     */
    override fun initListener() {
        if (legalizeType == 1) {
            findViewById<EditText>(R.id.et_auth_name).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // s is this field's new text; the other field and the photo URL are read fresh
                    // on each change.
                    if ((s.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_id).text.isNotEmpty()) && (personalPhoto.isNotEmpty())) {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                    } else {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                    }
                }
            })

            findViewById<EditText>(R.id.et_auth_id).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if ((s.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_name).text.isNotEmpty()) && (personalPhoto.isNotEmpty())) {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                    } else {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                    }
                }
            })
        } else if (legalizeType == 2) {
            // Colours characters 5 to 15 of the company tip red. The string must be at least 16
            // characters long or setSpan throws IndexOutOfBoundsException.
            val hite = resources.getString(R.string.auth_company_name_tipa)
            val stringBuilder = SpannableStringBuilder(hite)
            val redSpan = ForegroundColorSpan(resources.getColor(R.color.c_FF0016))
            stringBuilder.setSpan(redSpan, 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tv_auth_tip).setText(stringBuilder)

            findViewById<EditText>(R.id.et_auth_company_name).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The same six-part check as initData, re-run on each keystroke in this field.
                    if ((s.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_code).text.isNotEmpty()) && (companyPhoto.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_username).text.isNotEmpty())
                            && (IDPhoto.isNotEmpty()) && (IDNegPhoto.isNotEmpty())) {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                    } else {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                    }
                }
            })
            findViewById<EditText>(R.id.et_auth_company_code).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if ((s.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_name).text.isNotEmpty()) && (companyPhoto.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_username).text.isNotEmpty())
                            && (IDPhoto.isNotEmpty()) && (IDNegPhoto.isNotEmpty())) {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                    } else {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                    }
                }
            })
            findViewById<EditText>(R.id.et_auth_company_username).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if ((s.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_name).text.isNotEmpty()) && (companyPhoto.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_code).text.isNotEmpty())
                            && (IDPhoto.isNotEmpty()) && (IDNegPhoto.isNotEmpty())) {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
                    } else {
                        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
                    }
                }
            })
        }
        // Confirm is never disabled; its colour is only a cue. A click submits only when all four
        // progress bars are hidden, and saveAuth then checks every field again.
        findViewById<Button>(R.id.auth_confirm).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A visible bar means an upload has not ended, so that slot's URL field still
                // holds its earlier value.
                if ((findViewById<ProgressBar>(R.id.pb_auth).visibility != View.VISIBLE) &&
                        (findViewById<ProgressBar>(R.id.pb_auth_company).visibility != View.VISIBLE) &&
                        (findViewById<ProgressBar>(R.id.pb_auth_idcard).visibility != View.VISIBLE) &&
                        (findViewById<ProgressBar>(R.id.pb_auth_idcard_neg).visibility != View.VISIBLE)) {
                    saveAuth(legalizeType)
                } else {
                    BbsToast.showToast(this@BbsAuthenticationActivity, getString(R.string.uploading_pic))
                }
            }
        })

        // The dialog's confirm button reads legalizeType when tapped, not when this listener is
        // created, so a later mode switch is respected.
        findViewById<Button>(R.id.auth_cancle).setOnClickListener(AuthCancelListener(this))

    }

    /**
     * Sets dark status-bar icons on MIUI or Flyme, then installs the toolbar with a back icon that
     * finishes the screen.
     */
    override fun initView() {

        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        val tv_title_bar_title = findViewById<TextView>(R.id.toolbar_title)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black)
        mToolbar.setNavigationOnClickListener { v ->
            finish()
        }
        // The built-in title is cleared so that only toolbar_title shows text.
        mToolbar.setTitle("")

        tv_title_bar_title.setText("实名认证")
        mToolbar.setBackgroundColor(resources.getColor(R.color.white))
        setSupportActionBar(mToolbar)
    }

    /**
     * The home item finishes the screen, like the navigation icon. Other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A cancelled pick or a null result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) { // 图片、视频、音频选择结果回调

            if (data == null) {
                return
            }
            // Example: the front ID is uploading (pb_auth_idcard visible) and the user picks a
            // licence photo. A toast shows, the pick is dropped and the licence slot keeps its old
            // image.
            if ((findViewById<ProgressBar>(R.id.pb_auth).visibility == View.VISIBLE) ||
                    (findViewById<ProgressBar>(R.id.pb_auth_company).visibility == View.VISIBLE) ||
                    (findViewById<ProgressBar>(R.id.pb_auth_idcard).visibility == View.VISIBLE) ||
                    (findViewById<ProgressBar>(R.id.pb_auth_idcard_neg).visibility == View.VISIBLE)) {
                BbsToast.showToast(this, getString(R.string.uploading_pic))
                return
            }
            // Precondition: the result holds at least one item. maxSelectNum(1) limits it to one.
            val selectList = PictureSelector.obtainMultipleResult(data)
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            var path: String
            val media = selectList[0]
            // Example: a cropped and compressed pick yields compressPath, a cropped-only pick
            // yields cutPath, and an untouched pick yields path.
            path = if (media.isCompressed) {
                media.compressPath
            } else if (media.isCut) {
                media.cutPath
            } else {
                media.path
            }

            // The local file is previewed at once, and the slot's bar marks it busy until an
            // upload callback hides it. The URL field is not changed here.
            if (requestCode == CHOOSE_PERSONALPHOTO) {
                Glide.with(this).load(path).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_photo))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_photo))
                ).into(findViewById<ImageView>(R.id.iv_auth_photo))
                findViewById<ProgressBar>(R.id.pb_auth).visibility = View.VISIBLE
            } else if (requestCode == CHOOSE_COMPANYPHOTO) {
                Glide.with(this).load(path).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_company_pic))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_company_pic))
                ).into(findViewById<ImageView>(R.id.iv_auth_company))
                findViewById<ProgressBar>(R.id.pb_auth_company).visibility = View.VISIBLE
            } else if (requestCode == CHOOSE_IDPHOTO) {
                Glide.with(this).load(path).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card))
                ).into(findViewById<ImageView>(R.id.iv_auth_idcard))
                findViewById<ProgressBar>(R.id.pb_auth_idcard).visibility = View.VISIBLE
            } else if (requestCode == CHOOSE_IDNEGPHOTO) {
                Glide.with(this).load(path).apply(
                        RequestOptions.placeholderOf(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card_neg))
                                .error(ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card_neg))
                ).into(findViewById<ImageView>(R.id.iv_auth_idcard_neg))
                findViewById<ProgressBar>(R.id.pb_auth_idcard_neg).visibility = View.VISIBLE
            }
            // Type records which image slot the pending upload belongs to. uploadSuccess and
            // uploadFail read it to pick the progress bar and field, so it must be set before
            // upload(path). A new image is not taken while an earlier upload is still running.
            Type = requestCode
            upload(path)
        }
    }

    /**
     * Checks the chosen mode's fields in on-screen order, toasting the first missing one and
     * returning. Only a complete form enters the loading state and sends its request.
     */
    fun saveAuth(legalizeType: Int) {
        if (legalizeType == 1) {
            if (findViewById<EditText>(R.id.et_auth_name).text.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_fill_name))
                return
            }
            if (findViewById<EditText>(R.id.et_auth_id).text.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_fill_id))
                return
            }
            if (personalPhoto.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_fill_photo))
                return
            }
            // On success the activity finishes, so only the failure path calls stateMain to leave
            // the loading state.
            stateLoading("正在提交, 请稍候...")
            // Sends type, ID number, name, photo URL and sex code as strings, in that constructor
            // order.
            val locationsTrackingApi = BbsApiAddPersonalAuth(legalizeType.toString(), findViewById<EditText>(R.id.et_auth_id).text.toString(), findViewById<EditText>(R.id.et_auth_name).text.toString(), personalPhoto,
                    personalSex.toString())

            // Status 0 counts as success and closes the screen. Any other status ends the loading
            // state and shows the server message.
            FenrivoRequestClient.execute(locationsTrackingApi as FenriVoServerApiByV, object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    if (response.mStatus == 0) {
                        saveAuthSucceeded()

                    } else {
                        stateMain()
                        BbsToast.showToast(this@BbsAuthenticationActivity, response.mMsg)
                    }
                }
            })

        } else if (legalizeType == 2) {
            if (findViewById<EditText>(R.id.et_auth_company_name).text.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_company_name_warn))
                return
            }
            if (findViewById<EditText>(R.id.et_auth_company_code).text.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_company_code_warn))
                return
            }
            if (companyPhoto.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_company_pic_warn))
                return
            }
            if (findViewById<EditText>(R.id.et_auth_company_username).text.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_company_username_warn))
                return
            }
            // Both ID sides share the auth_idcard_warn message.
            if (IDPhoto.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_idcard_warn))
                return
            }
            if (IDNegPhoto.isEmpty()) {
                BbsToast.showToast(this, getString(R.string.auth_idcard_warn))
                return
            }
            stateLoading("正在提交, 请稍候...")

            // Arguments follow the constructor's order: type, licence name, licence photo, ID back,
            // ID front, legal person name, credit code.
            val locationsTrackingApi = BbsApiAddCompanyAuth(legalizeType.toString(), findViewById<EditText>(R.id.et_auth_company_name).text.toString(),
                    companyPhoto, IDNegPhoto, IDPhoto, findViewById<EditText>(R.id.et_auth_company_username).text.toString(), findViewById<EditText>(R.id.et_auth_company_code).text.toString())

            // Same status handling as the personal request.
            FenrivoRequestClient.execute(locationsTrackingApi as FenriVoServerApiByV, object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    if (response.mStatus == 0) {
                        saveAuthSucceeded()

                    } else {
                        stateMain()
                        BbsToast.showToast(this@BbsAuthenticationActivity, response.mMsg)
                    }
                }
            })
        }
    }

    /**
     * Called from the cancel dialog with the current mode. It empties that mode's photo URLs, text
     * fields and previews. finish() runs for any mode value, including one matching neither
     * branch.
     */
    fun cancleAuth(legalizeType: Int) {
        if (legalizeType == 1) {
            personalPhoto = ""
            findViewById<EditText>(R.id.et_auth_name).text.clear()
            findViewById<EditText>(R.id.et_auth_id).text.clear()
            findViewById<RadioGroup>(R.id.rg_auth_sex).clearCheck()
            findViewById<ImageView>(R.id.iv_auth_photo).setImageDrawable(
                    ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_photo)
            )
        } else if (legalizeType == 2) {
            companyPhoto = ""
            IDPhoto = ""
            IDNegPhoto = ""
            findViewById<EditText>(R.id.et_auth_company_name).text.clear()
            findViewById<EditText>(R.id.et_auth_company_code).text.clear()
            findViewById<EditText>(R.id.et_auth_company_username).text.clear()
            findViewById<ImageView>(R.id.iv_auth_company).setImageDrawable(
                    ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_company_pic)
            )
            findViewById<ImageView>(R.id.iv_auth_idcard).setImageDrawable(
                    ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card)
            )
            findViewById<ImageView>(R.id.iv_auth_idcard_neg).setImageDrawable(
                    ContextCompat.getDrawable(this@BbsAuthenticationActivity, R.mipmap.auth_id_card_neg)
            )
        }
        finish()
    }

    /**
     * Stores the URL for the slot named by Type and hides that slot's bar; a Type matching no slot
     * stores nothing. It can only turn the button c_3B6AFB, and leaves the colour unchanged when
     * the mode is still incomplete.
     */
    override fun uploadSuccess(imagePath: String, key: String, url: String?) {
        if (Type == CHOOSE_PERSONALPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth).visibility = View.GONE
            personalPhoto = url.toString()
        } else if (Type == CHOOSE_COMPANYPHOTO) {
            companyPhoto = url.toString()
            findViewById<ProgressBar>(R.id.pb_auth_company).visibility = View.GONE
        } else if (Type == CHOOSE_IDPHOTO) {
            IDPhoto = url.toString()
            findViewById<ProgressBar>(R.id.pb_auth_idcard).visibility = View.GONE
        } else if (Type == CHOOSE_IDNEGPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth_idcard_neg).visibility = View.GONE
            IDNegPhoto = url.toString()
        }

        // Example: personal mode with name and ID filled. A personal photo upload finishing turns
        // the button c_3B6AFB.
        if ((legalizeType == 1) && (personalPhoto.length > 0) && (findViewById<EditText>(R.id.et_auth_name).text.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_id).text.isNotEmpty())) {
            findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
        }
        // Example: company mode with name, code, username and both ID photos set. A licence upload
        // finishing turns the button c_3B6AFB.
        if ((legalizeType == 2) && (companyPhoto.length > 0) && (IDPhoto.length > 0) && (IDNegPhoto.length > 0) && (findViewById<EditText>(R.id.et_auth_company_name).text.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_code).text.isNotEmpty()) && (findViewById<EditText>(R.id.et_auth_company_username).text.isNotEmpty())) {
            findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.c_3B6AFB))
        }
    }

    /**
     * Hides the progress bar of the slot named by Type, which lets the confirm button accept
     * clicks again.
     */
    override fun uploadFail(imagePath: String?) {
        // The failure image replaces the local preview shown in onActivityResult.
        if (Type == CHOOSE_PERSONALPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_auth_photo).setImageResource(R.mipmap.bbs_upload_fail)
        } else if (Type == CHOOSE_COMPANYPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth_company).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_auth_company).setImageResource(R.mipmap.bbs_upload_fail)
        } else if (Type == CHOOSE_IDPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth_idcard).visibility = View.GONE
            // An empty IDPhoto makes the company checks and saveAuth treat the front ID as
            // missing.
            IDPhoto = ""
            findViewById<ImageView>(R.id.iv_auth_idcard).setImageResource(R.mipmap.bbs_upload_fail)
        } else if (Type == CHOOSE_IDNEGPHOTO) {
            findViewById<ProgressBar>(R.id.pb_auth_idcard_neg).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_auth_idcard_neg).setImageResource(R.mipmap.bbs_upload_fail)
        }
        BbsToast.showToast(this, getString(R.string.upload_fail))
        // Sets b_dce2ee regardless of what the mode's fields hold.
        findViewById<Button>(R.id.auth_confirm).setBackgroundColor(resources.getColor(R.color.b_dce2ee))
    }

    /**
     * Returns the fixed string "job" through the base activity's uploadType hook.
     */
    override fun uploadType(): String {
        return "job"
    }

    /**
     * Shared success path of both submit requests: a toast, then finish.
     */
    fun saveAuthSucceeded() {
        BbsToast.showToast(this, getString(R.string.save_auth_success))
        finish()
    }

    /**
     * AUTH_INFO is the extra key written by buildIntent and read back in initData.
     */
    companion object {
        var AUTH_INFO = "auth_info"

        /**
         * Opens the screen prefilled. The cast makes the info travel as a Serializable extra and
         * throws ClassCastException if the object is not Serializable.
         */
        fun buildIntent(context: Context, mBbsUserAuthInfo: BbsUserAuthInfo): Intent {
            val i = Intent(context, BbsAuthenticationActivity::class.java)
            i.putExtra(AUTH_INFO, mBbsUserAuthInfo as Serializable)
            return i
        }

        /**
         * Opens an empty form: initData finds no extra and skips prefill.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, BbsAuthenticationActivity::class.java)
        }
    }
}
