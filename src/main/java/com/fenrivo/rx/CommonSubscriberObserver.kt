/*
 * Observer version of CommonSubscriber for Observable streams, with the same error branch order.
 * mView may be null, and then every UI call is skipped and only logging runs; onSubscribe and
 * onComplete do nothing.
 */
package com.fenrivo.rx

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.exception.ApiException
import com.sellevia.datalog.LO
import com.sellevia.gcg.annotations.java.FwClassDesc
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 用途：通用的订阅观察者
 *
 * mView接口
 * mErrorMsg错误信息
 * isShowErrorState 异常是否显示错误状态
 */
@FwClassDesc("COMMON_SUBSCRIBER")
abstract class CommonSubscriberObserver<T>(private val mView: IBaseView? = null, private val mErrorMsg: String = "", private val isShowErrorState: Boolean = false) : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        when {
            !mErrorMsg.isBlank() -> mView?.showErrorMsg(mErrorMsg)
            t is ApiException -> {
                val message = t.message
                message?.let {
                    mView?.showErrorMsg(it)
                }
            }
            t is HttpException -> mView?.showErrorMsg("数据加载失败")
            // Checked after the HttpException branch, so a host lookup failure gets its own
            // network message instead of the unknown-error fallback.
            t is UnknownHostException -> mView?.showErrorMsg("网络无法连接，请检查网络设置")
            else -> mView?.showErrorMsg("未知错误")
        }

        LO.e(t.toString())
        if (isShowErrorState) mView?.stateError()
    }

    override fun onComplete() {
    }

}
