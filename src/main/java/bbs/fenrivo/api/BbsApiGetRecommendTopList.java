/*
 * Fetches one page of recommended topics and turns each element of data.list into a
 * BbsHomeRecommendTopListEntity. The page number given to the constructor is sent as pageNo. The
 * inner response class reads that page number back while parsing, which is why it is non-static
 * and can see the outer request's mPageNo. Parsing reads the total first so every entity can carry
 * it, then copies the string fields, up to three images and the tag array.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeRecommendTopListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取推荐列表
 */

public class BbsApiGetRecommendTopList extends BaseNewApiServer {

    /**
     * Page sent to the server; the value 1 also decides, in the parser below, which entities get a
     * creation time.
     */
    private final int mPageNo;
    private final static String DEFAULT_URL = "/appTopicPage/getRecommendTopicList";

    public BbsApiGetRecommendTopList(int pageNo) {
        super(DEFAULT_URL);
        this.mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();

        // Added on top of whatever parameters the base class supplies.
        httpParams.put("pageNo", mPageNo);

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetRecommendTopListRespone retResponse = new BbsApiGetRecommendTopListRespone(jsonObject);

        return retResponse;
    }

    public class BbsApiGetRecommendTopListRespone extends FenrivoBasicResponse {

        /**
         * Filled in the order of data.list; it is empty only when that array is empty, since any
         * missing required field throws instead.
         */
        public final List<BbsHomeRecommendTopListEntity> mList = new ArrayList<>();
        //总主题数
        public int mCount;

        public BbsApiGetRecommendTopListRespone(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");
            try {
                // optString yields an empty string when total is absent, so parseInt throws and
                // the catch leaves mCount at 0 while parsing continues; for example "120" gives
                // 120 and a missing total gives 0.
                mCount = Integer.parseInt(data.optString("total"));
            } catch (Exception e) {
                Log.e("QuaveLia", BbsApiGetRecommendTopList.class.getName() + " error value of total:" + e.getMessage());
            }
            JSONArray topicArray = data.getJSONArray("list");
            for (int i = 0; i < topicArray.length(); i++) {
                JSONObject jthread = topicArray.getJSONObject(i);

                BbsHomeRecommendTopListEntity entity = new BbsHomeRecommendTopListEntity();
                entity.setMType(jthread.getString("type"));
                entity.setMTid(jthread.getString("tid"));
                entity.setMTitle(jthread.getString("subject"));
                entity.setMSummary(jthread.getString("summary"));

                // img is a required array, and its full length is stored as the image count even
                // though only the first three entries are copied below; five images give an image
                // size of 5 with only slots 1 to 3 filled.
                JSONArray imgArray = jthread.getJSONArray("img");
                entity.setImageSize(imgArray.length());

                for (int imgIndex = 0; imgIndex < imgArray.length(); imgIndex++) {
                    JSONObject imgObject = imgArray.getJSONObject(imgIndex);
                    // Indexes above 2 match no case and are skipped.
                    switch (imgIndex) {
                        case 0:
                            entity.setImage1(imgObject.getString("img"));
                            entity.setType1(imgObject.getString("type"));
                            break;
                        case 1:
                            entity.setImage2(imgObject.getString("img"));
                            entity.setType2(imgObject.getString("type"));

                            break;
                        case 2:
                            entity.setImage3(imgObject.getString("img"));
                            entity.setType3(imgObject.getString("type"));
                            break;
                    }
                }


                entity.setMEuid(jthread.getString("uid"));
                entity.setMUserName(jthread.getString("username"));
                entity.setMAatar(jthread.getString("avatar"));
                entity.setMDateLine(jthread.getString("datelineStr"));
                entity.setMViews(jthread.getString("views"));
                entity.setMReplies(jthread.getString("replies"));
                entity.setMShares(jthread.getString("share"));
                entity.setMPraise(jthread.getString("praise"));
                entity.setMIsVideo(jthread.getString("isvideo"));
                entity.setMAppurl(jthread.getString("appurl"));
                entity.setMUrl(jthread.getString("murl"));
                entity.setLv(jthread.getString("lv"));

                // Only first-page entities get a creation time here; entities from later pages are
                // left without one being set.
                if (BbsApiGetRecommendTopList.this.mPageNo == 1) {
                    entity.setDbCreateTime(System.currentTimeMillis());
                }
                // Every entity repeats the response-wide total read above.
                entity.setMCount(mCount);

                entity.setDavColor(jthread.getString("davColor"));
                entity.setDavImg(jthread.getString("davImg"));
                entity.setDavName(jthread.getString("davName"));
                // The tag array is stored as its JSON text, not as parsed items.
                entity.setTag(jthread.getJSONArray("tag").toString());
                entity.setStamp(jthread.getString("stamp"));
                mList.add(entity);

            }

        }

    }

}
