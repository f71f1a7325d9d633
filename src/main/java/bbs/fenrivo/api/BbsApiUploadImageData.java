/*
 * Uploads one image payload through the shared /superman/bbsapi path, naming /upload/img/data as
 * the target route in surl. It returns the id of the first entry in the reply's data array.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiUploadImageData extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    private String imgData;

    public BbsApiUploadImageData(String data) {
        super(DEFAULT_URL);
        this.imgData = data;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The route, rtype and module are fixed strings; only imgData varies per request, and it
        // is passed on exactly as the caller gave it.
        params.put("surl", "/upload/img/data");
        params.put("rtype", "one");
        params.put("module", "forum");
        params.put("imgData", imgData);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiUploadImgDataReponse(json);
    }

    public class BbsApiUploadImgDataReponse extends FenrivoBasicResponse {
        public BbsApiUploadImgDataReponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            // Only element 0 is read, so any further elements are ignored and an empty data array
            // makes getJSONObject throw JSONException.
            JSONObject obj = array.getJSONObject(0);
            imgForumId = obj.getString("id");
        }

        public String imgForumId;
    }
}
