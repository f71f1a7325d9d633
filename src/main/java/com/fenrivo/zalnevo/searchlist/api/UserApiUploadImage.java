/*
 * Posts image bytes as a multipart file part and reads the stored name back from the reply. The
 * bytes are held by reference from construction and are put into the parameters only when the
 * request is built. The inner response class reads the reply.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 上传一张图片（已压缩的 JPEG 数据，文件字段 "upfile"）；返回图片在服务器上的地址（result.name）。
 */
public class UserApiUploadImage extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/uploadImage";

    private final byte[] mImage;

    public UserApiUploadImage(byte[] image) {
        super(RELATIVE_URL);
        mImage = image;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // The field name, MIME type and file name are fixed, so every upload is labelled JPEG
        // whatever the bytes hold.
        httpParams.put("upfile", mImage, "image/jpeg", "image.jpg");
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new UserApiUploadImageResponse(jsonObject);
    }

    public class UserApiUploadImageResponse extends FenrivoBasicResponse {
        public String mName;

        public UserApiUploadImageResponse(JSONObject response) throws JSONException {
            super(response);
            // Throws JSONException when result or its name is missing, so the parse fails instead
            // of leaving mName null.
            mName = response.getJSONObject("result").getString("name");
        }
    }
}
