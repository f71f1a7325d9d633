/*
 * Loads one page of posts for a single club, plus the club's navigator entries. The club id and
 * page number from the constructor are sent as id and pageNo. The inner response parses data.list
 * into BbsClubListEntity rows and data.navigator into BbsClubIndexEntity id/name pairs. Both
 * blocks are optional, and their lists stay empty when absent.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoApiClubList extends BaseNewApiServer {
	private static final String DEFAULT_URL = "/appClubPage/index";
	private final int mPageNo;
	/**
	 * Also stamped onto every parsed post, so each row records which club it was requested for.
	 */
	private final String mClubId;

	public BbsInfoApiClubList(String clubid, int pageno) {
		super(DEFAULT_URL);
		mClubId = clubid;
		mPageNo = pageno;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		httpParams.put("id", mClubId);
		httpParams.put("pageNo", mPageNo);
		return httpParams;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsInfoApiClubListReponse(json);
	}

	public class BbsInfoApiClubListReponse extends FenrivoBasicResponse {
		public final List<BbsClubListEntity> mClubList = new ArrayList<>();
		public final List<BbsClubIndexEntity> mClubIndexList = new ArrayList<>();
		public int mTotal;

		public BbsInfoApiClubListReponse(JSONObject json) throws JSONException {
			super(json);

			// A reply without a data object throws JSONException.
			JSONObject data = json.getJSONObject("data");
			try {
				// A non-numeric total is logged and leaves mTotal at 0. It is read before the list
				// so that every row gets it.
				if (data.has("total")) {
					mTotal = Integer.parseInt(data.optString("total"));
				}
			} catch (Exception e) {
				Log.e("QuaveLia", "FenrivoBasicResponse total error:" + e.getMessage());
			}

			if (data.has("list")) {
				JSONArray list = data.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					BbsClubListEntity bbsClubListEntity = new BbsClubListEntity();
					JSONObject objItem = list.getJSONObject(i);
					// Every key read with getString is required, and one missing key aborts the
					// whole page.
					bbsClubListEntity.setTid(objItem.getString("tid"));
					bbsClubListEntity.setTitle(objItem.getString("title"));
					// Only the first entry of image is kept, as an empty string when the array is
					// empty.
					bbsClubListEntity.setImgPath(objItem.getJSONArray("image").optString(0));
					bbsClubListEntity.setSummary(objItem.getString("summary"));
					bbsClubListEntity.setViews(objItem.getString("views"));
					bbsClubListEntity.setReplies(objItem.getString("replies"));
					bbsClubListEntity.setPraise(objItem.getString("praise"));
					bbsClubListEntity.setShare(objItem.getString("share"));
					bbsClubListEntity.setUsername(objItem.getString("username"));
					bbsClubListEntity.setAvatar(objItem.getString("avatar"));
					bbsClubListEntity.setThreadUrl(objItem.getString("threadUrl"));
					bbsClubListEntity.setDatelineStr(objItem.getString("datelineStr"));
					bbsClubListEntity.setClubName(objItem.getString("clubName"));
					bbsClubListEntity.setDbCreateTime(System.currentTimeMillis());
					// The club id comes from the request, not from the reply.
					bbsClubListEntity.setClubId(mClubId);
					bbsClubListEntity.setTotal(mTotal);
					bbsClubListEntity.setDavColor(objItem.getString("davColor"));//大v色值
					bbsClubListEntity.setDavImg(objItem.getString("davImg"));//大v图片
					bbsClubListEntity.setDavName(objItem.getString("davName"));//大v等级
					//标签
					JSONArray jsonTag = objItem.getJSONArray("tag");
					// Tags are kept as the array's JSON text.
					bbsClubListEntity.setTag(jsonTag.toString());
					//置顶
					bbsClubListEntity.setStamp(objItem.getString("stamp"));

					mClubList.add(bbsClubListEntity);
				}
			}

			if (data.has("navigator")) {
				JSONArray list = data.getJSONArray("navigator");
				for (int i = 0; i < list.length(); i++) {
					BbsClubIndexEntity bbsClubIndexEntity = new BbsClubIndexEntity();
					JSONObject objItem = list.getJSONObject(i);
					// Navigator entries map the reply's id and name onto a club id and club name.
					bbsClubIndexEntity.setClubId(objItem.getString("id"));
					bbsClubIndexEntity.setClubName(objItem.getString("name"));
					mClubIndexList.add(bbsClubIndexEntity);
				}
			}

		}
	}

}
