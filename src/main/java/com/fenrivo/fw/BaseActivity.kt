/*
 * Base activity with swipe-back that sets the content view, builds a progress dialog and runs a
 * fixed set of setup hooks. onCreate picks the layout, creates the dialog, then calls initData,
 * initView, start and initListener in that order. stateLoading and stateMain share currentState,
 * so repeated calls don't show or dismiss the dialog twice.
 */
package com.fenrivo.fw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenrivo.BaseApplication
import com.fenrivo.fw.annotation.Viewable
import com.fenrivo.kt.toast
import com.fenrivo.widget.FenrivoProgressDialog
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

abstract class BaseActivity : SwipeBackActivity(), IBaseView {
    private var fenrivoProgressDialog: FenrivoProgressDialog? = null
    /**
     * 在onCreate中被调用的获取layout资源
     * @return 布局id
     */
    open fun layoutId(): Int {
        return 0
    }

    abstract fun initData()

    abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Viewable annotation wins over layoutId(); when its layout is -1, no content view is
        // set here at all.
        val annotation = javaClass.getAnnotation(Viewable::class.java)
        if (annotation != null) {
            val layout = annotation.layout
            if (layout != -1) {
                setContentView(layout)
            }
        } else {
            setContentView(layoutId())
        }
        // Created before the hooks, so any of them may call stateLoading.
        fenrivoProgressDialog = FenrivoProgressDialog(this)
        initData()
        initView()
        start()
        initListener()
    }
    /**
     * 开始
     */
    abstract fun start()

    abstract fun initListener()

    override fun showErrorMsg(msg: String) {
        msg.toast(false)
    }

    override fun stateError() {

    }
    private val STATE_LOADING = 1
    private val STATE_ERROR = 2

    private var STATE_MAIN = 0
    private var currentState = STATE_MAIN// 当前状态

    /**
     * Shows the dialog only when entering the loading state; another call while loading does
     * nothing until stateMain runs.
     */
    fun stateLoading() {
        if (currentState == STATE_LOADING) {
            return
        }
        currentState = STATE_LOADING
        fenrivoProgressDialog?.show()
    }

    /**
     * An empty message falls through to the plain dialog.
     */
    fun stateLoading(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            if (currentState == STATE_LOADING) {
                return
            }
            currentState = STATE_LOADING
            fenrivoProgressDialog?.show(msg)
        } else {
            stateLoading()
        }
    }

    fun stateMain() {
        if (this.currentState == STATE_MAIN) {
            return
        }
        this.currentState = STATE_MAIN
        fenrivoProgressDialog?.dismiss()
    }
    override fun onDestroy() {
        // The dialog is dismissed first, then the activity goes to the watcher from
        // BaseApplication, if one is returned.
        fenrivoProgressDialog?.dismiss()
        super.onDestroy()
        val refWatcher = BaseApplication.getRefWatcher(this)
        refWatcher?.watch(this)
    }
    /**
     * Lets a retry button rerun start().
     */
    val mRetryClickListener = View.OnClickListener { start() }
}
