/*
 * Contract a view implements so presenters can report errors to it.
 */
package com.fenrivo.fw

import com.sellevia.gcg.annotations.java.FwClassDesc

@FwClassDesc("BASE_VIEW")
interface IBaseView {
    fun showErrorMsg(msg: String)
    fun stateError()
}
