/*
 * Shows a bottom-anchored reply editor for a forum topic, takes its topic, reply target and author
 * ids from Intent extras, and submits the typed text through BbsApiTopicSaveComment. The soft
 * keyboard and a paged emoji grid take turns under the text box: the expression CheckBox picks one
 * (checked means keyboard), and a layout listener checks it when the keyboard pushes the root view
 * up. Emoji taps insert image spans at the cursor, and the grid's last cell deletes. Unsent text
 * is saved as a draft when the screen closes and restored on the next launch. A successful reply
 * clears the draft, posts bus events and closes the screen.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import bbs.fenrivo.api.BbsApiTopicSaveComment;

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
 * Implements OnLayoutChangeListener so the root view can report when the soft keyboard resizes it.
 */
public class BbsRepliesActivity extends AppCompatActivity implements View.OnLayoutChangeListener{

    public static final String INTER_EXTER_TID = "Tid";
    public static final String INTER_EXTER_REPLYID = "ReplyId";
    public static final String INTER_EXTER_AUTHOR_ID = "AuthorId";
    public static final String INTER_EXTER_AUTHOR_NAME = "AuthorName";
    public static final String INTER_EXTER_UNIQUE_ID = "UniqueId";
    public static final String INTER_EXTER_BUS_TAG = "BusTag";
    public static final String INTER_EXTER_TITLE = "Title";
    public static final String INTER_EXTER_DATE_LINE_STR = "DatelineStr";

    private String tid;
    private String replyId;
    private String authorId;
    private String replyName;
    private String busTag;
    private String uniqueId;

    private String title;
    private String dateLineStr;
    public static final String INTER_EXTER_REPLIES_BUS_TAG = "RepliesBusTag";

    /**
     * Preference key for the unsent draft; finish() writes it and a successful reply removes it.
     */
    private final String SP_TEMP_REPLIES = "TempRepliesContent";

