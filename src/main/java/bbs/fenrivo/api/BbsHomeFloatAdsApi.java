/*
 * Fetches the floating ads for the home page and turns every element of the reply's data array
 * into a BbsHomeAdsEntity. getRequestParams adds the routing pairs to the base parameters.
 * parseReponse passes the reply JSON to the inner response class, whose constructor fills mlist
 * before the caller sees it.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsHomeAdsEntity;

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
 * 悬浮广告图片接口
 */
public class BbsHomeFloatAdsApi extends BaseNewApiServer {

	private static final String DEAFULT_URL = "/superman/bbsapi";

	public BbsHomeFloatAdsApi() {
		super(DEAFULT_URL);
	}


	/*
	* 请求的参数
	* */
	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		// rtype and surl pick the float-ad route on the shared bbsapi endpoint, and the base
		// parameters stay in place.
		httpParams.put("rtype", "one");
		httpParams.put("surl", "/ads/app/home/float");

		return httpParams;
	}

	/*
	* 返回的数据
	* */
	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsHomeFloatAdsResponse(json);
	}


	public class BbsHomeFloatAdsResponse extends FenrivoBasicResponse {
		public List<BbsHomeAdsEntity> mlist = new ArrayList<BbsHomeAdsEntity>();

		public BbsHomeFloatAdsResponse(JSONObject json) throws JSONException {
			super(json);

			// A reply without a data array throws JSONException here, and an empty array leaves
			// mlist empty.
			JSONArray jsonArray = json.getJSONArray("data");
			BbsHomeAdsEntity data;
			for (int i = 0; i < jsonArray.length(); i++) {
				data = new Gson().fromJson(jsonArray.getString(i), BbsHomeAdsEntity.class);
				mlist.add(data);
			}

		}
	}

}
