/*
 * Loads one page of reply records from "/appPersonalCenter/getMyReplieslist", optionally for a
 * given user id. It copies each reply's fields into a PeopleRelideEntity by hand. The response
 * reads data.total and data.threadList, and every entity also carries that total.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * user relied
 */

public class InfoApiGetPeopleRelied extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/getMyReplieslist";

    private int mPage;
    private String uid;

    public InfoApiGetPeopleRelied(int s,String id) {
        super(DEFAULT_URL);
        mPage = s;
        uid=id;
    }

    @Override
    protected HttpParams getRequestParams() {
        // pageNo is always sent; uid only when non-empty, so a null or empty id sends the request
        // without a uid.
        HttpParams params = super.getRequestParams();
        params.put("pageNo", mPage);
        if(!TextUtils.isEmpty(uid)){
            params.put("uid",uid);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetPeopleReliedResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiGetPeopleReliedResponse extends FenrivoBasicResponse {

        public final int mCount;
        /**
         * Initialized at declaration, so it is an empty list, never null, when threadList has no
         * elements.
         */
        public final List<PeopleRelideEntity> sList = new ArrayList<>();

        public InfoApiGetPeopleReliedResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            // total is read as a string and parsed; a non-numeric value throws
            // NumberFormatException from the constructor.
            mCount = Integer.parseInt(jsonObject.getJSONObject("data").getString("total"));

            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("threadList");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jo = jsonArray.getJSONObject(j);
                PeopleRelideEntity peopleRelideBean = new PeopleRelideEntity();
                // Every key read with getString or getJSONArray is required: one missing key in
                // any element throws JSONException and no list is returned.
                peopleRelideBean.setMessage(jo.getString("message"));
                peopleRelideBean.setTid(jo.getString("tid"));
                peopleRelideBean.setPid(jo.getString("pid"));
                peopleRelideBean.setTitle(jo.getString("title"));
                peopleRelideBean.setDatelineStr(jo.getString("datelineStr"));
                peopleRelideBean.setUid(jo.getString("uid"));
                peopleRelideBean.setUsername(jo.getString("username"));
                peopleRelideBean.setAvatar(jo.getString("avatar"));
                peopleRelideBean.setLv(jo.getString("lv"));
                // honor is stored as the JSON text of the array, e.g. an empty array becomes the
                // string "[]".
                peopleRelideBean.setHonor(jo.getJSONArray("honor").toString());
                peopleRelideBean.setThreadUrl(jo.getString("threadUrl"));
                peopleRelideBean.setIsDel(jo.getString("isDel"));
                peopleRelideBean.setCount(mCount);
                peopleRelideBean.setDavColor(jo.getString("davColor"));
                peopleRelideBean.setDavImg(jo.getString("davImg"));
                peopleRelideBean.setDavName(jo.getString("davName"));
                // threadType is the only optional field; when absent the entity's threadType is
                // simply not set.
                if (jo.has("threadType")) {
                    peopleRelideBean.setThreadType(jo.getString("threadType"));
                }
                sList.add(peopleRelideBean);
            }
        }
    }
}
