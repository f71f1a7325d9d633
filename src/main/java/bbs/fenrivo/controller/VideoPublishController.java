/*
 * Adapts the thread-publish flow to video posts. Before a draft is saved, its tags get exactly one
 * tag named "video"; after a draft is loaded, every "video" tag is removed again. getJSONArray
 * turns the publish blocks into the JSON array the server expects. submitTopic posts the topic and
 * passes the raw response to the callback.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsPostVideoTagApi;
import bbs.fenrivo.entity.ForumTagIntergrateEntity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPublishController extends ThreadPublishController{

    @Override
    protected void beforeSaveDraft(ForumTagIntergrateEntity publishBbsTagIntergrateEntity) {
        super.beforeSaveDraft(publishBbsTagIntergrateEntity);
        // Walks backwards so that removing by index never skips the next element.
        for (int iCount = publishBbsTagIntergrateEntity.mTagList.size() - 1; iCount >= 0; iCount--){
            if (TextUtils.equals(publishBbsTagIntergrateEntity.mTagList.get(iCount).getName(),"video"))
                publishBbsTagIntergrateEntity.mTagList.remove(iCount);
        }
        // Added after the removal, so a draft ends up with exactly one "video" tag however many it
        // had before.
        NewBbsTagEntity videoTag = new NewBbsTagEntity();
        videoTag.setName("video");
        publishBbsTagIntergrateEntity.mTagList.add(videoTag);
    }

    @Override
    protected void beforeGetDraftDetail(String draftId){
        // Replaces the parent's step without calling super; it only records the draft id on the
        // shared entity.
        this.threadContentItemEntity.setDraftId(draftId);
        return;
    }

    @Override
    protected void afterDraftDetailGet(){
        List<NewBbsTagEntity> allTagList = threadContentItemEntity.getTagList();
        // Strips the marker tags that beforeSaveDraft added, so the loaded tag list contains none
        // of them.
        for (int iCount=allTagList.size()-1;iCount>=0;iCount--){
            NewBbsTagEntity tag = allTagList.get(iCount);
            if (TextUtils.equals(tag.getName(),"video"))
                allTagList.remove(iCount);

        }
    }


    public String getJSONArray(List<BbsPublishEntity> list){
        String jsonStr = "";
        // A null list gives an empty string, while an empty list gives "[]".
        if (list == null) return  jsonStr;
        JSONArray resultJsonArray = new JSONArray();
        // Starts at index 1, so the first block is never serialized.
        for (int bCount = 1;bCount <= list.size() - 1;bCount++){
            try {
                BbsPublishEntity block = list.get(bCount);

                //需要判断空和 含有空格
                if (block.getItemType() == 3 || block.getItemType() == 0)
                    continue;
                // A block with no desc, fileId, img or url is dropped.
                boolean isEmpty = TextUtils.isEmpty(block.getDesc()) && TextUtils.isEmpty(block.getFildId()) && TextUtils.isEmpty(block.getImg()) && TextUtils.isEmpty(block.getUrl());
                if (isEmpty){
                    continue;
                } else if (block.getItemTypeStr().equals("text") && StringUtil.isNull(block.getDesc())){
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("type",block.getItemTypeStr());
                json.put("desc",TextUtils.isEmpty(block.getDesc()) ? "" : block.getDesc());
                if (!TextUtils.isEmpty(block.getTags())){
                    // The "exp" key appears only when the block has tags; its value is always the
                    // literal "exp".
                    json.put("exp","exp");
                }

                JSONArray embedjson = new JSONArray();
                JSONObject embedded = new JSONObject();
                embedded.put("fileId",TextUtils.isEmpty(block.getFildId()) ? "" : block.getFildId());
                embedded.put("img",TextUtils.isEmpty(block.getImg())? "" : block.getImg());
                embedded.put("url", TextUtils.isEmpty(block.getUrl())? "" : block.getUrl());
                // Android's JSONObject.put removes the key when the value is null, so a null path
                // leaves out videoPath or thumbPath.
                embedded.put("videoPath", block.getMPath());
                embedded.put("thumbPath",block.getThumPath());

                embedjson.put(0,embedded);
                json.put("params",embedjson);

                resultJsonArray.put(json);

            } catch (JSONException e){
                // A JSON error drops only the current block; the loop goes on with the next one.
                e.printStackTrace();
            }
        }
        // Example: a list of three blocks, where block 1 is a "text" block with desc "hi" and
        // block 2 has item type 0, yields a one-element array: type "text", desc "hi", and params
        // holding one object with empty fileId, img and url.
        return resultJsonArray.toString();
    };



    public void submitTopic(String tagname, String title, String content, String tagId, String extra, final BbsGeneralCallback mCallback){
        String mLevel2Id = "";
        String mTagId = "";
        // Both ids stay empty when no forum item is set.
        if (threadContentItemEntity.getforumItemEntity() != null){
            // The level-2 id comes from the category's first child, which assumes the category has
            // at least one child.
            mLevel2Id = this.threadContentItemEntity.getCategoryItemEntity().getChildren().get(0).getId();
            mTagId = this.threadContentItemEntity.getforumItemEntity().getId();
        }
        BbsPostVideoTagApi postTopicApi = new BbsPostVideoTagApi(tagname,title,content,tagId,mLevel2Id,mTagId,extra);
        FenrivoRequestClient.execute(postTopicApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (mCallback != null){
                    // The callback gets the status and the whole response, with no cast and no
                    // check for success.
                    mCallback.onGeneralCallback(response.mStatus,0,response);
                }
            }
        });
    }

}
