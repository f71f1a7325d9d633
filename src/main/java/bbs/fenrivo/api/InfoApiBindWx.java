/*
 * Binds a WeChat account by posting one param string, then parses the returned user data. Parsing
 * has side effects: the response constructor replaces the global user entity and token in
 * BbsGlobal.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定微信接口
 */

public class InfoApiBindWx extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/bindWx";
    private String mParmas;
    public InfoApiBindWx(String parmas) {
        super(DEFAULT_URL);
        this.mParmas = parmas;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams  params = super.getRequestParams();
        // The string is passed through exactly as the caller built it.
        params.put("param", mParmas);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiBindWxResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiBindWxResponse extends FenrivoBasicResponse {

        public InfoApiBindWxResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            // The globals change as soon as parsing reaches them; a missing data object throws
            // JSONException first and leaves them untouched.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            UserEntity userEntity = UserEntity.newInstance(dataObject);
            BbsGlobal.getInst().setUserEntity(userEntity);
            // The token comes from the new user entity, so both globals describe the same user.
            BbsGlobal.getInst().setBbsToken(userEntity.getBbsToken());

        }
    }
}
