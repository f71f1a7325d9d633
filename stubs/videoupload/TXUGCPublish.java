// Stand-in for Tencent UGC video upload (videoupload, not served): plain stand-in; no upload service,
// so every upload completes with PUBLISH_RESULT_UPLOAD_FAILED. Nothing is sent.
package videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXUGCPublish {
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        final TXUGCPublishTypeDef.ITXVideoPublishListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = "upload service not available";
                    l.onPublishComplete(result);
                }
            }
        });
        return 0;
    }
}
