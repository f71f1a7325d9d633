/*
 * Defines the contract for an image screen. The presenter's getImageInfo leads to the view's
 * showImage with a TestImageBean. Neither member has a default body, so implementers must supply
 * both.
 */
package com.fenrivo.devTools.contract

import com.fenrivo.devTools.model.TestImageBean
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter

class DevtoolsImageContract {

    interface View : IBaseView {
        fun showImage(imageBean: TestImageBean)
    }

    interface Presenter : IPresenter<View> {
        fun getImageInfo()
    }

}
