/*
 * Base activity that sets the content view from layoutId(), creates the progress dialog, then runs
 * the subclass hooks in the fixed order initData, initView, start, initListener. stateLoading and
 * stateMain record the current state and show or dismiss the dialog only when that state changes,
 * so repeated calls don't stack dialogs.
 */
package com.fenrivo.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenrivo.widget.FenrivoProgressDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any init hook runs, so hooks may call stateLoading; reading it
     * before onCreate throws because it is lateinit.
     */
    lateinit var fenrivoProgressDialog: FenrivoProgressDialog
        protected set

    private var STATE_MAIN = 0
    private val STATE_LOADING = 1
    private val STATE_ERROR = 2
    /**
     * Only STATE_MAIN and STATE_LOADING are ever assigned, and each acts as a guard so show and
     * dismiss run once per transition.
     */
    private var currentState = STATE_MAIN// 当前状态

    fun stateLoading() {
        if (currentState == STATE_LOADING) return
        currentState = STATE_LOADING
        fenrivoProgressDialog.show()
    }

    /**
     * An empty message falls back to the plain show(); a new message while already loading is
     * ignored rather than replacing the shown one.
     */
    fun stateLoading(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            if (currentState == STATE_LOADING) return
            currentState = STATE_LOADING
            fenrivoProgressDialog.show(msg)
        } else
            stateLoading()
    }

    fun stateMain() {
        if (currentState == STATE_MAIN) return
        currentState = STATE_MAIN
        fenrivoProgressDialog.dismiss()
    }

    /**
     * Subclasses override this to supply the layout passed to setContentView.
     */
    open fun layoutId(): Int = 0

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    abstract fun start()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        fenrivoProgressDialog = FenrivoProgressDialog(this)
        // Data is initialised before views here, unlike BaseFragment, which calls initView first.
        initData()
        initView()
        start()
        initListener()

    }

    override fun onDestroy() {
        // A loading dialog still showing would outlive the activity's window.
        if (::fenrivoProgressDialog.isInitialized) fenrivoProgressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Clicking reruns start() as a retry, then reports the click to the analytics helper.
     */
    open val mRetryClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            start()//点击整个界面，重试
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
