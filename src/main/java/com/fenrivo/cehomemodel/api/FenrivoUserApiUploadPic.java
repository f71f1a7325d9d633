/*
 * Uploads raw image bytes together with a user id to the separate upload server and returns the
 * first image described in the reply. The request is built from the constructor's bytes and uid
 * and sent with request type code 2. The reply's "items" array is then turned into an ImageEntity.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.ImageEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoUserApiUploadPic extends FenrivoServerByApi {
	
	private static final String RELATIVE_URL = "/api.php?mod=uploadPic";
	public static final String TYPE_OCTET_STREAM = "application/octet-stream";
	private final byte[] mFile;
	private final String mBbsUid;
	

	public FenrivoUserApiUploadPic(byte[] bs, String fenrivo_user_uid) {
		super(RELATIVE_URL);
		
		mFile = bs;
		mBbsUid = fenrivo_user_uid;
	}
	
	/**
	 * Sends the request to BbsConstants.NEW_UPLOAD_IMAGE_URL instead of the default server.
	 */
	@Override
	protected String getServerUrl() {
		return BbsConstants.NEW_UPLOAD_IMAGE_URL;
	}
	
	@Override
	protected HttpParams getRequestParams() {
		HttpParams params = super.getRequestParams();
		// The bytes go as an octet-stream file part named "upfile" with the fixed file name
		// temp.png, whatever the image format.
		params.put("upfile",mFile, TYPE_OCTET_STREAM, "temp.png");
		params.put("uid", mBbsUid);
		return params;
	}

	@Override
	protected FenrivoBasicResponse parseReponse(JSONObject data) throws JSONException {
		return new BbsUserApiUploadPicResponse(data);
	}
	
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

	public class BbsUserApiUploadPicResponse extends FenrivoBasicResponse {

		public final ImageEntity mImageEntity;

		public BbsUserApiUploadPicResponse(JSONObject response)
				throws JSONException {
			super(response);
			
			JSONArray infoArray = response.getJSONArray("items");
			// An empty items array leaves mImageEntity null, so callers must check it before use.
			if (null != infoArray && 0 != infoArray.length()){
				mImageEntity = ImageEntity.getImageEntity(infoArray.getJSONObject(0));
			} else {
				mImageEntity = null;
			}
			
		}
	}
}
