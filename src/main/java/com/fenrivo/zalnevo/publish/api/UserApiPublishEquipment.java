/*
 * Sends the quick-sell form: every key and value in the PublishParmasEntity is copied into the
 * request parameters on top of the parent's own. The session id is the current user's sign, and
 * the request type is 2, the same value the sold and price-update calls use.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.entity.PublishParmasEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;

/**
 * 个人快速卖车：提交表单的各项（含已上传照片名 images，逗号相连）。
 */
public class UserApiPublishEquipment extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/eq/publish";

    private final PublishParmasEntity mParams;

    public UserApiPublishEquipment(PublishParmasEntity params) {
        super(RELATIVE_URL);
        mParams = params;
        // The sign is read once, here, so the request carries the user who was signed in when it
        // was built.
        setSessionId(ZalneVoGlobal.getInst().getUser().getSign());
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Entries are copied in the order the entity's map yields them, with values sent exactly
        // as stored.
        for (Map.Entry<String, String> param : mParams.getParams().entrySet()) {
            httpParams.put(param.getKey(), param.getValue());
        }
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
