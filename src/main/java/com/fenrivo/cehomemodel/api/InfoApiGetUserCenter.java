/*
 * Requests another user's profile and thread list from the user-center endpoint, and parses the
 * JSON reply into one BbsUserCenterEntity. The constructor stores the uid and page, and
 * getRequestParams adds both to the base parameters. parseReponse wraps the reply in the inner
 * response class, whose constructor fills the entity in a single pass. A reply with no userInfo
 * still parses, but a missing count, items or threadList makes the parse throw JSONException.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.BbsUserCenterThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserCenterEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetUserCenter extends FenrivoServerByApi {

    private static final String DEFAULT_URL = "?mod=getUserCenter";

    private  String mOtherId;
    private int page;

    public InfoApiGetUserCenter(String uid,int page){
        super(DEFAULT_URL);
        this.mOtherId=uid;
        this.page=page;

    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params =super.getRequestParams();
        // otherId carries the uid given to the constructor, and page is sent exactly as given,
        // with no range check.
        params.put("otherId", mOtherId);
        params.put("page", page);
        return params;
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject oJsonObject) throws JSONException {
        return new InfoApiGetUserCenterResponse(oJsonObject);
    }

    public class InfoApiGetUserCenterResponse extends FenrivoBasicResponse{
        public final int mCount;
        /**
         * A new entity is made for each response and is filled only inside the constructor below.
         */
        public final BbsUserCenterEntity mEntity = new BbsUserCenterEntity();

        public InfoApiGetUserCenterResponse(JSONObject object) throws JSONException {
            super(object);
            // getInt throws JSONException when count is absent or is not a number, so the whole
            // parse fails.
            mCount = object.getInt("count");

            JSONObject items = object.getJSONObject("items");
            // userInfo is optional: without it, these setters are skipped. With it, each getString
            // or getJSONArray throws if its key is missing.
            if (items.has("userInfo")) {
                JSONObject userinfo = items.getJSONObject("userInfo");
                mEntity.setUid(userinfo.getString("uid"));
                mEntity.setUsername(userinfo.getString("username"));
                mEntity.setAvatar(userinfo.getString("avatar"));
                mEntity.setLv(userinfo.getString("lv"));

                JSONArray honors = userinfo.getJSONArray("honor");
                // The honor array is stored as its JSON text, for example ["a","b"], not as a
                // list.
                mEntity.setHonor(honors.toString());
                mEntity.setMoney(userinfo.getString("money"));
                mEntity.setThread(userinfo.getString("thread"));
            }

            // threadList is required, unlike userInfo. An empty array gives an empty list, which
            // is still boxed and stored.
            JSONArray threaList = items.getJSONArray("threadList");
            List<BbsUserCenterThreadEntity> list = new ArrayList<>();
            for (int i = 0; i < threaList.length(); i++) {
                list.add(BbsUserCenterThreadEntity.newInstance(threaList.getJSONObject(i)));
            }
            mEntity.setThreadList(BbsUserCenterThreadEntity.boxing(list));
            // Stamps the parse time in milliseconds on the entity.
            mEntity.setDbCreateTime(System.currentTimeMillis());

            //存总条数信息
            mEntity.setMTotal(mCount);

        }
    }
}
