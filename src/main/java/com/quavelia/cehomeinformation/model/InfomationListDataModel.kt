/*
 * Runs article and video list requests from the HTTP model through one shared pipeline. Each
 * request is switched so that results arrive on the main thread, then unwrapped by RxUtil's result
 * handler, then reported to a callback. Only the first element of the returned list reaches
 * success. Errors go first to the base observer built with the root view, then to failure, with an
 * empty message when the throwable has none.
 */
package com.quavelia.cehomeinformation.model

import com.fenrivo.common.FenrivoResponse
import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.information.model.AritcleListBean
import com.fenrivo.information.model.VideoListBean
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class InfomationListDataModel : BaseDataModel() {

    /**
     * One HTTP model is created with each data model, and both request methods use it.
     */
    private val httpModel: InfomationListHttpModel = InfomationListHttpModel()

    //    获取文章列表
    fun getAritcleList(type: String, pageNo: String, mRootView: IBaseView, callback: GetAritcleListCallback) {
        val requestCallback = httpModel.getAritcleList(type, pageNo)

        requestCallback.compose(SchedulerUtils.ioToMain<FenrivoResponse<List<AritcleListBean>>>())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<AritcleListBean>>(mRootView) {
                    override fun onNext(t: List<AritcleListBean>) {
                        // Only index 0 is handed to the callback, and any further elements in the
                        // list are dropped.
                        callback.success(t.get(0))
                    }

                    override fun onError(t: Throwable) {
                        // The base observer's error handling runs before the callback, so both see
                        // every error.
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })

    }

    /**
     * Both methods default to empty bodies, so a caller may override just the one it needs. The
     * presenters override both.
     */
    interface GetAritcleListCallback {
        fun failure(msg: String, t: Throwable) {}

        fun success(result: AritcleListBean) {}
    }

    //    获取视频列表
    fun getVideoList(type: String, pageNo: String, mRootView: IBaseView, callback: GetVideoListCallback) {
        val requestCallback = httpModel.getVideoList(type, pageNo)

        requestCallback.compose(SchedulerUtils.ioToMain<FenrivoResponse<List<VideoListBean>>>())
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<VideoListBean>>(mRootView) {
                    override fun onNext(t: List<VideoListBean>) {
                        callback.success(t.get(0))
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        callback.failure(t.message ?: "", t)
                    }
                })

    }

    interface GetVideoListCallback {
        fun failure(msg: String, t: Throwable) {}

        fun success(result: VideoListBean) {}
    }

}
