/*
 * Requests one user's profile from "/user/info" by uid and parses the reply into Friend objects.
 * The constructor stores the uid, and getRequestParams adds it to the base parameters.
 * parseReponse hands the JSON to the inner response class, which reads "items" into a one-element
 * list.
 */
package com.fenrivo.imlibrary.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;
import com.fenrivo.imlibrary.entity.Friend;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name:IMApiGetInfo
 * Description:获取融云用户信息
 */
public class IMApiGetInfo extends BbsFenrivoNewServerByApi {
    private static final String DEFAULT_URL = "/user/info";
    private String uid;

    public IMApiGetInfo(String uid) {
        super(DEFAULT_URL);
        this.uid = uid;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the parent's parameters so the shared ones stay, then adds the uid.
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("uid", uid);
        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new IMApiGetInfoRespones(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }


    public class IMApiGetInfoRespones extends FenrivoBasicResponse {
        public List<Friend> mList;

        public IMApiGetInfoRespones(JSONObject jsonObj) throws JSONException {
            super(jsonObj);
            // getJSONObject and getString throw JSONException when "items" or any of its three
            // keys is missing, so an incomplete reply fails instead of giving a half-filled
            // Friend.
            JSONObject childJsonObj = jsonObj.getJSONObject("items");
            mList = new ArrayList<>();
          Friend imUserInfoEntity = new Friend();
            imUserInfoEntity.setUserId(childJsonObj.getString("uid"));
            imUserInfoEntity.setPortraitUri(childJsonObj.getString("avatar"));
            imUserInfoEntity.setUserName(childJsonObj.getString("username"));
            mList.add(imUserInfoEntity);
        }
    }
}
