/*
 * Loads the parameter groups of one model from /product/getModelParameterList. The response's init
 * walks the data array. For each group it builds a fresh list of name/value ProductAttribute
 * pairs, then wraps that list with the group's id and name in a ModelParameterEntity.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.ModelParameterEntity
import com.fenrivo.cehomemodel.entity.ProductAttribute
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsTagModelParameterListApi(private val modelId: String) : BaseNewApiServer(DEFAULT_URL) {

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("modelId", modelId)
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagModelParameterListApiResponse(json)
    }

    companion object {
        private const val DEFAULT_URL = "/product/getModelParameterList"
    }

    inner class BbsTagModelParameterListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var modelParameterList: MutableList<ModelParameterEntity>
        /**
         * After parsing, this holds the attribute list of the last group only. With an empty data
         * array it is never assigned, so reading it throws UninitializedPropertyAccessException.
         */
        lateinit var productAttributeList: MutableList<ProductAttribute>

        init {
            val dataList = json.getJSONArray("data")

            modelParameterList = ArrayList()
            for (i in 0 until dataList.length()) {
                val data = dataList.getJSONObject(i)

                // A new list per group keeps each ModelParameterEntity from sharing attributes
                // with the others.
                productAttributeList = ArrayList()
                val productParameterList = data.getJSONArray("productAttribute")
                // This inner i shadows the outer one; it indexes the group's productAttribute
                // array.
                for (i in 0 until productParameterList.length()) {
                    val productAttribute = data.getJSONArray("productAttribute").getJSONObject(i)

                    val attributeNameJ = productAttribute.getString("attributeName")
                    val attributeValueJ = productAttribute.getString("attributeValue")

                    val productAtt = ProductAttribute(attributeNameJ, attributeValueJ)

                    productAttributeList.add(productAtt)
                }

                val idJ = data.getString("id")
                val nameJ = data.getString("name")

                val modelParameterEntity = ModelParameterEntity(idJ, nameJ, productAttributeList)

                modelParameterList.add(modelParameterEntity)
            }
        }
    }
}
