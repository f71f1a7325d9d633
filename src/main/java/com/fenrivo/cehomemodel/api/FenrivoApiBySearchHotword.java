/*
 * Fetches hot search keywords from the default server. Each element of the reply's "data" array
 * becomes a BbsSearchHotKeywordEntity holding its text and a creation time. The response exposes
 * them as mList in the server's order.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHotKeywordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiBySearchHotword extends BaseNewApiServer {
	private static final String DEFAULT_URL = "/appSearchPage/hotKeywords";

	public FenrivoApiBySearchHotword() {
		super(DEFAULT_URL);
	}
	
	public class FenrivoApiBySearchHotwordResponse extends FenrivoBasicResponse {
		public final List<BbsSearchHotKeywordEntity> mList = new ArrayList<>();
		
		public FenrivoApiBySearchHotwordResponse(JSONObject json) throws org.json.JSONException {
			super(json);
			
			JSONArray jsonArrayHotWords = json.getJSONArray("data");
			for(int i = 0; i < jsonArrayHotWords.length(); i++) {
				BbsSearchHotKeywordEntity entity = new BbsSearchHotKeywordEntity();
				// toString accepts any element kind, so a number or nested object is stored as its
				// text form rather than rejected.
				String title = jsonArrayHotWords.get(i).toString();
				entity.setTitle(title);
				entity.setDbCreateTime(System.currentTimeMillis());
				mList.add(entity);
			}
		}
	}
	
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new FenrivoApiBySearchHotwordResponse(json);
    }
}
