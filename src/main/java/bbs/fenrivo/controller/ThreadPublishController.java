/*
 * Drives the thread editor's server work around one shared ThreadContentItemEntity that holds the
 * item list, category, block, tags, draft id, edit id and template id; every request reads from it
 * or writes its result back into it. Requests run through FenrivoRequestClient, and results go to
 * a BbsGeneralCallback as a code, a stage number and a payload. getJSONArray serializes the item
 * list for both draft saves and publishing. In experience mode, editing a thread also resolves its
 * category, block and tags through the category, block and tag caches. Publishing sends those
 * values and records the used tags as history. hasBlockItem must succeed before chooseBlock,
 * because chooseBlock uses the block group it stores.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import bbs.fenrivo.api.BbsApiGetThreadCategoryInfo;
import bbs.fenrivo.api.BbsApiPublishThread;
import bbs.fenrivo.api.BbsApiTopicDetail;
import bbs.fenrivo.api.BbsDelDraftsApi;
import bbs.fenrivo.api.BbsGetDraftInfo;
import bbs.fenrivo.api.BbsGetDraftsCount;
import bbs.fenrivo.api.BbsSaveDraft;
import bbs.fenrivo.entity.AddTopicEntity;
import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.fenrivo.entity.ForumTagIntergrateEntity;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;
import bbs.fenrivo.entity.ThreadContentItemEntity;
import bbs.cehome.widget.dialogfragment.BlockSelectDFrag;
import bbs.cehome.widget.dialogfragment.CategorySelectDFrag;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses can hook into draft saving and loading through the protected before and after
 * methods, and can read the location fields that setLocationInfo fills.
 */
public class ThreadPublishController {
    /**
     * Experience-library mode, set through setIsExp. It decides whether drafts restore category
     * and block, whether getThreadDetail runs the category follow-up, whether each JSON item gets
     * an "exp" marker, and whether publishing sends class, forum and tag fields.
     */
    private boolean bIsExp=false;
    /**
     * Shared state for the whole edit session. It is created once and never replaced in this
     * class, so a reference from getThreadItemEntity keeps showing later updates.
     */
    protected ThreadContentItemEntity threadContentItemEntity = new ThreadContentItemEntity();

    public ThreadContentItemEntity getThreadItemEntity() {
        return threadContentItemEntity;
    }


