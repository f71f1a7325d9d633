/*
 * Shows the outcome of a forum user's real-name verification review. The verification info arrives
 * as a serialized intent extra, and initData picks one of three layouts from its review status:
 * approved, rejected or pending. initView sets up the toolbar and status bar icons, and both the
 * back arrow and the home menu item close the screen. Every menu selection is reported to Sensors
 * analytics. Only the rejected layout shows a button, which reopens the verification form with the
 * same info and closes this screen.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import bbs.cehome.R

import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.jetbrains.anko.startActivity

class BbsAuthentingActivity : BaseActivity() {

    /**
     * Null until initData reads it from the intent. It stays null when the extra is absent, and
     * then no status layout is applied.
     */
    private var mBbsUserAuthInfo: BbsUserAuthInfo? = null;

    override fun layoutId() = R.layout.activity_bbs_authenting

    companion object {
        /**
         * Stores the info under BbsAuthenticationActivity.AUTH_INFO, the same key initData reads
         * back, so both screens depend on that key. The caller must start the returned intent
         * itself.
         */
        fun buildIntent(context: Context, mBbsUserAuthInfo: BbsUserAuthInfo): Intent {
            var intent = Intent(context, BbsAuthentingActivity::class.java)
            intent.putExtra(BbsAuthenticationActivity.AUTH_INFO, mBbsUserAuthInfo)
            return intent
        }
    }
    override fun initData() {
        // getSerializableExtra returns null when the extra is missing, and the nullable cast
        // passes that null through instead of throwing.
        mBbsUserAuthInfo = intent.getSerializableExtra(BbsAuthenticationActivity.AUTH_INFO) as BbsUserAuthInfo?

        if(mBbsUserAuthInfo !=null){
            // reviewStatus is converted with toInt and compared as a number. Status 1 gives the
            // approved layout: success icon and dark title, with the tip, second tip and button
            // hidden.
            if(mBbsUserAuthInfo?.reviewStatus!!.toInt() == 1){
                findViewById<ImageView>(R.id.iv_auth_waiting).setImageDrawable(resources.getDrawable(R.mipmap.bbs_auth_success))
                findViewById<TextView>(R.id.tv_auting_title).text = resources.getText(R.string.auth_success_title)
                findViewById<TextView>(R.id.tv_auting_title).setTextColor(resources.getColor(R.color.c_2D2D33))
                findViewById<TextView>(R.id.tv_auting_tip).visibility = View.GONE
                findViewById<TextView>(R.id.tv_auting_title).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_authing).visibility = View.GONE
                findViewById<Button>(R.id.btn_authing).setTextColor(resources.getColor(R.color.c_3B6AFB))
                findViewById<Button>(R.id.btn_authing).setBackgroundResource(R.drawable.bbs_auth_logout)
                findViewById<TextView>(R.id.tv_auting_tip2).visibility = View.GONE

            }else if(mBbsUserAuthInfo?.reviewStatus!!.toInt() ==2){
                // Status 2 gives the rejected layout: fail icon, red title, the review reason
                // after a fixed prefix in the tip, and a visible white-text edit button.
                findViewById<ImageView>(R.id.iv_auth_waiting).setImageDrawable(resources.getDrawable(R.mipmap.bbs_auth_fail))

                findViewById<TextView>(R.id.tv_auting_title).text = resources.getText(R.string.auth_fail_title)
                findViewById<TextView>(R.id.tv_auting_title).setTextColor(resources.getColor(R.color.c_ff4757))

                findViewById<TextView>(R.id.tv_auting_tip).text = "原因："+mBbsUserAuthInfo?.reviewReason

                findViewById<TextView>(R.id.tv_auting_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_auting_tip).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_authing).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_auting_tip2).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_authing).setTextColor(resources.getColor(R.color.white))
                findViewById<Button>(R.id.btn_authing).setBackgroundResource(R.drawable.bbs_auth_edite)
                findViewById<Button>(R.id.btn_authing).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Sends the same info back to BbsAuthenticationActivity under AUTH_INFO so
                        // the form opens prefilled. It then finishes, so this result screen is not
                        // left on the back stack.
                        startActivity<BbsAuthenticationActivity>(
                                Pair(BbsAuthenticationActivity.AUTH_INFO, mBbsUserAuthInfo)
                        )
                        finish()
                    }
                })

            }else if(mBbsUserAuthInfo?.reviewStatus!!.toInt() ==0){
                // Status 0 gives the pending layout: waiting icon and dark title, with the button
                // and second tip hidden. Any other status leaves the layout as inflated.
                findViewById<ImageView>(R.id.iv_auth_waiting).setImageDrawable(resources.getDrawable(R.mipmap.bbs_authing))
                findViewById<TextView>(R.id.tv_auting_title).text = resources.getText(R.string.auth_waiting_tip)

                findViewById<TextView>(R.id.tv_auting_title).text = resources.getText(R.string.auth_waiting_tips)
                findViewById<TextView>(R.id.tv_auting_title).setTextColor(resources.getColor(R.color.c_2D2D33))

                findViewById<TextView>(R.id.tv_auting_title).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_authing).visibility = View.GONE
                findViewById<TextView>(R.id.tv_auting_tip2).visibility = View.GONE
            }
        }

    }

    override fun initView() {
        // MIUI and Flyme each need their own call to switch the status bar icons to dark. Other
        // systems get neither call.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        // These ids come from the com.fenrivo.ownerservice R class, so this activity's layout must
        // contain views with those ids.
        val mToolbarTitle = findViewById<TextView>(com.fenrivo.ownerservice.R.id.toolbar_title)
        val baseToolbar = findViewById<Toolbar>(com.fenrivo.ownerservice.R.id.toolbar)
        baseToolbar.setNavigationIcon(com.fenrivo.ownerservice.R.mipmap.icon_back_black);
        baseToolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
        // With an empty toolbar title, only mToolbarTitle shows a heading once the toolbar becomes
        // the action bar.
        baseToolbar.title = ""
        mToolbarTitle.text = "实名认证"
        baseToolbar.setBackgroundColor(resources.getColor(R.color.white))
        setSupportActionBar(baseToolbar)

    }

    override fun initListener() {

    }

    override fun start() {

    }

    /**
     * The home item (the back arrow) finishes the screen and returns true. Every selection,
     * handled here or passed to super, is reported to SensorsDataAutoTrackHelper before returning.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this@BbsAuthentingActivity, item)
            return true
        }
        var trackMenu = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this@BbsAuthentingActivity, item)
        return trackMenu

    }
}
