/*
 * Requests upgrade information from the appUpgrade path. The response copies currentVersion,
 * downloadUrl, forceUpdate and updateContent from the reply's "data" object into one
 * CheckUpdateEntity, which callers read from mCheckUpdateEntity.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.CheckUpdateEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiCheckUpdate extends BaseNewApiServer {
    private static final String RELATIVE_URL = "/appPersonalCenter/appUpgrade";

    public FenrivoApiCheckUpdate() {
        super(RELATIVE_URL);
    }

    public class BbsApiCheckUpdateResponse extends FenrivoBasicResponse {
        public final CheckUpdateEntity mCheckUpdateEntity = new CheckUpdateEntity();

        public BbsApiCheckUpdateResponse( JSONObject json ) throws JSONException {
            super(json);

            final JSONObject data = json.optJSONObject("data");
            // All four fields are read with getString. If any one is missing, the constructor
            // throws and the caller gets no response rather than a half-filled entity.
            mCheckUpdateEntity.setCurrentVersion(data.getString("currentVersion"));
            mCheckUpdateEntity.setDownloadUrl(data.getString("downloadUrl"));
            mCheckUpdateEntity.setForceUpdate(data.getString("forceUpdate"));
            mCheckUpdateEntity.setUpdateContent(data.getString("updateContent"));
        }
    }

    @Override
    protected FenrivoBasicResponse parseReponse( JSONObject json ) throws JSONException {
        return new BbsApiCheckUpdateResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
