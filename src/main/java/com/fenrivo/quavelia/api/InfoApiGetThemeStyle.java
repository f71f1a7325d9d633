/*
 * Requests the location of the theme style data file from "/superman/bbsapi" with rtype "one" and
 * surl "/app/nav/new". The nested response class reads the reply's "data" object into a
 * ThemeStyleRespEntity holding the zip URL and the start and end times.
 */
package com.fenrivo.quavelia.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.dynamictheme.ThemeStyleRespEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取主题风格的数据文件地址
 */
public class InfoApiGetThemeStyle extends BaseNewApiServer implements Serializable {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    private static final long serialVersionUID = 7669428376037253834L;

    public InfoApiGetThemeStyle() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "one");
        params.put("surl", "/app/nav/new");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject reponseJson) throws JSONException {
        return new InfoApiGetThemeStyleResponse(reponseJson);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class InfoApiGetThemeStyleResponse extends FenrivoBasicResponse {

        public final ThemeStyleRespEntity entity = new ThemeStyleRespEntity();

        public InfoApiGetThemeStyleResponse(JSONObject obj) throws JSONException {
            super(obj);
            // A missing "data" object or a missing zipUrl, startTime or endTime throws
            // JSONException, which fails the whole parse.
            JSONObject json = obj.getJSONObject("data");
            this.entity.setUrl(json.getString("zipUrl"));
            // The version is always set to "nav" and is not read from the reply.
            this.entity.setVersion("nav");
            this.entity.setStartTime(json.getString("startTime"));
            this.entity.setEndTime(json.getString("endTime"));
        }
    }

}
