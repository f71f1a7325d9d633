/*
 * Runnable that, when run, sends one thread-access record as a POST through RequestExecutor; its
 * values are fixed at construction, so each task logs a single visit.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.cehomesdk.network.BaseRecord;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 记录一次帖子访问：作者、访问者的 token、来源页面、帖子和入口，发给服务端。
 */
class AccessLogTask implements Runnable {
    private static final String RELATIVE_URL = "/appThread/accessLog";
    private final BbsGlobal global;
    private final int authorId;
    private final String token;
    private final String href;
    private final int pid;
    private final int from;

    AccessLogTask(BbsGlobal global, int authorId, String token, String href, int pid, int from) {
        this.global = global;
        this.authorId = authorId;
        this.token = token;
        this.href = href;
        this.pid = pid;
        this.from = from;
    }

    /**
     * Nothing is returned, and the response is not read here.
     */
    @Override
    public void run() {
        // An anonymous BaseRecord is used instead of BbsRecord, and it supplies its own server URL
        // from BbsConstants.SERVER_URL.
        RequestExecutor.execute(new BaseRecord(RELATIVE_URL) {
            @Override
            protected String getServerUrl() {
                return com.fenrivo.cehomemodel.constants.BbsConstants.SERVER_URL;
            }

            @Override
            protected HttpParams getRequestParams() {
                // Builds on super.getRequestParams, so any parameters BaseRecord adds are kept
                // alongside the five log fields.
                HttpParams params = super.getRequestParams();
                params.put("authorId", authorId);
                params.put("token", token);
                params.put("href", href);
                params.put("pid", pid);
                params.put("from", from);
                return params;
            }

            @Override
            protected int getHttpRequestType() {
                return HTTP_POST;
            }
        });
    }
}
