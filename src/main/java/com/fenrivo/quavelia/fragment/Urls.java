package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomemodel.constants.BbsConstants;

/**
 * 旧首页的接口地址。
 */
final class Urls {

    private Urls() {
    }

    /** The forum's server, that the thread list's relative links are read against. */
    static String getApiIdbBase() {
        return BbsConstants.SERVER_URL;
    }
}
