/*
 * Fetches the Aliyun STS reply and hands its first entry to a callback. The request comes from
 * AppConfigureHttpModel, runs on I/O with its result switched to the main thread, and is unwrapped
 * from FenrivoResponse into a list before the observer sees it.
 */
package com.fenrivo.quavelia.model

import com.fenrivo.app.model.AliyunLogBean
import com.fenrivo.fw.BaseDataModel
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class AppConfigureDataModel :BaseDataModel() {
    private val httpModel = AppConfigureHttpModel()

    fun getAliyunSts(callback: GetAliyunStsCallback){
        httpModel.getAliyunSts()
                .compose(SchedulerUtils.ioToMain())//线程切换的操作
                .compose(RxUtil.handleResultObservable())
                .subscribe(object:CommonSubscriberObserver<List<AliyunLogBean>>(){
                    override fun onNext(t: List<AliyunLogBean>) {
                        callback.success(t[0])
                    }
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // The base observer handles the error first; a throwable with no message
                        // passes an empty one.
                        callback.failure(t.message ?: "", t)
                    }

                })
    }

    /**
     * Both methods have empty default bodies, so an implementer may override only the outcome it
     * needs.
     */
    interface GetAliyunStsCallback {
        fun success(result: AliyunLogBean){}
        fun failure(msg:String, t: Throwable){}
    }

}
