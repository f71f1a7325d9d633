/*
 * Sends the given mobile number to the recommend-user endpoint on top of the base parameters;
 * parsing is not overridden, so the base class's response handling applies.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;
import com.kymjs.rxvolley.client.HttpParams;

public class BbsInfoApiRecommender extends BbsFenrivoNewServerByApi {
	private static final String DEFAULT_URL = "/recommend/user";
	private final String mMobile;

	public BbsInfoApiRecommender(String mobile) {
		super(DEFAULT_URL);
		mMobile = mobile;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		httpParams.put("mobile", mMobile);
		return httpParams;
	}
}
