/*
 * Loads one page of a reply list from the getMyReplieslist endpoint and maps each element into a
 * BbsGetpostThreadEntity. The page number given to the constructor is sent as pageNo, and the base
 * class hands the reply JSON to parseReponse, which builds the inner response.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsGetpostThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  InfoApiGetpostThread extends BaseNewApiServer{
    /**
     * Page number sent unchanged as pageNo; no range check is done here.
     */
    private final int mPage;

    private static final String DEFAULT_URL="/appPersonalCenter/getMyReplieslist";

    public InfoApiGetpostThread(int page) {
        super(DEFAULT_URL);
        this.mPage=page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("pageNo",mPage);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject object) throws JSONException {
        return new InfoApiGetpostThreadResponse(object);
    }

    @Override
    protected int getHttpRequestType() {
        // Same request type 2 as BbsInfoGetMyShareRanking.
        return 2;
    }

    public class InfoApiGetpostThreadResponse extends FenrivoBasicResponse{
        /**
         * Filled in the constructor in threadList order; empty when the array is empty.
         */
        public final List<BbsGetpostThreadEntity> sList=new ArrayList<>();
        public InfoApiGetpostThreadResponse(JSONObject object) throws JSONException {
            super(object);
            JSONObject data=object.getJSONObject("data");
            // data and threadList must be present, otherwise JSONException escapes the
            // constructor.
            JSONArray list=data.getJSONArray("threadList");
            for (int i = 0; i <list.length() ; i++) {
                JSONObject o=list.getJSONObject(i);
                BbsGetpostThreadEntity bbsGetpostThreadEntity=new BbsGetpostThreadEntity();
                // These fifteen keys are required for every element; one missing key in any
                // element aborts the whole page, not just that row.
                bbsGetpostThreadEntity.setMessage(o.getString("message"));
                bbsGetpostThreadEntity.setTid(o.getString("tid"));
                bbsGetpostThreadEntity.setPid(o.getString("pid"));
                bbsGetpostThreadEntity.setTitle(o.getString("title"));
                bbsGetpostThreadEntity.setDatelineStr(o.getString("datelineStr"));
                bbsGetpostThreadEntity.setUid(o.getString("uid"));
                bbsGetpostThreadEntity.setUsername(o.getString("username"));
                bbsGetpostThreadEntity.setAvatar(o.getString("avatar"));
                bbsGetpostThreadEntity.setLv(o.getString("lv"));
                bbsGetpostThreadEntity.setHonor(o.getString("honor"));
                bbsGetpostThreadEntity.setThreadUrl(o.getString("threadUrl"));
                bbsGetpostThreadEntity.setIsDel(o.getString("isDel"));
                bbsGetpostThreadEntity.setDavColor(o.getString("davColor"));
                bbsGetpostThreadEntity.setDavImg(o.getString("davImg"));
                bbsGetpostThreadEntity.setDavName(o.getString("davName"));
                // threadType is the only optional key; when it is absent the entity's threadType
                // is left at whatever the entity starts with.
                if(o.has("threadType")) {
                    bbsGetpostThreadEntity.setThreadType(o.getString("threadType"));
                }
                sList.add(bbsGetpostThreadEntity);
            }
        }
    }
}
