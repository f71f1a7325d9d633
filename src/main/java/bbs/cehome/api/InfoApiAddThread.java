/*
 * Creates a new thread through mod=addThread, sending the forum id, title, message, image links
 * and an optional video link. getRequestParams builds the form on top of the base parameters, and
 * the video is encrypted only when one is given. parseReponse reads the new thread's url, tid,
 * date string and addMoney value from a single items object.
 */
package bbs.cehome.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.utils.AesUtil;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功  能：添加帖子接口
 */

public class InfoApiAddThread extends FenrivoServerByApi {

    private final String fid;
    private final String title;
    private final String message;
    private final String images;
    private final String mUgcVideo;
    private static final String DEFAULT_URL = "?mod=addThread";

    /**
     * 添加帖子
     * @param fid  分类id
     * @param title 标题
     * @param message  内容
     * @param images  图片链接
     * @param ugcVideo 视频连接
     */
    public InfoApiAddThread(String fid, String title, String message, String images,String ugcVideo) {
        super(DEFAULT_URL);
        this.fid=fid;
        this.title=title;
        this.message=message;
        this.images=images;
        this.mUgcVideo=ugcVideo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("fid",fid);
        params.put("title",title);
        params.put("message",message);
        params.put("images",images);
        // ugc_video is sent only for a non-empty link, encrypted with AesUtil under the fixed key
        // string; the other four fields are put in whatever their value.
        if(!TextUtils.isEmpty(mUgcVideo)) {
            params.put("ugc_video", AesUtil.encrypt(mUgcVideo, "AES_KEY_16_CHARS"));
        }
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        // Uses request type 2, the value every request class in this package returns.
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiAddThreadResponse(json);
    }

    public class InfoApiAddThreadResponse extends FenrivoBasicResponse {

        public final String threadUrl;
        public final String money;
        public final String tid;
        public final String dateline;

        public InfoApiAddThreadResponse(JSONObject json) throws JSONException {
            super(json);
            // Here items is read as one JSON object, unlike the items array read by
            // InfoApiAddPost. Any of the four keys being absent throws JSONException.
            JSONObject object = json.getJSONObject("items");
            threadUrl = object.getString("threadUrl");
            // money comes from the addMoney key, and dateline from datelineStr.
            money = object.getString("addMoney");
            tid=object.getString("tid");
            dateline=object.getString("datelineStr");
        }
    }
}
