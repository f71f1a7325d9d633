/*
 * Connects HostUrlUtils to the attached view. Each call creates a new HostUrlUtils, reads or
 * writes host entries through it, and passes the result to mRootView, so attachView must run
 * before any call.
 */
package com.fenrivo.devhelper.pandora.network

import com.fenrivo.devhelper.pandora.ui.Dispatcher
import com.fenrivo.fw.BasePresenter
import com.fenrivo.fw.HostUrlBean
import com.fenrivo.utils.HostUrlUtils

/**
 * 服务器地址切换
 */
class HostUrlPresenter : BasePresenter<HostUrlContract.View>(),HostUrlContract.Presenter {
    override fun loadCurrentHostUrl() {
        val utils = HostUrlUtils()
        mRootView.showCurrentHost(utils.loadCurrentHostUrl())
    }

    override fun saveHostUrl(selectedHostList: List<HostUrlBean>) {
        val utils = HostUrlUtils()
        utils.saveHostUrlList(selectedHostList)
        mRootView.showRestartDialog(selectedHostList)
    }

    override fun loadAllHostUrl() {
        val utils = HostUrlUtils()
        // Host entries are read from the declared fields of Dispatcher.hostUrlClass.
        val hostUrlList = utils.loadCodeHostUrl(Dispatcher.hostUrlClass.declaredFields)
        // A linked map keeps categories in first-seen order; for example, cates A, B, A give
        // A=[1st, 3rd] and B=[2nd].
        val urlBeanMap = linkedMapOf<String,MutableList<HostUrlBean>>()
        hostUrlList.forEach {
            if (urlBeanMap.containsKey(it.cate)){
                urlBeanMap[it.cate]?.add(it)
            }else{
                urlBeanMap[it.cate] = mutableListOf(it)
            }
        }
        mRootView.showHostUrl(urlBeanMap)
    }
}
