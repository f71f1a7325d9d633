package com.fenrivo.cehomemodel.fragment;

import androidx.fragment.app.Fragment;

import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that uploads local pictures to the image server, each under the type uploadType()
 * names ("avatar", "forum" ...). Every picture ends in uploadSuccess(local path, the server's name
 * for it, its address) or uploadFail(local path), on the main thread.
 */
public abstract class NewImageLoadFragment extends Fragment {

    protected abstract String uploadType();

    protected abstract void uploadSuccess(String path, String name, String url);

    protected abstract void uploadFail(String path);

    protected void upload(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        upload(paths);
    }

    protected void upload(List<String> paths) {
        List<ImageToUploadEntity> entities = new ArrayList<>();
        for (String path : paths) {
            ImageToUploadEntity entity = new ImageToUploadEntity(path);
            entity.setExtraInfo(uploadType());
            entities.add(entity);
        }
        ImageUploadUtil.getInst().upload(entities, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int iResult, int iStatus, Object obj) {
                if (iResult == ImageUploadUtil.RESULT_FINISHED || getActivity() == null) {
                    return;
                }
                ImageToUploadEntity entity = (ImageToUploadEntity) obj;
                if (iResult == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess(entity.getPath(), ((JSONObject) entity.getExtraInfo()).optString("url"), entity.getUrl());
                } else {
                    uploadFail(entity.getPath());
                }
            }
        });
    }
}
