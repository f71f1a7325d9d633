/*
 * Fetches one page from /appPersonalCenter/getNoticeList and builds a BbsNoticeMessage for each
 * entry of data.list. Each message copies the entry's id, message, datelineStr and news fields and
 * is stamped with the local time of parsing.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticeMessage;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoiApiGetNoticeMessage extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appPersonalCenter/getNoticeList";
    /**
     * Set only in the constructor and read when the parameters are built.
     */
    private int mPage;
    public InfoiApiGetNoticeMessage(int page) {
        super(DEFAULT_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoiApiGetNoticeMessageResponse(pJsonObject);
    }

    public class InfoiApiGetNoticeMessageResponse extends FenrivoBasicResponse {

        public final List<BbsNoticeMessage> mList = new ArrayList<BbsNoticeMessage>();

        public InfoiApiGetNoticeMessageResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            JSONObject object = pJsonObject.getJSONObject("data");
            JSONArray list = object.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject jo = list.getJSONObject(i);
                BbsNoticeMessage message = new BbsNoticeMessage();
                // Each field is read with getString, so an entry missing any of the four keys
                // throws JSONException and drops the whole page, not just that entry.
                message.setId(jo.getString("id"));
                message.setMessage(jo.getString("message"));
                message.setDatelineStr(jo.getString("datelineStr"));
                message.setIsNew(jo.getString("news"));
                // The creation time is the device clock at the moment this response is parsed, so
                // all entries of one page share nearly the same value.
                message.setDbCreatTime(System.currentTimeMillis());
                mList.add(message);
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
