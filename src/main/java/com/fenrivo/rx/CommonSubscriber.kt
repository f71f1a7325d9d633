/*
 * Base subscriber for Flowable streams that turns any error into one message on mView and, when
 * isShowErrorState is set, an error state; subclasses supply onNext.
 */
package com.fenrivo.rx

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.exception.ApiException
import com.sellevia.datalog.LO
import com.sellevia.gcg.annotations.java.FwClassDesc
import io.reactivex.subscribers.ResourceSubscriber
import retrofit2.HttpException

/**
 * 用途：通用的订阅观察者
 *
 * @param isShowErrorState 数据异常是否显示错误状态
 */
@FwClassDesc("COMMON_SUBSCRIBER")
abstract class CommonSubscriber<T>(private val mView: IBaseView, private val mErrorMsg: String = "", private val isShowErrorState: Boolean = false) : ResourceSubscriber<T>() {
    override fun onError(t: Throwable?) {
        t?.printStackTrace()

        // Branch order matters: a non-blank mErrorMsg overrides every exception type, and an
        // ApiException with a null message shows nothing at all.
        when {
            !mErrorMsg.isBlank() -> mView.showErrorMsg(mErrorMsg)
            t is ApiException -> {
                val message = t.message
                message?.let {
                    mView.showErrorMsg(it)
                }
            }
            t is HttpException -> mView.showErrorMsg("数据加载失败")
            else -> mView.showErrorMsg("未知错误")
        }

        LO.e("$t")
        if (isShowErrorState) mView.stateError()
    }

    override fun onComplete() {
    }

}
