package com.fenrivo.fw

/**
 * V must implement IBaseView, so presenters can always call showErrorMsg and stateError.
 */
interface IPresenter<V: IBaseView> {
    /**
     * <[V]> 绑定View
     */
     fun attachView(mRootView: V)

    /**
     * <[IBaseView]> 释放资源
     */
     fun detachView()
}
