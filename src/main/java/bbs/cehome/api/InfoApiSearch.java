/*
 * Builds a keyword search request with a page number and turns its JSON reply into one
 * search-result entity. getRequestParams adds the keyword and page to the base parameters.
 * parseReponse hands the reply to the inner response class. That class reads the total count and
 * the optional user and thread arrays, then stamps the entity with the keyword and the current
 * time.
 */
package bbs.cehome.api;

import bbs.cehome.entity.SearchResultByThread;
import bbs.cehome.entity.SearchResultByUser;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.SearchResultEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class InfoApiSearch extends FenrivoServerByApi {
    private static final String DEFAULT_URL = "?mod=search";
    private final String mKeyWord;
    private final int mPage;

    public InfoApiSearch(String keyWord,int page) {
        super(DEFAULT_URL);
        mKeyWord = keyWord;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {

        HttpParams httpParams = super.getRequestParams();
        // The keyword and page are added to the map returned by the base class, so the shared
        // parameters are sent along with them.
        httpParams.put("keyword", mKeyWord);
        httpParams.put("page", mPage);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject result) throws JSONException {
        return new InfoApiSearchResponse(result);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiSearchResponse extends FenrivoBasicResponse {

        /**
         * After construction this holds exactly one entity, which wraps every user and thread
         * found in the reply.
         */
        public final List<SearchResultEntity> sList = new ArrayList<SearchResultEntity>();
        public final int sCount;

        /**
         * Throws JSONException when items or count is missing; the user and thread arrays are
         * optional, and a missing one leaves that list unset on the entity.
         */
        public InfoApiSearchResponse(JSONObject result) throws JSONException {
            super(result);

            JSONObject items = result.getJSONObject("items");
            sCount = result.getInt("count");
            final SearchResultEntity infoEntity = new SearchResultEntity();
            if(items.has("user")) {
                JSONArray userArray = items.getJSONArray("user");
                List<SearchResultByUser> userList = new ArrayList<SearchResultByUser>();
                for(int i = 0; i< userArray.length(); ++i) {
                    JSONObject current = userArray.getJSONObject(i);
                    //将 JSONObj解析成entity
                    userList.add(SearchResultByUser.newInstance(current));
                }
                List<SearchResultByUser> savedList = SearchResultByUser.boxing(userList);
                infoEntity.setUserList(savedList);
            }

            if(items.has("thread")) {
                JSONArray threadArray = items.getJSONArray("thread");
                List<SearchResultByThread> threadList = new ArrayList<>();
                for(int i = 0; i< threadArray.length(); ++i) {
                    JSONObject current = threadArray.getJSONObject(i);
                    //将 JSONObj解析成entity
                    threadList.add(SearchResultByThread.newInstance(current));
                }
                List<SearchResultByThread> savedList = SearchResultByThread.boxing(threadList);
                infoEntity.setThreadList(savedList);
            }

            infoEntity.setMCount(sCount);
            // Because this is an inner class, the keyword is read from the request object that
            // created this response.
            infoEntity.setKeyword(mKeyWord);
            infoEntity.setDbCreateTime(System.currentTimeMillis());

            sList.add(infoEntity);
        }
    }
}
