/*
 * Updates the user's signature through the bbsapi gateway, with surl picking the basic-info update
 * route and rtype the reply shape. bio carries the text as given, and the base class parses the
 * reply.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * bbs-修改信息更新
 */

public class InfoApiEditUserBio extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";


    //签名
    private String mUserBio;


    public InfoApiEditUserBio(String userBio) {
        super(DEFAULT_URL);
        this.mUserBio = userBio;

    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        params.put("surl","/user/basicInfo/update");
        params.put("rtype","one");

        //签名
        params.put("bio",mUserBio);



        return params;
    }

    @Override
    protected int getHttpRequestType() {
        // Uses request type 2, the same value as the count and list requests.
        return 2;
    }
}
