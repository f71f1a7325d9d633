/*
 * Requests one page of thread search results for a keyword and builds one mixed list from the
 * reply. Entries of type normal become BbsThreadItemEntity and ask entries become
 * BbsAssistThreadEntity. On page 1, tags are appended after them as SearchTagItemEntity, the type
 * FenrivoSearchResultByThreadAdapter casts to when binding its special holder. total is taken from
 * data.total.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.SearchTagItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索帖子
 */
public class BbsApiSearchThread extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appSearchPage/search/thread";
    private String keywords;
    private int pageNo;
    public BbsApiSearchThread(String keywords, int pageNo) {
        super(DEFAULT_URL);
        this.keywords = keywords;
        this.pageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("keywords", keywords);
        httpParams.put("pageNo", pageNo);
        // The page size is fixed at 10 per request, the same as the other search endpoints.
        httpParams.put("pageSize", 10);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsSearchThreadResponse(json);
    }

    public class  BbsSearchThreadResponse extends FenrivoBasicResponse{
        public List<BbsBasicThreadEntity> mList;
        public int total;
        public BbsSearchThreadResponse(JSONObject json) throws JSONException {
            super(json);
            // data, data.total and data.list are required; if any is missing, a JSONException
            // comes out of the constructor.
            JSONObject data = json.getJSONObject("data");
            total = data.getInt("total");
            mList = new ArrayList<>();
            JSONArray listArray = data.getJSONArray("list");
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject listItemJSON = listArray.getJSONObject(i);
                // getString throws if threadType is absent. Entries whose threadType is neither
                // normal nor ask are skipped.
                String threadType = listItemJSON.getString("threadType");
                if ("normal".equals(threadType)){
                    BbsThreadItemEntity threadItemEntity = BbsThreadItemEntity.parse(listItemJSON);
                    // Entries whose parse returns null are skipped, so the list holds no nulls.
                    if (threadItemEntity !=null) {
                        mList.add(threadItemEntity);
                    }
                }else if ("ask".equals(threadType)) {
                    BbsAssistThreadEntity bbsAssistThreadEntity = BbsAssistThreadEntity.parse(listItemJSON);
                    if (bbsAssistThreadEntity!=null) {
                        mList.add(bbsAssistThreadEntity);
                    }
                }
            }
            // 标签只在第一页返回
            if (pageNo == 1 && data.has("tags")){
                // pageNo is read from the enclosing request object, which is reachable because the
                // response is an inner class. Since tags are added after the thread loop, they sit
                // at the end of mList on page 1.
                JSONArray tagsArray = data.getJSONArray("tags");
                for (int i = 0; i < tagsArray.length(); i++) {
                    // Each tag element is read as a JSON string and mapped by Gson into a
                    // SearchTagItemEntity.
                    mList.add(new Gson().fromJson(tagsArray.getString(i), SearchTagItemEntity.class));
                }
            }
        }
    }

}
