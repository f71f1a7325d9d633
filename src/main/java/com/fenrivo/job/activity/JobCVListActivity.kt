/*
 * Hosts a JobCVListFragment in the fl_stub container and passes it seven string filters from the
 * launch intent: area code, device type, driving years, label parameter, salary type, and lower
 * and upper salary. Callers create that intent with buildIntent, which writes the same cv_ keys
 * that initData reads. initData has to run before initView, because initView copies the fields
 * initData assigns into the fragment's argument bundle. Menu selections are reported to Sensors
 * Analytics, and resume and pause are reported to Umeng.
 */
package com.fenrivo.job.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.job.R
import com.fenrivo.job.fragment.JobCVListFragment
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent

class JobCVListActivity : BaseActivity() {
    /**
     * Created in initView, which sets the filter bundle as its arguments before adding it to
     * fl_stub.
     */
    protected lateinit var mFragment: JobCVListFragment

    override fun layoutId(): Int {
        return R.layout.activity_layout_stub
    }

    /**
     * initView reads all seven of these fields, so initData must assign them first; reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var areaCode:String
    private lateinit var deviceType:String
    private lateinit var drivingYears:String
    private lateinit var labelPara:String
    private lateinit var salaryLower:String
    private lateinit var salaryUpper:String
    private lateinit var salaryType:String

    override fun initData() {
        intent?.let {
            areaCode = it.getStringExtra("cv_areaCode")
            deviceType = it.getStringExtra("cv_deviceType")
            // The driving-years value uses the key cv_deviceYears both here and when it is
            // forwarded to the fragment.
            drivingYears = it.getStringExtra("cv_deviceYears")

            labelPara = it.getStringExtra("cv_labelPara")

            salaryLower = it.getStringExtra("cv_salaryLower")
            salaryUpper = it.getStringExtra("cv_salaryUpper")
            salaryType = it.getStringExtra("cv_salaryType")
        }
    }

    override fun initView() {
        // Because this is an else-if, at most one vendor status-bar helper runs, and MIUI is
        // checked first.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)

        val toolbar:Toolbar=findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        // Blanking the toolbar's own title leaves the toolbar_title TextView as the only visible
        // title.
        toolbar.title = ""
        toolbar_title.text = getString(R.string.job_resume_title)
        setSupportActionBar(toolbar)


        mFragment = JobCVListFragment()
        val bundle = Bundle().apply {
            putString("cv_areaCode", areaCode)
            putString("cv_deviceType", deviceType)
            putString("cv_deviceYears", drivingYears)
            putString("cv_labelPara", labelPara)
            putString("cv_salaryLower", salaryLower)
            putString("cv_salaryUpper", salaryUpper)
            putString("cv_salaryType", salaryType)
        }
        // The arguments are attached before the transaction is committed, so the fragment has them
        // from its first lifecycle callback.
        mFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_stub, mFragment)
                .commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                // apply returns the Boolean result unchanged; inside it, this is that Boolean, so
                // the activity has to be referenced as this@JobCVListActivity.
                super.onOptionsItemSelected(item).apply {
                    SensorsDataAutoTrackHelper.trackMenuItem(this@JobCVListActivity, item)
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun start() {
    }

    override fun onResume() {
        super.onResume()
        // Umeng pairs this call with the onPause call below to measure how long the page is
        // visible.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {

        /**
         * salaryType comes before the two bounds in the parameter list, so positional callers must
         * follow that order; the extra keys match the ones initData reads.
         */
        fun buildIntent(context: Context,
                        areaCode: String,
                        deviceType: String,
                        deviceYears: String,
                        labelPara: String,
                        salaryType: String,
                        salaryLower: String,
                        salaryUpper: String
        ): Intent {
            val intent = Intent(context, JobCVListActivity::class.java)
            intent.putExtra("cv_areaCode", areaCode)
            intent.putExtra("cv_deviceType", deviceType)
            intent.putExtra("cv_deviceYears", deviceYears)
            intent.putExtra("cv_labelPara", labelPara)
            intent.putExtra("cv_salaryType", salaryType)
            intent.putExtra("cv_salaryLower", salaryLower)
            intent.putExtra("cv_salaryUpper", salaryUpper)
            return intent
        }
    }
}
