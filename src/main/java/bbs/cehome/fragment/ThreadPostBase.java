/*
 * Base fragment for a post editor. It lets the user pick images and videos, uploads them, fills in
 * a location, autosaves drafts and publishes through a MomentPublishController. Subclasses supply
 * the layout and the editor items, and their setDraftData copies the editor state into the
 * controller before submit or saveDraft. Picked media pass from onActivityResult to onMediaChosen
 * and then to uploadImage or uploadVideo, whose results come back through uploadSuccess/uploadFail
 * and onVideoUploaded/onVideoUploadFailed. setDelay5 and setDelay20 start timers that run
 * saveFinishDraftDetail on the handler's thread, and submit and finishDraftBoxTip stop them first.
 * An emoji panel shares the space under the editor with the soft keyboard; a checkbox and a global
 * layout listener switch between the two.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.activity.BbsDraftListActivity;
import bbs.cehome.activity.LocationSearchActivity;
import bbs.cehome.adapter.BbsPublishAdapter;
import bbs.fenrivo.api.BbsApiPublishMoment;
import bbs.fenrivo.api.BbsApiUploadImageData;
import bbs.fenrivo.api.BbsGetDraftsCount;
import bbs.cehome.controller.MomentPublishController;
import bbs.fenrivo.entity.QuestionMultimediaEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.SoftInputUtil;

import com.amap.api.location.AMapLocation;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.sso.util.AppUtils;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.entity.LeagueImageToUploadEntity;
import com.fenrivo.zalnevo.thirdpartyutiladapter.TbbPermissionUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.fenrivo.utils.VideoUploadController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the click, location, edit-focus and checkbox callbacks itself. One instance is the
 * listener for the draft and location rows, the add buttons, the location helper and the emoji
 * toggle, and it receives the focused EditText through getEditTextLinstener.
 */
