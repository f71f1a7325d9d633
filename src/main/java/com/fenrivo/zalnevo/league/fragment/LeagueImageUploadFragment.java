/*
 * Base class for fragments that upload images one at a time. upload reads and downsamples each
 * file on a background thread and drops files that give no stream. It then passes the list on the
 * UI thread to uploadForNetWork, which sends item pos and, when the server answers, moves on to
 * pos+1 through UploadListener. isImgUpload is set when upload starts and cleared when the index
 * passes the end of the list. Subclasses get each result through uploadSuccess or uploadFail.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrivo.utils.ImageUtils;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.searchlist.api.UserApiUploadImage;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *图片上传基类
 */
public abstract  class LeagueImageUploadFragment extends Fragment {
   //图片是否正在上传
   protected  boolean isImgUpload = false;

    /**
     * Wraps a single key and path in a one-item list for the list version.
     */
    protected void upload(String key,String path){
        List<ImagePathEntity> list = new ArrayList<>();
        list.add(new ImagePathEntity(key,path));
        upload(list);
    }

    protected void upload(final List<ImagePathEntity> imgs){
        // Null or empty input returns without setting isImgUpload.
        if(imgs==null || imgs.isEmpty()){
            return;
        }
        isImgUpload = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImagePathEntity> list = new ArrayList<ImagePathEntity>();
                for(int i=0;i<imgs.size();i++){
                    ImagePathEntity item = imgs.get(i);
                    // Decoding runs on the worker thread; files that give a null stream are left
                    // out of the upload list.
                    InputStream is = getImage(item.path);
                    if(is!=null){
                        item.is = is;
                        list.add(item);
                    }
                }
                final FragmentActivity activity = getActivity();
                // If the activity is gone, nothing is sent.
                if(activity==null||activity.isFinishing())return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadForNetWork(list,0);
                    }
                });
            }
        }).start();
    }

    /**
     * Recursion goes through network callbacks: with 3 items, pos 0 sends, its response calls pos
     * 1, then pos 2, and pos 3 reaches the end and clears the flag. An empty list clears it at
     * once.
     */
    protected  void uploadForNetWork(final List<ImagePathEntity> list,final int pos){
        UploadListener listener = new UploadListener() {
            @Override
            public void listener() {
                uploadForNetWork(list,pos+1);
            }
        };
        if(pos >= list.size()){
            //跳出递归上传,并将图片上传标识false
            isImgUpload = false;
            return;
        }
        ImagePathEntity item = list.get(pos);
        // If the conversion throws, the listener is never called, so later items are not sent and
        // isImgUpload stays true.
        try {
            uploadImage(item.key,item.path,StringUtil.inputStreamToByte(item.is),listener);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected void uploadImage(final String key, final String path,final byte[] is,final UploadListener listener){
        ZalneVoHttpClient.execute(new UserApiUploadImage(is), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // When the fragment has detached, neither the next upload nor the subclass
                // callback runs.
                if (getActivity() == null || getActivity().isFinishing()) return;
                //递归上传
                if (listener!=null){
                    // The next upload starts before this result is reported, so for the last item
                    // isImgUpload is already false when uploadSuccess or uploadFail runs.
                    listener.listener();
                }
                if (fenrivoBasicResponse.mStatus == 0) {
                    UserApiUploadImage.UserApiUploadImageResponse  res = (UserApiUploadImage.UserApiUploadImageResponse)fenrivoBasicResponse;
                    // Passes the name taken from the upload response along with the caller's key
                    // and path.
                    uploadSuccess(key,path,res.mName);
                } else {
                    uploadFail(key,path);
                }
            }
        });
    }

    /**
     * Called once per item whose server response arrives while the activity is alive, in upload
     * order.
     */
    protected abstract void uploadSuccess(String key,String path,String name);
    protected abstract void uploadFail(String key,String path);


    /**
     * Downsamples so the long side is roughly 680 (landscape) or 510 (portrait). Example:
     * 2000x1500 gives scale 2000/680 = 2, and 1000x1600 gives 1600/510 = 3. Square images are
     * scaled by width, and integer division leaves 1000 px wide at scale 1.
     */
    protected InputStream getImage(String path){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode reads the dimensions without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int originalWidth = opts.outWidth;
        int originalHeight = opts.outHeight;
        int scale = 1;
        if (originalWidth >= originalHeight && originalWidth > 680) {
            scale = opts.outWidth / 680;
        }
        else if (originalWidth < originalHeight && originalHeight > 510) {
            scale = opts.outHeight / 510;
        }
        // Android's decoder rounds the sample size down to a power of two, so a scale of 3 decodes
        // like 2.
        opts.inSampleSize = scale > 0 ? scale : 1;
        Bitmap b = BitmapFactory.decodeFile(path, opts);
        InputStream bis = ImageUtils.BitmapToInputStream(b);
        // The bitmap is freed after conversion, and a null result from decodeFile is passed
        // through unchanged.
        if(b!=null && !b.isRecycled()){
            b.recycle();
            System.gc();
        }
        return bis;
    }

    /**
     * Callback that the upload chain uses to start the next item.
     */
    private interface UploadListener{
        void listener();
    }
    /**
     * key and path come from the caller; is is filled on the worker thread by upload before the
     * network step reads it.
     */
    protected class ImagePathEntity{
        public ImagePathEntity(String key ,String path){
            this.key=key;
            this.path=path;
        };
        String key;
        String path;
       InputStream is;
    }

}
