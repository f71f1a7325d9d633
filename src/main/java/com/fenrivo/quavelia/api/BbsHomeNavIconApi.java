/*
 * Requests the home navigation icons from "/superman/bbsapi" with rtype "list" and surl
 * "/app/nav". The nested response class parses the reply's "data" array into HomeNavEntity
 * objects, each holding a name, a type and a HomeNavImgBean.
 */
package com.fenrivo.quavelia.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.HomeNavEntity;
import com.fenrivo.cehomemodel.entity.HomeNavImgBean;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页icon的接口
 */
public class BbsHomeNavIconApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    public BbsHomeNavIconApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        // The base parameters are kept, and the two routing values are added on top of them.
        HttpParams params = super.getRequestParams();
        params.put("rtype", "list");
        params.put("surl", "/app/nav");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject reponseJson) throws JSONException {
        return new BbsHomeNavIconApiReponse(reponseJson);
    }

    /**
     * 主页icon的接口返回数据
     */
    public class BbsHomeNavIconApiReponse extends FenrivoBasicResponse {

        public final List<HomeNavEntity> mList = new ArrayList<>();

        public BbsHomeNavIconApiReponse(JSONObject reponseJson) throws JSONException {
            super(reponseJson);
            // getJSONArray and every getString below throw JSONException when a key is missing.
            // One incomplete entry therefore fails the whole parse instead of being skipped.
            JSONArray array = reponseJson.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                HomeNavEntity entity = new HomeNavEntity();
                HomeNavImgBean imgBean = new HomeNavImgBean();
                JSONObject obj = array.getJSONObject(i);
                JSONObject objImg = obj.getJSONObject("img");
                entity.name = obj.getString("name");
                entity.type = obj.getString("type");
                // The image's y and n values are copied as plain strings, exactly as they arrive.
                imgBean.y = objImg.getString("y");
                imgBean.n = objImg.getString("n");
                entity.img = imgBean;
                mList.add(entity);
            }
        }

    }

}
