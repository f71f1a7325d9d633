/*
 * Lists five device permissions and marks each one as granted once BbsPermissionUtil reports it is
 * held. The screen checks all five on creation. Tapping a row asks BbsPermissionUtil to request
 * that permission, with a callback that re-runs the same check so the label updates after the user
 * answers. A label is only ever set to the granted text and never reset here, so a permission
 * revoked while the screen is open keeps its label until the activity is recreated.
 */
package bbs.cehome.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import bbs.cehome.R

import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PermSettingActivity : MyToolBarNomalActivity(), View.OnClickListener {

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, PermSettingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perm_setting)
        settingToolbar(R.id.toolbar, R.id.toolbar_title)

        findViewById<TextView>(R.id.status_loc).setOnClickListener(this)
        findViewById<TextView>(R.id.status_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.status_camera).setOnClickListener(this)
        findViewById<TextView>(R.id.status_mic).setOnClickListener(this)
        findViewById<TextView>(R.id.status_storage).setOnClickListener(this)

        // This first pass makes rows for permissions granted earlier show the granted text right
        // away.
        onLocPermClicked()
        onPhonePermClicked()
        onCameraPermClicked()
        onMicPermClicked()
        onStoragePermClicked()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val ret = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return ret
    }

    override fun onClick(p0: View?) {
        // Each case also matches the row's icon id, so a click from either view of a row starts
        // the same request. The callback ignores its three arguments and only re-checks that one
        // permission.
        when (p0!!.id) {
            R.id.status_loc, R.id.icon_loc -> BbsPermissionUtil.directLocationPermission(this, BbsGeneralCallback { _, _, _ -> onLocPermClicked() })
            R.id.status_phone, R.id.icon_phone -> BbsPermissionUtil.directPhonePermission(this, BbsGeneralCallback { _, _, _ -> onPhonePermClicked() })
            R.id.status_camera, R.id.icon_camera -> BbsPermissionUtil.directCameraPermission(this, BbsGeneralCallback { _, _, _ -> onCameraPermClicked() })
            R.id.status_mic, R.id.icon_mic -> BbsPermissionUtil.directAudioPermission(this, BbsGeneralCallback { _, _, _ -> onMicPermClicked() })
            R.id.status_storage, R.id.icon_storage -> BbsPermissionUtil.directStoragePermission(this, BbsGeneralCallback { _, _, _ -> onStoragePermClicked() })
            else -> {}
        }
        // Tracking runs after the request has started, for any clicked view, including ids that
        // match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(p0)
    }

    /**
     * Location counts as granted when coarse location is held; fine location is not checked here.
     */
    private fun onLocPermClicked() {
        if (BbsPermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            findViewById<TextView>(R.id.status_loc).text = "已开启"
        }
    }

    private fun onPhonePermClicked() {
        if (BbsPermissionUtil.hasPermission(this, Manifest.permission.CALL_PHONE)) {
            findViewById<TextView>(R.id.status_phone).text = "已开启"
        }
    }

    private fun onCameraPermClicked() {
        if (BbsPermissionUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            findViewById<TextView>(R.id.status_camera).text = "已开启"
        }
    }

    private fun onMicPermClicked() {
        if (BbsPermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            findViewById<TextView>(R.id.status_mic).text = "已开启"
        }
    }

    private fun onStoragePermClicked() {
        if (BbsPermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            findViewById<TextView>(R.id.status_storage).text = "已开启"
        }
    }
}
