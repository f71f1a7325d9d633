/*
 * Saves a poster card held in a BbsPosterEntity through the shared bbsapi gateway, with surl
 * picking the poster-save route. getRequestParams copies the background image, name, summary,
 * mobile, age, strengths and device count into the form. The reply goes to an inner response that
 * reads nothing beyond the base parsing.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsPosterEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存名片
 */

public class BbsSavePosterApi extends BaseNewApiServer {

    private static  final  String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Read only when the parameters are built, so later edits to the entity before that call are
     * included.
     */
    private BbsPosterEntity mBbsPosterEntity;


    public BbsSavePosterApi(BbsPosterEntity bbsPosterEntity) {
        super(DEFAULT_URL);
        this.mBbsPosterEntity = bbsPosterEntity;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams  params = super.getRequestParams();
        params.put("surl","/card/poster/save");
        // 相应的返回数据类型为one
        params.put("rtype","one");

        params.put("bgImg",mBbsPosterEntity.getBgImg());
        params.put("username",mBbsPosterEntity.getUsername());

        params.put("summary",mBbsPosterEntity.getSummary());
        params.put("mobile",mBbsPosterEntity.getMobile());
        // The age value goes under the key getAge, the same text as the getter name.
        params.put("getAge",mBbsPosterEntity.getGetAge());
        params.put("good",mBbsPosterEntity.getGood());
        params.put("deviceCount",mBbsPosterEntity.getDeviceCount());

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        // This GetPortraitPostResponse is this class's own inner type, separate from the
        // same-named one in the avatar-card request; it reads no data fields.
        return new GetPortraitPostResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class GetPortraitPostResponse extends FenrivoBasicResponse {

        public GetPortraitPostResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
        }
    }
}
