/*
 * Posts an id and a removeIt value to the saveExpenditure endpoint, adding both to the base
 * parameters; reply parsing is inherited.
 */
package com.fenrivo.ownerservice.api

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

class OwnerRemoveExpendPicture(val id:String,val removeIt:String): BaseNewApiServer(DEFAULT_URL) {
    companion object {
        private val DEFAULT_URL = "/appAccntPage/saveExpenditure"
    }

    override fun getRequestParams(): HttpParams {
        super.getRequestParams().run {
            put("id",id)
            put("removeIt",removeIt)
            return this
        }
    }
}
