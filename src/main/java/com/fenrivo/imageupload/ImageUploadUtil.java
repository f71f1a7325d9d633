package com.fenrivo.imageupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传: set up once with the application context (MainApp, off the main thread).
 * Each image goes as a multipart "upfile" to the image server; a String extraInfo is sent as the
 * upload type ("mod"). On success the server's JSON becomes the entity's extraInfo and its "url"
 * the entity's url. Callbacks come on the main thread: 0 = uploaded, 1 = failed (the entity as
 * obj); after a list, 1000 with the list's size.
 */
public class ImageUploadUtil {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_FINISHED = 1000;

    private static ImageUploadUtil sInst;

    private final Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mServerUrl = Constants.UPLOAD_IMAGE_URL;

    private ImageUploadUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInst == null) {
            sInst = new ImageUploadUtil(context);
        }
    }

    public static ImageUploadUtil getInst() {
        return sInst;
    }

    public void upload(final ImageToUploadEntity entity, final PublishListener.GeneralCallback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                uploadOne(entity, 1, callback);
            }
        });
    }

    public void upload(List<? extends ImageToUploadEntity> entities, final PublishListener.GeneralCallback callback) {
        final List<ImageToUploadEntity> list = new ArrayList<ImageToUploadEntity>(entities);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (ImageToUploadEntity entity : list) {
                    uploadOne(entity, list.size(), callback);
                }
                post(callback, RESULT_FINISHED, list.size(), null);
            }
        });
    }

    private void uploadOne(ImageToUploadEntity entity, int total, PublishListener.GeneralCallback callback) {
        File file = new File(entity.getPath());
        if (!file.isFile()) {
            post(callback, RESULT_FAIL, total, entity);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upfile", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (entity.getExtraInfo() instanceof String) {
            body.addFormDataPart("mod", (String) entity.getExtraInfo());
        }
        Request request = new Request.Builder().url(mServerUrl).post(body.build()).build();
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                post(callback, RESULT_FAIL, total, entity);
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            entity.setExtraInfo(json);
            entity.setUrl(json.getString("url"));
            post(callback, RESULT_SUCCESS, total, entity);
        } catch (Exception e) {
            post(callback, RESULT_FAIL, total, entity);
        }
    }

    private void post(final PublishListener.GeneralCallback callback, final int result, final int status, final Object obj) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onGeneralCallback(result, status, obj);
            }
        });
    }
}
