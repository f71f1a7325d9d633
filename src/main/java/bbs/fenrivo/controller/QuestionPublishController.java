/*
 * Extends the thread-publishing controller with work specific to questions: turning draft items
 * into the JSON content array, sending a question with its tags, category, goods and reward
 * fields, fetching the tag list and an existing question's detail, and saving drafts on a
 * background thread. Each network method runs a request through FenrivoRequestClient and reports
 * through a BbsGeneralCallback, with status 0 for success and 1 for failure. Draft saving shares a
 * request queue, a busy flag and the latest caller's callback, so overlapping save requests
 * collapse into repeated saves and a single final notification.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.cehome.api.BbsApiAssistGetAssistDetail;
import bbs.cehome.api.BbsApiAssistGetTag;
import bbs.cehome.api.BbsApiAssistPublish;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPublishController extends ThreadPublishController {
    /**
     * 草稿保存请求队列
     */
    private List<String> syncQueue = new ArrayList<>();
    /**
     * 是否正在保存草稿
     */
    private boolean bSaving = false;
    /**
     * 最近一次保存请求的回调，保存结束时通知它
     */
    private BbsGeneralCallback mSaveCallback;

    @Override
    protected void beforeGetDraftDetail(String draftId) {
        // Stores the draft id on the inherited content entity so later draft handling works on
        // this draft.
        threadContentItemEntity.setDraftId(draftId);
    }

    public String getJSONArray(List<BbsPublishEntity> listBbsDraftEntity) {
        // A null list gives "" rather than "[]", while an empty list gives "[]".
        if (listBbsDraftEntity == null) {
            return "";
        }
        JSONArray jsonArrayContent = new JSONArray();
        for (int i = 0; i < listBbsDraftEntity.size(); i++) {
            try {
                BbsPublishEntity contentItem = listBbsDraftEntity.get(i);
                // 类型为 3 的条目不提交
                if (contentItem.getItemType() == 3) {
                    continue;
                }
                // Each kept entry becomes one object with type, desc, a fixed "question" tag,
                // imageState and a params array of one media object; text fields that are empty
                // become "" so those keys are always present.
                JSONObject item = new JSONObject();
                item.put("type", contentItem.getItemTypeStr());
                item.put("desc", TextUtils.isEmpty(contentItem.getDesc()) ? "" : contentItem.getDesc());
                item.put("tags", "question");
                JSONArray arrayImage = new JSONArray();
                JSONObject itemImage = new JSONObject();
                itemImage.put("fileId", TextUtils.isEmpty(contentItem.getFildId()) ? "" : contentItem.getFildId());
                itemImage.put("img", TextUtils.isEmpty(contentItem.getImg()) ? "" : contentItem.getImg());
                itemImage.put("url", TextUtils.isEmpty(contentItem.getUrl()) ? "" : contentItem.getUrl());
                // The video and thumbnail paths are put unchanged, without the empty-string
                // default the other media fields get.
                itemImage.put("videoPath",
                        contentItem.getMPath());
                itemImage.put("thumbPath",
                        contentItem.getThumPath());
                // Writing at index 0 of a fresh array means params always holds exactly one
                // element.
                arrayImage.put(0, itemImage);
                item.put("params", arrayImage);
                item.put("imageState", contentItem.getImageState());
                jsonArrayContent.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArrayContent.toString();
    }

    /** A question's draft is saved as it is published: its text first, each item tagged "question". */
    @Override
    public String getJSONArray(List<BbsPublishEntity> list, boolean nNetUpload) {
        // The upload flag is ignored, so the output is identical to the one-argument form.
        return getJSONArray(list);
    }

    /**
     * 求助提交
     *
     * @param desc                     详细内容
     * @param title                    求助标题
     * @param bbsTagEntities           标签
     * @param assistCategoryId         求助类型id
     * @param assistCategorySecondId   求助类型二级分类id
     * @param goodsBrandId             品牌id
     * @param goodsSeriesId            车系id
     * @param goodsModelId             车型id
     * @param goodsCarCode             车型编码
     * @param assistIntegral           悬赏积分
     * @param assistAddr               提交地址
     * @param mCallback                结果回调
     */
    public void submitQuestion(String desc, String title, List<NewBbsTagEntity> bbsTagEntities,
                               String assistCategoryId, String assistCategorySecondId, String goodsBrandId, String
                                       goodsSeriesId, String goodsModelId, String goodsCarCode,
                               String assistIntegral,
                               String assistAddr, final BbsGeneralCallback mCallback) {
        // Stays "" when the tag list is null or empty, so the request then carries an empty string
        // instead of an empty array.
        String jsonTag = "";
        if (null != bbsTagEntities && bbsTagEntities.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bbsTagEntities.size(); i++) {
                // One object with the tag's id and name is added per tag, in list order.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", bbsTagEntities.get(i).getId());
                    jsonObject.put("name", bbsTagEntities.get(i).getName());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            jsonTag = jsonArray.toString();
        }
        FenrivoRequestClient.execute(new BbsApiAssistPublish(desc, title, jsonTag,assistCategoryId,
                assistCategorySecondId,
                goodsBrandId, goodsSeriesId, goodsModelId, goodsCarCode,
                assistIntegral, assistAddr), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Success passes the whole response with error code 0; failure passes status 1,
                // the server status as error code and the server message, so a server status of 3
                // yields (1, 3, msg).
                if (response.mStatus == 0) {
                    if (null != mCallback) {
                        mCallback.onGeneralCallback(0,
                                0, response);
                    }
                } else {
                    if (null != mCallback) {
                        mCallback.onGeneralCallback(1,
                                response.mStatus, response.mMsg);
                    }
                }
            }
        });
    }

    /**
     * 获取求助标签相应类型标签
     */
    public void getAssistTags(final BbsGeneralCallback mCallback) {
        FenrivoRequestClient.execute(new BbsApiAssistGetTag(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (null != mCallback) {
                    if (response.mStatus == 0) {
                        // The cast relies on this request's success response being the
                        // tag-response type; its list is what the caller receives.
                        BbsApiAssistGetTag.BbsApiAssistGetTagReponse tagReponse =
                                (BbsApiAssistGetTag.BbsApiAssistGetTagReponse) response;
                        mCallback.onGeneralCallback(0,
                                0, tagReponse.mlist);
                    } else {
                        // Unlike submitQuestion, a failure here reports error code 0 rather than
                        // the server status.
                        mCallback.onGeneralCallback(1,
                                0, response.mMsg);
                    }
                }
            }
        });
    }

    /**
     * 编辑求助之前获取求助详情
     * @param assistId 求助id
     */
    public void getQuestionDetail(String assistId, final BbsGeneralCallback mCallback){
        // With no callback nothing is requested at all.
        if (mCallback == null) return;
        FenrivoRequestClient.execute(new BbsApiAssistGetAssistDetail(assistId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0) {
                    mCallback.onGeneralCallback(1, 0,
                            response.mMsg);
                    return;
                }

                mCallback.onGeneralCallback(0, 0, response);
            }
        });
    }

    public void addToList(final BbsGeneralCallback mCallback) {
        // The queue entry is added before the busy check, so a call made while a save is running
        // is seen by that running chain's completion handler.
        dataOp(true);
        // Only the most recent caller's callback is kept; callers replaced here are never
        // notified.
        mSaveCallback = mCallback;
        // A save chain is already running and will pick up this request, so no second thread is
        // started.
        if (bSaving) {
            return;
        }
        bSaving = true;
        // Saving runs off the calling thread, so addToList returns before any save completes.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                QuestionPublishController.this.saveDraft(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int loadStatus, int errorCode, Object obj) {
                        if (QuestionPublishController.this.syncQueue.size() != 0) {
                            // Clears every pending request before saving again, since one save
                            // covers all requests queued so far.
                            QuestionPublishController.this.dataOp(false);
                            // Reuses this same callback, so saving repeats until a save finishes
                            // with nothing queued. Only then is the latest caller notified, with
                            // the result of that last save.
                            QuestionPublishController.this.saveDraft(this);
                        } else {
                            // The flag is cleared before notifying, so the callback can start a
                            // new save at once.
                            QuestionPublishController.this.bSaving = false;
                            BbsGeneralCallback callback = QuestionPublishController.this.mSaveCallback;
                            if (null != callback) {
                                callback.onGeneralCallback(loadStatus,
                                        errorCode, obj);
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }

    public boolean isSavingDraft() {
        return bSaving;
    }

    /**
     * Synchronized because the queue is changed both from callers and from the save thread;
     * entries are current-time strings used only for counting, and passing false empties the
     * queue.
     */
    private synchronized void dataOp(boolean add) {
        if (add) {
            syncQueue.add("" + System.currentTimeMillis());
        } else {
            syncQueue.clear();
        }
    }
}
