/*
 * Declares the job-list contract. The presenter takes seven filter strings with no page index. The
 * view receives entries with a latitude and longitude, and has no failure callback.
 */
package com.fenrivo.job.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.job.model.JobListEntity

class JobListContract {

	interface View : IBaseView {

		fun requestSuccess2(list: List<JobListEntity>, latitude: String, longitude: String) {

		}

	}

	interface Presenter : IPresenter<View> {

		fun requestNetwork(areaCode: String, deviceType: String, drivingYears: String, lablePara: String, salaryLower: String, salaryType: String, salaryUpper: String) {

		}


	}

}
