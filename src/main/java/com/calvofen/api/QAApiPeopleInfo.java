/*
 * Loads one expert's profile through the /superman/bbsapi endpoint, passing the profile path and
 * the requested uid as parameters. The response copies a fixed set of keys from the data object
 * into one QAPeopleInfoEntity and wraps it in a single-item list. Every key is read with a strict
 * getter, so any missing key fails the whole parse.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QAPeopleInfoEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 专家的个人信息
 */

public class QAApiPeopleInfo extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";
    /**
     * Id of the user whose profile is fetched; it is sent as otherId.
     */
    private String uid;


    public QAApiPeopleInfo(String uid) {
        super(DEFAULT_URL);
        this.uid = uid;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // rtype "one" and surl "/other/center" are fixed on every call, and only otherId varies
        // with the constructor argument.
        params.put("rtype","one");
        params.put("surl","/other/center");
        params.put("otherId",uid);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QAApiPeopleInfoRespones(response);
    }

    @Override
    protected int getHttpRequestType() {
        // Request type code passed to BaseNewApiServer; it differs from the 2 returned by some
        // sibling endpoints, and its meaning is defined there.
        return 1;
    }


    public class QAApiPeopleInfoRespones extends FenrivoBasicResponse {
        /**
         * Holds exactly one entity once the constructor finishes; if parsing throws, no response
         * object is produced.
         */
        public List<QAPeopleInfoEntity> mList;

        public QAApiPeopleInfoRespones(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            mList = new ArrayList<>();
            QAPeopleInfoEntity entity = new QAPeopleInfoEntity();
            // Android's org.json getString turns non-string values into text, so a numeric uid 123
            // is stored as "123".
            entity.setUid(data.getString("uid"));
            entity.setAvatar(data.getString("avatar"));
            entity.setBindWx(data.getString("bindWx"));
            // honor must be a JSON array; it is stored as its JSON text rather than as separate
            // items.
            entity.setHonor(data.getJSONArray("honor").toString());
            entity.setMobile(data.getString("mobile"));
            entity.setMoney(data.getString("money"));
            entity.setPost(data.getString("post"));
            entity.setUsername(data.getString("username"));
            entity.setThread(data.getString("thread"));
            entity.setRegdate(data.getString("regdate"));
            entity.setDavColor(data.getString("davColor"));
            entity.setDavImg(data.getString("davImg"));
            entity.setDavName(data.getString("davName"));
            entity.setFollow(data.getString("follow"));

            entity.setCenterBgImg(data.getString("centerBgImg"));
            entity.setDistance(data.getString("distance"));
            entity.setBio(data.getString("bio"));
            entity.setFans(data.getString("fans"));
            entity.setDigest(data.getString("digest"));
            entity.setViews(data.getString("views"));
            entity.setSeniority(data.getString("seniority"));
            entity.setFollowCount(data.getString("followCount"));
            entity.setCity(data.getString("city"));
            mList.add(entity);
        }

    }
}
