/*
 * A bottom-anchored composer for answering a question thread. It reads the thread and reply-target
 * ids from its launch intent and lets the user mix typed text with emoji images drawn from
 * BbsEmojiUtils. It then submits the plain text through BbsApiQuestionComment. The soft keyboard
 * and a paged emoji panel take turns below the input; the expression checkbox, taps on the input,
 * a 200 ms timer after create or resume, and a large shrink of the root layout decide which one
 * shows. On success it posts two FenrivoBus events and closes; otherwise finish() keeps the typed
 * text as a draft.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.fenrivo.api.BbsApiQuestionComment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.DisplayUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Listens to layout changes of its own root view so that a keyboard push can be detected and the
 * checkbox moved back to keyboard mode.
 */
public class BbsQuestionCommentActivity extends AppCompatActivity implements View.OnLayoutChangeListener {

    /**
     * Intent extra keys written by buildIntent and read in onCreate. The replies bus tag is not
     * read as an extra here; its value is used as the event tag after a successful submit.
     */
    public static final String INTER_EXTER_TID="Tid";
    public static final String INTER_EXTER_REPLYID="ReplyId";
    public static final String INTER_EXTER_UNIQUE_ID="UniqueId";
    public static final String INTER_EXTER_AUTHOR_ID="AuthorId";
    public static final String INTER_EXTER_AUTHOR_NAME="AuthorName";
    public static final String INTER_EXTER_BUS_TAG="BusTag";
    public static final String INTER_EXTER_REPLIES_BUS_TAG="RepliesBusTag";
    public static final String INTER_EXTER_TITLE="Title";
    public static final String INTER_EXTER_DATE_LINE_STR="DatelineStr";

