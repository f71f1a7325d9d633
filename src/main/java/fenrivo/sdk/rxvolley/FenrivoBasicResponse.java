package fenrivo.sdk.rxvolley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的响应基本格式
 */

public class FenrivoBasicResponse {
	
	/**
	 * Any other value, whether from the server or from FenriVoHttpError, counts as failure.
	 */
	public final static int SUCCESS = 0; //表示执行成功
	
	/**
	 * 服务器端执行API的结果码
	 */
	public final int mStatus; 
	
	/**
	 * 服务器端执行API的信息
	 */
	public final String mMsg;
	
	public FenrivoBasicResponse(int status, String msg) {
		mStatus = status;
		mMsg = msg;
	}
	
	public FenrivoBasicResponse(JSONObject json) throws JSONException {
		// "ret" is required, and getInt throws JSONException when it is absent or not numeric.
		// "msg" is optional and becomes an empty string when missing.
		mStatus = json.getInt("ret");
		mMsg = json.optString("msg");
	}
	
	@Override
	public String toString() {
		String result = "";
		result += "status = " + mStatus + " ";
		result += "msg = " + mMsg + " ";
		
		return result;
	}
}
