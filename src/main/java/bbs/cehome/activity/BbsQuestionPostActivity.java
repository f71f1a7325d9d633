/*
 * Screen for composing a question post: text, a grid of images or videos, tags, an optional phone
 * number and an optional location. It serves three cases: a new question, a question continued
 * from a saved draft, or an existing question being edited. Almost every change feeds saveDraft,
 * which rebuilds the draft from the views and hands it to QuestionPublishController; such changes
 * include text edits, tag toggles, media added or deleted, and upload results. Autosave status,
 * draft-count refreshes and close requests arrive as event-bus messages. Media upload as soon as
 * they are picked, and uploadSuccess, uploadFail and the video callback update mediaList entries
 * by local path. Publishing waits until every real media entry has finished uploading, then
 * submits and opens a completion screen.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsMediaAdapter;
import bbs.cehome.api.BbsApiAssistGetAssistDetail;
import bbs.fenrivo.api.BbsApiPublishThread;
import bbs.fenrivo.api.BbsApiUploadImageData;
import bbs.fenrivo.controller.QuestionPublishController;
import bbs.fenrivo.entity.QuestionMultimediaEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.amap.api.location.AMapLocation;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.entity.LeagueImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.fenrivo.utils.VideoUploadController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the location listener so AmapLocationUtils reports back through locationSuccess and
 * locationFaild.
 */
public class BbsQuestionPostActivity extends AppCompatActivity implements AmapLocationUtils.LocationStatusListener {
    /**
     * Request code for the video picker; image picks use the picker's CHOOSE_REQUEST, and
     * onActivityResult uses the code to decide whether a picked image serves as a video cover.
     */
    private static final int VIDEO_REQ = 999;
    /**
     * editId and draftId come from intent extras and choose the mode: a non-empty draftId loads a
     * draft (checked first), otherwise a non-empty editId loads an existing question, whose
     * changes are not autosaved. draftId is also overwritten with the id returned by each
     * successful autosave, so later saves update the same draft.
     */
    private String editId;
    private String draftId;
    EditText etContent;
    CheckBox cbLocDone;
    CheckBox cbMobile;
    TextView tvReLoc;
    EditText etMobile;

    RecyclerView rvMultiMediaInfo;
    TagFlowLayout tagListView;
    TextView tvDraft;
    TextView post_draft;

    private QuestionPublishController mController;
    /**
     * Tags from the server; the same list instance backs the flow layout adapter, so the tag
     * callback clears and refills it in place rather than replacing it.
     */
    List<NewBbsTagEntity> tagList;
    BbsMediaAdapter mediaAdapter;
    /**
     * Backing list for the media grid. Real entries are inserted before a trailing default entity
     * that the grid uses as its add slot, so size() - 1 counts the real items whenever that slot
     * is present.
     */
    List<QuestionMultimediaEntity> mediaList;
    TagAdapter<NewBbsTagEntity> adapter;
    //保存选中的标签
    private HashMap<String, Integer> mChoosenTagIndexMap;

    /**
     * Progress dialog shown while a draft, a question or a submit is pending, and dismissed in
     * their callbacks or in onDestroy.
     */
    private FenrivoProgressDialog fenrivoProgressDialog;

    //定位工具类
    private AmapLocationUtils mAmapLocationUtils = null;
    //当前定位的位置信息
    private String locProvince, locCity, locArea, locAddress;
    /**
     * Location values, filled by locationSuccess or by the loaded question in edit mode; they are
     * sent only when the location checkbox is checked.
     */
    private String locLatitude, locLongtitude;

    /**
     * Event-bus subscriptions registered in onCreate and released together in onDestroy.
     */
    private Subscription mSubscription;
    private Subscription mFinishSubscription;
    private Subscription mDraftNumSubscription;
    /**
     * Created on the first video upload and reused for all later ones.
     */
    private VideoUploadController mVideoController;

    /**
     * False while a draft is being fetched; saveDraft does nothing until it turns true, so the
     * still-empty views are not saved over the stored draft during loading.
     */
    private boolean bDraftLoaded = true;

    /**
     * Draft tags that arrived before the tag list. They are kept in saves and matched once the
     * tag list arrives.
     */
    private List<NewBbsTagEntity> mPendingDraftTags;

