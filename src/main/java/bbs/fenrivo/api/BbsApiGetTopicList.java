/*
 * Loads one page of topics for a club, identified by a label id and a child id, and parses
 * data.list into BbsClubByBrandListEntity rows. When data.tags is present, it also builds two
 * lists of AddTopicEntity choices from tags.all and tags.recommend. The inner response reads
 * labelid from the enclosing request to stamp each row with its club id. The total is read before
 * the list so every row can carry it.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.AddTopicEntity;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubByBrandListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定品牌的主题列表
 */

public class BbsApiGetTopicList extends BaseNewApiServer {

    private final String labelid;
    private final int pageNo;
    private final String childId;

    private final static String DEFAULT_URL = "/appClubPage/index";

    /**
     * Argument order is label id, page, child id; all three are sent unchanged as id, pageNo and
     * childId.
     */
    public BbsApiGetTopicList(String labelID, int page, String childID) {
        super(DEFAULT_URL);
        labelid = labelID;
        childId = childID;
        pageNo = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();

        httpParams.put("id", labelid);
        httpParams.put("childId", childId);
        httpParams.put("pageNo", pageNo);

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetTopicListResponse retResponse = new BbsApiGetTopicListResponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetTopicListResponse extends FenrivoBasicResponse {

        /**
         * Never null; filled in data.list order.
         */
        public final List<BbsClubByBrandListEntity> sList = new ArrayList<>();
        /**
         * allModelList and recModelList stay null when tags is missing or the matching array is
         * empty, so callers must check for null rather than for an empty list.
         */
        public List<AddTopicEntity> allModelList;
        public List<AddTopicEntity> recModelList;
        public int sTotal;

        public BbsApiGetTopicListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");
            try {
                // total is optional; when present but not a number, such as "" or "abc", parseInt
                // throws, the error is logged and sTotal stays 0.
                if (data.has("total"))
                    sTotal = Integer.parseInt(data.optString("total"));
            } catch (Exception e) {
                Log.e("QuaveLia", "BbsApiGetTopicList total error:" + e.getMessage());
            }
            JSONArray topicArray = data.getJSONArray("list");
            for (int i = 0; i < topicArray.length(); i++) {
                JSONObject jthread = topicArray.getJSONObject(i);

                BbsClubByBrandListEntity entity = new BbsClubByBrandListEntity();
                entity.setTid(jthread.getString("tid"));
                entity.setTitle(jthread.getString("title"));
                // Takes the first image path, or an empty string when image is missing, not an
                // array, or empty; any further images are ignored.
                entity.setImgPath(jthread.optJSONArray("image") != null && jthread.optJSONArray("image").length() > 0 ? jthread.optJSONArray("image").optString(0) : "");
                entity.setSummary(jthread.getString("summary"));
                entity.setViews(jthread.getString("views"));
                entity.setReplies(jthread.getString("replies"));

                entity.setPraise(jthread.getString("praise"));
                entity.setShare(jthread.getString("share"));
                entity.setUsername(jthread.getString("username"));
                entity.setAvatar(jthread.getString("avatar"));
                entity.setAppurl(jthread.getString("threadUrl"));
                entity.setDatelineStr(jthread.getString("datelineStr"));
                // Every row is stamped with the current time, whatever the page.
                entity.setDbCreateTime(System.currentTimeMillis());
                // The club id comes from the enclosing request, not from the response body.
                entity.setClubId(labelid);
                entity.setTotal(sTotal);
                entity.setDavColor(jthread.getString("davColor"));
                entity.setDavImg(jthread.getString("davImg"));
                entity.setDavName(jthread.getString("davName"));
                entity.setTag(jthread.getJSONArray("tag").toString());
                sList.add(entity);
            }
            if (data.has("tags")) {
                JSONObject tags = data.getJSONObject("tags");
                // Once tags exists, both all and recommend are required arrays; a missing one
                // throws and fails the whole parse.
                JSONArray all = tags.getJSONArray("all");
                if (all.length() > 0) {
                    allModelList = new ArrayList<>();
                    for (int i = 0; i < all.length(); i++) {
                        JSONObject item = all.getJSONObject(i);
                        AddTopicEntity add = new AddTopicEntity();
                        add.setName(item.getString("name"));
                        add.setId(item.getString("id"));
                        // Only choices from all get a description, read from modelName;
                        // recommended choices leave it unset.
                        add.setDes(item.getString("modelName"));
                        // Every choice starts unselected.
                        add.setSelect(false);
                        allModelList.add(add);
                    }
                }
                JSONArray recommend = tags.getJSONArray("recommend");
                if (recommend.length() > 0) {
                    recModelList = new ArrayList<>();
                    for (int i = 0; i < recommend.length(); i++) {
                        JSONObject item = recommend.getJSONObject(i);
                        AddTopicEntity add = new AddTopicEntity();
                        add.setName(item.getString("name"));
                        add.setId(item.getString("id"));
                        add.setSelect(false);
                        recModelList.add(add);
                    }
                }
            }
        }
    }
}
