/*
 * Publishes a moment through BbsApiPublishMoment, reusing the thread-publish base class for the
 * content entity and the location fields. getJSONArray turns the content items into the JSON array
 * sent as content. submitTopic sends that array with the edit id, adds the location unless the
 * no-location choice was made, and then reports the result.
 */
package bbs.cehome.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsApiPublishMoment;
import bbs.fenrivo.controller.ThreadPublishController;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MomentPublishController extends ThreadPublishController {
    public String getJSONArray(List<BbsPublishEntity> list){
        if(list==null){
            return "";
        }

        // Each item becomes {type, desc, params:[{fileId, img, url}], tags}; empty or null strings
        // become "" so these keys are present.
        JSONArray jsonArray=new JSONArray();
        for (int i=0;i<list.size();i++){
            try {
                BbsPublishEntity entity=list.get(i);
                JSONObject jsonItem=new JSONObject();
                jsonItem.put("type",entity.getItemTypeStr());
                jsonItem.put("desc",TextUtils.isEmpty(entity.getDesc())?"":entity.getDesc());

                JSONArray typeParamArray=new JSONArray();
                JSONObject menuParam=new JSONObject();
                menuParam.put("fileId",TextUtils.isEmpty(entity.getFildId())?"":entity.getFildId());
                menuParam.put("img",TextUtils.isEmpty(entity.getImg())?"":entity.getImg());
                menuParam.put("url",TextUtils.isEmpty(entity.getUrl())?"":entity.getUrl());

                typeParamArray.put(0,menuParam);
                jsonItem.put("params",typeParamArray);
                // Tags are put as returned; org.json drops the key when the value is null.
                jsonItem.put("tags",entity.getTags());
                jsonArray.put(jsonItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /** A moment's draft is saved as it is posted: the text first, each item tagged "moment". */
    @Override
    public String getJSONArray(List<BbsPublishEntity> list, boolean nNetUpload) {
        // nNetUpload is ignored: both overloads produce the same array.
        return getJSONArray(list);
    }

    @Override
    public void submitTopic(final BbsGeneralCallback mCallback) {


        BbsApiPublishMoment bbsApiPublishMoment = new BbsApiPublishMoment();
        //帖子内容结构
        bbsApiPublishMoment.setContent(getJSONArray(threadContentItemEntity.getThreadContentList()));
        //帖子id
        bbsApiPublishMoment.setTid(threadContentItemEntity.getEditId());
        // Location fields are sent only when an address exists and does not contain the "不显示位置"
        // option text.
        if (null != locAddress && !locAddress.contains("不显示位置")){
            bbsApiPublishMoment.setProvince(locProvince);
            bbsApiPublishMoment.setCity(locCity);
            bbsApiPublishMoment.setDistrict(locDistrict);
            bbsApiPublishMoment.setAddress(locAddress);
            bbsApiPublishMoment.setLon(locLongtitude);
            bbsApiPublishMoment.setLat(locLatitude);
        }
        FenrivoRequestClient.execute(bbsApiPublishMoment, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                // Success passes the whole response. Failure passes status 1, with the server
                // status as subStatus and its message as the object.
                if(resp.mStatus == 0){
                    if (mCallback!=null){
                        mCallback.onGeneralCallback(0, 0, resp);
                    }

                }else{
                    if (mCallback!=null){
                        mCallback.onGeneralCallback(1, resp.mStatus, resp.mMsg);
                    }
                }
            }
        });

    }
}
