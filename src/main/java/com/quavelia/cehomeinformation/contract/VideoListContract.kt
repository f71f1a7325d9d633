/*
 * Defines the video list screen's view callbacks and its presenter call. The view methods default
 * to empty bodies, but requestVideoList has no body, so every presenter must implement it.
 */
package com.quavelia.cehomeinformation.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.information.model.VideoListEntity

class VideoListContract {

    interface View : IBaseView{

        fun onFinishFreshLoad() {}

        fun onRequestNetworkFail(msg: String) {}

        fun onRequestNetworkSuccess(totalNum: Int, pageNo: Int, list: List<VideoListEntity>) {}


        fun refreshList() {}

    }

    interface Presenter : IPresenter<View> {
        fun requestVideoList(pageNo: Int, type: String)

    }
}
