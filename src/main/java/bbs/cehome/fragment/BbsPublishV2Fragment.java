/*
 * Builds and edits a forum post as one ordered list, mList, shown by a RecyclerView: a title entry
 * (item type 0) first, then text entries (type 1, or 17 for subtitle lines) and media entries
 * (type 2), and a tag entry (type 3) always last. The factory methods pack arguments that
 * onCreateView reads to choose edit, draft or new-post mode. Adapter callbacks for clicks, moves,
 * removals, focus jumps and location choice all change that shared list and post FenrivoBus events
 * such as "is_publish_save". invalidateContent gates publishing. initCache compares an MD5 of the
 * serialized list with the baseline taken in onDataRead to tell whether the draft changed.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;
import bbs.cehome.activity.BbsPublishExperienceActivity;
import bbs.cehome.activity.LocationSearchActivity;
import bbs.cehome.adapter.BbsPublishAdapterBase;
import bbs.cehome.adapter.BbsPublishV2Adapter;
import bbs.fenrivo.entity.PublishTemplateEntity;
import bbs.cehome.widget.BbsItemTouchHelper;
import bbs.cehome.widget.dialogs.ItemChooseBottomDialog;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;

import com.amap.api.location.AMapLocation;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.utils.MD5Utils;
import com.fenrivo.zalnevo.thirdpartyutiladapter.TbbPermissionUtil;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.fenrivo.utils.BbsGeneralCallback;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Registers itself with the adapter in initViewData, so the adapter reports removed rows back
 * through itemRemovedListener.
 */
public class BbsPublishV2Fragment extends BbsPublishBaseExt implements BbsPublishAdapterBase.ItemRemovedListener, BbsPublishAdapterBase.GetEditTextWidget {
    private ItemTouchHelper mTouchHelper;
    private BbsPublishV2Adapter mAdapter;
    private PublishTemplateEntity templateEntity;
    /**
     * Used as a position in templateEntity.getTemplates(), not as a template's own id, so 0
     * selects the first template in the list.
     */
    private int templateId = 0;//默认选择第一个模板

    /**
     * Sets no arguments, so onCreateView skips its argument block and isCurrent keeps the value it
     * already had.
     */
    public static Fragment newInstance() {

        return new BbsPublishV2Fragment();
    }

