/*
 * Supplies the image demo view with a fixed pair of image addresses.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.devTools.contract.DevtoolsImageContract
import com.fenrivo.devTools.model.TestImageBean
import com.fenrivo.fw.BasePresenter

class DevtoolsImagePresenter : BasePresenter<DevtoolsImageContract.View>(), DevtoolsImageContract.Presenter {
    override fun getImageInfo() {
        // Both addresses are hard-coded, so no model or network call happens before the view gets
        // the bean.
        val obj = TestImageBean("http://img1.imgtn.bdimg.com/it/u=1520386803,778399414&fm=21&gp=0.jpg",
                "http://youimg1.c-ctrip.com/target/tg/773/732/734/7ca19416b8cd423f8f6ef2d08366b7dc.jpg");
        mRootView.showImage(obj)
    }

}