    /**
     * Uploads the current content as a draft and keeps the returned draft id, so the next save
     * sends that id again. Progress is posted on the bus as "is_publish": 0 before the request,
     * then 1 on success or 2 on failure. The callback gets code 0 with the draft id, or code 1
     * with an empty message.
     */
    public void saveDraft(BbsGeneralCallback mCallback){

        // A non-empty edit id means an existing thread is being edited; no draft is saved, and the
        // callback is not called.
        if(!TextUtils.isEmpty(threadContentItemEntity.getEditId())){
            return;
        }

        List<BbsPublishEntity> sList =  threadContentItemEntity.getThreadContentList();
        // An empty item list also returns without calling the callback or posting anything.
        if(sList.isEmpty()){
            return;
        }
        // Posted before the request goes out; the response later posts 1 or 2 under the same key.
        FenrivoBus.getDefault().post("is_publish",0);
        //保存草稿
        String itemTitleString=null;
        // The title is taken only when the first item's type string is "title"; otherwise the
        // draft title stays null.
        if(sList.get(0).getItemTypeStr().equals("title")){
            itemTitleString = sList.get(0).getDesc();
        }
        // false selects the draft format, which keeps numeric types, typeStr and tag items.
        String sContent = getJSONArray(sList,false);
        ForumTagIntergrateEntity forumTagIntergrateEntity=new ForumTagIntergrateEntity();
        // Hook that fills the block and tags stored with the draft; subclasses can add more fields
        // before serialization.
        beforeSaveDraft(forumTagIntergrateEntity);
        // The category is sent as Gson JSON, or as an empty string when unset; block and tags go
        // together as one JSON object, and the template id becomes a string by concatenation.
        BbsSaveDraft bbsSaveDraft = new BbsSaveDraft(itemTitleString, sContent, threadContentItemEntity.getEditId(),""
                , threadContentItemEntity.getDraftId(), threadContentItemEntity.getCategoryItemEntity()==null?"":new Gson().toJson(threadContentItemEntity.getCategoryItemEntity()), new Gson().toJson(forumTagIntergrateEntity),
                ""+threadContentItemEntity.getTemplateId());
        FenrivoRequestClient.execute(bbsSaveDraft, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                int nCode=1;String sMsg="";
                if (response.mStatus == 0) {
                    BbsSaveDraft.BbsSaveDraftReponse bbsSaveDraftReponse = (BbsSaveDraft.BbsSaveDraftReponse) response;
                    // Storing the returned id makes the next save, and later publishing code
                    // reading the entity, refer to this same draft.
                    threadContentItemEntity.setDraftId(bbsSaveDraftReponse.draftId);
                    sMsg=bbsSaveDraftReponse.draftId;
                    nCode=0;
                    FenrivoBus.getDefault().post("is_publish",1);
                    // Tells draft list screens to refresh, with the new draft id as payload.
                    FenrivoBus.getDefault().post("fresh_draftlist",bbsSaveDraftReponse.draftId);
                }else{
                    FenrivoBus.getDefault().post("is_publish",2);
                }
                if(mCallback!=null){
                    mCallback.onGeneralCallback(nCode,0,sMsg);
                }
            }
        });
    }

    /**
     * Copies the selected block and tag list into the object serialized as the draft's forum and
     * tag payload; it runs just before the save request is built.
     */
    protected void beforeSaveDraft(ForumTagIntergrateEntity forumTagIntergrateEntity){
        forumTagIntergrateEntity.forumBlockEntity=threadContentItemEntity.getforumItemEntity();
        forumTagIntergrateEntity.mTagList=threadContentItemEntity.getTagList();
    }

    /**
     * Records the draft id before the request is sent, so the entity already refers to this draft
     * even if the fetch fails.
     */
    protected void beforeGetDraftDetail(String sDraftId){
        threadContentItemEntity.setDraftId(sDraftId);
    }

    /**
     * Loads a draft into the shared entity. On success it replaces the item list, draft id,
     * template id and tags, plus category and block in experience mode. afterDraftDetailGet runs
     * whether or not the request succeeded, and the callback then gets 0 or 1 with the server
     * message.
     */
    public void getDraftDetail(String sDraftId, BbsGeneralCallback mCallback){
        beforeGetDraftDetail(sDraftId);
        BbsGetDraftInfo bbsGetDraftInfo=new BbsGetDraftInfo(sDraftId);
        FenrivoRequestClient.execute(bbsGetDraftInfo, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                int mCode = 1;
                String sMsg = response.mMsg;
                if(response.mStatus==0){
                    mCode = 0;
                    BbsGetDraftInfo.BbsGetDraftInfoReponse reponse= (BbsGetDraftInfo.BbsGetDraftInfoReponse) response;
                    // Category and block are restored only in experience mode; tags are restored
                    // in both modes whenever the forum and tag payload is present.
                    if(bIsExp) {
                        threadContentItemEntity.setCategoryItemEntity(reponse.categoryItemEntity);
                        if(reponse.forumTagIntergrateEntity!=null){
                            threadContentItemEntity.setforumItemEntity(reponse.forumTagIntergrateEntity.forumBlockEntity);
                        }
                    }
                    if(reponse.forumTagIntergrateEntity!=null){
                        threadContentItemEntity.setTagList(reponse.forumTagIntergrateEntity.mTagList);
                    }
                    threadContentItemEntity.setThreadContentList(reponse.sList);
                    threadContentItemEntity.setDraftId(sDraftId);
                    threadContentItemEntity.setTemplateId(reponse.nTemplateId);

                }
                // Also called after a failed fetch, so overrides cannot assume the entity was
                // refreshed.
                afterDraftDetailGet();
                if(mCallback!=null){
                    mCallback.onGeneralCallback(mCode, 0, sMsg);
                }
            }
        });
    }

    /**
     * Empty hook for subclasses, run after every draft fetch response and before the callback.
     */
    protected void afterDraftDetailGet(){

    }

    /**
     * Fetches an existing thread's content for editing. The callback gets stage 0: code 0 with the
     * content list, or -1 with the server message. In experience mode a successful fetch then
     * starts getThreadInfo, so the same callback receives later calls for stages 1 to 3.
     */
    public void getThreadDetail(String sTid, BbsGeneralCallback mCallback) {
        BbsApiTopicDetail bbsApiTopicList1 = new BbsApiTopicDetail(sTid);
        FenrivoRequestClient.execute(bbsApiTopicList1, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    BbsApiTopicDetail.BbsApiTopicDetailReponse bbsApiTopicDetailReponse = (BbsApiTopicDetail.BbsApiTopicDetailReponse) response;
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(0, 0, bbsApiTopicDetailReponse.sList);
                    }
                    if(bIsExp){
                        getThreadInfo(sTid,mCallback);
                    }

                } else {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(-1, 0, response.mMsg);
                    }
                }
            }
        });
    }

    /**
     * Resolves a thread's category, block and tags through a chain of async loads. Each stage is
     * reported in nParam: 1 for category, 2 for block, 3 for tags. Code -1 marks a failed load.
     * Code 0 means the stage ended, even when nothing matched. Each stage writes its result into
     * the shared entity before the next load starts.
     */
    private void getThreadInfo(String sTid,BbsGeneralCallback mCallback){
        BbsApiGetThreadCategoryInfo bbsApiGetThreadInfo=new BbsApiGetThreadCategoryInfo(sTid);
        FenrivoRequestClient.execute(bbsApiGetThreadInfo, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0) {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(-1, 1, response.mMsg);
                    }
                    return;
                }
                BbsApiGetThreadCategoryInfo.BbsApiThreadCategoryInfoResponse r= (BbsApiGetThreadCategoryInfo.BbsApiThreadCategoryInfoResponse) response;
                // Outside experience mode the category stage reports done without using the
                // response.
                if(!bIsExp) {
                    if (mCallback != null) {//编辑版块暂时只处理经验库
                        mCallback.onGeneralCallback(0, 1, null);
                    }
                    return;
                }
                // Without a second-level class id there is nothing to match, so stage 1 ends here
                // with code 0.
                if(TextUtils.isEmpty(r.twoClass)){
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(0, 1, null);
                    }
                    return;
                }
                CategoryCacheController.getInst().loadCategory(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int nCode, int nParam, Object param) {
                        // Copies the cached list before walking it.
                        if(nCode==0&&param!=null){
                            List<CategoryItemEntity> list = new ArrayList<>();
                            list.addAll((List<CategoryItemEntity>) param);
                            String sCategoryId="";
                            // Searches the children of each top-level category for the id in
                            // twoClass. A match builds a new category whose id and children come
                            // from the parent and the matched child; its name is the child's name.
                            // getChildren().get(0) elsewhere in this class then yields the chosen
                            // class.
                            for(int i=0;i<list.size();i++){
                                List<CategoryItemEntity> clist=list.get(i).getChildren();
                                int j;
                                for(j=0;j<clist.size();j++){
                                    if(TextUtils.equals(r.twoClass,clist.get(j).getId())){
                                        CategoryItemEntity item=new CategoryItemEntity();
                                        item.name=clist.get(j).getName();
                                        // One specific child name is replaced by a shorter fixed
                                        // display name before being stored.
                                        if(TextUtils.equals("全部挖掘机",item.getName())){
                                            item.name="挖掘机";
                                        }
                                        item.id=list.get(i).getId();
                                        item.children=new ArrayList<>();
                                        item.children.add(clist.get(j));
                                        threadContentItemEntity.setCategoryItemEntity(item);
                                        //获取到品目就算成功
                                        if(mCallback!=null){
                                            mCallback.onGeneralCallback(0,1,null);
                                        }
                                        sCategoryId=item.getId();
                                        // Leaves only the inner loop; the outer loop goes on
                                        // through the remaining top-level categories.
                                        break;
                                    }
                                }
                            }
                            // With no matching parent, stage 1 still ends with code 0, and the raw
                            // forum list from the response is passed on without block filtering.
                            if(TextUtils.isEmpty(sCategoryId)){
                                if(mCallback!=null){
                                    mCallback.onGeneralCallback(0,1,r.forumList);
                                }
                                return;
                            }
                            //通过cId获取版块
                            //重构版块数据，搜索其中可发帖版块id
                            BlockCacheController.getInst().loadBlock(sCategoryId, new BbsGeneralCallback() {
                                @Override
                                public void onGeneralCallback(int nCode, int nParam, Object param) {
                                    // A failed or empty block load is reported as -1 on stage 2,
                                    // with a fixed message.
                                    if(nCode!=0|| param ==null){
                                        if(mCallback!=null){
                                            mCallback.onGeneralCallback(-1,2,"获取版块列表失败");
                                        }
                                        return;
                                    }
                                    List<CategoryForumBlockEntity> list = (List<CategoryForumBlockEntity>) param;
                                    int j;
                                    CategoryForumBlockEntity mBlockEntity=null;
                                    // Takes the first block group whose item type is 5. Only that
                                    // group's forums are matched against the thread's forums
                                    // below.
                                    for (j = 0; j < list.size(); j++){
                                        if(list.get(j).getItemType() == 5){
                                            mBlockEntity=list.get(j);
                                            break;
                                        }
                                    }

                                    // With no such group, stage 2 reports done and no block is
                                    // set.
                                    if(mBlockEntity==null){
                                        if(mCallback!=null){
                                            mCallback.onGeneralCallback(0,2,null);
                                        }
                                        return;
                                    }
                                    ForumTagIntergrateEntity mForumTagIntergrateEntity=null;
                                    // Walks the response's forums from the end, so remove(m) never
                                    // shifts an entry that has not been visited yet. A forum found
                                    // in the group gets the group's display name. One not found
                                    // leaves n equal to the group size and is removed. Example:
                                    // forums [A, B, C] with only A and C in the group end as [A,
                                    // C].
                                    for(int m=r.forumList.size()-1;m>=0;m--){
                                        int n;
                                        for(n=0;n<mBlockEntity.getList().size();n++){
                                            CategoryForumItemEntity mCategoryForumItemEntity= mBlockEntity.getList().get(n);
                                            if(TextUtils.equals(mCategoryForumItemEntity.getId(),r.forumList.get(m).forumBlockEntity.getId())){
                                                r.forumList.get(m).forumBlockEntity.name=mCategoryForumItemEntity.getName();
                                                break;
                                            }
                                        }
                                        if(n==mBlockEntity.getList().size()){
                                            r.forumList.remove(m);
                                        }
                                    }

                                    // Picks one forum. None leaves it null, a single one is taken
                                    // as is, and among several the one with the most tags wins,
                                    // with ties keeping the earlier entry. Example: tag counts 2,
                                    // 5, 5 select the second forum.
                                    if(r.forumList.size()==0){
                                        mForumTagIntergrateEntity=null;
                                    }else if(r.forumList.size()==1){
                                        mForumTagIntergrateEntity=r.forumList.get(0);
                                    }else if(r.forumList.size()>1){
                                        mForumTagIntergrateEntity = r.forumList.get(0);
                                        for(int m=1;m<r.forumList.size();m++){
                                            if(mForumTagIntergrateEntity.mTagList.size()<r.forumList.get(m).mTagList.size()){
                                                mForumTagIntergrateEntity=r.forumList.get(m);
                                            }
                                        }
                                    }
                                    if(mForumTagIntergrateEntity!=null){
                                        // The block is stored before stage 2 is reported, and its
                                        // tags just after, so the tag stage below cleans up the
                                        // stored list.
                                        threadContentItemEntity.setforumItemEntity(mForumTagIntergrateEntity.forumBlockEntity);
                                        //获取到版块
                                        if(mCallback!=null){
                                            mCallback.onGeneralCallback(0,2,null);
                                        }
                                        threadContentItemEntity.setTagList(mForumTagIntergrateEntity.mTagList);
                                        // Loads the tag groups for this class and block; names
                                        // found there replace the names on the stored tags.
                                        TagCacheController.getInst().loadTagList(r.twoClass, mForumTagIntergrateEntity.forumBlockEntity.getId(), new BbsGeneralCallback() {
                                            @Override
                                            public void onGeneralCallback(int nCode, int nParam, Object param) {
                                                // If the tag load fails or returns nothing, stage 3
                                                // still reports code 0, and the stored tags keep
                                                // their names.
                                                if(nCode<0||param==null){
                                                    if(mCallback!=null){
                                                        mCallback.onGeneralCallback(0,3,null);
                                                    }
                                                    return;
                                                }
                                                List<NewBbsTagEntity> tagList=threadContentItemEntity.getTagList();
                                                List<NewBbsTagGroupEntity> list=(List<NewBbsTagGroupEntity>)param;
                                                // Walks the entity's tag list from the end, so
                                                // removals do not skip entries. Each tag is matched
                                                // by tag id against every group's children. A hit
                                                // copies the name, and the k check also ends the
                                                // group loop. A tag found in no group leaves n at
                                                // the group count and is removed.
                                                for(int m=tagList.size()-1;m>=0;m--){
                                                    int n;
                                                    for(n=0;n<list.size();n++){
                                                        List<NewBbsTagEntity> childrenList=list.get(n).getChildrenList();
                                                        int k;
                                                        for(k=0;k<childrenList.size();k++){
                                                            if(TextUtils.equals(tagList.get(m).getTagId(),childrenList.get(k).getTagId())){
                                                                tagList.get(m).setName(childrenList.get(k).getName());
                                                                break;
                                                            }
                                                        }
                                                        if(k<childrenList.size()){
                                                            break;
                                                        }
                                                    }
                                                    if(n>=list.size()){
                                                        tagList.remove(m);
                                                    }
                                                }
                                                //全部处理完便算成功
                                                if(mCallback!=null){
                                                    mCallback.onGeneralCallback(0,3,null);
                                                }
                                            }
                                        });
                                    }else if(mCallback!=null){
                                        mCallback.onGeneralCallback(0,2,null);
                                    }
                                }
                            });
                        }else {
                            if (mCallback != null) {
                                mCallback.onGeneralCallback(-1, 1, "获取机型分类失败");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the JSON array of body items. The loop starts at index 1 and stops before the last
     * index, so the first item (the one checked for a title) and the last item are never written.
     * Items of type 0 or 3 are always left out. A null list returns an empty string, and a list
     * with nothing that qualifies returns "[]".
     */
    public String getJSONArray(List<BbsPublishEntity> sList, boolean nNetUpload) {
        if (sList == null) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 1; i < sList.size()-1; i++) {
            try {
                BbsPublishEntity sItem = sList.get(i);
                if (sItem.getItemType() == 3 || sItem.getItemType() == 0) {
                    continue ;
                }
                // An item counts as empty when it has no text, file id, image or url.
                boolean isEmpty = TextUtils.isEmpty(sItem.getDesc()) && TextUtils.isEmpty(sItem.getFildId()) && TextUtils.isEmpty(sItem.getImg()) && TextUtils.isEmpty(sItem.getUrl());
                // In upload mode every empty item is dropped. In draft mode an empty item is
                // dropped only when it also has no hint, two checks below.
                if(isEmpty&&nNetUpload){
                    continue;
                }
                //上传时不需要标签列表
                if(nNetUpload&&sItem.getItemType()==17){
                    continue;
                }
                //只同步有对应hint的数据
                if(isEmpty&&TextUtils.isEmpty(sItem.getHint())){
                    continue;
                }
                JSONObject sArrItem = new JSONObject();
                // Upload sends the type string as "type". Drafts store the numeric type under
                // "type" and the string under "typeStr", so both can be read back.
                if(nNetUpload){
                    sArrItem.put("type", sItem.getItemTypeStr());
                }else{
                    sArrItem.put("type", sItem.getItemType());
                    sArrItem.put("typeStr", sItem.getItemTypeStr());
                }
                // Null text fields are written as empty strings, while the hint is written as it
                // is.
                sArrItem.put("desc", TextUtils.isEmpty(sItem.getDesc()) ? "" : sItem.getDesc());
                sArrItem.put("hint", sItem.getHint());
                if(bIsExp){
                    sArrItem.put("exp","exp");
                }
                // File id, image and url go in a "params" array holding one object.
                JSONArray sParam = new JSONArray();
                JSONObject sParamItem = new JSONObject();
                sParamItem.put("fileId", TextUtils.isEmpty(sItem.getFildId()) ? "" : sItem.getFildId());
                sParamItem.put("img", TextUtils.isEmpty(sItem.getImg()) ? "" : sItem.getImg());
                sParamItem.put("url", TextUtils.isEmpty(sItem.getUrl()) ? "" : sItem.getUrl());
                sParam.put(0, sParamItem);
                sArrItem.put("params", sParam);
                jsonArray.put(sArrItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Deletes a draft on the server. Only on success are draft list screens told to refresh and
     * the callback called with code 0; a failed request calls nothing.
     */
    public void deleteDraft(String sDraftId, BbsGeneralCallback bbsGeneralCallback) {
        BbsDelDraftsApi delDraft=new BbsDelDraftsApi(sDraftId);
        FenrivoRequestClient.execute(delDraft, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                if (fenrivoBasicResponse.mStatus == 0) {
                    FenrivoBus.getDefault().post("fresh_draftlist","fresh_draftlist");
                    if (bbsGeneralCallback != null) {
                        bbsGeneralCallback.onGeneralCallback(0, 0, null);
                    }
                }
            }
        });
    }

    /**
     * Asks the server how many drafts exist and passes the count as the payload with code 0; on
     * failure the callback is not called.
     */
    public void getDraftCount(BbsGeneralCallback bbsGeneralCallback){
        BbsGetDraftsCount bbsGetDraftsCount=new BbsGetDraftsCount();
        FenrivoRequestClient.execute(bbsGetDraftsCount, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    BbsGetDraftsCount.BbsGetDraftsCountResponse bbsGetDraftsCountResponse = (BbsGetDraftsCount.BbsGetDraftsCountResponse) response;
                    if (bbsGeneralCallback != null) {
                        bbsGeneralCallback.onGeneralCallback(0, 0, bbsGetDraftsCountResponse.count);
                    }
                }
            }
        });
    }

    /**
     * Block group stored by hasBlockItem and read by chooseBlock. It stays null until hasBlockItem
     * has succeeded with a usable list.
     */
    private CategoryForumBlockEntity blockEntity;

    /**
     * Location attached to a published thread, filled by setLocationInfo and read in submitTopic.
     */
    protected String locProvince;
    protected String locCity;
    protected String locDistrict;
    protected String locAddress;
    protected String locLongtitude;
    protected String locLatitude;

    /**
     * Stores the location exactly as given; submitTopic sends it only when the address is
     * non-empty and lacks a fixed marker text.
     */
    public void setLocationInfo(String sProvince, String sCity, String sDistrict, String sAddress, String sLongitude, String sLatitude){
        locProvince = sProvince;
        locCity = sCity;
        locDistrict = sDistrict;
        locAddress = sAddress;
        locLatitude = sLatitude;
        locLongtitude = sLongitude;
    }

    /**
     * Publishes the thread, or updates it when the shared entity has an edit id, which is sent as
     * the tid. Title and body come from the item list as in saveDraft, but in upload format. The
     * callback gets code 0 with the whole response, or 1 with the server status and message.
     */
    public void submitTopic(final BbsGeneralCallback mCallback){
        BbsApiPublishThread bbsApiPublishThread = new BbsApiPublishThread();
        String title="";String tags = "";
        List<BbsPublishEntity> sList =  threadContentItemEntity.getThreadContentList();
        // Unlike saveDraft, there is no empty-list check here, so the item list must hold at least
        // one item before this is called.
        if(sList.get(0).getItemTypeStr().equals("title")){
            title = sList.get(0).getDesc();
        }
        String sContent = getJSONArray(sList,true);
        if(bIsExp) {
            // Each tag is sent as an id and name pair; the id falls back to the tag id when the
            // plain id is empty. A null tag list leaves tags as an empty string.
            List<NewBbsTagEntity> list = threadContentItemEntity.getTagList();
            if (list != null) {
                List<AddTopicEntity> addTopicEntityList = new ArrayList<>();
                for(NewBbsTagEntity tagEntity:list) {
                    AddTopicEntity addTopicEntity = new AddTopicEntity();
                    addTopicEntity.setId(TextUtils.isEmpty(tagEntity.getId()) ? tagEntity.getTagId() : tagEntity.getId());
                    addTopicEntity.setName(tagEntity.getName());
                    addTopicEntityList.add(addTopicEntity);
                }
                tags = new Gson().toJson(addTopicEntityList);
            }
            // The class id is the first child of the chosen category and is sent only when a block
            // is set; with no block, both class and forum id are empty strings.
            bbsApiPublishThread.setTwoClassId(threadContentItemEntity.getforumItemEntity()==null?"":
                    threadContentItemEntity.getCategoryItemEntity().getChildren().get(0).getId());
            bbsApiPublishThread.setForumId(threadContentItemEntity.getforumItemEntity()==null?"":threadContentItemEntity.getforumItemEntity().getId());
            bbsApiPublishThread.setTags(tags);
        }
        // Location fields are sent only when an address is set and does not contain the fixed
        // marker text checked here.
        if(!TextUtils.isEmpty(locAddress)&&!locAddress.contains("不显示位置")){
            bbsApiPublishThread.setProvince(locProvince);
            bbsApiPublishThread.setCity(locCity);
            bbsApiPublishThread.setDistrict(locDistrict);
            bbsApiPublishThread.setAddress(locAddress);
            bbsApiPublishThread.setLon(locLongtitude);
            bbsApiPublishThread.setLat(locLatitude);
        }
        bbsApiPublishThread.setSubject(title);
        bbsApiPublishThread.setContent(sContent);
        bbsApiPublishThread.setTid(threadContentItemEntity.getEditId());
        // The topic id is attached only when it is non-empty.
        if(!TextUtils.isEmpty(threadContentItemEntity.getTopicId())){
            bbsApiPublishThread.setHuatiId(threadContentItemEntity.getTopicId());
        }
        FenrivoRequestClient.execute(bbsApiPublishThread, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if(response.mStatus==0){
                    // After success in experience mode with a block set, the used tags are merged
                    // into the stored tag history for this class and block. With no stored
                    // history, the merge starts from an empty list.
                    String sBlockId = threadContentItemEntity.getforumItemEntity()==null?"":threadContentItemEntity.getforumItemEntity().getId();
                    if(bIsExp&& threadContentItemEntity.getforumItemEntity()!=null) {
                        NewBbsTagGroupEntity groupEntity = TagCacheController.getInst().
                                loadHistoryTagList(threadContentItemEntity.getCategoryItemEntity().getChildren().get(0).getId(), sBlockId);
                        List<NewBbsTagEntity> cList = null;
                        if (groupEntity == null) {
                            cList = new ArrayList<>();
                        } else {
                            cList = groupEntity.getChildrenList();
                        }
                        // For each current tag, a history entry with the same id is removed, and
                        // then all current tags are appended, so they end up at the end. Example:
                        // history [A, B, C] and tags [B, D] give [A, C, B, D].
                        for (int i = threadContentItemEntity.getTagList().size() - 1; i >= 0; i--) {
                            for (int j = 0; j < cList.size(); j++) {
                                NewBbsTagEntity tagEntity = threadContentItemEntity.getTagList().get(i);
                                NewBbsTagEntity tagEntity1 = cList.get(j);
                                if (TextUtils.equals(tagEntity.getId(), tagEntity1.getId())) {
                                    cList.remove(j);
                                    break;
                                }
                            }
                        }
                        cList.addAll(threadContentItemEntity.getTagList());
                        TagCacheController.getInst().saveHistory(threadContentItemEntity.getCategoryItemEntity().getChildren().get(0).getId(), sBlockId, cList);
                    }
                    if(mCallback!=null){
                        mCallback.onGeneralCallback(0,0,response);
                    }
                }else{
                    if(mCallback!=null){
                        mCallback.onGeneralCallback(1,response.mStatus,response.mMsg);
                    }
                }
            }
        });

    }

    /**
     * Shows the category picker with the current class preselected: the first child of the given
     * category, or an empty id. A non-null children list must hold at least one item. The picked
     * item is stored as the entity's category before the caller's callback gets the same
     * arguments.
     */
    public void chooseCategory(FragmentManager fManager, CategoryItemEntity categoryItemEntity, BbsGeneralCallback mCallback){
        CategorySelectDFrag categorySelectDFrag = new CategorySelectDFrag();
        String cId=categoryItemEntity!=null&&categoryItemEntity.getChildren()!=null? categoryItemEntity.getChildren().get(0).getId():"";
        categorySelectDFrag.setArguments(CategorySelectDFrag.buildBundle(cId,true));
        categorySelectDFrag.setCancelable(true);
        categorySelectDFrag.setOnItemClickListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int i, int i1, Object o) {
                getThreadItemEntity().setCategoryItemEntity((CategoryItemEntity)o);
                if(mCallback!=null){
                    mCallback.onGeneralCallback(i,i1,o);
                }
            }
        });
        categorySelectDFrag.show(fManager, "PublishChooseCategory");
    }

    /**
     * Loads the blocks of a category, which must be non-null. The callback gets code 0 with the
     * stored group, which may be null, or code 1 when the load fails; in that case blockEntity
     * keeps its previous value.
     */
    public void hasBlockItem(CategoryItemEntity categoryItemEntity,BbsGeneralCallback mCallback){
        BlockCacheController.getInst().loadBlock(categoryItemEntity.getId(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nCode, int nParam, Object param) {
                if(nCode==0&&param!=null){
                    blockEntity=null;
                    List<CategoryForumBlockEntity> list= (List<CategoryForumBlockEntity>) param;
                    // Keeps the first group only when there are at least two groups and the first
                    // has items. Example: [G1 with 3 items, G2] keeps G1, while a single group, or
                    // a G1 with an empty list, gives null.
                    if(list.size()>=2&&list.get(0).getList()!=null&&list.get(0).getList().size()!=0) {
                        blockEntity=list.get(0);
                    }
                    if(mCallback!=null){
                        mCallback.onGeneralCallback(0,0,blockEntity);
                    }
                }else{
                    if(mCallback!=null){
                        mCallback.onGeneralCallback(1, 0, null);
                    }
                }
            }
        });
    }

    /**
     * Opens the block picker for the group stored by hasBlockItem, or reports code 1 at once when
     * none is stored. That early path calls mCallback directly, so it must be non-null.
     */
    public void chooseBlock(FragmentManager fManager, BbsGeneralCallback mCallback){
        if(blockEntity==null){
            mCallback.onGeneralCallback(1, 0, null);
            return;
        }
        BlockSelectDFrag blockSelectDFrag = new BlockSelectDFrag();
        blockSelectDFrag.setArguments(BlockSelectDFrag.buildBundle(blockEntity));
        blockSelectDFrag.setCancelable(true);
        blockSelectDFrag.setOnItemClickListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int i, int i1, Object o) {
                // The chosen block is stored, and a draft is saved at once with no callback; that
                // save is skipped when an existing thread is being edited.
                getThreadItemEntity().setforumItemEntity((CategoryForumItemEntity)o);
                //选择版块后立刻保存草稿
                saveDraft(null);
                if(mCallback!=null){
                    mCallback.onGeneralCallback(i,i1,o);
                }
            }
        });
        blockSelectDFrag.show(fManager, "PublishChooseBlock");
    }

    /**
     * The flag is read when responses arrive, so changing it while a request is pending changes
     * how that response is handled.
     */
    public void setIsExp(boolean b){
        bIsExp=b;
    }
}
