/*
 * Base fragment that inflates its layout, attaches swipe-back through SwipeBackActivityHelper and
 * runs a fixed setup sequence. onCreateView inflates the view and builds the helper and swipe
 * layout. onViewCreated then creates the progress dialog and calls initView, initListener and
 * initData in that order. A currentState field guards the loading dialog, so stateLoading and
 * stateMain only act on a change of state.
 */
package com.fenrivo.fw

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrivo.BaseApplication
import com.fenrivo.fw.annotation.Viewable
import com.fenrivo.kt.toast
import com.fenrivo.widget.FenrivoProgressDialog
import com.fenrivo.widget.MultipleStatusView
import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.Utils
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper

/**
 * 功能描述：Fragment基类
 */
abstract class BaseFragment : Fragment(), IBaseView, SwipeBackActivityBase {
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Both are set in onCreateView; the swipe-back methods below throw if called before it,
     * because these lateinit fields are still unset.
     */
    lateinit var mSwipeBackLayout: SwipeBackLayout

    lateinit var mHelper: SwipeBackActivityHelper

    protected lateinit var mView: View

    protected var mLayoutStatusView: MultipleStatusView? = null

    private var hasLoadData = false //标识已经触发过加载数据的操作了

    private var isViewPrepare = false //标识已经完成视图的准备了

    /**
     * 在onCreateView中被调用的获取layout资源
     * @return 布局id
     */
    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A Viewable annotation with a real layout wins; a missing annotation or a layout of -1
        // falls back to layoutId().
        val annotation = javaClass.getAnnotation(Viewable::class.java)
        if (annotation != null) {
            val layout = annotation.layout
            if (layout != -1) {
                mView = inflater.inflate(layout, container, false)
            } else {
                mView = inflater.inflate(layoutId(), container, false)
            }
        } else {
            mView = inflater.inflate(layoutId(), container, false)
        }
        mHelper = SwipeBackActivityHelper(activity)
        mHelper.onActivityCreate()
        // Read through getSwipeBackLayout, which goes to mHelper, so the helper must be created
        // and its onActivityCreate run first.
        mSwipeBackLayout = swipeBackLayout
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
        isViewPrepare = true
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog needs a context and is created only here. Calling stateLoading before this
        // point records LOADING but shows nothing, and later loading calls then return early until
        // stateMain.
        fenrivoProgressDialog = FenrivoProgressDialog(context)
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        fenrivoProgressDialog?.dismiss()
        super.onDestroy()
        // Watches the host activity, not this fragment, and only if the fragment is still attached
        // and BaseApplication returns a watcher.
        val activity = activity
        if (activity != null) {
            val refWatcher = BaseApplication.getRefWatcher(activity)
            refWatcher?.watch(activity)
        }
    }


    override fun getSwipeBackLayout(): SwipeBackLayout {
        return mHelper.swipeBackLayout
    }
    override fun setSwipeBackEnable(swipeBackEnable: Boolean) {
        this.swipeBackLayout.setEnableGesture(swipeBackEnable)
    }

    override fun scrollToFinishActivity() {
        // Makes the host activity translucent before the layout scrolls it away.
        Utils.convertActivityToTranslucent(activity)
        this.swipeBackLayout.scrollToFinishActivity()
    }

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 视图初始化
     */
    abstract fun initView()

    override fun showErrorMsg(msg: String) {
        // Unlike BaseActivity, an error here also leaves the loading state and hides the dialog.
        msg.toast(false)
        stateMain()
    }

    override fun stateError() {

    }
    private val STATE_LOADING = 1
    private val STATE_ERROR = 2

    private var STATE_MAIN = 0
    private var currentState = STATE_MAIN// 当前状态
    fun stateLoading() {
        if (currentState == STATE_LOADING) {
            return
        }
        currentState = STATE_LOADING
        fenrivoProgressDialog?.show()
    }

    /** 进度框  */
    private var fenrivoProgressDialog: FenrivoProgressDialog? = null

    /**
     * An empty message falls back to the no-argument dialog.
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
}
