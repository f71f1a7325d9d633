/*
 * Uploads a local image and reports the outcome through three abstract hooks that each subclass
 * fills in. upload wraps the path in an ImageToUploadEntity tagged with uploadType() and hands it
 * to the shared ImageUploadUtil. The callback then routes each result either to uploadSuccess or
 * to uploadFail.
 */
package bbs.cehome.activity;

import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.widget.BaseActivity;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;

import org.json.JSONObject;

/**
 * 上传图片的页面基类：upload(path)把本地图片按uploadType()的类型传到图片服务器，
 * 结果回到uploadSuccess(本地路径, 服务器上的名字, 地址)或uploadFail(本地路径)（主线程）。
 */
public abstract class BaseNewImageLoadActivity extends BaseActivity {

    protected abstract String uploadType();

    protected abstract void uploadSuccess(String path, String name, String url);

    protected abstract void uploadFail(String path);

    /**
     * Each call starts its own upload, so several images can be in flight at once; each result is
     * matched back to its image through the entity that the callback returns.
     */
    protected void upload(String path) {
        ImageToUploadEntity entity = new ImageToUploadEntity(path);
        entity.setExtraInfo(uploadType());
        ImageUploadUtil.getInst().upload(entity, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int iResult, int iStatus, Object obj) {
                // A RESULT_FINISHED notice carries no per-image outcome and is dropped, and once
                // the activity is finishing no hook runs at all.
                if (iResult == ImageUploadUtil.RESULT_FINISHED || isFinishing()) {
                    return;
                }
                ImageToUploadEntity entity = (ImageToUploadEntity) obj;
                if (iResult == ImageUploadUtil.RESULT_SUCCESS) {
                    // The callback expects the entity's extra info to be a JSONObject by now; its
                    // "url" field is passed as the name argument, and entity.getUrl() as the url
                    // argument.
                    uploadSuccess(entity.getPath(), ((JSONObject) entity.getExtraInfo()).optString("url"), entity.getUrl());
                } else {
                    // Every result other than RESULT_SUCCESS and RESULT_FINISHED counts as a
                    // failure for that path.
                    uploadFail(entity.getPath());
                }
            }
        });
    }
}