    private EditText mEtContent;
    private LinearLayout mBbsPostContentLayout;
    private CheckBox mBbsPostExpression;
    private TextView mBbsPostDone;
    private ViewPager mBbsPostEmojiLopperViewpager;
    private CirclePageIndicator mBbsPostEmojiIndicator;
    private LinearLayout mBbsEmojiLayout;

    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    /**
     * Pixel height of one emoji page, set once in initView; onLayoutChange also uses it as the
     * height a keyboard must take from the root view.
     */
    private int gvHeight;
    private LinearLayout mRootView;
    private SharedPreferences mSp;
    private String toRnJson;
    /**
     * Stays true until a reply succeeds; while true, finish() saves the current text as a draft.
     */
    private boolean isFinishOnTouchOutside = true;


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
        authorId = getIntent().getStringExtra(INTER_EXTER_AUTHOR_ID);
        replyName = getIntent().getStringExtra(INTER_EXTER_AUTHOR_NAME);
        uniqueId = getIntent().getStringExtra(INTER_EXTER_UNIQUE_ID);
        busTag = getIntent().getStringExtra(INTER_EXTER_BUS_TAG);
        title = getIntent().getStringExtra(INTER_EXTER_TITLE);
        dateLineStr = getIntent().getStringExtra(INTER_EXTER_DATE_LINE_STR);
        // Full width, content height and bottom gravity make the window sit at the bottom of the
        // screen over the previous one.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
        // Runs after initView so the text box and emoji panel exist before the delayed keyboard
        // switch touches them.
        initSoftKeyborad();

    }

    private void initView() {
        // A non-empty replyId means the reply targets another reply, so the hint names that user.
        if (!TextUtils.isEmpty(replyId))  mEtContent.setHint(getString(R.string.bbs_reply_hint, replyName));
        // Restores a saved draft, turning emoji keys in the plain text back into image spans, with
        // the cursor at the end.
        String content = BbsGlobal.getInst().getKeyValue(SP_TEMP_REPLIES);
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(SpanStringUtils.getEmotionContent(this, mEtContent, content));
            mEtContent.setSelection(content.length());
        }
        mRootView = (LinearLayout) findViewById(R.id.root_view);
        mRootView.addOnLayoutChangeListener(this);
        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());//使软键盘弹出后,EditText 可以滑动
        WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        final int paddingLeft = DisplayUtils.dp2px(this, 14.0F);
        // Three rows of cells plus spacing: with a 1080 px screen and 42 px padding, (1080 - 336)
        // / 7 = 106, times 3 is 318, plus 252 gives 570 px. The division happens before the
        // multiply, so the remainder is dropped.
        gvHeight = (screenWidth - paddingLeft * 8) / 7 * 3 + paddingLeft * 6;
        // Sets the ViewPager height to gvHeight again on every global layout pass of the root
        // view.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mBbsPostEmojiLopperViewpager.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, gvHeight));
            }
        });
        List<GridView> emotionlists = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // Splits the emoji keys into pages of 20, one GridView each; 45 keys would give pages of
        // 20, 20 and 5.
        for (String key : BbsEmojiUtils.getEmojiMap().keySet()) {
            list.add(key);
            if (list.size() == 20) {
                emotionlists.add(createGridView(list, screenWidth, paddingLeft, gvHeight));
                list = new ArrayList<>();
            }
        }
        // Adds the final partial page; when the key count is a multiple of 20 there is none to
        // add.
        if (list.size() > 0) {
            emotionlists.add(createGridView(list, screenWidth, paddingLeft, gvHeight));
        }
        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(emotionlists);
        mBbsPostEmojiLopperViewpager.setAdapter(mEmojiViewPageAdapter);
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);
        // Checked shows the keyboard and hides the emoji panel, unchecked does the reverse;
        // onLayoutChange sets it checked as well, which runs the same path.
        mBbsPostExpression.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchToKeyboard();
                } else {
                    switchToEmojiLayout();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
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
     * Builds one seven-column emoji page sized to the given width and height, with the padding
     * reused as horizontal spacing and doubled for vertical spacing.
     */
    private GridView createGridView(List<String> data, int width, final int paddingLeft, int height) {
        GridView view = new GridView(this);
        view.setSelector(android.R.color.transparent);
        view.setNumColumns(7);
        view.setPadding(paddingLeft, paddingLeft, paddingLeft, paddingLeft);
        view.setHorizontalSpacing(paddingLeft);
        view.setVerticalSpacing(paddingLeft * 2);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        BbsEmojiAdapter adapterGridViewAdapter = new BbsEmojiAdapter(this,data);
        view.setAdapter(adapterGridViewAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's last position acts as backspace: a KEYCODE_DEL down event is sent to
                // the text box. Any other cell inserts that cell's emoji key.
                if (position == parent.getCount() - 1) {
                    mEtContent.dispatchKeyEvent(new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String value = (String) parent.getAdapter().getItem(position);
                    addEmojiToEdittext(BbsEmojiUtils.getImageByName(value), value);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return view;
    }

    /**
     * Wraps the emoji key in an ImageSpan, so the text holds the key string while the screen shows
     * the bitmap.
     */
    private void addEmojiToEdittext(int resId, String key) {
        SpannableString spannableString = new SpannableString(key);
        // Bitmap side is 1.3 times the text size, cut to an int before the multiply: a 42.0 px
        // text size gives 42 * 13 / 10 = 54 px.
        int size = (int) mEtContent.getTextSize() * 13 / 10;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        ImageSpan span = new ImageSpan(this, scaleBitmap);
        spannableString.setSpan(span, 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mEtContent.getSelectionStart();
        Editable editable = mEtContent.getEditableText();
        // With no selection or the cursor at the end, the span is appended; otherwise it goes in
        // at the cursor.
        if (index < 0 || index >= editable.length()) {
            editable.append(spannableString);
        } else {
            editable.insert(index, spannableString);
        }
    }

    private void initSoftKeyborad() {
        // Waits 200 ms on the main thread before raising the keyboard. This runs from both
        // onCreate and onResume, so a first launch schedules it twice.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                switchToKeyboard();
            }
        });

    }

    /**
     * Hides the keyboard before the panel appears, so the panel takes the space the keyboard
     * leaves.
     */
    private void switchToEmojiLayout() {
        hideSoftInput();
        mBbsEmojiLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换到系统键盘
     */
    private void switchToKeyboard() {
        showSoftInput();
        mBbsEmojiLayout.setVisibility(View.GONE);
    }

    private void showSoftInput() {
        SoftInputUtil.showSoftInputMode(this, mEtContent, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput() {
        SoftInputUtil.hideSoftInputMode(this, mEtContent, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Empty text only shows a toast and sends nothing. The progress dialog stays up until the
     * request's callback arrives.
     */
    private void replyPost() {
        final String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.bbs_null_replise_content, Toast.LENGTH_SHORT).show();
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(BbsRepliesActivity.this);
        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new BbsApiTopicSaveComment(
                tid, replyId, content, authorId, uniqueId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the activity is already closing, the callback returns before dismissing the
                // dialog or posting any event.
                if (isFinishing()) return;
                dialog.dismiss();
                // Status 0 counts as success; only on success is the response cast to the
                // save-comment response type to read sendjson.
                if (response.mStatus == 0) {
                    FenrivoBus.getDefault().post(INTER_EXTER_REPLIES_BUS_TAG, tid);
                    SensorsEvent.replyEvent(BbsRepliesActivity.this, dateLineStr, title, tid);
                    BbsApiTopicSaveComment.BbsApiTopicSaveCommentReponse reponse = (BbsApiTopicSaveComment.BbsApiTopicSaveCommentReponse) response;
                    toRnJson = reponse.sendjson;
                    // Clears the flag before finish() so the sent text is not written back as a
                    // draft, then the stored draft is removed.
                    isFinishOnTouchOutside = false;
                    mSp.edit().remove(SP_TEMP_REPLIES).apply();
                    // Sends the server's sendjson on a second bus tag, after the tid was posted
                    // under INTER_EXTER_REPLIES_BUS_TAG.
                    FenrivoBus.getDefault().post("RNComment",toRnJson);
                    finish();
                } else {
                    // On failure the server message is shown and the screen stays open with its
                    // text, so the user can retry.
                    Toast.makeText(BbsRepliesActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom that moves up by more than one emoji page height is treated as the keyboard
        // opening. Zero values from the first layout are skipped, and checking the box hides the
        // emoji panel.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > gvHeight)) {
            if (mBbsPostExpression != null) {
                mBbsPostExpression.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raises the keyboard again each time the screen comes back to the front.
        initSoftKeyborad();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        // Saves the text with toString(), so image spans are reduced to their emoji keys; initView
        // turns them back into images.
        if (isFinishOnTouchOutside) mSp.edit().putString(SP_TEMP_REPLIES, mEtContent.getText().toString()).apply();
        super.finish();
        // Set after super.finish() so the closing animation replaces the default exit transition.
        overridePendingTransition(0, R.anim.activity_close);
    }


    /**
     * Short form that passes null for the bus tag, title and date line. The unique id (the user
     * replied to) comes before the reply name, as the callers pass them.
     */
    public static Intent buildIntent(Context context, String tid, String rid,
                                     String authorId, String uniqueId, String replyName) {
        return buildIntent(context, tid, rid, authorId, replyName, null, uniqueId, null, null);
    }

    /**
     * Passes null for the title and date line; unique id and reply name in the short form's order.
     */
    public static Intent buildIntent(Context context, String tid, String rid,
                                     String authorId, String uniqueId, String replyName, String busTag) {
        return buildIntent(context, tid, rid, authorId, replyName, busTag, uniqueId, null, null);
    }


    /**
     * Full form that writes every extra read in onCreate. Parameter order here is replyName then
     * busTag then uniqueId, unlike the shorter overloads.
     */
    public static Intent buildIntent(Context context, String tid, String rid,
                                     String authorId, String replyName, String busTag, String uniqueId,String mTitle,String dateLineStr) {
        Intent intent = new Intent(context, BbsRepliesActivity.class);
        intent.putExtra(INTER_EXTER_TID, tid);
        intent.putExtra(INTER_EXTER_REPLYID, rid);
        intent.putExtra(INTER_EXTER_AUTHOR_ID, authorId);
        intent.putExtra(INTER_EXTER_AUTHOR_NAME, replyName);
        intent.putExtra(INTER_EXTER_UNIQUE_ID, uniqueId);
        intent.putExtra(INTER_EXTER_BUS_TAG, busTag);
        intent.putExtra(INTER_EXTER_TITLE,mTitle);
        intent.putExtra(INTER_EXTER_DATE_LINE_STR,dateLineStr);
        return intent;
    }
}
