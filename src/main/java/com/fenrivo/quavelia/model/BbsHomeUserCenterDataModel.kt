package com.fenrivo.quavelia.model

import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.fw.BaseDataModel
import com.fenrivo.fw.IBaseView
import com.fenrivo.rx.CommonSubscriberObserver
import com.fenrivo.rx.SchedulerUtils
import com.fenrivo.utils.RxUtil
import com.sellevia.gcg.annotations.java.DataClassDesc

@DataClassDesc("DATA_MANAGER")
class BbsHomeUserCenterDataModel : BaseDataModel() {

    private val httpModel = BbsHomeUserCenterHttpModel();

    fun getUserAuthInfo(mRootView: IBaseView, callback: GetUserAuthInfoCallback) {
        httpModel.getUserAuthInfo()
                .compose(SchedulerUtils.ioToMain())//线程切换的操作
                .compose(RxUtil.handleResultObservable())
                .subscribe(object : CommonSubscriberObserver<List<BbsUserAuthInfo>>(mRootView) {
                    override fun onNext(t: List<BbsUserAuthInfo>) {
                        // Only the first auth info entry is delivered; an empty reply list
                        // delivers nothing.
                        t.firstOrNull()?.let { callback.success(it) }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Base error handling runs before the callback; a throwable with no message
                        // passes an empty one.
                        callback.failure(t.message ?: "", t)
                    }

                })
    }

    /**
     * Empty default bodies let a caller implement just success or just failure.
     */
    interface GetUserAuthInfoCallback {
        fun success(result: BbsUserAuthInfo) {}
        fun failure(msg: String, t: Throwable) {}
    }

}
