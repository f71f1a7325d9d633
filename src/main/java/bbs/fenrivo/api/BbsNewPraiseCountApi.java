/*
 * Fetches the user's new-praise count from a fixed path and hands the reply to an inner response
 * type, which the base class reaches through parseReponse. The response keeps data.newPraiseCount
 * as a string and uses an empty string when StringUtil.isNull rejects the value.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子新赞数
 */
@Deprecated
public class BbsNewPraiseCountApi extends BaseNewApiServer {
    private static  final  String DEFAULT_URL = "/appTopicPage/getNewPraiseCount";
    public BbsNewPraiseCountApi() {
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
        public String  praisecount;     //新赞数量
        public BbsPostMsgCountResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject mJSONDataObject = jsonObject.getJSONObject("data");
            // The empty-string fallback covers only values StringUtil.isNull rejects, because
            // getString already throws JSONException when newPraiseCount is absent.
            praisecount = !StringUtil.isNull(mJSONDataObject.getString("newPraiseCount"))?mJSONDataObject.getString("newPraiseCount"):"";
        }
    }
}
