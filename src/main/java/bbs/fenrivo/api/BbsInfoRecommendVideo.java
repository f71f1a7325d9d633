/*
 * Fetches one page of recommended mini videos from its own endpoint and parses them the same way
 * as BbsInfoMiniVideo, into BbsMiniVideoListEntity rows. Only pageNo is added to the base
 * parameters, with no page size or routing pairs. The inner response class shares its name with
 * the one in BbsInfoMiniVideo, but it is a separate type nested in this class.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoRecommendVideo extends BaseNewApiServer {
	private static final String DEFAULT_URL = "/appMiniVideoPage/recommend";
	private final int mPageNo;

	public BbsInfoRecommendVideo(int pageno) {
		super(DEFAULT_URL);
		mPageNo = pageno;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		httpParams.put("pageNo", mPageNo);
		return httpParams;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsInfoMiniVideoReponse(json);
	}

	public class BbsInfoMiniVideoReponse extends FenrivoBasicResponse {
		public final List<BbsMiniVideoListEntity> mList = new ArrayList<>();
		public int total;

		public BbsInfoMiniVideoReponse(JSONObject json) throws JSONException {
			super(json);

			JSONObject data = json.getJSONObject("data");
			try {
				// total falls back to 0 when absent or not a number, and the exception is
				// discarded.
				total = Integer.parseInt(data.optString("total"));
			} catch (Exception e) {
			}

			// data and list are both required; if either is missing, parsing throws JSONException.
			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				BbsMiniVideoListEntity bbsMiniVideoListEntity = new BbsMiniVideoListEntity();
				JSONObject objItem = list.getJSONObject(i);
				// All getString reads require their key, so a single incomplete item fails the
				// page.
				bbsMiniVideoListEntity.setVideoId(objItem.getString("videoId"));
				bbsMiniVideoListEntity.setVideoImg(objItem.getString("videoImg"));
				bbsMiniVideoListEntity.setVideoUrl(objItem.getString("videoUrl"));
				bbsMiniVideoListEntity.setTid(objItem.getString("tid"));
				bbsMiniVideoListEntity.setUsername(objItem.getString("username"));
				bbsMiniVideoListEntity.setAvatar(objItem.getString("avatar"));
				bbsMiniVideoListEntity.setThreadUrl(objItem.getString("threadUrl"));
				bbsMiniVideoListEntity.setTitle(objItem.getString("title"));
				bbsMiniVideoListEntity.setViews(objItem.getString("views"));
				bbsMiniVideoListEntity.setReplies(objItem.getString("replies"));
				bbsMiniVideoListEntity.setPraise(objItem.getString("praise"));
				// Only the string 1 counts as true for isPraise and isFavor.
				bbsMiniVideoListEntity.setIsPraise(objItem.getString("isPraise").equals("1"));
				bbsMiniVideoListEntity.setIsFavor(objItem.getString("isFavor").equals("1"));
				bbsMiniVideoListEntity.setShare(objItem.getString("share"));
				// shareUrl alone is optional and is empty when absent.
				bbsMiniVideoListEntity.setShareUrl(objItem.optString("shareUrl"));
				bbsMiniVideoListEntity.setFollow(objItem.getString("follow"));
				bbsMiniVideoListEntity.setWidth(objItem.getString("width"));
				bbsMiniVideoListEntity.setHeight(objItem.getString("height"));
				bbsMiniVideoListEntity.setUid(objItem.getString("uid"));
				bbsMiniVideoListEntity.setDuration(objItem.getString("duration"));
				bbsMiniVideoListEntity.setDownloadUrl(objItem.getString("downloadUrl"));
				bbsMiniVideoListEntity.setEuid(objItem.getString("euid"));
				// Every row carries the local parse time and the page total.
				bbsMiniVideoListEntity.setDbCreateTime(System.currentTimeMillis());
				bbsMiniVideoListEntity.setTotal(total);
				mList.add(bbsMiniVideoListEntity);
			}
		}
	}
}
