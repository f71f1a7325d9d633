/*
 * Asks the server whether a newer app build exists for a given channel and push type.
 * getRequestParams adds channel and pushType to the base parameters. The reply's result object is
 * copied into the single CheckUpdateEntity held by the response.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.entity.CheckUpdateEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiCheckUpdate  extends ZalneVoServerByVoApi{

    private static final String RELATIVE_URL = "/checkupdate";

    /**
     * Both values are final, set once in the constructor and sent unchanged on every request built
     * from this object.
     */
    private final String mChannel;
    private final String pushType;

    public InfoApiCheckUpdate(String channel,String pushType) {
        super(RELATIVE_URL);
        mChannel=channel;
        this.pushType=pushType;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("channel", mChannel);
        httpParams.put("pushType",pushType);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiCheckUpdateResponse(jsonObject);
    }

    public class InfoApiCheckUpdateResponse extends FenrivoBasicResponse {
        public final CheckUpdateEntity entity=new CheckUpdateEntity();
        public InfoApiCheckUpdateResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result=jsonObject.getJSONObject("result");
            // Any absent key throws JSONException, so a partial result yields no response object
            // at all.
            entity.setCurrentVersion(result.getInt("currentVersion"));
            // The server key downloadUrl is stored as the entity's apk URL.
            entity.setApkUrl(result.getString("downloadUrl"));
            // forceUpdate arrives as an integer and is stored unchanged. Interpreting it is left
            // to whoever reads the entity.
            entity.setForceUpdate(result.getInt("forceUpdate"));
            entity.setUpdateContent(result.getString("updateContent"));
        }
    }
}
