/*
 * Runs the post editor as one ordered list of blocks (title, text, image or video, and a trailing
 * tag row) that mList holds and BbsPublishAdapter renders. onCreateView reads the factory
 * arguments to choose a path: edit an existing post, load a draft, or start empty. Adapter
 * callbacks reorder, split, insert or remove entries in mList, notify the adapter for the touched
 * rows and post "is_publish_save" or "is_publish" bus events. initCache and onDataRead share an
 * MD5 fingerprint of the serialized content so unchanged drafts are not saved again.
 * invalidateContent gates publishing, and location comes from AmapLocationUtils or from
 * LocationSearchActivity's result.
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
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;
import bbs.cehome.activity.BbsPublishExperienceActivity;
import bbs.cehome.activity.LocationSearchActivity;
import bbs.cehome.adapter.BbsPublishAdapter;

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
 * initViewData builds mList as title (type 0), text (type 1) and tag (type 3), and media blocks
 * use type 2; the callbacks below insert relative to the tag row at the end of the list.
 */
public class BbsPublishFragment extends BbsPublishBaseExt implements BbsPublishAdapter.ItemRemovedListener {

    /**
     * Created in initViewData and not here; initLinstener returns early while it is still null.
     */
    private BbsPublishAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lines below use controller, publicRecycleView and mAdapter, so all three must be
        // ready once the base view is built.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The keys match the static factories at the end of this class; a key a factory did not
        // set gives null from getString and false from getBoolean.
        if (getArguments() != null) {
            controller.getThreadItemEntity().setEditId(getArguments().getString("EditTid"));
            controller.getThreadItemEntity().setDraftId(getArguments().getString("draftid"));
            controller.getThreadItemEntity().setTopicId(getArguments().getString("topicid"));
            controller.getThreadItemEntity().setTopicTitle(getArguments().getString("topictitle"));
            isCurrent = getArguments().getBoolean("isMoment");
        }
        // The draft tip flag follows isMoment, so it is off for newInstance() and
        // newTopicInstance.
        bNeedDraftTipShow = isCurrent;
        progressDialog = new FenrivoProgressDialog(getActivity());
        mEditTid = controller.getThreadItemEntity().getEditId();
        draftId = controller.getThreadItemEntity().getDraftId();
        // With an edit id and no draft id the existing post is loaded; with a draft id and no edit
        // id the draft is fetched; in any other case, including both ids set, only the draft count
        // is requested.
        if (!TextUtils.isEmpty(mEditTid) && StringUtil.isNull(draftId)) {
            edit();
            getDraftNewNum();
            isFirst = true;
        } else if (StringUtil.isNull(mEditTid) && !StringUtil.isNull(draftId)) {
            controller.getDraftDetail(draftId, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int flag, int success, Object obj) {
                    // A flag of 0 means the controller filled the thread entity, whose list then
                    // goes to onDataRead as a draft; any other flag carries a message String in
                    // obj that is shown as a toast.
                    if (flag == 0){
                        onDataRead(controller.getThreadItemEntity().getThreadContentList(),true);
                    } else {
                        Toast.makeText(getActivity(),(String)obj,Toast.LENGTH_SHORT).show();
                    }
                }
            });
            getDraftNewNum();
            isFirst = true;
        } else {
            getDraftNum();
        }
        // The topic title is set only by newTopicInstance; the other factories leave it null.
        mAdapter.setTopicName(controller.getThreadItemEntity().getTopicTitle());
        publicRecycleView.setAdapter(mAdapter);
        return contentView;
    }

    /**
     * Returns true only when at least one block has text and the title or content fingerprint
     * differs from the last snapshot; it then stores the list on the thread entity.
     */
    @Override
    protected boolean initCache(List<BbsPublishEntity> arrayList, boolean isPostSuccessed) {
        if (arrayList == null) {
            initViewData();
        }
        // 获取帖子的标题
        String title = null;
        if (arrayList.get(0).getItemTypeStr().equals("title")) {
            title = arrayList.get(0).getDesc();
        }
        // 判断是否都是空的内容
        boolean is_empty = true;
        // The scan stops at the first block with a non-empty desc, so a media block without a desc
        // does not count as content.
        for (int i = 0; i < arrayList.size(); i++) {
            if (!TextUtils.isEmpty(arrayList.get(i).getDesc())) {
                is_empty = false;
                break;
            }
        }
        // 如果内容都为空，不执行存入缓存的操作
        if (is_empty) {
            // Nothing to save, so "is_publish" 1 is posted and false is returned.
            FenrivoBus.getDefault().post("is_publish", 1);
            return false;
        }
        // The list is serialized with false and hashed, and onDataRead builds its snapshot the
        // same way, so a draft that is loaded and left untouched compares equal here.
        String buf = controller.getJSONArray(arrayList, false);
        buf = MD5Utils.encode(buf);

        // 判断标题和内容是否已经变化
        if (!TextUtils.isEmpty(cacheContent) && TextUtils.equals(cacheContent, buf) && TextUtils.equals(cacheTitle, title)) {
            // 内容未变化，不刷新草稿箱
            FenrivoBus.getDefault().post("is_publish", 1);
            // When the content is unchanged and the post already succeeded, the hosting activity
            // is closed instead of saving.
            if (getActivity() != null && !getActivity().isFinishing() && isPostSuccessed) {
                getActivity().finish();
            }
            return false;
        }

        // 刷新草稿箱，存入缓存
        cacheContent = buf;
        // The snapshot is replaced so the next call compares against what is being saved now.
        cacheTitle = title;

        controller.getThreadItemEntity().setThreadContentList(arrayList);
        return true;
    }

    @Override
    protected void onDraftNumGet(String result) {
        // The draft count arrives as a String and is passed on for the adapter to display.
        mAdapter.setDraftNum(result);
    }

    @Override
    protected void initLinstener() {
        // The listeners attach to mAdapter, so nothing is wired until initViewData has created it.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOnItemClickListener(new BbsPublishAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(final int position, final BbsPublishEntity entity) {
                if (entity == null) {
                    return;
                }
                // Only blocks whose upload failed or is still marked uploading react to a tap,
                // which starts the upload again.
                if ((entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL) || (entity.getImageState() == BbsConstants.FLAG_UPLOADING)) {
                    // A video is sent again through getUgcSignature with its local path and cover;
                    // any other media goes through upload with its path. Both are first marked
                    // uploading and redrawn.
                    if ("video".equals(entity.getItemTypeStr())) {//出来的可能有视频
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("video");
                        entity.setItemType(2);
                        notifyTagItemChanged(position);
                        getUgcSignature(entity.getMPath(), entity.getImg());
                    } else {
                        entity.setImageState(BbsConstants.FLAG_UPLOADING);
                        entity.setItemTypeStr("image");
                        entity.setItemType(2);
                        notifyTagItemChanged(position);
                        upload(entity.getMPath());
                    }
                }
            }
        });
        // 参数选择
        mAdapter.setOnChooseParamListener(new BbsPublishAdapter.ChooseParamListener() {
            @Override
            public void onChooseParam(BbsPublishAdapter.THREAD_PARAM param) {
                // The draft choice records the click and posts "is_publish_save" false and
                // "finish_draftlist".
                if (param == BbsPublishAdapter.THREAD_PARAM.P_DRAFT) { // 我的草稿
                    SensorsEvent.namecardEvent(getActivity(), "底部-我的草稿");
                    FenrivoBus.getDefault().post("is_publish_save", false);
                    FenrivoBus.getDefault().post("finish_draftlist", "true");
                } else if (param == BbsPublishAdapter.THREAD_PARAM.P_EXPERIENCE) { // 发提机用机帖
                    SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().
                            setPageName(getPageName()).setButtonName("发提机用机帖"));
                    // The three bus subscriptions are removed before the experience editor opens
                    // and this activity finishes.
                    FenrivoBus.getDefault().unregister(mSubscription1, mSubscription2, mSubscription3);
                    startActivity(BbsPublishExperienceActivity.buildIntent(getActivity()));
                    getActivity().finish();
                }
            }
        });

        mAdapter.setItemMoveListener(new BbsPublishAdapter.OnItemMoveListener() {
            @Override
            public void onItemMoved(MOVE_OP op, int position) {
                // Swaps the block with its neighbour; for example, UP at 4 exchanges entries 4 and
                // 3 and redraws both rows.
                if (op == MOVE_OP.UP) {
                    BbsPublishEntity item = mList.get(position);
                    mList.set(position, mList.get(position - 1));
                    mList.set(position - 1, item);
                    notifyTagItemChanged(position);
                    notifyTagItemChanged(position - 1);
                } else if (op == MOVE_OP.DOWN) {
                    BbsPublishEntity item = mList.get(position);
                    mList.set(position, mList.get(position + 1));
                    mList.set(position + 1, item);
                    notifyTagItemChanged(position);
                    notifyTagItemChanged(position + 1);
                }
                // Every move marks the post as needing a save.
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        });
        //点击预览item对应的图片，或视频
        mAdapter.setMediaClickListener(new BbsPublishAdapter.MediaClickInterface() {
            @Override
            public void onPlay(int currentPosition) {
                SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "查看预览");
                // Plays the block's url in PictureSelector's external video player.
                PictureSelector.create(getActivity()).externalPictureVideo(mList.get(currentPosition).getUrl());
            }

            @Override
            public void onPreview(int currentPosition) {
                SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "查看预览");
                // Builds a one-entry list of JSON-encoded BbsPhotoBrowseEntity with an empty desc
                // and opens the browser at index 0.
                ArrayList<String> bigImageUrls = new ArrayList<String>();
                BbsPhotoBrowseEntity imageInfo = new BbsPhotoBrowseEntity();
                imageInfo.setUrl(mList.get(currentPosition).getImg());
                imageInfo.setDesc("");
                bigImageUrls.add(new Gson().toJson(imageInfo));
                startActivity(BbsPhotoPagerBrowseActivity.buildIntent(getActivity(), bigImageUrls, 0));
            }
        });
        //自动添加Item的监听
        mAdapter.setItemAutoAddListener(new BbsPublishAdapter.ItemAutoAddListener() {
            @Override
            public void itemAddListener(int position, BbsPublishEntity entity, String type) {
                // Only title and text rows trigger auto-add; other types are ignored.
                if (!TextUtils.equals(type, "title") && !TextUtils.equals(type, "text")) {
                    return;
                }
                EditText editText = null;
                if (TextUtils.equals(type, "title")) {
                    // 标题下的编辑框获取焦点
                    editText = mAdapter.getEditText(position + 1);
                    // The row below the title may not be bound yet, and then nothing gets focus.
                    if (editText == null) {
                        return;
                    }
                    editText.requestFocus();
                    if (editText.getText() != null) {
                        editText.setSelection(editText.getText().toString().length());
                    }
                } else if (TextUtils.equals(type, "text")) {
                    // 下一项不是文本时，插入一个文本框
                    if (!TextUtils.equals(mList.get(position + 1).getItemTypeStr(), "text")) {
                        // When the row after this text block is not text, an empty text block is
                        // inserted right after it.
                        BbsPublishEntity mEntity = new BbsPublishEntity();
                        mEntity.setItemType(1);
                        mEntity.setItemTypeStr("text");
                        mList.add(position + 1, mEntity);
                        mAdapter.notifyItemInserted(position + 1);
                    }
                }
                // A newly inserted row has no EditText until it is laid out, so focus waits 300 ms
                // on the main thread; for the title case this focuses the same row again.
                Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers
                        .mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        EditText editText = mAdapter.getEditText(position + 1);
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

        // 位置选择
        mAdapter.setLocationChooseListener(new BbsPublishAdapter.LocationChooseListener() {

            @Override
            public void onLocationChoose() {
                // With no address yet, location permission is requested and locating starts with
                // this fragment as listener; otherwise LocationSearchActivity opens at the current
                // coordinates with request code 10086, which onActivityResult checks.
                if (TextUtils.isEmpty(locAddress)) {
                    TbbPermissionUtil.directLocationPermission(getActivity(), new PublishListener.GeneralCallback() {
                        @Override
                        public void onGeneralCallback(int tag, int success, Object errMsg) {
                            // A non-zero tag is treated as failure and goes to locationFaild.
                            if (tag != 0) {
                                locationFaild();
                                return;
                            }
                            //获取地址信息
                            mAdapter.setLocAddr("获取位置中...");
                            mAmapLocationUtils = new AmapLocationUtils(getActivity());
                            mAmapLocationUtils.setLocationStatusListener(BbsPublishFragment.this);
                        }
                    });
                } else {
                    // locLatitude and locLongtitude are stored as Strings, so they are parsed back
                    // to doubles here.
                    startActivityForResult(LocationSearchActivity.buildIntent(getActivity(), Double.parseDouble(locLatitude), Double.parseDouble(locLongtitude), locAddress, locCity), 10086);
                }
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Hands the base class the same adapter that onCreateView sets on the list view.
        return mAdapter;
    }

    @Override
    protected void initViewData() {
        // Builds the starting layout: title at 0, one text block at 1, tag row at 2.
        BbsPublishEntity mEntity = new BbsPublishEntity();
        mEntity.setItemType(0);
        mEntity.setItemTypeStr("title");
        mList.add(mEntity);
        BbsPublishEntity mEntity1 = new BbsPublishEntity();
        mEntity1.setItemType(1);
        mEntity1.setItemTypeStr("text");
        mList.add(mEntity1);
        BbsPublishEntity mEntity3 = new BbsPublishEntity();
        mEntity3.setItemType(3);
        mEntity3.setItemTypeStr("tag");
        mList.add(mEntity3);
        mAdapter = new BbsPublishAdapter(getActivity(), mList);
        // This fragment gets remove events through itemRemovedListener and is also given as the
        // EditText widget callback.
        mAdapter.setItemRemovedListener(this);
        mAdapter.setGetEditTextWidget(this);
    }

    @Override
    protected void addListData(BbsPublishEntity addItem) {
        // With no focused editor the item goes before the text block that precedes the tag row;
        // for example, a list of size 5 receives it at index 3.
        if (nCurFocusedItem == -1 || mEditText == null) {
            // 没有获得焦点的编辑框时，插入到标签列表前
            if (mList.size() > 2
                    && mList.get(mList.size() - 1).getItemType() == 3) {
                mList.add(mList.size() - 2, addItem);
                mAdapter.notifyItemInserted(mList.size() - 2);
            }
        } else {
            // A focused text block is split at the cursor: the text before it stays, the media
            // follows, and the rest becomes a new text block; "abcdef" with the cursor at 2
            // becomes "ab", media, "cdef".
            if (nCurFocusedItem > 0) {
                int cursor = mEditText.getSelectionStart();
                String desc = mEditText.getText() == null ? "" : mEditText.getText().toString();
                String front = desc.substring(0, cursor);
                mEditText.setText(front);
                mEditText.setSelection(front.length());
                mAdapter.notifyItemChanged(nCurFocusedItem);
                mList.add(nCurFocusedItem + 1,
                        addItem);
                mAdapter.notifyItemInserted(nCurFocusedItem + 1);
                publicRecycleView.smoothScrollToPosition(nCurFocusedItem);
                String back = desc.substring(cursor);
                BbsPublishEntity mEntity = new BbsPublishEntity();
                mEntity.setItemType(1);
                mEntity.setItemTypeStr("text");
                mEntity.setDesc(back);
                mList.add(nCurFocusedItem + 2, mEntity);
                mAdapter.notifyItemInserted(nCurFocusedItem + 2);
            } else if (nCurFocusedItem == 0) {
                mList.add(1, addItem);
                mAdapter.notifyItemInserted(1);
                mAdapter.notifyItemRangeChanged(1, mList.size() - 2);
            }
        }
        //确保标签列表前一直有文本框
        if (mList.get(mList.size() - 2).getItemType() != 1) {
            BbsPublishEntity mEntity = new BbsPublishEntity();
            mEntity.setItemType(1);
            mEntity.setItemTypeStr("text");
            mList.add(mList.size() - 2, mEntity);
            mAdapter.notifyItemInserted(mList.size() - 2);
        }
        // 确保加载图片的ViewHolder自动生成，方便以后获取EditText（用于发帖时提取图片Name）
        publicRecycleView.setItemViewCacheSize(mAdapter.getItemCount());
    }

    /**
     * Checks in order: empty list, single entry, more than 6 videos, unfinished images, unfinished
     * videos, empty title, empty serialized content. The first failure shows a toast and returns
     * false.
     */
    @Override
    protected boolean invalidateContent() {
        String title = null;
        if (mList == null || mList.isEmpty()) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mList.get(0).getItemTypeStr().equals("title")) {
            title = mList.get(0).getDesc();
        }
        if (mList.size() == 1) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Six videos pass; seven or more are rejected.
        if (video_num > 6) {
            Toast.makeText(getActivity(), R.string.new_bbs_video_max_errors, Toast.LENGTH_SHORT).show();
            return false;
        }
        // 判断图片是否都已经传成功了
        if (getImageNameByUploaded().equals("error")) {
            Toast.makeText(getActivity(), "图片没还有没传成功呢", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 判断视频是否都传输完毕
        if (!isVideoUploaded(mList)) {
            Toast.makeText(getActivity(), R.string.bbs_video_uploading, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_title, Toast.LENGTH_SHORT).show();
            return false;
        }

        // 判断发帖内容是否为空
        String result = controller.getJSONArray(mList, true);

        // Serializing with true may leave no postable blocks, which shows up as an empty string or
        // "[]".
        if (result.length() == 0 || TextUtils.equals(result, "[]")) {
            Toast.makeText(getActivity(), R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only a list that passes every check is stored on the thread entity.
        controller.getThreadItemEntity().setThreadContentList(mList);

        return true;
    }

    @Override
    protected void setSensitivewords(List<String> mSensitivewords) {
        // Passes the sensitive-word list on to the adapter.
        mAdapter.setSensitivewords(mSensitivewords);
    }

    @Override
    protected void onDataRead(List<BbsPublishEntity> dataList, Boolean from_draft) {
        // A null or empty list leaves the current editor contents as they are.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Nothing is replaced once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mList.clear();
            mList.addAll(dataList);

            // A list holding only a title gets a text block so the body can be typed.
            if (dataList.size() == 1 && dataList.get(0).getItemType() == 0) {
                BbsPublishEntity mEntity = new BbsPublishEntity();
                mEntity.setItemType(1);
                mEntity.setItemTypeStr("text");
                mList.add(mEntity);
            }

            // 图片下面的编辑框
            if (mList.get(mList.size() - 1).getItemType() == 2) {
                BbsPublishEntity NItem = new BbsPublishEntity();
                NItem.setItemType(1);
                NItem.setItemTypeStr("text");
                mList.add(NItem);
            }

            // Appends the tag row so the loaded list ends the same way initViewData builds it.
            BbsPublishEntity mEntity = new BbsPublishEntity();
            mEntity.setItemType(3);
            mEntity.setItemTypeStr("tag");
            mList.add(mList.size(), mEntity);
            // The digest is read from the first entry.
            digest = mList.get(0).getDigest();
            mAdapter.setDigest(digest);
            mAdapter.notifyDataSetChanged();
            // The snapshot is built like initCache's, so the loaded content counts as unchanged
            // until it is edited.
            String buf = controller.getJSONArray(mList, false);
            cacheTitle = mList.get(0).getDesc();
            cacheContent = MD5Utils.encode(buf);
        }
    }

    @Override
    protected void onTaglistGet(List<NewBbsTagEntity> arrayList) {
        mAdapter.setTagList(arrayList);
    }

    @Override
    protected String getImageNameByUploaded() {
        // Joins the file ids of image blocks with commas, for example "11,12"; text and video
        // blocks are skipped, and a list without images gives "".
        StringBuffer fildIdlist = new StringBuffer();
        for (BbsPublishEntity nItem : mList) {
            if (nItem.getItemTypeStr().equals("image")) {
                if (nItem.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS) {
                    if (!TextUtils.isEmpty(fildIdlist.toString())) {
                        fildIdlist.append(",");
                    }
                    fildIdlist.append(nItem.getFildId());
                } else {
                    return "error";
                }
            }
        }
        return fildIdlist.toString();
    }

    @Override
    public void itemRemovedListener(final int position, String title, String type) {
        // Removal is ignored while the list has three entries or fewer, which keeps the starting
        // title, text and tag layout.
        if (mList.size() <= 3) {
            return;
        }
        // A text block is removed at once without asking.
        if (TextUtils.equals(type, "text")) {
            mList.remove(position);
            FenrivoBus.getDefault().post("is_publish_save", true);
            mAdapter.notifyItemRemoved(position);
            return;
        }
        MyTipDialog mMyTipDialog = new MyTipDialog(getActivity(), R.layout.dialog_newstyle_layout);
        mMyTipDialog.setText("确定删除此段落内容～", "取消", "确定");
        // The deletion runs in onNegativeClick; onPositiveClick does nothing.
        mMyTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            public void onPositiveClick() {
            }

            public void onNegativeClick() {
                // The position is checked again because the list may have changed while the dialog
                // was open.
                if (position < mList.size() && position >= 0) {
                    SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "移除图片");
                    // View type 1 is a text row and 2 is an image or video row; for a media row
                    // the matching counter is decreased.
                    if (mAdapter.getItemViewType(position) == 1)//文本
                    {
                        mList.remove(position);
                        FenrivoBus.getDefault().post("is_publish_save", true);
                    } else if (mAdapter.getItemViewType(position) == 2)//视频、照片
                    {
                        final BbsPublishEntity mEntity = mList.get(position);
                        FenrivoBus.getDefault().post("is_publish", 0);
                        if ("video".equals(mEntity.getItemTypeStr())) {
                            video_num--;
                        } else if ("image".equals(mEntity.getItemTypeStr())) {
                            image_num--;
                        }
                        // When the block has a local path and mMap is not empty, the path's entry
                        // is removed and setDelay5 runs, plus setDelay20 when isSave is set.
                        if (!TextUtils.isEmpty(mEntity.getMPath()) && !mMap.isEmpty()) {
                            mMap.remove(mEntity.getMPath());
                            setDelay5();
                            if (isSave) {
                                setDelay20();
                            }
                        }
                        // Removed by object, not by index.
                        mList.remove(mEntity);
                        FenrivoBus.getDefault().post("is_publish_save", true);
                    }
                    // The adapter is told on the UI thread about the removed row, and the rows at
                    // position - 1 and position are redrawn.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyItemRangeRemoved(position, 1);
                            notifyTagItemChanged(position - 1);
                            notifyTagItemChanged(position);
                        }
                    });
                }
            }
        });
        mMyTipDialog.setCanceledOnTouchOutside(true);
        mMyTipDialog.show();
    }

    @Override
    public void locationSuccess(AMapLocation loc) {
        // A null result is ignored; otherwise the address parts are copied and the coordinates
        // kept as Strings for the later parseDouble.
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
        // Marks location as absent, shows the failure text and stops the locator if one was
        // created.
        hasLocation = false;
        mAdapter.setLocAddr("获取位置失败...");
        if (mAmapLocationUtils != null) {
            mAmapLocationUtils.stopLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location picker's OK result with data is handled.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            locArea = data.getStringExtra("AREA");
            locAddress = data.getStringExtra("ADDR");

            // Coordinates are replaced only when both extras are present.
            if (data.hasExtra("LAT") && data.hasExtra("LON")) {
                locLatitude = data.getDoubleExtra("LAT", 0.0d) + "";
                locLongtitude = data.getDoubleExtra("LON", 0.0d) + "";
            }
            // This address value means no location, so the label is reset and hasLocation cleared.
            if (TextUtils.equals(locAddress, "不显示位置")) {
                mAdapter.setLocAddr("选择位置");
                hasLocation = false;
                return;
            }
            String addressInfo = "";
            // For these four city names the label leaves out the city; otherwise it is province,
            // city and district. The address is appended only when it differs from the district.
            if (locCity.contains("北京") || locCity.contains("天津") || locCity.contains("重庆") || locCity.contains("上海")) {
                addressInfo = addressInfo + locProvince + locDistrict + (TextUtils.equals(locDistrict, locAddress) ? "" : locAddress);
            } else {
                addressInfo = addressInfo + locProvince + locCity + locDistrict + (TextUtils.equals(locDistrict, locAddress) ? "" : locAddress);
            }
            mAdapter.setLocAddr(addressInfo);

        }
    }

    /**
     * Without arguments onCreateView skips the argument block, so isCurrent keeps its base value.
     */
    public static Fragment newInstance() {
        return new BbsPublishFragment();
    }

    /**
     * Starts a new post; isMoment ends up in isCurrent and bNeedDraftTipShow.
     */
    public static Fragment newInstance(boolean isMoment) {
        BbsPublishFragment mFragment = new BbsPublishFragment();
        Bundle buld = new Bundle();
        buld.putBoolean("isMoment", isMoment);
        mFragment.setArguments(buld);
        return mFragment;
    }

    /**
     * The edit path in onCreateView is taken when this tid is non-empty.
     */
    public static Fragment newEditInstance(String tid, boolean isMoment) {
        BbsPublishFragment mFragment = new BbsPublishFragment();
        Bundle buld = new Bundle();
        buld.putString("EditTid", tid);
        buld.putBoolean("isMoment", isMoment);
        mFragment.setArguments(buld);
        return mFragment;
    }

    //从草稿箱编辑
    public static Fragment newDraftInstance(String draftid, boolean isMoment) {
        // The draft path in onCreateView is taken when this draft id is set.
        BbsPublishFragment mFragment = new BbsPublishFragment();
        Bundle buld = new Bundle();
        buld.putString("draftid", draftid);
        buld.putBoolean("isMoment", isMoment);
        mFragment.setArguments(buld);
        return mFragment;
    }

    /**
     * isMoment is not set here, so it reads as false.
     */
    public static Fragment newTopicInstance(String topicId, String topicname) {
        BbsPublishFragment mFragment = new BbsPublishFragment();
        Bundle buld = new Bundle();
        buld.putString("topicid", topicId);
        buld.putString("topictitle", topicname);
        mFragment.setArguments(buld);
        return mFragment;
    }


    /**
     * The category name is ignored by this editor.
     */
    @Override
    protected void onCategoryNameGet(String categoryName) {

    }

    @Override
    protected Fragment getCurFragment() {
        return this;
    }

    @Override
    protected String getPageName() {
        // Passed as the page name to the analytics events above.
        return "发帖";
    }


}
