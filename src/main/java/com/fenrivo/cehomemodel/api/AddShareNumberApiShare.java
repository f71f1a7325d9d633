/*
 * Builds the share request for one news item. It sends the item's id and type to a relative path
 * resolved against the SOLAR host, not the parent's server. It also adds fixed client and channel
 * values to the parameters inherited from the parent.
 */
package com.fenrivo.cehomemodel.api;

import com.fenrivo.URLConstants;
import com.kymjs.rxvolley.client.HttpParams;

public class AddShareNumberApiShare extends BaseNewApiServer {
    private static final String DEFAULT_URL = "app/appNewsPage/shareNews";
    private String id;
    private String mType;
    public AddShareNumberApiShare( String id ,String type){
        super(DEFAULT_URL);
        this.id = id;
        this.mType= type;
    }

    @Override
    protected String getServerUrl() {
        return URLConstants.INSTANCE.getSOLAR_HOST();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("id", id);
        httpParams.put("type",mType);
        httpParams.put("client","4");
        httpParams.put("channel","0");
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
