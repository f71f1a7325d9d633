/*
 * Requests one page of article search results for a keyword and turns the reply into a list of
 * SimplifiedArticleEntity plus the server's total count. The constructor fixes the endpoint path,
 * keyword and page number. getRequestParams adds them to the parent's parameters, and parseReponse
 * wraps the JSON in BbsApiSearchArticleResponse.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.SimplifiedArticleEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索文章
 */
public class BbsApiSearchArticle extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appSearchPage/search/article";
    private String keywords;
    private int pageNo;

    public BbsApiSearchArticle(String keywords, int pageNo) {
        super(DEFAULT_URL);
        this.keywords = keywords;
        this.pageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starting from the parent's parameters keeps any shared fields, which the search fields
        // are then added to.
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("keywords", keywords);
        httpParams.put("pageNo", pageNo);
        // The page size is fixed at 10. For example, a total of 25 spans pages 1 to 3, with 5
        // items on the last page.
        httpParams.put("pageSize", 10);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiSearchArticleResponse(json);
    }


    public class BbsApiSearchArticleResponse extends FenrivoBasicResponse {
        public int nTotal;
        public List<SimplifiedArticleEntity> mList;

        public BbsApiSearchArticleResponse(JSONObject json) throws JSONException {
            super(json);
            // Both data.list and data.total are required; if either is missing, a JSONException
            // comes out of the constructor.
            JSONArray dataArray = json.getJSONObject("data").getJSONArray("list");
            nTotal = json.getJSONObject("data").getInt("total");
            mList = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                // Each element is read as a JSON string and mapped by Gson into a
                // SimplifiedArticleEntity.
                mList.add(new Gson().fromJson(dataArray.getString(i), SimplifiedArticleEntity.class));
            }
        }
    }
}
