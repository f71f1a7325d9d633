/*
 * Runs the first step of account cancellation: it shows which account will be cancelled and lets
 * the user continue or back out. jump passes a UserInfoEntity as the serializable extra
 * "user_info", and initData reads it back. initView binds the views and initListener wires the
 * clicks, while start fills in the account line. Both start and the listeners use userInfoEntity
 * and the lateinit views, so they rely on initData and initView having run first. Continuing opens
 * BbsCancellationCodeActivity with the same entity and finishes this screen. The other option just
 * closes it.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R

import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.entity.UserInfoEntity
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  注销流程 - 通知
 */
class BbsCancellationActivity :   BaseActivity() {
    lateinit var wantTv: TextView
    lateinit var cancellationTv: TextView
    lateinit var accountTv: TextView
    /**
     * Set only when the intent carries extras. Reading this lateinit before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfoEntity: UserInfoEntity
    private var mToolbarTitle: TextView? = null

    override fun layoutId(): Int {
        return R.layout.bbs_activity_cancellation
    }

    companion object {
        /**
         * The "user_info" key must match the one initData reads. The screen is started directly
         * from the given context.
         */
        fun jump(context: Context, userInfoEntity: UserInfoEntity){
            val intent = Intent(context, BbsCancellationActivity::class.java)
            intent.putExtra("user_info", userInfoEntity)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        intent?.let {
            it.extras?.let {
                userInfoEntity = it.getSerializable("user_info") as UserInfoEntity
            }
        }
    }

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        val baseToolbar = findViewById<Toolbar>(R.id.toolbar)
        baseToolbar.setNavigationIcon(R.mipmap.icon_back_black)
        baseToolbar.title = ""
        mToolbarTitle!!.text = getString(R.string.str_account_cancel)
        baseToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(baseToolbar)
        cancellationTv = findViewById<TextView>(R.id.cancellationTv)
        wantTv = findViewById<TextView>(R.id.wantTv)
        accountTv = findViewById<TextView>(R.id.accountTv)

    }

    override fun initListener() {
        // Hands the same entity to the next cancellation step, then finishes so that pressing back
        // from there does not return here.
        cancellationTv.setOnClickListener { view ->
            BbsCancellationCodeActivity.jump(this@BbsCancellationActivity, userInfoEntity)
            finish()
        }

        wantTv.setOnClickListener{ view ->
            finish()
        }

    }

    override fun start() {
        // A non-empty mobile is shown after the prefix; otherwise userName is shown. For example,
        // an empty mobile and the userName "abc" give the prefix followed by "abc".
        if (!TextUtils.isEmpty(userInfoEntity.mobile)) {
            accountTv.text = "注销账号：" + userInfoEntity.mobile
        } else {
            accountTv.text = "注销账号：" + userInfoEntity.userName
        }
    }

    /**
     * The home item finishes the screen and returns true. Every selection, handled or not, is
     * reported to SensorsDataAutoTrackHelper.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this@BbsCancellationActivity, item)
            return true
        }
        var trackMenu = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this@BbsCancellationActivity, item)
        return trackMenu
    }
}
