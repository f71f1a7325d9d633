/*
 * Requests /userMessage/unread/count with only the base parameters, since getRequestParams is not
 * overridden. It maps the reply's data value into an UnReadMsgItem with Gson.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.UnReadMsgItem;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiUserMessageUnreadCount extends BaseNewApiServer {


    private static final String DEFAULT_URL="/userMessage/unread/count";

    public BbsApiUserMessageUnreadCount() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new MsgCountResponse(json);
    }


    public static class MsgCountResponse extends FenrivoBasicResponse {

        public MsgCountResponse(JSONObject json) throws JSONException {
            super(json);
            // data is read as text, so an object value becomes its JSON string before Gson parses
            // it; a missing key throws JSONException.
            String data=json.getString("data");
            unReadMsgItem=new Gson().fromJson(data,UnReadMsgItem.class);
        }

        public UnReadMsgItem unReadMsgItem;

    }
}
