/*
 * Uploads one image, or a list one image at a time. A list is copied, and uploadNext passes
 * uploadOne a Runnable that starts the next image once the current one is reported, so uploads
 * never overlap. RESULT_FINISHED comes only after the last image's result. A file that cannot be
 * read fails without a request. ImageServerApi sends the bytes, and its ImageServerResponse holds
 * the returned JSON that uploadOne checks.
 */
package com.fenrivo.imageupload;

import android.content.Context;

import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenriVoServerApiByV;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

/**
 * 图片上传: each image goes, through FenrivoRequestClient, as a multipart "upfile" to the image
 * server; a String extraInfo is sent as the upload type ("mod"). On success the server's JSON becomes
 * the entity's extraInfo and its "url" the entity's url. Callbacks come on the main thread, one image
 * after the other: 0 = uploaded, 1 = failed (the entity as obj); after a list, 1000 with the list's size.
 */
public class ImageUploadUtil {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_FINISHED = 1000;

    private static final ImageUploadUtil sInst = new ImageUploadUtil();

    /** Nothing to set up: the requests go through FenrivoRequestClient, which the app starts. */
    public static void init(Context context) {
    }

    public static ImageUploadUtil getInst() {
        return sInst;
    }

    public void upload(ImageToUploadEntity entity, PublishListener.GeneralCallback callback) {
        // A single upload passes total 1 and no next step, so no RESULT_FINISHED follows it.
        uploadOne(entity, 1, callback, null);
    }

    public void upload(List<? extends ImageToUploadEntity> entities, PublishListener.GeneralCallback callback) {
        // The walk uses a copy, so changes to the caller's list during the uploads do not change
        // which images are sent.
        uploadNext(new ArrayList<ImageToUploadEntity>(entities), 0, callback);
    }

    private void uploadNext(final List<ImageToUploadEntity> list, final int index, final PublishListener.GeneralCallback callback) {
        // An empty list reports RESULT_FINISHED with 0 at once.
        if (index >= list.size()) {
            callback.onGeneralCallback(RESULT_FINISHED, list.size(), null);
            return;
        }
        uploadOne(list.get(index), list.size(), callback, new Runnable() {
            @Override
            public void run() {
                uploadNext(list, index + 1, callback);
            }
        });
    }

    private void uploadOne(final ImageToUploadEntity entity, final int total, final PublishListener.GeneralCallback callback,
                           final Runnable next) {
        File file = new File(entity.getPath());
        byte[] data = read(file);
        if (data == null) {
            // A failure still runs next, so one bad file does not stop the images after it.
            finish(callback, RESULT_FAIL, total, entity, next);
            return;
        }
        // Any extraInfo that is not a String, null included, sends no "mod".
        String type = entity.getExtraInfo() instanceof String ? (String) entity.getExtraInfo() : null;
        FenrivoRequestClient.execute(new ImageServerApi(data, file.getName(), type), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0 || !(response instanceof ImageServerResponse)) {
                    finish(callback, RESULT_FAIL, total, entity, next);
                    return;
                }
                JSONObject json = ((ImageServerResponse) response).json;
                // A body that parsed but has no "url" still counts as a failure.
                if (!json.has("url")) {
                    finish(callback, RESULT_FAIL, total, entity, next);
                    return;
                }
                // extraInfo becomes the JSONObject, so uploading the same entity again sends no
                // "mod".
                entity.setExtraInfo(json);
                entity.setUrl(json.optString("url"));
                finish(callback, RESULT_SUCCESS, total, entity, next);
            }
        });
    }

    private static void finish(PublishListener.GeneralCallback callback, int result, int total, ImageToUploadEntity entity, Runnable next) {
        // The result for this image is reported before the next upload starts.
        callback.onGeneralCallback(result, total, entity);
        if (next != null) {
            next.run();
        }
    }

    private static byte[] read(File file) {
        // A missing path or a directory gives null.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // A file that ends before the buffer is full gives null instead of a short array.
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** The image server answers with bare JSON (no "ret"): a body that parses is an answer. */
    private static class ImageServerApi extends FenriVoServerApiByV {
        private final byte[] mData;
        private final String mFileName;
        private final String mType;

        ImageServerApi(byte[] data, String fileName, String type) {
            super("");
            mData = data;
            mFileName = fileName;
            mType = type;
        }

        @Override
        protected String getServerUrl() {
            return Constants.UPLOAD_IMAGE_URL;
        }

        @Override
        protected int getHttpRequestType() {
            return HTTP_POST;
        }

        @Override
        protected HttpParams getRequestParams() {
            HttpParams params = super.getRequestParams();
            // The bytes go as a multipart field named "upfile" under the file's own name.
            params.put("upfile", mData, "application/octet-stream", mFileName);
            if (mType != null) {
                params.put("mod", mType);
            }
            return params;
        }

        @Override
        protected FenrivoBasicResponse parseReponse(JSONObject json) {
            return new ImageServerResponse(json);
        }
    }

    private static class ImageServerResponse extends FenrivoBasicResponse {
        final JSONObject json;

        ImageServerResponse(JSONObject json) {
            super(SUCCESS, "");
            this.json = json;
        }
    }
}
