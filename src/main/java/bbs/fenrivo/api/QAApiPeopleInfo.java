/*
 * Asks /superman/bbsapi, with surl /v4/other/center, for the data of the user whose id is passed
 * in as otherId, and maps the reply's data field to a QAPeopleInfoV4 with Gson. Unlike the other
 * requests here, it returns 1 as the request type.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.calvofen.entity.QAPeopleInfoV4;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class QAApiPeopleInfo extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";
    private String uid;

    public QAApiPeopleInfo(String uid) {
        super(DEFAULT_URL);
        this.uid = uid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "one");
        params.put("surl", "/v4/other/center");
        params.put("otherId", uid);

        return params;
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new QAApiPeopleInfoRespones(pJsonObject);
    }
    public class QAApiPeopleInfoRespones extends FenrivoBasicResponse{

        public QAPeopleInfoV4 peopleInfoEntity;

        public QAApiPeopleInfoRespones(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
           // data is read as text and handed to Gson; a missing data key throws JSONException
           // before any mapping happens.
           peopleInfoEntity = new Gson().fromJson(pJsonObject.getString("data"), QAPeopleInfoV4.class);
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }
}
