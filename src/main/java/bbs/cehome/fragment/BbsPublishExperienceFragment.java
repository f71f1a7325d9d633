/*
 * Drives a structured post editor whose list mList holds a title row at index 0, four section rows
 * of item type 4 at indexes 1 to 4 (each a BbsPublishExpItemEntity with its own sub-items) and a
 * tag row last. initViewData builds that skeleton and the adapter, and onActivityCreated then
 * applies the arguments, looks up a fixed category and block, and loads an edited thread or a
 * draft, or else only counts drafts. On publish, invalidateContent flattens the sections into one
 * list and marks each section's text with its bracketed heading. onDataRead splits a flat list
 * back into sections by those headings. initCache compares a hash of the flattened content and the
 * title with cached values to tell whether anything changed, and the upload callbacks update
 * sub-items in place and refresh the row that holds them.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsPublishExperienceAdapter;
import bbs.cehome.fragment.BbsPublishBase;
import bbs.fenrivo.controller.BlockCacheController;
import bbs.fenrivo.controller.CategoryCacheController;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishExpItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.MD5Utils;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

import videoupload.TXUGCPublishTypeDef;

/**
 * Implements ExpGetEditTextWidget so the adapter can report which sub-item of a section an
 * EditText belongs to, through getExpEditTextLinstener.
 */
public class BbsPublishExperienceFragment extends BbsPublishBase  implements BbsPublishExperienceAdapter.ExpGetEditTextWidget {


    private BbsPublishExperienceAdapter mAdapter;
    /**
     * Index of the sub-item in the focused section after which addListData inserts new content;
     * the inherited nCurFocusedItem selects the section row, and this value is reset to 0 after
     * each insertion.
     */
    private  int  nCurFocusedSubItem = 0;

