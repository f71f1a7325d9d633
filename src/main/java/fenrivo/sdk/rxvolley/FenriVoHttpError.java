/*
 * Failure codes that the HTTP layer puts into FenrivoBasicResponse.mStatus next to server codes,
 * plus hooks that map a status to a message and can replace a failed response.
 */
package fenrivo.sdk.rxvolley;

public interface FenriVoHttpError {
    /**
     * 没有网络链接
     */
    public final static int NOT_AVAILABLE_NETWORK_ = -1;

    public final static int NETWORK_EXCEPTION = 2;
    public final static int JSON_EXCEPTION = 3;
    public final static int NOT_DATA_EXCEPTION = 4;
    public String getErrorMessage(int status);
    public FenrivoBasicResponse interceptError(FenrivoBasicResponse responseDetect);
}
