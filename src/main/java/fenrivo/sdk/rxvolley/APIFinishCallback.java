package fenrivo.sdk.rxvolley;

/**
 * 接口请求结束时的回调
 */
public interface APIFinishCallback{
	/**
	 * Receives both successful and failed results for one request. Compare mStatus with
	 * FenrivoBasicResponse.SUCCESS before using the data.
	 */
	public void OnRemoteApiFinish(FenrivoBasicResponse response);
}
