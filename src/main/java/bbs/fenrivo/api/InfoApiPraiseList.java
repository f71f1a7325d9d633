/*
 * Loads the praise ranking from the getPraiseRanking endpoint with only the base request
 * parameters and turns each row into a PraiseListEntity, attaching the caller's own rank to the
 * first row.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.PraiseListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiPraiseList extends BaseNewApiServer {
    private static final String DEFAULT_URL ="/appTopicPage/getPraiseRanking";

    public InfoApiPraiseList() {
        super(DEFAULT_URL);
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject object) throws JSONException {
        return new InfoApiPraiseListResponse(object);
    }

    public class InfoApiPraiseListResponse extends FenrivoBasicResponse{

        /**
         * One entity per element of data.list, in server order.
         */
        public final List<PraiseListEntity> list=new ArrayList<>();

        public InfoApiPraiseListResponse(JSONObject object) throws JSONException {
            super(object);
            JSONObject dObject= object.getJSONObject("data");
            JSONArray listArray=dObject.getJSONArray("list");
            // mine is required even though it is read only when list has at least one element.
            JSONObject mineObject=dObject.getJSONObject("mine");
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject o=listArray.getJSONObject(i);
                PraiseListEntity praiseListEntity = new PraiseListEntity();
                praiseListEntity.setRanking(o.getString("ranking"));
                praiseListEntity.setPraiseCount(o.getString("praiseCount"));
                praiseListEntity.setUid(o.getString("uid"));
                praiseListEntity.setUserName(o.getString("userName"));
                praiseListEntity.setPortrait(o.getString("portrait"));
                // The whole mine object is stored as its JSON text on the first row only, so a
                // reader takes it from list.get(0); with an empty list it is kept nowhere.
                if (i==0){
                    praiseListEntity.setMineRank(mineObject.toString());
                }
                list.add(praiseListEntity);
            }
        }
    }
}