    private EditText mEtContent;
    private LinearLayout mBbsPostContentLayout;
    private CheckBox mBbsPostExpression;
    private TextView mBbsPostDone;
    private ViewPager mBbsPostEmojiLopperViewpager;
    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    private CirclePageIndicator mBbsPostEmojiIndicator;
    private LinearLayout mBbsEmojiLayout;
    private LinearLayout mRootView;
    private SharedPreferences mSp;
    /**
     * Preference key for the unsent draft; it is written in finish(), removed on a successful
     * submit, and the same key is looked up through BbsGlobal when the screen opens.
     */
    private final String SP_TEMP_REPLIES = "TempRepliesContent";
    /**
     * Any of these ids can be null when the caller passes null or uses a shorter buildIntent
     * overload; toRnJson only gets a value from a successful response.
     */
    private String tid, title,dateLineStr,replyId, replyName, uniqueId,authorId,busTag,toRnJson;
    /**
     * Pixel height of one emoji page; it sizes the pager and is also the minimum upward push that
     * onLayoutChange treats as the keyboard opening.
     */
    private int gvHeight;
    /**
     * Stays true until a submit succeeds, so every other way of leaving saves the current text as
     * a draft.
     */
    private boolean isFinishOnTouchOutside=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replies_layout);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mBbsPostContentLayout = (LinearLayout) findViewById(R.id.bbs_post_content_layout);
        mBbsPostExpression = (CheckBox) findViewById(R.id.bbs_post_expression);
        mBbsPostDone = (TextView) findViewById(R.id.bbs_post_done);
        mBbsPostEmojiLopperViewpager = (ViewPager) findViewById(R.id.bbs_post_emoji_lopper_viewpager);
        mBbsPostEmojiIndicator = (CirclePageIndicator) findViewById(R.id.bbs_post_emoji_indicator);
        mBbsEmojiLayout = (LinearLayout) findViewById(R.id.bbs_emoji_layout);
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        tid = getIntent().getStringExtra(INTER_EXTER_TID);
        replyId = getIntent().getStringExtra(INTER_EXTER_REPLYID);
        authorId =getIntent().getStringExtra(INTER_EXTER_AUTHOR_ID);
        replyName =getIntent().getStringExtra(INTER_EXTER_AUTHOR_NAME);
        uniqueId = getIntent().getStringExtra(INTER_EXTER_UNIQUE_ID);
        busTag=getIntent().getStringExtra(INTER_EXTER_BUS_TAG);
        title=getIntent().getStringExtra(INTER_EXTER_TITLE);
        dateLineStr=getIntent().getStringExtra(INTER_EXTER_DATE_LINE_STR);
        // Full width, content height, pinned to the bottom, so the composer sits over the bottom
        // of the previous screen instead of filling it.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
        initSoftKeyborad();
    }

    private void initView() {

        // A reply to a specific reply gets a hint naming that reply's author; a plain answer keeps
        // the layout's default hint.
        if (!TextUtils.isEmpty(replyId)) {
            mEtContent.setHint(getString(R.string.bbs_reply_hint, replyName));
        }

        String tempContent = BbsGlobal.getInst().getKeyValue(SP_TEMP_REPLIES);
        if (!TextUtils.isEmpty(tempContent)) {
            mEtContent.setText(SpanStringUtils.getEmotionContent(BbsQuestionCommentActivity.this, mEtContent, tempContent));
            // Puts the cursor after the restored draft, using the length of the raw stored string.
            mEtContent.setSelection(tempContent.length());
        }

        mRootView = (LinearLayout) findViewById(R.id.root_view);
        mRootView.addOnLayoutChangeListener(this);

        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int gvNumColumns = 7;
        int screenWidth = outSize.x;
        int gvPadding = DisplayUtils.dp2px(this, 14);
        // Seven columns and eight paddings across, three rows and six paddings down. For example,
        // 1080 px wide with a padding of 42 px gives (1080 - 336) / 7 = 106 (integer division),
        // then 106 * 3 + 252 = 570.
        gvHeight = (screenWidth - gvPadding * 8) / gvNumColumns * 3
                + gvPadding * 6;
        // Reapplies the fixed pager height on every global layout pass, because the listener is
        // never removed.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBbsPostEmojiLopperViewpager.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, gvHeight));
            }
        });
        List<GridView> gridViews = new ArrayList<GridView>();
        List<String> emojiList = new ArrayList<String>();
        // Splits the emoji keys into pages of 20 in the map's iteration order. For example, 45
        // keys give pages of 20, 20 and, after the loop, 5.
        for (String key : BbsEmojiUtils.getEmojiMap().keySet()){
            emojiList.add(key);
            if (emojiList.size() == 20) {
                GridView gv = createGridView(emojiList, screenWidth, gvPadding, gvHeight);
                gridViews.add(gv);
                // 添加完一页后，重新生成ArrayList
                emojiList = new ArrayList<String>();
            }
        }
        if (emojiList.size() > 0) {
            GridView gv = createGridView(emojiList, screenWidth, gvPadding, gvHeight);
            gridViews.add(gv);
        }

        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(gridViews);
        mBbsPostEmojiLopperViewpager.setAdapter(mEmojiViewPageAdapter);
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);

        // Checked means keyboard mode and unchecked means emoji mode. Besides user taps,
        // onLayoutChange sets it to checked.
        mBbsPostExpression.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    switchToKeyboard();
                } else {
                    switchToEmojiLayout();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        mBbsPostDone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                replyPost();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mEtContent.setTextIsSelectable(true);
        }
    }
    /**
     * Builds one emoji page as a 7-column grid whose padding and spacing match the gvHeight
     * formula, with a fixed size of screen width by gvHeight.
     */
    private GridView createGridView(List<String> emojiList, int screenWidth, int gvPadding, int gvHeight) {
        GridView gv = new GridView(this);
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(gvPadding, gvPadding, gvPadding, gvPadding);
        gv.setHorizontalSpacing(gvPadding);
        gv.setVerticalSpacing(gvPadding * 2);
        gv.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gvHeight));
        BbsEmojiAdapter gvAdapter = new BbsEmojiAdapter(this, emojiList);
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The last cell the adapter reports acts as backspace. Sending a DEL key-down
                // makes the EditText delete as a hardware key would, removing the character before
                // the cursor.
                if (position == parent.getCount() - 1) {
                    // 需要发送一个delete事件
                    mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                } else {
                    String emojiName = (String) parent.getAdapter().getItem(position);
                    addEmojiToEdittext(BbsEmojiUtils.getImageByName(emojiName),emojiName);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            }
        });
        return gv;
    }
    /**
     * The span covers the emoji's key text, so the EditText shows the image while
     * getText().toString() in replyPost still sends the key string.
     */
    private void addEmojiToEdittext(int resId,String emojiKey) {
        SpannableString ss = new SpannableString(emojiKey);

        // The cast applies to the text size before the arithmetic. For example, 42.0f becomes 42,
        // then 42 * 13 / 10 = 54, so the bitmap is scaled to 54 × 54 px.
        int size = (int) mEtContent.getTextSize()*13/10;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        ImageSpan span = new ImageSpan(this, bitmap);

        ss.setSpan(span, 0, emojiKey.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        int currentIndex = mEtContent.getSelectionStart();
        Editable edit = mEtContent.getEditableText();
        // Inserts at the cursor when it lies inside the text. A cursor at the end (index equals
        // length) or no selection (-1) appends instead.
        if (currentIndex >= 0 && currentIndex < edit.length()) {
            edit.insert(currentIndex, ss);
        } else {
            edit.append(ss);
        }
    }
    private void initSoftKeyborad() {
        // Shows the keyboard once, 200 ms later, on the main thread. Since this runs from both
        // onCreate and onResume, a first launch schedules it twice.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                switchToKeyboard();
            }
        });
    }
    private void switchToEmojiLayout() {
        hideSoftInput();
        mBbsEmojiLayout.setVisibility(View.VISIBLE);
    }

    private void switchToKeyboard() {
        showSoftInput();
        mBbsEmojiLayout.setVisibility(View.GONE);
    }

    /**
     * 打开软键盘
     */
    private void showSoftInput() {
        SoftInputUtil.showSoftInputMode(this, mEtContent, 1);
    }
    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        SoftInputUtil.hideSoftInputMode(this, mEtContent);
    }


    /**
     * Refuses empty text with a toast. Otherwise it shows a progress dialog while the request runs
     * and handles the single callback.
     */
    private void replyPost() {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.bbs_null_replise_content, Toast.LENGTH_SHORT).show();
            return;
        }

        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(this);
        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new BbsApiQuestionComment(tid,replyId,content,authorId,uniqueId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the activity is already closing, it returns here without dismissing the
                // dialog or acting on the response.
                if (isFinishing())
                    return;
                dialog.dismiss();
                // Status 0 is treated as success; any other status shows the server's message and
                // keeps the screen and its text open.
                if (response.mStatus == 0) {
                    // 回复成功
                    FenrivoBus.getDefault().post(INTER_EXTER_REPLIES_BUS_TAG, tid);
                    SensorsEvent.replyEvent(BbsQuestionCommentActivity.this,dateLineStr,title,tid);
                    BbsApiQuestionComment.BbsApiQuestionCommentResponse bbsApiQuestionCommentResponse=(BbsApiQuestionComment.BbsApiQuestionCommentResponse)response;
                    toRnJson=bbsApiQuestionCommentResponse.sendjson;
                    // Clearing the flag before finish() stops finish() from writing the sent text
                    // back as a draft after the removal below.
                    isFinishOnTouchOutside=false;
                    mSp.edit().remove(SP_TEMP_REPLIES).apply();
                    FenrivoBus.getDefault().post("QuestionComment",toRnJson);
                    finish();
                } else {
                    Toast.makeText(BbsQuestionCommentActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Example: the root bottom moves from 1800 to 1000, a rise of 800, which exceeds a gvHeight of
     * 570. The checkbox is checked, so the emoji panel hides. A bottom of 0 on either side is
     * ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // 只要控件将Activity向上推的高度超过了表情面板高度，
        // 就认为软件盘是显示的
        // 如果 oldBottom 或 bottom 等于 0，说明当前没有键盘可能是切换页面
        if (oldBottom != 0 && bottom != 0
                && (oldBottom - bottom > gvHeight)) {
            if(mBbsPostExpression != null) {
                mBbsPostExpression.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSoftKeyborad();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Overridden so that every way of closing, except after a successful submit, stores the
     * current raw text as the draft first.
     */
    @Override
    public void finish() {
        if(isFinishOnTouchOutside) {
            mSp.edit().putString(SP_TEMP_REPLIES, mEtContent.getText().toString()).apply();
        }
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    /**
     * The parameter order is authorId, uniqueId, authorName, busTag; it is reordered here to match
     * the full overload's order. The title and dateline are left null.
     */
    public static Intent buildIntent(Context context, String tid, String replyId,
                                     String authorId,
                                     String uniqueId,
                                     String authorName,
                                     String busTag) {
        return buildIntent(context,tid,replyId,authorId,authorName,busTag,uniqueId,null,null);
    }

    /**
     * Same as above without a bus tag.
     */
    public static Intent buildIntent(Context context, String tid, String replyId,
                                     String authorId,
                                     String uniqueId,
                                     String authorName) {
        return buildIntent(context,tid,replyId,authorId,authorName,null,uniqueId,null,null);
    }

    /**
     * Writes every field as an extra, nulls included; onCreate reads them back under the same
     * keys.
     */
    public static Intent buildIntent(Context context, String tid, String replyId,
                                     String authorId,String authorName,
                                     String busTag,String uniqueId,String title,String dateLineStr) {

        Intent intent = new Intent(context, BbsQuestionCommentActivity.class);
        intent.putExtra(INTER_EXTER_TID, tid);
        intent.putExtra(INTER_EXTER_REPLYID, replyId);
        intent.putExtra(INTER_EXTER_AUTHOR_ID,authorId);
        intent.putExtra(INTER_EXTER_AUTHOR_NAME,authorName);
        intent.putExtra(INTER_EXTER_UNIQUE_ID,uniqueId);
        intent.putExtra(INTER_EXTER_BUS_TAG,busTag);
        intent.putExtra(INTER_EXTER_TITLE,title);
        intent.putExtra(INTER_EXTER_DATE_LINE_STR,dateLineStr);
        return intent;
    }
}
