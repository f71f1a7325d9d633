/*
 * Declares the screen-to-presenter contract for switching server addresses: the presenter loads
 * the current and all known host entries and saves a selection, and the view shows them and offers
 * a restart.
 */
package com.fenrivo.devhelper.pandora.network

import com.fenrivo.fw.HostUrlBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

/**
 * 服务器地址切换
 */
class HostUrlContract {
    interface Presenter : IPresenter<View>{
        /**
         * 读取当前设置的服务器地址
         */
        fun loadCurrentHostUrl()

        /**
         * 保存选择结果
         */
        fun saveHostUrl(selectedHostList:List<HostUrlBean>)

        /**
         * 获取所有地址信息
         */
        fun loadAllHostUrl()
    }

    /**
     * 数据展示view
     */
    interface View :IBaseView{
        fun showCurrentHost(urlBeans:List<HostUrlBean>)

        /**
         * Keys are category names, and each list holds the entries of that category.
         */
        fun showHostUrl(hosturlMap:Map<String,List<HostUrlBean>>)

        /**
         * 显示重启操作框
         */
        fun showRestartDialog(selectedHostList:List<HostUrlBean>)
    }
}
