/*
 * Loads one page of questions, optionally filtered by a type id. The response reads total first,
 * then the type tabs, then the questions. Each question is parsed by QAClassEntityParser and
 * tagged with the requested type id and the total. Each section is guarded by has(), so a missing
 * one leaves its list empty or total at 0.
 */
package com.calvofen.api;

import android.text.TextUtils;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 专家问答问题列表
 */

public class QApiClassList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/list";


    private final String mTypeId;

    private final int mPageNo;


    public QApiClassList(String typeId, int pageNo) {
        super(DEFAULT_URL);
        mTypeId = typeId;
        mPageNo = pageNo;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // A null or empty type id sends no typeId key at all, instead of an empty value.
        if(!TextUtils.isEmpty(mTypeId)) {
            params.put("typeId", mTypeId);
        }
        params.put("pageNo", mPageNo);
        return params;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QApiClassListReponse(response);
    }

    public class QApiClassListReponse extends FenrivoBasicResponse {

        /**
         * Stays 0 when "total" is missing or cannot be parsed as an integer.
         */
        public int total;
        public final List<QaClassTypeEntity> mTypeList = new ArrayList<>();
        public final List<QaClassListEnity> mClassList = new ArrayList<>();

        public QApiClassListReponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");


            // Total is parsed before the list loop, because every question copies it; a bad value
            // is only logged, so the rest of the response still parses.
            try {
                if (data.has("total")) {

                    total = Integer.parseInt(data.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", "QApiClassListReponse total error:" + e.getMessage());
            }

            if (data.has("types")) {
                JSONArray types = data.getJSONArray("types");
                for (int i = 0; i < types.length(); i++) {
                    QaClassTypeEntity entity = new QaClassTypeEntity();
                    JSONObject typeJO = types.getJSONObject(i);
                    entity.setQaTypeId(typeJO.getString("id"));
                    entity.setQaTypeName(typeJO.getString("name"));
                    mTypeList.add(entity);
                }
            }

            if (data.has("list")){
                JSONArray list = data.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    QaClassListEnity entity = QAClassEntityParser.parse(list.getJSONObject(i));
                    // Each row is tagged with the type id that was requested, which may be null or
                    // empty for an unfiltered list, and not with a value from the JSON.
                    entity.setQTypeId(mTypeId);
                    // Unlike the favourites and followed lists, the count is set on rows of every
                    // page, not only page 1.
                    entity.setCount(total);
                    mClassList.add(entity);
                }
            }
        }
    }
}
