/*
 * Sends the entered keyword to the product search endpoint and maps the whole data object onto one
 * result entity. Unlike the paged searches, it sends no page number and no page size.
 */
package bbs.fenrivo.library.api;

import bbs.cehome.library.BrandModelSearchResultEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取搜索型号的接口
 */
public class BbsApiSearchBrandModel extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/product/appSearch";
	private String keywords;

	public BbsApiSearchBrandModel(String keywords) {
		super(DEFAULT_URL);
		this.keywords = keywords;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		params.put("keyword", keywords);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject jsonObject)
			throws JSONException {
		return new BbsApiSearchNewModelResponse(jsonObject);
	}

	public class BbsApiSearchNewModelResponse extends FenrivoBasicResponse {

		public BrandModelSearchResultEntity mResultEntity;

		public BbsApiSearchNewModelResponse(JSONObject json) throws JSONException {
			super(json);
			// A reply without data is not treated as an error here: mResultEntity stays null, so
			// callers must check it.
			if (!json.has("data")) {
				return;
			}
			// getString hands Gson the data value as JSON text.
			mResultEntity = new Gson().fromJson(json.getString("data"), BrandModelSearchResultEntity.class);
		}

	}

}
