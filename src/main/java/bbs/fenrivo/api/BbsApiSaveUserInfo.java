/*
 * Updates the user's profile through the shared bbsapi gateway. Each constructor fills one group
 * of fields, personal details or location, and getRequestParams puts all nine fields with the
 * update route, so the group not given is read as null. The request type is overridden to 2 and
 * the response adds nothing to the base class.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSaveUserInfo extends BaseNewApiServer {
    private static final String RELATIVE_URL = "/superman/bbsapi";
    private String gender, marry, realname, birth, bio;
    private String province, city, area, address;

    /**
     * Profile constructor: province, city, area and address stay null.
     */
    public BbsApiSaveUserInfo(String gender, String marry, String realname, String birth, String bio) {
        super(RELATIVE_URL);
        this.gender = gender;
        this.marry = marry;
        this.realname = realname;
        this.birth = birth;
        this.bio = bio;
    }

    /**
     * Location constructor: gender, marry, realname, birth and bio stay null.
     */
    public BbsApiSaveUserInfo(String province, String city, String area, String address) {
        super(RELATIVE_URL);
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams mHttpParams = super.getRequestParams();
        // rtype and surl select the basicInfo update route behind the shared gateway URL.
        mHttpParams.put("rtype", "one");
        mHttpParams.put("surl", "/user/basicInfo/update");
        mHttpParams.put("gender", gender);
        mHttpParams.put("marry", marry);
        mHttpParams.put("realname", realname);
        mHttpParams.put("birth", birth);
        mHttpParams.put("address", address);
        mHttpParams.put("bio", bio);
        mHttpParams.put("province", province);
        mHttpParams.put("city", city);
        mHttpParams.put("area", area);
        return mHttpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException{
        return new BbsApiSaveUserInfoResponse(json);
    }

    /**
     * Returns 2 instead of the base class's request type; no other request in this package
     * overrides it.
     */
    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    /**
     * Adds no fields, so only what FenrivoBasicResponse reads from json is available.
     */
    public class BbsApiSaveUserInfoResponse extends FenrivoBasicResponse {
        public BbsApiSaveUserInfoResponse(JSONObject json) throws JSONException{
            super(json);
        }
    }
}
