/*
 * Asks whether a user is a city invite and remembers the answer. The euid goes out as uid, and the
 * reply's items.status is kept in isCityInvite. It is also written to BbsGlobal under a key built
 * from this class name and the euid.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsInfoApiIsCityInvite extends BbsFenrivoNewServerByApi {
	private static final String DEFAULT_URL = "/user/iscityinvite";
	private final String mEuid;

	public BbsInfoApiIsCityInvite(String euid) {
		super(DEFAULT_URL);
		mEuid = euid;
	}

	@Override
	protected HttpParams getRequestParams() {
		HttpParams httpParams = super.getRequestParams();
		httpParams.put("uid", mEuid);
		return httpParams;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
		return new BbsInfoApiIsCityInviteResponse(json);
	}

	@Override
	protected int getHttpRequestType() {
		return 1;
	}

	public class BbsInfoApiIsCityInviteResponse extends FenrivoBasicResponse {
		public final String isCityInvite;

		public BbsInfoApiIsCityInviteResponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject data = json.getJSONObject("items");
			isCityInvite = data.getString("status");
			// For euid 42 the key is bbs.fenrivo.api.BbsInfoApiIsCityInvite42, so each user gets a
			// separate entry.
			BbsGlobal.getInst().setKeyValue(BbsInfoApiIsCityInvite.class.getName() + mEuid, isCityInvite);
		}
	}

}
