/*
 * Requests an upload signature for user videos and is marked deprecated. It adds no parameters and
 * uses request type 2. It reads secretId and signature from the reply's items object, throwing
 * JSONException if either is missing.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BbsInfoApiUgcSignature extends BbsFenrivoNewServerByApi {
	private static final String DEFAULT_URL = "/ugcVideo/signature";

	public BbsInfoApiUgcSignature() {
		super(DEFAULT_URL);
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsInfoApiUgcSignatureResponse(json);
	}

	@Override
	protected int getHttpRequestType() {
		return 2;
	}

	public class BbsInfoApiUgcSignatureResponse extends FenrivoBasicResponse {
		public final String sSecretId;
		public final String sSignature;

		public BbsInfoApiUgcSignatureResponse(JSONObject json) throws JSONException {
			super(json);
			// This reply nests its payload under items, not data.
			JSONObject objItem = json.getJSONObject("items");
			sSecretId = objItem.getString("secretId");
			sSignature = objItem.getString("signature");
		}
	}
}
