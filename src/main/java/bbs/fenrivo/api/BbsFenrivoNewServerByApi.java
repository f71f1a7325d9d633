/*
 * Request type bound to one fixed server host, built from a caller-given path, and sent with
 * request type 2.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;

public class BbsFenrivoNewServerByApi extends FenrivoServerByApi {

    public BbsFenrivoNewServerByApi(String path) {
        super(path);
    }
    @Override
    protected int getHttpRequestType() {
        return 2;
    }
    @Override
    protected String getServerUrl() {
        return "https://forum-api.example";
    }
}
