/*
 * Requests one page of the user's browsing history. The page number replaces the @page segment of
 * the path, the session comes from the stored field, and replies are parsed by
 * EquipmentRecordResponseParser.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiBrowseList extends ZalneVoServerByVoApi
{
    private static final String RELATIVE_URL = "/personal/browse/list/@page";
    private static final String REQUEST_PARMAS_PAGE = "@page";

    private int mPage;
    private String mSessionId;
    
    public UserApiBrowseList(int page, String sessionid)
    {
        super(RELATIVE_URL);
        mPage = page;
        mSessionId = sessionid;
    }

    @Override
    public String getUrl()
    {
        // Example: page 3 turns /personal/browse/list/@page into /personal/browse/list/3. The
        // number is not also sent as a parameter.
        return super.getUrl().replace(REQUEST_PARMAS_PAGE, Integer.toString(mPage));
    }

    @Override
    public String getSessionId()
    {
        return mSessionId;
    }

    @Override
    public void setSessionId(String session)
    {
        // Changes only the session used by later requests built from this object.
        mSessionId=session;
        
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException
    {
        return new EquipmentRecordResponseParser(jsonObject);
    }



}
