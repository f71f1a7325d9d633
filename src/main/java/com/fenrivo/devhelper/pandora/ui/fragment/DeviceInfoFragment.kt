/*
 * Shows a read-only page of device facts: maker, model, screen size, density and OS version. After
 * the base fragment inflates the layout, initData reads Build and the display metrics, formats
 * each value as text and writes it into its TextView; the other hooks do nothing.
 */
package com.fenrivo.devhelper.pandora.ui.fragment

import android.os.Build
import android.util.DisplayMetrics
import android.widget.TextView
import com.fenrivo.devhelper.R
import com.fenrivo.fw.BaseFragment

class DeviceInfoFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.pd_fragment_device_info;
    }

    override fun initView() {
    }
    override fun initData() {
        // context!! and view!! hold because BaseFragment calls initData from onViewCreated, after
        // the layout has been inflated for this fragment.
        val res = context!!.resources
        val dm = res.displayMetrics
        val densityName = getDensityString(dm)
        val deviceMake = Build.MANUFACTURER.safeTruncateAt(
            20
        )
        val deviceModel = Build.MODEL.safeTruncateAt(
            20
        )
        // Height comes first, so a 1080 by 1920 portrait screen reads "1920 x 1080".
        val deviceResolution = "${dm.heightPixels} x ${dm.widthPixels}"
        val deviceDensity = "${dm.densityDpi} dpi (${densityName})"
        val deviceRelease = Build.VERSION.RELEASE
        val deviceApi = Build.VERSION.SDK_INT.toString()

        view!!.findViewById<TextView>(R.id.dd_debug_device_model).text = deviceModel
        view!!.findViewById<TextView>(
            R.id.dd_debug_device_make
        ).text = deviceMake
        view!!.findViewById<TextView>(
            R.id.dd_debug_device_resolution
        ).text = deviceResolution
        view!!.findViewById<TextView>(
            R.id.dd_debug_device_density
        ).text = deviceDensity
        view!!.findViewById<TextView>(
            R.id.dd_debug_device_api
        ).text = deviceApi
        view!!.findViewById<TextView>(
            R.id.dd_debug_device_release
        ).text = deviceRelease

    }

    /**
     * Keeps the first limit chars, so a 25-char model name keeps 20; shorter strings come back
     * unchanged.
     */
    private fun String.safeTruncateAt(limit: Int): String {
        if (length > limit) {
            return substring(0, limit)
        }
        return this
    }
    private val densityToString = mapOf<Int, String>(120 to "ldpi",
        160 to "mdpi",
        213 to "tvdpi",
        240 to "hdpi",
        320 to "xhdpi",
        480 to "xxhdpi",
        640 to "xxxhdpi")

    /**
     * Densities missing from the map fall back to the number itself: 420 shows as "420 dpi (420)",
     * while 320 shows "320 dpi (xhdpi)".
     */
    private fun getDensityString(dm: DisplayMetrics): String {
        return densityToString.getOrElse(dm.densityDpi) { dm.densityDpi.toString() }
    }

    override fun initListener() {
    }

    override fun showErrorMsg(msg: String) {
    }

    override fun stateError() {
    }

}
