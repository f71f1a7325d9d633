/*
 * Pages through the mini-video list on the shared bbsapi endpoint, fifty items per page. The page
 * number from the constructor goes out as page, together with the routing pairs. The inner
 * response turns each element of data.list into a BbsMiniVideoListEntity that carries the page's
 * total and the local parse time.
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

public class BbsInfoMiniVideo extends BaseNewApiServer {
	private static final String DEFAULT_URL = "/superman/bbsapi";
	private final int mPageNo;

	public BbsInfoMiniVideo(int pageno) {
		super(DEFAULT_URL);
		mPageNo = pageno;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		httpParams.put("page", mPageNo);
		// The page size is fixed here, and callers choose only the page number.
		httpParams.put("pageSize", 50);
		httpParams.put("rtype", "page");
		httpParams.put("surl", "/video/list");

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
				// A missing or non-numeric total is swallowed, leaving total at 0 for every row.
				total = Integer.parseInt(data.optString("total"));
			} catch (Exception e) {
			}

			// Unlike total, list is required: without it parsing throws JSONException.
			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				BbsMiniVideoListEntity bbsMiniVideoListEntity = new BbsMiniVideoListEntity();
				JSONObject objItem = list.getJSONObject(i);
				// Every getString key is required, so one incomplete item fails the whole page.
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
				// The flag is true only for the exact string 1; 0, true or an empty string give
				// false.
				bbsMiniVideoListEntity.setIsPraise(objItem.getString("isPraise").equals("1"));
				bbsMiniVideoListEntity.setIsFavor(objItem.getString("isFavor").equals("1"));
				bbsMiniVideoListEntity.setShare(objItem.getString("share"));
				// shareUrl is the one optional field and becomes an empty string when absent.
				bbsMiniVideoListEntity.setShareUrl(objItem.optString("shareUrl"));
				bbsMiniVideoListEntity.setFollow(objItem.getString("follow"));
				bbsMiniVideoListEntity.setWidth(objItem.getString("width"));
				bbsMiniVideoListEntity.setHeight(objItem.getString("height"));
				bbsMiniVideoListEntity.setUid(objItem.getString("uid"));
				bbsMiniVideoListEntity.setDownloadUrl(objItem.getString("downloadUrl"));
				bbsMiniVideoListEntity.setDuration(objItem.getString("duration"));
				bbsMiniVideoListEntity.setEuid(objItem.getString("euid"));
				// Records when the item was parsed on this device.
				bbsMiniVideoListEntity.setDbCreateTime(System.currentTimeMillis());
				// The same page total is copied onto every row.
				bbsMiniVideoListEntity.setTotal(total);
				mList.add(bbsMiniVideoListEntity);
			}
		}
	}
}
