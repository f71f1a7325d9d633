/*
 * Serves as the abstract application base that prepares shared services before any activity runs.
 * onCreate initialises Utils, publishes the application context and an SPUtils instance through
 * the companion object, installs LeakCanary, configures Logger, and initialises DisplayManager. It
 * then registers lifecycle callbacks that log when activities are created, started and destroyed.
 * Subclasses only supply isDebug, which decides whether Logger output is printed.
 */
package com.fenrivo

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDexApplication

import com.fenrivo.utils.DisplayManager
import com.fenrivo.utils.SPUtils
import com.fenrivo.utils.Utils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

import com.sellevia.datalog.LO

/**
 * 基类
 */
abstract class BaseApplication : MultiDexApplication() {

    /**
     * Stays null until onCreate runs. In the LeakCanary analyzer process it holds
     * RefWatcher.DISABLED.
     */
    private var refWatcher: RefWatcher? = null

    companion object {

        private const val TAG = "BaseApplication"

        /**
         * Holds applicationContext, not an Activity, and is assigned in onCreate. Reading it or
         * spUtils before then throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        lateinit var spUtils: SPUtils

        fun getRefWatcher(context: Context): RefWatcher? {
            // Works from any Context because it resolves to the application object. The cast
            // throws ClassCastException if the app's Application is not a BaseApplication
            // subclass.
            val application = context.applicationContext as BaseApplication
            return application.refWatcher
        }
    }

    override fun onCreate() {
        super.onCreate()

        //application context
        Utils.init(applicationContext)

        //context
        Companion.context = applicationContext

        //sp
        Companion.spUtils = SPUtils.getInstance(applicationContext)

        //leakCanary
        refWatcher = setupLeakCanary()

        //初始化log配置
        initConfig()

        //获取屏幕的尺寸信息，密度信息
        DisplayManager.init(this)

        // Runs last, so every static and helper is ready before the first callback fires. The
        // callbacks object is non-null here because property initialisers run in the constructor,
        // before onCreate.
        this.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

    }

    /**
     * log配置
     */
    private fun initConfig() {
        // Each log line prints thread info and 5 stack frames, skipping the 7 innermost frames.
        val formatStrategy =
            PrettyFormatStrategy.newBuilder()
                //显示线程信息
                .showThreadInfo(true)
                //方法的行数
                .methodCount(5)
                //隐藏内部方法的调用到偏移量
                .methodOffset(7)
                //过滤器，自定义log过滤可以通过tag来确定
                .tag("fenrivo").build()

        //debug模式下输出
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Evaluated on every log call, so the subclass's isDebug decides each time whether
                // a message is printed.
                return isDebug()
            }
        })
    }

    /**
     * leakCanary 检测内存
     */
    private fun setupLeakCanary(): RefWatcher {
        // The analyzer runs in its own process, and this check keeps LeakCanary from installing
        // itself there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED
        }
        return LeakCanary.install(this)
    }

    /**
     * 是否为调试模式
     */
    abstract fun isDebug(): Boolean

    /**
     * Logs only the created, started and destroyed events; the other callbacks are left empty.
     */
    private val mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val componentName: ComponentName = activity.componentName
                LO.d("onCreated: ${componentName.className}")
            }

            override fun onActivityStarted(activity: Activity) {
                val componentName: ComponentName = activity.componentName
                LO.d("onStart: ${componentName.className}")
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                val componentName: ComponentName = activity.componentName
                LO.d("onDestroy: ${componentName.className}")
            }


        }

}
