/*
 * Base for bottom sheet dialog fragments that sizes the sheet to getHeight() and opens it fully
 * expanded, and forwards fragment lifecycle and visibility events to the Sensors Data tracker. In
 * onStart it finds the sheet container inside the dialog, sets its layout height and peek height
 * to the same value, and stores the resulting behavior for subclasses. Subclasses override
 * getHeight for a shorter sheet and can size views with dp2px.
 */
package bbs.fenrivo.widget.comentdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    override fun onStart() {
        super.onStart()
        // The cast requires the fragment's dialog to already exist and be a BottomSheetDialog,
        // which BottomSheetDialogFragment creates before onStart.
        val dialo: BottomSheetDialog = getDialog() as BottomSheetDialog
        bottomSheet = dialo.delegate.findViewById(R.id.design_bottom_sheet)
        // If the sheet container is not found, no sizing happens and behavior stays null.
        if (bottomSheet != null) {
            val layoutParams: CoordinatorLayout.LayoutParams =
                bottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getHeight()
            bottomSheet!!.layoutParams = layoutParams
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            // With peek height equal to the full height, the collapsed and expanded sheet have the
            // same size.
            behavior?.setPeekHeight(getHeight())
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, bbs.fenrivo.R.style.MyDialog)
        isCancelable = true
    }

    /**
     * 获取屏幕高度
     */
    protected open fun getHeight(): Int {
        // Defaults to the full display height in pixels.
        return resources.displayMetrics.heightPixels
    }


    /**
     * dp转px
     */
    protected fun dp2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Fragment显示与隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }


    /**
     * Fragment页面结束
     */
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }


    /**
     * Fragment页面启动
     */
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
