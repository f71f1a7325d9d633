/*
 * Builds the post editor screen that its subclasses share. It holds a RecyclerView of
 * BbsPublishEntity items (title, text, image, video) kept in mList, an emoji panel above the soft
 * keyboard, image and video pickers with background uploads, draft autosave, and final submission
 * through ThreadPublishController. onCreateView wires the views, creates the controller, lets the
 * subclass fill the list through initViewData, then subscribes to the "is_publish_save", "finish"
 * and "change_num" bus topics. Upload and save callbacks find entities in mList by local path,
 * update their state, redraw rows and re-arm the autosave timers, which post their saves back to
 * the main thread. Progress goes out to other screens as integer states 0 to 3 on the "is_publish"
 * topic, while the static image and video counters outlive each instance and are reset in
 * onDestroyView.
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

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.activity.BbsDraftListActivity;
import bbs.cehome.adapter.BbsPublishAdapter;
import bbs.fenrivo.api.BbsApiPublishThread;
import bbs.fenrivo.api.BbsApiUploadImageData;
import bbs.fenrivo.api.BbsGetDraftsCount;
import bbs.fenrivo.controller.ThreadPublishController;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.cehome.widget.dialogs.ItemChooseBottomDialog;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.DisplayUtils;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.SoftInputUtil;

import com.amap.api.location.AMapLocation;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.entity.LeagueImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.searchlist.utils.MD5Utils;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TCPublishUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import videoupload.TXUGCPublishTypeDef;

/**
 * The implemented interfaces route four kinds of events here: the adapter reports the focused
 * EditText through getEditTextLinstener, the emoji checkbox arrives in onCheckedChanged, the
 * footer views arrive in onClick, and location results arrive in locationSuccess and
 * locationFaild, which are empty here so subclasses can override them.
 */
public abstract class BbsPublishBase extends Fragment implements BbsPublishAdapter.GetEditTextWidget, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, AmapLocationUtils.LocationStatusListener {
    /**
     * No entries are put into the Bundle, so a fragment given it starts with empty arguments.
     */
    @NonNull
    public static Bundle buildBundle() {
        return new Bundle();
    }

    /**
     * Request code handed to PictureSelector by selectedVideo and matched in onActivityResult; it
     * has to stay different from PictureConfig.CHOOSE_REQUEST and from 1, the other two codes
     * checked there, or a result would take the wrong branch.
     */
    protected static final int CHOOSE_REQUEST_OF_VIDEO =  959;
    /**
     * Static, so one count is shared by every instance in the process. onActivityResult adds one
     * per picked video, onClick refuses more once it reaches 6, and onDestroyView sets it back to
     * 0.
     */
    static int video_num = 0;   //记录是添加的视频数量
    /**
     * Static count of images added, raised once per path in uploadImage. onClick stops at 100, and
     * selectedImage limits the picker to 100 minus this value, so with 30 images already added
     * only 70 more can be chosen. Reset in onDestroyView.
     */
    static int image_num = 0;
    /**
     * Maps each image's local path to the entity created for it in uploadImage, so uploadFail can
     * find and mark it; picking the same path twice leaves the key pointing at the newer entity.
     */
    LinkedHashMap<String, BbsPublishEntity> mMap;
    /**
     * Editor items in display order. Code here reads item 0 as the title when its type string is
     * "title", and updateStatics leaves the last item out of its counts.
     */
    protected List<BbsPublishEntity> mList;
    protected EditText mEditText;
    /**
     * Holds only the paths from the latest image pick: onActivityResult clears it before adding,
     * and uploadImage walks it.
     */
    protected ArrayList<String> mPhotoList;
    /**
     * Emoji panel height in pixels, one third of the display height measured in initEmojiView,
     * e.g. 640 on a display 1920 pixels tall.
     */
    protected int keyHeight = 0;
    /**
     * A non-empty value means an existing thread is being edited: the autosave timers, non-final
     * draft saves and the "is_publish_save" handler all return early, and getTopicDetailNetwork
     * loads this thread.
     */
    String mEditTid = null;
    CategoryForumItemEntity blockEntity;
    CategoryItemEntity curCategory;
    /**
     * Server id of the current draft, stored on each successful save and set to "" once delDraft
     * succeeds; while it is empty showIsDel reports false and so deletes nothing.
     */
    protected String draftId = null;
    protected ThreadPublishController controller;
    protected boolean isCurrent = false;
    protected int style_2 = R.style.fenrivo_picture_white_style;
    String digest = "N";
    /**
     * Gate for the periodic 20-second saver: callers start it only while this is true, setDelay20
     * sets it to false, and postMsg3 sets it back to true.
     */
    Boolean isSave = true;
    /**
     * MD5 of the list JSON last taken as saved. The bus handler and finishDraftBoxTip compare it
     * with MD5Utils.encode of controller.getJSONArray, and a failed save empties it so the same
     * content no longer compares equal.
     */
    String cacheContent = "";
    /**
     * Title last taken as saved; while it is empty the bus handler treats any current title as
     * unchanged.
     */
    String cacheTitle = "";
    CategoryItemEntity cacheCategory = new CategoryItemEntity();
    /**
     * When true, the next "is_publish_save" event only refreshes the counters, posts state 3 and
     * clears this flag, skipping the save logic once.
     */
    Boolean isFirst = false;
    boolean hasBlocks = false;
    RecyclerView publicRecycleView;
    /**
     * Subscription for "is_publish_save"; it and the two below are unregistered together in
     * onDestroyView.
     */
    @Nullable
    protected Subscription mSubscription1;
    @Nullable
    protected Subscription mSubscription2;
    @Nullable
    protected Subscription mSubscription3;
    /**
     * Bar above the soft keyboard; initEmojiView makes it consume every touch so taps on its empty
     * parts do not reach the list behind it.
     */
    @Nullable
    protected LinearLayout mLlAboveSoftKeyboardLayout;
    /**
     * Toggle between keyboard and emoji panel: checked means keyboard, unchecked means emoji
     * panel. It starts INVISIBLE, and onKeyboardStateChanged shows it only while the keyboard is
     * open.
     */
    protected CheckBox mTvAddEmoji;

    protected RelativeLayout mRlEmojiLayout;
    protected BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    protected View view;
    protected CirclePageIndicator mEmojiIndicator;
    protected ViewPager mVpEmojiLopperViewPager;
    protected RelativeLayout mRlRootView;
    /**
     * Shows the character, image and video counts built by updateStatics.
     */
    protected TextView tvStatics;
    protected RelativeLayout rlTemplate;
    /**
     * Item type string of the focused editor, set by getEditTextLinstener; "title" and "image"
     * keep the emoji toggle hidden when the keyboard opens.
     */
    @Nullable
    protected String mItemType;
    /**
     * When true, submitTopic copies the loc* fields into the controller before publishing; nothing
     * in this class sets it to true.
     */
    protected boolean hasLocation = false;
    protected String locLongtitude;
    protected String locLatitude;
    protected String locProvince;
    protected String locCity;
    protected String locDistrict;
    protected String locAddress;
    protected String locArea;
    /**
     * Created in onResume only after the location permission callback reports success, with this
     * fragment as its listener.
     */
    protected AmapLocationUtils mAmapLocationUtils = null;
    /**
     * Adapter position of the focused editor. Each new image or video stores it as its digest
     * string, and onActivityResult resets it to 0 after any result. It holds -1 until an editor
     * reports focus.
     */
    int nCurFocusedItem = -1;
    /**
     * One-shot 5-second save timer; setDelay5 cancels the old Timer and makes a new one on each
     * call.
     */
    @Nullable
    protected Timer timer1;
    /**
     * Periodic 20-second save timer owned by setDelay20.
     */
    @Nullable
    protected Timer timer2;

