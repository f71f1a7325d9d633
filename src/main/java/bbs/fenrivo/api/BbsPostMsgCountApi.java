/*
 * Fetches the total number of post messages for the personal centre and parses it in an inner
 * response type, which the base class reaches through parseReponse. The count is kept as a string
 * from data.postMsgCount, with an empty string when StringUtil.isNull rejects it.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-帖子消息总数
 */
public class BbsPostMsgCountApi extends BaseNewApiServer {
    private static  final  String DEFAULT_URL = "/appTopicPage/getPostMsgCount";
    public BbsPostMsgCountApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new BbsPostMsgCountResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class BbsPostMsgCountResponse extends FenrivoBasicResponse {
        public String  msgcount;     //帖子消息总数
        public BbsPostMsgCountResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject mJSONDataObject = jsonObject.getJSONObject("data");
            // An absent postMsgCount key throws JSONException from getString before the fallback
            // is reached.
            msgcount = !StringUtil.isNull(mJSONDataObject.getString("postMsgCount"))?mJSONDataObject.getString("postMsgCount"):"";
        }
    }
}
