/*
 * Fetches the overall share ranking together with the caller's own standing and packs both into
 * one entity. The euid given to the constructor is sent as the uid parameter next to a fixed mod
 * of news, and parseReponse then builds the inner response from the reply.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoGetShareRanking extends BaseNewApiServer {
    private static final String DEFAULT_URL ="/appNewsPage/getShareRanking";
    private final String mEuid;


    public BbsInfoGetShareRanking(String euid) {
        super(DEFAULT_URL);
        mEuid=euid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams p = super.getRequestParams();
        p.put("mod","news");
        p.put("uid",mEuid);
        return p;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject object) throws JSONException {
        return new BbsInfoGetShareRankingRespones(object);
    }


    public class BbsInfoGetShareRankingRespones extends FenrivoBasicResponse {
        /**
         * Ends up with exactly one entity per successful parse.
         */
        public List<BbsUserShareRankingEntity> mRankingList = new ArrayList<>();

        public BbsInfoGetShareRankingRespones(JSONObject json) throws JSONException {
            super(json);
            // data, allRanking and myRanking are all required; a missing key throws JSONException
            // out of the constructor.
            JSONObject mData = json.getJSONObject("data");
            JSONArray allRankObject = mData.getJSONArray("allRanking");
            JSONObject myRanking = mData.getJSONObject("myRanking");

            BbsUserShareRankingEntity userShareRankingEntity = new BbsUserShareRankingEntity();
            userShareRankingEntity.setReadCount(myRanking.getString("readCount"));
            userShareRankingEntity.setShareCount(myRanking.getString("shareCount"));
            userShareRankingEntity.setMRanking(myRanking.getString("ranking"));
            userShareRankingEntity.setJoinStatus(myRanking.getString("joinStatus"));
            List<BbsShareRankingByAllEntity> list = new ArrayList<>();
            // Each array element is parsed by BbsShareRankingByAllEntity.newInstance in array
            // order; an empty array yields an empty list that is still boxed and stored.
            for (int i = 0; i < allRankObject.length(); i++) {
                BbsShareRankingByAllEntity shareRankingByAllEntity = BbsShareRankingByAllEntity.newInstance(allRankObject.getJSONObject(i));
                list.add(shareRankingByAllEntity);
            }
            // The whole ranking is kept as one boxed string on the user's entity rather than as
            // separate rows.
            userShareRankingEntity.setMAllRanking(BbsShareRankingByAllEntity.boxing(list));
            // Parse time in local milliseconds.
            userShareRankingEntity.setMDbCreateTime(System.currentTimeMillis());
            mRankingList.add(userShareRankingEntity);
        }
    }
}
