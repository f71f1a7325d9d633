/*
 * Lets the view read, save and browse host URL settings through HostUrlUtils, building a new
 * utility object for each call. Available hosts come from reflection over the fields that
 * URLConstants declares, grouped by category before the view gets them.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.URLConstants
import com.fenrivo.devTools.contract.HostUrlContract
import com.fenrivo.fw.BasePresenter
import com.fenrivo.fw.HostUrlBean
import com.fenrivo.utils.HostUrlUtils

import java.lang.reflect.Field

class HostUrlPresenter : BasePresenter<HostUrlContract.View>(), HostUrlContract.Presenter {
    override fun loadCurrentHostUrl() {
        val map: List<HostUrlBean> = HostUrlUtils().loadCurrentHostUrl()
        mRootView.showCurrentHost(map)
    }

    override fun saveHostUrl(selectedHostList:List<HostUrlBean> ) {
        HostUrlUtils().saveHostUrlList(selectedHostList)
        // Saving comes first, so the restart dialog appears only after the new list has been
        // handed to HostUrlUtils.
        mRootView.showRestartDialog(selectedHostList)
    }

    override fun loadAllHostUrl() {
        val hostUrlUtils = HostUrlUtils()
        // Reflection reads every field URLConstants declares, and HostUrlUtils decides which of
        // them become beans.
        val fs: Array<Field> = URLConstants::class.java.declaredFields
        val hostUrlCodeList = hostUrlUtils.loadCodeHostUrl(fs)
        val hostUrlCodeMap: MutableMap<String, MutableList<HostUrlBean>>  = mutableMapOf()
        // Beans are grouped by cate in the order they are met, since mutableMapOf keeps insertion
        // order. For example, beans with cate A, B and then A give {A: [first, third], B:
        // [second]}.
        hostUrlCodeList.forEach { bean ->
            if (hostUrlCodeMap.containsKey(bean.cate)) {
                hostUrlCodeMap[bean.cate]?.add(bean)
            } else {
                val list = arrayListOf<HostUrlBean>()
                list.add(bean)
                hostUrlCodeMap[bean.cate] = list
            }
        }
        mRootView.showHostUrl(hostUrlCodeMap)
    }
}
