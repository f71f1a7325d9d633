/*
 * Loads one saved draft by id through the shared /superman/bbsapi path and turns it into an
 * ordered list of BbsPublishEntity blocks. The list starts with a title block built from subject,
 * followed by each non-title entry of the content array in order. Each entry gets a numeric item
 * type, text, media fields and an upload state. The response also reads the first tag as a
 * template id and, when present, parses twoClass and forum into a category entity and a forum
 * entity with Gson.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.fenrivo.entity.ForumTagIntergrateEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsGetDraftInfo extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";
    private final String id;

    public BbsGetDraftInfo(String id) {
        super(DEFAULT_URL);
        this.id = id;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "one");
        params.put("id", id);
        params.put("surl", "/drafts/info");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsGetDraftInfoReponse(json);
    }

    public class BbsGetDraftInfoReponse extends FenrivoBasicResponse {

        /**
         * Stays 0 when the draft's tags array is empty.
         */
        public int nTemplateId = 0;
        public ForumTagIntergrateEntity forumTagIntergrateEntity;

        public BbsGetDraftInfoReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.getJSONObject("data");
            sList = new ArrayList<>();
            String title = data.getString("subject");
            // The title block uses item type 0 with subject as its text; it is inserted at index 0
            // only after the content loop has run.
            BbsPublishEntity bbsPublishEntity1 = new BbsPublishEntity();
            bbsPublishEntity1.setItemTypeStr("title");
            bbsPublishEntity1.setItemType(0);
            bbsPublishEntity1.setDesc(title);
            if (data.getJSONArray("tags").length() > 0) {
                JSONArray tagArray = data.getJSONArray("tags");
                if (tagArray.length() > 0) {
                    // The first tag must be a decimal integer string, such as "12" giving 12;
                    // otherwise parseInt throws NumberFormatException and the response is not
                    // built.
                    nTemplateId = Integer.parseInt(tagArray.getString(0));
                }
            }
            JSONArray jo = data.getJSONArray("content");
            for (int i = 0; i < jo.length(); i++) {
                JSONObject obj = jo.getJSONObject(i);
                String type = obj.getString("type");
                // Entries typed title are skipped, because the title block comes from subject
                // instead.
                if (!type.equals("title")) {
                    BbsPublishEntity bbsPublishEntity = new BbsPublishEntity();
                    // When typeStr is present, the type field itself must be an integer, which
                    // becomes the item type, with typeStr as its label. Otherwise the type string
                    // picks one of the codes below; for example, image gives 2 and video gives 10.
                    if (obj.has("typeStr")) {
                        bbsPublishEntity.setItemType(obj.getInt("type"));
                        bbsPublishEntity.setItemTypeStr(obj.getString("typeStr"));
                    } else {
                        if ("text".equals(type)) {
                            bbsPublishEntity.setItemType(1);
                            bbsPublishEntity.setItemTypeStr("text");
                        } else if ("image".equals(type)) {
                            bbsPublishEntity.setItemType(2);
                            bbsPublishEntity.setItemTypeStr("image");
                        } else if("video".equals(type)){
                            bbsPublishEntity.setItemType(10);
                            bbsPublishEntity.setItemTypeStr("video");
                        } else {
                            // unknown types are handled as text
                            bbsPublishEntity.setItemType(1);
                            bbsPublishEntity.setItemTypeStr(type);
                        }

                    }
                    // desc is required for every non-title entry, while hint is optional.
                    bbsPublishEntity.setDesc(obj.getString("desc"));
                    if (obj.has("hint")) {
                        bbsPublishEntity.setHint(obj.getString("hint"));
                    }
                    // Only the first params object is read, and it must carry fileId, img and url;
                    // an empty params array makes getJSONObject throw JSONException.
                    JSONArray objarray = obj.getJSONArray("params");
                    JSONObject jobj = objarray.getJSONObject(0);
                    bbsPublishEntity.setFildId(jobj.getString("fileId"));
                    bbsPublishEntity.setImg(jobj.getString("img"));
                    bbsPublishEntity.setUrl(jobj.getString("url"));
                    if (obj.has("tags")) {
                        bbsPublishEntity.setTags(obj.getString("tags"));
                    }

                    if (obj.has("exp")) {
                        bbsPublishEntity.setTags(obj.getString("exp"));
                    }

                    // thumbPath and videoPath are optional and are set only when present in that
                    // first params object.
                    if (jobj.has("thumbPath")) {
                        bbsPublishEntity.setThumPath(jobj.getString("thumbPath"));
                    }

                    if (jobj.has("videoPath")) {
                        bbsPublishEntity.setMPath(jobj.getString("videoPath"));
                    }

                    // An entry without imageState defaults to BbsConstants.FLAG_UPLOAD_SUCCESS.
                    if (obj.has("imageState")) {
                        bbsPublishEntity.setImageState(obj.getInt("imageState"));
                    } else {
                        bbsPublishEntity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                    }
                    sList.add(bbsPublishEntity);
                }
            }
            // Inserting at 0 shifts the content blocks back, so the list reads title then content;
            // two content entries give three items.
            sList.add(0, bbsPublishEntity1);

            // twoClass and forum are both optional; a missing key or an empty string leaves
            // categoryItemEntity or forumTagIntergrateEntity null.
            if (data.has("twoClass")) {
                String twoClassStr = data.getString("twoClass");
                if (!TextUtils.isEmpty(twoClassStr)) {
                    categoryItemEntity = new Gson().fromJson(twoClassStr, CategoryItemEntity.class);

                }
            }
            if (data.has("forum")) {
                String forumServerStr = data.getString("forum");
                if (!TextUtils.isEmpty(forumServerStr)) {
                    forumTagIntergrateEntity = new Gson().fromJson(forumServerStr, ForumTagIntergrateEntity.class);
                }
            }
        }

        public List<BbsPublishEntity> sList;
        public CategoryItemEntity categoryItemEntity;

    }
}
