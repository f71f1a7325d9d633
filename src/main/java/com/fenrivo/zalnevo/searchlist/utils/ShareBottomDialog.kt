/*
 * Shows a bottom-sheet share dialog and passes each tap to one of three caller-set listener
 * interfaces. The constructor flags are read in setUiBeforShow, which also makes this dialog the
 * click handler for every item. onClick picks the listener by view id, then dismisses the dialog
 * and reports the click to Sensors analytics. Set the listener for each item before showing the
 * dialog.
 */
package com.fenrivo.zalnevo.searchlist.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrivo.zalnevo.searchlist.MainApp
import com.fenrivo.zalnevo.searchlist.R
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.dialog_share.*

class ShareBottomDialog : BottomBaseDialog<ShareBottomDialog>, View.OnClickListener {

    private var mListener: OnShareClickListener? = null
    private var mBlockListener: OnBlockClickListener? = null
    private var mSystemListener: OnShareImgClickListener? = null
    // Both flags default to false, so the one- and two-argument constructors hide the block row.
    private var isShowShareImg = false
    private var isShowBlockContent = false

    constructor(context: Context, animateView: View) : super(context, animateView)
    constructor(context: Context) : super(context)
    constructor(context: Context, showShareImg: Boolean) : super(context) {
        isShowShareImg = showShareImg
    }
    constructor(context: Context, showShareImg: Boolean, showBlockContent: Boolean) : super(context) {
        isShowBlockContent = showBlockContent
        isShowShareImg = showShareImg
    }

    override fun onCreateView(): View {
        return View.inflate(mContext, R.layout.dialog_share, null)
    }

    override fun setUiBeforShow() {
        if (!isShowBlockContent) {
            ll_block.visibility = View.GONE
        }

        // Becomes visible only when the flag is set and the app source equals "esj". It is never
        // hidden here, so otherwise its visibility comes from the dialog_share layout.
        if (isShowShareImg && "esj" == MainApp.mAppSource) {
            tv_shareimg_lot.visibility = View.VISIBLE
        }

        tv_wechat.setOnClickListener(this)
        tv_qq.setOnClickListener(this)
        tv_qqzone.setOnClickListener(this)
        tv_monments.setOnClickListener(this)
        ll_block.setOnClickListener(this)
        tv_block_item.setOnClickListener(this)
        tv_block_author.setOnClickListener(this)
        btn_share_canel.setOnClickListener(this)
        tv_shareimg_lot.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_wechat -> {
                // Throws NullPointerException if setListener was not called before this item is
                // tapped. The block and share-image branches behave the same way with their own
                // setters.
                mListener!!.onWeChatClick()
            }
            R.id.tv_qq -> {
                mListener!!.onQQClick()
            }
            R.id.tv_qqzone -> {
                mListener!!.onQQzoneClick()
            }
            R.id.tv_monments -> {
                mListener!!.onMomentClick()
            }
            R.id.tv_shareimg_lot -> {
                mSystemListener!!.onQSystemClick()
            }
            R.id.tv_block_item -> {
                mBlockListener!!.onBlockContentClick()
            }
            R.id.tv_block_author -> {
                mBlockListener!!.onBlockUserClick()
            }
        }
        // Runs for every registered view, including btn_share_canel and ll_block, which have no
        // branch above. For example, tapping cancel only dismisses the dialog and tracks the
        // click.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setListener(listener: OnShareClickListener) {
        mListener = listener
    }

    fun setBlockListener(listener: OnBlockClickListener) {
        mBlockListener = listener
    }

    fun setSystemListener(systemListener: OnShareImgClickListener) {
        this.mSystemListener = systemListener
    }

    interface OnShareClickListener {
        fun onWeChatClick()

        fun onQQClick()

        fun onQQzoneClick()

        fun onMomentClick()
    }

    interface OnBlockClickListener {
        fun onBlockContentClick()

        fun onBlockUserClick()
    }

    interface OnShareImgClickListener {
        fun onQSystemClick()
    }
}
