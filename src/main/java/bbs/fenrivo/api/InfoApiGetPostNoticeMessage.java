/*
 * Fetches one page of post notices and turns the reply into message records. The caller picks the
 * page, and getRequestParams adds it to the base parameters. parseReponse hands the reply JSON to
 * the nested response type, which reads the items array into a list of BbsNoticPostMessage objects
 * in array order.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticPostMessage;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetPostNoticeMessage extends FenrivoServerByApi {

    private int mPage;
    private static final String DEFAULT_URL = "?mod=getPostNotice";

    public InfoApiGetPostNoticeMessage(int page) {
        super(DEFAULT_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The page goes in as an int here, unlike the string form that InfoApiSearchUser sends.
        params.put("page", mPage);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiGetPostNoticeMessageResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    /**
     * An inner, non-static class, so each response keeps a reference to the request that created
     * it.
     */
    public class InfoApiGetPostNoticeMessageResponse extends FenrivoBasicResponse {

        public final List<BbsNoticPostMessage> mList = new ArrayList<BbsNoticPostMessage>();

        public InfoApiGetPostNoticeMessageResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // getJSONArray and every getString below throw JSONException when a key is missing, so
            // one incomplete item fails the whole page rather than being skipped; an empty items
            // array yields an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            JSONObject itemObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                itemObject = jsonArray.getJSONObject(i);
                BbsNoticPostMessage message = new BbsNoticPostMessage();
                message.setId(itemObject.getString("id"));
                message.setMessage(itemObject.getString("message"));
                message.setTid(itemObject.getString("tid"));
                message.setPid(itemObject.getString("pid"));
                message.setTitle(itemObject.getString("title"));
                message.setDatelineStr(itemObject.getString("datelineStr"));
                message.setUid(itemObject.getString("uid"));
                message.setUsername(itemObject.getString("username"));
                message.setAvatar(itemObject.getString("avatar"));
                message.setLv(itemObject.getString("lv"));
                message.setHonor(itemObject.getString("honor"));
                message.setThreadUrl(itemObject.getString("threadUrl"));
                message.setIsPostDel(itemObject.getString("isPostDel"));
                message.setIsThreadDel(itemObject.getString("isThreadDel"));
                mList.add(message);
            }
        }
    }
}
