/*
 * Holds the view a presenter works on. attachView stores it and sets the flag; detachView only
 * clears the flag, so mRootView still refers to the old view. checkViewAttached throws while no
 * view is attached.
 */
package com.fenrivo.fw

/**
 * Presenter基类: 持有绑定的View
 */
open class BasePresenter<V : IBaseView> : IPresenter<V> {

    /**
     * Reading this before the first attachView throws, because it is lateinit.
     */
    lateinit var mRootView: V
        private set

    private var viewAttached = false

    override fun attachView(mRootView: V) {
        this.mRootView = mRootView
        viewAttached = true
    }

    override fun detachView() {
        viewAttached = false
    }

    val isViewAttached: Boolean
        get() = viewAttached

    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNotAttachedException()
    }

    class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before requesting data to the IPresenter")
}
