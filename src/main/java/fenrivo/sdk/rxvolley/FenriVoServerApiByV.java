package fenrivo.sdk.rxvolley;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端接口的基类：地址、请求头、参数、请求方式和响应解析。
 * The request goes to getServerUrl() + the relative url given to the constructor.
 */
public abstract class FenriVoServerApiByV {

    /**
     * getHttpRequestType values.
     */
    public static final int HTTP_GET = 1;
    public static final int HTTP_POST = 2;

    private final String mRelativeUrl;

    public FenriVoServerApiByV(String relativeUrl) {
        mRelativeUrl = relativeUrl;
    }

    public String getUrl() {
        return getServerUrl() + mRelativeUrl;
    }

    protected String getServerUrl() {
        return "";
    }

    /**
     * A new map on each call; subclasses add their headers to it.
     */
    protected Map<String, String> getSystemHeader() {
        return new HashMap<>();
    }

    protected HttpParams getRequestParams() {
        return new HttpParams();
    }

    protected int getHttpRequestType() {
        return HTTP_GET;
    }

    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new FenrivoBasicResponse(json);
    }

    /**
     * Tag used by FenrivoRequestClient.cancelRequest: this request's own (its class name and
     * identity) unless overridden, so that cancelling by it stops no other page's request of the
     * same class.
     */
    public String getTag() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * A failure (ret other than 0) gives the envelope itself, with the server's message; a body
     * that parseReponse cannot read gives null, which the listener reports as JSON_EXCEPTION.
     */
    FenrivoBasicResponse parseResponseBase(JSONObject json) {
        try {
            return json.optInt("ret") != FenrivoBasicResponse.SUCCESS ? new FenrivoBasicResponse(json) : parseReponse(json);
        } catch (JSONException e) {
            return null;
        }
    }

    String getHttpErrorMsg(int status) {
        FenriVoHttpError handler = FenrivoRequestClient.getErrorHandler();
        return handler == null ? "" : handler.getErrorMessage(status);
    }

    FenrivoBasicResponse interceptError(FenrivoBasicResponse response) {
        FenriVoHttpError handler = FenrivoRequestClient.getErrorHandler();
        return handler == null ? response : handler.interceptError(response);
    }
}
