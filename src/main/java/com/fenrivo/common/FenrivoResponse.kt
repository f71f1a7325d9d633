/*
 * Generic response wrapper whose items and data share type T; success means ret equals "0".
 */
package com.fenrivo.common

import com.sellevia.gcg.annotations.java.FwClassDesc

@FwClassDesc("HTTP_RESPONSE")
class FenrivoResponse<T> (
        val ret : String,
        val msg : String,
        val count : String,
        val items : T,
        val data : T) {

    fun isOk() : Boolean = "0" == ret

}
