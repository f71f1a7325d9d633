/*
 * Base fragment that inflates layoutId() into mView, creates the progress dialog once the view
 * exists, then runs initView, initListener and initData in that order. The same two-state guard as
 * BaseActivity makes show and dismiss run only on a state change. Lifecycle and visibility
 * callbacks are forwarded to the analytics fragment tracker so screen views are recorded.
 */
package com.fenrivo.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenrivo.widget.FenrivoProgressDialog
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * 基类
 */
abstract class BaseFragment : Fragment() {
    /**
     * Null until onViewCreated, so state calls made earlier still update currentState but show
     * nothing.
     */
    private var fenrivoProgressDialog: FenrivoProgressDialog? = null
    private var STATE_MAIN = 0
    private val STATE_LOADING = 1
    private val STATE_ERROR = 2
    /**
     * If stateLoading is called before the dialog exists, the state becomes loading anyway, so
     * later stateLoading calls return early until stateMain resets it.
     */
    private var currentState = STATE_MAIN// 当前状态
    private var isViewPrepare = false
    private var hasLoadData = false
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(layoutId(), container, false)
        isViewPrepare = true

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built per view creation, so a recreated view gets a fresh dialog bound to the current
        // context.
        fenrivoProgressDialog = FenrivoProgressDialog(context)
        // Views and listeners are set up before initData, so data loading can update ready views.
        initView()
        initListener()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    fun stateLoading() {
        if (currentState == STATE_LOADING) return
        currentState = STATE_LOADING
        fenrivoProgressDialog?.show()
    }

    fun stateLoading(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            if (currentState == STATE_LOADING) return
            currentState = STATE_LOADING
            fenrivoProgressDialog?.show(msg)
        } else
            stateLoading()
    }

    fun stateMain() {
        if (currentState == STATE_MAIN) return
        currentState = STATE_MAIN
        fenrivoProgressDialog?.dismiss()
    }

    /**
     * Each lifecycle or visibility override calls super first, then notifies the tracker.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onDestroy() {
        // A loading dialog still showing would outlive the activity's window.
        fenrivoProgressDialog?.dismiss()
        super.onDestroy()
    }
}
