/*
 * Fetches one page of video search results for a keyword. Videos come back as
 * SimplifiedArticleEntity items, the same type the article search uses. The parameters are
 * keywords, the page number and a fixed page size of 10.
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

/**
 * 搜索视频
 */
public class BbsApiSearchVideo extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/appSearchPage/search/video";
	private String keywords;
	private int pageNo;

	public BbsApiSearchVideo(String keywords, int pageNo) {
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
		return new BbsApiSearchVideoResponse(jsonObject);
	}

	public class BbsApiSearchVideoResponse extends FenrivoBasicResponse {

		public int nTotal;
		public List<SimplifiedArticleEntity> mList;

		public BbsApiSearchVideoResponse(JSONObject json) throws JSONException {
			super(json);
			// data and data.list must both exist, or org.json throws JSONException and no response
			// is built.
			JSONArray listArray = json.getJSONObject("data").getJSONArray(
					"list");
			// nTotal is the count the server reports for all matches, not the size of mList.
			nTotal = json.getJSONObject("data").getInt("total");
			mList = new ArrayList<>();
			for (int i = 0; i < listArray.length(); i++) {
				// Each element's text is mapped by a fresh Gson, keeping the order of the server's
				// array.
				mList.add(new Gson().fromJson(listArray.getString(i),
						SimplifiedArticleEntity.class));
			}
		}
	}
}
