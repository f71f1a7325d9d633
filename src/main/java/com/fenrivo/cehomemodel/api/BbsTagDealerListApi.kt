/*
 * Fetches one page of dealers for a category and brand from /product/getDealerList and parses them
 * into ModelDealerEntity objects. Unlike the bbsapi calls, it sends no surl or rtype, only the
 * paging and filter fields.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.ModelDealerEntity
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsTagDealerListApi(private val categoryId: String, private val brandId: String, private val pageNo: String) : BaseNewApiServer(DEFAULT_URL) {


    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("categoryId", categoryId)
        params.put("brandId", brandId)
        params.put("pageNo", pageNo)
        // Page size is fixed at 20; pageNo is passed through as given.
        params.put("pageSize", "20")
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagDealerListApiResponse(json)
    }

    companion object {
        private const val DEFAULT_URL = "/product/getDealerList"
    }

    inner class BbsTagDealerListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        val mTotal: Int
        var tagDealerList: MutableList<ModelDealerEntity>

        init {

            val response = json.getJSONObject("data")
            val content = response.getJSONArray("list")
            // mTotal is read from the server's total field and does not depend on how many entries
            // this page's list holds.
            mTotal = response.getInt("total")

            tagDealerList = ArrayList()
            for (i in 0 until content.length()) {
                val data = content.getJSONObject(i)

                // Only address, company name and phone are kept from each entry.
                val address = data.getString("address")//公司地址
                val companyName = data.getString("companyName")//公司名
                val phone = data.getString("phone")//电话

                val dealerEntity = ModelDealerEntity(address, companyName, phone)
                tagDealerList.add(dealerEntity)
            }
        }
    }
}
