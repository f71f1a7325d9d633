/*
 * Shows the account-cancellation failure screen. jump packs a result code and a message into the
 * launch Intent, and initData reads them back. initView then uses the code to show either the
 * phone row or the interests row. Tapping the phone text opens the dialer, the confirm button logs
 * an analytics event and closes the screen, and toolbar menu selections are reported to
 * SensorsData.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R

import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 描述:注销失败页面
 */
class BbsCancellationFailActivity : BaseActivity() {
    private var mToolbarTitle: TextView? = null
    lateinit var interestsTv: TextView
    private var interestsOneTv: TextView? = null
    private var interestsTwoTv: TextView? = null
    private var failureTv: TextView? = null
    private var phoneLabelTv: TextView? = null
    private var phoneTv: TextView? = null
    private var phoneLl: LinearLayout? = null
    private var interestsLl: LinearLayout? = null
    private var sureTv: TextView? = null
    /**
     * Stays -1 when the Intent carries no extras; initView reads it, so it holds the launch value
     * only once initData has run.
     */
    private var code = -1
    private var msg: String? = null


    companion object {
        /**
         * Starts the screen from any Context; the extra keys "code" and "msg" must match the ones
         * initData reads.
         */
        fun jump(context: Context, code: Int, msg: String) {
            val intent = Intent(context, BbsCancellationFailActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("msg", msg)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        if (intent != null && intent.extras != null) {
            // Bundle.getInt returns 0 when the key is missing, so extras without a code give 0
            // rather than -1; in both cases the interests row is shown.
            code = intent.extras!!.getInt("code")
            // The empty default keeps msg non-null when the message key is absent.
            msg = intent.extras!!.getString("msg", "").toString()
        }
    }

    override fun layoutId(): Int {
        return R.layout.bbs_activity_cancellation_fail
    }

    override fun initView() {
        // Only one vendor status-bar call runs; on MIUI the Flyme check is skipped.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        mToolbarTitle = findViewById(R.id.toolbar_title)
        interestsTv = findViewById(R.id.interestsTv)
        interestsOneTv = findViewById(R.id.interestsOneTv)
        interestsTwoTv = findViewById(R.id.interestsTwoTv)
        failureTv = findViewById(R.id.failureTv)
        phoneLabelTv = findViewById(R.id.phoneLabelTv)
        phoneTv = findViewById(R.id.phoneTv)
        phoneLl = findViewById(R.id.phoneLl)
        interestsLl = findViewById(R.id.interestsLl)
        sureTv = findViewById(R.id.sureTv)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        // The platform title is cleared so the heading appears only through toolbar_title.
        toolbar.title = ""
        mToolbarTitle!!.text = getString(R.string.str_account_cancel)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        /**
         * code 为 6000 时显示电话栏,否则显示权益栏
         */
        if (code == 6000) {
            phoneLl?.visibility = View.VISIBLE
            interestsLl?.visibility = View.GONE
        } else {
            phoneLl?.visibility = View.GONE
            interestsLl?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // ACTION_DIAL only opens the dialer with the number filled in; the phoneTv text is trimmed
        // so surrounding spaces don't end up in the tel: URI.
        phoneTv?.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneTv?.text.toString().trim())
                )
            )
        }
        sureTv?.setOnClickListener {
            SensorsEvent.clickCancelEvent(this@BbsCancellationFailActivity, "注销失败")
            finish()
        }
    }

    override fun start() {
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the toolbar navigation arrow once setSupportActionBar has run; it closes the
        // screen and returns true, while other items keep the superclass result. Both paths report
        // the item to SensorsData after handling.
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