    /**
     * getTopicDetailNetwork calls show and dismiss on this field, which this class never assigns
     * (submitTopic uses its own local dialog), so a subclass has to create it before edit() runs.
     */
    FenrivoProgressDialog progressDialog;
    /**
     * True while the emoji panel is chosen. The global layout listener returns at once while it is
     * set, so hiding the keyboard to show emojis is not taken as the keyboard closing.
     */
    protected boolean bIsEmoji = false;
    /**
     * Tags chosen on the tag screen (request code 1). Each result replaces the whole list, and the
     * same list object is handed to the controller's thread entity.
     */
    List<NewBbsTagEntity> mChoosenTagList;
    boolean bNeedDraftTipShow = true;
    /**
     * Created with the fragment on the main thread, so posting to it moves timer work and the
     * delayed keyboard callback onto the main thread.
     */
    protected Handler handler = new Handler();

    /**
     * Order matters here. initEmojiView needs mRlRootView found first, and the tag list and
     * controller must exist before initView, whose initViewData hook lets the subclass fill the
     * list. The root is inflated with a null parent, so its own layout_ attributes are not applied
     * by this call. Subclasses overriding this must call super.
     */
    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(bbs.fenrivo.R.layout.fragment_b_publish, null);
        publicRecycleView = (RecyclerView) view.findViewById(bbs.fenrivo.R.id.public_recycle_view);
        mRlRootView = (RelativeLayout) view.findViewById(bbs.fenrivo.R.id.rl_root_view);
        initEmojiView(view);
        mChoosenTagList = new ArrayList<>();
        controller = new ThreadPublishController();
        initView();
        initLinstener();
        initBus();
        return view;
    }

    /**
     * Called from onCreateView after initView, so subclass listeners can be attached to views and
     * data that exist by then.
     */
    protected abstract void initLinstener();

    /**
     * With isFinish false this is an autosave and does nothing while an existing thread is edited;
     * a false result from initCache stops the save before any request. On success the draft id is
     * kept, then either the activity closes (isFinish) or the draft count is refreshed. On failure
     * the caches are emptied, autosaves post state 2, and a final save offers a retry with the
     * same list and isFinish true, or exit.
     */
    protected void saveFinishDraftDetail(List<BbsPublishEntity> list, boolean isFinish) {
        if (!isFinish && !TextUtils.isEmpty(mEditTid)) {
            return;
        }
        if(!initCache(list, isFinish)) {
            return;
        }
        controller.saveDraft(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (nRetCode == 0) {
                    draftId = (String) result;
                    if (isFinish) {
                        getActivity().finish();
                    } else {
                        getDraftNewNum();
                    }
                } else {
                    // Emptying both caches makes the next comparison in the bus handler or
                    // finishDraftBoxTip see the content as unsaved, so it is not skipped as
                    // already stored.
                    cacheContent = "";
                    cacheTitle = "";
                    if (!isFinish) {
                        FenrivoBus.getDefault().post("is_publish", 2);
                        return;
                    }
                    new ButtonIconDialog(getActivity(), "保存草稿失败", 0, false, "退出将丢失为被自动保存的部分草稿")
                            .builder().setWeight(1f, 1f)
                            .setPositiveButton("重试", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveFinishDraftDetail(list, true);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                            .setNegativeButton("退出", true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getActivity().finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Asks the server for the draft count through BbsGetDraftsCount. On status 0 the subclass
     * receives the count and the last list row is redrawn; any other status leaves the shown count
     * as it was.
     */
    void getDraftNewNum() {
        FenrivoRequestClient.execute(new BbsGetDraftsCount(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus != 0) {
                    return;
                }
                BbsGetDraftsCount.BbsGetDraftsCountResponse res = (BbsGetDraftsCount.BbsGetDraftsCountResponse)response;
                onDraftNumGet(res.count);
                notifyTagItemChanged(mList.size()-1);
            }
        });
    }

    /**
     * Same result path as getDraftNewNum, but the count comes from controller.getDraftCount as a
     * String, and only nRetCode 0 updates anything.
     */
    void getDraftNum() {
        controller.getDraftCount(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (nRetCode == 0) {
                    onDraftNumGet((String)result);
                    notifyTagItemChanged(mList.size()-1);
                }
            }
        });
    }

    protected abstract void onDraftNumGet(String num);

    //消息发送success/fail/doing
    protected void initBus() {
        // On "is_publish_save" the counters refresh first. A true value re-arms autosave for a
        // non-empty post: the periodic saver only while isSave holds, the 5-second one every time.
        // Editing an existing thread skips everything after the isFirst check.
        mSubscription1 = FenrivoBus.getDefault().register("is_publish_save", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                updateStatics();
                if (isFirst) {
                    FenrivoBus.getDefault().post("is_publish", 3);
                    isFirst = false;
                    return;
                }
                if (!TextUtils.isEmpty(mEditTid)) {
                    return;
                }
                if (aBoolean) {
                    // showIsDel is not a pure check: when it returns true it also deletes the
                    // draft and posts state 3, so an emptied post loses its draft here rather than
                    // being saved.
                    if (!showIsDel()) {
                        if (isSave) {
                            setDelay20();
                        }
                        setDelay5();
                    }
                }else {
                    // A false value stops both timers and opens the draft list, saving first only
                    // when content differs from the cache. A JSON of "[]" with no title, or a JSON
                    // whose MD5 equals cacheContent with an empty or equal cached title, opens the
                    // list without saving. The save is asynchronous, so the list screen starts
                    // before it completes.
                    stopDelay5();
                    stopDelay20();
                    if (showIsDel()) {
                        startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
                    }else {
                        String tile = null;
                        if(mList.get(0).getItemTypeStr().equals("title")){
                            tile = mList.get(0).getDesc();
                        }
                        String json = controller.getJSONArray(mList, false);
                        if (json.equals("[]") && TextUtils.isEmpty(tile)) {
                            startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
                        }else {
                            if(cacheContent.equals(MD5Utils.encode(json)) && (TextUtils.isEmpty(cacheTitle) || cacheTitle.equals(tile))){
                                startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
                            }else{
                                saveFinishDraftDetail(mList, false);
                                startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
                            }
                        }
                    }
                }

            }
        });

        // Any non-empty string on "finish" closes the host activity; an empty payload is ignored.
        mSubscription3 = FenrivoBus.getDefault().register("finish", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if(TextUtils.isEmpty(s)){
                    return;
                }
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                getActivity().finish();
            }
        });
        // A true value on "change_num" refreshes the draft count from the server; false is
        // ignored.
        mSubscription2 = FenrivoBus.getDefault().register("change_num", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    getDraftNewNum();

                }
            }
        });
    }

    /**
     * Returns true only when draftId is non-empty and the post counts as empty: no list, a first
     * item with no type string, two items with an empty first description, or three items that are
     * an empty title then an empty text. For example [title "", text "", last item] with a saved
     * draft gives true. A true result also deletes the draft through postMsg3, so every caller
     * triggers that side effect.
     */
    protected Boolean showIsDel() {
        Boolean finish = false;
        if (mList == null || mList.isEmpty()) {
            finish = true;
        }
        if (!finish && mList.get(0).getItemTypeStr() == null) {
            finish = true;
        }
        if (!finish && mList.size() == 2 && TextUtils.isEmpty(mList.get(0).getDesc())) {
            finish = true;
        }
        if (!finish && mList.size() == 3 && TextUtils.isEmpty(mList.get(0).getDesc())
                    && mList.get(0).getItemTypeStr().equals("title") && mList.get(1)
                    .getItemTypeStr().equals("text") && TextUtils.isEmpty(mList.get(1).getDesc())) {
                finish = true;
            }
        if (TextUtils.isEmpty(draftId)) {
            finish = false;
        }
        if (finish) {
            postMsg3();
        }
        return finish;
    }


    /**
     * Deletes the given draft, lets the periodic saver start again by setting isSave, and posts
     * state 3 at once without waiting for the delete to finish.
     */
    protected void postMsg3() {
        delDraft(draftId);
        isSave = true;
        FenrivoBus.getDefault().post("is_publish", 3);
    }

    protected abstract void onTaglistGet(List<NewBbsTagEntity> blocks);

    /**
     * Runs getTopicDetailNetwork on the main thread after a short Rx timer instead of directly, so
     * it happens after the current call has returned.
     */
    protected void edit() {
        Observable.timer(100, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getTopicDetailNetwork();
                    }
                });
    }

    /**
     * 刷新指定位置的条目，-1 时刷新全部
     */
    void notifyTagItemChanged(final int nIndex) {
        // Callable from network and timer callbacks, because the refresh is posted with
        // runOnUiThread; nothing happens once the activity is gone or finishing. getAdapter must
        // return an adapter by the time the posted code runs.
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nIndex == -1) {
                    getAdapter().notifyDataSetChanged();
                }else{
                    getAdapter().notifyItemChanged(nIndex);
                }
            }
        });
    }

    /**
     * Finds the emoji bar views, hides the toggle and asks the window to keep the keyboard hidden,
     * then sizes the panel through the layout listener and builds the emoji pages before attaching
     * the toggle listener.
     */
    protected void initEmojiView(View view) {
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // One third of the display height, e.g. 1920 gives 640 pixels; the layout listener applies
        // it as the emoji panel height on every pass.
        keyHeight = point.y /3;
        mLlAboveSoftKeyboardLayout = (LinearLayout) view.findViewById(bbs.fenrivo.R.id.ll_above_soft_keyboard);
        mTvAddEmoji = (CheckBox) view.findViewById(bbs.fenrivo.R.id.tv_add_emoji);
        tvStatics = (TextView) view.findViewById(bbs.fenrivo.R.id.tvStatics);
        mRlEmojiLayout = (RelativeLayout) view.findViewById(bbs.fenrivo.R.id.bbs_emoji_layout);
        mVpEmojiLopperViewPager = (ViewPager) view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_lopper_viewpager);
        mEmojiIndicator = (CirclePageIndicator) view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_indicator);
        rlTemplate = (RelativeLayout)view.findViewById(bbs.fenrivo.R.id.rlTemplate);
        mTvAddEmoji.setVisibility(View.INVISIBLE);

        // Emoji的右下角的切换 软键盘和表情的checkbox
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initEmojiLayoutHeight();
        initEmojiGridView();
        
        if(mTvAddEmoji != null) {
            mTvAddEmoji.setOnCheckedChangeListener(this);
        }

        // Returning true consumes each touch on the bar, so none falls through to the list
        // underneath.
        mLlAboveSoftKeyboardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Checked means keyboard mode, unchecked means emoji panel. bIsEmoji is set before switching,
     * so that the layout listener, which runs when the keyboard hides, ignores the change while
     * moving to emojis.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        bIsEmoji = !isChecked;
        if(isChecked) {
            showSoftInput();
        } else {
            SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("发布").setButtonName("添加表情"));
            switchToEmojiLayout();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * The collections are created before initViewData so the subclass can fill them. The three
     * footer views all go to onClick(View), which forwards their ids to onClick(int).
     */
    protected void initView() {
        publicRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DefaultItemAnimator a = new DefaultItemAnimator();
        // New rows animate in over 200 ms when items are added.
        a.setAddDuration(200);
        publicRecycleView.setItemAnimator(a);
        publicRecycleView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS); //去掉开始获得焦点
        mMap = new LinkedHashMap<>();
        mList = new ArrayList<>();
        mPhotoList  = new ArrayList<>();
        initViewData();
        view.findViewById(bbs.fenrivo.R.id.tv_add_video).setOnClickListener(this);
        view.findViewById(bbs.fenrivo.R.id.tv_add_image).setOnClickListener(this);
        view.findViewById(bbs.fenrivo.R.id.rlTemplate).setOnClickListener(this);
    }

    protected abstract boolean invalidateContent();

    protected abstract void initViewData();

    /**
     * 选择图片
     */
    protected void selectedImage() {
        // Opens the image picker, with the camera allowed, from the storage permission callback.
        // maxSelectNum is 100 minus the images already added, so 100 is the cap across all picks.
        // Results return to getCurFragment's onActivityResult under PictureConfig.CHOOSE_REQUEST.
        SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("发帖").setButtonName("添加图片"));
        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object object) {
                PictureSelector.create(getCurFragment())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(style_2)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                        .previewImage(true)
                        .maxSelectNum(100 - image_num)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .previewEggs(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     *  选择Video
     */
    protected void selectedVideo() {
        // Lets the user pick one video; the result returns under CHOOSE_REQUEST_OF_VIDEO.
        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object object) {
                PictureSelector.create(getCurFragment())
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(style_2)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                        .maxSelectNum(1)
                        .forResult(CHOOSE_REQUEST_OF_VIDEO);
            }
        });
    }

    /**
     * Fragment that hosts the picker calls, and so whose onActivityResult receives their results.
     */
    protected abstract Fragment getCurFragment();

    protected abstract String getImageNameByUploaded();

    /**
     * Posts state 0 and refreshes the counters, then fetches an upload signature. A failed request
     * marks the video entry failed and state 2 is posted; success hands the keys to uploadUgcVideo.
     */
    void getUgcSignature(final String videoPath, final String thumbPath) {
        FenrivoBus.getDefault().post("is_publish", 0);
        updateStatics();
        FenrivoRequestClient.execute(new BbsInfoApiUgcSignature(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus != 0) {
                    markVideoFailed(videoPath);
                    FenrivoBus.getDefault().post("is_publish", 2);
                } else {
                    BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse res = (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse)response;
                    uploadUgcVideo(res.sSecretId, res.sSignature, videoPath, thumbPath);
                }
            }
        });
    }

    /**
     * Marks only the first entity whose path matches and is not yet uploaded, so a path present
     * twice fails one entry per call.
     */
    private void markVideoFailed(String videoPath) {
        for (int i = 0; i < mList.size(); i++) {
            BbsPublishEntity entity = mList.get(i);
            if (entity.getMPath() != null && entity.getMPath().equals(videoPath) && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                entity.setImageState(BbsConstants.FLAG_UPLOAD_FAIL);
                notifyTagItemChanged(i);
                break;
            }
        }
    }

    /**
     * Both autosave timers stop and any pending "BbsSaveDraft" request is cancelled before
     * validation, so no draft save runs alongside the publish. If invalidateContent returns false
     * the timers stay stopped until something re-arms them. The loc* fields are sent only when
     * hasLocation is set. In the callback nRetCode 1 means failure and goes to onPublishResult
     * with subCode and message; any other code is read as a created-topic response.
     */
    public void submitTopic() {
        if (controller == null) {
            return;
        }
        stopDelay5();
        stopDelay20();
        FenrivoRequestClient.cancelRequest("BbsSaveDraft");
        if (!invalidateContent()) {
            return;
        }
        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "发布");
        // Reports "关闭位置" (location off) when no address is set or it contains "不显示位置" (do not show
        // location), otherwise "携带位置" (location attached).
        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), (locAddress == null || locAddress.contains("不显示位置")) ? "关闭位置" : "携带位置");
        SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("发布")
                .setCategory(controller.getThreadItemEntity().getCategoryItemEntity() == null ?
                        "" : controller.getThreadItemEntity().getCategoryItemEntity().getName()));
        final FenrivoProgressDialog progressDialog = new FenrivoProgressDialog(getActivity());
        progressDialog.show(getString(bbs.fenrivo.R.string.bbs_submit_data));
        if(hasLocation) {
            controller.setLocationInfo(locProvince, locCity, locDistrict, locAddress, locLongtitude, locLatitude);
        }
        controller.submitTopic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object object) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                if (nRetCode == 1) {
                    //错误，提示
                    onPublishResult(subCode, (String) object);
                } else {
                    BbsApiPublishThread.BbsApiTopicCreateReponse topicCreateReponse = (BbsApiPublishThread.BbsApiTopicCreateReponse) object;
                    if (!TextUtils.isEmpty(controller.getThreadItemEntity().getDraftId())) {
                        FenrivoBus.getDefault().post("fresh_draftlist", "fresh_draftlist");
                    }
                    if (!TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())) {
                        FenrivoBus.getDefault().post("FinishNewBrowserActivity", true);
                    }
                    //是发帖的情况
                    if(TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())) {
                        //发送成功;同时刷新个人money-thread
                        UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
                        // For a new post the reward is added to the stored balance: a response
                        // money of "5" with a balance of "120" stores "125". "0" or empty adds
                        // nothing and shows the plain success toast; the rewarded toast text
                        // differs when the thread entity has a topic id.
                        if (!TextUtils.isEmpty(topicCreateReponse.money) && !"0".equals(topicCreateReponse.money)) {
                            int iRet = Integer.parseInt(topicCreateReponse.money);
                            userEntity.setMoney("" + (Integer.parseInt(userEntity.getMoney()) + iRet));
                            if (TextUtils.isEmpty(controller.getThreadItemEntity().getTopicId())) {
                                Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_send_success_s, topicCreateReponse.money),Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_send_topic_success_s, topicCreateReponse.money),Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_send_success), Toast.LENGTH_SHORT).show();

                        }
                        // The thread count rises by one, an empty count counting as 0, so ""
                        // becomes "1" and "7" becomes "8".
                        userEntity.setThread("" + ((TextUtils.isEmpty(userEntity.getThread()) ? 0 : Integer.parseInt(userEntity.getThread())) + 1));
                        BbsGlobal.getInst().setUserEntity(userEntity);
                        // A new post published from a draft deletes that draft, with no callback.
                        if (!TextUtils.isEmpty(controller.getThreadItemEntity().getDraftId())) {
                            controller.deleteDraft(controller.getThreadItemEntity().getDraftId(), null);
                        }
                        //数据上报
                        SensorsEvent.postEvent(getActivity(),topicCreateReponse.dateline, controller.getThreadItemEntity().getThreadContentList().get(0).getDesc(),topicCreateReponse.tid, "");
                    }
                    // After 1.2 seconds the thread page opens, with a "true" extra when editing,
                    // unless the entity carries a topic id; the activity closes in every case.
                    FenrivoBus.getDefault().post("finish_fresh", true);

                    //跳转到帖子详情
                    Observable.timer(1200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    if(TextUtils.isEmpty(controller.getThreadItemEntity().getTopicId())) {

                                        if (TextUtils.isEmpty(controller.getThreadItemEntity().getEditId())) {
                                            startActivity(ActivityRouteUtils.buildIntent(getActivity(), topicCreateReponse.tid, topicCreateReponse.threadUrl));
                                        } else {
                                            startActivity(ActivityRouteUtils.buildIntent(getActivity(), topicCreateReponse.tid, topicCreateReponse.threadUrl, "true"));
                                        }
                                    }
                                    getActivity().finish();
                                }
                            });
                }
            }
        });

    }

    /**
     * Shows the message, then posts state 1 a second later. For subCode 4051 the text between the
     * first "[" and the first "]" is split on commas and passed to setSensitivewords, e.g.
     * "...[foo,bar]" gives ["foo", "bar"]; a 4051 message lacking either bracket returns after the
     * toast and posts nothing.
     */
    protected void onPublishResult(int nRetCode, String smsg) {
        if (nRetCode == 4051) {
            Toast.makeText(getActivity(), smsg, Toast.LENGTH_SHORT).show();
            if (!TextUtils.isEmpty(smsg) && smsg.contains("[") && smsg.contains("]")) {
                String sss = smsg.substring(smsg.indexOf('[') + 1, smsg.indexOf(']'));
                setSensitivewords(Arrays.asList(sss.split(",")));
            }else {
                return;
            }
            Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            FenrivoBus.getDefault().post("is_publish", 1);
                        }
                    });
        }else{
            Toast.makeText(getActivity(), smsg, Toast.LENGTH_SHORT).show();
            Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            FenrivoBus.getDefault().post("is_publish", 1);
                        }
                    });
        }
    }

    protected abstract void setSensitivewords(List<String> text);

    protected abstract String getPageName();


    /**
     * 上传视频
     */
    protected void uploadUgcVideo(String secretId, String userSig, final String mVideoPathData, final String mVideoPathImage) {
        // On retCode -4 a new signature is fetched and the same two files are uploaded again,
        // which also posts state 0 again; every other result goes to onVideoUploaded. Upload
        // progress is not shown.
        TCPublishUtils.publishVideo(getActivity(), secretId, userSig, mVideoPathData, mVideoPathImage, new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {

            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                if (result.retCode == -4) {
                    getUgcSignature(mVideoPathData, mVideoPathImage);
                } else {
                    onVideoUploaded(mVideoPathData, result);
                }
            }
        });
    }

    /**
     * Updates the first entity with this path that is not yet uploaded. On retCode 0 it stores the
     * video id, cover URL and video URL; otherwise it marks the entity failed and posts state 2.
     * In both cases the row is redrawn and autosave re-armed, because the list changed.
     */
    protected void onVideoUploaded(String videoPath, TXUGCPublishTypeDef.TXPublishResult result) {
        for(int i=0;i<mList.size(); i++) {
            BbsPublishEntity entity = mList.get(i);
            if (entity.getMPath() != null && entity.getMPath().equals(videoPath) && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                entity.setItemType(2);
                entity.setItemTypeStr("video");
                if (result.retCode != 0) {
                    FenrivoBus.getDefault().post("is_publish", 2);
                    entity.setImageState(BbsConstants.FLAG_UPLOAD_FAIL);
                }else{
                    entity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                    entity.setFildId(result.videoId);
                    entity.setImg(result.coverURL);
                    entity.setUrl(result.videoURL);
                }
                notifyTagItemChanged(i);
                setDelay5();
                if(isSave) {
                    setDelay20();
                }
                break;
            }
        }
    }

    /**
     * Without an edit id there is nothing to load, so the activity closes. A non-zero nRetCode
     * shows result as a toast. subCode 0 hands the content list to onDataRead; subCodes 1 to 3
     * report the category name and redraw the whole list, and 2 and 3 read curCategory as stored
     * by a subCode 1 callback.
     */
    protected void getTopicDetailNetwork() {
        if(TextUtils.isEmpty(mEditTid)){
            if(getActivity() != null) {
                getActivity().finish();

            }
            return;
        }
        progressDialog.show();
        controller.getThreadDetail(mEditTid, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object result) {
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                if (nRetCode != 0) {
                    Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                    return ;
                }
                if(subCode == 0){
                    onDataRead((List<BbsPublishEntity>)result, false);
                }else if(subCode == 1){
                    curCategory = controller.getThreadItemEntity().getCategoryItemEntity();
                    if (curCategory != null) {
                        onCategoryNameGet(curCategory.getName());
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyTagItemChanged(-1);
                        }
                    });
                }else if(subCode == 2){
                    onCategoryNameGet(curCategory.getName());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyTagItemChanged(-1);
                        }
                    });
                }else if(subCode == 3){
                    onCategoryNameGet(curCategory.getName());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyTagItemChanged(-1);
                        }
                    });
                }
            }
        });
    }

    protected abstract void onDataRead(List<BbsPublishEntity> datas, Boolean isRefresh);

    protected abstract void onCategoryNameGet(String categoryName);

    /**
     * True when every "video" entity has reached FLAG_UPLOAD_SUCCESS; other types are ignored, and
     * an empty list gives true.
     */
    boolean isVideoUploaded(List<BbsPublishEntity> entities) {
        boolean isAllUpload = true;
        for (BbsPublishEntity entity : entities) {
            if (entity.getItemTypeStr().equals("video") && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                isAllUpload = false;
            }
        }
        return isAllUpload;
    }

    /**
     * Three branches: image pick, video pick, and tag choice (request 1, which also needs data).
     * nCurFocusedItem goes back to 0 after every result, cancelled ones included, so later media
     * record position 0 until an editor reports focus again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                // A compressed copy is used when the picker produced one, otherwise the original
                // path.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                list.add(path);
            }
            mPhotoList.clear();
            mPhotoList.addAll(list);
            uploadImage();
        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST_OF_VIDEO) {
            //视频选择;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //路径
            String videoPath;
            String coverPath;
            // With one item it is the video and a thumbnail is generated from it; with more, index
            // 1 is taken as the video and index 0 as the cover.
            if (selectList.size() == 1) {
                videoPath = selectList.get(0).getPath();
                coverPath = CreateThumbImageFileUtils.createThumbImageFile(videoPath);
            } else {
                videoPath = selectList.get(1).getPath();
                coverPath = selectList.get(0).getPath();
            }
            if (data.hasExtra("ResultBy")) {
                String sRet = data.getStringExtra("ResultBy");
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity()
                        .setPageName("拍视频页")
                        .setButtonName(TextUtils.equals("capture", sRet) ? "拍摄" : "相册"));
            }
            BbsPublishEntity bbsPublishEntity = new BbsPublishEntity();
            bbsPublishEntity.setMPath(videoPath);
            bbsPublishEntity.setThumPath(coverPath);
            bbsPublishEntity.setItemType(2);
            bbsPublishEntity.setItemTypeStr("video");
            // Without network the entry starts as failed, yet getUgcSignature below still runs and
            // posts state 0.
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                bbsPublishEntity.setImageState(BbsConstants.FLAG_UPLOAD_FAIL);
            } else {
                bbsPublishEntity.setImageState(BbsConstants.FLAG_UPLOADING);//加载中
            }
            bbsPublishEntity.setDigest(nCurFocusedItem + "");
            addListData(bbsPublishEntity);
            video_num++;
            getUgcSignature(bbsPublishEntity.getMPath(), bbsPublishEntity.getThumPath());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Tags arrive as a serialized string extra; a null result leaves the list empty. The
            // controller and the subclass receive the same list object, and the last row is
            // redrawn.
            List<NewBbsTagEntity> tagEntities = (List<NewBbsTagEntity>)ObjectStringUtil.String2Object(data.getStringExtra("choosen_tags"));
            mChoosenTagList.clear();
            if (tagEntities != null ){
                mChoosenTagList.addAll(tagEntities);
            }
            controller.getThreadItemEntity().setTagList(mChoosenTagList);
            onTaglistGet(mChoosenTagList);
            notifyTagItemChanged(mList.size()-1);
        }
        nCurFocusedItem = 0;
    }


    protected abstract void addListData(BbsPublishEntity datas);

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * Each path raises image_num, gets an uploading entity recorded in mMap and in the list, then
     * all go up in one batch. Per image, RESULT_SUCCESS with extra info builds the remote URL from
     * a fixed host and the JSON "url" field, registers it through BbsApiUploadImageData, then
     * calls uploadSuccess or uploadFail; a missing "url" also fails. RESULT_FINISHED is ignored,
     * and any other code fails that path. State 0 is posted only when there is at least one path.
     */
    protected void uploadImage() {
        final List<String> paths = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            image_num++;
            String path = mPhotoList.get(i);

            BbsPublishEntity bbsPublishEntity = new BbsPublishEntity();
            bbsPublishEntity.setImageState(BbsConstants.FLAG_UPLOADING);  //上传中
            bbsPublishEntity.setMPath(path);
            bbsPublishEntity.setItemType(2);
            bbsPublishEntity.setItemTypeStr("image");
            bbsPublishEntity.setDigest(nCurFocusedItem + "");
            mMap.put(mPhotoList.get(i), bbsPublishEntity);
            addListData(bbsPublishEntity);
            paths.add(path);
        }
        if (!paths.isEmpty()) {
            FenrivoBus.getDefault().post("is_publish", 0);
            updateStatics();
            List<ImageToUploadEntity> entities = new ArrayList<>();
            for (String path : paths) {
                LeagueImageToUploadEntity entity1 = new LeagueImageToUploadEntity(path, nCurFocusedItem + "");
                entity1.setFastUpload(false);
                entity1.setExtraInfo("forum");
                entities.add(entity1);
            }
            ImageUploadUtil.getInst().upload(entities, new PublishListener.GeneralCallback() {
                @Override
                public void onGeneralCallback(int nRetCode, int subCode, Object data) {
                    ImageToUploadEntity temData = data == null ? null : (ImageToUploadEntity) data;
                    if (nRetCode == ImageUploadUtil.RESULT_SUCCESS && temData != null && temData.getExtraInfo() != null) {
                        JSONObject jsonObject = (JSONObject) temData.getExtraInfo();
                        try {
                            temData.setUrl("https://img.forum.example/" + jsonObject.getString("url"));
                            FenrivoRequestClient.execute(new BbsApiUploadImageData(jsonObject.toString()), new APIFinishCallback() {
                                @Override
                                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                                    if (response.mStatus == 0) {
                                        BbsApiUploadImageData.BbsApiUploadImgDataReponse res = (BbsApiUploadImageData.BbsApiUploadImgDataReponse)response;
                                        uploadSuccess(temData.getPath(), res.imgForumId, temData.getUrl());
                                    }else{
                                        uploadFail(temData.getPath());
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            uploadFail(temData.getPath());
                        }
                    } else if (nRetCode != ImageUploadUtil.RESULT_FINISHED) {
                        uploadFail(temData.getPath());
                    }

                }

            });
        }
    }

    /**
     * Single-path upload with the same callback as uploadImage, but it creates no entity and no
     * mMap entry, so uploadFail can mark the path only if uploadImage added it earlier.
     */
    protected void upload(final String path) {
        LeagueImageToUploadEntity entity = new LeagueImageToUploadEntity(path, nCurFocusedItem +"");
        entity.setFastUpload(false);
        entity.setExtraInfo("forum");
        ImageUploadUtil.getInst().upload(entity, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object data) {
                ImageToUploadEntity temData = data == null ? null : (ImageToUploadEntity) data;
                if (nRetCode == ImageUploadUtil.RESULT_SUCCESS && temData != null && temData.getExtraInfo() != null) {
                    JSONObject jsonObject = (JSONObject) temData.getExtraInfo();
                    try {
                        temData.setUrl("https://img.forum.example/" + jsonObject.getString("url"));
                        FenrivoRequestClient.execute(new BbsApiUploadImageData(jsonObject.toString()), new APIFinishCallback() {
                            @Override
                            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                                if (response.mStatus == 0) {
                                    BbsApiUploadImageData.BbsApiUploadImgDataReponse res = (BbsApiUploadImageData.BbsApiUploadImgDataReponse)response;
                                    uploadSuccess(temData.getPath(), res.imgForumId, temData.getUrl());
                                }else{
                                    uploadFail(temData.getPath());
                                }
                            }
                        });
                    } catch (JSONException e) {
                        uploadFail(temData.getPath());
                    }

                } else if (nRetCode != ImageUploadUtil.RESULT_FINISHED) {
                    uploadFail(temData.getPath());
                }

            }

        });
    }

    /**
     * After the entity is updated both autosave timers are re-armed, so the uploaded image reaches
     * the draft.
     */
    protected void uploadSuccess(final String path, final String fildId, final String url) {
        onSuccessUpdateData(path, fildId, url);
        setDelay5();
        if(isSave) {
            setDelay20();
        }
    }

    /**
     * Only the first matching entity not yet uploaded changes: img takes the remote address,
     * fildId the server id, and url is cleared. The adapter is checked first because uploads can
     * finish before one exists.
     */
    protected void onSuccessUpdateData(String path, String fildId, String url) {
        for(int i=0;i<mList.size(); i++) {
            BbsPublishEntity entity = mList.get(i);
            if(entity.getMPath() != null && entity.getMPath().equals(path) && entity.getImageState() != BbsConstants.FLAG_UPLOAD_SUCCESS) {
                entity.setItemType(2);
                entity.setItemTypeStr("image");
                entity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                entity.setFildId(fildId);
                entity.setImg(url);
                entity.setMPath(path);
                entity.setUrl("");
                if (getAdapter() != null) {
                    notifyTagItemChanged(i);
                }
                break;
            }

        }
    }

    /**
     * State 2 is posted even when the path is unknown. The entity's digest, the focused position
     * stored at creation such as "3", is parsed back to an int for onFailUpdateData.
     */
    protected void uploadFail(final String path) {
        FenrivoBus.getDefault().post("is_publish", 2);
        BbsPublishEntity entity = mMap.get(path);
        if (entity == null) {
            return;
        }
        entity.setImageState(BbsConstants.FLAG_UPLOAD_FAIL);
        onFailUpdateData(Integer.parseInt(entity.getDigest()));
    }

    /**
     * The position is not used here: the whole list redraws.
     */
    protected void onFailUpdateData(int position) {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Cancel flow. If showIsDel is true the emptied draft has been deleted and the activity
     * closes. Otherwise a null list is rebuilt through initViewData (reachable because showIsDel
     * reports false without a draft id), and a false initCache closes at once. The save dialog
     * appears when the JSON is not "[]", a title is present, the MD5 differs from cacheContent, or
     * a non-empty cached title differs; only an empty post matching the cache closes without
     * asking.
     */
    public void finishDraftBoxTip() {
        SensorsEvent.bbsPostClickEvent(getActivity(), getPageName(), "取消");
        stopDelay5();
        stopDelay20();
        //是否是未编辑的更新;不管草稿箱进来的还是首次进来
        if (!showIsDel()) {
            String tile = null;
            if(mList == null){
                initViewData();
            }
            if(mList.get(0).getItemTypeStr().equals("title")){
                tile = mList.get(0).getDesc();
            }
            if(!initCache(mList, true)){
                getActivity().finish();
                return;
            }
            String json = controller.getJSONArray(mList, false);
            if (!json.equals("[]") || !TextUtils.isEmpty(tile) || !cacheContent.equals(MD5Utils.encode(json))
                    || !TextUtils.isEmpty(cacheTitle) && !cacheTitle.equals(tile)) {
                // "保存" (save) saves with isFinish true, which closes the activity once the save
                // succeeds; "取消" (cancel) closes without saving.
                new ButtonIconDialog(getActivity(), "您的草稿在进行最后一次保存", 0)
                        .builder().setWeight(1f, 1f)
                        .setPositiveButton("保存", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // initCache above already took this content as the cached one; forgotten, it is sent
                                cacheContent = "";
                                saveFinishDraftDetail(mList, true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setNegativeButton("取消", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .show();
                return;
            }
        }
        getActivity().finish();

    }

    /**
     * Resets the static media counters, stops both autosave timers, unregisters all three bus
     * subscriptions and deletes the picture selector's cache files before the view goes.
     */
    @Override
    public void onDestroyView() {
        video_num = 0;
        image_num = 0;
        stopDelay5();
        stopDelay20();
        FenrivoBus.getDefault().unregister(mSubscription1, mSubscription2, mSubscription3);
        if(getActivity() != null) {
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
        super.onDestroyView();
        System.gc();
    }

    /**
     * Each layout pass re-applies keyHeight to the emoji panel and measures the visible window
     * frame. The keyboard counts as open when the root height exceeds the visible height by more
     * than 100 dp, e.g. 1920 − 1100 = 820 pixels against 300 at 3x density. Only a change of state
     * is reported, 10 ms later on the main thread.
     */
    protected void initEmojiLayoutHeight() {
        // 获取rootview
        mRlRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 用于获取rootview的显示部分可见区域
            protected final Rect r = new Rect();

            protected boolean wasOpened = false;
            // 阈值，超过阈值即说明软键盘阶段，否则认为是删除软键盘;
            protected final int visibleThreshold = Math.round(DisplayUtils.dp2px(getActivity(),100));
            @Override
            public void onGlobalLayout() {
                // While the emoji panel is chosen no keyboard change is tracked, and wasOpened
                // keeps its old value.
                if(bIsEmoji) {
                   return;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyHeight);
                mRlEmojiLayout.setLayoutParams(params);

                mRlRootView.getWindowVisibleDisplayFrame(r);

            /* rootView是contentview的直接子类，也就是decorView的第2个直接子类 */
                int heightDiff = mRlRootView.getRootView().getHeight() - r.height();
                boolean isOpen = heightDiff > visibleThreshold;
                if (isOpen == wasOpened) {
                    // keyboard state has not changed
                    return;
                }
                wasOpened = isOpen;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // wasOpened is read when this runs, not when it was posted, so two
                                // quick flips both report the latest state.
                                onKeyboardStateChanged(wasOpened);
                            }
                        });
                    }
                }, 10);
            }

        });
    }

    /**
     * The emoji toggle shows only while the keyboard is open and the focused editor is neither a
     * title nor an image.
     */
    protected void onKeyboardStateChanged(boolean isOpen) {
        if(isOpen) {
            if("title".equals(mItemType) || "image".equals(mItemType)) {
                mTvAddEmoji.setVisibility(View.INVISIBLE);
            }else {
                mTvAddEmoji.setVisibility(View.VISIBLE);
            }
        }else {
            mTvAddEmoji.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cells are square: with 7 columns and 8 margins, a 1080-pixel screen and a 42-pixel margin
     * give (1080 − 336) / 7 = 106, and the page height is 3 × 106 + 6 × 42 = 570. Emoji names are
     * paged 20 at a time in the map's key order, so 45 names give pages of 20, 20 and 5.
     */
    protected void initEmojiGridView() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;

        int margin = DisplayUtils.dp2px(getActivity(), 14);
        int width = (screenWidth - margin * 8) / 7;
        int height = (width * 3) + margin * 6;
        List<GridView> listViews = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (String key : BbsEmojiUtils.getEmojiMap().keySet()) {
            list.add(key);
            if (list.size() == 20) {
                listViews.add(createGridView(list, screenWidth, margin, height));
                list = new ArrayList<>();
            }
        }

        if(list.size() > 0) {
            listViews.add(createGridView(list, screenWidth, margin, height));
        }

        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(listViews);
        mVpEmojiLopperViewPager.setAdapter(mEmojiViewPageAdapter);
        mEmojiIndicator.setViewPager(mVpEmojiLopperViewPager);
    }

    /**
     * Vertical spacing is twice the horizontal spacing. A tap on the last position sends a delete
     * key press to the focused EditText; any other position inserts that emoji name with its
     * image.
     */
    protected GridView createGridView(final List<String> list, int screenWidth, int padding, int height) {
        GridView gridView = new GridView(getActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding,padding,padding,padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth,height);
        gridView.setLayoutParams(params);
        BbsEmojiAdapter adapter = new BbsEmojiAdapter(getActivity(), list);
        gridView.setAdapter(adapter);

        // 判断表情是否正在删除
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getCount() -1) {
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String name = (String) parent.getAdapter().getItem(position);
                    int res = BbsEmojiUtils.getImageByName(name);
                    addEmojiToEdittext(res, name);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return gridView;
    }

    // 根据Name让EditText加载表情
    protected void addEmojiToEdittext(int res, String name) {
        // The span covers the whole name, so the Editable keeps the name text and draws the bitmap
        // in its place. The size is the whole-pixel text size times 13 / 9, e.g. 45 gives 65
        // pixels. A cursor at the end, or none, appends; otherwise the emoji goes in at the
        // cursor.
        if (mEditText == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(name);

        int emoji_size = (int) mEditText.getTextSize() * 13 / 9;  //按字号放大
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getActivity().getResources(), res), emoji_size, emoji_size,  true);
        ImageSpan imageSpan = new ImageSpan(getActivity(), bitmap, 4);
        spannableString.setSpan(imageSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mEditText.getSelectionStart(); //获取光标所在位置
        Editable edit = mEditText.getEditableText();//获取EditText的文字
        if (index < 0 || index >= edit.length()) {
            edit.append(spannableString);
        } else {
            edit.insert(index, spannableString, 0, spannableString.length());//光标所在位置插入文字
        }
    }

    /**
     * Tapping the editor sets the toggle checked; onCheckedChanged runs only if it was unchecked,
     * switching from emoji back to keyboard mode.
     */
    protected void initSoftKeyborad() {
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bIsEmoji = false;
                mTvAddEmoji.setChecked(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The keyboard is hidden first; the panel and toggle appear 300 ms later, once the keyboard
     * has had time to close.
     */
    protected void switchToEmojiLayout() {
        hideSoftInput();
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mRlEmojiLayout.setVisibility(View.VISIBLE);
                        mTvAddEmoji.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Applies to the host activity's window, so the mode affects the whole screen, not only this
     * fragment.
     */
    protected void setSoftInputMode(int softInputMode) {
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    // 切换到软键盘模式
    protected void showSoftInput() {
        //EditText不一定存在
        mRlEmojiLayout.setVisibility(View.GONE);
        SoftInputUtil.showSoftInputMode(getActivity(),mEditText);
    }

    /**
     * Hides the keyboard only while the activity is alive and some view holds focus.
     */
    protected void hideSoftInput() {
        if(getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && getActivity().getCurrentFocus() != null) {
            SoftInputUtil.hideSoftInputMode(getActivity());
        }
    }

    /**
     * Called by the adapter when an editor gains focus; the click listener is attached to each
     * newly reported EditText. A title stops after storing the state; an image checks the toggle
     * and forces keyboard mode, hiding the emoji panel; other types keep the current mode.
     */
    @Override
    public void getEditTextLinstener(EditText editText,String itemType, int curfocuseName) {
        // editText 不一定存在
        mItemType = itemType;
        mEditText = editText;
        initSoftKeyborad();
        nCurFocusedItem = curfocuseName;
        if ("title".equals(itemType)) {
            return;
        } else if ("image".equals(itemType)) {
            //隐藏表情
            if(mTvAddEmoji != null) {
                mTvAddEmoji.setChecked(true);
            }
            showSoftInput();
        }
    }

    /**
     *  删除草稿
     */
    protected void delDraft(String draftId) {
        // Only a successful delete clears draftId, stops both timers and refreshes the count;
        // after a failure draftId stays, so a later showIsDel can try again.
        controller.deleteDraft(draftId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int nRetCode, int subCode, Object result) {
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (nRetCode == 0) {
                    BbsPublishBase.this.draftId = "";
                    stopDelay5();
                    stopDelay20();
                    getDraftNewNum();
                }
            }
        });
    }

    /**
     * 更新字数统计
     */
    protected void updateStatics() {
        // Counts every item but the last: videos, images, and characters in text and title
        // descriptions. When a text holds "{:tiejia" and "}", each piece from a "{" up to its
        // first "}" is cut, then spaces and line breaks go, so "a {:tiejia_1:}b" becomes "a}b" and
        // counts 3. If no piece after a "{" holds a "}", that item adds no characters at all.
        int textCount = 0;
        int imageCount = 0;
        int videoCount = 0;
        //去掉最后一个为空数据文本item
        for (int i = 0; i < mList.size() - 1; i++) {
            BbsPublishEntity entity = mList.get(i);
            String type = entity.getItemTypeStr();
            if (TextUtils.equals(type, "video")) {
                videoCount++;
            } else if (TextUtils.equals(type, "image")) {
                imageCount++;
            } else if (TextUtils.equals(type, "text")
                    || TextUtils.equals(type, "title")) {
                //文本统计;表情消除统计;
                String content = entity.getDesc();
                if (content != null) {
                    List<String> list = new ArrayList<>();
                    if (content.contains("{:tiejia") && content.contains("}")) {
                        String[] ll = content.split("\\{");
                        for (int j = 0; j < ll.length; j++) {
                            if (TextUtils.isEmpty(ll[j])) {
                                continue;
                            }
                            String causes = "{" + ll[j];
                            if (causes.contains("}")) {
                                list.add(causes.substring(0, causes.indexOf("}")));
                            }
                        }
                        if (list.size() <= 0) {
                            continue;
                        }
                        for (int j = 0; j < list.size(); j++) {
                            content = content.replace(list.get(j), "");
                        }
                    }
                    //去掉空格，\n，\r
                    content = content.replace(" ", "")
                            .replace("\n", "")
                            .replace("\r", "");
                    textCount += content.length();
                }
            }
        }
        tvStatics.setText(String.format("共%1$s个文字，%2$s张图片，%3$s个视频", textCount, imageCount, videoCount));
    }


    /**
     * Each resume returns to keyboard mode with the panel and keyboard hidden. Location permission
     * is requested once per instance, since bLocated is set right after the request, before its
     * callback. A denial shows a toast only while isCurrent and then calls locationFaild; a grant
     * creates AmapLocationUtils with this fragment as its listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        bIsEmoji = false;
        mRlEmojiLayout.setVisibility(View.GONE);
        hideSoftInput();
        if(bLocated){
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }

        BbsPermissionUtil.locationPermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int retCode, int subCode, Object object) {
                if(retCode != 0) {
                    if (isCurrent) {
                        BbsToast.showToast(getActivity(),  "为了快速定位您的位置、解决您的问题，" +
                            "请在 设置->权限设置 中打开示例APP的位置权限");
                    }
                    locationFaild();

                } else {
                    mAmapLocationUtils = new AmapLocationUtils(getActivity());
                    mAmapLocationUtils.setLocationStatusListener(BbsPublishBase.this);
                }
            }
        });
        bLocated = true;
        FragmentTrackHelper.trackFragmentResume(this);
    }

    protected boolean bLocated = false;
    //设置延时：第一次5秒，然后间隔20秒
    void setDelay5() {
        // Debounce: each call cancels the pending timer and schedules one save 5 s later, so quick
        // edits give a single save 5 s after the last one. State 0 is posted on each call, and
        // each call starts a new Timer thread.
        if(!TextUtils.isEmpty(mEditTid)) {
            return;
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        FenrivoBus.getDefault().post("is_publish", 0);
        TimerTask ta = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, not the main thread, so the save is
                // handed to the main thread, where the list is changed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveFinishDraftDetail(mList, false);
                    }
                });
            }
        };
        timer1 = new Timer();
        timer1.schedule(ta, 5000);
    }

    /**
     * timer1 keeps its reference after cancel; cancelling an already cancelled Timer again has no
     * further effect.
     */
    protected void stopDelay5() {
        if (timer1 != null) {
            timer1.cancel();
        }
    }

    /**
     * Each call starts a new Timer that saves at once and then every 20 s, in place of the previous
     * timer2. Callers call this only while isSave is true, and isSave is cleared below, so one
     * periodic saver runs until postMsg3 sets isSave again.
     */
    void setDelay20() {
        if(!TextUtils.isEmpty(mEditTid)) {
            return;
        }
        stopDelay20();
        timer2 = new Timer();
        TimerTask ta = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveFinishDraftDetail(mList, false);
                    }
                });
            }
        };
        timer2.schedule(ta, 0, 20000);
        isSave = false;
    }


    protected void stopDelay20(){
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    /**
     * Empty defaults; onResume calls locationFaild when the location permission is denied.
     */
    @Override
    public void locationFaild() {

    }

    @Override
    public void locationSuccess(AMapLocation amapLocation) {

    }

    /**
     * Default template id 0; together with the empty item list below, the template dialog offers
     * no choices unless a subclass overrides both.
     */
    protected int getTemplateId() {
        return 0;
    }

    protected List<ItemChooseBottomDialog.ChooseItem> getTemplateItems() {
        return new ArrayList<ItemChooseBottomDialog.ChooseItem>();
    }

    /**
     * No-op by default; called with the chosen template id before the list is redrawn.
     */
    protected void initDataByTemplateId(int templateId) {

    }

    /**
     * Called with the isFinish flag as its second argument; false stops the draft save, and in
     * finishDraftBoxTip closes the activity at once.
     */
    protected abstract boolean initCache(List<BbsPublishEntity> list, boolean b);

    /**
     * Offers the three add actions and routes them through onClick(int) with the footer ids; any
     * other name, the text entry included, goes in as -1 and adds a text paragraph. The dialog is
     * dismissed after a choice.
     */
    void onItemAdd() {
        final String[] operitems = new String[]{"添加视频", "添加图片", "添加文字段落"};
        final BottomDialogUtils dialogUtils = new BottomDialogUtils(getActivity(), operitems, null)
                .title("图片和视频会让内容更丰富，\n可以直接拍摄也可以从相册中选择。")
                .isTitleShow(true);
        dialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
            @Override
            public void onMyOperItemClick(DialogMenuItem dialogItem) {
                if (dialogItem == null) {
                    return;
                } else if (dialogItem.getOperName().equals("添加视频")) {
                    onClick(bbs.fenrivo.R.id.tv_add_video);
                } else if (dialogItem.getOperName().equals("添加图片")) {
                    onClick(bbs.fenrivo.R.id.tv_add_image);
                } else {
                    onClick(-1);
                }
                dialogUtils.dismiss();
            }
        });
        dialogUtils.show();
    }

    /**
     * Footer views and rlTemplate arrive here; the id is handled first, then the click is reported
     * to analytics.
     */
    @Override
    public void onClick(View v) {
        onClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 埋点位置：1 底部吸底；0 键盘上方
     * @param vId 点击的控件id，-1 为添加文字段落
     */
    protected void onClick(int vId) {
        // isDown is 1 for image and video, since those branches already matched the id, and 0 for
        // text and template, so analytics report media as "底部吸底" (bottom bar) and the rest as
        // "键盘上方" (above keyboard). An unknown id leaves type empty and nothing is reported.
        BbsPublishEntity bbsPublishEntity = null;
        String type = "";
        int isDown = 0;
        if (vId == -1) {
            //文本域
            bbsPublishEntity = new BbsPublishEntity();
            bbsPublishEntity.setItemType(1);
            bbsPublishEntity.setItemTypeStr("text");
            type = "添加文字";
            // A text paragraph is added at once, with no picker or limit.
            addListData(bbsPublishEntity);
        } else if (vId == bbs.fenrivo.R.id.tv_add_image) {
            if(image_num >= 100) {
                Toast.makeText(getActivity(),bbs.fenrivo.R.string.new_bbs_img_max_error, Toast.LENGTH_SHORT).show();
                return;
            }
            isDown = vId == bbs.fenrivo.R.id.tv_add_image ? 1 : 0;
            selectedImage();
            type = "添加图片";
        } else if (vId == bbs.fenrivo.R.id.tv_add_video) {
            if(video_num >= 6) {
                Toast.makeText(getActivity(),bbs.fenrivo.R.string.new_bbs_video_max_error, Toast.LENGTH_SHORT).show();
                return;
            }
            //视频
            isDown = vId == bbs.fenrivo.R.id.tv_add_video ? 1 : 0;
            selectedVideo();
            type = "添加视频";
        } else if (vId == bbs.fenrivo.R.id.rlTemplate) {
            hideSoftInput();
            new ItemChooseBottomDialog(getActivity(), getTemplateItems())
                    .setChosenItemId(getTemplateId() + "")
                    .setItemChooseListener(new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int nRetCode, int subCode, Object objItem) {
                            if (nRetCode != 0 || !(objItem instanceof ItemChooseBottomDialog.ChooseItem)) {
                                return;
                            }
                            final ItemChooseBottomDialog.ChooseItem tItem = (ItemChooseBottomDialog.ChooseItem) objItem;
                            // When the list has content, a confirmation comes before
                            // initDataByTemplateId replaces it; otherwise the template applies
                            // directly. The chosen item's string id is parsed as an int.
                            if (!TextUtils.isEmpty(controller.getJSONArray(mList, true))) {
                                //确认提示
                                new ButtonIconDialog(getActivity(),
                                        "切换模板会清空所有当前已经填写的内容，您确定要进行模板切换吗？"
                                        , 0)
                                        .builder().setWeight(1f, 1f)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                initDataByTemplateId(Integer.parseInt(tItem.getId()));
                                                getAdapter().notifyDataSetChanged();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        })
                                        .setNegativeButton("取消", true, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        })
                                        .show();
                            }else{
                                initDataByTemplateId(Integer.parseInt(tItem.getId()));
                                getAdapter().notifyDataSetChanged();
                            }

                        }
                    }).show();
            type = "发帖模板";
        }
        if (!TextUtils.isEmpty(type)) {
            SensorsEvent.bbsPublishFooterMenuEvent(getActivity(), isDown != 0 ? "底部吸底" : "键盘上方", type);
        }
    }

    /**
     * These lifecycle overrides call super first and then forward to the Sensors analytics helper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
