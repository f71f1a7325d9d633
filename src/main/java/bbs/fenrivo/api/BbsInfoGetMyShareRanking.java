/*
 * Requests one user's share-ranking summary from the getMyShareRanking endpoint and turns the
 * reply into a single storable entity. The constructor fixes the uid, getRequestParams adds it to
 * the base parameters, and the base class passes the reply JSON to parseReponse, which builds the
 * inner response class.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.BbsMyShareRankingHistoryListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyShareRankingEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoGetMyShareRanking extends BaseNewApiServer{
    private static final String DEFAULT_URL = "/appNewsPage/getMyShareRanking";
    private final String mUid;

    public BbsInfoGetMyShareRanking(String uid) {
        super(DEFAULT_URL);
        mUid=uid;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starting from the base parameters keeps whatever the base class adds; only uid is
        // appended.
        HttpParams p = super.getRequestParams();
        p.put("uid",mUid);
        return p;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject object) throws JSONException {
        return new BbsInfoGetMyShareRankingRespone(object);
    }

    @Override
    protected int getHttpRequestType() {
        // Request type 2, as understood by BaseNewApiServer; BbsInfoGetShareRanking does not
        // override this and keeps the base default.
        return 2;
    }

    public class BbsInfoGetMyShareRankingRespone extends FenrivoBasicResponse{

        /**
         * Always holds exactly one entity once the constructor returns.
         */
        public final List<BbsMyShareRankingEntity> sList;

        public BbsInfoGetMyShareRankingRespone(JSONObject object) throws JSONException {
            super(object);
            JSONObject data = object.getJSONObject("data");
            sList= new ArrayList<>();

            // Each of the nine fields below is required: getString throws JSONException when a key
            // is missing, which aborts the whole parse.
            BbsMyShareRankingEntity bbsMyShareRankingEntity = new BbsMyShareRankingEntity();
            bbsMyShareRankingEntity.setRanking(data.getString("ranking"));
            bbsMyShareRankingEntity.setTrend(data.getString("trend"));
            bbsMyShareRankingEntity.setShareCount(data.getString("shareCount"));
            bbsMyShareRankingEntity.setReadCount(data.getString("readCount"));
            bbsMyShareRankingEntity.setShareGap(data.getString("shareGap"));
            bbsMyShareRankingEntity.setReadGap(data.getString("readGap"));
            bbsMyShareRankingEntity.setBeat(data.getString("beat"));
            bbsMyShareRankingEntity.setTitle(data.getString("title"));
            bbsMyShareRankingEntity.setJoinStatus(data.getString("joinStatus"));
            // historyList is optional: when the key is absent or JSON null, setHistoryListStr is
            // never called. An empty array still goes through and is boxed as an empty list.
            if (!data.isNull("historyList")){
                JSONArray historyListObject = data.getJSONArray("historyList");
                List<BbsMyShareRankingHistoryListEntity> list = new ArrayList<>();
                for (int j = 0; j < historyListObject.length(); j++) {
                    BbsMyShareRankingHistoryListEntity historyListEntity = BbsMyShareRankingHistoryListEntity.newInstance(historyListObject.getJSONObject(j));
                    list.add(historyListEntity);
                }
                // The history rows are flattened into one string by boxing, so the entity keeps
                // them in a single field.
                bbsMyShareRankingEntity.setHistoryListStr(BbsMyShareRankingHistoryListEntity.boxing(list));
            }

            // Stamps the local parse time in milliseconds, not a server time.
            bbsMyShareRankingEntity.setDbCreateTime(System.currentTimeMillis());
            sList.add(bbsMyShareRankingEntity);
        }
    }
}
