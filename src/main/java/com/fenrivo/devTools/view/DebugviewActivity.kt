/*
 * Hosts a debug drawer screen. initView fills the DebugView in the layout with six modules: three
 * buttons that open demo and host-address screens, plus network quality, filtered logs, device,
 * build and network info. The four lifecycle overrides forward onStart, onResume, onPause and
 * onStop to that same view after the superclass call. The presenter is attached in the
 * constructor, and nothing else here calls it.
 */
package com.fenrivo.devTools.view

import android.annotation.SuppressLint
import com.fenrivo.cehomemodel.R
import com.fenrivo.devTools.contract.DebugviewContract
import com.fenrivo.devTools.presenter.DebugviewPresenter
import com.fenrivo.fw.BaseActivity
import com.github.pedrovgs.lynx.LynxConfig
import io.palaima.debugdrawer.actions.ActionsModule
import io.palaima.debugdrawer.actions.ButtonAction
import io.palaima.debugdrawer.base.DebugModule
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.commons.NetworkModule
import io.palaima.debugdrawer.logs.LogsModule
import io.palaima.debugdrawer.network.quality.NetworkQualityModule
import io.palaima.debugdrawer.view.DebugView
import org.jetbrains.anko.startActivity

class DebugviewActivity: BaseActivity(), DebugviewContract.View{

    /**
     * Created on first access, which happens in the init block below, so the presenter exists and
     * holds this view from construction on.
     */
    private val mPresenter: DebugviewPresenter by lazy { DebugviewPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun layoutId(): Int {
        return R.layout.devtools_activity_debugview
    }

    override fun initData() {

    }

    @SuppressLint("WrongViewCast")
    override fun initView() {
        // Each ButtonAction pairs a label with a listener, and a tap opens the named activity
        // through Anko's startActivity, which builds the Intent from the type argument.
        val ktformAction = ButtonAction("表单控件演示--KtForm", object : ButtonAction.Listener{
            override fun onClick() {
                startActivity<DevToolsDemoKtformActivity>()
            }
        })

        val recyleViewAction = ButtonAction("数据列表--NiuBiRecycleView", object : ButtonAction.Listener{
            override fun onClick() {
                startActivity<DevToolsDemoNiuBiRecycleViewActivity>()
            }
        })

        val hostUrlButtonAction = ButtonAction("服务器地址管理", object : ButtonAction.Listener{
            override fun onClick() {
                startActivity<HostUrlActivity>()
            }
        })

        val config = LynxConfig()
        // The logs module gets this config, so it lists only log entries that match the "fenrivo"
        // filter.
        config.setFilter("fenrivo") //设置日志过滤
        (findViewById(R.id.debug_view) as DebugView)
            .modules(
                ActionsModule(ktformAction, recyleViewAction, hostUrlButtonAction) as DebugModule,
                NetworkQualityModule(this) as DebugModule,
                LogsModule(config) as DebugModule,
                DeviceModule() as DebugModule,
                BuildModule() as DebugModule,
                NetworkModule() as DebugModule)
    }

    override fun start() {
    }

    override fun initListener() {
    }

    override fun onResume() {
        // Forwarding comes after super so that the activity's own lifecycle step has run first,
        // and the view is looked up again on each call rather than cached.
        super.onResume()
        (findViewById(R.id.debug_view) as DebugView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        (findViewById(R.id.debug_view) as DebugView)?.onPause()
    }

    override fun onStart() {
        super.onStart()
        (findViewById(R.id.debug_view) as DebugView)?.onStart()
    }

    override fun onStop() {
        super.onStop()
        (findViewById(R.id.debug_view) as DebugView)?.onStop()
    }
}
