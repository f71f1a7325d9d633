/*
 * Hosts a ranking screen: a fragment fills the list, and this activity shows the top three entries
 * and the signed-in user's own standing in the surrounding header and footer. The fragment pushes
 * data back through the CallFillData callbacks `callFillRankSort` and `callFillMyRankSort`. A pull
 * on the SpringView header posts on `FenrivoBus` under `RANK_BUS_TAG`, and `finishFresh` is the
 * public way to stop that header animation. Collapsing the head AppBarLayout reaches
 * `onOffsetChanged`, which turns the scroll offset into an alpha for `setToolbatStatus`, fading
 * the toolbar from transparent with white icons to opaque with dark ones.
 */
package bbs.fenrivo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.fragment.BbsUserUVRankFragment;
import bbs.cehome.activity.BbsMyShareRankingActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.fenrivo.widget.BlurPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.bumptech.glide.Glide;
import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.cehomemodel.widget.GlideCircleTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements two interfaces: the fragment callback feeds the podium and "my rank" views, and the
 * offset listener drives the toolbar fade while the header collapses.
 */
public class BbsUserUVRankActivity extends BaseToolbarActivity implements BbsUserUVRankFragment.CallFillData, AppBarLayout.OnOffsetChangedListener {

    /**
     * Tag posted with an empty payload each time the user pulls to refresh; it is public so that
     * other components can subscribe by the same tag.
     */
    public final static String RANK_BUS_TAG = "RankBusTag";
    /**
     * The ButterKnife-bound views below stay null until `ButterKnife.bind(this)` runs in onCreate,
     * so no callback may touch them before that.
     */
    @BindView(R.id.text_notice)
    ImageView bbsIvRankFirst;
    @BindView(R.id.tv_expected_display)
    ImageView bbsIvRankSecond;
    @BindView(R.id.fab_add)
    ImageView bbsIvRankThird;
    // 第一名
    @BindView(R.id.btn_bargain)
    TextView bbsRankNameFirst;
    @BindView(R.id.rl_actionbar)
    TextView bbsRankReadingNumFirst;
    @BindView(R.id.tv_send_car)
    TextView bbsRankShareNumFirst;
    // 第二名
    @BindView(R.id.et_input_price)
    TextView bbsRankNameSecond;
    @BindView(R.id.rl_input_layout)
    TextView bbsRankReadingNumSecond;
    @BindView(R.id.et_text)
    TextView bbsRankShareNumSecond;
    // 第三名
    @BindView(bbs.fenrivo.R.id.item_head)
    TextView bbsRankNameThird;
    @BindView(bbs.fenrivo.R.id.people_find)
    TextView bbsRankReadingNumThird;
    @BindView(bbs.fenrivo.R.id.view_line)
    TextView bbsRankShareNumThird;
    // 我  未上榜
    @BindView(R.id.iv_msg_red_dot)
    ImageView bbsMyAvater;
    @BindView(R.id.ll_qa_message)
    TextView bbsMyName;
    @BindView(R.id.ll_praise)
    TextView bbsJumpMyrank;
    @BindView(bbs.fenrivo.R.id.bbs_add_favor)
    TextView bbsMyRank;
    @BindView(R.id.iv_praise_red_dot)
    TextView bbsNoRank;
    @BindView(R.id.ll_reply_msg)
    TextView bbsNoRankTip;
    @BindView(R.id.ll_system_msg)
    TextView bbsMyReadingNum;
    @BindView(R.id.bbs_delete)
    TextView bbsMyShareNum;
    /**
     * Passed to `switchPrimaryFragment`; the getPrimaryFragment* overrides ignore the id, so this
     * value matters only to the base class.
     */
    private static final int FRAGMENT_INDEX = 1;

