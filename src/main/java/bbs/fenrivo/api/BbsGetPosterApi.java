/*
 * Requests the /card/poster/info route through the shared /superman/bbsapi path and copies
 * fourteen required string fields of the reply's data object into a BbsPosterEntity. Its response
 * class shares the name GetPortraitPostResponse with the avatar request, but it is a separate
 * inner class holding a different entity.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsPosterEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsGetPosterApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    public BbsGetPosterApi() {
        super(DEFAULT_URL);
    }
    @Override
    protected HttpParams getRequestParams() {
        HttpParams params=super.getRequestParams();
        params.put("surl","/card/poster/info");
        params.put("rtype","one");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new GetPortraitPostResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        // Uses request type 1, matching BbsGetDraftsCount and BbsGetPortraitPostApi.
        return 1;
    }

    public class GetPortraitPostResponse extends FenrivoBasicResponse{

        public GetPortraitPostResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data=json.getJSONObject("data");
            if(data!=null){
                mBbsPosterEntity = new BbsPosterEntity();
                // Each key is required, so a missing one makes getString throw JSONException and
                // no response object is built. Non-string values such as numbers are stored as
                // their text.
                mBbsPosterEntity.setBgImg(data.getString("bgImg"));
                mBbsPosterEntity.setGetAge(data.getString("getAge"));
                mBbsPosterEntity.setUsername(data.getString("username"));
                mBbsPosterEntity.setSummary(data.getString("summary"));
                mBbsPosterEntity.setMobile(data.getString("mobile"));
                mBbsPosterEntity.setWxcode(data.getString("wxcode"));
                mBbsPosterEntity.setProvince(data.getString("province"));
                mBbsPosterEntity.setCity(data.getString("city"));
                mBbsPosterEntity.setDeviceCount(data.getString("deviceCount"));
                mBbsPosterEntity.setArea(data.getString("area"));
                mBbsPosterEntity.setImgUrl(data.getString("imgUrl"));
                mBbsPosterEntity.setGood(data.getString("good"));
                mBbsPosterEntity.setDavName(data.getString("davName"));
                mBbsPosterEntity.setAvatar(data.getString("avatar"));
            }
        }

        /**
         * Set only in the constructor from the data object; callers read this field directly.
         */
        public BbsPosterEntity mBbsPosterEntity;
    }
}
