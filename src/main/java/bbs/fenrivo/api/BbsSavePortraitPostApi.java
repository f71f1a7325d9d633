/*
 * Saves the avatar-card settings held in a BbsPostPeopleEntity through the shared bbsapi gateway,
 * with surl picking the avatar-save route. getRequestParams copies the entity's background image,
 * tag, name, summary, mobile and region fields into the form. parseReponse wraps the reply in a
 * response type that reads nothing beyond the base parsing.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsPostPeopleEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存头像名片
 */

public class BbsSavePortraitPostApi extends BaseNewApiServer {

    private static  final  String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Read only when the parameters are built, so the entity's values at that moment are what get
     * sent.
     */
    private BbsPostPeopleEntity mBbsPostPeopleEntity;


    public BbsSavePortraitPostApi(BbsPostPeopleEntity bbsPostPeopleEntity) {
        super(DEFAULT_URL);
        mBbsPostPeopleEntity = bbsPostPeopleEntity;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams  params = super.getRequestParams();
        params.put("surl","/card/avatar/save");
        // 相应的返回数据类型为one
        params.put("rtype","one");

        params.put("bgImg",mBbsPostPeopleEntity.getBgImg());
        params.put("tag",mBbsPostPeopleEntity.getTag());
        params.put("username",mBbsPostPeopleEntity.getUsername());
        params.put("summary",mBbsPostPeopleEntity.getSummary());
        params.put("mobile",mBbsPostPeopleEntity.getMobile());

        params.put("province",mBbsPostPeopleEntity.getProvince());
        params.put("city",mBbsPostPeopleEntity.getCity());
        params.put("area",mBbsPostPeopleEntity.getArea());

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new GetPortraitPostResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        // Uses request type 1, while the count and list requests use 2.
        return 1;
    }

    public class GetPortraitPostResponse extends FenrivoBasicResponse {

        public GetPortraitPostResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
        }
    }
}
