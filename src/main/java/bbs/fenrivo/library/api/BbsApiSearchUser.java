/*
 * Searches users by keyword, one page at a time. Unlike the other searches, it uses a page size of
 * 30. The nested response reads data.total into nTotal and maps data.list to user entities.
 */
package bbs.fenrivo.library.api;

import bbs.fenrivo.entity.SimplifiedUserEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSearchUser extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/appSearchPage/search/user";
	private String keywords;
	private int pageNo;

	public BbsApiSearchUser(String keywords, int pageNo) {
		super(DEFAULT_URL);
		this.keywords = keywords;
		this.pageNo = pageNo;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		params.put("keywords", keywords);
		params.put("pageNo", pageNo);
		// The page size is 30 here, against 10 for the article, thread and video searches.
		params.put("pageSize", 30);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject jsonObject)
			throws JSONException {
		return new BbsApiSearchUserResponse(jsonObject);
	}

	public class BbsApiSearchUserResponse extends FenrivoBasicResponse {

		public int nTotal;
		public List<SimplifiedUserEntity> mlist;

		public BbsApiSearchUserResponse(JSONObject json) throws JSONException {
			super(json);
			// A reply missing data or data.list throws JSONException; an empty list gives an empty
			// mlist, not null.
			JSONArray listArray = json.getJSONObject("data").getJSONArray(
					"list");
			nTotal = json.getJSONObject("data").getInt("total");
			mlist = new ArrayList<>();
			for (int i = 0; i < listArray.length(); i++) {
				// Each element is mapped by its own Gson instance, in server order.
				mlist.add(new Gson().fromJson(listArray.getString(i),
						SimplifiedUserEntity.class));
			}
		}
	}
}
