/*
 * Calls the sign path with no extra parameters and reads the "money" value from the reply's "data"
 * object into sAffect.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiSignIn extends BaseNewApiServer {
	private static final String DEFAULT_SIGN_IN = "/appPersonalCenter/sign";
	
	public FenrivoApiSignIn() {
		super(DEFAULT_SIGN_IN);
	}
	
	public class FenrivoApiSignInResponse extends FenrivoBasicResponse {
		public final String sAffect;
		
		public FenrivoApiSignInResponse(JSONObject json) throws org.json.JSONException {
			super(json);
			
			JSONObject jsonItems = json.getJSONObject("data");


			// A missing "data" object or "money" key throws JSONException, so no response object
			// is built.
			sAffect = jsonItems.getString("money");
		}
	}
	
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new FenrivoApiSignInResponse(json);
    }
    
	@Override
	protected int getHttpRequestType() {
		return 2;
	}
}
