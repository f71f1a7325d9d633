/*
 * Fetches the forum sections through mod=getForum and turns each element of the items array into a
 * BbsHomeThreadForumEntity. Each entity gets its fid, name, icon, an isTop flag and the time it
 * was parsed. BbsHomeThreadForumAdapter reads that isTop flag to choose between a grid cell and a
 * list row.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeThreadForumEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛版块
 *
 */

public class InfoApiThreadForum extends FenrivoServerByApi {
    private static final String RELATIVE_URL = "?mod=getForum";

    public InfoApiThreadForum() {
        super(RELATIVE_URL);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiThreadForumResponse(json);
    }



    public class InfoApiThreadForumResponse extends FenrivoBasicResponse {
        /**
         * Assigned once in the constructor, before the loop, so an empty items array yields an
         * empty list.
         */
        public final List<BbsHomeThreadForumEntity> mList;

        public InfoApiThreadForumResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("items");
            BbsHomeThreadForumEntity temp;
            mList=new ArrayList<>();
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object=array.getJSONObject(i);
                temp =new BbsHomeThreadForumEntity();
                temp.setFid(object.getString("fid"));
                temp.setName(object.getString("name"));
                temp.setIcon(object.getString("icon"));
                // Only the exact string "Y" sets isTop to true; "y", "N" or any other value gives
                // false, and a missing key throws JSONException.
                temp.setIsTop("Y".equals(object.getString("isTop")));
                temp.setDbCreateTime(System.currentTimeMillis());
                mList.add(temp);
            }
        }
    }
}
