/*
 * Requests one page of a user's answers from /appQaPage/userAnswers and turns the reply into
 * QAPublishAnsEntity objects. getRequestParams adds pageNo, plus uid when one was given, to the
 * base parameters. parseReponse hands the JSON to QAApiAnsRespones, which reads data.total and
 * data.list. Every parsed entity also gets the page total, the parse time and at most three image
 * URLs.
 */
package com.calvofen.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回答列表：the answers one user gave, each with the question it answers, a page at a time (the
 * signed-in user's own without a uid).
 */
public class QAApiAns extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/userAnswers";
    private final String mUid;
    private final int mPageNo;

    /**
     * Passes a null uid, so getRequestParams sends no uid parameter.
     */
    public QAApiAns(int pageNo) {
        this(null, pageNo);
    }

    public QAApiAns(String uid, int pageNo) {
        super(DEFAULT_URL);
        mUid = uid;
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Both null and empty uid skip the parameter.
        if (!TextUtils.isEmpty(mUid)) {
            params.put("uid", mUid);
        }
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QAApiAnsRespones(response);
    }

    public class QAApiAnsRespones extends FenrivoBasicResponse {
        public final List<QAPublishAnsEntity> mList = new ArrayList<>();
        public int mCount;

        /**
         * If "data" or "list" is missing, or any item lacks id, qid, subject, content, uid,
         * username or datelineStr, a JSONException is thrown and the whole page fails. The fields
         * floor, appUrl, isSuitable and image are optional, and optString gives "" when they are
         * absent.
         */
        public QAApiAnsRespones(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.getJSONObject("data");
            // total defaults to 0 when absent.
            mCount = data.optInt("total");
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                QAPublishAnsEntity entity = new QAPublishAnsEntity();
                entity.setId(item.getString("id"));
                entity.setQid(item.getString("qid"));
                entity.setQuesSubject(item.getString("subject"));
                entity.setContent(item.getString("content"));
                entity.setUserid(item.getString("uid"));
                entity.setUserName(item.getString("username"));
                entity.setDatelineStr(item.getString("datelineStr"));
                entity.setFloor(item.optString("floor"));
                entity.setAppQuesUrl(item.optString("appUrl"));
                entity.setIsSuitable(item.optString("isSuitable"));
                JSONArray image = item.optJSONArray("image");
                // imgSize keeps the full count even though only the first three URLs are stored.
                // For example, 5 images give imgSize 5 with image1 to image3 set.
                int size = image == null ? 0 : image.length();
                entity.setImgSize(size);
                for (int j = 0; j < size && j < 3; j++) {
                    String img = image.getJSONObject(j).getString("img");
                    if (j == 0) {
                        // The first image URL goes into both image1 and image.
                        entity.setImage1(img);
                        entity.setImage(img);
                    } else if (j == 1) {
                        entity.setImage2(img);
                    } else {
                        entity.setImage3(img);
                    }
                }
                // Every entity on the page carries the same total.
                entity.setCount(mCount);
                // Set from the clock in milliseconds while parsing, so items of one page get
                // nearly equal times.
                entity.setDbCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
