/*
 * Fetches one page of replies aimed at the user, twenty per page, and maps each item to a
 * BbsReplyEntity. The page number given to the constructor is added to the base request
 * parameters, and the base class routes the JSON reply through parseReponse into the inner
 * response. That response fills mList in array order and copies the page's total and pageNo into
 * each entity next to the item fields.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsReplyEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复列表
 */
public class BbsReplyListApi extends BaseNewApiServer {
    private static  final  String DEFAULT_URL = "/appTopicPage/getUserPostMessages";
    /**
     * Passed as pageNo without checks or offset.
     */
    private int pageIndex;
    public BbsReplyListApi(int pageIndex) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("pageNo", pageIndex);
        requestParams.put("pageSize", "20");

        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new BbsReplyListResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class BbsReplyListResponse extends FenrivoBasicResponse {
        /**
         * Scratch reference reused per pass; each pass creates a new entity, so the entries in
         * mList are distinct objects.
         */
        private BbsReplyEntity entity;
        public final List<BbsReplyEntity> mList;
        public BbsReplyListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mList = new ArrayList<BbsReplyEntity>();

            JSONObject mJSONDataObject = jsonObject.getJSONObject("data");
            JSONArray mJSONDataArray = mJSONDataObject.getJSONArray("list");
            // An empty list returns early with mList already created, so callers get an empty
            // list, not null; a missing list key has already thrown JSONException at this point.
            if(mJSONDataArray.length() <= 0) {
                return;
            }

            for(int i = 0; i < mJSONDataArray.length(); i++){
                entity = new BbsReplyEntity();
                entity.setDbCreateTime(System.currentTimeMillis());
                // total and pageNo are re-read from the data object on every pass, giving the same
                // values to every entity of a page.
                entity.setTotal(mJSONDataObject.getString("total"));
                entity.setPageNo(mJSONDataObject.getString("pageNo"));
                JSONObject itemJSON = mJSONDataArray.getJSONObject(i);
                entity.setUsername(itemJSON.getString("username"));//==回复的用户姓名
                entity.setAvatar(itemJSON.getString("avatar"));//==回复的用户头像
                entity.setSelfname(itemJSON.getString("selfname"));
                entity.setPostContent(itemJSON.getString("postContent"));
                entity.setThreadSubject(itemJSON.getString("threadSubject"));
                entity.setThreadAuthor(itemJSON.getString("threadAuthor"));
                entity.setAuthorAvatar(itemJSON.getString("authorAvatar"));
                entity.setCommentContent(itemJSON.getString("commentContent"));
                entity.setCommentAuthor(itemJSON.getString("commentAuthor"));
                entity.setCommentAuthorAvatar(itemJSON.getString("commentAuthorAvatar"));
                entity.setTid(itemJSON.getString("tid"));
                entity.setPid(itemJSON.getString("pid"));
                entity.setActionUid(itemJSON.getString("actionUid"));//==回复用户id
                entity.setThreadAuthorid(itemJSON.getString("threadAuthorid"));//==被回复的用户id
                entity.setCommentAuthorid(itemJSON.getString("commentAuthorid"));//==跟帖人id
                entity.setDavColor(itemJSON.getString("davColor"));
                entity.setDavImg(itemJSON.getString("davImg"));
                entity.setDavName(itemJSON.getString("davName"));
                // The threadType and postUid, postUsername and postAvatar fields are optional:
                // when absent the setter is skipped and the entity keeps its default, whereas
                // every field read above is required and a missing one throws JSONException for
                // the whole page.
                if(itemJSON.has("threadType")){//==帖子类型 (normal：普通帖, ask:提问帖)
                    entity.setThreadType(itemJSON.getString("threadType"));
                }
                if(itemJSON.has("postUid")){//==提问帖追加提问人id
                    entity.setPostUid(itemJSON.getString("postUid"));
                }
                if(itemJSON.has("postUsername")){//==提问帖追加提问人姓名
                    entity.setPostUsername(itemJSON.getString("postUsername"));
                }
                if(itemJSON.has("postAvatar")){//==提问帖追加提问人头像
                    entity.setPostAvatar(itemJSON.getString("postAvatar"));
                }
                mList.add(entity);
            }
        }
    }
}
