/*
 * Requests the /card/avatar/info route through the shared /superman/bbsapi path and copies the
 * reply's data object field by field into a BbsPostPeopleEntity. Two string arrays, bgImgConfig
 * and summaryConfig, are copied into lists. These lists are passed to the entity and also kept as
 * fields of the response.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsPostPeopleEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsGetPortraitPostApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";
    public BbsGetPortraitPostApi() {
        super(DEFAULT_URL);
    }
    @Override
    protected HttpParams getRequestParams() {
        HttpParams params=super.getRequestParams();
        params.put("surl","/card/avatar/info");
        params.put("rtype","one");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new GetPortraitPostResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        // Uses the same request type value 1 as the drafts count and poster requests.
        return 1;
    }

    public class GetPortraitPostResponse extends FenrivoBasicResponse{

        public GetPortraitPostResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data=json.getJSONObject("data");
            if(data!=null){
                mBbsPostPeopleEntity=new BbsPostPeopleEntity();
                // Every key read here is required, so a missing one makes getString throw
                // JSONException and the whole response fails rather than leaving a field blank. A
                // JSON null value comes back as the text "null".
                mBbsPostPeopleEntity.setBgImg(data.getString("bgImg"));
                mBbsPostPeopleEntity.setTag(data.getString("tag"));
                mBbsPostPeopleEntity.setUsername(data.getString("username"));
                mBbsPostPeopleEntity.setSummary(data.getString("summary"));
                mBbsPostPeopleEntity.setMobile(data.getString("mobile"));
                mBbsPostPeopleEntity.setWxcode(data.getString("wxcode"));
                mBbsPostPeopleEntity.setProvince(data.getString("province"));
                mBbsPostPeopleEntity.setCity(data.getString("city"));
                mBbsPostPeopleEntity.setArea(data.getString("area"));
                mBbsPostPeopleEntity.setImgUrl(data.getString("imgUrl"));
                mBbsPostPeopleEntity.setSlogan(data.getString("slogan"));
                JSONArray jsonArray = data.getJSONArray("bgImgConfig");
                // Each element is read with getString, so numbers or objects in the array are kept
                // as their text form; an empty array gives an empty list.
                bgImgConfigList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    bgImgConfigList.add(jsonArray.getString(i));
                }
                // The list is handed to the entity and is also kept in bgImgConfigList for direct
                // access.
                mBbsPostPeopleEntity.setBgImgConfig(bgImgConfigList);
                JSONArray jsonArrayConfig = data.getJSONArray("summaryConfig");
                // summaryConfig is read and stored under the same rules as bgImgConfig.
                summaryConfigList = new ArrayList<>();
                for (int i = 0; i < jsonArrayConfig.length(); i++) {
                    summaryConfigList.add(jsonArrayConfig.getString(i));
                }
                mBbsPostPeopleEntity.setSummaryConfig(summaryConfigList);
            }
        }

        public BbsPostPeopleEntity mBbsPostPeopleEntity;
        public List<String> bgImgConfigList;
        public List<String> summaryConfigList;
    }
}
