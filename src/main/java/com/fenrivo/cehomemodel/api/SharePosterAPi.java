/*
 * Asks the server, through the forum API relay, to render a share poster for a thread, and returns
 * the poster image URL. The constructor stores the user, thread and image fields. getRequestParams
 * sends them as plain parameters, with rtype and surl choosing the relay target. The inner
 * response reads url from the data object.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePosterAPi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    private String username, avatar, subject, img, tag, tid, summary;

    public SharePosterAPi(String username, String avatar, String subject, String img, String tag, String tid, String summary) {
        super(DEFAULT_URL);
        this.username = username;
        this.avatar = avatar;
        this.subject = subject;
        this.img = img;
        this.tag = tag;
        this.tid = tid;
        this.summary = summary;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("rtype", "one");
        httpParams.put("surl", "/app/diy/pic");
        httpParams.put("username", username);
        httpParams.put("avatar", avatar);
        httpParams.put("subject", subject);
        httpParams.put("summary", summary);
        httpParams.put("img", img);
        // tag is the only optional field: it is sent only when StringUtil.isNull says it is not
        // null. The other six fields are always put, even when null.
        if (!StringUtil.isNull(tag))
            httpParams.put("tag", tag);
        httpParams.put("tid", tid);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new SharePosterAPiReponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class SharePosterAPiReponse extends FenrivoBasicResponse {
        public String shareImgUrl;

        public SharePosterAPiReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject jData = jsonObject.getJSONObject("data");
            // A missing url key throws JSONException instead of leaving shareImgUrl unset.
            this.shareImgUrl = jData.getString("url");
        }
    }


}