    /**
     * Keys written here must match the ones read in onActivityCreated; forum and category travel
     * as strings that ObjectStringUtil.String2Object turns back into entities.
     */
    public static Bundle buildBundle(String editTid, String draftId,String json, String strCategory){
        Bundle bundle = new Bundle();
        bundle.putString("EditTid", editTid);
        bundle.putString("draftid", draftId);
        bundle.putString("extra_forum", json);

        bundle.putString("extra_category", strCategory);
        return bundle;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the controller for this post kind before any thread state is read below.
        controller.setIsExp(true);
        // Arguments overwrite the thread entity first, so the edit id, draft id and category read
        // just after come from the caller.
        if (getArguments() != null) {
            controller.getThreadItemEntity().setCategoryItemEntity((CategoryItemEntity) ObjectStringUtil.String2Object(getArguments().getString("extra_category")));
            controller.getThreadItemEntity().setforumItemEntity((CategoryForumItemEntity) ObjectStringUtil.String2Object(getArguments().getString("extra_forum")));
            controller.getThreadItemEntity().setEditId(getArguments().getString("EditTid"));
            controller.getThreadItemEntity().setDraftId(getArguments().getString("draftid"));
        }

        progressDialog = new FenrivoProgressDialog(getActivity());
        mEditTid = controller.getThreadItemEntity().getEditId();
        draftId = controller.getThreadItemEntity().getDraftId();

        curCategory = controller.getThreadItemEntity().getCategoryItemEntity();
        //提机/用机直接在这里做

        String CategoryName = "挖掘机";
        mAdapter.setCategoryName(CategoryName);

        // The category is found in the cache by a fixed name; on success a copy of it becomes
        // curCategory with the found item as its only child, and that copy is stored on the thread
        // entity. The callback's data value, as a string, keys the nested block lookup, so the
        // block is only looked up after the category is found.
        CategoryCacheController.getInst().getItemByName(CategoryName, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errno, int data, Object object) {
                if (errno == 0) {
                    curCategory = ((CategoryItemEntity) object).colone();
                    curCategory.children = new ArrayList<>();
                    curCategory.getChildren().add((CategoryItemEntity) object);

                    //缓存当前发帖信息
                    controller.getThreadItemEntity().setCategoryItemEntity(curCategory);


                    String  CarblockName = "提机";
                    BlockCacheController.getInst().getItemByName(data+"", CarblockName, new BbsGeneralCallback(){
                        @Override
                        public void onGeneralCallback(int errno, int data, Object object) {
                            if (errno == 0) {
                                controller.getThreadItemEntity().setforumItemEntity((CategoryForumItemEntity) object);
                            }
                        }
                    });
                }
            }
        });

        // Reads the forum entity as it stands when this line runs, which is the argument value
        // unless the cache callbacks above have already completed.
        blockEntity = controller.getThreadItemEntity().getforumItemEntity();
        mAdapter.setBlockName("提机/用机");



        hasBlocks = true;

        // The dialog is dismissed and the last row, the tag row, refreshed only while the activity
        // is alive.
        if(getActivity() != null  && !getActivity().isFinishing())
        {
            progressDialog.dismiss();
            notifyTagItemChanged(mList.size()-1);
        }


        mAdapter.setBlockVisibility(true);


        // An edit id without a draft id loads the thread for editing; a draft id without an edit
        // id loads that draft and rebuilds the sections through onDataRead with isSet true; any
        // other mix only fetches the draft count and turns the draft tip off.
        if (!TextUtils.isEmpty(mEditTid) && StringUtil.isNull(draftId)) {
            edit();
            getDraftNewNum();
            isFirst = true;

        } else {
            if (StringUtil.isNull(mEditTid) && !StringUtil.isNull(draftId)) {
                controller.getDraftDetail(draftId, new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int errno, int data, Object object) {
                        if (errno == 0) {
                            onDataRead(controller.getThreadItemEntity().getThreadContentList(), true);
                        } else {
                            // On failure the callback object is cast to String and shown as the
                            // message.
                            Toast.makeText(getActivity(), (String) object, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                getDraftNewNum();
                isFirst = true;

            } else {
                bNeedDraftTipShow = false;
                getDraftNum();

            }
        }

        // The list is created empty, so addAll adds nothing; the block below acts only if
        // mChoosenTagList already held tags.
        List<NewBbsTagEntity> tags = new ArrayList<>();
        mChoosenTagList.addAll(tags);

        if (mChoosenTagList.size() > 0) {
            mAdapter.setTagList(mChoosenTagList);
            notifyTagItemChanged(mList.size() - 1);
        }
    }


    @Override
    protected boolean initCache(List<BbsPublishEntity> list, boolean isPublish) {
        List<BbsPublishEntity> cacheList = new ArrayList<>();
        for (int idx = 0; idx < list.size(); ++idx) {
            BbsPublishEntity entity = list.get(idx);
            if (entity.getItemType() != 4) {
                cacheList.add(list.get(idx));
            } else {
                List<BbsPublishEntity> subList = ((BbsPublishExpItemEntity) entity).getList();
                cacheList.addAll(subList);
            }
        }

        String title = null;
        // Index 0 is the title row made by initViewData; title stays null if that row is not a
        // title.
        if (cacheList.get(0).getItemTypeStr().equals("title")) {
            title = cacheList.get(0).getDesc();
        }
        String content = controller.getJSONArray(cacheList, false);
        content = MD5Utils.encode(content);
        // An empty cacheContent always counts as changed, so the first call before any cache is
        // set takes the else branch.
        if (!TextUtils.isEmpty(cacheContent) && TextUtils.equals(cacheContent, content) && TextUtils.equals(cacheTitle, title)) {
            FenrivoBus.getDefault().post("is_publish", 1);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (isPublish)
                    getActivity().finish();
            }
            return false;
        } else {
            cacheContent = content;
            cacheTitle = title;
            if (curCategory != null) {
                cacheCategory = curCategory.colone();
            }
            controller.getThreadItemEntity().setThreadContentList(cacheList);
            return true;
        }
    }

    @Override
    protected void onDraftNumGet(String num) {
        mAdapter.setDraftNum(num);
    }

    @Override
    protected void initLinstener() {
        // Listeners need the adapter built in initViewData; without it nothing is wired.
        if (mAdapter == null) return;

        // Only items whose upload failed or is still running react to a tap, and the tap restarts
        // the upload: videos through getUgcSignature with the local path and cover, anything else
        // as an image through upload. Both paths first set type 2 and the uploading state and
        // refresh section row idx so the row shows progress.
        mAdapter.setOnItemClickListener(new BbsPublishExperienceAdapter.OnExpItemClickListener() {
            @Override
            public void onExpItemClickListener(int idx, int subIdx, BbsPublishEntity entity) {
                if (entity == null) return;
                //4为上传失败的图片
                if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL || entity.getImageState() == BbsConstants.FLAG_UPLOADING) {
                    if ("video".equals(entity.getItemTypeStr())) {
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("video");
                        entity.setItemType(2);
                        notifyTagItemChanged(idx);
                        getUgcSignature(entity.getMPath(), entity.getImg());
                    } else {
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("image");
                        entity.setItemType(2);
                        notifyTagItemChanged(idx);
                        upload(entity.getMPath());
                    }
                }
            }
        });

        mAdapter.setOnChooseParamListener(new BbsPublishExperienceAdapter.ChooseParamListener() {
            @Override
            public void onChooseParam(BbsPublishExperienceAdapter.THREAD_PARAM param) {
                // Only the draft button is handled: it logs an event, posts "is_publish_save"
                // false and asks the draft list to close.
                if (param == BbsPublishExperienceAdapter.THREAD_PARAM.P_DRAFT) {
                    SensorsEvent.namecardEvent(getActivity(), "底部-我的草稿");
                    FenrivoBus.getDefault().post("is_publish_save", false);
                    FenrivoBus.getDefault().post("finish_draftlist", "true");
                }
            }
        });

        // Remembers the section and sub-item that asked for new content, so addListData, reached
        // through onItemAdd, inserts right after that sub-item.
        mAdapter.setNewSectionListener(new BbsPublishExperienceAdapter.OnNewExpSectionListener() {
            @Override
            public void onExpNewSectionAdd(int idx, int subIdx) {
                nCurFocusedItem = idx;
                nCurFocusedSubItem = subIdx;
                onItemAdd();
            }
        });


        // Removal asks for confirmation; the deletion runs in onNegativeClick while
        // onPositiveClick does nothing.
        mAdapter.setItemRemovedListener(new BbsPublishExperienceAdapter.ExpItemRemovedListener() {
            @Override
            public void expItemRemovedListener(int idx, int subIdx,String title,String desc) {
                MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_newstyle_layout);
                dialog.setText("确定删除此段落内容～", "取消", "确定");
                dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegativeClick() {
                        BbsPublishExpItemEntity pEntity = (BbsPublishExpItemEntity)mList.get(idx);
                        BbsPublishEntity entity = pEntity.getList().get(subIdx);

                        // Text sub-items (type 1) are removed outright. Media (type 2) also post
                        // "is_publish" 0, lower the video or image counter by its type string,
                        // drop the pending upload keyed by local path from mMap and restart the
                        // save delays before removal. Items of other types stay, though the row is
                        // still refreshed.
                        if (entity.getItemType() == 1) {
                            pEntity.getList().remove(subIdx);
                            FenrivoBus.getDefault().post("is_publish_save", true);
                        }
                        else if (entity.getItemType() == 2) {
                            FenrivoBus.getDefault().post("is_publish", 0);
                            if ("video".equals(entity.getItemTypeStr())) {
                                video_num--;
                            } else if ("image".equals(entity.getItemTypeStr())) {
                                image_num--;
                            }
                            // mMap is keyed by the local path, the same key onSuccessUpdateData
                            // uses to look an entity up.
                            if (!TextUtils.isEmpty(entity.getMPath()) && !mMap.isEmpty()) {
                                mMap.remove(entity.getMPath());
                                setDelay5();
                                if (isSave) {
                                    setDelay20();
                                }
                            }
                            pEntity.getList().remove(subIdx);
                            FenrivoBus.getDefault().post("is_publish_save", true);
                        }
                        notifyTagItemChanged(idx);
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });

        mAdapter.setGetEditTextWidget(this);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    //加工viewdata一些初始化信息
    @Override
    protected void initViewData() {
        // Builds the fixed skeleton: title row (type 0) at index 0, four section rows (type 4) at
        // 1 to 4 each starting with one empty text sub-item tagged "exp", and the tag row (type 3)
        // last. onDataRead's indexes 1 to 4 and the heading order in invalidateContent rely on
        // these positions.
        BbsPublishEntity entity = new BbsPublishEntity();
        entity.setItemType(0);
        entity.setItemTypeStr("title");
        mList.add(entity);



        BbsPublishExpItemEntity  expItemEntity = new BbsPublishExpItemEntity();
        expItemEntity.setItemType(4);
        expItemEntity.setTitle("个人介绍");
        BbsPublishEntity item = new BbsPublishEntity();
        item.setItemType(1);
        item.setItemTypeStr("text");
        item.setTags("exp");
        expItemEntity.addItem(item);
        mList.add(expItemEntity);


        BbsPublishExpItemEntity  expItemEntity2 = new BbsPublishExpItemEntity();
        expItemEntity2.setItemType(4);
        expItemEntity2.setTitle("品牌型号");
        item = new BbsPublishEntity();
        item.setItemType(1);
        item.setItemTypeStr("text");
        item.setTags("exp");
        expItemEntity2.addItem(item);
        mList.add(expItemEntity2);

        BbsPublishExpItemEntity  expItemEntity3 = new BbsPublishExpItemEntity();
        expItemEntity3.setItemType(4);
        expItemEntity3.setTitle("购车经历");
        item = new BbsPublishEntity();
        item.setItemType(1);
        item.setItemTypeStr("text");
        item.setTags("exp");
        expItemEntity3.addItem(item);
        mList.add(expItemEntity3);

        BbsPublishExpItemEntity  expItemEntity4 = new BbsPublishExpItemEntity();
        expItemEntity4.setItemType(4);
        expItemEntity4.setTitle("设备评价");
        item = new BbsPublishEntity();
        item.setItemType(1);
        item.setItemTypeStr("text");
        item.setTags("exp");
        expItemEntity4.addItem(item);
        mList.add(expItemEntity4);

        item = new BbsPublishEntity();
        item.setItemType(3);
        item.setItemTypeStr("tag");
        mList.add(item);


        // mAdapter is first assigned here, and onActivityCreated and initLinstener dereference it,
        // so this method has to run before them.
        mAdapter = new BbsPublishExperienceAdapter(getActivity(), mList);
        mAdapter.setGetEditTextWidget(this);
        publicRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected void addListData(BbsPublishEntity entity) {
        // Every new entry is tagged "exp". It is inserted only when the focused row is not 0, the
        // title row, and goes after the focused sub-item: focused section 2 and sub-item 1 put it
        // at sub-index 2 of mList.get(2). Otherwise the entity is not added anywhere.
        entity.setTags("exp");
        if(nCurFocusedItem != 0)
        {
            BbsPublishExpItemEntity  pEntity = (BbsPublishExpItemEntity)mList.get(nCurFocusedItem);
            pEntity.addItem(nCurFocusedSubItem+1,entity);
            notifyTagItemChanged(nCurFocusedItem);
        }
        nCurFocusedSubItem = 0;
    }

    @Override
    protected boolean invalidateContent() {
        // Builds the publish list: non-section rows are copied, and each section is flattened into
        // a sublist that starts with a synthetic text item holding a bracketed heading picked by
        // the section's order; the fourth and any later section get the last heading.
        List<BbsPublishEntity> cList = new ArrayList<>();
        int nindex = 0;
        for (int idx = 0; idx < mList.size(); ++idx) {
            BbsPublishEntity entity = mList.get(idx);

            if (entity.getItemType() != 4) {
                cList.add(mList.get(idx));
            } else
            {
                List<BbsPublishEntity> subList = ((BbsPublishExpItemEntity) entity).getList();
                String strInsert = "";
                if(nindex == 0) strInsert = "【个人介绍】";
                else if(nindex == 1) strInsert = "【品牌型号】";
                else if(nindex == 2) strInsert = "【购车经历】";
                else strInsert = "【设备评价】";

                List<BbsPublishEntity> sublist = new ArrayList<>();
                BbsPublishEntity  title = new BbsPublishEntity();
                title.setItemType(1);
                title.setItemTypeStr("text");
                title.setTags("exp");
                title.setDesc(strInsert);
                sublist.add(title);

                for (int subidx = 0; subidx < subList.size(); ++subidx)
                {
                    entity = subList.get(subidx);
                    // With H the heading: text equal to H adds nothing, and if it is the section's
                    // only sub-item the section is dropped. Text starting with H replaces the lone
                    // heading, or has H cut off when other items already follow it. Other
                    // non-empty text takes over the lone heading as H plus the text, or is
                    // appended unchanged. Empty text is skipped, so a section of only empty text
                    // still yields the heading item. Example: section 1 with "" and "abc" gives
                    // the single item "【个人介绍】abc".
                    if(entity.getItemType() == 1)
                    {
                        //空文本跳过，只有段落标题的文本不重复添加
                        if(!TextUtils.isEmpty(entity.getDesc())&&TextUtils.equals(entity.getDesc(),strInsert))
                        {
                            //只评论了标题的
                            if(subList.size() == 1)
                                sublist.clear();
                        }
                        else if(!TextUtils.isEmpty(entity.getDesc()) && entity.getDesc().startsWith(strInsert))
                        {
                            // Cuts the heading off the front of the text: with earlier content
                            // present, "【品牌型号】xyz" becomes "xyz".
                            int strLen = strInsert.length();
                            if(sublist.size() == 1&& TextUtils.equals(sublist.get(0).getDesc(),strInsert))
                            {
                                sublist.clear();
                                sublist.add(entity);
                            }
                            else
                            {
                                String strTmp = entity.getDesc();
                                strTmp = strTmp.substring(strLen);
                                entity.setDesc(strTmp);
                                sublist.add(entity);
                            }
                        }
                        else
                        {
                            if(!TextUtils.isEmpty(entity.getDesc()))
                            {
                                if(sublist.size() == 1&& TextUtils.equals(sublist.get(0).getDesc(),strInsert))
                                {
                                    sublist.clear();
                                    entity.setDesc(strInsert+entity.getDesc());
                                }

                                sublist.add(entity);
                            }
                        }
                    }
                    else
                    {
                        // Non-text items such as media keep their order and leave a lone heading
                        // in place, so text after them is not prefixed.
                        sublist.add(entity);
                    }
                }

                if(!sublist.isEmpty())
                    cList.addAll(sublist);
                nindex++;
            }
        }



        // Checks run in order (title, content, image uploads, at most 6 videos, video uploads,
        // non-empty JSON), and the first failure shows a toast and returns false; a size of 1
        // means only the title row is left.
        String title = "";
        if (cList.get(0).getItemTypeStr().equals("title")) {
            title = cList.get(0).getDesc();
        }
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_title, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (cList.size() == 1) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }

        // "error" is the result getImageNameByUploaded returns when any image has not finished
        // uploading.
        if (getImageNameByUploaded().equals("error")) {
            Toast.makeText(getActivity(), "图片没还有没传成功呢", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (video_num > 6) {
            Toast.makeText(getActivity(), R.string.new_bbs_video_max_errors, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isVideoUploaded(cList)) {
            Toast.makeText(getActivity(), R.string.bbs_video_uploading, Toast.LENGTH_SHORT).show();
            return false;
        }
        String json = controller.getJSONArray(cList, true);
        if (json.length() == 0 || TextUtils.equals(json, "[]")) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The flattened list replaces the thread content only after every check has passed.
        controller.getThreadItemEntity().setThreadContentList(cList);
        return true;
    }

    @Override
    protected void setSensitivewords(List<String> sensitiveword) {
        mAdapter.setSensitivewords(sensitiveword);
    }


    @Override
    protected void onDataRead(List<BbsPublishEntity> data, Boolean isSet) {
        if (data == null || data.isEmpty()) return;

        // isSet empties the four sections first; without it items are appended after what is
        // already there, such as the initial empty text.
        if(isSet)
        {
            ((BbsPublishExpItemEntity)mList.get(1)).getList().clear();
            ((BbsPublishExpItemEntity)mList.get(2)).getList().clear();
            ((BbsPublishExpItemEntity)mList.get(3)).getList().clear();
            ((BbsPublishExpItemEntity)mList.get(4)).getList().clear();
        }
        mList.set(0,data.get(0));
        int nindex = 1;
        BbsPublishExpItemEntity  ExpItemEntity= (BbsPublishExpItemEntity)mList.get(nindex);
        for(int i = 1; i < data.size(); i++)
        {
            BbsPublishEntity item = data.get(i);
            if(item.getDesc().startsWith("【个人介绍】"))
            {
                ExpItemEntity = (BbsPublishExpItemEntity)mList.get(1);
            }
            else if(item.getDesc().startsWith("【品牌型号】"))
            {
                ExpItemEntity = (BbsPublishExpItemEntity)mList.get(2);
            }
            else if(item.getDesc().startsWith("【购车经历】"))
            {
                ExpItemEntity = (BbsPublishExpItemEntity)mList.get(3);
            }
            else if(item.getDesc().startsWith("【设备评价】"))
            {
                ExpItemEntity = (BbsPublishExpItemEntity)mList.get(4);
            }

            ExpItemEntity.addItem(item);
        }

        // Any section left empty gets one empty text item so it still shows a field to type in.
        for(int i = 1; i <= 4;i++)
        {
            BbsPublishExpItemEntity  pItemEntity = (BbsPublishExpItemEntity)mList.get(i);
            if(pItemEntity.getList() == null || pItemEntity.getList().isEmpty())
            {
                BbsPublishEntity item = new BbsPublishEntity();
                item.setItemType(1);
                item.setItemTypeStr("text");
                item.setTags("exp");
                pItemEntity.addItem(item);
            }
        }


        curCategory = controller.getThreadItemEntity().getCategoryItemEntity();
        if (curCategory != null) {
            mAdapter.setCategoryName(curCategory.getName());
        }

        //edit后获取当前digest
        digest = mList.get(0).getDigest();
        // The digest comes from the title row that data[0] just replaced.
        mAdapter.setDigest(digest);
        mAdapter.notifyDataSetChanged();
        // Rebuilds the cached hash and title the same way initCache does, so right after loading,
        // initCache reports no change until the user edits.
        List<BbsPublishEntity> cacheList = new ArrayList<>();
        for (BbsPublishEntity e : mList) {
            if (e.getItemType() != 4) {
                cacheList.add(e);
            } else {
                cacheList.addAll(((BbsPublishExpItemEntity) e).getList());
            }
        }
        String json = controller.getJSONArray(cacheList, false);
        cacheTitle = mList.get(0).getDesc();
        cacheContent = MD5Utils.encode(json);
    }

    @Override
    protected void onSuccessUpdateData(String path, String fieldId, String imageUrl) {
        // The entity is found by local path in mMap and updated only if its path still matches and
        // it has not already succeeded; its digest is parsed as the row index to refresh.
        BbsPublishEntity entity = mMap.get(path);
        if (entity.getMPath() != null) {
            String localurl = entity.getMPath();
            if (localurl.equals(path) && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                entity.setItemType(2);
                entity.setItemTypeStr("image");
                entity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                entity.setFildId(fieldId);
                entity.setImg(imageUrl);
                entity.setMPath(path);
                entity.setUrl("");
                if (mAdapter != null) {
                    notifyTagItemChanged(Integer.parseInt(entity.getDigest()));
                }
            }
        }
    }

    @Override
    protected void onVideoUploaded(String uploadId, TXUGCPublishTypeDef.TXPublishResult result) {
        // Searches every section's sub-items for the one whose local path equals uploadId and that
        // has not succeeded yet, and marks it as a video. A non-zero retCode marks it failed and
        // posts "is_publish" 2; success stores the video id, cover URL and video URL. The section
        // row is then refreshed and the save delays restarted.
        for (int idx = 0; idx < mList.size(); ++idx) {
            BbsPublishEntity entity = mList.get(idx);
            if (entity.getItemType() == 4){
                List<BbsPublishEntity> subList = ((BbsPublishExpItemEntity) entity).getList();
                for(int subidx = 0; subidx < subList.size(); ++subidx)
                {
                    entity = subList.get(subidx);

                    if (entity.getMPath() != null) {
                        String path = entity.getMPath();
                        if (path.equals(uploadId) && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                            entity.setItemType(2);
                            entity.setItemTypeStr("video");
                            if (result.retCode != 0) {
                                FenrivoBus.getDefault().post("is_publish", 2);
                                entity.setImageState(BbsConstants.FLAG_UPLOAD_FAIL);
                            } else {
                                entity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                                entity.setFildId(result.videoId);
                                entity.setImg(result.coverURL);
                                entity.setUrl(result.videoURL);
                            }
                            notifyTagItemChanged(idx);
                            setDelay5();
                            if (isSave) {
                                setDelay20();
                            }
                            // Leaves only the inner loop, so later sections are still scanned.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected String getImageNameByUploaded() {
        // Joins the file ids of image sub-items in the sections with commas in list order, such as
        // "11,12", or "" when there are none. The first image not marked as uploaded returns
        // "error" at once.
        StringBuffer fieldbuffer = new StringBuffer();
        for (BbsPublishEntity entity : mList) {
            if (entity.getItemType() == 4) {
                List<BbsPublishEntity> subList = ((BbsPublishExpItemEntity)entity).getList();
                for (BbsPublishEntity subentity : subList) {
                    if (subentity.getItemTypeStr().equals("image")) {
                        //判断图片是否上传成功
                        if (subentity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS) {
                            if (!TextUtils.isEmpty(fieldbuffer.toString())) {
                                fieldbuffer.append(",");
                            }
                            fieldbuffer.append(subentity.getFildId());
                        } else {
                            return "error";
                        }
                    }
                }
            }
        }
        return fieldbuffer.toString();
    }

    @Override
    protected void onFailUpdateData(int idx) {
        if (mAdapter != null) {
            // Refreshes row idx directly on the adapter, without notifyTagItemChanged.
            mAdapter.notifyItemChanged(idx);
        }
    }

    @Override
    protected void onCategoryNameGet(String name) {

    }

    @Override
    protected void onTaglistGet(List<NewBbsTagEntity> list) {

    }

    @Override
    protected Fragment getCurFragment() {
        return this;
    }

    @Override
    protected String getPageName() {
        return "提机用机发帖页";
    }

    @Override
    public void getExpEditTextLinstener(EditText editText, String tags, final int parent ,int idx) {
        nCurFocusedSubItem = idx;
        getEditTextLinstener(editText,tags,parent);
    }
}
