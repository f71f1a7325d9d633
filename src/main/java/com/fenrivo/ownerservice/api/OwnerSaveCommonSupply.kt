/*
 * Builds the request for the saveCommonSupply endpoint: the constructor values are added as named
 * string parameters on top of the parameters the base class returns.
 */
package com.fenrivo.ownerservice.api

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

/**
 * 工友信息接口类
 */
class OwnerSaveCommonSupply(val id: String, val removeIt: String, val supplyName: String
                            , val supplyMobile: String, val workPlace : String )
    : BaseNewApiServer(DEFAULT_URL){

    companion object {
        private var DEFAULT_URL = "/appAccntPage/saveCommonSupply"
    }

    override fun getRequestParams(): HttpParams {
        // Starts from the base class's parameters so their entries are kept; each of the five
        // fields is then added under a key equal to its property name.
        val params = super.getRequestParams()
        params.put("id",id)
        params.put("removeIt", removeIt)
        params.put("supplyName", supplyName)
        params.put("supplyMobile", supplyMobile)
        params.put("workPlace", workPlace)
        return params
    }



}
