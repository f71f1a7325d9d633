/*
 * Declares a paged job-list contract. The presenter takes eight filter strings, including the page
 * index. The view gets either the total, page index and entries, or a failure message, and every
 * method has an empty default body.
 */
package com.fenrivo.job.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.job.model.JobListNewEntity

class JobListNewContract {

	interface View : IBaseView {


		fun requestCallbackSuccess(total: Int, pageIndex: Int, list: List<JobListNewEntity>) {

		}

		fun requestCallbackFaild(msg: String) {

		}
	}

	interface Presenter : IPresenter<View> {

		fun requestNetwork(areaCode: String, deviceType: String, drivingYears: String, labelPara: String, pageIndex: String,  salaryLower: String, salaryType: String, salaryUpper: String) {

		}

	}
}
