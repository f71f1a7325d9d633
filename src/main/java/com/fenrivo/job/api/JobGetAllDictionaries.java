/*
 * Downloads the job dictionaries and keeps the whole data object as one JSON string inside a
 * single JobAllDictionariesEntity, stamped with the parse time. The class does not override
 * getRequestParams, so only the base class's parameters are sent.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.JobAllDictionariesEntity;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobGetAllDictionaries extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/common/getAllDictionaries";


    public JobGetAllDictionaries() {
        super(DEFAULT_URL);
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobGetAllDictionariesResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobGetAllDictionariesResponse extends FenrivoBasicResponse {
        public List<JobAllDictionariesEntity> mList = new ArrayList<>();

        private JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean;

        public JobGetAllDictionariesResponse(JSONObject obj) throws JSONException {
            super(obj);
            // mList ends up with exactly one entity whenever parsing succeeds. A missing data
            // object throws JSONException before anything is added.
            JobAllDictionariesEntity entity = new JobAllDictionariesEntity();
            JSONObject listObj = obj.getJSONObject("data");
            // Stored as raw JSON text, and no individual dictionary is parsed here.
            entity.setJoballdictionaerlist(listObj.toString());
            entity.setDbCreateTime(System.currentTimeMillis());
            mList.add(entity);
        }
    }
}
