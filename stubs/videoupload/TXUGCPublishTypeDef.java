// Stand-in for Tencent UGC video upload (videoupload, not served): upload parameters, result and listener.
package videoupload;

public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1004;

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        public String secretId;
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }
}
