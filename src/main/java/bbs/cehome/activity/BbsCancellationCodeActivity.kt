/*
 * Runs the account-cancellation check: the user proves ownership with an SMS code when the
 * passed-in user has a mobile number, or by re-entering the password otherwise. jump stores a
 * UserInfoEntity under "user_info", initData reads it back, and initView and the click handlers
 * branch on whether its mobile is empty. The code path calls requestNext with type "mobile"; the
 * password path must pass login first, then calls requestNext with an empty code and type
 * "password". Tapping the timer view requests a code and starts a countdown whose subscription
 * onDestroy disposes.
 */
package bbs.cehome.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R
import bbs.fenrivo.api.BbsApiCancelCustomer
import bbs.fenrivo.api.BbsApiCancelSend

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FlymeUtils
import com.fenrivo.utils.json.JsonUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.api.FenrivoLoginApi
import com.fenrivo.cehomemodel.entity.UserInfoEntity
import fenrivo.sdk.utils.AesUtil
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BbsCancellationCodeActivity : BaseActivity() {

    /**
     * Assigned at the end of initView; login reads stored location strings from it, so initView
     * must run before the next button can reach login.
     */
    protected lateinit var mSp: SharedPreferences
    /**
     * Set in initData only when the launching intent has extras; initView, initListener and login
     * all read it, so initData must run before them.
     */
    private lateinit var userInfoEntity: UserInfoEntity
    private var mToolbarTitle: TextView? = null
    /**
     * Its enabled state and colour follow the input field: any text enables it, empty text
     * disables it.
     */
    lateinit var nextTv: TextView
    private var bindTimeTv: TextView? = null

    private var bindMobileAlertTv: TextView? = null
    private var bindMobileTv: TextView? = null

    private var bindCodeAlertTv: TextView? = null
    private var bindCodeEt: EditText? = null
    /**
     * Number of countdown ticks, and also the value each tick is subtracted from to build the
     * seconds label.
     */
    private var COUNT_DOWN_TIMER = 60L
    /**
     * First value the countdown emits; starting at 1 makes the first label one less than
     * COUNT_DOWN_TIMER.
     */
    private var COUNT_DOWN_TIMER_START = 1L
    /**
     * Assigned only once countdown has run; reading an unassigned lateinit throws, so onDestroy
     * checks isInitialized first.
     */
    lateinit var disposable: Disposable


    override fun layoutId(): Int {
        return R.layout.bbs_activity_cancellation_code
    }

    override fun initData() {
        if (intent != null) {
            if (intent.extras != null) {
                // The key must match the one jump writes, and the extra must be a serializable
                // UserInfoEntity.
                userInfoEntity = intent.extras!!.getSerializable("user_info") as UserInfoEntity
            }
        }
    }

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById<View>(R.id.toolbar_title) as TextView?
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        bindTimeTv = findViewById<View>(R.id.bindTimeTv) as TextView?
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.title = ""
        mToolbarTitle!!.text = getString(R.string.str_account_cancel)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        nextTv = findViewById(R.id.nextTv)

        // The labels below are filled per mode: a non-empty mobile shows the number, asks for a
        // code and shows the timer view; otherwise it shows the user name, asks for a password and
        // hides the timer.
        bindMobileAlertTv = findViewById<View>(R.id.bindMobileAlertTv) as TextView?
        bindMobileTv = findViewById<View>(R.id.bindMobileTv) as TextView?
        bindCodeAlertTv = findViewById<View>(R.id.bindCodeAlertTv) as TextView?
        bindCodeEt = findViewById<View>(R.id.bindCodeEt) as EditText?

        if (!TextUtils.isEmpty(userInfoEntity.mobile)) {
            if (bindMobileAlertTv != null) {
                bindMobileAlertTv!!.text = "当前绑定的手机号"
            }
            if (bindMobileTv != null) {
                bindMobileTv!!.text = userInfoEntity.mobile
            }
            if (bindCodeAlertTv != null) {
                bindCodeAlertTv!!.text = "输入验证码"
            }
            if (bindCodeEt != null) {
                bindCodeEt!!.hint = "请输入验证码"
            }

            if (bindTimeTv != null) {
                bindTimeTv!!.visibility = View.VISIBLE
            }

        } else {
            if (bindMobileTv != null) {
                bindMobileTv!!.text = userInfoEntity.userName
            }
            if (bindMobileAlertTv != null) {
                bindMobileAlertTv!!.text = "当前账号"
            }
            if (bindCodeAlertTv != null) {
                bindCodeAlertTv!!.text = "输入密码"
            }
            if (bindCodeEt != null) {
                bindCodeEt!!.hint = "请输入密码"
            }
            if (bindTimeTv != null) {
                bindTimeTv!!.visibility = View.GONE
            }
        }

        // Only login reads these preferences.
        mSp = PreferenceManager.getDefaultSharedPreferences(this)
    }

    override fun initListener() {
        // The mode is decided again on every tap from the same mobile check used in initView, so
        // labels and action stay in step.
        nextTv.setOnClickListener {
            if (!TextUtils.isEmpty(userInfoEntity.mobile)) {
                // The trimmed input is sent as the verification code; the server decides whether
                // it is valid.
                var vcode = bindCodeEt?.text.toString()
                vcode = vcode.trim()
                requestNext(vcode, "mobile")
            } else {
                // Password mode must pass a login request before the cancellation request is sent.
                login()
            }
        }

        if (bindTimeTv != null) {
            bindTimeTv!!.setOnClickListener {
                // Only status 0 starts the countdown, so a failed send leaves the timer view
                // enabled for another try.
                FenrivoRequestClient.execute(BbsApiCancelSend(),object :APIFinishCallback{
                    override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                        if(response.mStatus == 0){
                            countdown()
                        }
                    }
                })
            }
        }
        if (bindCodeEt != null) {
            bindCodeEt!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // A single character is enough to enable the next button; clearing the field
                    // disables it again.
                    if (s?.length!! > 0) {
                        nextTv.isEnabled = true
                        if (nextTv != null) {
                            nextTv.setTextColor(
                                ContextCompat.getColor(
                                    this@BbsCancellationCodeActivity,
                                    R.color.c_3B6AFB
                                )
                            )
                        }
                        val drawable = ContextCompat.getDrawable(
                            this@BbsCancellationCodeActivity,
                            R.mipmap.bbs_cancellation_right_icon
                        )
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size here or the icon would not appear.
                        drawable?.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        nextTv?.setCompoundDrawables(null, null, drawable, null)

                    } else {
                        // The grey colour and white arrow mark the button as inactive while the
                        // field is empty.
                        nextTv.isEnabled = false
                        if (nextTv != null) {
                            nextTv.setTextColor(
                                ContextCompat.getColor(
                                    this@BbsCancellationCodeActivity,
                                    R.color.c_9EA4AF
                                )
                            )
                        }
                        val drawable = ContextCompat.getDrawable(
                            this@BbsCancellationCodeActivity,
                            R.mipmap.bbs_cancellation_right_white_icon
                        )
                        drawable?.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        nextTv?.setCompoundDrawables(null, null, drawable, null)
                    }

                }

                override fun afterTextChanged(s: Editable?) {

                }


            })
        }


    }

    /**
     * Verifies the password by logging in with the entered credentials; only a successful login
     * leads on to the cancellation request.
     */
    private fun login() {
        var userName: String = userInfoEntity.userName
        var password = bindCodeEt?.text.toString()
        password = password.trim()
        // If either the user name or the trimmed password is empty, no request is sent and nothing
        // is shown.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            // The JSON holding name and password is AES-encrypted, and only the encrypted form
            // goes to the login API.
            val massage: String = JsonUtils.toJson(userName, password)

            val userForm = AesUtil.encrypt(massage, "AES_KEY_PLACEHOLDER")
            // Values saved under the "province", "city" and "county" keys are passed along, each
            // defaulting to an empty string when absent.
            val mLat = mSp.getString("province", "")
            val mLong = mSp.getString("city", "")
            val county = mSp.getString("county", "")

            val loginApi =
                FenrivoLoginApi(userForm, mLat, mLong, county)
            FenrivoRequestClient.execute(loginApi, object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                    if (response!!.mStatus == 0) {
                        requestNext("", "password")
                    } else if (!TextUtils.isEmpty(response!!.mMsg)) {
                        Toast.makeText(this@BbsCancellationCodeActivity, response!!.mMsg, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

            })
        }

    }

    /**
     * Sends the cancellation request and routes on the returned status; code is the SMS code in
     * mobile mode and empty in password mode.
     */
    fun requestNext(code: String, type: String) {
        FenrivoRequestClient.execute(BbsApiCancelCustomer(code, type), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // Any status not listed below is ignored and the screen stays open.
                when (response!!.mStatus) {
                    // Success opens the success screen and closes this one, so back does not
                    // return here.
                    0 -> {
                        startActivity(
                            Intent(
                                this@BbsCancellationCodeActivity, BbsCancellationSuccessActivity::class.java
                            )
                        )
                        finish()
                    }
                    // This status only shows the server message and keeps the screen open for
                    // another attempt.
                    4009 -> {
                        Toast.makeText(
                            this@BbsCancellationCodeActivity, response!!.mMsg, Toast.LENGTH_SHORT
                        ).show()
                    }
                    // These statuses hand status and message to the failure screen and close this
                    // one.
                    5001, 5002, 4001, 4002, 6000 -> {
                        BbsCancellationFailActivity.jump(
                            this@BbsCancellationCodeActivity, response!!.mStatus, response!!.mMsg
                        )

                        finish()
                    }
                    4003 -> {
                        Toast.makeText(
                            this@BbsCancellationCodeActivity, response!!.mMsg, Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            }

        })

    }

    override fun start() {
    }

    override fun onDestroy() {
        // The subscription exists only if a code was sent successfully during this screen's life.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Pairs with initData: the entity travels as an extra under "user_info".
         */
        fun jump(context: Context, userInfoEntity: UserInfoEntity) {
            val intent = Intent(context, BbsCancellationCodeActivity::class.java)
            intent.putExtra("user_info", userInfoEntity)
            context.startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        // The toolbar back arrow closes the screen; tracking runs in both branches after the item
        // is handled.
        if (id == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }

    /**
     * 倒计时
     */
    @SuppressLint("CheckResult")
    private fun countdown() {
        // intervalRange emits 1 through 60, one per second with no initial delay; the work runs on
        // the io scheduler and the UI updates on the main thread.
        disposable =
            Flowable.intervalRange(COUNT_DOWN_TIMER_START, COUNT_DOWN_TIMER, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The timer view stays disabled and grey while ticks arrive, which blocks a
                    // second send during the countdown.
                    bindTimeTv?.isEnabled = false
                    bindTimeTv?.setTextColor(
                        ContextCompat.getColor(
                            this@BbsCancellationCodeActivity, R.color.c_9EA4AF
                        )
                    )
                    // The label counts down from the full length: tick 1 shows "59s", tick 60
                    // shows "0s".
                    bindTimeTv?.text = "${COUNT_DOWN_TIMER - it}s"
                }
                .doOnComplete {
                    // After the last tick the view is enabled and blue again, and its text asks
                    // the user to request a new code.
                    bindTimeTv?.isEnabled = true
                    bindTimeTv?.setTextColor(
                        ContextCompat.getColor(
                            this@BbsCancellationCodeActivity, R.color.c_3B6AFB
                        )
                    )
                    bindTimeTv?.text = "重新获取"
                }.subscribe()
    }
}
