/*
 * Lists the models for one brand within a first-level category. The request adds brandId and
 * firstCategoryId to the base parameters. The nested response reads the data array into
 * HotModelSearchResultEntity items.
 */
package bbs.fenrivo.library.api;

import android.text.TextUtils;

import bbs.cehome.library.BrandModelSearchResultEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSearchHotModel extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/product/listByCategoryBrandForApp";
	private String brandId;
	String firstCategoryId;

	public BbsApiSearchHotModel(String brandId, String firstCategoryId) {
		super(DEFAULT_URL);
		this.brandId = brandId;
		this.firstCategoryId = firstCategoryId;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		params.put("brandId", brandId);
		params.put("firstCategoryId", firstCategoryId);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject jsonObject)
			throws JSONException {
		return new BbsApiSearchHotModelResponse(jsonObject);
	}

	public class BbsApiSearchHotModelResponse extends FenrivoBasicResponse {

		/**
		 * Stays null, not empty, when the reply has no data key or data is an empty string.
		 */
		public List<BrandModelSearchResultEntity.HotModelSearchResultEntity> hotModels;

		public BbsApiSearchHotModelResponse(JSONObject json) throws JSONException {
			super(json);
			// Both the missing key and the empty string return early, so only a present, non-empty
			// data value reaches the array parse below.
			if (!json.has("data") || TextUtils.isEmpty(json.getString("data"))) {
				return;
			}
			hotModels = new ArrayList<BrandModelSearchResultEntity.HotModelSearchResultEntity>();
			// Data must be a JSON array at this point; any other non-empty value makes
			// getJSONArray throw JSONException.
			JSONArray jsonArray = json.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				hotModels.add(new Gson().fromJson(jsonArray.getString(i), BrandModelSearchResultEntity.HotModelSearchResultEntity.class));
			}
		}
	}
}
