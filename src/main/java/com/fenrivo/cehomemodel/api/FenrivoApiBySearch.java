/*
 * Queries /appSearchPage/search with a keyword, a type and a page number, and turns the reply's
 * data object into a list of FenrivoSearchResultEntity. The inner response class reads mPageNo
 * from its enclosing request, so page 1 replies get extra handling. On page 1, each result is
 * stamped with the total and the current time, and the tag entries from "tags" are placed ahead of
 * the results. Later pages return results only.
 */
package com.fenrivo.cehomemodel.api;

import android.util.Log;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索接口
 */
public class FenrivoApiBySearch extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appSearchPage/search";
    private final String mKeyword;
    private final String mType;
    private final int mPageNo;

    public FenrivoApiBySearch(String type, String keyWord, int pageNo) {
        super(DEFAULT_URL);
        mKeyword = keyWord;
        mType = type;
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Adds to the base parameters rather than replacing them, so whatever BaseNewApiServer
        // puts in is still sent.
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("keywords", mKeyword);//搜索关键字
        httpParams.put("type", mType);// 搜索类型
        httpParams.put("pageNo", mPageNo);//页码
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new FenrivoApiBySearchResponse(response);
    }

    public class FenrivoApiBySearchResponse extends FenrivoBasicResponse {
        public int sTotal;
        public final List<FenrivoSearchResultEntity> sList;

        public FenrivoApiBySearchResponse(JSONObject data) throws JSONException {
            super(data);
            JSONObject dataObj = data.getJSONObject("data");
            try {
                // total is optional. When it is absent or not an integer string, sTotal stays 0,
                // and a parse error is only logged so the list is still built.
                if (dataObj.has("total")) {
                    sTotal = Integer.parseInt(dataObj.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", FenrivoApiBySearch.class.getSimpleName() + "-error:" + e.getMessage());
            }
            sList = new ArrayList<>();
            // Unlike total, every list field is read with getString or getJSONArray. A single
            // result missing any key throws JSONException and fails the whole response.
            JSONArray tempListArray = dataObj.getJSONArray("list");
            for (int i = 0; i < tempListArray.length(); i++) {
                FenrivoSearchResultEntity temp = new FenrivoSearchResultEntity();
                JSONObject tempObj = tempListArray.getJSONObject(i);
                temp.setId(tempObj.getString("id"));
                temp.setType(tempObj.getString("type"));
                temp.setName(tempObj.getString("name"));
                temp.setSummary(tempObj.getString("summary"));
                temp.setUid(tempObj.getString("uid"));
                temp.setUsername(tempObj.getString("username"));
                temp.setAvatar(tempObj.getString("avatar"));
                temp.setLastpost(tempObj.getString("lastpost"));
                temp.setStatus(tempObj.getString("status"));
                temp.setLable(tempObj.getString("label"));
                temp.setViews(tempObj.getString("views"));
                temp.setReplies(tempObj.getString("replies"));
                temp.setShares(tempObj.getString("shares"));
                temp.setIsvideo(tempObj.getString("isvideo"));
                temp.setFid(tempObj.getString("fid"));
                temp.setAppurl(tempObj.getString("appurl"));
                temp.setDatelineStr(tempObj.getString("datelineStr"));
                JSONArray imgArray = tempObj.getJSONArray("img");
                // imageSize keeps the full count while only the first three images are stored.
                // With five images, imageSize is 5, image1 to image3 hold entries 0 to 2, and the
                // rest are dropped.
                temp.setImageSize(imgArray.length());
                for (int j = 0; j < imgArray.length(); j++) {
                    JSONObject imgObj = imgArray.getJSONObject(j);
                    switch (j){
                        case 0:
                            temp.setImage1(imgObj.getString("img"));
                            temp.setType1(imgObj.getString("type"));
                            break;
                        case 1:
                            temp.setImage2(imgObj.getString("img"));
                            temp.setType2(imgObj.getString("type"));
                            break;
                        case 2:
                            temp.setImage3(imgObj.getString("img"));
                            temp.setType3(imgObj.getString("type"));
                            break;
                    }
                }

                // sTotal is parsed before the loop, so every result on page 1 carries the same
                // total and a creation time taken at parse time. On other pages, neither value is
                // set here.
                if (mPageNo == 1) {
                    temp.setTotal(sTotal);
                    temp.setDbCreateTime(System.currentTimeMillis());
                }
                temp.setDavColor(tempObj.getString("davColor"));
                temp.setDavImg(tempObj.getString("davImg"));
                temp.setDavName(tempObj.getString("davName"));
                // The tag array is stored as its JSON text, not as parsed values.
                temp.setTag(tempObj.getJSONArray("tag").toString());
                temp.setStamp(tempObj.getString("stamp"));

                sList.add(temp);
            }
            if(mPageNo == 1){
                JSONArray tagsArray = dataObj.getJSONArray("tags");
                // Walking the tags backwards while inserting each at index 0 keeps their original
                // order ahead of the results. For tags [A, B] and results [X], B gives [B, X],
                // then A gives [A, B, X].
                for (int i = tagsArray.length() - 1; i >= 0 ; i--) {
                    FenrivoSearchResultEntity temp = new FenrivoSearchResultEntity();
                    JSONObject tagObj = tagsArray.getJSONObject(i);
                    temp.setCountTitle(tagObj.getString("countTitle"));
                    temp.setId(tagObj.getString("id"));
                    temp.setImg(tagObj.getString("img"));
                    temp.setIsImg(tagObj.getString("isImg"));
                    temp.setName(tagObj.getString("name"));
                    temp.setStyle(tagObj.getString("style"));
                    // A real img array never has length -1, so this value marks these entries as
                    // tags rather than search results.
                    temp.setImageSize(-1);//用来标记这是第一个item的
                    sList.add(0,temp);
                }
            }
        }

    }
}
