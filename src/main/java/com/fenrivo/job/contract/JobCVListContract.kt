/*
 * Declares the résumé-list contract. The presenter takes eight filter strings, including the page
 * index. The view gets either the total, page index and entries, or a failure message.
 */
package com.fenrivo.job.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.job.model.JobCVListEntity

class JobCVListContract {

	interface View : IBaseView {

		fun requestNetworkSuccess(total: Int, pageIndex: Int, list: List<JobCVListEntity>) {

		}

		fun requestNetworkFail(msg: String) {

		}
	}

	interface Presenter : IPresenter<View> {

		fun requestNetworkByCVList(areaCode: String, deviceType: String, drivingYears: String, labelPara: String, pageIndex: String, salaryLower: String, salaryType: String, salaryUpper: String) {

		}
	}

}
