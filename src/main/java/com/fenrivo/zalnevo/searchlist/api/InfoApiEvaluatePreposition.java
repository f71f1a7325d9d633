/*
 * Requests the evaluation prerequisites. While parsing, it writes the whole result object into
 * ZalneVoGlobal under KEY_PREPOSITION. It also writes result.md5 under
 * "InfoApiEvaluatePrepositionMD5". The response object keeps no fields; its only effect is these
 * two stores.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.fenrivo.zalnevo.entity.EvaluatePrepositionEntity;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评估的前置字典（品牌、机型、工作省份）：取回后整份存到本地（EvaluatePrepositionEntity 从那里读），
 * 同时记下它的md5，供 InfoApiUpdateClear 判断是否过期。
 */
public class InfoApiEvaluatePreposition extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/info/evaluatePreposition";

    public InfoApiEvaluatePreposition() {
        super(RELATIVE_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiEvaluatePrepositionResponse(jsonObject);
    }

    public class InfoApiEvaluatePrepositionResponse extends FenrivoBasicResponse {

        public InfoApiEvaluatePrepositionResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // getJSONObject throws when result is missing, so neither key is written and the
            // previously stored copy stays.
            JSONObject result = jsonObject.getJSONObject("result");
            ZalneVoGlobal.getInst().setKeyValue(EvaluatePrepositionEntity.KEY_PREPOSITION, result.toString());
            // The md5 comes from inside the same result that was just stored, so the two keys
            // describe the same copy. A missing md5 is stored as an empty string.
            ZalneVoGlobal.getInst().setKeyValue("InfoApiEvaluatePrepositionMD5", result.optString("md5"));
        }
    }
}
