/*
 * Defines the article list screen's view callbacks and presenter calls. Every method has an empty
 * default body, so an implementer overrides only the methods it needs.
 */
package com.quavelia.cehomeinformation.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.information.model.ArticleListEntity

class AritceListContract {

    interface View : IBaseView{

        fun onFinishFreshAndLoad() {}

        fun onRequestNetworkFaiulre(msg: String) {}

        fun onRequestNetworkSuccess(totalNum: Int, pageNo: Int, list: List<ArticleListEntity>) {}

        fun refreshList() {}

    }

    interface Presenter : IPresenter<View> {

        fun onDataLoad() {}

        fun requestAritceList(pageNo: Int, type: String) {}


    }
}
