package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 上传帖子里的一张图片（JPEG）：用户 userId；应答的 data 为图片（id、addtime、path1..3）。
 */
public class UploadImageApi extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/uploadImage";
    private final File mImage;
    private ImageEntity mEntity;

    public UploadImageApi(File image, int userId) {
        super(RELATIVE_URL, userId);
        mImage = image;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        try {
            params.put("image", Files.readAllBytes(mImage.toPath()), "image/jpeg", mImage.getName());
        } catch (IOException e) {
            // An unreadable file goes without its part; the server then answers with an error.
        }
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        mEntity = data == null ? null : ImageEntity.getImageEntity(data);
        return new ApiResponse<ImageEntity>(json, mEntity);
    }

    /** The uploaded image of the answer (null before it, or when it carried none). */
    public ImageEntity getEntity() {
        return mEntity;
    }
}
