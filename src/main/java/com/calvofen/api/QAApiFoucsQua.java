/*
 * Requests one page of the expert questions the current user follows and turns the reply into
 * QAFoucsQuaEntity rows. The constructor fixes the page number, getRequestParams adds it to the
 * base parameters, and parseReponse builds the inner response. That response reads "total" before
 * it walks the "list" array. Because the inner class reads the outer pageNo, only rows from page 1
 * carry the total and a creation time.
 */
package com.calvofen.api;

import android.util.Log;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QAFoucsQuaEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 我关注的专家问答
 */

public class QAApiFoucsQua extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/myFollows";
    /**
     * Page to request; it is also read during parsing to decide which rows get the total and a
     * timestamp.
     */
    private int pageNo;


    public QAApiFoucsQua(int pageNo) {
        super(DEFAULT_URL);
        this.pageNo = pageNo;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pageNo", pageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QAApiFoucsQuaRespones(response);
    }

    @Override
    protected int getHttpRequestType() {
        // Request type code that BaseNewApiServer consumes; this class only supplies the value and
        // gives it no meaning of its own.
        return 2;
    }


    public class QAApiFoucsQuaRespones extends FenrivoBasicResponse {
        /**
         * Rows appear in the order the server lists them; mCount holds the parsed "total", or 0
         * when that key is missing or is not an integer.
         */
        public List<QAFoucsQuaEntity> mList;
        public int mCount;

        public QAApiFoucsQuaRespones(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // The total must be parsed before the loop, because page-1 rows copy mCount; read
            // later, they would all get 0.
            totoal(data);
            mList = new ArrayList<>();
            JSONArray jsonArray = data.getJSONArray("list");
            // getString and getJSONArray throw JSONException for any missing key, so a single
            // malformed item makes the whole response fail.
            for (int i = 0; i < jsonArray.length(); i++) {
                QAFoucsQuaEntity entity = new QAFoucsQuaEntity();
                JSONObject item = jsonArray.getJSONObject(i);
                entity.setQId(item.getString("id"));
                entity.setQtitle(item.getString("subject"));
                entity.setQDesc(item.getString("desc"));
                // typeList is kept as JSON array text, so a value such as ["a","b"] is stored as
                // that literal string.
                entity.setTypeList(item.getJSONArray("typeList").toString());
                entity.setUid(item.getString("uid"));
                entity.setUserName(item.getString("username"));
                entity.setAvater(item.getString("avatar"));
                entity.setDateLineStr(item.getString("datelineStr"));
                entity.setViews(item.getString("views"));
                entity.setReplies(item.getString("replies"));
                entity.setIsSolve(item.getString("isSolve"));
                entity.setAllowTel(item.getString("allowTel"));
                entity.setIsVideo(item.getString("isVideo"));
                entity.setAppUrl(item.getString("appUrl"));
                entity.setViewsStr(item.getString("viewsStr"));
                entity.setRepliesStr(item.getString("repliesStr"));
                entity.setIsFav(item.getString("isFav"));
                JSONArray image = item.getJSONArray("image");
                // imgSize counts every image, but only the first three slots are filled: with 5
                // images, imgSize is 5 and images 4 and 5 are dropped.
                entity.setImgSize(image.length());
                for (int j = 0; j < image.length(); j++) {
                    JSONObject imgObj = image.getJSONObject(j);
                    switch (j) {
                        case 0:
                            entity.setImage1(imgObj.getString("img"));
                            break;
                        case 1:
                            entity.setImage2(imgObj.getString("img"));
                            break;
                        case 2:
                            entity.setImage3(imgObj.getString("img"));
                            break;
                    }
                }
                // Rows from later pages keep the entity's default count and creation time; only
                // the first page is stamped.
                if (pageNo == 1) {
                    entity.setCount(mCount);
                    entity.setDbCreateTime(System.currentTimeMillis());
                }
                mList.add(entity);
            }
        }

        /**
         * Parses the "total" text into mCount. Any exception is caught, so "12" gives 12, while ""
         * or "abc" is only logged and leaves mCount at 0 without failing the response.
         */
        private void totoal(JSONObject data) {
            try {
                if (data.has("total")) {
                    String total = data.optString("total");
                    mCount = Integer.parseInt(total);
                }

            } catch (Exception e) {
                Log.e("QuaveLia", QAApiFoucsQua.class.getSimpleName() + "-error:" + e.getMessage());
            }
        }
    }
}
