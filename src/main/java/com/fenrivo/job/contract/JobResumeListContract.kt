/*
 * Declares a résumé-map view that receives entries with a latitude and longitude, or a failure
 * message; the presenter adds no methods of its own.
 */
package com.fenrivo.job.contract

import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.job.model.JobResumeMapEntity

class JobResumeListContract {
	interface View : IBaseView {

		fun requestNetwork(list: List<JobResumeMapEntity>,latitude:String,longitude: String){

		}

		fun requestNetworkFaild(msg:String){

		}
	}

	interface Presenter : IPresenter<View> {

	}
}
