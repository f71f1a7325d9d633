/*
 * Hosts a JobListNewFragment in fl_stub under the job_list_title heading. Seven string filters
 * travel from the intent built by buildIntent, through the fields set in initData, into the
 * fragment's argument bundle in initView, using the same cv_ keys at every step. initView depends
 * on initData having run first. Toolbar home presses close the screen; Sensors Analytics records
 * every menu selection, and Umeng receives the resume and pause events.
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
import com.fenrivo.job.fragment.JobListNewFragment
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.umeng.analytics.MobclickAgent

class JobListNewActivity : BaseActivity() {
    /**
     * Assigned in initView and given its arguments before the fragment transaction adds it.
     */
    protected lateinit var mFragment: JobListNewFragment

    override fun layoutId(): Int {
        return R.layout.activity_layout_stub
    }

    /**
     * Each field is read in initView, so initData has to assign it first; an unassigned lateinit
     * throws UninitializedPropertyAccessException when it is read.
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
            // drivingYears is stored under cv_deviceYears, the same key buildIntent writes and the
            // fragment bundle receives.
            drivingYears = it.getStringExtra("cv_deviceYears")

            labelPara = it.getStringExtra("cv_labelPara")

            salaryLower = it.getStringExtra("cv_salaryLower")
            salaryUpper = it.getStringExtra("cv_salaryUpper")
            salaryType = it.getStringExtra("cv_salaryType")
        }
    }

    override fun initView() {
        // The else-if ensures that only one vendor helper is called, with MIUI taking precedence
        // over Flyme.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        val toolbar_title: TextView = findViewById(R.id.toolbar_title)

        val toolbar:Toolbar=findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        // The toolbar's built-in title is emptied so that only the custom toolbar_title text
        // appears.
        toolbar.title = ""
        toolbar_title.text = getString(R.string.job_list_title)
        setSupportActionBar(toolbar)

        mFragment = JobListNewFragment()
        val bundle = Bundle().apply {
            putString("cv_areaCode", areaCode)
            putString("cv_deviceType", deviceType)
            putString("cv_deviceYears", drivingYears)
            putString("cv_labelPara", labelPara)
            putString("cv_salaryLower", salaryLower)
            putString("cv_salaryUpper", salaryUpper)
            putString("cv_salaryType", salaryType)
        }
        // Setting the arguments before commit makes the filters available as soon as the fragment
        // is created.
        mFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_stub, mFragment)
                .commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // finish runs before tracking, and returning true marks the home press as handled.
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                // apply hands back the superclass's Boolean, and the qualified
                // this@JobListNewActivity is needed because this inside apply refers to that
                // Boolean.
                super.onOptionsItemSelected(item).apply {
                    SensorsDataAutoTrackHelper.trackMenuItem(this@JobListNewActivity, item)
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
        // Matched with MobclickAgent.onPause in onPause so that Umeng can time the page session.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {

        /**
         * The parameter order puts salaryType ahead of salaryLower and salaryUpper, so callers
         * passing arguments positionally must follow that order.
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
            val intent = Intent(context, JobListNewActivity::class.java)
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
