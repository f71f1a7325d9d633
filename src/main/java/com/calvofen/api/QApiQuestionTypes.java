/*
 * Fetches the question categories in one request that adds no parameters of its own. The response
 * fills two lists from the data object: hot model name and value pairs, and fault types with a
 * name and an id.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QAQuestionTypesByHotModelEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题类别
 */
public class QApiQuestionTypes extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/questionTypes";

    public QApiQuestionTypes() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiQuestionTypesReponse(jsonObject);
    }

    public class QApiQuestionTypesReponse extends FenrivoBasicResponse {
        public final List<QAQuestionTypesByHotModelEntity> sList;
        public final List<QaClassTypeEntity> sTypeList;

        public QApiQuestionTypesReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jo = json.getJSONObject("data");

            // Both lists are created before the optional arrays are read, so a missing
            // hotModelList or faultList leaves an empty list rather than null.
            sList = new ArrayList();
            sTypeList = new ArrayList();

            if (jo.has("hotModelList")) {
                JSONArray jsonArray = jo.getJSONArray("hotModelList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    QAQuestionTypesByHotModelEntity modelEntity = new QAQuestionTypesByHotModelEntity();
                    // The JSON name becomes the entity key, so an item {"name":"A","value":"B"}
                    // yields key A and value B.
                    modelEntity.setKey(jsonObject.getString("name"));
                    modelEntity.setValue(jsonObject.getString("value"));
                    // Each entity takes its own timestamp at the moment it is parsed.
                    modelEntity.setDbCreateTime(System.currentTimeMillis());
                    sList.add(modelEntity);
                }
            }


            if(jo.has("faultList")){
                JSONArray jsonArray = jo.getJSONArray("faultList");
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    QaClassTypeEntity typeEntity = new QaClassTypeEntity();
                    // Inside a present array, each item must hold name and id; a missing one
                    // throws JSONException and fails the whole response.
                    typeEntity.setQaTypeName(jsonObject.getString("name"));
                    typeEntity.setQaTypeId(jsonObject.getString("id"));
                    sTypeList.add(typeEntity);

                }
            }
        }
    }
}