    private LinearLayout mHeadLayout;
    private RelativeLayout mFirstRelaLayout;
    private RelativeLayout mSecondRelaLayout;
    private RelativeLayout mThirdRelaLayout;
    private View mRankline;
    private AppBarLayout mAppBarLayout;
    private AppBarLayout mHeadAppbarLayout;
    private Toolbar mToolbar;
    private LinearLayout mLlRuleView;
    private TextView mTvRuleView, mTvBangDan;
    /**
     * Last toolbar alpha (0..255) applied by `setToolbatStatus`, which onResume reapplies to the
     * app bar background; it starts at 0, the fully transparent state set in initView.
     */
    private int mToolbarBackgroundAlpha;
    private SpringView mSpringView;
    private ImageView mIvrules;
    private ImageView mIvbangdan;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar lets the header image draw underneath it, which is why the
        // toolbar starts transparent with white content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout must be inflated before `ButterKnife.bind` and initView, because both resolve
        // views from it by id.
        setContentView(bbs.fenrivo.R.layout.activity_user_uv_ranking_layout);
        ButterKnife.bind(this);
        // Runs before initView so the base-class toolbar setup is in place before `mTitle` and the
        // toolbar are restyled.
        settingToolbar(bbs.fenrivo.R.id.toolbar, bbs.fenrivo.R.id.toolbar_title);
        initView();
    }

    private void initView() {
        mHeadLayout = (LinearLayout) findViewById(bbs.fenrivo.R.id.ll_head);
        mToolbar = (Toolbar) findViewById(bbs.fenrivo.R.id.toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(bbs.fenrivo.R.id.bbs_appbar_layout);
        mTvRuleView = (TextView) findViewById(bbs.fenrivo.R.id.bbs_rank_rules);
        mTvBangDan = (TextView) findViewById(bbs.fenrivo.R.id.bbs_rank_bangdan);
        mSpringView = (SpringView) findViewById(bbs.fenrivo.R.id.bbs_spring_view);
        mLlRuleView = (LinearLayout) findViewById(bbs.fenrivo.R.id.bbs_rank_ll_rules);
        mIvbangdan = (ImageView) findViewById(bbs.fenrivo.R.id.bbs_rank_iv_bangdan);
        mIvrules = (ImageView) findViewById(bbs.fenrivo.R.id.bbs_rank_iv_rules);
        mHeadAppbarLayout = (AppBarLayout) findViewById(bbs.fenrivo.R.id.appbar_head);
        mRankline = findViewById(bbs.fenrivo.R.id.bbs_rank_line);
        mFirstRelaLayout = (RelativeLayout) findViewById(bbs.fenrivo.R.id.bbs_rank_first_rl);
        mSecondRelaLayout = (RelativeLayout) findViewById(bbs.fenrivo.R.id.bbs_rank_second_rl);
        mThirdRelaLayout = (RelativeLayout) findViewById(bbs.fenrivo.R.id.bbs_rank_third_rl);
        //透明度
        findViewById(bbs.fenrivo.R.id.bbs_rank_footview_rl).getBackground().mutate().setAlpha(255);
        // Transparent app bar to start, matching the default `mToolbarBackgroundAlpha` of 0.
        mAppBarLayout.getBackground().mutate().setAlpha(0);
        mTitle.setAlpha(255);
        //初始色
        mToolbar.setNavigationIcon(bbs.fenrivo.R.mipmap.bbs_icon_rank_back_white);
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        initListener();
        initSpringView();
        // Starts with the white rule and board icons and the divider hidden, the state of a fully
        // expanded header.
        changeDefaultStyle();

    }

    private void initSpringView() {
        // Only the top (refresh) gesture is used, which is why `onLoadmore` is empty.
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(this, true));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // No data is loaded here; refreshing relies on whoever subscribes to
                // `RANK_BUS_TAG`, and the header animation runs until `finishFresh` is called.
                FenrivoBus.getDefault().post(RANK_BUS_TAG, "");
            }

            @Override
            public void onLoadmore() {
            }

        });
    }

    /**
     * 开启或关闭头部的滑动效果
     */
    public void enabledScroll(boolean boo) {
        // `SCROLL_FLAG_SCROLL` lets the head layout scroll away with the content; passing 0 clears
        // all flags and pins it in place.
        if (boo) {
            setScrollBar(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            setScrollBar(0);
        }
    }

    /**
     * 延迟触发下拉刷新
     */
    public void refreshList() {
        // Waits 500 ms on the main thread, then starts the SpringView header refresh
        // programmatically, the same path as a user pull, which reaches `onRefresh` and the bus
        // post.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mSpringView.callFresh();
            }
        });
    }

    public void finishFresh() {
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * The cast requires `mHeadLayout` to be a direct child of an AppBarLayout; the flags are
     * written into its existing layout params object.
     */
    private void setScrollBar(int flag) {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mHeadLayout.getLayoutParams();
        lp.setScrollFlags(flag);
    }


    /**
     * Expects alpha from 0 upward, as computed in `onOffsetChanged`; values above 255 are clamped.
     * Example: offset -200 gives alpha 100, so the background is 100/255 opaque and the white
     * texts end at (255-100)/255 ≈ 0.61. Offset -400 gives 200, so the texts are dark at 200/255 ≈
     * 0.78. Offset -600 gives 300, clamped to 255.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setToolbatStatus(int alpha) {
        if (alpha > 255) {
            alpha = 255;
        }
        mToolbarBackgroundAlpha = alpha;
        mTitle.setAlpha(alpha / 255f);
        mTvBangDan.setAlpha(alpha / 255f);
        mTvRuleView.setAlpha(alpha / 255f);
        //状态栏更改
        mAppBarLayout.getBackground().mutate().setAlpha(alpha);
        // Above 150 the bar is mostly opaque, so the status-bar icons switch to dark on MIUI or
        // Flyme, and the toolbar uses black text, the black back icon and the red/black icons;
        // other systems get no status-bar change here.
        if (alpha > 150) {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, true);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
            }
            mToolbar.setNavigationIcon(bbs.fenrivo.R.mipmap.bbs_icon_rank_back_black);
            mTitle.setTextColor(ContextCompat.getColor(this, bbs.fenrivo.R.color.bbs_black_4a));
            mTvBangDan.setTextColor(ContextCompat.getColor(this, bbs.fenrivo.R.color.bbs_black_4a));
            mTvRuleView.setTextColor(ContextCompat.getColor(this, bbs.fenrivo.R.color.bbs_black_4a));
            changeWhiteStyle();
        } else {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, false);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, false);
            }
            // In this branch the alpha set above is replaced by its inverse, so white content
            // fades out as the background fades in. At alpha 150 it sits at 105/255 ≈ 0.41; at 151
            // the other branch shows dark content at about 0.59.
            mTitle.setAlpha((255 - alpha) / 255f);
            mTvBangDan.setAlpha((255 - alpha) / 255f);
            mTvRuleView.setAlpha((255 - alpha) / 255f);
            // The icon is set anew on every call, so the fade below is applied to whatever
            // drawable the toolbar now holds; the null check covers a toolbar left without an
            // icon.
            mToolbar.setNavigationIcon(bbs.fenrivo.R.mipmap.bbs_icon_rank_back_white);
            if (mToolbar.getNavigationIcon() != null) {
                mToolbar.getNavigationIcon().setAlpha(255 - alpha);
            }
            mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            mTvBangDan.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            mTvRuleView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            changeDefaultStyle();
        }

    }

    /**
     * Look for an opaque toolbar: red board icon, black rule icon, and the divider line shown
     * under the bar.
     */
    private void changeWhiteStyle() {
        mIvbangdan.setImageDrawable(getResources().getDrawable(bbs.fenrivo.R.mipmap.bbs_icon_rank_bangdan_red));
        mIvrules.setImageDrawable(getResources().getDrawable(bbs.fenrivo.R.mipmap.bbs_icon_rank_rule_black));
        mRankline.setVisibility(View.VISIBLE);
    }

    /**
     * Look for a transparent toolbar over the header: white icons, and the divider removed from
     * layout with GONE.
     */
    private void changeDefaultStyle() {
        mIvbangdan.setImageDrawable(getResources().getDrawable(bbs.fenrivo.R.mipmap.bbs_icon_rank_bangdan_white));
        mIvrules.setImageDrawable(getResources().getDrawable(bbs.fenrivo.R.mipmap.bbs_icon_rank_rule_white));
        mRankline.setVisibility(View.GONE);
    }

    /**
     * Base-class hook that loads the single ranking fragment into the stub returned below.
     */
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    /**
     * Every fragmentId maps to the same fragment, arguments and container, so there is one primary
     * fragment.
     */
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return BbsUserUVRankFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return BbsUserUVRankFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return bbs.fenrivo.R.id.fl_stub;
    }

    /**
     * Carries no extras; the screen loads all of its data through the fragment.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsUserUVRankActivity.class);
    }

    /**
     * Tells the base class that this screen's status-bar text is white, fitting the transparent
     * toolbar over the header.
     */
    @Override
    protected boolean isStatusColorTextWhite() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // The toolbar's up arrow closes the screen; every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for header offset changes while resumed; the stored alpha is then reapplied so
        // the bar matches the last scroll position after returning.
        mHeadAppbarLayout.addOnOffsetChangedListener(this);
        mAppBarLayout.getBackground().mutate().setAlpha(mToolbarBackgroundAlpha);
        // Analytics: records this screen's view and starts the MobclickAgent session that
        // `onPause` pairs with.
        SensorsEvent.fengyunbangScreenEvent(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the MobclickAgent session opened in onResume and records a leave event for this
        // screen.
        MobclickAgent.onPause(this);
        SensorsEvent.uvRankScreenEvent(this);
        mHeadAppbarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wires the rules area and the "my rank" link; called from initView, after the ButterKnife
     * binding, since `bbsJumpMyrank` is a bound view.
     */
    private void initListener() {
        mLlRuleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rules popup anchored to the rules text, with a close button, and lets
                // a tap outside dismiss it.
                new BlurPopWin.Builder(BbsUserUVRankActivity.this)
                        .setRadius(10)
                        .setshowAtLocationType(0)
                        .setShowCloseButton(true)
                        .setOutSideClickable(true)
                        .show(mTvRuleView);

            }
        });
        /* 进入我的报名情况界面 */
        bbsJumpMyrank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only for a logged-in user with a non-empty euid; in any other case the tap
                // does nothing.
                if (BbsGlobal.getInst().isLogin()) {
                    UserEntity entity = BbsGlobal.getInst().getUserEntity();
                    if (!TextUtils.isEmpty(entity.getEuid()))
                        startActivity(BbsMyShareRankingActivity.buildIntent(BbsUserUVRankActivity.this,
                                entity.getEuid()));
                }
            }
        });
    }

    /**
     * Fills the podium only when the list has exactly 1, 2 or 3 entries; other sizes, including an
     * empty list, leave the podium as it was, and this call does not touch slots beyond the list
     * size. The list itself must be non-null, since `size()` is called on it. The first avatar is
     * loaded at 300×300 and the others at 260×260, all cropped to circles.
     */
    @Override
    public void callFillRankSort(final List<BbsShareRankingByAllEntity> allList) {
        if (allList.size() == 1) {
            final BbsShareRankingByAllEntity entity = allList.get(0);
            if (entity != null) {
                Glide
                        .with(BbsUserUVRankActivity.this)
                        .load(entity.getPortrait())
                        .transform(new GlideCircleTransform(this))
                        .override(300, 300)
                        .into(bbsIvRankFirst);
                String userName = entity.getUserName();
                // An empty name or the literal text "null" shows as "-"; for example, a userName
                // of "null" displays "-".
                bbsRankNameFirst.setText(TextUtils.isEmpty(userName) || "null".equals(userName) ? "-" : userName);
                // Counts go through `StringUtil.formatMath` and are then placed into the reading
                // and share string templates.
                bbsRankReadingNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(0).getReadCount())));
                bbsRankShareNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(0).getShareCount())));
                // 需跳入第一名的个人信息
                mFirstRelaLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, entity.getUid()));
                    }
                });
            }
        } else if (allList.size() == 2) {
            // Two entries: the first and second slots are filled the same way as in the one-entry
            // case; the third slot is left alone.
            Glide.with(BbsUserUVRankActivity.this)
                    .load(allList.get(0).getPortrait())
                    .transform(new GlideCircleTransform(this))
                    .override(300, 300)
                    .into(bbsIvRankFirst);
            Glide.with(BbsUserUVRankActivity.this)
                    .load(allList.get(1).getPortrait())
                    .transform(new GlideCircleTransform(this))
                    .override(260, 260)
                    .into(bbsIvRankSecond);

            String userName1 = allList.get(0).getUserName();
            String userName2 = allList.get(1).getUserName();
            bbsRankNameFirst.setText(TextUtils.isEmpty(userName1) || "null".equals(userName1) ? "-" : userName1);
            bbsRankNameSecond.setText(TextUtils.isEmpty(userName2) || "null".equals(userName2) ? "-" : userName2);
            bbsRankReadingNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(0).getReadCount())));
            bbsRankReadingNumSecond.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(1).getReadCount())));
            bbsRankShareNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(0).getShareCount())));
            bbsRankShareNumSecond.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(1).getShareCount())));
            // 需跳入前两名的个人信息
            mFirstRelaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners capture the final `allList`, so the uid is read from the list
                    // as it is at tap time.
                    startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, allList.get(0).getUid()));
                }
            });
            mSecondRelaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, allList.get(1).getUid()));
                }
            });
        } else if (allList.size() == 3) {
            // Three entries: all podium slots, with the second and third avatars at 260×260.
            Glide.with(BbsUserUVRankActivity.this)
                    .load(allList.get(0).getPortrait())
                    .transform(new GlideCircleTransform(this))
                    .override(300, 300)
                    .into(bbsIvRankFirst);
            Glide.with(BbsUserUVRankActivity.this)
                    .load(allList.get(1).getPortrait())
                    .transform(new GlideCircleTransform(this))
                    .override(260, 260)
                    .into(bbsIvRankSecond);
            Glide.with(BbsUserUVRankActivity.this)
                    .load(allList.get(2).getPortrait())
                    .transform(new GlideCircleTransform(this))
                    .override(260, 260)
                    .into(bbsIvRankThird);
            String userName1 = allList.get(0).getUserName();
            String userName2 = allList.get(1).getUserName();
            String userName3 = allList.get(2).getUserName();
            bbsRankNameFirst.setText(TextUtils.isEmpty(userName1) || "null".equals(userName1) ? "-" : userName1);
            bbsRankNameSecond.setText(TextUtils.isEmpty(userName2) || "null".equals(userName2) ? "-" : userName2);
            bbsRankNameThird.setText(TextUtils.isEmpty(userName3) || "null".equals(userName3) ? "-" : userName3);
            bbsRankReadingNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(0).getReadCount())));
            bbsRankReadingNumSecond.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(1).getReadCount())));
            bbsRankReadingNumThird.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, StringUtil.formatMath(allList.get(2).getReadCount())));
            bbsRankShareNumFirst.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(0).getShareCount())));
            bbsRankShareNumSecond.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(1).getShareCount())));
            bbsRankShareNumThird.setText(getString(bbs.fenrivo.R.string.bbs_share_count, StringUtil.formatMath(allList.get(2).getShareCount())));
            // 需跳入前三名的个人信息
            mFirstRelaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, allList.get(0).getUid()));
                }
            });
            mSecondRelaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, allList.get(1).getUid()));
                }
            });
            mThirdRelaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(QAPeopleActivity.buildIntent(BbsUserUVRankActivity.this, allList.get(2).getUid()));
                }
            });
        }
    }

    @Override
    public void callFillMyRankSort(List<BbsUserShareRankingEntity> list) {
        // Only the first element is used; a null or empty list, a null entry or a logged-out user
        // leaves the footer unchanged.
        if (list != null && !list.isEmpty()) {
            BbsUserShareRankingEntity entity = list.get(0);
            if (entity != null && BbsGlobal.getInst().isLogin()) {
                //我的报名情况
                UserEntity e = BbsGlobal.getInst().getUserEntity();
                // Loads the avatar cropped to a circle with a white ring of width 2, at 260×260.
                Glide
                        .with(BbsUserUVRankActivity.this)
                        .load(e.getAvatar())
                        .transform(
                                new GlideCircleRingTransform(
                                        this,
                                        2,
                                        ContextCompat.getColor(this, bbs.fenrivo.R.color.white)
                                )
                        )
                        .override(260, 260)
                        .into(bbsMyAvater);
                bbsMyName.setText(e.getUserName());
                // An empty status shows the "not ranked" views without setting their text, so the
                // text from the layout or from an earlier call remains.
                if (TextUtils.isEmpty(entity.getJoinStatus())) {
                    bbsMyRank.setVisibility(View.GONE);
                    bbsJumpMyrank.setVisibility(View.GONE);
                    bbsNoRank.setVisibility(View.VISIBLE);
                    bbsNoRankTip.setVisibility(View.VISIBLE);
                    bbsMyReadingNum.setVisibility(View.GONE);
                    bbsMyShareNum.setVisibility(View.GONE);
                } else if ("0".equals(entity.getJoinStatus())) {// 未报名
                    bbsMyRank.setVisibility(View.GONE);
                    bbsJumpMyrank.setVisibility(View.GONE);
                    bbsNoRank.setVisibility(View.VISIBLE);
                    bbsNoRank.setText(getString(bbs.fenrivo.R.string.bbs_no_rank));
                    bbsNoRankTip.setVisibility(View.VISIBLE);
                    bbsMyReadingNum.setVisibility(View.GONE);
                    bbsMyShareNum.setVisibility(View.GONE);
                } else if ("1".equals(entity.getJoinStatus())) {// 当前周不符合报名条件
                    bbsMyRank.setVisibility(View.GONE);
                    bbsJumpMyrank.setVisibility(View.VISIBLE);
                    bbsNoRank.setVisibility(View.VISIBLE);
                    bbsNoRank.setText(getString(bbs.fenrivo.R.string.bbs_no_rank_week));
                    bbsNoRankTip.setVisibility(View.VISIBLE);
                    bbsMyReadingNum.setVisibility(View.GONE);
                    bbsMyShareNum.setVisibility(View.GONE);
                } else if ("2".equals(entity.getJoinStatus())) {// 已报名
                    bbsMyRank.setVisibility(View.VISIBLE);
                    bbsJumpMyrank.setVisibility(View.VISIBLE);
                    bbsNoRankTip.setVisibility(View.GONE);
                    bbsNoRank.setVisibility(View.GONE);
                    bbsMyReadingNum.setVisibility(View.VISIBLE);
                    bbsMyShareNum.setVisibility(View.VISIBLE);
                    // The rank number from `getMRanking()` is put into the `bbs_my_rank` template,
                    // then restyled within it at size 60 in the `c_ff4757` color.
                    bbsMyRank.setText(TextColorUtils.setTextSize(this, 60, bbs.fenrivo.R.color.c_ff4757, false, getString(bbs.fenrivo.R.string.bbs_my_rank, entity.getMRanking()), entity.getMRanking()));
                    String tempReadCount = StringUtil.formatMath(entity.getReadCount());
                    String tempShareCount = StringUtil.formatMath(entity.getShareCount());
                    bbsMyReadingNum.setText(getString(bbs.fenrivo.R.string.bbs_reading_count, tempReadCount));
                    bbsMyShareNum.setText(getString(bbs.fenrivo.R.string.bbs_share_count, tempShareCount));
                } else {
                    bbsMyRank.setVisibility(View.GONE);
                    bbsJumpMyrank.setVisibility(View.GONE);
                    bbsNoRank.setVisibility(View.VISIBLE);
                    bbsNoRankTip.setVisibility(View.VISIBLE);
                    bbsMyReadingNum.setVisibility(View.GONE);
                    bbsMyShareNum.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * `verticalOffset` is 0 when the header is fully expanded and grows negative as it collapses;
     * `totaly` is 0, so the alpha is just |offset|/2. For example, -300 gives 150, still the light
     * style, while -302 gives 151, the dark style.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totaly = 0 ;
        setToolbatStatus((Math.abs(totaly + verticalOffset))/2);
        // Pull-to-refresh is enabled only while the header is fully expanded, so a downward drag
        // on a partly collapsed header expands it instead of starting a refresh.
        mSpringView.setEnable(verticalOffset == 0);
    }
}
