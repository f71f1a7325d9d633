/*
 * Asks the /superman/bbsapi path for the channels and tag ids attached to one thread, naming the
 * actual service in the surl parameter. The response keeps the twoClass string. For each channel
 * entry that has both a forumId and a tags array, it also pairs a CategoryForumItemEntity holding
 * that id with a list of NewBbsTagEntity objects that hold only tag ids.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.ForumTagIntergrateEntity;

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
 * 获取编辑帖子的分类信息
 */
public class BbsApiGetThreadCategoryInfo extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Thread id sent as the tid parameter.
     */
    private String tid;

    public BbsApiGetThreadCategoryInfo(String tid) {
        super(DEFAULT_URL);
        this.tid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // The request URL is the generic path; the service path travels in surl, together with
        // rtype "one", the same pattern the other /superman/bbsapi requests here use.
        httpParams.put("surl", "/newForum/getEditTags");
        httpParams.put("rtype", "one");
        httpParams.put("tid", tid);

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiThreadCategoryInfoResponse retResponse = new BbsApiThreadCategoryInfoResponse(jsonObject);

        return retResponse;
    }

    public class BbsApiThreadCategoryInfoResponse extends FenrivoBasicResponse {

        public List<ForumTagIntergrateEntity> forumList;   //包含多个频道id，每个频道下的tag
        public String twoClass;

        public BbsApiThreadCategoryInfoResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject dataObject = response.getJSONObject("data");
            // twoClass is required; a missing key throws before any forum is parsed.
            this.twoClass = dataObject.getString("twoClass");

            // Created before the has check, so forumList is empty rather than null when forum is
            // absent.
            forumList = new ArrayList<>();
            if (dataObject.has("forum")) {
                JSONArray forumArray = dataObject.getJSONArray("forum");
                for (int forumIndex = 0; forumIndex < forumArray.length(); forumIndex++) {
                    ForumTagIntergrateEntity integrateEntity = new ForumTagIntergrateEntity();
                    CategoryForumItemEntity forumItemEntity = new CategoryForumItemEntity();
                    JSONObject forumObject = forumArray.getJSONObject(forumIndex);
                    // Entries lacking forumId, or having it but lacking tags, are dropped entirely
                    // rather than added with an empty tag list.
                    if (forumObject.has("forumId")) {
                        forumItemEntity.id = forumObject.getString("forumId");
                        if (forumObject.has("tags")) {
                            JSONArray tagstrArray = forumObject.getJSONArray("tags");
                            List<NewBbsTagEntity> tagEntityList = new ArrayList<>();
                            for (int tagIndex = 0; tagIndex < tagstrArray.length(); tagIndex++) {
                                NewBbsTagEntity tagEntity = new NewBbsTagEntity();
                                // Each tag is a bare id; getString coerces numbers to text, so
                                // [12, 15] gives tag ids "12" and "15".
                                tagEntity.setTagId(tagstrArray.getString(tagIndex));
                                tagEntityList.add(tagEntity);
                            }
                            integrateEntity.forumBlockEntity = forumItemEntity;
                            integrateEntity.mTagList = tagEntityList;
                            forumList.add(integrateEntity);
                        }
                    }

                }
            }


        }

    }
}
