/*
 * Runs a thread search for a keyword and returns one page of mixed thread entities. The request
 * sends keywords, the page number and a fixed page size of 10. The nested response is an inner
 * class, so it reads the enclosing request's pageNo to decide whether search tags are added after
 * the threads.
 */
package bbs.fenrivo.library.api;

import bbs.fenrivo.entity.SearchTagItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSearchKeyword extends BaseNewApiServer {

	private static final String DEFAULT_URL = "/appSearchPage/search/thread";
	private String keywords;
	private int pageNo;

	public BbsApiSearchKeyword(String keywords, int pageNo) {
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
		return new BbsApiSearchKeywordResponse(jsonObject);
	}

	public class BbsApiSearchKeywordResponse extends FenrivoBasicResponse {

		public int total;
		public List<BbsBasicThreadEntity> mList;

		public BbsApiSearchKeywordResponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject dataJson = json.getJSONObject("data");
			total = dataJson.getInt("total");
			mList = new ArrayList<>();
			JSONArray listArray = dataJson.getJSONArray(
					"list");

			for (int i = 0; i < listArray.length(); i++) {
				JSONObject jsonObject = listArray.getJSONObject(i);
				// Only the normal and ask thread types are kept. Any other threadType is skipped,
				// and an entity whose parse returns null is dropped too.
				String type = jsonObject.getString("threadType");
				if ("normal".equals(type)) {
					BbsThreadItemEntity entity = BbsThreadItemEntity.parse(jsonObject);
					if (entity != null) {
						mList.add(entity);
					}
				} else if ("ask".equals(type)) {
					BbsAssistThreadEntity entity = BbsAssistThreadEntity.parse(jsonObject);
					if (entity != null) {
						mList.add(entity);
					}
				}
			}

			// Tags are read only on the first page; for pageNo 2, a tags array in the reply is
			// ignored.
			if (pageNo == 1 && dataJson.has("tags")) {
				JSONArray tagsArray = dataJson.getJSONArray("tags");
				for (int i = 0; i < tagsArray.length(); i++) {
					// Tags go into the same list as the threads, after them, so mList may also
					// hold SearchTagItemEntity items. This add compiles only because that type is
					// a BbsBasicThreadEntity.
					mList.add(new Gson().fromJson(tagsArray.getString(i), SearchTagItemEntity.class));
				}
			}
		}
	}
}
