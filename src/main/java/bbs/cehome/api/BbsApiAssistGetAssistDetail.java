/*
 * Requests the detail of one help post by tid and parses the reply's "data" object into location,
 * contact, text and media fields, plus tags. Content arrives as an array of typed blocks: a "text"
 * block fills content, and each other block becomes a QuestionMultimediaEntity. Fields are read
 * with the throwing getters of org.json, so a missing key fails the whole parse with
 * JSONException.
 */
package bbs.cehome.api;

import android.text.TextUtils;

import bbs.fenrivo.entity.QuestionMultimediaEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求助详情
 */

public class BbsApiAssistGetAssistDetail extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/problem/detail";
    private String tid;

    public BbsApiAssistGetAssistDetail(String tid) {
        super(DEFAULT_URL);
        this.tid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The post id is added on top of whatever parameters the base class supplies.
        params.put("tid", tid);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new AssistGetDetailResp(jsonObject);
    }

    public class AssistGetDetailResp extends FenrivoBasicResponse {
        public String province;
        public String city;
        public String district;
        public String address;
        public String lon;
        public String lat;
        public String allowTel;
        public String tel;
        public List<QuestionMultimediaEntity> mediaList;//图片/视频列表
        public String content;
        public List<NewBbsTagEntity> tagList;

        public AssistGetDetailResp(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataObj = json.getJSONObject("data");
            province = dataObj.getString("province");
            city = dataObj.getString("city");
            district = dataObj.getString("district");
            address = dataObj.getString("address");
            lon = dataObj.getString("lon");
            lat = dataObj.getString("lat");
            allowTel = dataObj.getString("allowTel");
            tel = dataObj.getString("tel");

            // Each block carries a "type"; the loop below splits text blocks from media blocks.
            JSONArray contentListJson = dataObj.getJSONArray("content");

            mediaList = new ArrayList<>();
            for (int i = 0; i < contentListJson.length(); i++) {
                JSONObject obj = contentListJson.getJSONObject(i);
                String type = obj.getString("type");
                if (TextUtils.equals(type, "text")) {
                    // If several text blocks arrive, the last one wins; content stays null when
                    // there are none.
                    content = obj.getString("desc");
                } else {
                    // Only the first element of "params" is read, and a media block with an empty
                    // params array throws.
                    JSONObject paramObj = obj.getJSONArray("params").getJSONObject(0);
                    QuestionMultimediaEntity entity = new QuestionMultimediaEntity();
                    entity.setCover(paramObj.getString("img"));
                    entity.setFildId(paramObj.getString("fileId"));
                    // The same "url" value fills both path and img, while cover comes from "img".
                    entity.setPath(paramObj.getString("url"));
                    entity.setImg(paramObj.getString("url"));
                    // Every parsed media item gets the status STAT_DONE.
                    entity.setStatus(QuestionMultimediaEntity.STAT_DONE);
                    // "image" maps to TYPE_IMG; "video" and any other type that is not "text" map
                    // to TYPE_VIDEO.
                    entity.setType("image".equals(type) ?
                            QuestionMultimediaEntity.TYPE_IMG : QuestionMultimediaEntity.TYPE_VIDEO);
                    mediaList.add(entity);
                }
            }
            tagList = new ArrayList<>();
            JSONArray tagListJson = dataObj.getJSONArray("tags");
            // Only name and id are set on each tag; other fields of NewBbsTagEntity keep their
            // defaults.
            for (int i = 0; i < tagListJson.length(); i++) {
                JSONObject tagObj = tagListJson.getJSONObject(i);
                NewBbsTagEntity tagEntity = new NewBbsTagEntity();
                tagEntity.setName(tagObj.getString("name"));
                tagEntity.setId(tagObj.getString("id"));
                tagList.add(tagEntity);
            }
        }
    }
}
