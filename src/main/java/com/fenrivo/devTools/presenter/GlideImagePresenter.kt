/*
 * Presenter for the Glide image demo, empty beyond BasePresenter.
 */
package com.fenrivo.devTools.presenter

import com.fenrivo.devTools.contract.GlideImageContract
import com.fenrivo.fw.BasePresenter

class GlideImagePresenter : BasePresenter<GlideImageContract.View>(), GlideImageContract.Presenter {

}
