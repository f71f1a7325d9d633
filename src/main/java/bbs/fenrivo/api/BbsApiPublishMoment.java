/*
 * Publishes a short moment with location fields through the shared bbsapi gateway. Callers fill
 * the fields with chained setters; getRequestParams then copies content, tid and the six location
 * fields into the base parameters with the create route. The nested static response class reads
 * the thread link, reward, id, date text and a one-entry list holding the returned tags.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiPublishMoment extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    private String province;
    private String city;
    private String district;
    private String address;
    private String lon;
    private String lat;
    private String content;
    private String tags;
    private String tid;

    public BbsApiPublishMoment() {
        super(DEFAULT_URL);
    }

    /**
     * Setters return this for chaining, e.g. new BbsApiPublishMoment().setContent(c).setTid(t);
     * fields left unset are read as null by getRequestParams.
     */
    public BbsApiPublishMoment setProvince(String province) {
        this.province = province;
        return this;
    }

    public BbsApiPublishMoment setCity(String city) {
        this.city = city;
        return this;
    }

    public BbsApiPublishMoment setDistrict(String district) {
        this.district = district;
        return this;
    }

    public BbsApiPublishMoment setAddress(String address) {
        this.address = address;
        return this;
    }

    public BbsApiPublishMoment setLon(String lon) {
        this.lon = lon;
        return this;
    }

    public BbsApiPublishMoment setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public BbsApiPublishMoment setContent(String content) {
        this.content = content;
        return this;
    }

    public BbsApiPublishMoment setTid(String tid) {
        this.tid = tid;
        return this;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        // rtype and surl select the dynamic create route, since the base URL is the shared
        // gateway.
        params.put("surl", "/dynamic/create");
        params.put("rtype", "one");
        params.put("content", this.content);
        params.put("tid", this.tid);

        params.put("province", this.province);
        params.put("city", this.city);
        params.put("district", this.district);
        params.put("address", this.address);
        params.put("lon", this.lon);
        params.put("lat", this.lat);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiTopicCreateResponse(json);
    }

    /**
     * Static, so it can be built without an outer request instance.
     */
    public static class BbsApiTopicCreateResponse extends FenrivoBasicResponse {
        public String threadUrl;
        public String money;
        public String tid;
        public String dateline;
        public List<BbsPublishEntity> mlist;

        public BbsApiTopicCreateResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataObject = json.getJSONObject("data");
            threadUrl = dataObject.getString("threadUrl");
            money = dataObject.getString("addMoney");
            // Only tid may be absent, and then stays an empty string; threadUrl, addMoney,
            // datelineStr and tags must exist or JSONException is thrown.
            tid = "";
            if (dataObject.has("tid")) {
                tid = dataObject.getString("tid");
            }
            dateline = dataObject.getString("datelineStr");

            mlist = new ArrayList<>();
            JSONArray tagArray = dataObject.getJSONArray("tags");
            BbsPublishEntity entity = new BbsPublishEntity();
            entity.setTags("");
            // An empty tags array leaves the tags as the empty string rather than "[]"; a
            // non-empty array is stored as its JSON text, e.g. ["a","b"].
            if (tagArray.length() > 0) {
                entity.setTags(tagArray.toString());
            }

            // mlist holds exactly one entity, which carries only the tags.
            mlist.add(entity);
        }
    }
}
