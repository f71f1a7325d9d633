/*
 * Requests the /ugcVideo/signature path on the bbsapi host with no extra parameters. parseReponse
 * wraps the reply in a response object that reads secretId and signature from the reply's "items"
 * object.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoApiUgcSignature extends BbsFenrivoNewServerByApi {
	private static final String DEFAULT_URL = "/ugcVideo/signature";
	
	public BbsInfoApiUgcSignature() {
		super(DEFAULT_URL);
		
	}
	
	public class BbsInfoApiUgcSignatureResponse extends FenrivoBasicResponse {
		public final String sSecretId;
		public final String sSignature;
		
		public BbsInfoApiUgcSignatureResponse(JSONObject json) throws org.json.JSONException {
			super(json);
			
			// Both keys are required: a missing "items" object or field makes the constructor
			// throw JSONException, so no partly filled response is returned.
			JSONObject jsonItems = json.getJSONObject("items");
			
			sSecretId = jsonItems.getString("secretId");
			sSignature = jsonItems.getString("signature");
		}
	}	
	
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsInfoApiUgcSignatureResponse(json);
    }

	@Override
	protected int getHttpRequestType() {
		return 2;
	}
}
