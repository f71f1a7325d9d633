/*
 * Fetches one page of praise notifications, twenty per page, and turns the reply into
 * BbsPraiseEntity objects. The constructor stores the page number, and getRequestParams adds it
 * with the fixed page size to the base parameters. The base class then calls parseReponse, which
 * builds the inner response. That response reads data.total, data.pageNo and data.list, stamps
 * each entity with the current time and the page totals, and adds it to mList in array order.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsPraiseEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赞列表
 */
public class BbsPraiseListApi extends BaseNewApiServer {
    private static  final  String DEFAULT_URL = "/appTopicPage/getUserPraiseList";
    /**
     * Sent as pageNo unchanged; nothing here checks or shifts it, so the caller decides where page
     * numbering starts.
     */
    private int pageIndex;
    public BbsPraiseListApi(int pageIndex) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("pageNo", pageIndex);
        // The page size goes as the string "20", while pageNo goes as an int.
        requestParams.put("pageSize", "20");

        return requestParams;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new BbsPraiseListResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class BbsPraiseListResponse extends FenrivoBasicResponse {

        public final List<BbsPraiseEntity> mList;
        public BbsPraiseListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mList = new ArrayList<BbsPraiseEntity>();
            JSONObject mJSONDataObject = jsonObject.getJSONObject("data");
            // total and pageNo are read once per page and copied into every entity, so each row
            // carries the page it came from; a missing key throws JSONException before any item is
            // parsed.
            String total = mJSONDataObject.getString("total");
            String pageNo = mJSONDataObject.getString("pageNo");
            JSONArray mJSONDataArray = mJSONDataObject.getJSONArray("list");
            // An empty list leaves mList empty, not null, so callers can iterate without a check.
            if(mJSONDataArray != null  && mJSONDataArray.length() != 0 ) {
                for(int i = 0; i < mJSONDataArray.length(); i++){
                    JSONObject itemJSON = mJSONDataArray.getJSONObject(i);
                    entity = new BbsPraiseEntity();
                    // Each entity takes its own System.currentTimeMillis() value, so rows of one
                    // page can differ by a few milliseconds.
                    entity.setDbCreateTime(System.currentTimeMillis());
                    entity.setTotal(total);
                    entity.setPageNo(pageNo);
                    entity.setType(itemJSON.getString("type"));//==类型，0：别人给用户的帖子点赞，1：别人给用户的回复点赞，2：别人给回答点赞必填
                    entity.setTitle(itemJSON.getString("title"));//==回帖赞标题
                    entity.setUsername(itemJSON.getString("username"));//==用户姓名
                    entity.setAvatar(itemJSON.getString("avatar"));//==用户头像
                    entity.setSelfname(itemJSON.getString("selfname"));
                    entity.setPostContent(itemJSON.getString("postContent"));
                    entity.setAnsContent(itemJSON.getString("ansContent"));
                    entity.setThreadAuthor(itemJSON.getString("threadAuthor"));
                    entity.setAuthorAvatar(itemJSON.getString("authorAvatar"));
                    entity.setThreadSubject(itemJSON.getString("threadSubject"));
                    entity.setQuesSubject(itemJSON.getString("quesSubject"));
                    entity.setQuesAuthor(itemJSON.getString("quesAuthor"));

                    entity.setActionUid(itemJSON.getString("actionUid"));//==赞了用户id
                    entity.setThreadAuthorid(itemJSON.getString("threadAuthorid"));//==点赞或点赞回复的当前用户id
                    entity.setThreadAuthorid(itemJSON.getString("threadAuthorid"));//==点赞或点赞回复的当前用户id
                    entity.setTid(itemJSON.getString("tid"));
                    entity.setPid(itemJSON.getString("pid"));
                    entity.setDavColor(itemJSON.getString("davColor"));
                    entity.setDavImg(itemJSON.getString("davImg"));
                    entity.setDavName(itemJSON.getString("davName"));
                    // isDynamic is the only optional item field here and falls back to an empty
                    // string; every other getString call throws JSONException on a missing key and
                    // aborts the whole page.
                    entity.setIsDynamic(itemJSON.has("isDynamic")?itemJSON.getString("isDynamic"):"");//是否是动态列表帖子
                    mList.add(entity);
                }
            }
        }

        /**
         * Scratch reference reused across loop passes; after construction it points at the last
         * parsed entity, or stays null when the list was empty.
         */
        private  BbsPraiseEntity entity;
    }
}
