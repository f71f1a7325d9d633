/*
 * Uploads one image as raw bytes to the bbsapi host. getRequestParams attaches the bytes as the
 * "upfile" part, with a mod value and, when set, a uid. The response takes the first entry of the
 * "items" array as an ImageEntity.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.ImageEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FenrivoServerByApi directly and sets its own host below, so it does not use
 * BbsConstants.SERVER_URL.
 */
public class FenrivoApiNewUploadPic extends FenrivoServerByApi {
    private static final String RELATIVE_URL = "/upload/img";       //图片上传
    private final byte[] mFile;
    private String uid;
    private final String uploadType;
    public static final String TYPE_OCTET_STREAM = "application/octet-stream";

    public FenrivoApiNewUploadPic(byte[] file,String type,String uid) {
        super(RELATIVE_URL);
        mFile = file;
        this.uid = uid;
        uploadType = type;
    }

    /**
     * This constructor leaves uid unset; getRequestParams adds uid only when StringUtil.isNull
     * does not flag it.
     */
    public FenrivoApiNewUploadPic(byte[] file, String type){
        super(RELATIVE_URL);
        mFile = file;
        uploadType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // The bytes always go out as application/octet-stream under the name temp.png, whatever
        // image format they actually hold.
        httpParams.put("upfile", mFile, TYPE_OCTET_STREAM, "temp.png");
        httpParams.put("mod",uploadType);
        if(!StringUtil.isNull(uid)){
            httpParams.put("uid",uid);
        }
        return httpParams;
    }

    @Override
    protected String getServerUrl() {
        return "https://bbsapi.forum.example";
    }

    public class FenrivoApiNewUploadPicResponse extends FenrivoBasicResponse {
        public final ImageEntity mImageEntity;
        public FenrivoApiNewUploadPicResponse(JSONObject json) throws org.json.JSONException {
            super(json);

            JSONArray array = json.getJSONArray("items");
            // An empty "items" array yields a null mImageEntity, so callers must check for null.
            // When several entries come back, only the first is kept.
            if(array==null || array.length()==0){
                mImageEntity = null;
            }else{
                mImageEntity = ImageEntity.getImageEntity(array.getJSONObject(0));
            }

        }
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new FenrivoApiNewUploadPicResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
