/*
 * Requests the statistics of one thread through the /superman/bbsapi path, passing the service
 * path /topic/nums as surl together with tid. Gson maps the whole data value onto a
 * ThreadStaticsEntity.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.ThreadStaticsEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取帖子统计数据
 *
 */
public class BbsApiGetThreadStatics extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    private String tid;

    public BbsApiGetThreadStatics(String tid) {
        super(DEFAULT_URL);
        this.tid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("surl", "/topic/nums");
        httpParams.put("tid", tid);
        httpParams.put("rtype", "one");

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiThreadStaticsResponse retResponse = new BbsApiThreadStaticsResponse(jsonObject);

        return retResponse;
    }

    public class BbsApiThreadStaticsResponse extends FenrivoBasicResponse {

        public ThreadStaticsEntity threadStaticsEntity;

        public BbsApiThreadStaticsResponse(JSONObject response) throws JSONException {
            super(response);

            Gson gson = new Gson();

            // getString hands the data value to Gson as JSON text, so the entity's fields decide
            // which keys are kept; a missing data key throws JSONException before Gson is reached.
            this.threadStaticsEntity = gson.fromJson(response.getString("data"), ThreadStaticsEntity.class);


        }

    }


}
