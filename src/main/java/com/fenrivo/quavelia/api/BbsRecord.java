package com.fenrivo.quavelia.api;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 论坛服务器（BbsConstants.SERVER_URL）上的旧接口请求。
 */
public abstract class BbsRecord extends BaseRecord {

    public BbsRecord(String relativeUrl) {
        super(relativeUrl);
    }

    @Override
    protected String getServerUrl() {
        return BbsConstants.SERVER_URL;
    }
}
