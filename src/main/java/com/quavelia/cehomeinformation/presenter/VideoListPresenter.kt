/*
 * Fetches video pages through the data model and hands them to the view, with no local cache.
 * Before delivery, each item is stamped with the fetch time and with the overall total. A failure
 * forwards only its message to the view.
 */
package com.quavelia.cehomeinformation.presenter

import com.fenrivo.fw.BasePresenter
import com.fenrivo.information.model.VideoListBean
import com.quavelia.cehomeinformation.contract.VideoListContract
import com.quavelia.cehomeinformation.model.InfomationListDataModel

class VideoListPresenter : BasePresenter<VideoListContract.View>(),VideoListContract.Presenter{
    override fun requestVideoList(pageNo: Int, type: String) {
        checkViewAttached()
        model.getVideoList(type, pageNo.toString(), mRootView, object : InfomationListDataModel.GetVideoListCallback{
            override fun success(result: VideoListBean) {
                for (item in result.list){
                    item.dbCreateTime = System.currentTimeMillis()
                    // Every item carries the same overall total, converted with toInt in the same
                    // way as the count passed to the view below.
                    item.total = result.total.toInt()
                }
                mRootView.onRequestNetworkSuccess(result.total.toInt(), pageNo, result.list.toMutableList())
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.onRequestNetworkFail(msg)
            }

        })
    }

    /**
     * The data model is created lazily, on the first requestVideoList call.
     */
    private val model: InfomationListDataModel by lazy {
        InfomationListDataModel()
    }
}
