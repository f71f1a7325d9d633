/*
 * Fetches hot search keywords through mod=hotKeyword, sending only the base parameters. The
 * response turns each element of the items array into a BbsSearchHotKeywordEntity that carries its
 * title and the time it was parsed.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHotKeywordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功  能：热搜词汇
 */

public class InfoApiSearchHotKeyword extends FenrivoServerByApi {

    private static final String DEFAULT_URL = "?mod=hotKeyword";


    public InfoApiSearchHotKeyword() {
        super(DEFAULT_URL);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiSearchHotKeywordResponse(json);
    }




    public class InfoApiSearchHotKeywordResponse extends FenrivoBasicResponse {
        /**
         * Built empty at construction, so an empty items array gives an empty list rather than
         * null.
         */
        public final List<BbsSearchHotKeywordEntity> mList = new ArrayList<>();

        public InfoApiSearchHotKeywordResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("items");
            BbsSearchHotKeywordEntity keywordEntity;
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object=array.getJSONObject(i);
                keywordEntity = new BbsSearchHotKeywordEntity();
                // A missing title key throws JSONException and stops the whole parse.
                keywordEntity.setTitle(object.getString("title"));
                // currentTimeMillis is read once per entry, so entries from one response can carry
                // slightly different times.
                keywordEntity.setDbCreateTime(System.currentTimeMillis());
                mList.add(keywordEntity);
            }
        }
    }
}
