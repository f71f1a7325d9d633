/*
 * Creates a forum thread through the shared bbsapi gateway. Callers set content, classification
 * and location with chained setters, then getRequestParams copies every field, set or not, into
 * the base parameters with the createTopic route. The reply is parsed by the nested static
 * response class into the thread link, reward, id, date text and a one-entry list that carries the
 * returned tags.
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

public class BbsApiPublishThread extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    private String subject;
    private String content;
    private String tags;
    private String twoClassId;
    private String forumId;
    private String tid;
    private String huatiId;

    private String province;
    private String city;
    private String district;
    private String address;
    private String lon;
    private String lat;

    public BbsApiPublishThread() {
        super(DEFAULT_URL);
    }

    /**
     * Each setter stores one field and returns this, so a request can be built as new
     * BbsApiPublishThread().setSubject(s).setContent(c).setForumId(f); a field never set is still
     * read by getRequestParams, as null.
     */
    public BbsApiPublishThread setTwoClassId(String twoClassId) {
        this.twoClassId = twoClassId;
        return this;
    }

    public BbsApiPublishThread setForumId(String forumId) {
        this.forumId = forumId;
        return this;
    }

    public BbsApiPublishThread setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public BbsApiPublishThread setContent(String content) {
        this.content = content;
        return this;
    }

    public BbsApiPublishThread setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public BbsApiPublishThread setHuatiId(String huatiId) {
        this.huatiId = huatiId;
        return this;
    }

    public BbsApiPublishThread setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public BbsApiPublishThread setProvince(String province) {
        this.province = province;
        return this;
    }

    public BbsApiPublishThread setCity(String city) {
        this.city = city;
        return this;
    }

    public BbsApiPublishThread setDistrict(String district) {
        this.district = district;
        return this;
    }

    public BbsApiPublishThread setAddress(String address) {
        this.address = address;
        return this;
    }

    public BbsApiPublishThread setLon(String lon) {
        this.lon = lon;
        return this;
    }

    public BbsApiPublishThread setLat(String lat) {
        this.lat = lat;
        return this;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        // rtype and surl pick the createTopic route behind the shared gateway URL.
        params.put("surl", "/newForum/createTopic");
        params.put("rtype", "one");
        params.put("subject", this.subject);
        params.put("content", this.content);
        params.put("tags", this.tags);
        params.put("twoClassId", this.twoClassId);
        params.put("forumId", this.forumId);
        params.put("tid", this.tid);
        params.put("huatiId", this.huatiId);

        // Location fields use the same six keys as the moment request.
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
        return new BbsApiTopicCreateReponse(json);
    }

    /**
     * Static, so it can be created without an outer request instance; its parsing matches the
     * moment response.
     */
    public static class BbsApiTopicCreateReponse extends FenrivoBasicResponse {
        public String threadUrl;
        public String money;
        public String tid;
        public String dateline;
        public List<BbsPublishEntity> mlist;

        public BbsApiTopicCreateReponse(JSONObject json) throws JSONException {
            super(json);
            // data, threadUrl, addMoney, datelineStr and tags are required; a missing one throws
            // JSONException and fails the whole parse.
            JSONObject dataObject = json.getJSONObject("data");
            threadUrl = dataObject.getString("threadUrl");
            money = dataObject.getString("addMoney");
            // tid alone may be absent and then stays an empty string, so callers can test it with
            // isEmpty instead of a null check.
            tid = "";
            if (dataObject.has("tid")) {
                tid = dataObject.getString("tid");
            }
            dateline = dataObject.getString("datelineStr");

            mlist = new ArrayList<>();
            JSONArray tagArray = dataObject.getJSONArray("tags");
            BbsPublishEntity entity = new BbsPublishEntity();
            entity.setTags("");
            // An empty tags array keeps the empty string instead of "[]"; otherwise the JSON text
            // is stored, e.g. ["x"].
            if (tagArray.length() > 0) {
                entity.setTags(tagArray.toString());
            }

            // mlist always holds exactly one entity, carrying only the tags.
            mlist.add(entity);
        }
    }
}