public abstract class ThreadPostBase extends Fragment implements
        View.OnClickListener, AmapLocationUtils.LocationStatusListener,
        BbsPublishAdapter.GetEditTextWidget,
        CompoundButton.OnCheckedChangeListener {
    public static final String INTENT_EXTER_TOPIC_TITLE = "topictitle";

    public static final String INTENT_EXTER_TOPIC = "topicid";
    public static final String INTENT_ISMOMENT = "isMoment";

    //自定义常量，添加草稿列表的ID
    public static final String INTENT_EXTER_ID = "draftid";
    public static final String INTENT_EXTER_EDIT_TID = "EditTid";
    /**
     * Set by getEditTextLinstener. Emoji insertion, the delete cell of the emoji grid and
     * showSoftInput all act on it, and addEmojiToEdittext does nothing while it is null.
     */
    EditText editToAddEmoji; // 当前用于添加表情的EDITTEXT

    private ConstraintLayout mClRootView;
    private RelativeLayout mRlEmojiLayout;
    private ViewPager mVpEmojiLopperViewPager;
    private CirclePageIndicator mEmojiIndicator;
    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter; // 表情适配器
    private CheckBox mTvAddEmoji; // 新增的添加表情按钮
    private LinearLayout mLlAboveSoftKeyboardLayout; // 输入框上面的布局，拦截该区域的触摸事件
    /**
     * True while the toggle is unchecked (emoji panel chosen). The layout listener skips keyboard
     * detection then, and onResume resets it to false.
     */
    private boolean bIsEmoji = false; // 控制表情键盘与系统键盘切换
    /**
     * A third of the screen height, computed in initEmojiView: a 2340 px tall display gives 780
     * px. The layout listener applies it to the emoji panel on each pass.
     */
    private int keyHeight = 0; // 表情布局高度
    /**
     * Created by uploadVideo on first use and reused for later videos; it reports every result
     * through mCallback.
     */
    private VideoUploadController mVideoController;

    protected RelativeLayout rlDraft;
    protected RelativeLayout rlLoc;
    /**
     * Created only after location permission is granted, in onResume or on the location row click.
     * locationFaild stops it when it is non-null.
     */
    protected AmapLocationUtils mAmapLocationUtils = null;
    protected TextView tvDraft;
    protected TextView tvLocDone;
    protected TextView tvStatics;


    /**
     * Filled together by locationSuccess. A 10086 result from the location search overwrites only
     * locArea, locAddress and the coordinates, so province, city and district stay from the last
     * automatic fix. submit passes all of them to the controller, and the coordinates are kept as
     * strings and parsed back with Double.parseDouble when the search opens.
     */
    protected String locAddress;
    protected String locArea;
    protected String locProvince;
    protected String locDistrict;
    protected String locCity;
    protected String locLatitude;
    protected String locLongtitude;

    /**
     * Created in onCreateView. submit returns early while it is null, and saveFinishDraftDetail
     * calls saveDraft on it.
     */
    protected MomentPublishController controller;
    Boolean isSave = true;

    protected String mEditTid = null; // 是否是编辑 tid
    protected String draftId = null; // 编辑的草稿id
    /**
     * Read from the INTENT_ISMOMENT argument. Here it only decides whether a denied location
     * permission in onResume shows a toast.
     */
    protected boolean isCurrent = false; // 默认是圈子(朋友圈传递ismoment = true))
    /**
     * Set on the first onResume once the permission request is made, so onResume asks for location
     * at most once per fragment instance.
     */
    private boolean bLocated = false; // 是否已定位
    /**
     * Set by setDelay5 and by choosing a location, and cleared after a successful draft save.
     * While it is false, finishDraftBoxTip closes the activity without asking.
     */
    private boolean bChanged = false; // 是否已经编辑过
    /**
     * Type string of the focused editor item. The values "title" and "image" keep the emoji toggle
     * hidden when the keyboard opens.
     */
    private String mItemType;
    /**
     * Current one-shot autosave timer from setDelay5. A task from a replaced or cancelled timer
     * compares its own timer with this field before saving.
     */
    private Timer timer1;
    /**
     * Request code for the video picker. Image picking uses PictureConfig.CHOOSE_REQUEST, and
     * onActivityResult handles both in one branch.
     */
    protected static final int VIDEO_REQ = 1999;

    /**
     * Bound to the looper of the thread that constructs the fragment. Timer tasks post autosaves
     * to it, the keyboard listener uses it for a 10 ms delay, and a message with what 0 shows the
     * bundle's "msg" string as a toast. Returning false lets default handling follow.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                Bundle data = message.getData();
                BbsToast.showToast(getActivity(), data.getString("msg"));
            }
            return false;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with the emoji panel and the keyboard closed, so neither state
        // carries over from before the pause.
        bIsEmoji = false;
        mRlEmojiLayout.setVisibility(View.GONE);
        hideSoftInput();
        // Location is requested only on the first resume; later resumes only report the resume to
        // analytics.
        if (bLocated) {
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        BbsPermissionUtil.locationPermission(getActivity(), new
                BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int status, int requestCode,
                                                  Object mData) {
                        // A non-zero status means permission was not granted. The label then shows
                        // the failure text and no location helper is created.
                        if (status != 0) {
                            if (isCurrent) {
                                BbsToast.showToast(getActivity(), "为了快速定位您的位置、解决您的问题，请在 设置->权限设置 中打开铁甲APP的位置权限");
                            }
                            locationFaild();
                            return;
                        }
                        // Registering this fragment as the status listener routes the fix to
                        // locationSuccess or locationFaild.
                        mAmapLocationUtils = new
                                AmapLocationUtils(getActivity());
                        mAmapLocationUtils.setLocationStatusListener
                                (ThreadPostBase.this);
                    }
                });
        // Set right after the request is made, whatever the callback later reports, so a denied
        // permission is not asked again on the next resume.
        bLocated = true;
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Index of the focused editor item as passed to getEditTextLinstener; -1 until one is
     * reported.
     */
    int nCurFocusedItem = -1;
    private Timer timer2;

    /**
     * 发表
     */
    public void publish() {
        // Same as calling submit directly.
        submit();
    }

    /**
     * 执行发表
     */
    public void submit() {
        // Without the controller, which onCreateView creates, there is nothing to submit.
        if (controller == null)
            return;

        // The autosave timers are stopped and any request tagged "BbsSaveDraft" is cancelled
        // first. A queued autosave runnable then fails its timer identity check, so no draft save
        // runs after the post is sent.
        stopDelay5();
        stopDelay20();

        FenrivoRequestClient.cancelRequest("BbsSaveDraft");

        // setDraftData(true) copies the editor into the controller. A false result aborts
        // publishing before any analytics event or progress dialog.
        if (!setDraftData(true)) {
            return;
        }
        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "发布");
        // The location event counts as "with location" only when an address is set and does not
        // contain the no-location text.
        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), locAddress !=null && !locAddress.contains("不显示位置") ?"携带位置":"关闭位置");
        final FenrivoProgressDialog progressDialog = new FenrivoProgressDialog
                (getActivity());
        progressDialog.show(getString(R.string.bbs_submit_data));

        controller.setLocationInfo(locProvince, locCity, locDistrict,
                locAddress, locLongtitude, locLatitude);
        controller.submitTopic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int requestCode, Object returnObj) {
                // If the activity is gone, nothing else runs, not even dismissing the dialog.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                // Status 1 carries a message string for onPublishResult. Other non-zero statuses
                // are dropped silently, and only status 0 carries a BbsApiTopicCreateResponse.
                if (status == 1) {
                    onPublishResult(requestCode, (String) returnObj);
                    return;
                }
                if (status != 0) {
                    return;
                }
                final BbsApiPublishMoment.BbsApiTopicCreateResponse bbsApiTopicCreateResponse = (BbsApiPublishMoment.BbsApiTopicCreateResponse) returnObj;
                // A post made from a draft asks the draft list to refresh.
                if (!TextUtils.isEmpty(controller.getThreadItemEntity().getDraftId())) {
                    FenrivoBus.getDefault().post("fresh_draftlist", "fresh_draftlist");
                }
                if (!TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())){
                    // 编辑动态，关闭浏览页刷新
                    FenrivoBus.getDefault().post("FinishNewBrowserActivity", true);
                }
                // Only new posts, not edits, update the cached money and thread count, show the
                // score toast, delete the source draft and send the post event.
                if (TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())){
                    // editId不为空表示为编辑时，就不去修改积分
                    // 统计：发帖成功
                    UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
                    String sScore = bbsApiTopicCreateResponse.money;
                    // Money is added only when the response gives a non-empty, non-zero score:
                    // money "10" with score "5" stores "15". A post with a topic id uses the topic
                    // wording of the toast.
                    if (!TextUtils.isEmpty(sScore) && !"0".equals(sScore)) {
                        int nScore = Integer.parseInt(sScore);
                        userEntity.setMoney("" + (nScore + Integer.parseInt(userEntity.getMoney())));
                        if (TextUtils.isEmpty(controller.getThreadItemEntity().getTopicId())) {
                            Toast.makeText(getActivity(), getString(R.string.bbs_send_success_s, sScore), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.bbs_send_topic_success_s, sScore), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.bbs_send_success), Toast.LENGTH_SHORT).show();
                    }
                    // An empty thread count counts as 0, so "" becomes "1" and "4" becomes "5".
                    // The updated entity is then written back to the global holder.
                    int nThread = TextUtils.isEmpty(userEntity.getThread()) ? 0 : Integer.parseInt(userEntity.getThread());
                    userEntity.setThread(nThread + 1 + "");
                    BbsGlobal.getInst().setUserEntity(userEntity);
                    if (!TextUtils.isEmpty(controller.getThreadItemEntity().getDraftId())) {
                        controller.deleteDraft(controller.getThreadItemEntity().getDraftId(), null);
                    }

                    //发贴埋点
                    SensorsEvent.postEvent(getActivity(), bbsApiTopicCreateResponse.dateline, controller.getThreadItemEntity().getThreadContentList().get(0).getDesc(), bbsApiTopicCreateResponse.tid, "");
                }

                // finish_fresh is posted for both new and edited posts.
                FenrivoBus.getDefault().post("finish_fresh", true);

                // After 1200 ms on the main thread, a post without a topic id opens the published
                // post, with the extra "true" argument when editing. Every path then finishes the
                // activity.
                Observable.timer(1200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (TextUtils.isEmpty(controller.getThreadItemEntity().getTopicId())) {
                                    if (TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())){
                                        startActivity(ActivityRouteUtils.buildMomentIntent(getActivity(), bbsApiTopicCreateResponse.tid));
                                    }else {
                                        startActivity(ActivityRouteUtils.buildMomentIntent(getActivity(), bbsApiTopicCreateResponse.tid, "true"));
                                    }

                                }
                                getActivity().finish();
                            }
                        });
            }
        });
    }

    /**
     * Handles status 1 publish results. Every branch first shows the message as a toast, and an
     * empty message ends the 4051 branch there.
     */
    private void onPublishResult(int requestCode, String message) {
        if (requestCode == 4051) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // For 4051, the text between the first '[' and the first ']' is split on commas into
            // sensitive words, so "words [a,b]" gives ["a","b"], and is_publish 1 follows a second
            // later. A 4051 message without both brackets only shows the toast.
            if (message.contains("[") && message.contains("]")) {
                String sWords = message.substring(message.indexOf('[') + 1, message.indexOf(']'));
                setSensitiveWords(Arrays.asList(sWords.split(",")));

                Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                FenrivoBus.getDefault().post("is_publish", 1);
                            }
                        });
            }
        } else {
            // Any other code posts is_publish 1 one second after the toast.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            FenrivoBus.getDefault().post("is_publish", 1);
                        }
                    });
        }
    }

    /**
     * Receives the words parsed from a 4051 response, split on commas and not trimmed.
     */
    protected abstract void setSensitiveWords(List<String> words);

    /**
     * 获取发帖所在页面名称，用于埋点
     *
     * @return
     */
    protected abstract String getPageName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent. The layout must provide every id looked up here and in
        // initEmojiView, including tv_add_image and tv_add_video.
        View view = inflater.inflate(getLayoutId(), null);
        rlLoc = (RelativeLayout) view.findViewById(R.id.rlLoc);
        tvLocDone = (TextView) view.findViewById(R.id.tvLocDone);

        tvDraft = (TextView) view.findViewById(R.id.tvDraftNum);
        rlDraft = (RelativeLayout) view.findViewById(R.id.llDraft);

        mClRootView = (ConstraintLayout) view.findViewById(R.id.cl_root_view);

        initEmojiView(view);

        rlDraft.setOnClickListener(this);
        rlLoc.setOnClickListener(this);

        // From here on the controller exists for submit and saveFinishDraftDetail.
        controller = new MomentPublishController();


        // The draft count is fetched each time the view is created, to show or hide the draft
        // badge.
        getDraftNewNum();
        // Without arguments, mEditTid and draftId stay null and isCurrent false. That is a new
        // post with autosave enabled.
        if (getArguments() != null) {
            mEditTid = getArguments().getString(INTENT_EXTER_EDIT_TID); // 编辑 tid
            draftId = getArguments().getString(INTENT_EXTER_ID);//草稿id
            isCurrent = getArguments().getBoolean(INTENT_ISMOMENT, false);
        }
        return view;
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    public abstract int getLayoutId();

    /**
     * Called with the local path when an image upload, its URL parsing or its registration fails.
     */
    protected abstract void uploadFail(String path);

    /**
     * uploadImage passes, in this order, the local path, the imgForumId from the registration
     * response and the full image URL.
     */
    protected abstract void uploadSuccess(String tempId, String tag, String path);

    /**
     * Takes a map from local path to a value that each LeagueImageToUploadEntity receives as a
     * string. onActivityResult fills it with getMaxSelectNum() - 1, which is "8" by default. The
     * map is emptied once the entities are built, and results arrive per image.
     */
    protected void uploadImage(final HashMap hmImages) {
        if (hmImages == null) {
            return;
        }
        // The keys are copied first, so the list still drives the upload after the map is cleared.
        final List<String> listPaths = new ArrayList<String>();
        Iterator iter1 = hmImages.keySet().iterator();
        while (iter1.hasNext()) {
            String sPath = (String) iter1.next();
            listPaths.add(sPath);
        }

        // An empty map posts no is_publish event and starts no upload.
        if (listPaths.isEmpty()) {
            return;
        }
        FenrivoBus.getDefault().post("is_publish", 0);
        List<ImageToUploadEntity> listImages = new ArrayList<ImageToUploadEntity>();
        for (String sPath : listPaths) {
            LeagueImageToUploadEntity image = new LeagueImageToUploadEntity(sPath, hmImages.get(sPath) + "");
            image.setFastUpload(false);
            image.setExtraInfo("forum");

            listImages.add(image);
        }

        hmImages.clear();

        ImageUploadUtil.getInst().upload(
                listImages,
                new PublishListener.GeneralCallback() {
                    @Override
                    public void onGeneralCallback(int status, int requestCode, Object object) {
                        ImageToUploadEntity data = (object == null ? null : (ImageToUploadEntity) object);

                        // A failed status, missing data or missing extra info ends this image's
                        // handling. Every status except RESULT_FINISHED is reported through
                        // uploadFail; RESULT_FINISHED passes without a call.
                        if (status != ImageUploadUtil.RESULT_SUCCESS || data == null || data.getExtraInfo() == null) {
                            if (status != ImageUploadUtil.RESULT_FINISHED) {
                                uploadFail(data.getPath());
                            }
                            return;
                        }
                        // The extra info is a JSON object whose "url" field is relative. The full
                        // URL is built by prefixing the image host, and a missing field is
                        // reported as a failure.
                        final JSONObject jsonObj = (JSONObject) data.getExtraInfo();
                        try {
                            //替换为完整的地址
                            data.setUrl("https://images.example/" + jsonObj.
                                    getString("url"));
                        } catch (JSONException e) {
                            uploadFail(data.getPath());
                            return;
                        }

                        final ImageToUploadEntity temData = data;
                        // A second request registers the uploaded image. Only a status 0 response
                        // counts as success and supplies imgForumId.
                        FenrivoRequestClient.execute(new BbsApiUploadImageData(jsonObj.toString()), new APIFinishCallback() {

                            @Override
                            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                                if (response.mStatus == 0) {
                                    uploadSuccess(temData.getPath(), ((BbsApiUploadImageData.BbsApiUploadImgDataReponse) response).imgForumId, temData.getUrl());
                                } else {
                                    uploadFail(temData.getPath());

                                }
                            }
                        });

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // When the activity is gone, the click is still reported to analytics but otherwise
        // ignored. Each exit path of this method reports the click exactly once.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.llDraft) {
            SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "草稿");
            // finish_draftlist is posted before the draft list opens.
            FenrivoBus.getDefault().post("finish_draftlist", "true");
            startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
        } else if (v.getId() == R.id.tv_add_image || v.getId() == R.id.tv_add_video) {
            int maxSelectNum = getMaxSelectNum();
            // Picking is refused when getMaxSelectNum reports no free slots.
            if (maxSelectNum <= 0) {
                Toast.makeText(getActivity(), "图片和视频总共可以上传的数量为9", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), v.getId() == R.id.tv_add_image ? "悬浮菜单图片" : "悬浮菜单视频");

            gotoImageSelection(v.getId() == R.id.tv_add_video);

        } else if (v.getId() == R.id.rlLoc) {
            // With no address yet, the click requests permission and starts a new fix instead of
            // opening the search, and the label shows a fetching text. A denied permission shows
            // the failure label.
            if (TextUtils.isEmpty(locAddress)) {
                TbbPermissionUtil.directLocationPermission(getActivity(), new PublishListener.GeneralCallback() {
                    @Override
                    public void onGeneralCallback(int stat, int progress, Object data) {
                        if (stat != 0) {
                            locationFaild();
                            return;
                        }
                        mAmapLocationUtils = new AmapLocationUtils(getActivity());
                        mAmapLocationUtils.setLocationStatusListener(ThreadPostBase.this);
                        tvLocDone.setText("获取位置中...");
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // With an address known, the search opens at the current coordinates and city, and its
            // result arrives in onActivityResult under 10086.
            startActivityForResult(LocationSearchActivity
                            .buildIntent(getActivity(), Double.parseDouble
                                    (locLatitude), Double.parseDouble(locLongtitude), locAddress,
                                    locCity),
                    10086);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Default cap for the picker, and the threshold at which onClick refuses further picks (zero
     * or less blocks the add buttons).
     */
    protected int getMaxSelectNum() {
        return 9;
    }

    /**
     * Images use request code CHOOSE_REQUEST and videos use VIDEO_REQ. onActivityResult handles both.
     */
    protected void gotoImageSelection(boolean isVideo) {
        // The gallery is filtered to one media kind, offers the camera and preview, and is capped
        // at getMaxSelectNum() items.
        PictureSelector.create(getActivity())
                .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .theme(R.style.fenrivo_picture_white_style)
                .previewImage(true)
                .maxSelectNum(getMaxSelectNum())
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .previewEggs(false)
                .forResult(isVideo ? VIDEO_REQ : PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent mData) {
        super.onActivityResult(requestCode, resultCode, mData);
        // Cancelled results change nothing, location included.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Location search result: area and address always replace the current ones,
            // coordinates only when both LAT and LON extras are present.
            case 10086:
                if (mData == null) {
                    return;
                }
                // Choosing a location counts as an edit for finishDraftBoxTip.
                bChanged = true;
                locArea = mData.getStringExtra("AREA");
                locAddress = mData.getStringExtra("ADDR");
                if (mData.hasExtra("LAT") && mData.hasExtra("LON")) {
                    locLatitude = "" + mData.getDoubleExtra("LAT", 0D);
                    locLongtitude = "" + mData.getDoubleExtra("LON", 0D);
                }

                // The no-location choice resets the label to its prompt, while locAddress keeps
                // the no-location text that submit reports as location off.
                if (TextUtils.equals(locAddress, "不显示位置") == true) {//选择不显示位置的时候
                    tvLocDone.setText("选择位置");
                } else {
                    String replacelocAddress = "";
                    // For the four municipalities, the city is left out of the label, and the
                    // address is appended only when it differs from the district. Province P, city
                    // C, district D and address A give "PCDA", or "PCD" when A equals D; for a
                    // municipality they give "PDA".
                    if(locCity.contains("北京") || locCity.contains("天津") || locCity.contains("重庆") || locCity.contains("上海")){
                        replacelocAddress =replacelocAddress +  locProvince + locDistrict + (TextUtils.equals(locDistrict, locAddress) ? "" : locAddress);
                    }else {
                        replacelocAddress =replacelocAddress +  locProvince +  locCity + locDistrict  + (TextUtils.equals(locDistrict,
                                locAddress) ? "" : locAddress);
                    }

                    tvLocDone.setText(replacelocAddress);
                }

                break;
            case VIDEO_REQ:
            case PictureConfig.CHOOSE_REQUEST:
                // Only entries whose MIME type starts with image or video are kept.
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(mData);
                HashMap<String, Integer> images = new HashMap<>();
                HashMap<String, String> videos = new HashMap<>();
                //type为video时，封面默认为第一张图片的路径
                String firstImage = "";
                for (int i = 0; i < selectMedia.size(); i++) {
                    LocalMedia media = selectMedia.get(i);

                    if (TextUtils.isEmpty(media.getMimeType()) || (!media.getMimeType().startsWith("image") && !media.getMimeType().startsWith("video"))) {
                        continue;
                    }

                    // In a video pick, an image is not added as an item; its path becomes the
                    // cover of the next video.
                    if (VIDEO_REQ == requestCode && media.getMimeType().startsWith("image")) {
                        firstImage = media.getPath();
                    } else {
                        QuestionMultimediaEntity entity = new QuestionMultimediaEntity();
                        entity.setPath(media.getPath());
                        entity.setCover(media.getPath());
                        entity.setStatus(QuestionMultimediaEntity.STAT_LOADING);
                        if (media.getMimeType().startsWith("image")) {
                            // Images start as loading entries and are queued in the map passed to
                            // uploadImage.
                            images.put(media.getPath(), getMaxSelectNum() - 1);
                            entity.setType(QuestionMultimediaEntity.TYPE_IMG);
                        } else if (media.getMimeType().startsWith("video")) {
                            if (TextUtils.isEmpty(firstImage)) {
                                firstImage = CreateThumbImageFileUtils.createThumbImageFile(media.getPath());
                            }
                            entity.setCover(firstImage);
                            videos.put(media.getPath(), entity.getCover());
                            entity.setType(QuestionMultimediaEntity.TYPE_VIDEO);
                            firstImage = "";
                        }

                        // The subclass gets each entity before any upload starts, so it can show
                        // the loading item that the upload results later update.
                        onMediaChosen(entity);
                    }
                }
                // Uploads start only after the whole selection has been handed to onMediaChosen.
                uploadImage(images);
                uploadVideo(videos);
                updateStatics();
                break;
        }
    }

    /**
     * Called once per accepted image or video, with status STAT_LOADING and path, cover and type
     * already set.
     */
    protected abstract void onMediaChosen(QuestionMultimediaEntity entity);

    /**
     * Hook called after every media pick; empty by default.
     */
    protected void updateStatics() {
    }

    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // A null fix leaves every location field and the label unchanged.
        if (aMapLocation != null) {
            locProvince = aMapLocation.getProvince();
            locDistrict = aMapLocation.getDistrict();
            locCity = aMapLocation.getCity();
            locArea = aMapLocation.getPoiName();
            locAddress = aMapLocation.getAddress();
            locLatitude = "" + aMapLocation.getLatitude();
            locLongtitude = "" + aMapLocation.getLongitude();
            tvLocDone.setText(locAddress);
            tvLocDone.setTextColor(getResources().getColor(R.color.c_4A4A53));
        }
    }

    @Override
    public void locationFaild() {
        // Also used when permission is denied, so the label shows failure even when no fix was
        // ever started.
        tvLocDone.setText("获取位置失败...");
        tvLocDone.setTextColor(getResources().getColor(R.color.c_9EA4AF));
        if (mAmapLocationUtils != null) {
            mAmapLocationUtils.stopLocation();
        }
    }


    /**
     * A failed request leaves the badge as it is. An empty or "0" count hides the badge, and any
     * other count is shown as received.
     */
    void getDraftNewNum() {
        FenrivoRequestClient.execute(new BbsGetDraftsCount(),
                response -> {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (response.mStatus != 0) { // TIP不显示错误信息
                        return;
                    }
                    BbsGetDraftsCount.BbsGetDraftsCountResponse response1 =
                            (BbsGetDraftsCount.BbsGetDraftsCountResponse) response;
                    if (TextUtils.isEmpty(response1.count)
                            || TextUtils.equals(response1.count, "0")) {
                        rlDraft.setVisibility(View.GONE);
                    } else {
                        rlDraft.setVisibility(View.VISIBLE);
                        tvDraft.setText(response1.count);
                    }
                });
    }

    // 5秒后自动保存草稿
    protected void setDelay5() {
        // Editing a published post never starts an autosave.
        if (!TextUtils.isEmpty(mEditTid)) { // 编辑不存草稿
            return;
        }
        // Each call marks the post as changed and restarts the five-second wait, so a burst of
        // edits saves once. Calls at 0 s and 3 s cancel the first timer and save at about 8 s.
        bChanged = true;
        if (timer1 != null) {
            timer1.cancel();
        }
        FenrivoBus.getDefault().post("is_publish", 0);
        // TimerTask runs on the Timer's own thread, not the main thread, so saveFinishDraftDetail
        // is posted to the main thread.
        final Timer t1 = new Timer();
        TimerTask task1 = new TimerTask() {
            @Override
            public void run() {
                // The identity check drops a save whose timer has since been replaced by a later
                // call or cleared by stopDelay5.
                handler.post(() -> {
                    if (timer1 == t1) {
                        saveFinishDraftDetail(false);
                    }
                });
            }
        };
        timer1 = t1;
        timer1.schedule(task1, 1000 * 5);
    }

    private void stopDelay5() {
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

    // 每20秒自动保存一次草稿
    protected void setDelay20() {
        // Editing a published post never starts periodic saving.
        if (!TextUtils.isEmpty(mEditTid)) {
            return;
        }
        // Any earlier periodic timer is stopped, so only one runs at a time.
        stopDelay20();
        final Timer t2 = new Timer();
        timer2 = t2;
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    // As in setDelay5, a task from a timer that has been replaced or cleared does
                    // not save.
                    if (timer2 == t2) {
                        saveFinishDraftDetail(false);
                    }
                });
            }
        };
        // The first save runs at once, then one every 20 seconds until stopDelay20.
        timer2.schedule(task2, 0, 1000 * 20);
        isSave = false;
    }

    private void stopDelay20() {
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing both timers before destruction also makes any runnable already posted to the
        // handler fail its identity check.
        stopDelay5();
        stopDelay20();
        super.onDestroy();
    }

    /**
     * With bFinish true this is the final save: success closes the activity, and failure offers
     * retry or exit. With bFinish false it is an autosave: it is skipped when editing a post,
     * refreshes the draft count on success and only posts is_publish 2 on failure.
     */
    protected void saveFinishDraftDetail(final boolean bFinish) {
        if (!bFinish && !TextUtils.isEmpty(mEditTid)) {
            return;
        }
        // A false result from setDraftData means nothing is sent.
        if (!setDraftData(bFinish)) {
            return;
        }

        controller.saveDraft(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int requestCode, Object object) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (status == 0) {
                    bChanged = false;
                    // The object returned by a successful save is kept as the draft id.
                    draftId = (String) object;
                    if (bFinish) {
                        getActivity().finish();
                    } else {
                        getDraftNewNum();
                    }
                    return;
                }
                if (!bFinish) { // 自动保存报错不提示
                    FenrivoBus.getDefault().post("is_publish", 2);
                    return;
                }

                ButtonIconDialog buttonIconDialog = new ButtonIconDialog(getActivity(), "保存草稿失败", 0, Boolean.valueOf(false), "退出将丢失为被自动保存的部分草稿");
                buttonIconDialog.builder().setWeight(1, 1)
                        .setPositiveButton(
                                "重试",
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            View v) {
                                        // Retry runs the whole final save again, setDraftData
                                        // included.
                                        saveFinishDraftDetail(true);

                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                })
                        .setNegativeButton("退出", Boolean.valueOf(true),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        getActivity().finish();

                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * 弹出草稿箱提示。
     * 无改动时直接关闭；有加载中的图片或视频时提示是否取消上传；否则提示保存草稿
     */
    public void finishDraftBoxTip() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Without edits there is no prompt and no save.
        if (!bChanged) { // 无改动
            getActivity().finish();
            return;
        }

        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "取消");
        // Pending uploads take priority. The yes button removes the loading items but leaves the
        // page open, and no draft prompt appears in that pass.
        if (hasLoadingItem()) {//有图片或视频在上传时提示是否取消上传
            ButtonIconDialog buttonIconDialog = new ButtonIconDialog(getActivity(), "当前有图片或视频正在上传中，是否取消上传", 0);
            buttonIconDialog.builder().setWeight(1, 1)
                    .setPositiveButton(
                            "是",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(
                                        View v) {
                                    removeLoadingItem();

                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                    .setNegativeButton("否", Boolean.valueOf(true),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                    .show();

            return;
        }
        // The timers stop before the last save, so no autosave runs while the dialog is open, even
        // if the user then cancels.
        stopDelay5();
        stopDelay20();

        // When setDraftData(false) refuses, there is nothing to save and the activity closes
        // directly.
        if (!setDraftData(false)) {
            getActivity().finish();
            return;
        }
        ButtonIconDialog buttonIconDialog = new ButtonIconDialog(getActivity(), "您的草稿在进行最后一次保存", 0);
        buttonIconDialog.builder().setWeight(1, 1)
                .setPositiveButton(
                        "保存",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                saveFinishDraftDetail(true);

                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                .setNegativeButton("取消", Boolean.valueOf(true),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                getActivity().finish();

                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                .show();
    }

    /**
     * 是否有正在上传的图片或视频
     */
    protected abstract boolean hasLoadingItem();

    /**
     * 去除加载项
     */
    protected abstract void removeLoadingItem();

    /**
     * 将数据写入controller
     */
    protected abstract boolean setDraftData(boolean bFinish);

    private void initEmojiView(View view) {
        // 实例化控件
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // For a 2340 px tall display, keyHeight is 780 px.
        keyHeight = point.y / 3;
        mLlAboveSoftKeyboardLayout = view.findViewById(R.id.ll_above_soft_keyboard);
        mTvAddEmoji = view.findViewById(R.id.tv_add_emoji);
        // The toggle stays hidden until the keyboard opens for a text item.
        mTvAddEmoji.setVisibility(View.INVISIBLE);
        tvStatics = view.findViewById(R.id.tvStatics);

        mRlEmojiLayout = (RelativeLayout) view
                .findViewById(R.id.bbs_emoji_layout);
        mVpEmojiLopperViewPager = (ViewPager) view
                .findViewById(R.id.bbs_post_emoji_lopper_viewpager);
        mEmojiIndicator = (CirclePageIndicator) view
                .findViewById(R.id.bbs_post_emoji_indicator);

        // The keyboard starts hidden with the window and opens only through showSoftInput.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initEmojiLayoutHeight();

        initEmojiGridView();

        if (mTvAddEmoji != null) {
            mTvAddEmoji.setOnCheckedChangeListener(this);
        }
        mLlAboveSoftKeyboardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        view.findViewById(R.id.tv_add_video).setOnClickListener(this);
        view.findViewById(R.id.tv_add_image).setOnClickListener(this);
    }

    /**
     * 监听布局变化：设置表情布局高度，并判断软键盘是否弹出
     */
    private void initEmojiLayoutHeight() {
        // Runs on every layout pass. While the emoji panel is chosen it does nothing; otherwise it
        // resets the panel height to keyHeight. It treats the keyboard as open when the root view
        // is more than 100 dp taller than the visible frame.
        mClRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            private final int visibleThreshold = Math.round(AppUtils.dp2px(getActivity(), 100));
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                if (ThreadPostBase.this.bIsEmoji) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyHeight);
                mRlEmojiLayout.setLayoutParams(layoutParams);

                mClRootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = mClRootView.getRootView().getHeight() - r.height();
                boolean isOpen = heightDiff > visibleThreshold;
                // Only a change between open and closed is reported, after a 10 ms delay and only
                // while the activity is alive.
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onKeyboardStateChanged(wasOpened);
                            }
                        });
                    }
                }, 10);
            }
        });

    }

    private void onKeyboardStateChanged(final boolean open) {
        if (open) {
            // Title and image items never show the emoji toggle, and a closed keyboard always
            // hides it.
            if ("title".equals(mItemType) || "image".equals(mItemType)) {
                mTvAddEmoji.setVisibility(View.INVISIBLE);
            } else {
                mTvAddEmoji.setVisibility(View.VISIBLE);
            }
        } else {
            mTvAddEmoji.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取表情列表，构建gridview 不断添加进ViewPager
     */
    private void initEmojiGridView() {
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int wight = point.x;

        // Seven columns share the width with eight 14 dp gaps, and the height fits three rows plus
        // two gaps per row. For a 1080 px width and 42 px space: (1080 - 336) / 7 = 106 with
        // integer division, times 3 is 318, plus 252 gives 570 px.
        int space = AppUtils.dp2px(getActivity(), 14);
        // 三行表情的高度加上间距
        int rowItemHeight = (wight - space * 8) / 7 * 3 + space * 2 * 3;

        List<GridView> gridViews = new ArrayList<>();
        List<String> emojis = new ArrayList<>();
        Iterator iter = BbsEmojiUtils.getEmojiMap().keySet().iterator();

        // Keys are grouped 20 per page in the map's iteration order. 45 emojis give pages of 20,
        // 20 and 5, and the partial last page is added after the loop.
        while (iter.hasNext()) {
            String key = (String) iter.next();
            emojis.add(key);
            // 每页20个表情
            if (emojis.size() == 20) {
                gridViews.add(createGridView(emojis, wight, space, rowItemHeight));
                emojis = new ArrayList<>();
            }
        }
        if (emojis.size() > 0) {
            gridViews
                    .add(createGridView(emojis, wight, space, rowItemHeight));
        }

        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(gridViews);
        mVpEmojiLopperViewPager.setAdapter(mEmojiViewPageAdapter);
        mEmojiIndicator.setViewPager(mVpEmojiLopperViewPager);
    }

    private GridView createGridView(List<String> keys, int wight,
                                    int space, int gridViewHeight) {
        GridView gridView = new GridView(getActivity());
        // 用于显示表情，列数7
        gridView.setSelector(android.R.color.transparent);
        // Seven columns match the width split used in initEmojiGridView.
        gridView.setNumColumns(7);
        gridView.setPadding(space, space, space, space);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(wight,
                gridViewHeight));
        BbsEmojiAdapter emojiAdapter = new BbsEmojiAdapter(this.getActivity(),
                keys);
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 挑选某个具体表情
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The last cell of each page deletes: it sends a KEYCODE_DEL key-down to the
                // current EditText.
                if (position == parent.getCount() - 1) { // 删除
                    editToAddEmoji.dispatchKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else { // 添加表情
                    String emoji = (String) parent.getAdapter().getItem(position);
                    addEmojiToEdittext(BbsEmojiUtils.getImageByName(emoji),
                            emoji);
                }

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return gridView;
    }
    /**
     * 添加表情到EDITTEXT
     *
     * @param id
     * @param name
     */
    private void addEmojiToEdittext(int id, String name) {
        if (editToAddEmoji == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(name);
        // Emoji size is 13/9 of the text size, truncated to int first: 36 px text gives 36 * 13 /
        // 9 = 52 px.
        int imageSize = ((int) editToAddEmoji.getTextSize() * 13) / 9;
        Bitmap bitmap = BitmapFactory.decodeResource(
                getActivity().getResources(), id);
        Bitmap bitmapAfterScale = Bitmap.createScaledBitmap(bitmap, imageSize,
                imageSize, true);

        ImageSpan span = new ImageSpan(getActivity(), bitmapAfterScale,
                4);
        // The span covers the whole emoji name, so the stored text remains the name while the
        // bitmap is drawn in its place.
        spannableString.setSpan(span, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = editToAddEmoji.getSelectionStart();
        Editable edit = editToAddEmoji.getEditableText();

        // With no valid cursor, or the cursor at the end, the emoji is appended; otherwise it is
        // inserted at the cursor.
        if (index < 0 || index >= edit.length()) {
            edit.append(spannableString);
        } else {
            edit.insert(index, spannableString);
        }
    }

    /**
     * 表情开关
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means keyboard, unchecked means emoji panel. bIsEmoji mirrors the unchecked
        // state so the layout listener pauses while the panel is up.
        this.bIsEmoji = !isChecked;
        if (isChecked) { // 显示软键盘
            showSoftInput();
        } else { // 显示表情
            SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("发布").setButtonName("添加表情"));
            switchToEmojiLayout();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * 切换到表情布局
     */
    private void switchToEmojiLayout() {
        hideSoftInput();
        // The panel and the touch-consuming strip appear 300 ms after the keyboard is hidden, on
        // the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mRlEmojiLayout.setVisibility(View.VISIBLE);
                        mLlAboveSoftKeyboardLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setSoftInputMode(int softInputMode) {
        this.getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    /**
     * 显示软键盘
     */
    private void showSoftInput() {
        // The emoji panel is hidden before the keyboard opens, so the two are not shown together.
        mRlEmojiLayout.setVisibility(View.GONE);
        SoftInputUtil.showSoftInputMode(getActivity(), editToAddEmoji);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // Does nothing when the activity is gone or when no view has focus.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (getActivity().getCurrentFocus() == null) {
            return;
        }
        SoftInputUtil.hideSoftInputMode(getActivity());
    }

    private void initSoftKeyborad() {
        // Clicking the current EditText brings the keyboard back from the emoji panel; each new
        // EditText gets its own listener.
        editToAddEmoji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSoftInput();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void getEditTextLinstener(EditText editText, String sItemType, int nIndex) {
        // The EditText handed over by an editor item becomes the target for emoji and keyboard
        // actions, and its type drives toggle visibility.
        mItemType = sItemType;
        editToAddEmoji = editText;
        initSoftKeyborad();
        nCurFocusedItem = nIndex;
        // Items other than title and image check the emoji toggle, which calls onCheckedChanged
        // only if the state changes, and then open the keyboard. Title and image items only switch
        // the target.
        if (!"title".equals(sItemType) && !"image".equals(sItemType)) {
            if (mTvAddEmoji != null) {
                mTvAddEmoji.setChecked(true);
            }
            showSoftInput();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // These lifecycle and visibility overrides only forward each change to the analytics
        // helper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Hook for a finished video upload; empty by default.
     */
    protected void onVideoUploaded(VideoUploadController.UploadedItem entity) {

    }

    /**
     * Hook that receives the local path of a failed video upload; empty by default.
     */
    protected void onVideoUploadFailed(String path) {

    }

    /**
     * Video results: a null object is ignored, a non-zero status carries the failed path as a
     * String, and status 0 carries an UploadedItem.
     */
    BbsGeneralCallback mCallback = new BbsGeneralCallback() {
        @Override
        public void onGeneralCallback(int i, int i1, Object o) {
            if (o == null) {
                return;
            }
            if (i != 0) {
                onVideoUploadFailed((String) o);
            } else {
                onVideoUploaded((VideoUploadController.UploadedItem) o);
            }
        }
    };

    /**
     * Takes a map from local video path to cover path, as built in onActivityResult. Each entry is
     * uploaded separately through one shared VideoUploadController, and the map is emptied
     * afterwards.
     */
    protected void uploadVideo(HashMap videos) {
        if (videos == null) {
            return;
        }
        final List<String> listPaths = new ArrayList<>();
        Iterator iter1 = videos.keySet().iterator();
        while (iter1.hasNext()) {
            String sPath = (String) iter1.next();
            listPaths.add(sPath);
        }

        if (listPaths.isEmpty()) {
            return;
        }

        // is_publish 0 is posted once per non-empty batch, as for images.
        FenrivoBus.getDefault().post("is_publish", 0);

        for (int i = 0; i < listPaths.size(); i++) {
            if (mVideoController == null) {
                mVideoController = new VideoUploadController(getActivity(), mCallback);
            }
            mVideoController.uploadItem(listPaths.get(i), (String) videos.get(listPaths.get(i)));
        }

        videos.clear();
    }
}
