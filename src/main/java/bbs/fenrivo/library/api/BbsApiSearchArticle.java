/*
 * Fetches one page of article search results for a keyword. The request sends the base parameters
 * plus keywords, the page number and a fixed page size of 10. The nested response reads data.total
 * and data.list into a count and a list of article entities.
 */
package bbs.fenrivo.library.api;

import bbs.fenrivo.entity.SimplifiedArticleEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSearchArticle extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/appSearchPage/search/article";
	private String keywords;
	private int pageNo;

	public BbsApiSearchArticle(String keywords, int pageNo) {
		super(DEFAULT_URL);
		this.keywords = keywords;
		this.pageNo = pageNo;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		params.put("keywords", keywords);
		params.put("pageNo", pageNo);
		params.put("pageSize", 10);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject jsonObject)
			throws JSONException {
		return new BbsApiSearchArticleResponse(jsonObject);
	}

	public class BbsApiSearchArticleResponse extends FenrivoBasicResponse {

		public int nTotal;
		public List<SimplifiedArticleEntity> mList;

		public BbsApiSearchArticleResponse(JSONObject json) throws JSONException {
			super(json);
			// If the data object or its list is missing, org.json throws JSONException and no
			// response is built.
			JSONArray listArray = json.getJSONObject("data").getJSONArray(
					"list");
			nTotal = json.getJSONObject("data").getInt("total");
			mList = new ArrayList<>();
			for (int i = 0; i < listArray.length(); i++) {
				// Each element is read as text and mapped by a new Gson, so the list keeps the
				// server's order.
				mList.add(new Gson().fromJson(listArray.getString(i),
						SimplifiedArticleEntity.class));
			}
		}
	}
}
