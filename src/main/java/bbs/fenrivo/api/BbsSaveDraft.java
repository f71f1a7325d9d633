/*
 * Saves a forum post draft through the shared bbsapi gateway, where surl picks the draft-save
 * route and rtype the reply shape. The constructor captures the draft fields, and getRequestParams
 * turns them into form parameters. parseReponse reads the saved draft's id from data.id. No
 * request type is overridden, so the base class default applies.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存草稿箱
 */
public class BbsSaveDraft extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";

    private String mSubject;//标题

    private String mContent;//内容

    private String mTid;//帖子ID

    private String mDigest;//摘要

    private String id;//草稿箱ID

    private String categoryInfo;//分类

    private String forumTagInfo;//版块

    private String templateId;//模板ID

    public BbsSaveDraft(String subject, String content, String tid, String digest, String id,
                        String categoryInfo, String forumTagInfo, String templateId) {
        super(DEFAULT_URL);
        this.mSubject = subject;
        this.mContent = content;
        this.mTid = tid;
        this.mDigest = digest;
        // A null-like id leaves the field null instead of storing the given string.
        if (!StringUtil.isNull(id)) {
            this.id = id;
        }
        this.categoryInfo = categoryInfo;
        this.forumTagInfo = forumTagInfo;
        this.templateId = templateId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        params.put("subject",mSubject);
        params.put("id",id);
        params.put("content",mContent);
        params.put("digest",mDigest);
        params.put("rtype","one");
        params.put("surl","/drafts/save");

        // tid, twoClass and forum are added only when non-empty, while subject, id, content and
        // digest are put unconditionally.
        if (!TextUtils.isEmpty(mTid)){
            params.put("tid",mTid);
        }

        //模板
        JSONArray typeArray = new JSONArray();
        // The template id is wrapped in a one-element JSON array and sent as text under tags; for
        // example templateId "7" is sent as ["7"].
        typeArray.put(templateId);
        params.put("tags",typeArray.toString());


        if (!TextUtils.isEmpty(categoryInfo)){
            params.put("twoClass",categoryInfo);
        }

        if (!TextUtils.isEmpty(forumTagInfo)){
            params.put("forum",forumTagInfo);
        }

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new BbsSaveDraftReponse(response);
    }

    public class BbsSaveDraftReponse extends FenrivoBasicResponse {

        public String draftId;

        public BbsSaveDraftReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // getString throws JSONException when data.id is missing, so such a reply fails
            // parsing instead of giving a null draftId.
            draftId = dataObject.getString("id");
        }
    }

}