    /**
     * Shared click handler for the cancel, publish and retry-location buttons.
     */
    private NoDoubleClickListener mClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            super.onNoDoubleClick(view);
            int id = view.getId();
            if (id == R.id.b_cannel) {
                SensorsEvent.forumClick(BbsQuestionPostActivity.this, new ForumClickEventEntity().setPageName("问题发布页").setButtonName("取消"));
                onPostBack();
            } else if (id == R.id.b_publish) {
                validateAndPublish();
            } else if (id == R.id.tvReLoc) {
                // The retry button creates the location helper if the permission step did not,
                // otherwise restarts locating on the existing one.
                if (mAmapLocationUtils == null) {
                    mAmapLocationUtils = new AmapLocationUtils(BbsQuestionPostActivity.this);
                    mAmapLocationUtils.setLocationStatusListener(BbsQuestionPostActivity.this);
                } else {
                    mAmapLocationUtils.startLocation();
                }
            }
        }
    };

    /**
     * Reads the mode extras, seeds mediaList with the add slot, binds views and listeners,
     * registers the bus subscriptions and the video-upload callback, then calls loadData and
     * finally asks for location permission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_question_post);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("editId"))
                editId = intent.getStringExtra("editId");
            if (intent.hasExtra("draftId"))
                draftId = intent.getStringExtra("draftId");
        }

        // The single default entry is the grid's add slot; media from the picker, a draft or an
        // edited question are placed before it.
        mediaList = new ArrayList<>();
        mediaList.add(new QuestionMultimediaEntity());

        // The controller holds the thread being composed (draft id, content list, tags) and
        // performs the fetches, saves and submission used below.
        mController = new QuestionPublishController();
        fenrivoProgressDialog = new FenrivoProgressDialog(this);

        etContent = (EditText) findViewById(R.id.etContent);
        cbLocDone = (CheckBox) findViewById(R.id.tvLocDone);
        cbMobile = (CheckBox) findViewById(R.id.rbMobile);
        etMobile = (EditText) findViewById(R.id.etMobile);

        rvMultiMediaInfo = findViewById(R.id.rvMultiMediaInfo);
        tagListView = findViewById(R.id.tagListView);
        tvDraft = findViewById(R.id.tvDraftNum);
        tvReLoc = (TextView) findViewById(R.id.tvReLoc);
        post_draft = (TextView) findViewById(R.id.post_draft);

        tvReLoc.setOnClickListener(mClickListener);
        findViewById(R.id.b_cannel).setOnClickListener(mClickListener);
        findViewById(R.id.b_publish).setOnClickListener(mClickListener);

        // Toggling the checkbox enables or greys out the phone field and, when unchecked, prompts
        // the user to keep a number.
        cbMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRadioItem();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbMobile.setChecked(false);
                updateRadioItem();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Prefills the phone field with the signed-in user's number; in edit mode it is later
        // replaced by the question's stored number.
        etMobile.setText(BbsGlobal.getInst().getUserEntity().getMobile());
        // Every text change triggers an autosave; saveDraft itself returns early while a draft is
        // loading or when editing a question.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveDraft(false);
            }
        });

        // Autosave status messages: 0 shows a saving note, 1 a saved note, 2 a failure note in
        // red, 3 hides the note; other values leave it unchanged. Uploads post 0 when they start
        // and a failed autosave posts 2.
        mSubscription = FenrivoBus.getDefault().register("is_publish", Integer.class).subscribe(integer -> {
            if (integer == 0) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(BbsQuestionPostActivity.this, R.color.c_3B6AFB));
                post_draft.setText("草稿保存中…");
            } else if (integer == 1) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(BbsQuestionPostActivity.this, R.color.c_3B6AFB));
                post_draft.setText("草稿已保存");
            } else if (integer == 2) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(BbsQuestionPostActivity.this, R.color.c_red));
                post_draft.setText("草稿自动保存失败");
            } else if (integer == 3) {
                post_draft.setVisibility(View.GONE);
                post_draft.setTextColor(ContextCompat.getColor(BbsQuestionPostActivity.this, R.color.c_3B6AFB));
            }
        });
        // Any "finish" message closes this screen unless it is already finishing.
        mFinishSubscription = FenrivoBus.getDefault().register("finish", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        });
        // A true "change_num" message refetches the draft count; false is ignored.
        mDraftNumSubscription = FenrivoBus.getDefault().register("change_num", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needChange) {
                if (needChange) {
                    loadDraftCount();
                }
            }
        });

        // Video upload results. It is assigned before loadData because the draft branch of
        // loadData may start video uploads, and uploadVideo builds its VideoUploadController with
        // whatever mCallback holds at that time.
        mCallback = new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nResult, int nStatus, Object o) {
                // On success o is the uploaded item: every not-yet-done entry whose local path
                // equals the video path is marked done and given the server id, cover and video
                // URL. On failure o is taken as the local path and passed to uploadFail.
                if (nResult == 0) {
                    VideoUploadController.UploadedItem local = (VideoUploadController.UploadedItem) o;
                    List<Integer> temIndex = new ArrayList<>();
                    for (int i = 0; i < mediaList.size(); i++) {
                        QuestionMultimediaEntity entity = mediaList.get(i);
                        if (TextUtils.equals(entity.getPath(), local.getVideoPath()) && entity.getStatus() != QuestionMultimediaEntity.STAT_DONE) {
                            entity.setStatus(QuestionMultimediaEntity.STAT_DONE);
                            entity.setFildId(local.getVideoId());
                            entity.setCover(local.getCoverUrl());
                            entity.setImg(local.getVideoUrl());

                            temIndex.add(i);
                        }
                    }
                    // Adapter notifications and the follow-up autosave are posted to the main
                    // thread, as this callback is not required to arrive there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < temIndex.size(); i++) {
                                mediaAdapter.notifyItemChanged(temIndex.get(i));
                            }
                            saveDraft(false);
                        }
                    });
                } else {
                    uploadFail((String) o);
                }
            }
        };

        loadData();

        //检测定位权限
        BbsPermissionUtil.locationPermission(BbsQuestionPostActivity.this, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nResult, int nStatus, Object o) {
                // Denied permission shows a hint and puts the location row into its failed state,
                // which reveals the retry button.
                if (nResult != 0) {
                    BbsToast.showToast(BbsQuestionPostActivity.this,
                            "为了快速定位您的位置、解决您的问题，请在 设置->权限设置 中打开铁甲APP的位置权限");
                    locationFaild();
                } else {
                    // With permission the helper is created and its listener set; the retry button
                    // later reuses the same instance.
                    if (mAmapLocationUtils == null) {
                        mAmapLocationUtils = new AmapLocationUtils(BbsQuestionPostActivity.this);
                        mAmapLocationUtils.setLocationStatusListener(BbsQuestionPostActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Keeps the phone field's color and enabled state in step with the checkbox. Unchecking shows
     * a dialog; its positive button re-checks the box, which runs this method again through the
     * checkbox listener, and focuses the field.
     */
    private void updateRadioItem() {
        etMobile.setTextColor(getResources().getColor(cbMobile.isChecked() ? R.color.c_4A4A53 : R.color.c_9EA4AF));
        etMobile.setEnabled(cbMobile.isChecked());
        if (!cbMobile.isChecked()) {
            new ButtonIconDialog(this, "不留下联系方式，甲友可能联系不上您，解决不了您的问题哦！是否预留手机号？", 0).builder()
                    .setWeight(1, 1)
                    .setPositiveButton("预留", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cbMobile.setChecked(true);
                            etMobile.requestFocus();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setNegativeButton("不预留", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }
    }

    /**
     * Sets up the tag list and media grid and starts the loads: the draft count, the tag list, and
     * then either a draft (when draftId is set) or an existing question (when only editId is set).
     * The tag list and the draft arrive in either order, so both callbacks reconcile selected tags
     * through mChoosenTagIndexMap and mPendingDraftTags.
     */
    private void loadData() {
        if (tagList == null)
            tagList = new ArrayList<>();
        if (mChoosenTagIndexMap == null)
            mChoosenTagIndexMap = new HashMap<>();

        // Each tag is rendered from the shared item layout, showing only its name.
        adapter = new TagAdapter<NewBbsTagEntity>(tagList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, NewBbsTagEntity entity) {
                TextView tv = (TextView) LayoutInflater.from(BbsQuestionPostActivity.this).inflate(R.layout.layout_category_sub_item,
                        tagListView, false);
                tv.setText(entity.getName());
                return tv;
            }
        };
        tagListView.setAdapter(adapter);
        // Tapping a tag toggles its id in mChoosenTagIndexMap, storing its position in tagList as
        // the value, then autosaves. Returning true marks the click as handled.
        tagListView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (mChoosenTagIndexMap == null)
                    mChoosenTagIndexMap = new HashMap<>();

                NewBbsTagEntity entity = tagList.get(i);
                if (mChoosenTagIndexMap.containsKey(entity.getId())) {
                    mChoosenTagIndexMap.remove(entity.getId());
                } else {
                    mChoosenTagIndexMap.put(entity.getId(), i);
                }
                saveDraft(false);

                return true;
            }
        });

        loadDraftCount();

        // On success the tag list is refilled in place and the selection rebuilt on the main
        // thread; on failure the list stays as it was.
        mController.getAssistTags(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nResult, int nStatus, Object o) {
                if (nResult == 0) {
                    if (tagList == null) {
                        tagList = new ArrayList<>();
                    } else {
                        tagList.clear();
                    }
                    tagList.addAll((List<NewBbsTagEntity>) o);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Draft tags that came before this list are resolved to positions by
                            // id; ids not in the new list are dropped, and the pending list is
                            // cleared so later autosaves stop appending it.
                            if (mPendingDraftTags != null) {
                                for (NewBbsTagEntity entity : mPendingDraftTags) {
                                    for (int j = 0; j < tagList.size(); j++) {
                                        if (TextUtils.equals(entity.getId(), tagList.get(j).getId())) {
                                            mChoosenTagIndexMap.put(entity.getId(), j);
                                            break;
                                        }
                                    }
                                }
                                mPendingDraftTags = null;
                            }
                            // Selected positions are copied from the map into an array for the
                            // adapter, e.g. a map {a=0, c=2} gives [0, 2] in map iteration order;
                            // an empty map clears any selection.
                            if (mChoosenTagIndexMap.size() > 0) {
                                int[] array = new int[mChoosenTagIndexMap.size()];
                                int j = 0;
                                for (Map.Entry<String, Integer> entry : mChoosenTagIndexMap.entrySet()) {
                                    array[j] = entry.getValue();
                                    j++;
                                }
                                adapter.setSelectedList(array);
                            } else {
                                adapter.setSelectedList();
                            }
                        }
                    });
                }
            }
        });

        // Three-column grid that does not scroll on its own; vertical and nested scrolling are
        // both turned off so the surrounding page handles scrolling.
        rvMultiMediaInfo.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        rvMultiMediaInfo.setNestedScrollingEnabled(false);

        mediaAdapter = new BbsMediaAdapter(this, mediaList);
        rvMultiMediaInfo.setAdapter(mediaAdapter);
        mediaAdapter.setClickListener(new BbsMediaAdapter.MediaClickInterface() {
            @Override
            public void onChoose(int index) {
                // After the storage permission step, a bottom dialog offers video or image; the
                // chosen label is found by its position in strArray, with 0 meaning video, and a
                // null or unmatched item does nothing.
                BbsPermissionUtil.storagePermission(BbsQuestionPostActivity.this, new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int i, int i1, Object o) {
                        String[] strArray = new String[]{"添加视频", "添加图片"};
                        BottomDialogUtils dialogUtils = new BottomDialogUtils(
                                BbsQuestionPostActivity.this, strArray, null)
                                .title("图片和视频会让内容更丰富，\n可以直接拍摄也可以从相册中选择。")
                                .titleTextSize_SP(15);
                        dialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
                            @Override
                            public void onMyOperItemClick(DialogMenuItem item) {
                                if (item == null)
                                    return;
                                String txt = item.getOperName();
                                int j = 0;
                                for (; j < strArray.length; j++) {
                                    if (TextUtils.equals(txt, strArray[j])) {
                                        break;
                                    }
                                }
                                if (j >= strArray.length)
                                    return;

                                gotoImageSelection(j == 0);
                            }
                        });
                        dialogUtils.show();
                    }
                });
            }

            @Override
            public void onReload(int index) {
                QuestionMultimediaEntity entity = mediaList.get(index);
                if (entity.getType() == QuestionMultimediaEntity.TYPE_IMG) {
                    HashMap<String, Integer> hashSet = new HashMap<>();
                    hashSet.put(entity.getPath(), index);
                    uploadImage(hashSet);
                } else {
                    HashMap<String, String> hashSet = new HashMap<>();
                    hashSet.put(entity.getPath(), entity.getCover());
                    uploadVideo(hashSet);
                }
                entity.setStatus(QuestionMultimediaEntity.STAT_LOADING);
                mediaAdapter.notifyItemChanged(index);
            }

            @Override
            public void onDelete(int index) {
                mediaList.remove(index);
                mediaAdapter.notifyItemRemoved(index);

                if (mediaList.size() < 9 && mediaList.get(mediaList.size() - 1).getType() != QuestionMultimediaEntity.TYPE_DEF) {
                    mediaList.add(new QuestionMultimediaEntity());
                }
                mediaAdapter.notifyItemChanged(mediaList.size() - 1);
                saveDraft(false);
            }

            @Override
            public void onPlay(int index) {

            }

            @Override
            public void onPreview(int index) {
            }
        });

        // Draft mode: saving is held off through bDraftLoaded, the controller is tied to the draft
        // id so later saves update it, and a progress dialog stays up until the detail arrives.
        if (!TextUtils.isEmpty(draftId)) {
            bDraftLoaded = false;
            mController.getThreadItemEntity().setDraftId(draftId);
            fenrivoProgressDialog.show(getString(R.string.bbs_submit_data));
            mController.getDraftDetail(draftId, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int result, int nStatus, Object o) {
                    // If the screen is closing, the callback stops here and leaves the dialog for
                    // onDestroy to dismiss.
                    if (isFinishing()) {
                        return;
                    }
                    fenrivoProgressDialog.dismiss();

                    // bDraftLoaded turns true before the views are filled, so the setText below
                    // runs the text watcher and autosaves the loaded text.
                    bDraftLoaded = true;
                    List<BbsPublishEntity> contentList = mController.getThreadItemEntity().getThreadContentList();
                    List<NewBbsTagEntity> tagEntityList = mController.getThreadItemEntity().getTagList();
                    List<QuestionMultimediaEntity> temMediaList = new ArrayList<>();
                    // Draft items are sorted by type string: "title" is skipped, "text" fills the
                    // content field (a later text item overwrites an earlier one), and every other
                    // item becomes a media entry with its saved URL, cover, local path, file id,
                    // upload state and type.
                    for (int i = 0; i < contentList.size(); i++) {
                        BbsPublishEntity entity = contentList.get(i);
                        if (TextUtils.equals(entity.getItemTypeStr(), "title")) {

                        } else if (TextUtils.equals(entity.getItemTypeStr(), "text")) {
                            etContent.setText(entity.getDesc());
                        } else {
                            QuestionMultimediaEntity media = new QuestionMultimediaEntity();
                            media.setImg(entity.getUrl());
                            media.setCover(entity.getImg());
                            media.setPath(entity.getMPath());
                            media.setFildId(entity.getFildId());
                            media.setStatus(entity.getImageState());
                            media.setType(entity.getItemType());

                            temMediaList.add(media);
                        }
                    }
                    // Only a draft with media replaces the grid; the add slot is re-added after
                    // fewer than nine items.
                    if (temMediaList.size() > 0) {
                        mediaList.clear();
                        mediaList.addAll(temMediaList);
                        if (temMediaList.size() < 9)
                            mediaList.add(new QuestionMultimediaEntity());

                        // Items saved while still uploading are sent again: images keyed by path
                        // with their index, videos by path with their cover. Since temMediaList
                        // was copied to the front of mediaList, index i is the same in both lists.
                        // The upload methods empty both maps.
                        HashMap<String, Integer> map = new HashMap<>();
                        HashMap<String, String> maps = new HashMap<>();
                        int tem = mediaList.size() - 1;
                        for (int i = 0; i < temMediaList.size(); i++) {
                            QuestionMultimediaEntity entity = temMediaList.get(i);
                            if (entity.getType() == QuestionMultimediaEntity.TYPE_DEF) {
                                continue;
                            }
                            if (entity.getStatus() == QuestionMultimediaEntity.STAT_LOADING) {
                                if (entity.getType() == QuestionMultimediaEntity.TYPE_IMG) {
                                    map.put(entity.getPath(), i);
                                } else if (entity.getType() == QuestionMultimediaEntity.TYPE_VIDEO) {
                                    maps.put(entity.getPath(), entity.getCover());
                                }
                            }
                        }

                        uploadImage(map);
                        uploadVideo(maps);
                        saveDraft(false);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mediaAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    // Tag selection starts over from the draft's tags.
                    mChoosenTagIndexMap.clear();
                    // Draft tags are matched against an already loaded tagList. If it is still
                    // empty, they are kept and matched once the tag list arrives.
                    if (tagEntityList != null && tagList.size() == 0) {
                        // Pending tags are also appended to each autosave, so they survive saves
                        // made before the tag list loads.
                        mPendingDraftTags = tagEntityList;
                    }
                    // Each draft tag id is looked up in tagList and its position stored; ids not
                    // found are skipped.
                    if (tagEntityList != null && tagList.size() > 0) {
                        for (int i = 0; i < tagEntityList.size(); i++) {
                            NewBbsTagEntity entity = tagEntityList.get(i);
                            for (int j = 0; j < tagList.size(); j++) {
                                if (TextUtils.equals(entity.getId(), tagList.get(j).getId())) {
                                    mChoosenTagIndexMap.put(entity.getId(), j);
                                    break;
                                }
                            }
                        }
                    }

                    // Pushes the reconciled selection to the adapter on the main thread, as the
                    // tag-list callback does.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mChoosenTagIndexMap.size() > 0) {
                                int[] array = new int[mChoosenTagIndexMap.size()];
                                int j = 0;
                                for (Map.Entry<String, Integer> entry : mChoosenTagIndexMap.entrySet()) {
                                    array[j] = entry.getValue();
                                    j++;
                                }
                                adapter.setSelectedList(array);
                            } else {
                                adapter.setSelectedList();
                            }
                        }
                    });
                }
            });
        } else if (!TextUtils.isEmpty(editId)) {//加载帖子问题的内容
            // Edit mode: loads the question behind a progress dialog; on failure o is the message
            // shown as a toast and the form stays as it is.
            fenrivoProgressDialog.show(getString(R.string.bbs_submit_data));
            mController.getQuestionDetail(editId, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int nResult, int nStatus, Object o) {
                    fenrivoProgressDialog.dismiss();
                    if (nResult != 0) {
                        BbsToast.showToast(BbsQuestionPostActivity.this, (String) o);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BbsApiAssistGetAssistDetail.AssistGetDetailResp data = (BbsApiAssistGetAssistDetail.AssistGetDetailResp) o;
                            // The stored location is copied in, and locationFaild leaves these
                            // values untouched, so a checked location box still sends it.
                            locProvince = data.province;
                            locCity = data.city;
                            locArea = data.district;
                            locAddress = data.address;
                            locLatitude = data.lat;
                            locLongtitude = data.lon;
                            // allowTel "Y" means the phone is shared. The checkbox is set only
                            // when it differs, because each change runs updateRadioItem, and
                            // unchecking pops its dialog.
                            if (cbMobile.isChecked() != TextUtils.equals("Y", data.allowTel))
                                cbMobile.setChecked(TextUtils.equals("Y", data.allowTel));
                            etMobile.setText(data.tel);
                            etContent.setText(data.content);
                            // Places the cursor at the end of the loaded text.
                            etContent.setSelection(data.content.length());
                            // Server media replace the grid, followed by an add slot when there
                            // are fewer than nine.
                            if (data.mediaList.size() > 0) {
                                if (mediaList == null) {
                                    mediaList = new ArrayList<>();
                                }
                                mediaList.clear();
                                mediaList.addAll(data.mediaList);
                                if (data.mediaList.size() < 9)
                                    mediaList.add(new QuestionMultimediaEntity());
                                mediaAdapter.notifyDataSetChanged();
                            }

                            if (data.tagList.size() == 0) {
                                return;
                            }

                            // Tag ids are matched against tagList as it stands at this moment;
                            // matched positions go into both the map and a set for the adapter,
                            // and when none match the adapter's selection is left alone.
                            if (mChoosenTagIndexMap == null)
                                mChoosenTagIndexMap = new HashMap<>();
                            Set<Integer> set = new HashSet<>();
                            for (int i = 0; i < data.tagList.size(); i++) {
                                for (int j = 0; j < tagList.size(); j++) {
                                    if (TextUtils.equals(tagList.get(j).getId(), data.tagList.get(i).getId())) {
                                        mChoosenTagIndexMap.put(data.tagList.get(i).getId(), j);
                                        set.add(j);
                                        break;
                                    }
                                }
                            }

                            if (!set.isEmpty()) {
                                adapter.setSelectedList(set);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Fetches the number of drafts and, when a value comes back, shows it in a sentence whose
     * trailing phrase is colored and clickable.
     */
    protected void loadDraftCount() {
        mController.getDraftCount(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nResult, int nStatus, Object o) {
                if (nResult == 0 && o != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // o is formatted with %s, so whatever the controller returns is shown
                            // as the count.
                            String dest = String.format("草稿箱里有%s条帖子草稿，继续编辑", o);
                            SpannableString spannableString = new SpannableString(dest);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_486CDC));
                            // The range runs from the first character of the trailing link phrase
                            // to one past its last character; the color span and the click span
                            // share it.
                            spannableString.setSpan(colorSpan, dest.indexOf("继"), dest.indexOf("辑") + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Clicking the phrase asks any open draft list to close, logs the
                            // click and opens the draft list screen; underlining is turned off in
                            // updateDrawState.
                            ClickableSpan spannableDraft = new ClickableSpan() {
                                @Override
                                public void onClick(final View widget) {
                                    FenrivoBus.getDefault().post("finish_draftlist", "true");
                                    SensorsEvent.forumClick(BbsQuestionPostActivity.this, new ForumClickEventEntity().setPageName("问题发布页")
                                            .setButtonName("继续编辑"));
                                    startActivity(BbsDraftListActivity.Companion.buildIntent(BbsQuestionPostActivity.this));
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            };
                            spannableString.setSpan(spannableDraft, dest.indexOf("继"), dest.indexOf("辑") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvDraft.setText(spannableString);
                            // LinkMovementMethod lets the ClickableSpan receive taps.
                            tvDraft.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks the form, then submits. The content must not be empty, a shared phone must pass the
     * length and Utils.isMobile checks, and every media entry other than the add slot must be done
     * uploading. The first rule that fails shows a toast and stops.
     */
    private void validateAndPublish() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            BbsToast.showToast(this, "请输入问题的描述");
            return;
        }
        if (cbMobile.isChecked()) {
            String phone = etMobile.getText().toString();
            // A number shorter than 11 characters gets the length message; longer ones go on to
            // Utils.isMobile.
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                BbsToast.showToast(this, "请输入11位手机号码");
                return;
            } else if (!Utils.isMobile(phone)) {
                BbsToast.showToast(this, "请输入合法的手机号码");
                return;
            }
        }
        QuestionMultimediaEntity entity;
        // The first real entry that is not done stops publishing. Failed entries are reported as
        // failed and loading ones as uploading; an unknown type gets its own message.
        for (int i = 0; i < mediaList.size(); i++) {
            entity = mediaList.get(i);
            if (entity.getStatus() == QuestionMultimediaEntity.STAT_DONE) {
                continue;
            }
            if (entity.getType() == QuestionMultimediaEntity.TYPE_DEF) {
                continue;
            }
            String status = "";
            String typeStr = "";
            if (entity.getType() == QuestionMultimediaEntity.TYPE_IMG) {
                typeStr = "图片";
            } else if (entity.getType() == QuestionMultimediaEntity.TYPE_VIDEO) {
                typeStr = "视频";
            } else {
                BbsToast.showToast(this, "图片或者视频类型错误");
                return;
            }

            if (entity.getStatus() == QuestionMultimediaEntity.STAT_FAILED) {
                status = "上传失败";
            } else if (entity.getStatus() == QuestionMultimediaEntity.STAT_LOADING) {
                status = "正在上传";
            }

            BbsToast.showToast(this, String.format("您有%s的%s，请检查并上传成功后重试", status, typeStr));
            return;
        }

        // The progress dialog stays up until the submit callback.
        fenrivoProgressDialog.show(getString(R.string.bbs_submit_data));

        // tId stays empty for a new question and holds editId when editing.
        String tId = "";
        if (!TextUtils.isEmpty(editId)) {
            tId = editId;
        }
        // The content list starts with the text as a type 1 item; each finished media entry
        // follows as a type 2 item carrying file id, URL and cover. Images use their own URL as
        // img while videos keep the cover, and the counts feed the analytics events below.
        List<BbsPublishEntity> contentList = new ArrayList<>();
        BbsPublishEntity textEntity = new BbsPublishEntity();
        textEntity.setItemType(1);
        textEntity.setItemTypeStr("text");
        textEntity.setDesc(etContent.getText().toString());
        contentList.add(textEntity);

        int imageCount = 0, videoCount = 0;
        if (mediaList.size() > 0) {
            QuestionMultimediaEntity temp;
            for (int i = 0; i < mediaList.size(); i++) {
                temp = mediaList.get(i);
                if (temp.getStatus() != QuestionMultimediaEntity.STAT_DONE) {
                    continue;
                }
                if (temp.getType() == QuestionMultimediaEntity.TYPE_DEF) {
                    continue;
                }
                BbsPublishEntity entity1 = new BbsPublishEntity();
                entity1.setItemType(2);
                entity1.setFildId(temp.getFildId());
                entity1.setThumPath(temp.getCover());
                entity1.setUrl(temp.getImg());
                entity1.setImg(temp.getCover());
                if (temp.getType() == QuestionMultimediaEntity.TYPE_IMG) {
                    entity1.setItemTypeStr("image");
                    entity1.setImg(temp.getImg());
                    imageCount++;
                } else if (temp.getType() == QuestionMultimediaEntity.TYPE_VIDEO) {
                    entity1.setItemTypeStr("video");
                    videoCount++;
                }

                contentList.add(entity1);
            }
        }
        // Selected ids are turned back into tag objects by lookup in tagList, and ids no longer in
        // the list are left out. With no selection, tagEntityList stays null.
        List<NewBbsTagEntity> tagEntityList = null;
        if (!mChoosenTagIndexMap.isEmpty()) {
            tagEntityList = new ArrayList<>();
            for (String key : mChoosenTagIndexMap.keySet()) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (TextUtils.equals(key, tagList.get(i).getId())) {
                        tagEntityList.add(tagList.get(i));
                        break;
                    }
                }
            }
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("问题发布页").setButtonName("问题标签"));
        }

        // Analytics cover whether the phone is shared, the image and video counts when non-zero,
        // and the publish click.
        SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("问题发布页")
                .setButtonName((cbMobile.isChecked() ? "预留" : "不预留") + "电话"));
        if (imageCount > 0) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("问题发布页")
                    .setButtonName("上传图片").setTitle(imageCount + ""));
        }
        if (videoCount > 0) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("问题发布页")
                    .setButtonName("上传视频").setTitle(videoCount + ""));
        }

        SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("问题发布页").setButtonName("发布"));
        // Location parts are sent only when the location checkbox is checked, otherwise as empty
        // strings. The phone flag is sent as "1" or "0", and the field's text is sent either way.
        boolean bLoc = cbLocDone.isChecked();
        mController.submitQuestion(tId, mController.getJSONArray(contentList), tagEntityList, bLoc ? locProvince : "",
                bLoc ? locCity : "", bLoc ? locArea : "", bLoc ? locAddress : "",
                cbMobile.isChecked() ? "1" : "0", etMobile.getText().toString(),
                bLoc ? locLongtitude : "", bLoc ? locLatitude : "", new BbsGeneralCallback() {

                    @Override
                    public void onGeneralCallback(int nResult, final int nStatus, final Object o) {
                        // Callbacks arriving after the screen started closing are ignored.
                        if (isFinishing()) {
                            return;
                        }
                        fenrivoProgressDialog.dismiss();
                        // On success, a post made from a draft asks the draft list to refresh, and
                        // an edit asks the viewing screen to close.
                        if (nResult == 0) {
                            final BbsApiPublishThread.BbsApiTopicCreateReponse reponse =
                                    (BbsApiPublishThread.BbsApiTopicCreateReponse) o;
                            if (!TextUtils.isEmpty(draftId))
                                FenrivoBus.getDefault().post("fresh_draftlist", "fresh_draftlist");
                            if (!TextUtils.isEmpty(editId)) {
                                FenrivoBus.getDefault().post("FinishNewBrowserActivity", true);
                            }

                            // Only for new questions: reward money from the response is added to
                            // the cached user's balance and named in the toast, and the thread
                            // count goes up by one. The draft the post came from is deleted. For
                            // example, balance "20" plus money "5" becomes "25", and an empty
                            // thread count becomes "1".
                            if (TextUtils.isEmpty(editId)) {
                                UserEntity entity = BbsGlobal.getInst().getUserEntity();
                                if (!TextUtils.isEmpty(reponse.money) && !"0".equals(reponse.money)) {
                                    int nCostMoney = Integer.parseInt(reponse.money);
                                    int nMyMoney = Integer.parseInt(entity.getMoney());
                                    nMyMoney += nCostMoney;
                                    entity.setMoney("" + nMyMoney);

                                    BbsToast.showToast(BbsQuestionPostActivity.this,
                                            BbsQuestionPostActivity.this.getString(R.string.bbs_send_success_s, reponse.money));
                                } else {
                                    BbsToast.showToast(BbsQuestionPostActivity.this, BbsQuestionPostActivity.this.getString(R.string.bbs_send_success));
                                }
                                int tt = 0;
                                if (!TextUtils.isEmpty(entity.getThread())) {
                                    tt = Integer.parseInt(entity.getThread());
                                }
                                entity.setThread("" + (++tt));
                                BbsGlobal.getInst().setUserEntity(entity);

                                if (!TextUtils.isEmpty(draftId)) {
                                    mController.deleteDraft(draftId, null);
                                }
                            }
                            // After a 1200 ms delay on the main thread, the completion screen
                            // opens with the thread id and URL and a flag that is "true" for
                            // edits, and this screen closes.
                            FenrivoBus.getDefault().post("finish_fresh", true);
                            Observable.timer(1200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                                    subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            startActivity(QuestionPostDoneActivity.buildIntent(BbsQuestionPostActivity.this,
                                                    reponse.tid, reponse.threadUrl, TextUtils.isEmpty(editId) ? "" : "true"));
                                            finish();
                                        }
                                    });
                        } else if (nResult == 1) {
                            // On failure o is the message, shown as a toast. For status 4051, the
                            // text between the first "[" and the first "]" is split on commas and
                            // highlighted in the content; "x [a,b]" yields a and b. A message
                            // lacking either bracket stops here.
                            String msg = (String) o;
                            BbsToast.showToast(BbsQuestionPostActivity.this, msg);
                            if (nStatus == 4051) {
                                if (TextUtils.isEmpty(msg) || (!msg.contains("[") || !msg.contains("]")))
                                    return;
                                String sensitivewords = msg.substring(msg.indexOf('[') + 1, msg.indexOf(']'));
                                List<String> mSensitiveWordsList = Arrays.asList(sensitivewords.split(","));
                                setSensitivewords(mSensitiveWordsList);
                                // In both failure branches, after one second the autosave note is
                                // switched to its saved state.
                                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                                        subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                FenrivoBus.getDefault().post("is_publish", 1);
                                            }
                                        });
                            } else {
                                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                                        subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                FenrivoBus.getDefault().post("is_publish", 1);
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Highlights every occurrence of each word in red in a copy of the current content and sets it
     * back into the field. An empty word list or null content leaves the field as it is.
     */
    private void setSensitivewords(List<String> mSensitiveWordsList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = etContent.getText().toString();
                if (StringUtil.isEmpty(mSensitiveWordsList) || StringUtil.isNull(content))
                    return;
                SpannableString spannableString = new SpannableString(content);
                for (int i = 0; i < mSensitiveWordsList.size(); i++) {
                    if (content.contains(mSensitiveWordsList.get(i))) {
                        int start = content.indexOf(mSensitiveWordsList.get(i));
                        while (start != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0016")),
                                    start, start + mSensitiveWordsList.get(i).length()
                                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            etContent.setText(spannableString);
                            // The next search starts one character after the last match, so
                            // overlapping occurrences are found too, e.g. "aa" in "aaa" at 0 and
                            // 1.
                            start = content.indexOf(mSensitiveWordsList.get(i), start + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the draft from the views and stores it through mController.addToList. When bClose
     * is true, success closes the screen and failure offers retry or exit. When it is false,
     * success refreshes the draft count and failure posts status 2 to the autosave note.
     */
    private void saveDraft(final boolean bClose) {
        // No saving while a draft is loading or while an existing question is being edited.
        if (!bDraftLoaded) {
            return;
        }
        if (!TextUtils.isEmpty(editId)) {
            return;
        }

        if (!TextUtils.isEmpty(draftId)) {
            mController.getThreadItemEntity().setDraftId(draftId);
        } else if (!TextUtils.isEmpty(editId)) {
            mController.getThreadItemEntity().setEditId(editId);
        }
        // The text item is tagged "question". Media are added only when there is more than one
        // entry and the first is not the add slot. Images and videos keep their path, cover, URL
        // and upload state so a reopened draft can resume uploads; only videos store the file id.
        List<BbsPublishEntity> contentList = new ArrayList<>();
        BbsPublishEntity entity = new BbsPublishEntity();
        entity.setItemType(1);
        entity.setItemTypeStr("text");
        entity.setDesc(etContent.getText().toString());
        entity.setTags("question");
        contentList.add(entity);
        if (this.mediaList.size() > 1 && mediaList.get(0).getType() != QuestionMultimediaEntity.TYPE_DEF) {
            for (int i = 0; i < mediaList.size(); i++) {
                entity = new BbsPublishEntity();
                if (QuestionMultimediaEntity.TYPE_IMG == mediaList.get(i).getType()) {
                    entity.setItemTypeStr("image");
                } else if (QuestionMultimediaEntity.TYPE_VIDEO == mediaList.get(i).getType()) {
                    entity.setItemTypeStr("video");
                    entity.setFildId(mediaList.get(i).getFildId());
                } else {
                    continue;
                }
                entity.setMPath(mediaList.get(i).getPath());
                entity.setImg(mediaList.get(i).getCover());
                entity.setUrl(mediaList.get(i).getImg());
                entity.setImageState(mediaList.get(i).getStatus());

                contentList.add(entity);
            }
        }

        // Selected tags are saved as their id with the tagList position written into the name; id
        // "t7" at position 2, for example, is saved with name "2". Unresolved draft tags are
        // appended as they are.
        List<NewBbsTagEntity> temList = new ArrayList<>();
        NewBbsTagEntity temEntity;
        if (mChoosenTagIndexMap != null && !mChoosenTagIndexMap.isEmpty()) {
            for (String value : mChoosenTagIndexMap.keySet()) {
                temEntity = new NewBbsTagEntity();
                temEntity.setId(value);
                temEntity.setTagId(value);
                temEntity.setName("" + mChoosenTagIndexMap.get(value));
                temList.add(temEntity);
            }
        }
        if (mPendingDraftTags != null) {
            temList.addAll(mPendingDraftTags);
        }
        mController.getThreadItemEntity().setTagList(temList);
        mController.getThreadItemEntity().setThreadContentList(contentList);
        mController.addToList(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nResult, int i1, Object o) {
                if (isFinishing()) {
                    return;
                }
                // The returned draft id is kept and tied to the controller, so the next save
                // targets the same draft.
                if (nResult == 0) {
                    draftId = (String) o;
                    mController.getThreadItemEntity().setDraftId(draftId);
                    if (bClose) {
                        finish();
                    } else {
                        loadDraftCount();
                    }
                } else {
                    if (!bClose) {
                        FenrivoBus.getDefault().post("is_publish", 2);
                        return;
                    }

                    new ButtonIconDialog(BbsQuestionPostActivity.this, "保存草稿失败", 0,
                            false, "退出将丢失为被自动保存的部分草稿").builder().setWeight(1, 1)
                            .setPositiveButton("重试", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveDraft(true);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }).setNegativeButton("退出", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Stores the location parts, showing the address on the checkbox and hiding the retry button;
     * coordinates are kept as strings. A null location changes nothing.
     */
    @Override
    public void locationSuccess(AMapLocation location) {
        if (location != null) {
            locProvince = location.getProvince();
            locCity = location.getCity();
            locArea = location.getDistrict();
            locAddress = location.getAddress();
            locLatitude = "" + location.getLatitude();
            locLongtitude = "" + location.getLongitude();

            cbLocDone.setText(locAddress);
            cbLocDone.setTextColor(getResources().getColor(R.color.c_4A4A53));
            tvReLoc.setVisibility(View.GONE);
        }
    }

    @Override
    public void locationFaild() {
        cbLocDone.setText("获取位置失败...");
        cbLocDone.setTextColor(getResources().getColor(R.color.c_9EA4AF));
        tvReLoc.setVisibility(View.VISIBLE);

        if (mAmapLocationUtils != null)
            mAmapLocationUtils.stopLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the image picker (CHOOSE_REQUEST) or the video picker (VIDEO_REQ) are handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != PictureConfig.CHOOSE_REQUEST && requestCode != VIDEO_REQ) {
            return;
        }
        // PictureSelector reads the picked items out of the result intent.
        List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
        HashMap<String, Integer> hashSet = new HashMap<>();
        HashMap<String, String> hashMap = new HashMap<>();
        int index = mediaList.size() - 1;
        String thumbPath = "";
        for (int i = 0; i < selects.size(); i++) {
            LocalMedia media = selects.get(i);
            // Items without a mime type, or whose type is neither image nor video, are skipped.
            if (TextUtils.isEmpty(media.getMimeType()) || (!media.getMimeType().startsWith("image") &&
                    !media.getMimeType().startsWith("video"))) {
                continue;
            }
            // in video mode a picked image becomes the cover of the next video
            if (requestCode == VIDEO_REQ && media.getMimeType().startsWith("image")) {
                thumbPath = media.getPath();
                continue;
            }
            // Each entry starts with its local path as the cover and in the loading state, which
            // keeps publishing blocked until its upload ends.
            QuestionMultimediaEntity entity = new QuestionMultimediaEntity();
            entity.setPath(media.getPath());
            entity.setCover(media.getPath());
            entity.setStatus(QuestionMultimediaEntity.STAT_LOADING);

            if (media.getMimeType().startsWith("image")) {
                // The upload index is the add slot's position before insertion, which is the
                // position the new entry takes.
                hashSet.put(media.getPath(), mediaList.size()-1);
                entity.setType(QuestionMultimediaEntity.TYPE_IMG);
            } else if (media.getMimeType().startsWith("video")) {
                // A video takes the most recently picked image as its cover, or else a thumbnail
                // generated from the video file. thumbPath is then reset so the cover is not
                // reused.
                if (TextUtils.isEmpty(thumbPath)) {
                    thumbPath = CreateThumbImageFileUtils.createThumbImageFile(media.getPath());
                }
                entity.setCover(thumbPath);
                hashMap.put(media.getPath(), entity.getCover());

                entity.setType(QuestionMultimediaEntity.TYPE_VIDEO);
                thumbPath = "";
            }
            // Inserting at size() - 1 keeps the add slot last.
            mediaList.add(mediaList.size() - 1, entity);
        }
        // When the list grows past nine, the entry at index 9 is removed; nine real items plus the
        // add slot make ten entries, and the add slot at index 9 goes.
        if (mediaList.size() > 9) {
            mediaList.remove(9);
        }
        mediaAdapter.notifyDataSetChanged();
        uploadImage(hashSet);
        uploadVideo(hashMap);
        saveDraft(false);
    }

    /**
     * Opens the picker for video or images with the matching request code. The limit is nine minus
     * the real items; three items plus the add slot give 9 - (4 - 1) = 6.
     */
    protected void gotoImageSelection(boolean isVideo) {
        PictureSelector.create(this)
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .theme(R.style.fenrivo_picture_white_style)
                .previewImage(true)
                .maxSelectNum(9 - (mediaList.size() - 1))
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .previewEggs(false)
                .forResult(isVideo ? VIDEO_REQ : PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Takes a map from local path to grid index, clears it, and uploads each path as a forum
     * image. A null or empty map does nothing; otherwise the autosave note switches to saving.
     */
    protected void uploadImage(HashMap set) {
        if (set == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (Object str : set.keySet()) {
            paths.add((String) str);
        }
        if (paths.isEmpty()) {
            return;
        }
        FenrivoBus.getDefault().post("is_publish", 0);
        List<ImageToUploadEntity> imageToUploadEntityList = new ArrayList<>();
        for (String path : paths) {
            // The grid index is passed as a string; uploadSuccess and uploadFail find entries by
            // path, not by this index.
            LeagueImageToUploadEntity entity = new LeagueImageToUploadEntity(path, set.get(path) + "");
            entity.setFastUpload(false);
            entity.setExtraInfo("forum");
            imageToUploadEntityList.add(entity);
        }
        // The caller's map is emptied once the upload list is built.
        set.clear();
        ImageUploadUtil.getInst().upload(imageToUploadEntityList, new
                PublishListener.GeneralCallback() {

                    @Override
                    public void onGeneralCallback(int nResult, int nStatus, Object object) {
                        final ImageToUploadEntity data = object == null ? null :
                                (ImageToUploadEntity) object;
                        // A success carrying JSON extra info gets a full URL built from the
                        // returned "url" and is then registered through BbsApiUploadImageData.
                        // Status 0 marks the entry done with the returned forum image id and URL;
                        // any other status, or a JSON error, marks it failed.
                        if (nResult == ImageUploadUtil.RESULT_SUCCESS && data != null && data.getExtraInfo() != null) {
                            JSONObject json = (JSONObject) data.getExtraInfo();
                            final ImageToUploadEntity temData = data;
                            try {
                                data.setUrl("https://upload-images.example/" + json.getString("url"));
                                FenrivoRequestClient.execute(new BbsApiUploadImageData(json.toString()), new
                                        APIFinishCallback() {
                                            @Override
                                            public void OnRemoteApiFinish(FenrivoBasicResponse xBasicResponse) {
                                                if (xBasicResponse.mStatus == 0) {
                                                    uploadSuccess(temData.getPath(),
                                                            ((BbsApiUploadImageData.BbsApiUploadImgDataReponse)
                                                                    xBasicResponse).imgForumId, temData.getUrl());
                                                } else {
                                                    uploadFail(temData.getPath());
                                                }
                                            }

                                        });
                            } catch (JSONException e) {
                                uploadFail(data.getPath());
                            }
                        } else {
                            // Other results fail the entry, except RESULT_FINISHED.
                            if (nResult != ImageUploadUtil.RESULT_FINISHED)
                                uploadFail(data.getPath());
                        }
                    }

                });
    }

    /**
     * Position of the last entry updated by uploadSuccess, read later on the main thread.
     */
    int nIndex = -1;

    /**
     * Marks every not-yet-done entry with this path as done, storing the server id and URL. Then,
     * on the main thread, it refreshes the last matching position and autosaves. It is
     * synchronized on the activity, together with uploadFail.
     */
    protected synchronized void uploadSuccess(String path, String id, String extraInfo) {
        nIndex = -1;
        for (int i = 0; i < mediaList.size(); i++) {
            QuestionMultimediaEntity entity = mediaList.get(i);
            if (entity.getPath() != null && entity.getPath().equals(path) && entity.getStatus() != QuestionMultimediaEntity.STAT_DONE) {
                entity.setStatus(QuestionMultimediaEntity.STAT_DONE);
                entity.setFildId(id);
                entity.setImg(extraInfo);
                nIndex = i;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyItemChanged(nIndex);
                saveDraft(false);
            }
        });
    }

    /**
     * Position of the entry last marked failed by uploadFail.
     */
    int nFailedIndex = -1;

    /**
     * Marks only the first not-yet-done entry with this path as failed, then refreshes that
     * position and autosaves on the main thread.
     */
    protected synchronized void uploadFail(String path) {
        nFailedIndex = -1;
        for (int i = 0; i < mediaList.size(); i++) {
            QuestionMultimediaEntity entity = mediaList.get(i);
            if (entity.getPath() != null && entity.getPath().equals(path) && entity.getStatus() != QuestionMultimediaEntity.STAT_DONE) {
                entity.setStatus(QuestionMultimediaEntity.STAT_FAILED);
                nFailedIndex = i;
                break;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyItemChanged(nFailedIndex);
                saveDraft(false);
            }
        });
    }

    /**
     * Takes a map from local video path to cover path, clears it, and queues each path on the one
     * VideoUploadController, which is created with mCallback on first use. A null or empty map
     * does nothing; otherwise the autosave note switches to saving.
     */
    protected void uploadVideo(HashMap set) {
        if (set == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (Object str : set.keySet()) {
            paths.add((String) str);
        }
        if (paths.isEmpty()) {
            return;
        }
        FenrivoBus.getDefault().post("is_publish", 0);
        for (int i = 0; i < paths.size(); i++) {
            if (mVideoController == null) {
                mVideoController = new VideoUploadController(this, mCallback);
            }
            mVideoController.uploadItem(paths.get(i), (String) set.get(paths.get(i)));
        }
        set.clear();
    }

    /**
     * Video upload callback, assigned in onCreate before any upload can start.
     */
    BbsGeneralCallback mCallback;

    /**
     * Handles cancel and back: when editing, the screen closes at once, and it also closes at once
     * when mController.isSavingDraft() is false. Otherwise, if there is a draft id, a selected
     * tag, media or text, a dialog offers a final save or a discard. With none of those, nothing
     * happens.
     */
    private void onPostBack() {
        if (!StringUtil.isNull(editId)) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("发帖").setButtonName("取消"));
            finish();
        } else if (!mController.isSavingDraft()) {
            finish();
        } else if (!TextUtils.isEmpty(draftId) || (mChoosenTagIndexMap != null && !mChoosenTagIndexMap.isEmpty())
                || mediaList.size() > 1 || !TextUtils.isEmpty(etContent.getText().toString())) {
            new ButtonIconDialog(this, "您的草稿在进行最后一次保存", 0).builder()
                    .setWeight(1, 1)
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saving with bClose true closes the screen on success and offers
                            // retry on failure.
                            fenrivoProgressDialog.show(getString(R.string.bbs_submit_data));
                            saveDraft(true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setNegativeButton("放弃", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }
    }

    /**
     * Back presses take the same path as the cancel button.
     */
    @Override
    public void onBackPressed() {
        onPostBack();
    }

    /**
     * Dismisses the progress dialog and unregisters all three bus subscriptions.
     */
    @Override
    protected void onDestroy() {
        if (fenrivoProgressDialog != null) {
            fenrivoProgressDialog.dismiss();
        }
        super.onDestroy();
        FenrivoBus.getDefault().unregister(mSubscription, mFinishSubscription, mDraftNumSubscription);
    }

    /**
     * Intent for a new question.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsQuestionPostActivity.class);
    }

    /**
     * Intent for editing an existing question; saveDraft does not autosave in this mode.
     */
    public static Intent buildEditIntent(Context context, String editId) {
        Intent intent = new Intent(context, BbsQuestionPostActivity.class);
        intent.putExtra("editId", editId);
        return intent;
    }

    /**
     * Intent for continuing a draft; loadData fetches it and holds off autosaves until it arrives.
     */
    public static Intent buildDraftIntent(Context context, String draftId) {
        Intent intent = new Intent(context, BbsQuestionPostActivity.class);
        intent.putExtra("draftId", draftId);
        return intent;
    }
}
