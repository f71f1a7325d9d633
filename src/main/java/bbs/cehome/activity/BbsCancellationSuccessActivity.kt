/*
 * Shows the account-cancellation success screen, where the confirm button performs the local
 * logout in a fixed order. It logs the analytics event, ends the SensorsData session and the
 * RongIM connection, and drops the push alias when a uid exists. It then clears global user data,
 * caches and saved preference keys, posts LOGOUTINFO on the bus and finishes. Leaving through the
 * toolbar arrow only finishes the screen and skips all of that cleanup.
 */
package bbs.cehome.activity

import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal
import com.fenrivo.utils.UmengUtils
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.rong.imkit.RongIM

/**
 * 描述:注销成功
 */
class BbsCancellationSuccessActivity : BaseActivity() {
    private var mToolbarTitle: TextView? = null
    private var sureTv: TextView? = null


    override fun layoutId(): Int {
        return R.layout.bbs_activity_cancellation_success
    }

    /**
     * No Intent data is read, so the screen needs no launch parameters.
     */
    override fun initData() {}

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById(R.id.toolbar_title)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.title = ""
        mToolbarTitle!!.text = getString(R.string.str_account_cancel)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        sureTv = findViewById(R.id.sureTv)
    }

    override fun initListener() {
        // All logout work lives in this click handler, so it runs only when the confirm button is
        // tapped.
        sureTv?.setOnClickListener {
            SensorsEvent.clickCancelEvent(this@BbsCancellationSuccessActivity, "注销成功")
            //神策退出登录
            SensorsDataAPI.sharedInstance(this@BbsCancellationSuccessActivity).logout()
            //融云退出连接
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().disconnect()
            }
            // The uid is read before setUserEntity(null) below, because after that the user entity
            // is gone and the alias check could no longer be made.
            val uid = BbsGlobal.getInst().userEntity.uid
            // TextUtils.isEmpty treats null and empty alike, so no alias is removed without a uid.
            if (!TextUtils.isEmpty(uid)) {//别名
                UmengUtils(this).deleteAlias()
            }
            BbsGlobal.getInst().removeKey("LastLoginParam")
            BbsGlobal.getInst().setUserEntity(null)
            BbsGlobal.getInst().clearUserCache()
            ZalneVoGlobal.getInst().clearAllCache()
            // Seven keys are removed from the default SharedPreferences, each through its own
            // editor; apply writes asynchronously, so each call returns at once.
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("topic_save").apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("latitude").apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("longitude").apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("tag_save_id").apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("tag_save_name")
                .apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("tag_save_brand_id").apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("tag_save_style")
                .apply()
            // LOGOUTINFO is posted only after all the local state above has been cleared, and the
            // screen closes right after.
            FenrivoBus.getDefault().post("LOGOUTINFO", "")
            finish()
        }
    }

    override fun start() {
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches report the item to SensorsData; home closes the screen and returns true,
        // while other items keep the superclass result.
        return when (item.getItemId()) {
            android.R.id.home -> {
                this.finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                val onOptionsItemSelected =
                    super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                onOptionsItemSelected
            }
        }
    }

}
