/*
 * Loads one page of the app home feed and flattens the reply into a single ordered list for
 * display. The stream array becomes one entity per post. Each optional block (videos, brand,
 * intrest, tags, navigator, focus) then becomes one extra entity that holds the block's raw JSON
 * text and a sourceType for its kind, inserted at a set index. Insertion order matters: later
 * blocks shift the indexes of earlier ones, and tags, navigator and focus all go to index 0, so
 * the finished list starts with focus, navigator, tags.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeToolServiceEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoApiByNewHome extends BaseNewApiServer {
	private static final String DEFAULT_URL = "/appHomePage/home";
	private final int mPageNo;

	public BbsInfoApiByNewHome(int pageno) {
		super(DEFAULT_URL);
		mPageNo = pageno;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		// pageNo is sent as given, and the base class's parameters are kept.
		httpParams.put("pageNo", mPageNo);
		return httpParams;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsInfoApiByNewHomeReponse(json);
	}

	public class BbsInfoApiByNewHomeReponse extends FenrivoBasicResponse {
		public List<BNewHomeThreadNewsEntity> mNewHomeList = new ArrayList<BNewHomeThreadNewsEntity>();
		public List<BNewHomeToolServiceEntity> mNewHomeToolServiceList = new ArrayList<BNewHomeToolServiceEntity>();
		public List<BNewHomeBannerEntity> mNewHomeBannerList = new ArrayList<BNewHomeBannerEntity>();
		public int mCount;// 总帖子数量

		public BbsInfoApiByNewHomeReponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject data = json.getJSONObject("data");
			try {
				// optString yields an empty string when total is absent, so parseInt fails and the
				// swallowed exception leaves mCount at 0; the same count is copied onto every post
				// and onto the focus entry.
				mCount = Integer.parseInt(data.optString("total"));
			} catch (Exception e) {
			}

			/**
			 * 头条列表
			 */
			if (data.has("stream")) {
				// Posts keep the server's order, and they are appended before any block is
				// inserted, so the block positions below count posts.
				JSONArray stream = data.getJSONArray("stream");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity;
				for (int i = 0; i < stream.length(); i++) {
					JSONObject objItem = stream.getJSONObject(i);
					bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
					// getString throws JSONException when any of these keys is missing, which
					// aborts the whole page rather than skipping one post.
					bNewHomeThreadNewsEntity.setSId(objItem.getString("id"));
					bNewHomeThreadNewsEntity.setLink(objItem.getString("link"));
					bNewHomeThreadNewsEntity.setTitle(objItem.getString("title"));
					bNewHomeThreadNewsEntity.setContentSymbol(objItem.getString("contentSymbol"));
					bNewHomeThreadNewsEntity.setSourceId(objItem.getString("sourceId"));
					bNewHomeThreadNewsEntity.setSourceType(objItem.getString("sourceType"));
					bNewHomeThreadNewsEntity.setSourcePublishTime(objItem.getString("sourcePublishTime"));
					bNewHomeThreadNewsEntity.setSourceAuthor(objItem.getString("sourceAuthor"));
					bNewHomeThreadNewsEntity.setVideoTimeLength(objItem.getString("videoTimeLength"));
					bNewHomeThreadNewsEntity.setImagePath(objItem.getString("imagePath"));
					bNewHomeThreadNewsEntity.setTopFlag(objItem.getString("topFlag"));
					bNewHomeThreadNewsEntity.setPortrait(objItem.getString("portrait"));
					bNewHomeThreadNewsEntity.setClubName(objItem.getString("clubName"));//社区名
					bNewHomeThreadNewsEntity.setSummary(objItem.getString("summary"));//内容
					bNewHomeThreadNewsEntity.setCreatePublishTimeStr(objItem.getString("createPublisTimeStr"));//时间
					// Only the first image path is kept, and an empty imgPathList gives an empty
					// string.
					bNewHomeThreadNewsEntity.setImgPathList(objItem.optJSONArray("imgPathList")
							.optString(0));//图片
					bNewHomeThreadNewsEntity.setTimeLenthStr(objItem.getString("timeLengthStr"));
					bNewHomeThreadNewsEntity.setReadCount(objItem.getString("readCount"));
					bNewHomeThreadNewsEntity.setShareCount(objItem.getString("shareCount"));
					bNewHomeThreadNewsEntity.setReplyCount(objItem.getString("replyCount"));
					bNewHomeThreadNewsEntity.setPraiseCount(objItem.getString("praiseCount"));
					bNewHomeThreadNewsEntity.setDavColor(objItem.getString("davColor"));//大v色值
					bNewHomeThreadNewsEntity.setDavImg(objItem.getString("davImg"));//大v图片
					bNewHomeThreadNewsEntity.setDavName(objItem.getString("davName"));//大v等级
					// Stamps the local parse time, not a time from the server.
					bNewHomeThreadNewsEntity.setDbCreateTime(System.currentTimeMillis());
					bNewHomeThreadNewsEntity.setCount(mCount);

					JSONArray tag = objItem.getJSONArray("tag");
					// The tag array is stored as its JSON text rather than as a list.
					bNewHomeThreadNewsEntity.setTag(tag.toString());

					// otherFlag and isDynamic are optional and default to an empty string.
					bNewHomeThreadNewsEntity.setOtherFlag(objItem.has("otherFlag") ? objItem.getString("otherFlag") : "");//特殊标识
					bNewHomeThreadNewsEntity.setIsDynamic(objItem.has("isDynamic") ? objItem.getString("isDynamic") : "");//是否是频道的一个动态

					mNewHomeList.add(bNewHomeThreadNewsEntity);
				}
			}
			/**
			 * 视频
			 */
			if (data.has("videos")) {
				String videos = data.getString("videos");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("106");
				bNewHomeThreadNewsEntity.setTag(videos.toString());

				// videosPosition is a 0-based index: with 10 posts and position 2 the block lands
				// at index 2, and a position of 10 or more appends it. Without a position it goes
				// first, though the blocks inserted later push it back.
				if (data.has("videosPosition")) {
					int p = Integer.parseInt(data.optString("videosPosition"));
					if (mNewHomeList.size() > p) {
						mNewHomeList.add(p, bNewHomeThreadNewsEntity);
					} else {
						mNewHomeList.add(bNewHomeThreadNewsEntity);
					}
				} else {
					mNewHomeList.add(0, bNewHomeThreadNewsEntity);
				}
			}
			/**
			 * 品牌
			 */
			if (data.has("brand")) {
				JSONArray brands = data.getJSONArray("brand");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("102");
				bNewHomeThreadNewsEntity.setBrands(brands.toString());

				if (data.has("brandPosition")) {
					int p = Integer.parseInt(data.optString("brandPosition"));
					// brandPosition is 1-based: position 3 inserts at index 2 when the list
					// already holds more than 2 entries, otherwise the block is appended.
					if (mNewHomeList.size() > p - 1) {
						mNewHomeList.add(p - 1, bNewHomeThreadNewsEntity);
					} else {
						mNewHomeList.add(bNewHomeThreadNewsEntity);
					}
				} else {
					// Without a position the brand block goes second, or last when the list has at
					// most one entry.
					if (mNewHomeList.size() > 1) {
						mNewHomeList.add(1, bNewHomeThreadNewsEntity);
					} else {
						mNewHomeList.add(bNewHomeThreadNewsEntity);
					}
				}
			}
			/**
			 * 推荐频道
			 */
			if (data.has("intrest")) {
				JSONArray intrest = data.getJSONArray("intrest");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("101");
				bNewHomeThreadNewsEntity.setIntrests(intrest.toString());

				if (data.has("intrestPosition")) {
					int p = Integer.parseInt(data.optString("intrestPosition"));
					// Same 1-based rule as brandPosition; any videos and brand entries already in
					// the list count toward the index.
					if (mNewHomeList.size() > p - 1) {
						mNewHomeList.add(p - 1, bNewHomeThreadNewsEntity);
					} else {
						mNewHomeList.add(bNewHomeThreadNewsEntity);
					}
				} else {
					// The default slot for the intrest block is index 4, or the end of a list of
					// four or fewer entries.
					if (mNewHomeList.size() > 4) {
						mNewHomeList.add(4, bNewHomeThreadNewsEntity);
					} else {
						mNewHomeList.add(bNewHomeThreadNewsEntity);
					}
				}
			}
			/**
			 * 标签
			 */
			if (data.has("tags")) {
				JSONArray tags = data.getJSONArray("tags");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("103");
				bNewHomeThreadNewsEntity.setTags(tags.toString());
				// Tags, navigator and focus each go to index 0, so whichever is inserted last ends
				// up on top.
				mNewHomeList.add(0, bNewHomeThreadNewsEntity);
			}
			/**
			 * 推荐图片
			 */
			if (data.has("navigator")) {
				JSONArray navigator = data.getJSONArray("navigator");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("105");
				bNewHomeThreadNewsEntity.setNavigators(navigator.toString());
				mNewHomeList.add(0, bNewHomeThreadNewsEntity);
			}

			/**
			 * 首页焦点
			 */
			if (data.has("focus")) {
				JSONArray focus = data.getJSONArray("focus");
				BNewHomeThreadNewsEntity bNewHomeThreadNewsEntity = new BNewHomeThreadNewsEntity();
				bNewHomeThreadNewsEntity.setSourceType("104");
				bNewHomeThreadNewsEntity.setFocus(focus.toString());
				bNewHomeThreadNewsEntity.setCount(mCount);
				// Take 10 posts, videosPosition 2 and no other positions: the final order is
				// focus, navigator, tags, post 1, brand, post 2, videos, intrest, post 3 and
				// onward.
				mNewHomeList.add(0, bNewHomeThreadNewsEntity);
			}


		}

	}
}
