/*
 * Runs the compose screen for a short post: one text body plus a grid of up to nine images or
 * videos, where mediaList holds the chosen media followed, while there is room, by a blank add
 * cell. Picking media goes through a storage permission check and a bottom menu, and chosen items
 * are inserted before the add cell. Upload callbacks find entries by local path, set their status,
 * file id and URLs, then refresh the grid on the UI thread. Opening a draft or an existing thread
 * fills the editor and grid before the text watcher is attached. setDraftData turns the editor
 * state into a text entry followed by media entries, checks upload status and emptiness, and
 * stores the result on the controller.
 */
package bbs.cehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;
import bbs.cehome.adapter.BbsMediaAdapter;
import bbs.fenrivo.entity.QuestionMultimediaEntity;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.VideoUploadController;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThreadPostMoment extends ThreadPostBase implements View.OnClickListener {

    /**
     * Text body. updateStatics counts it, setSensitiveWords highlights words in it, and
     * setDraftData makes it the first content entry.
     */
    private EditText etContent;
    private RecyclerView rvMultiMedias;
    /**
     * Adapter built from mediaList; each change to the list in this class is followed by a
     * matching notify call on it.
     */
    private BbsMediaAdapter mediaAdapter;

    /**
     * Cap on mediaList's size, add cell included. Inserts stop at this size, and a further pick
     * then overwrites index 8.
     */
    private static final int MAX_MEDIA_NUM = 9;

    /**
     * Chosen media in display order, with a blank entry at the end as the add cell. Code that
     * counts or serializes media skips entries whose type is TYPE_DEF.
     */
    List<QuestionMultimediaEntity> mediaList;
    /**
     * Index of the entry changed by the last uploadSuccess, or -1 when none matched.
     */
    int nIndex = -1;
    int nFailedIndex = -1;

    public ThreadPostMoment() {
        // Required empty public constructor
    }

    /**
     * Creates an instance with no arguments bundle.
     */
    public static ThreadPostMoment newInstance() {
        return new ThreadPostMoment();
    }

    /**
     * New post; the isMoment flag is stored in the arguments.
     */
    public static Fragment newInstance(boolean isMoment){
        Fragment fragment = new ThreadPostMoment();
        Bundle args = new Bundle();
        args.putBoolean("isMoment", isMoment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reopens a saved draft; the draft id goes under draftid, next to isMoment.
     */
    public static Fragment newDraftInstance(String draftid,boolean isMoment){
        Fragment fragment = new ThreadPostMoment();
        Bundle args = new Bundle();
        args.putString("draftid", draftid);
        args.putBoolean("isMoment", isMoment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edits an existing thread; its id is stored under EditTid.
     */
    public static Fragment newEditInstance(String tid,boolean isMoment){
        Fragment fragment = new ThreadPostMoment();
        Bundle args = new Bundle();
        args.putString("EditTid", tid);
        args.putBoolean("isMoment", isMoment);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the base class, and both widgets below are looked up in it before
        // any list or listener is set up.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        etContent = view.findViewById(R.id.etContent);
        rvMultiMedias = view.findViewById(R.id.rvMultiMedias);

        // The list starts with only the add cell, so an empty grid still shows a tile for picking
        // media.
        mediaList = new ArrayList<>();
        mediaList.add(new QuestionMultimediaEntity());
        mediaAdapter = new BbsMediaAdapter(getActivity(),mediaList);
        // Three columns, so nine entries fill three rows.
        rvMultiMedias.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rvMultiMedias.setAdapter(mediaAdapter);
        mediaAdapter.setClickListener(new BbsMediaAdapter.MediaClickInterface() {
            @Override
            public void onChoose(int postion) {
                // The choice menu opens only from the permission callback; the callback's code and
                // subcode are not checked.
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback(
                ) {
                    @Override
                    public void onGeneralCallback(int code, int subcode, Object object) {
                        final String[] tittle=new String[]{"添加视频", "添加图片"};
                        BottomDialogUtils bottomDialogUtils = new BottomDialogUtils(getActivity(), tittle, null);
                        bottomDialogUtils.title("图片和视频会让内容更丰富，\n可以直接拍摄也可以从相册中选择。").titleTextSize_SP(15f);
                        bottomDialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
                            @Override
                            public void onMyOperItemClick(DialogMenuItem item) {
                                if (item==null){
                                    return ;
                                }
                                SensorsEvent.bbsPostClickEvent(getActivity(),getPageName(),"添加图片或视频");
                                // The tapped item is matched by its label. Index 0, the video
                                // entry, passes true to gotoImageSelection, and index 1 passes
                                // false.
                                for (int i = 0; i < tittle.length; i++) {
                                    if (TextUtils.equals(item.getOperName(),tittle[i])){
                                        gotoImageSelection(i==0);
                                        break;
                                    }
                                }
                            }
                        });
                        bottomDialogUtils.show();
                    }
                });
            }

            @Override
            public void onReload(int position) {
                // Retries one entry's upload. Images are sent as a map from local path to grid
                // position, and videos as a map from path to cover. The entry is then shown as
                // loading again.
                QuestionMultimediaEntity entity = mediaList.get(position);
                if(entity.getType()==QuestionMultimediaEntity.TYPE_IMG){
                    HashMap<String,Integer> hashMap = new HashMap<>();
                    hashMap.put(entity.getPath(),position);
                    uploadImage(hashMap);
                }
                else{
                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put(entity.getPath(),entity.getCover());
                    uploadVideo(hashMap);
                }
                entity.setStatus(QuestionMultimediaEntity.STAT_LOADING);
                mediaAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDelete(int position) {
                SensorsEvent.bbsPostClickEvent(getActivity(),getPageName(),"移除图片");
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
                // Restores the add cell when the list is below the cap and ends in media. For
                // example, with nine media and one deleted, eight remain and the last is media, so
                // a blank entry is appended to make nine again. The draft is then saved.
                if(mediaList.size() < MAX_MEDIA_NUM && mediaList.get(mediaList.size() - 1).getType()!=QuestionMultimediaEntity.TYPE_DEF){
                    mediaList.add(new QuestionMultimediaEntity());
                    mediaAdapter.notifyItemInserted(mediaList.size() - 1);
                }
                saveFinishDraftDetail(false);
            }

            @Override
            public void onPlay(int position) {
                SensorsEvent.bbsPostClickEvent(getActivity(),getPageName(),"查看预览");
                // Plays from the entry's path, which is the local file before upload and the
                // server URL after onVideoUploaded.
                PictureSelector.create(getActivity()).externalPictureVideo( mediaList.get(position).getPath());
            }

            @Override
            public void onPreview(int position) {
                SensorsEvent.bbsPostClickEvent(getActivity(),getPageName(),"查看预览");
                // The browser gets only image entries, so the tapped position is shifted back by
                // the non-image entries before it. For [video, image, image, add cell] and a tap
                // at 2, count is 1 and the browser opens at index 1. Each image goes over as JSON
                // of a BbsPhotoBrowseEntity with an empty description.
                ArrayList<String> selectedImages = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < mediaList.size() ; i++) {
                    if(mediaList.get(i).getType()!=QuestionMultimediaEntity.TYPE_IMG){
                        if(i < position){
                            count++;
                        }
                    }
                    else{
                        BbsPhotoBrowseEntity thread = new BbsPhotoBrowseEntity();
                        thread.setUrl(mediaList.get(i).getPath());
                        thread.setDesc("");
                        selectedImages.add(new Gson().toJson(thread));
                    }
                }
                startActivity(BbsPhotoPagerBrowseActivity.buildIntent(getActivity(), selectedImages, position - count));
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) return;
                getEditTextLinstener(etContent, "text", 1);
            }
        });

        // 编辑草稿
        if (!TextUtils.isEmpty(draftId)) {
            // Draft and edit modes both load a content list whose first entry onDataRead drops. On
            // failure, the error text in object is shown and the watcher is attached to an empty
            // editor. The draft path reads the list from the controller, while the edit path takes
            // it from object.
            controller.getDraftDetail(draftId, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int subcode, Object object) {
                    if (code != 0) {
                        Toast.makeText(getActivity(), (String) object, Toast.LENGTH_SHORT).show();
                        addContentWatcher();
                        return;
                    }
                    List<BbsPublishEntity> threadContentEntities = controller.getThreadItemEntity().getThreadContentList();
                    onDataRead(threadContentEntities,true);
                }
            });
        }
        // 编辑首贴
        else if (!TextUtils.isEmpty(mEditTid)) {
            controller.getThreadDetail(mEditTid, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int subcode, Object object) {
                    if (code != 0) {
                        Toast.makeText(getActivity(), (String) object, Toast.LENGTH_SHORT).show();
                        addContentWatcher();
                        return;
                    }
                    List<BbsPublishEntity> threadContentEntities = (List<BbsPublishEntity>) object;
                    onDataRead(threadContentEntities,true);
                }
            });
        } else {
            // A new post has nothing to load, so the watcher is attached at once.
            addContentWatcher();
        }
        return view;
    }

    private void addContentWatcher() {
        // Each edit refreshes the counters and calls setDelay5. Each path through onCreateView
        // attaches this watcher once.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateStatics();
                setDelay5();
            }
        });
    }

    /**
     * The first entry, after the optional removal, supplies the text, and every later entry
     * becomes a media item. Any type label other than video is read as an image. Status, file id,
     * cover and URL are copied, so an entry saved mid-upload comes back loading or failed.
     */
    protected void onDataRead(List<BbsPublishEntity> threadContentEntities,Boolean removeFirst) {
        if (threadContentEntities == null || threadContentEntities.isEmpty()
                || getActivity() == null || getActivity().isFinishing()) {
            addContentWatcher();
            return;
        }
        if (removeFirst) {
            threadContentEntities.remove(0);
        }
        BbsPublishEntity threadItemEntity = threadContentEntities.get(0); // 正文
        // The description is converted by SpanStringUtils before display, and the caret goes to
        // the length of the raw description.
        etContent.setText(SpanStringUtils.getEmotionContent(getActivity(), etContent, threadItemEntity.getDesc()));
        if (!TextUtils.isEmpty(threadItemEntity.getDesc())) {
            etContent.setSelection(threadItemEntity.getDesc().length());
        }
        // The grid is rebuilt from scratch; the initial add cell is dropped here and appended
        // again below.
        this.mediaList.clear();
        if (threadContentEntities.size() > 1) {
            for (int i = 1; i < threadContentEntities.size(); i++) { // 其余为图片或视频
                QuestionMultimediaEntity questionMultimediaEntity = new QuestionMultimediaEntity();
                BbsPublishEntity threadItemEntity1 = threadContentEntities.get(i);
                questionMultimediaEntity.setType(TextUtils.equals(threadItemEntity1.getItemTypeStr(), "video")?QuestionMultimediaEntity.TYPE_VIDEO:QuestionMultimediaEntity.TYPE_IMG);
                questionMultimediaEntity.setFildId(threadItemEntity1.getFildId());
                questionMultimediaEntity.setCover(threadItemEntity1.getImg());
                questionMultimediaEntity.setPath(threadItemEntity1.getUrl());
                questionMultimediaEntity.setStatus(threadItemEntity1.getImageState());
                mediaList.add(questionMultimediaEntity);
            }
            // This runs while the list has no placeholder, so the add cell is appended when the
            // loaded media leave room under the cap.
            if(mediaList.size()<MAX_MEDIA_NUM){
                mediaList.add(new QuestionMultimediaEntity());
            }
            mediaAdapter.notifyDataSetChanged();
        } else {
            // Text only, so the grid gets just the add cell.
            mediaList.add(new QuestionMultimediaEntity());
            mediaAdapter.notifyDataSetChanged();
        }
        // The watcher is attached only after the loaded text is set, so filling in a draft or an
        // edited post does not trigger updateStatics or setDelay5.
        addContentWatcher();
    }

    @Override
    protected void updateStatics() {
        // Counts media by type, skipping the add cell, then counts the visible characters of the
        // text.
        int videoCount = 0;
        int imgCount = 0;
        int contentCount = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            QuestionMultimediaEntity mediaEntity = mediaList.get(i);
            if(mediaEntity.getType()==QuestionMultimediaEntity.TYPE_DEF){
                continue;
            }
            if(mediaEntity.getType()==QuestionMultimediaEntity.TYPE_VIDEO){
                videoCount++;
            }
            else if(mediaEntity.getType()==QuestionMultimediaEntity.TYPE_IMG){
                imgCount++;
            }
        }

        final String inputStr = etContent.getText() == null ? "" : etContent.getText().toString();
        if (inputStr == null) {
            contentCount = 0;
        } else {
            String finalStr=inputStr;
            List<String> emojiStrList = new ArrayList<>();
            // When the text holds both markers, every {...} token is collected and removed before
            // counting, so an emotion code counts as nothing. For "hi {:tiejia_1} a", splitting on
            // { gives "hi " and ":tiejia_1} a". Only the second piece has a }, so "{:tiejia_1}" is
            // removed, leaving "hi  a".
            if(finalStr.contains("{:tiejia") && finalStr.contains("}")) {
                String[] emojiItems = finalStr.split("\\{");
                for (int i = 0; i < emojiItems.length; i++) {
                    if (TextUtils.isEmpty(emojiItems[i])) continue;
                    String emojiItem = "{" + emojiItems[i];
                    if (emojiItem.contains("}")) {
                        emojiStrList.add(emojiItem.substring(0, emojiItem.indexOf("}") + 1));
                    }
                }
                for (int i = 0; i < emojiStrList.size(); i++) {
                    finalStr = finalStr.replace(emojiStrList.get(i), "");
                }
            }
            contentCount = 0;
            // Spaces, line feeds and carriage returns are not counted, so "hi  a" gives 3.
            contentCount += finalStr.replace(" ", "").replace("\n", "").replace("\r", "").length();
        }
        tvStatics.setText(String.format("共%1$s个文字，%2$s张图片，%3$s个视频",contentCount,imgCount,videoCount));
    }

    @Override
    protected synchronized void uploadSuccess(String localPath, String fileId, String healUrl) {
        // Synchronized on this fragment together with uploadFail, so the two callbacks never scan
        // and update the list at once. It returns early once the host activity is finishing or
        // destroyed.
        if ( getActivity() == null || getActivity().isFinishing()|| getActivity().isDestroyed() ) return;
        // This is a field, and the UI runnable uses a copy taken when it is posted. It stays -1
        // if no entry matches localPath.
        nIndex = -1;
        // Only the first entry with this local path that is not yet done is updated, so two
        // entries with the same path finish one per callback. The returned URL becomes both img
        // and cover.
        for(int i=0;i<mediaList.size();i++){
            QuestionMultimediaEntity mutimediaItem = mediaList.get(i);
            if (mutimediaItem.getPath()==null) continue;
            if (!mutimediaItem.getPath().equals(localPath)) continue;
            if(mutimediaItem.getStatus()==QuestionMultimediaEntity.STAT_DONE) continue;
            mutimediaItem.setStatus(QuestionMultimediaEntity.STAT_DONE);
            mutimediaItem.setFildId(fileId);
            mutimediaItem.setImg(healUrl);
            mutimediaItem.setCover(healUrl);
            nIndex = i;
            break;
        }
        final int changedIndex = nIndex;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (changedIndex >= 0) mediaAdapter.notifyItemChanged(changedIndex);
                // The draft is saved after every upload result, whether or not an entry matched.
                saveFinishDraftDetail(false);
            }
        });
        setDelay5();
    }

    @Override
    protected synchronized void uploadFail(String path) {
        if ( getActivity() == null || getActivity().isFinishing()|| getActivity().isDestroyed()) return;
        // Kept as a field, the same way as nIndex; the UI runnable uses a copy taken when it is
        // posted. It stays -1 when no pending entry has this path.
        nFailedIndex = -1;
        // The first matching entry that is not done is marked failed; a done entry with the same
        // path is left alone.
        for(int i=0;i<mediaList.size();i++){
            QuestionMultimediaEntity mutimediaItem = mediaList.get(i);
            if (mutimediaItem.getPath()==null) continue;
            if (!mutimediaItem.getPath().equals(path)) continue;
            if (mutimediaItem.getStatus() != QuestionMultimediaEntity.STAT_DONE) {
                mutimediaItem.setStatus(QuestionMultimediaEntity.STAT_FAILED);
                nFailedIndex = i;
                break;
            }
        }
        final int failedIndex = nFailedIndex;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failedIndex >= 0) mediaAdapter.notifyItemChanged(failedIndex);
                saveFinishDraftDetail(false);
            }
        });
        setDelay5();
    }
    @Override
    protected void onVideoUploaded(VideoUploadController.UploadedItem item) {
        // Every entry whose path equals the local video path is updated, and its path is replaced
        // by the uploaded video URL, so a later callback for the same local file no longer matches
        // it. The activity check is repeated on each iteration.
        for(int i=0;i<mediaList.size();i++){
            if ( getActivity() == null || getActivity().isFinishing()|| getActivity().isDestroyed()) return;
            QuestionMultimediaEntity mutimediaItem = mediaList.get(i);
            if (TextUtils.equals(mutimediaItem.getPath(),item.getVideoPath())) {
                mutimediaItem.setFildId(item.getVideoId());
                mutimediaItem.setPath(item.getVideoUrl());
                mutimediaItem.setCover(item.getCoverUrl());
                mutimediaItem.setImg(item.getCoverUrl());
                mutimediaItem.setStatus(QuestionMultimediaEntity.STAT_DONE);

                int itemIndex = i;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaAdapter.notifyItemChanged(itemIndex);
                    }
                });
            }
        }
        setDelay5();
    }

    @Override
    protected void onVideoUploadFailed(String path) {
        // Marks every entry with this path as failed, done ones included, and refreshes each one
        // on the UI thread.
        for(int i=0;i<mediaList.size();i++){
            if ( getActivity() == null || getActivity().isFinishing()|| getActivity().isDestroyed()) return;
            QuestionMultimediaEntity mutimediaItem = mediaList.get(i);
            if (TextUtils.equals(mutimediaItem.getPath(),path)) {
                mutimediaItem.setStatus(QuestionMultimediaEntity.STAT_FAILED);

                int itemIndex = i;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaAdapter.notifyItemChanged(itemIndex);
                    }
                });
            }
        }
        setDelay5();
    }

    @Override
    protected int getMaxSelectNum() {
        // Returns how many more items the picker may add: the base limit minus the entries listed,
        // with the add cell given back. With a base of 9 and [image, image, add cell], the result
        // is 9 - 3 + 1 = 7. A null list is replaced by an empty one first.
        int supportMedia=super.getMaxSelectNum();
        if(mediaList == null){
            mediaList = new ArrayList<>();
        }
        return supportMedia - mediaList.size() + (mediaList.size()>0&&mediaList.get(mediaList.size()-1).getType()==QuestionMultimediaEntity.TYPE_DEF?1:0);
    }

    @Override
    protected void onMediaChosen(QuestionMultimediaEntity multimediaItem) {
        // Below the cap, the item goes just before the add cell, and an empty list gets the item
        // plus a new add cell. At the cap, index 8 is overwritten. That replaces the add cell when
        // eight media are listed, and the last media item when nine are.
        if(mediaList.size()<MAX_MEDIA_NUM){
            // 插在占位符之前
            if(mediaList.size()>0){
                mediaList.add(mediaList.size()-1, multimediaItem);
                // The new item took the placeholder's old position and pushed the placeholder one
                // step on, so that position is reported as an insertion. For a list that grows
                // from 4 to 5 entries, this is position 3.
                mediaAdapter.notifyItemInserted(mediaList.size()-2);
            }
            else{
                mediaList.add(0, multimediaItem);
                mediaList.add(new QuestionMultimediaEntity());
                mediaAdapter.notifyDataSetChanged();
            }
        }
        else{
            // 替换最后一个
            mediaList.set(8,multimediaItem);
            mediaAdapter.notifyItemChanged(8);
        }
        setDelay5();
    }

    @Override
    protected boolean setDraftData(boolean bInChecking) {
        List<BbsPublishEntity > threadContentEntities = new ArrayList<>();
        boolean bEmptyMedia = false;
        // A single entry counts as no media, because that entry is taken to be the add cell.
        if(mediaList == null || mediaList.size() == 0 || mediaList.size() == 1){
            bEmptyMedia = true;
        }

        boolean bLoading = false;
        boolean bFailed = false;
        // Loading and failed states are tracked separately but lead to the same message.
        for(int i=0;i<mediaList.size();i++){
            if(mediaList.get(i).getStatus()==QuestionMultimediaEntity.STAT_LOADING){
                bLoading = true;
            }
            else if(mediaList.get(i).getStatus()==QuestionMultimediaEntity.STAT_FAILED){
                bFailed = true;
            }
        }
        if(bLoading){
            if(bInChecking){
                Message msg = new Message();
                msg.what = 0;
                Bundle data = new Bundle();
                data.putString("msg", "您还有没有上传完成的图片/视频~");//显示的文本
                msg.setData(data);
                handler.sendMessage(msg);
                return false;
            }
        }
        if(bFailed){
            if(bInChecking){
                Message msg = new Message();
                msg.what = 0;
                Bundle data = new Bundle();
                data.putString("msg", "您还有没有上传完成的图片/视频~");//显示的文本
                msg.setData(data);
                handler.sendMessage(msg);
                return false;
            }
        }

        final String inputStr = etContent.getText() != null ? etContent.getText().toString() : "";
        String description = inputStr;
        // Empty text is allowed when media exist; only text and media both missing is rejected.
        if (TextUtils.isEmpty(description) && bEmptyMedia) {
            Message msg = new Message();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putString("msg", "内容不能为空");//显示的文本
            msg.setData(data);
            handler.sendMessage(msg);
            return false;
        }

        // 首贴描述
        BbsPublishEntity threadItemEntity = new BbsPublishEntity();
        // The text entry comes first with item type 1. Each media entry after it has item type 2
        // and an image or video label, and all entries are tagged moment.
        threadItemEntity.setItemTypeStr("text");
        threadItemEntity.setItemType(1);
        threadItemEntity.setDesc(description);
        threadItemEntity.setTags("moment");
        threadContentEntities.add(threadItemEntity);

        // 媒体内容列表
        for (int i = 0; i < mediaList.size(); i++) {
            QuestionMultimediaEntity questionMultimediaEntity=mediaList.get(i);
            if (questionMultimediaEntity.getType()==QuestionMultimediaEntity.TYPE_DEF) continue; // 最后一个是占位符，不占用个数也不上传
            threadItemEntity = new BbsPublishEntity();
            threadItemEntity.setItemTypeStr(questionMultimediaEntity.getType()==QuestionMultimediaEntity.TYPE_IMG?"image":"video");
            threadItemEntity.setItemType(2);
            threadItemEntity.setFildId(questionMultimediaEntity.getFildId());
            threadItemEntity.setImg(questionMultimediaEntity.getCover());
            threadItemEntity.setUrl(questionMultimediaEntity.getPath());
            // Upload status is kept in imageState, so a draft saved mid-upload keeps its loading
            // or failed entries.
            threadItemEntity.setImageState(questionMultimediaEntity.getStatus());
            threadItemEntity.setTags("moment");
            threadContentEntities.add(threadItemEntity);
        }

        // The list always holds at least the text entry. An empty or [] result is still rejected,
        // and is_publish is posted with 3 on the bus.
        String jsonContent = controller.getJSONArray(threadContentEntities);
        if (jsonContent.length() == 0 || TextUtils.equals(jsonContent,"[]")) {
            Message msg = new Message();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putString("msg", getString(R.string.bbs_send_null_thread_content));//显示的文本
            msg.setData(data);
            handler.sendMessage(msg);
            FenrivoBus.getDefault().post("is_publish", 3);
            return false;
        }
        controller.getThreadItemEntity().setThreadContentList(threadContentEntities);
        return true;
    }


    @Override
    protected boolean hasLoadingItem(){
        // True as soon as any entry is loading.
        for(int i=0;i<mediaList.size();i++){
            if(mediaList.get(i).getStatus()==QuestionMultimediaEntity.STAT_LOADING){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void removeLoadingItem(){
        // Walks backwards, so removing an entry never shifts the entries still to be visited, and
        // each removal is reported at its own index.
        for(int i=mediaList.size()-1;i>=0;i--){
            if(mediaList.get(i).getStatus()==QuestionMultimediaEntity.STAT_LOADING){
                mediaList.remove(i);
                mediaAdapter.notifyItemRemoved(i);
            }
        }
    }

    @Override
    public void publish() {
        // Asks for confirmation only when there is media but no text. Otherwise, including when
        // both are missing, submit runs at once.
        boolean bEmptyMedia = false;
        if(mediaList == null || mediaList.size() == 0 || mediaList.size() == 1){
            bEmptyMedia = true;
        }
        final String inputStr = etContent.getText() != null ? etContent.getText().toString() : "";
        String description = inputStr;
        if (TextUtils.isEmpty(description) && !bEmptyMedia) {
            // Confirming submits, and both buttons report the click to the analytics helper.
            final ButtonIconDialog builder = new ButtonIconDialog(getActivity(), "您没有编辑文字，确认发布？", 0);
            builder.builder()
                    .setWeight(1, 1)
                    .setPositiveButton("发布", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton("取消", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
        }
        else{
            submit();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout for this screen; onCreateView expects etContent and rvMultiMedias in it.
        return R.layout.thread_post_moment;
    }

    @Override
    protected void setSensitiveWords(List<String> group) {
        // Marks each occurrence of each listed word in red. The search restarts one character past
        // each hit, so overlapping matches are found too: for "aaa" and "aa", spans start at 0 and
        // 1. Spans are added to a plain copy of the text, and the editor text is reset after each
        // span.
        if(null != group && !group.isEmpty() && null != etContent.getText()
                && !StringUtil.isNull(etContent.getText().toString())) {
            String content = etContent.getText().toString();
            SpannableString spannableString = new SpannableString(content);

            for (int i = 0; i < group.size(); i++) {
                if (content.contains(group.get(i))) {
                    int index = content.indexOf(group.get(i));
                    while (index != -1) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0016")), index, group.get(i).length() + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        etContent.setText(spannableString);
                        index = content.indexOf(group.get(i), index + 1);
                    }
                }
            }
        }
    }

    @Override
    protected String getPageName() {
        // Passed as the page name in this screen's SensorsEvent click events.
        return "发动态";
    }
}
