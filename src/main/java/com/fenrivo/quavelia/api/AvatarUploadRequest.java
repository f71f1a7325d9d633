/*
 * Uploads a user's new avatar by POST, sending the bitmap as a JPEG file part next to uid, and
 * returns the avatar address from the response data.
 */
package com.fenrivo.quavelia.api;

import android.graphics.Bitmap;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * 上传头像：用户 userId 的新头像（JPEG）；应答的 data.avatar 是新头像的地址。
 */
public class AvatarUploadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/uploadAvatar";
    private final Bitmap mBitmap;

    public AvatarUploadRequest(Bitmap bitmap, int userId) {
        super(RELATIVE_URL, userId);
        mBitmap = bitmap;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses at quality 90 into memory each time the parameters are built, so the bitmap
        // must still be usable when the request runs.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Sent as a file part named avatar with content type image/jpeg and file name avatar.jpg.
        params.put("avatar", out.toByteArray(), "image/jpeg", "avatar.jpg");
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // null when the response has no data object; an empty string when data lacks avatar.
        return new ApiResponse<String>(json, data == null ? null : data.optString("avatar"));
    }
}
