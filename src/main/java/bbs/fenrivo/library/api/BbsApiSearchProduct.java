/*
 * Searches products by keyword and sell status, one page at a time. The request sends keyword,
 * sellStatus, pageIndex and a fixed page size of 10. The nested response reads the record and page
 * totals from data and maps the datas array into product items.
 */
package bbs.fenrivo.library.api;

import android.text.TextUtils;

import bbs.cehome.library.BbsProductItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索产品接口
 */
public class BbsApiSearchProduct extends BaseNewApiServer {
	
	private static final String DEFAULT_URL = "/product/pageProductApp";
	private String keywords;
	private int sellStatus;
	private int pageIndex;

	public BbsApiSearchProduct(String keywords, int sellStatus, int pageIndex) {
		super(DEFAULT_URL);
		this.keywords = keywords;
		this.sellStatus = sellStatus;
		this.pageIndex = pageIndex;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		params.put("keyword", keywords);
		params.put("sellStatus", sellStatus);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", 10);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject jsonObject)
			throws JSONException {
		return new BbsApiSearchProductResponse(jsonObject);
	}

	public class BbsApiSearchProductResponse extends FenrivoBasicResponse {
		public int totalRecord;
		public int totalPage;
		public List<BbsProductItemEntity> mList;
		
		public BbsApiSearchProductResponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject dataJson = json.getJSONObject("data");
			// totalRecord and totalPage are required ints; if either is missing, JSONException is
			// thrown before the list is read.
			totalRecord = dataJson.getInt("totalRecord");
			totalPage = dataJson.getInt("totalPage");
			// mList is created before the check, so it is empty rather than null when no products
			// come back.
			mList = new ArrayList<>();
			// datas is read as text first. An empty value or the literal text null skips parsing
			// and leaves mList empty, while a missing datas key still throws.
			if (!TextUtils.isEmpty(dataJson.getString("datas")) && !TextUtils.equals("null", dataJson.getString("datas"))) {
				JSONArray listArray = dataJson.getJSONArray("datas");
				for (int i = 0; i < listArray.length(); i++) {
					mList.add(new Gson().fromJson(listArray.getString(i), BbsProductItemEntity.class));
				}
			}
		}
	}
}
