/*
 * Requests a basic user profile through the /superman/bbsapi path, with surl /user/basicInfo and
 * rtype "one". The fields of data are copied one by one into a new UserInfoEntity.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.UserInfoEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiGetUserInfo extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    public BbsApiGetUserInfo() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // No user id is added here; only the base parameters and these two routing values are
        // sent.
        httpParams.put("rtype", "one");
        httpParams.put("surl", "/user/basicInfo");

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetUserInfoReponse retResponse = new BbsApiGetUserInfoReponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetUserInfoReponse extends FenrivoBasicResponse {

        public UserInfoEntity mBbsUserInfo;

        public BbsApiGetUserInfoReponse(JSONObject response) throws JSONException {
            super(response);

            mBbsUserInfo = new UserInfoEntity();

            // data is required; a missing key throws before any field is set, although
            // mBbsUserInfo has already been created.
            JSONObject object = response.getJSONObject("data");

            // Every key from uid down to area is required, and getString throws on the first
            // missing one; numeric values such as a numeric uid or money are coerced to text.
            mBbsUserInfo.setUid(object.getString("uid"));
            mBbsUserInfo.setGender(object.getString("gender"));
            mBbsUserInfo.setAddress(object.getString("address"));
            mBbsUserInfo.setBio(object.getString("bio"));

            mBbsUserInfo.setMarry(object.getString("marry"));
            mBbsUserInfo.setBirth(object.getString("birth"));
            mBbsUserInfo.setLv(object.getString("lv"));
            mBbsUserInfo.setHonor(object.getString("honor"));
            mBbsUserInfo.setMoney(object.getString("money"));
            mBbsUserInfo.setUserName(object.getString("username"));
            mBbsUserInfo.setAvatar(object.getString("avatar"));
            mBbsUserInfo.setMobile(object.getString("mobile"));
            mBbsUserInfo.setBindWx(object.getString("bindWx"));
            mBbsUserInfo.setProvince(object.getString("province"));
            mBbsUserInfo.setCity(object.getString("city"));
            mBbsUserInfo.setArea(object.getString("area"));
            // identity is the only optional field and falls back to an empty string.
            mBbsUserInfo.setIdentity(object.has("identity") ? object.getString("identity") : "");

        }

    }

}
