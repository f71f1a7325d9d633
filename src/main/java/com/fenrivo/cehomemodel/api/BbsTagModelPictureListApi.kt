/*
 * Loads the picture groups of one model from /product/getModelPictureList. For each group, the
 * response's init builds a list of ProductPictureAttribute paths and wraps it with the group's id
 * and name in a ModelPicEntity. In the same pass it collects BbsPhotoBrowseEntity objects from
 * each picture's bigPath.
 */
package com.fenrivo.cehomemodel.api

import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity
import com.fenrivo.cehomemodel.entity.ModelPicEntity
import com.fenrivo.cehomemodel.entity.ProductPictureAttribute
import com.kymjs.rxvolley.client.HttpParams
import org.json.JSONObject

class BbsTagModelPictureListApi(private val modelId: String) : BaseNewApiServer(DEFAULT_URL) {

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("modelId", modelId)
        return params
    }

    override fun parseReponse(json: JSONObject): FenrivoBasicResponse {
        return BbsTagModelPictureListApiResponse(json)
    }


    companion object {
        private const val DEFAULT_URL = "/product/getModelPictureList"
    }

    inner class BbsTagModelPictureListApiResponse(json: JSONObject) : FenrivoBasicResponse(json) {
        var TagModePictureList: MutableList<ModelPicEntity>
        /**
         * Both lateinit lists are reset for each group, so after parsing they hold only the last
         * group's pictures.
         */
        private lateinit var TagModeAttributePictureList: MutableList<ProductPictureAttribute>
        lateinit var mPicList: MutableList<BbsPhotoBrowseEntity>

        init {
            val dataList = json.getJSONArray("data")

            TagModePictureList = ArrayList()
            // The else branch still assigns both lateinit lists, so with an empty data array they
            // exist and are empty rather than unset.
            if (dataList.length() > 0) {
                for (i in 0 until dataList.length()) {
                    val data = dataList.getJSONObject(i)

                    TagModeAttributePictureList = ArrayList()
                    mPicList = ArrayList()
                    val productPictureList = data.getJSONArray("productPictureAttribute")
                    for (i in 0 until productPictureList.length()) {
                        // The array is fetched again by key here; it is the same array as
                        // productPictureList.
                        val productPicture = data.getJSONArray("productPictureAttribute").getJSONObject(i)

                        // All four paths are required; a missing key throws JSONException and
                        // aborts the parse.
                        val bigPath = productPicture.getString("bigPath")
                        val microPath = productPicture.getString("microPath")
                        val middlePath = productPicture.getString("middlePath")
                        val photoPath = productPicture.getString("photoPath")

                        val productPictureAtt = ProductPictureAttribute(bigPath, microPath, middlePath, photoPath)

                        TagModeAttributePictureList.add(productPictureAtt)

                        val photoBrowse = BbsPhotoBrowseEntity()
                        // Each browse entity gets only the big image path, one per picture, in the
                        // same order as the attribute list.
                        photoBrowse.setUrl(productPicture.getString("bigPath"))
                        mPicList.add(photoBrowse)
                    }
                    val idJ = data.getString("id")
                    val nameJ = data.getString("name")

                    val modelPictureEntity = ModelPicEntity(idJ, nameJ, TagModeAttributePictureList)

                    TagModePictureList.add(modelPictureEntity)
                }
            } else {
                TagModeAttributePictureList = ArrayList()
                //浏览对象
                mPicList = ArrayList()
            }
        }
    }
}
