/*
 * Submits a help post: content, a tags string, location and contact details, sent as form
 * parameters alongside the base class's parameters. The reply is parsed by the topic-create
 * response of BbsApiPublishThread rather than by a response type of its own.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import bbs.fenrivo.api.BbsApiPublishThread;
import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送\\求助发布
 *
 */

public class BbsApiAssistPublish extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/problem/submit";
    private String tid;
    private String content;
    private String tags;
    private String province;
    private String city;
    private String district;
    private String address;
    private String allowTel;
    private String tel;
    private String lon;
    private String lat;

    /**
     * Every argument is stored and sent unchanged, so formatting such as how several tags are
     * joined into one string is up to the caller.
     */
    public BbsApiAssistPublish(String tid,
                               String content,
                               String tags,
                               String province,
                               String city,
                               String district,
                               String address,
                               String allowTel,
                               String tel,
                               String lon,
                               String lat) {
        super(DEFAULT_URL);
        this.tid = tid;
        this.content = content;
        this.tags = tags;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.allowTel = allowTel;
        this.tel = tel;
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", tid);
        params.put("content", content);
        // tags goes out as one string parameter.
        params.put("tags", tags);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("allowTel", allowTel);
        params.put("tel", tel);
        // Longitude and latitude are sent as the strings given, with no numeric check.
        params.put("lon", lon);
        params.put("lat", lat);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        // Reuses BbsApiPublishThread's topic-create response for the reply, so callers read the
        // publish result through that type.
        return new BbsApiPublishThread.BbsApiTopicCreateReponse(jsonObject);
    }
}