    /**
     * The flag is read back into isCurrent, which also decides whether the draft tip is shown.
     */
    public static Fragment newInstance(boolean isMoment) {

        BbsPublishV2Fragment fragment = new BbsPublishV2Fragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isMoment", isMoment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A non-empty "EditTid" with no "draftid" makes onCreateView take the edit branch.
     */
    public static Fragment newEditInstance(String tid, boolean isMoment) {

        BbsPublishV2Fragment fragment = new BbsPublishV2Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("EditTid", tid);
        bundle.putBoolean("isMoment", isMoment);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A "draftid" with no "EditTid" makes onCreateView load that draft through
     * controller.getDraftDetail.
     */
    public static Fragment newDraftInstance(String draftid, boolean isMoment) {

        BbsPublishV2Fragment fragment = new BbsPublishV2Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("draftid", draftid);
        bundle.putBoolean("isMoment", isMoment);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Sets no "isMoment" flag, so getBoolean returns false and isCurrent becomes false for topic
     * posts.
     */
    public static Fragment newTopicInstance(String topicid, String topicTitle) {

        BbsPublishV2Fragment fragment = new BbsPublishV2Fragment();

        Bundle bundle = new Bundle();
        bundle.putString("topicid", topicid);
        bundle.putString("topictitle", topicTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Any key missing from the bundle yields null, so the thread entity fields for the other
        // modes end up null.
        if (getArguments() != null) {
            controller.getThreadItemEntity().setEditId(getArguments().getString("EditTid"));
            controller.getThreadItemEntity().setDraftId(getArguments().getString("draftid"));
            controller.getThreadItemEntity().setTopicId(getArguments().getString("topicid"));
            controller.getThreadItemEntity().setTopicTitle(getArguments().getString("topictitle"));
            isCurrent = getArguments().getBoolean("isMoment");
        }
        bNeedDraftTipShow = isCurrent;
        progressDialog = new FenrivoProgressDialog(getActivity());
        mEditTid = controller.getThreadItemEntity().getEditId();
        draftId = controller.getThreadItemEntity().getDraftId();
        templateEntity = new PublishTemplateEntity();
        // Edit mode needs an edit id and no draft id, and draft mode needs the reverse. When both
        // are set or both are empty, the code falls to the new-post branch, which only fetches the
        // draft count.
        if (!TextUtils.isEmpty(mEditTid) && StringUtil.isNull(draftId)) {//编辑
            edit();
            getDraftNewNum();
            isFirst = true;
        } else if (StringUtil.isNull(mEditTid) && !StringUtil.isNull(draftId)) {//草稿
            // The draft is read asynchronously. A callback type of 0 means success and rebuilds
            // the list from the controller's content list. Any other type treats obj as a message
            // string and shows it as a toast.
            controller.getDraftDetail(draftId, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int type, int code, Object obj) {
                    if (type == 0) {
                        onDataRead(controller.getThreadItemEntity().getThreadContentList(), true);
                    } else {
                        Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            getDraftNewNum();
            isFirst = true;
        } else {
            getDraftNum();
        }
        mAdapter.setTopicName(controller.getThreadItemEntity().getTopicTitle());
        publicRecycleView.setAdapter(mAdapter);
        // The touch helper gets the same mList and adapter, so drag gestures reorder the list that
        // publishing and caching later read.
        mTouchHelper = new ItemTouchHelper(new BbsItemTouchHelper(getActivity(), mList, mAdapter));
        mTouchHelper.attachToRecyclerView(publicRecycleView);
        return view;
    }


    @Override
    protected void onDraftNumGet(String num) {
        // Forwards the draft count to the adapter, which displays it.
        mAdapter.setDraftNum(num);
    }


    @Override
    protected void initLinstener() {
       // Listeners can only be attached once initViewData has created the adapter, so an earlier
       // call does nothing.
       if(mAdapter==null){
           return;
       }
        mAdapter.setOnItemClickListener(new BbsPublishAdapterBase.OnItemClickListener() {
            @Override
            public void onItemClickListener(final int pos, final BbsPublishEntity entity) {
                if(entity==null){
                    return;
                }
                // A tap only does something on a media entry whose upload failed or is still
                // running. It marks the entry as uploading, refreshes its row and starts the
                // upload again. Videos go through getUgcSignature with the local path and cover
                // image, and images go through upload with the local path.
                if(entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL || entity.getImageState() == BbsConstants.FLAG_UPLOADING) {
                    if("video".equals(entity.getItemTypeStr())) {
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("video");
                        entity.setItemType(2);
                        notifyTagItemChanged(pos);
                        getUgcSignature(entity.getMPath(),entity.getImg());
                    }else{
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("image");
                        entity.setItemType(2);
                        notifyTagItemChanged(pos);
                        upload(entity.getMPath());
                    }
                }
            }
        });
        mAdapter.setOnChooseParamListener(new BbsPublishAdapterBase.ChooseParamListener() {
            @Override
            public void onChooseParam(BbsPublishAdapterBase.THREAD_PARAM threadParam) {
                // The drafts button only posts two bus events, one clearing the save flag and one
                // carrying "true" under "finish_draftlist", and handles nothing else locally.
                if(threadParam == BbsPublishAdapterBase.THREAD_PARAM.P_DRAFT){
                    //草稿箱
                    SensorsEvent.namecardEvent(getActivity(),"底部-我的草稿");
                    FenrivoBus.getDefault().post("is_publish_save",false);
                    FenrivoBus.getDefault().post("finish_draftlist","true");
                }else if(threadParam == BbsPublishAdapterBase.THREAD_PARAM.P_EXPERIENCE){
                    SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity()
                            .setPageName(getPageName())
                            .setButtonName("发提机用机帖"));
                    // The three bus subscriptions are dropped before this activity is finished, so
                    // they are no longer registered once the experience-post screen replaces it.
                    FenrivoBus.getDefault().unregister(mSubscription1,mSubscription2,mSubscription3);
                    startActivity(BbsPublishExperienceActivity.buildIntent(getActivity()));
                    getActivity().finish();
                }
            }
        });
        mAdapter.setItemMoveListener(new BbsPublishAdapterBase.OnItemMoveListener() {
            @Override
            public void onItemMoved(MOVE_OP moveOp, int position) {
                // Swaps the entry with its upper or lower neighbour in place, then refreshes both
                // rows. The neighbour index (position-1 for UP, position+1 for DOWN) must be
                // inside the list.
                if(moveOp == MOVE_OP.UP){
                    final BbsPublishEntity tem = mList.get(position);
                    mList.set(position,mList.get(position-1));
                    mList.set(position-1,tem);
                    notifyTagItemChanged(position);
                    notifyTagItemChanged(position-1);
                }else if(moveOp == MOVE_OP.DOWN){
                    final BbsPublishEntity tem = mList.get(position);
                    mList.set(position,mList.get(position+1));
                    mList.set(position+1,tem);
                    notifyTagItemChanged(position);
                    notifyTagItemChanged(position+1);
                }
                // Any reorder marks the post as changed so it can be saved as a draft.
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        });
        mAdapter.setMediaClickListener(new BbsPublishAdapterBase.MediaClickInterface() {
            @Override
            public void onPlay(int position) {
                SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "查看预览");
                PictureSelector.create(getActivity())
                        .externalPictureVideo(mList.get(position).getUrl());
            }

            @Override
            public void onPreview(int position) {
                SensorsEvent.bbsPostClickEvent(getActivity(),getPageName(),"查看预览");
                // The photo browser takes a list of JSON strings. This builds a one-element list
                // from the tapped image with an empty description and opens it at index 0.
                ArrayList<String> imgs = new ArrayList<>();
                BbsPhotoBrowseEntity infor = new BbsPhotoBrowseEntity();
                String img = mList.get(position).getImg();
                infor.setUrl(img);
                infor.setDesc("");
                String norInfor = new Gson().toJson(infor);
                imgs.add(norInfor);
                startActivity(BbsPhotoPagerBrowseActivity.buildIntent(getActivity(),imgs,0));
            }
        });

        mAdapter.setItemAutoAddListener(new BbsPublishAdapterBase.ItemAutoAddListener() {
            @Override
            public void itemAddListener(final int pos, BbsPublishEntity entity, String type) {
                if (!TextUtils.equals(type, "title") && !TextUtils.equals(type, "text")) {
                    return;
                }
                if (TextUtils.equals(type, "title")) {
                    final EditText editText = mAdapter.getEditText(pos + 1);
                    if (editText == null) {
                        return;
                    }
                    editText.requestFocus();
                    if (editText.getText() != null) {
                        editText.setSelection(editText.getText().toString().length());
                    }
                } else if (TextUtils.equals(type, "text")) {
                    if (!TextUtils.equals(mList.get(pos + 1).getItemTypeStr(), "text")) {
                        final BbsPublishEntity tem = new BbsPublishEntity();
                        tem.setItemType(1);
                        tem.setItemTypeStr("text");
                        mList.add(pos + 1, tem);
                        mAdapter.notifyItemInserted(pos + 1);
                    }
                }
                // The focus request is repeated after 300 ms on the main thread, which gives a
                // newly inserted row time to be bound before its EditText is fetched. If the row
                // still has no editor, nothing happens.
                Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                final EditText editText = mAdapter.getEditText(pos + 1);
                                if (editText == null) {
                                    return;
                                }
                                editText.requestFocus();
                                if (editText.getText() != null) {
                                    editText.setSelection(editText.getText().toString().length());
                                }
                            }
                        });
            }
        });
      mAdapter.setLocationChooseListener(new BbsPublishAdapterBase.LocationChooseListener() {
          @Override
          public void onLocationChoose() {
              // With no address known yet, this asks for location permission first. A callback
              // type other than 0 is treated as a failure. Otherwise it shows a loading label and
              // starts AmapLocationUtils, which reports to locationSuccess or locationFaild.
              if(TextUtils.isEmpty(locAddress)){
                  TbbPermissionUtil.directLocationPermission(getActivity(), new PublishListener.GeneralCallback() {
                      @Override
                      public void onGeneralCallback(int type, int code, Object obj) {
                          if(type!=0){
                              locationFaild();
                              return;
                          }
                          mAdapter.setLocAddr("获取位置中...");
                          mAmapLocationUtils = new AmapLocationUtils(getActivity());
                          mAmapLocationUtils.setLocationStatusListener(BbsPublishV2Fragment.this);
                      }
                  });
              }else{
                  // With an address known, the stored latitude and longitude strings are parsed
                  // back to doubles for the search screen. Request code 10086 is the one that
                  // onActivityResult matches.
                  startActivityForResult(LocationSearchActivity.buildIntent(getActivity(), Double.parseDouble(locLatitude),Double.parseDouble(locLongtitude),locAddress,locCity),10086);
              }

          }
      });
    }

    @Override
    protected Fragment getCurFragment() {
        return this;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initViewData() {
        // Builds the default list before creating the adapter, so the adapter is constructed over
        // the same populated mList instance.
        initDataByTemplateId(templateId);
        mAdapter = new BbsPublishV2Adapter(getActivity(), mList);
        mAdapter.setItemRemovedListener(this);
        mAdapter.setGetEditTextWidget(this);
    }

    @Override
    protected String getPageName() {
        return "发帖";
    }

    @Override
    protected void initDataByTemplateId(int templateId) {
        // Rebuilds mList from scratch as title, template content, then tag. For example, a
        // template with two content lines gives four entries: title, text, text, tag. With no
        // templates, or a template without contents, the result is three entries with one empty
        // text box.
        if(templateEntity == null){
            templateEntity = new PublishTemplateEntity();
        }
        // Clearing in place keeps the same list object that the adapter and touch helper hold.
        if (mList != null && !mList.isEmpty()) mList.clear();
        this.templateId = templateId;
        final BbsPublishEntity publishEntity = new BbsPublishEntity();
        publishEntity.setItemType(0);
        publishEntity.setItemTypeStr("title");
        mList.add(publishEntity);//标题
        if(templateEntity.getTemplates() != null && !templateEntity.getTemplates().isEmpty()){
            // Looks the template up by list position, so templateId must be less than the number
            // of templates.
            PublishTemplateEntity.Template template = templateEntity.getTemplates().get(this.templateId);//通过模板id获取模板
            if(template != null && template.getContents() != null && !template.getContents().isEmpty()){//如果模版不为空，并且模版内容不为空
                for (int i = 0; i < template.getContents().size(); i++) {
                    PublishTemplateEntity.ContentTemplate content = template.getContents().get(i);
                    final BbsPublishEntity editTextEntity = new BbsPublishEntity();
                    // A content line whose subtitle flag is "1" becomes item type 17, and any
                    // other value becomes a plain text entry of type 1. In both cases the preset
                    // text and hint are copied over.
                    editTextEntity.setItemType(TextUtils.equals(content.getSubTitle(), "1") ? 17 : 1);
                    editTextEntity.setItemTypeStr("text");
                    editTextEntity.setDesc(content.getText());
                    editTextEntity.setHint(content.getHint());
                    mList.add(editTextEntity);//文本
                }
            }else{//空内容，则显示空白文本框，让用户手动输入
                final BbsPublishEntity editTextEntity = new BbsPublishEntity();
                editTextEntity.setItemType(1);
                editTextEntity.setItemTypeStr("text");
                mList.add(editTextEntity);//文本
            }
        }else{//空模版，显示默认模版（空白文本框，让用户手动输入）
            final BbsPublishEntity editTextEntity = new BbsPublishEntity();
            editTextEntity.setItemType(1);
            editTextEntity.setItemTypeStr("text");
            mList.add(editTextEntity);//文本
        }
        final BbsPublishEntity tagEntity = new BbsPublishEntity();
        tagEntity.setItemType(3);
        tagEntity.setItemTypeStr("tag");
        mList.add(tagEntity);//标签
    }

    @Override
    protected int getTemplateId() {
        return templateId;
    }

    @Override
    protected void addListData(BbsPublishEntity editable) {
        // Inserts a new entry, normally media. When a body text row (index above 0) has focus, its
        // text is split at the cursor. The part before the cursor stays in that row, the new entry
        // goes right after it, and a new text entry with the rest follows. For example, focused
        // row 2 holding "abcdef" with the cursor at 3 becomes row 2 "abc", row 3 the new entry,
        // row 4 "def".
        if (nCurFocusedItem != -1 && mEditText != null) {//有焦点输入框时在焦点位置插入
            if (nCurFocusedItem > 0) {//标题位置占用0
                int selEndIndex = mEditText.getSelectionStart();
                String content = mEditText.getText() == null ? "" : mEditText.getText().toString();
                String contentTop = content.substring(0, selEndIndex);
                mEditText.setText(contentTop);

                mEditText.setSelection(contentTop.length());
                mAdapter.notifyItemChanged(nCurFocusedItem);

                mList.add(nCurFocusedItem + 1, editable);
                mAdapter.notifyItemInserted(nCurFocusedItem + 1);
                publicRecycleView.smoothScrollToPosition(nCurFocusedItem);

                String contentBottom = content.substring(selEndIndex);
                BbsPublishEntity entity = new BbsPublishEntity();
                entity.setItemType(1);
                entity.setItemTypeStr("text");
                entity.setDesc(contentBottom);
                mList.add(nCurFocusedItem + 2, entity);
                mAdapter.notifyItemInserted(nCurFocusedItem + 2);
            } else if (nCurFocusedItem == 0) {//标题位置添加图片
                mList.add(1, editable);
                mAdapter.notifyItemInserted(1);
                mAdapter.notifyItemRangeChanged(1, (mList.size() - 2));
            }
        } else {
            // With no focused editor, the entry is inserted at index size-2 only if the list is
            // longer than two and still ends with the tag entry. For example, [title, text, tag]
            // becomes [title, new, text, tag].
            if (mList.size() > 2 && mList.get(mList.size() - 1).getItemType() == 3) {
                mList.add(mList.size() - 2, editable);
                mAdapter.notifyItemInserted(mList.size() - 2);
            }
        }
        // Checks the entry at index size-2, just before the tag. If it is not plain text (type 1),
        // an empty text entry is inserted at that index so the body still holds a text row there.
        if (mList.get(mList.size() - 2).getItemType() != 1) {
            final BbsPublishEntity tem = new BbsPublishEntity();
            tem.setItemType(1);
            tem.setItemTypeStr("text");
            mList.add(mList.size() - 2, tem);
            mAdapter.notifyItemInserted(mList.size() - 2);
        }
        // Sets the off-screen view cache to the full item count, so no row is recycled while it
        // stays in the list.
        publicRecycleView.setItemViewCacheSize(mAdapter.getItemCount());
    }

    @Override
    protected boolean invalidateContent() {
        // The title is read only when entry 0 is marked "title". Otherwise it stays null and the
        // empty-title check below fails.
        final String title;
        if (mList != null && !mList.isEmpty()) {
            if (mList.get(0).getItemTypeStr().equals("title")) {
                title = mList.get(0).getDesc();
            } else {
                title = null;
            }
            // Checks run in a fixed order, and the first failure shows a toast and returns false.
            // The order is: title only, too many videos, an image not uploaded, a video not
            // uploaded, empty title, empty serialized body.
            if (mList.size() == 1) {
                Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
                return false;
            }
            // Six videos pass and seven fail.
            if (video_num > 6) {
                Toast.makeText(getActivity(), R.string.new_bbs_video_max_errors, Toast.LENGTH_SHORT).show();
                return false;
            }
            // "error" is the marker getImageNameByUploaded returns when any image entry has not
            // finished uploading successfully.
            if (getImageNameByUploaded().equals("error")) {
                Toast.makeText(getActivity(), "图片没还有没传成功呢", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!isVideoUploaded(mList)) {//视频未传成功
                Toast.makeText(getActivity(), R.string.bbs_video_uploading, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(getActivity(), R.string.bbs_send_null_thread_title, Toast.LENGTH_SHORT).show();
                return false;
            }
            String cache = controller.getJSONArray(mList, true);
            // A serialization that is empty or exactly "[]" counts as having no content, even if
            // the list holds entries.
            if (cache.length() == 0 || TextUtils.equals(cache, "[]")) {
                Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
                return false;
            }
            // Only a list that passes every check is handed to the thread entity for publishing.
            controller.getThreadItemEntity().setThreadContentList(mList);
        } else {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void setSensitivewords(List<String> sensitivewords) {
        mAdapter.setSensitivewords(sensitivewords);
    }

    @Override
    protected void onCategoryNameGet(String categoryName) {

    }

    @Override
    protected void onDataRead(List<BbsPublishEntity> list, Boolean isDraft) {
        // Ignores empty input, and also returns when the fragment has no activity or the activity
        // is finishing, because the list would be rebuilt for a screen that is going away.
        if (list == null || list.isEmpty() || getActivity() == null || getActivity().isFinishing()) return;
        mList.clear();
        mList.addAll(list);

        // Enforces the editing layout on loaded data. A title-only list gets a text box, a list
        // ending in media gets a trailing text box, and the tag entry is always appended. For
        // example, [title, image] becomes [title, image, text, tag].
        if (list.size() == 1 && list.get(0).getItemType() == 0) {
            BbsPublishEntity txtBean = new BbsPublishEntity();
            txtBean.setItemType(1);
            txtBean.setItemTypeStr("text");
            mList.add(txtBean);
        }

        if (mList.get(mList.size() - 1).getItemType() == 2) {
            BbsPublishEntity txtBean = new BbsPublishEntity();
            txtBean.setItemType(1);
            txtBean.setItemTypeStr("text");
            mList.add(txtBean);

        }

        BbsPublishEntity tagBean = new BbsPublishEntity();
        tagBean.setItemType(3);
        tagBean.setItemTypeStr("tag");
        mList.add(mList.size(), tagBean);
        // The digest flag is taken from the first entry and shown by the adapter.
        digest = mList.get(0).getDigest();
        mAdapter.setDigest(digest);
        mAdapter.notifyDataSetChanged();
        // Records the loaded title and an MD5 of the serialized list as the baseline that
        // initCache compares against, so an unmodified draft is not saved again.
        String cache = controller.getJSONArray(mList, false);
        cacheTitle = mList.get(0).getDesc();
        cacheContent = MD5Utils.encode(cache);
    }

    @Override
    protected boolean initCache(List<BbsPublishEntity> list, boolean fromPublish) {
        if (list == null) {
            initViewData();
        }
        String cacheTitle = null;
        boolean ret = true;
        if (list.get(0).getItemTypeStr().equals("title")) {
            cacheTitle = list.get(0).getDesc();
        }
        // The list counts as empty when no entry has any description text. In that case
        // "is_publish" is posted with 1 and nothing is saved.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getDesc())) {
                ret = false;
                break;
            }
        }
        if (ret) {//草稿里啥都没有
            FenrivoBus.getDefault().post("is_publish", 1);
            return false;
        }
        String cache = MD5Utils.encode(controller.getJSONArray(list, false));
        // If both the content hash and the title match the baseline, nothing changed. The same
        // event is posted, and when called from publishing the activity is closed instead of
        // saving.
        if (!TextUtils.isEmpty(this.cacheContent) && TextUtils.equals(this.cacheContent, cache) && TextUtils.equals(this.cacheTitle, cacheTitle)) {
            FenrivoBus.getDefault().post("is_publish", 1);
            if (getActivity() != null && !getActivity().isFinishing() && fromPublish) getActivity().finish();
            return false;
        }
        // Updates the baseline before handing the list and the template position to the thread
        // entity, so a second call with the same content returns false.
        this.cacheTitle = cacheTitle;
        this.cacheContent = cache;
        controller.getThreadItemEntity().setThreadContentList(list);
        controller.getThreadItemEntity().setTemplateId(templateId);
        return true;
    }

    @Override
    protected void onTaglistGet(List<NewBbsTagEntity> tagInfos) {
        mAdapter.setTagList(tagInfos);
    }

    @Override
    protected String getImageNameByUploaded() {
        StringBuffer imageName = new StringBuffer();
        for (BbsPublishEntity entity : mList) {
            if (entity.getItemTypeStr().equals("image")) {
                if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS) {
                    if (!TextUtils.isEmpty(imageName.toString())) {
                        imageName.append(",");
                    }
                    imageName.append(entity.getFildId());
                } else {//有个图片传错误则不提交
                    return "error";
                }
            }
        }
        return imageName.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the result of the location search started with request code 10086, and only
        // when it returned OK with data.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK
                && data != null) {
            locArea = data.getStringExtra("AREA");
            locAddress = data.getStringExtra("ADDR");
            // Coordinates are replaced only when both extras are present. They are stored as
            // strings because onLocationChoose parses them back with Double.parseDouble.
            if (data.hasExtra("LAT") && data.hasExtra("LON")) {
                locLatitude = data.getDoubleExtra("LAT", 0.0) + "";
                locLongtitude = data.getDoubleExtra("LON", 0.0) + "";
            }
            // This address value is the option for not showing a location. It resets the label and
            // clears hasLocation.
            if (TextUtils.equals(locAddress, "不显示位置")) {
                mAdapter.setLocAddr("选择位置");
                hasLocation = false;
            } else {
                // The label is built as province, then city, then district, then address. City is
                // left out when it contains any of the four listed municipality names. The address
                // is added only when it differs from the district.
                String locShow = (locCity.contains("北京") || locCity.contains("天津") || locCity.contains("重庆") || locCity.contains("上海")) ? "" + locProvince + locDistrict + (TextUtils.equals(locDistrict, locAddress) ? "" : locAddress) : "" + locProvince + locCity + locDistrict + (TextUtils.equals(locDistrict, locAddress) ? "" : locAddress);
                mAdapter.setLocAddr(locShow);
            }
        }
    }


    @Override
    public void itemRemovedListener(final int position, String imgId, String type) {
        // Removal is refused while the list has three or fewer entries, which keeps at least the
        // title, one body entry and the tag.
        if (mList.size() <= 3) {
            return;
        }
        // Text rows are removed at once and marked for saving. Every other type first needs
        // confirmation in a dialog.
        if (TextUtils.equals(type, "text")) {//text
            mList.remove(position);
            FenrivoBus.getDefault().post("is_publish_save", true);
            mAdapter.notifyItemRemoved(position);
        } else {//其他类型都需要弹框提醒
            final MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_newstyle_layout);
            dialog.setText("确定删除此段落内容～", "取消", "确定");
            dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                    if (position >= mList.size() || position < 0) {
                        return;
                    }
                    SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "移除图片");
                    if (mAdapter.getItemViewType(position) == 1) {
                        mList.remove(position);
                        FenrivoBus.getDefault().post("is_publish_save", true);
                    } else if (mAdapter.getItemViewType(position) == 2) {
                        BbsPublishEntity entity = mList.get(position);
                        FenrivoBus.getDefault().post("is_publish", 0);
                        if("video".equals(entity.getItemTypeStr())){
                            video_num--;
                        }else if("image".equals(entity.getItemTypeStr())){
                            image_num--;
                        }
                        if (!TextUtils.isEmpty(entity.getMPath()) && !mMap.isEmpty()) {
                            mMap.remove(entity.getMPath());
                            setDelay5();
                            if (isSave) {
                                setDelay20();
                            }
                        }
                        mList.remove(entity);
                        FenrivoBus.getDefault().post("is_publish_save", true);
                    }
                    // The rows around the removed position are refreshed so the neighbouring
                    // entries redraw after the shift.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyItemRangeRemoved(position, 1);
                            notifyTagItemChanged(position - 1);//刷新tag
                            notifyTagItemChanged(position);//刷新tag
                        }
                    });
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }


    @Override
    public void locationSuccess(AMapLocation loc) {
        if (loc != null) {
            locProvince = loc.getProvince();
            locDistrict = loc.getDistrict();
            locCity = loc.getCity();
            locArea = loc.getPoiName();
            locAddress = loc.getAddress();
            locLatitude = loc.getLatitude() + "";
            locLongtitude = loc.getLongitude() + "";
            mAdapter.setLocAddr(locAddress);
            hasLocation = true;
        }
    }

    @Override
    public void locationFaild() {
        hasLocation = false;
        mAdapter.setLocAddr("获取位置失败...");
        if(mAmapLocationUtils!=null){
            mAmapLocationUtils.stopLocation();
        }
    }

    @Override
    protected List<ItemChooseBottomDialog.ChooseItem> getTemplateItems() {
        super.getTemplateItems();
        List<ItemChooseBottomDialog.ChooseItem> tagItems = new ArrayList<>();
        if(templateEntity == null || templateEntity.getTemplates() == null){
            return tagItems;
        }
        for (int i = 0; i < templateEntity.getTemplates().size(); i++) {
            PublishTemplateEntity.Template template = templateEntity.getTemplates().get(i);
            tagItems.add(new ItemChooseBottomDialog.ChooseItem(template.getId(), template.getTypeName(), template));
        }
        return tagItems;
    }
}
