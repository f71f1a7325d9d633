/*
 * Shows a user's profile page: it reads a user id and a starting tab from the launching Intent,
 * builds the header, the toolbar and a two-page pager of post and reply lists, then loads the
 * profile over the network and fills the header in onDataRead. The collapsing app bar drives
 * updateCollapseToolbar, which switches the toolbar, status bar and small header items between an
 * expanded look and a collapsed look. Fields such as follow, order, savedBio and isEditDioFlag
 * carry state between click handlers, network callbacks and event-bus subscriptions. onCreate must
 * find the views before wiring or loading anything, and onDestroy releases the subscriptions taken
 * in initDatas.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.BbsThreadConstants;
import bbs.cehome.R;
import bbs.fenrivo.api.BbsUserFollowApi;
import bbs.fenrivo.api.InfoApiEditUserBio;
import bbs.fenrivo.api.QAApiPeopleInfo;
import bbs.cehome.controller.PeopleInfoController;
import bbs.cehome.fragment.PeopleReliedFragment;
import bbs.cehome.fragment.PeopleThreadFragment;
import bbs.cehome.utils.ClickableSpanOnClick;
import bbs.cehome.utils.PhoneNumberUtils;
import bbs.cehome.widget.dialogs.QaPeopleSignPopWindow;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.SoftInputUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.activity.SignInActivity;
import com.fenrivo.cehomemodel.adapter.BbsMyThreadFragmentAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.fenrivo.widget.ImmersiveStyleUtil;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.calvofen.entity.QAPeopleInfoV4;
import com.google.android.material.appbar.AppBarLayout;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 *  个人主页
 */
public class QAPeopleActivity extends AppCompatActivity  implements View.OnClickListener, UserInfoChangeDispatcher.UserInfoSubscriber{
    /**
     * Holds the entity passed in by the last successful load; onResume re-renders from it, and the
     * rank and share handlers read it.
     */
    private PeopleInfoController controller;
    private Toolbar toolbar;
    private AppBarLayout app_bar;
    private BbsTabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Index of the tab to open first, taken from the Intent with a default of 0; initViewPager
     * clamps it to the pages that exist.
     */
    private int page = 0;
    private ImageView iv_people_down, iv_people_up, iv_small_portrait, iv_small_isv;
    private RelativeLayout ll_people_year;
    private TextView tv_people_title_years;
    private TextView people_toolbar_title;
    private Subscription mSubscription;
    /**
     * Stays null until the app bar first reports IDLE, so the null check in initDatas adds this
     * offset listener only once.
     */
    private AppBarLayout.OnOffsetChangedListener idleOffsetListener;

    private ImageView iv_people_title_code;
    private ImageView iv_people_title_share;

    /**
     * Whether the viewer follows this user. It is set from the entity, flipped after a successful
     * follow request and overwritten by dispatcher events, and setFollow and updateCollapseToolbar
     * draw from it.
     */
    private Boolean follow = false;
    /**
     * Holds "desc" or "asc"; the sort-arrow handlers post a refresh only when the value actually
     * changes.
     */
    private String order = "desc";// 帖子倒序正序

    /**
     * Id of the profile shown. isMine compares it with the logged-in user, and onUserInfoChanged
     * uses it to ignore events for other users.
     */
    private String uid;

    /**
     * Created in onCreate before getDataFromNet shows it; the load callback dismisses it.
     */
    FenrivoProgressDialog dialog;
    /**
     * Username from the last successful load; it stays null until onDataRead has run once.
     */
    private String title;


    private TextView tvStartIM;// 发起私信

    /**
     * Login state at the last render; onResume compares it with the current state to decide
     * whether to redraw.
     */
    private boolean bIsLogin = false;

    //以下为新顶部ui

    private ImageView ivPeopleAvatar;// 头像
    private TextView tvPeopleNick;// 昵称
    private ImageView ivEditNick;// 编辑昵称
    private TextView tvOriNick;// 原始昵称
    private TextView tvRateInfo;// 排行榜
    private TextView tvRegisterInfo;// 注册
    private TextView tvNameCard;//名片
    private TextView tvCheckIn;//签到
    private RelativeLayout rlRateInfo;// 排行榜浏览量
    private TextView tvRateNo;// 排行榜浏览量
    private TextView ivFocus;// +关注
    private ImageView people_toolbar_focus;// 小icon+关注
    private ImageView ivVTag;// 公司标签
    private TextView tvPraiseCount;// 获赞
    private TextView tvPostCount;// 发帖数
    private TextView tvReplyCount;// 回帖数
    private ImageView ivDetailInfo;// 个人资料
    private ImageView editBioImg;// 编辑个人简介
    private TextView tvSign;// 个人简介

    private RelativeLayout emptyLl;// 空页面
    private ImageView emptyBackImg;
    // 修改个人简介相关
    private EditText edtSign;// 修改个人简介
    /**
     * True while the bio EditText is shown; the bio button's handler toggles it on each tap.
     */
    private boolean isEditDioFlag = false;// 是否为编辑个人简介状态
    private String savedBio;// 最近一次加载或保存成功的个人简介



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike initViews and initDatas, this does its setup work directly, so the order of the
        // calls below matters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qapeople);
        ImmersiveStyleUtil.setTranslucent(QAPeopleActivity.this);//设置透明状态栏
        ImmersiveStyleUtil.setDarkStatusBar(getWindow());
        controller = new PeopleInfoController(this);

        // The Intent extras are read before initViews, because initViews calls isMine, which
        // compares against uid.
        uid = this.getIntent().getStringExtra(BbsThreadConstants.PEOPLE_ID);
        // buildIntent without an index puts no page extra, so the first tab opens.
        page = this.getIntent().getIntExtra(BbsThreadConstants.PEOPLE_PAGE,0);
        initViews();
        initDatas();
        initViewPager();
        // Snapshot taken after the views are built; onResume re-renders only when the login state
        // differs from this value.
        bIsLogin = BbsGlobal.getInst().isLogin();

        dialog = new FenrivoProgressDialog(this);
        // The profile request runs last, after every view and listener that its callback touches
        // exists.
        getDataFromNet(uid);//在这里进行读取
    }

    //在这里找到各个UI的控件
    private void initViews() {
        people_toolbar_title = (TextView) findViewById(R.id.people_toolbar_title);//个人主页,导航栏标题
        people_toolbar_focus = (ImageView) findViewById(R.id.people_toolbar_focus);//个人主页,导航栏上面的关注键
        toolbar = (Toolbar) findViewById(R.id.toolbar);//导航栏
        app_bar = findViewById(R.id.app_bar);
        tab_layout = (BbsTabLayout) findViewById(R.id.tab_layout);//发帖,回帖等的tab
        view_pager = (ViewPager) findViewById(R.id.view_pager);//发帖,回帖等的view_pager
        iv_people_down = (ImageView) findViewById(R.id.iv_people_down);//正序标志
        iv_people_up = (ImageView) findViewById(R.id.iv_people_up);//倒序标志
        ll_people_year = (RelativeLayout) findViewById(R.id.ll_people_year);//帖子年份栏
        iv_small_portrait = (ImageView) findViewById(R.id.iv_small_portrait);//导航栏头像
        iv_small_isv = (ImageView) findViewById(R.id.iv_small_isv);//导航栏认证标识
        iv_people_title_code = (ImageView) findViewById(R.id.iv_people_title_code);//个人主页导航栏二维码
        iv_people_title_share = (ImageView) findViewById(R.id.iv_people_title_share);//个人主页导航栏分享
        tv_people_title_years = (TextView) findViewById(R.id.tv_people_title_years);


        ivPeopleAvatar = findViewById(R.id.ivPeopleAvatar);//头像
        tvPeopleNick = findViewById(R.id.tvPeopleNick);// 昵称
        ivEditNick = findViewById(R.id.ivEditNick);// 编辑昵称
        tvOriNick = findViewById(R.id.tvOriNick);// 原始昵称
        tvRateInfo = findViewById(R.id.tvRateInfo);// 排行榜
        tvRegisterInfo = findViewById(R.id.tvRegisterInfo);// 注册
        tvNameCard = findViewById(R.id.tvNameCard);//名片
        tvCheckIn = findViewById(R.id.tvCheckIn);//签到
        rlRateInfo = findViewById(R.id.rlRateInfo);// 排行榜浏览量
        tvRateNo = findViewById(R.id.tvRateNo);// 排行榜浏览量
        ivFocus = findViewById(R.id.ivFocus);// +关注
        tvStartIM = findViewById(R.id.tvStartIM);// 发起私信
        ivVTag = findViewById(R.id.ivVTag);// 公司标签
        tvPraiseCount = findViewById(R.id.tvPraiseCount);// 获赞
        tvPostCount = findViewById(R.id.tvPostCount);// 发帖数
        tvReplyCount = findViewById(R.id.tvReplyCount);// 回帖数
        ivDetailInfo = findViewById(R.id.ivDetailInfo);// 个人资料
        tvSign = findViewById(R.id.tvSign);// 个人简介
        edtSign = findViewById(R.id.edtSign);// 编辑个人简介
        editBioImg = findViewById(R.id.editBioImg);// 编辑个人简介
        emptyLl = findViewById(R.id.emptyLl);// 空页面
        emptyBackImg = findViewById(R.id.emptyBackImg);// 空页返回

        // The edit-bio button shows only when the viewer is logged in and this is their own page;
        // this is checked once here, and the click handler set in onDataRead checks it again.
        if (isMine()) {//判断是否是自己
            editBioImg.setVisibility(View.VISIBLE);
        } else {
            editBioImg.setVisibility(View.GONE);
        }
    }

    //在这里设置各个组件的事件
    private void initDatas() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回按钮
        getSupportActionBar().setHomeButtonEnabled(true);//返回按钮
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(title)){
            tvStartIM.setClickable(true);
        }else{
            tvStartIM.setClickable(false);
        }

        // The activity itself handles these clicks and onClick dispatches by view id; onDataRead
        // later replaces the listener on editBioImg with its own.
        tvStartIM.setOnClickListener(this);
        ivFocus.setOnClickListener(this);
        people_toolbar_focus.setOnClickListener(this);
        editBioImg.setOnClickListener(this);
        tvPeopleNick.setOnClickListener(this);
        ivPeopleAvatar.setOnClickListener(this);

        // The listener reports EXPANDED, COLLAPSED or IDLE, and every state ends in
        // updateCollapseToolbar so the header look follows the scroll.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    updateCollapseToolbar(state, 0);
                } else if (state == State.COLLAPSED) {//折叠状态
                    // Each COLLAPSED report installs a new toolbar listener that replaces the
                    // previous one. A tap expands the bar with animation and posts a scroll-to-top
                    // event.
                    toolbar.setOnClickListener(new View.OnClickListener() {//整个布局设置点击事件
                        @Override
                        public void onClick(View view) {
                            app_bar.setExpanded(true, true);//设置为展开状态
                            // Tab positions 0 to 5 each map to their own event name; any other
                            // position posts nothing, but the tap is still recorded.
                            if (tab_layout.getSelectedTabPosition() == 0) {
                                FenrivoBus.getDefault().post("pepple_thread_top","");
                            } else if (tab_layout.getSelectedTabPosition() == 1) {
                                FenrivoBus.getDefault().post("pepple_thread_one_top","");
                            } else if (tab_layout.getSelectedTabPosition() == 2) {
                                FenrivoBus.getDefault().post("pepple_thread_two_top","");
                            } else if (tab_layout.getSelectedTabPosition() == 3) {
                                FenrivoBus.getDefault().post("pepple_thread_three_top","");
                            } else if (tab_layout.getSelectedTabPosition() == 4) {
                                FenrivoBus.getDefault().post("pepple_thread_four_top","");
                            } else if (tab_layout.getSelectedTabPosition() == 5) {
                                FenrivoBus.getDefault().post("pepple_thread_five_top","");
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    updateCollapseToolbar(state, 0);
                } else if (state == State.IDLE) {
                    // The offset listener is added on the first transition into IDLE only. It
                    // keeps calling updateCollapseToolbar with the IDLE state.
                    if (idleOffsetListener == null) {
                    idleOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                            // The offset runs from 0 when fully expanded down to minus the total
                            // scroll range when collapsed, so adding the range gives the header
                            // height still visible. For example, with a range of 600 and an offset
                            // of -550 the result is 50, which updateCollapseToolbar treats as
                            // collapsed (50 ≤ 100).
                            updateCollapseToolbar(state, i+app_bar.getTotalScrollRange());
                        }
                    };
                    app_bar.addOnOffsetChangedListener(idleOffsetListener);
                    }
                }
            }
        });

        // Both arrows go to onClick, which changes order and posts a refresh for the post list.
        iv_people_up.setOnClickListener(this); // 倒序
        iv_people_down.setOnClickListener(this); //正序

        // 用户昵称、头像改变的时候
        userInfoSubscription = FenrivoBus.getDefault().register("UserInfoChanged", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String action) {
                if (TextUtils.isEmpty(action) || !isMine()) {
                    return;
                }
                if (TextUtils.equals(action, "UserInfoNameChanged")) {
                    tvPeopleNick.setText(BbsGlobal.getInst().getUserEntity().getUserName());
                } else if (TextUtils.equals(action, "UserInfoAvatarChanged")) {
                    // Ring width in dp for the large avatar; the small toolbar avatar below uses
                    // 1.
                    float radius = 2;
                    UserEntity entity = BbsGlobal.getInst().getUserEntity();
                    Glide.with(QAPeopleActivity.this)
                            .load(entity.getAvatar())
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                                    .centerCrop()
                                    .transform(new GlideCircleRingTransform(radius, ContextCompat.getColor(QAPeopleActivity.this,R.color.c_14000000))))
                            .into(ivPeopleAvatar);
                    //小头像
                    float smallVtagRadius = 1;//头像的描边宽度，单位dp
                    Glide.with(QAPeopleActivity.this)
                            .load(entity.getAvatar())
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                                    .centerCrop()
                                    .transform(new GlideCircleRingTransform(smallVtagRadius, ContextCompat.getColor(QAPeopleActivity.this,R.color.c_14000000))))
                            .into(iv_small_portrait);
                }
            }
        });

        //个人主页title更新时间
        mSubscription = FenrivoBus.getDefault().register("people_thread_position", String.class).subscribe(s -> {
            tv_people_title_years.setText(s);
        });
        // Registers for follow, avatar and nickname events delivered to onUserInfoChanged;
        // onDestroy unsubscribes with an entity built from the same arguments.
        UserInfoChangeDispatcher.getInst().subscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(this, this));
    }

    private void updateCollapseToolbar(AppBarStateChangeListener.State state, int i) {
        // Picks one of two looks. For IDLE, the visible header height i decides: 150 gives the
        // expanded look, and 100 or less gives the collapsed look.
        if (state == AppBarStateChangeListener.State.EXPANDED
                || (state == AppBarStateChangeListener.State.IDLE && i > 100)) {
            // Expanded look: the sort arrows show, while the year label, the small avatar, the
            // badge, the QR icon and the small follow icon hide, and the centre title turns
            // transparent.
            toolbar.setNavigationIcon(R.mipmap.toolbar_back);
            iv_people_down.setVisibility(View.VISIBLE);
            iv_people_up.setVisibility(View.VISIBLE);
            iv_people_title_share.setImageResource(R.mipmap.share_expanded);
            tv_people_title_years.setVisibility(View.GONE);
            people_toolbar_title.setTextColor(ContextCompat.getColor(QAPeopleActivity.this, R.color.transparent));//导航栏中间标题展开的时候透明
            iv_small_isv.setVisibility(View.GONE);
            iv_small_portrait.setVisibility(View.GONE);
            iv_people_title_code.setVisibility(View.GONE);
            people_toolbar_focus.setVisibility(View.GONE);//toolbar+关注
            if (isMine()) {
                ivDetailInfo.setVisibility(View.GONE);//个人资料
            } else {
                ivDetailInfo.setVisibility(View.GONE);
            }
            ImmersiveStyleUtil.setDarkStatusBar(getWindow());
        } else if (state == AppBarStateChangeListener.State.COLLAPSED
                || (state == AppBarStateChangeListener.State.IDLE && i <= 100)) {
            // Collapsed look: the sort arrows hide, and the year label, the coloured title and the
            // small avatar show.
            toolbar.setNavigationIcon(R.mipmap.toolbar_black_back);
            iv_people_down.setVisibility(View.GONE);
            iv_people_up.setVisibility(View.GONE);
            iv_people_title_share.setImageResource(R.mipmap.share_collapsed);
            tv_people_title_years.setVisibility(View.VISIBLE);
            people_toolbar_title.setTextColor(ContextCompat.getColor(QAPeopleActivity.this, R.color.c_2D2D33));//导航栏中间标题缩小的时候黑色
            // The small badge copies the visibility of the large badge, which onDataRead sets from
            // the badge name.
            iv_small_isv.setVisibility(ivVTag.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);//小头像和vtag
            iv_small_portrait.setVisibility(View.VISIBLE);//小头像

            // Other users' pages get the small follow icon drawn from the current follow field;
            // the viewer's own page gets the QR icon instead.
            if (!isMine()) {
                people_toolbar_focus.setVisibility(View.VISIBLE);//右上角+关注
                if (follow) {
                    people_toolbar_focus.setImageResource(R.mipmap.icon_tag_focuse);
                } else {
                    people_toolbar_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus);
                }
            } else {
                people_toolbar_focus.setVisibility(View.GONE);
                iv_people_title_code.setVisibility(View.VISIBLE);//二维码
            }
            ivDetailInfo.setVisibility(View.GONE);//个人资料
            ImmersiveStyleUtil.setLightStatusBar(getWindow());
        }
    }

    /**
     * 初始化tab和pager，添加页面管理，绑定
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The post list starts in "desc", matching the initial value of order.
        fragmentList.add(PeopleThreadFragment.newInstance(uid,"desc"));//我的帖子
        fragmentList.add(PeopleReliedFragment.newInstance(uid));//我的回复
        // Tab titles come from the string array third_publish, and onPageSelected indexes the same
        // array by position for analytics.
        BbsMyThreadFragmentAdapter fragmentPagerAdapter = new BbsMyThreadFragmentAdapter(getSupportFragmentManager(), fragmentList, getResources().getStringArray(R.array.third_publish));
        view_pager.setAdapter(fragmentPagerAdapter);
        tab_layout.setupWithViewPager(view_pager);
        // Keeps the starting index inside the pager: with two pages, 5 becomes 1 and -3 becomes 0.
        if (page > fragmentList.size() - 1) {
            page = fragmentList.size() - 1;
        }else if (page < 0){
            page = 0;
        }
        view_pager.setCurrentItem(page,true);
        // Selects the tab as well as the page.
        tab_layout.getTabAt(page).select();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                ForumClickEventEntity event = new ForumClickEventEntity().setPageName("个人主页");
                SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName(getResources().getStringArray(R.array.third_publish)[position]));
                // The year bar belongs to the post list, so it shows only on page 0.
                ll_people_year.setVisibility(position==0 ? View.VISIBLE:View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getDataFromNet(String id) {
        dialog.show();
        // The response arrives in a callback; success renders through onDataRead, and failure
        // shows the server message.
        FenrivoRequestClient.execute(new QAApiPeopleInfo(id),(FenrivoBasicResponse basicResponse) -> {
            // The callback can arrive after the activity has started finishing, so it returns
            // before touching the dialog or views.
            if (isFinishing()) {
                return;
            }
            dialog.dismiss();
            if (basicResponse.mStatus == 0) {
                // A status of 0 means success, and the response is then cast to the API's own
                // response type to reach the entity.
                onDataRead(((QAApiPeopleInfo.QAApiPeopleInfoRespones) basicResponse).peopleInfoEntity);
            } else {
                Toast.makeText(QAPeopleActivity.this, basicResponse.mMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders a loaded profile and wires the header's click handlers. It is called after the
     * network load and again from onResume with the cached entity, and a null entity does nothing.
     */
    private void onDataRead(QAPeopleInfoV4 entity) {
        if (entity == null) {
            return;
        }
        // The back button of the empty page is wired before the status check, so it can close the
        // activity even when the profile is unavailable.
        emptyBackImg.setOnClickListener(this);
        // Any status other than "0" shows the empty page and stops, leaving the controller's
        // entity and the header untouched.
        if(!entity.getStatus().equals("0")){
            emptyLl.setVisibility(View.VISIBLE);
            return;
        }else{
            emptyLl.setVisibility(View.INVISIBLE);
        }

        // Stored before rendering so that the rank and share handlers read this entity.
        controller.setEntity(entity);//设置个人信息类

        // Only here does title get a value.
        title = entity.getUsername();
        float radius = 2;//头像的描边宽度，单位dp
        Glide.with(this)
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(radius, ContextCompat.getColor(QAPeopleActivity.this,R.color.c_14000000))))
                .into(ivPeopleAvatar);
        float smallVtagRadius = 1;//头像的描边宽度，单位dp
        Glide.with(this)
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(smallVtagRadius, ContextCompat.getColor(this,R.color.c_14000000))))
                .into(iv_small_portrait);

        //vtag
        ivVTag.setVisibility(TextUtils.isEmpty(entity.getDavName()) ? View.GONE : View.VISIBLE);
        Glide.with(this).load(entity.getDavImg()).placeholder(R.mipmap.icon_v).transition(DrawableTransitionOptions.withCrossFade()).
                //加入CircleCrop
                        circleCrop().into(ivVTag);
        Glide.with(this).load(entity.getDavImg()).placeholder(R.mipmap.icon_v).transition(DrawableTransitionOptions.withCrossFade()).
                //加入CircleCrop
                        circleCrop().into(iv_small_isv);//导航栏中间,标题前面
        tvPeopleNick.setText(!TextUtils.isEmpty(entity.getUsername()) ? entity.getUsername() : getString(R.string.qa_people_title));
        if (isMine()) {
            ivEditNick.setVisibility(View.GONE);
        } else {
            ivEditNick.setVisibility(View.GONE);
        }
        // savedBio keeps the encoded form as received, while s is decoded for display; for example
        // "a+b" decodes to "a b". If decoding throws, s keeps the raw text.
        String s = entity.getBio();
        savedBio = entity.getBio();
        try {
            s = URLDecoder.decode(entity.getBio(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(s)) {
            // The editor is prefilled with the decoded text so that editing starts from what is
            // shown.
            edtSign.setText(s);
            // Phone numbers in the bio become coloured links; a tap opens a popup, and confirming
            // it opens the dialer with the number through ACTION_DIAL.
            PhoneNumberUtils.setTextLink(QAPeopleActivity.this, tvSign, s, R.color.c_3A6AFB, new ClickableSpanOnClick() {
                @Override
                public void onClick(String phone, View view) {
                    QaPeopleSignPopWindow qaPeopleSignPopWindow = new QaPeopleSignPopWindow();
                    qaPeopleSignPopWindow.setTitleStr(phone);
                    qaPeopleSignPopWindow.show(QAPeopleActivity.this, view_pager);
                    qaPeopleSignPopWindow.setShowClickListener(new QaPeopleSignPopWindow.ShowClickListener() {
                        @Override
                        public void sureOnclick() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // With an empty bio, the prompt shows only on the viewer's own page; on other pages
            // tvSign keeps its existing text.
            if(isMine()) {
                tvSign.setText("点这里可以添加个人介绍，快让大家了解你");
            }
        }
        people_toolbar_title.setText(!TextUtils.isEmpty(entity.getUsername()) ? entity.getUsername() : getString(R.string.qa_people_title));
        //昵称
        tvOriNick.setText(TextUtils.isEmpty(entity.getOldUsername()) ? "" : String.format(getString(R.string.str_ori_nick), entity.getOldUsername()));

        // The rank line hides when the province is empty or the literal "null", or when the rank
        // is "0".
        if (TextUtils.isEmpty(entity.getRankProvince()) || "null".equals(entity.getRankProvince())
                || TextUtils.equals(entity.getRank(), "0")) {
            tvRateInfo.setVisibility(View.GONE);
        } else {
            String rankStr = String.format(this.getString(R.string.str_rank_info), entity.getRankProvince(), entity.getRank());
            SpannableString ss = new SpannableString(rankStr);
            // Colours the first occurrence of the rank text inside the formatted line.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_FF6100)), rankStr.indexOf(entity.getRank()), rankStr.indexOf(entity.getRank()) + entity.getRank().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRateInfo.setText(ss);
            tvRateInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForumClickEventEntity event = new ForumClickEventEntity().setPageName("个人主页");
                    SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("跳转排行榜-昵称"));
                    // The rank screen is opened with the uid and province of the controller's
                    // entity.
                    RankActivity.start(QAPeopleActivity.this, controller.getEntity().getUid(), controller.getEntity().getRankProvince());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // 注册信息
        tvRegisterInfo.setText(entity.getRegDateStr());
        if (isMine()) {
            tvStartIM.setVisibility(View.GONE);
            ivFocus.setVisibility(View.GONE);
        } else {
            tvStartIM.setVisibility(View.GONE);
            ivFocus.setVisibility(View.VISIBLE);
        }
        iv_people_title_code.setOnClickListener(this);
        if (isMine()) {
            tvCheckIn.setVisibility(View.VISIBLE);
        } else {
            tvCheckIn.setVisibility(View.GONE);
        }
        // The name-card button gets a listener and shows only on the viewer's own page; other
        // pages get a null listener.
        tvNameCard.setOnClickListener(isMine() ? this : null);
        tvNameCard.setVisibility(isMine()?View.VISIBLE:View.GONE);
        tvCheckIn.setOnClickListener(this);
        // Any follow value other than "N" counts as following; setFollow then updates both follow
        // buttons.
        follow = !entity.getFollow().equals("N");
        setFollow(follow);//设置是否关注
        // An empty view count shows as "0".
        if (!TextUtils.isEmpty(entity.getViews())) {
            tvRateNo.setText(entity.getViews());
        } else {
            tvRateNo.setText("0");
        }
        rlRateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForumClickEventEntity event = new ForumClickEventEntity().setPageName("个人主页");
                SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("跳转排行榜-头像"));
                RankActivity.start(QAPeopleActivity.this, controller.getEntity().getUid(),controller.getEntity().getRankProvince());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvPraiseCount.setText(entity.getBePraise());
        tvPostCount.setText(entity.getThread());
        tvReplyCount.setText(entity.getBePost());

        iv_people_title_share.setOnClickListener(this);
        if (isMine()) {
            ivDetailInfo.setVisibility(View.GONE);
        } else {
            ivDetailInfo.setVisibility(View.GONE);
        }
        ivDetailInfo.setOnClickListener(this);
        // Assumes the app bar's layout params carry an AppBarLayout.Behavior; canDrag returning
        // true lets the bar be dragged by touching the bar itself.
        CoordinatorLayout.LayoutParams lp =(CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        AppBarLayout.Behavior behavior =(AppBarLayout.Behavior) lp.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Replaces the activity listener set in initDatas, so onClick never receives taps on this
        // button. Each call to onDataRead installs a new handler. The first tap opens the editor
        // and the next tap saves.
        editBioImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On someone else's page the tap is only recorded.
                if (!isMine()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Entering edit mode swaps the text view for the editor and stops, so nothing is
                // sent yet.
                if(!isEditDioFlag){//如果不是编辑状态
                    isEditDioFlag = true;
                    tvSign.setVisibility(View.GONE);
                    edtSign.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }else{//编辑完成后点击
                    isEditDioFlag = false;
                    tvSign.setVisibility(View.VISIBLE);
                    edtSign.setVisibility(View.GONE);

                    // The keyboard is hidden only when the window already has a decor view.
                    View localView = getWindow().peekDecorView();
                    if (null != localView) {
                        SoftInputUtil.hideSoftInputMode(QAPeopleActivity.this, localView, 0);
                    }
                    // The trimmed text is URL-encoded before comparing and sending, because the
                    // bio arrives encoded and onDataRead decodes it. For example, "a b" becomes
                    // "a+b". That encoded form is what is compared with savedBio.
                    String changeBio = edtSign.getText().toString().trim();
                    try {
                        changeBio = URLEncoder.encode(changeBio,"UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    //如果为空
                    if (TextUtils.isEmpty(changeBio)) {
                        if (!TextUtils.isEmpty(savedBio)) {
                            updateBio(changeBio);
                        }
                        tvSign.setText("点这里可以添加个人介绍，快让大家了解你");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // savedBio holds the bio as last loaded or last saved successfully, so the
                    // comparison follows the latest text the server accepted.
                    if (!changeBio.equals(savedBio)) {
                        updateBio(changeBio);
                        //如果为空
                        if (TextUtils.isEmpty(changeBio)) {
                            tvSign.setText("点这里可以添加个人介绍，快让大家了解你");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // tvSign shows the edited plain text at once, without waiting for the
                        // request; savedBio changes only when updateBio succeeds.
                        PhoneNumberUtils.setTextLink(QAPeopleActivity.this, tvSign, edtSign.getText().toString().trim(), R.color.c_3A6AFB, new ClickableSpanOnClick() {
                            @Override
                            public void onClick(String phone, View view) {
                                QaPeopleSignPopWindow qaPeopleSignPopWindow = new QaPeopleSignPopWindow();
                                qaPeopleSignPopWindow.setTitleStr(phone);
                                qaPeopleSignPopWindow.show(QAPeopleActivity.this, view_pager);
                                qaPeopleSignPopWindow.setShowClickListener(new QaPeopleSignPopWindow.ShowClickListener() {
                                    @Override
                                    public void sureOnclick() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
                // Records the tap on the full save path; the earlier returns record it themselves.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 编辑个人简介完成后，提交修改
     */
    private void updateBio(String changeBio) {
        // Each call creates and shows its own progress dialog, dismissed when the request
        // finishes.
        FenrivoProgressDialog progressDialog = new FenrivoProgressDialog(this);
        progressDialog.show(R.string.bbs_edit_loading);
        FenrivoRequestClient.execute(new InfoApiEditUserBio(changeBio), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                progressDialog.dismiss();
                // On success the global user bio and savedBio both take the encoded value, and
                // "UserInfoBioChanged" is posted on the bus. On failure savedBio keeps its old
                // value, so saving the same text again sends it again.
                if (basicResponse.mStatus == 0) {
                    BbsGlobal.getInst().setStrUserBio(changeBio);
                    savedBio = changeBio;
                    FenrivoBus.getDefault().post("UserInfoChanged", "UserInfoBioChanged");
                    Toast.makeText(QAPeopleActivity.this, getString(R.string.bbs_edit_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(QAPeopleActivity.this, basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addFollow() {
        // With no uid, nothing is sent.
        if (TextUtils.isEmpty(uid)) return;
        // The request carries the current follow value; only a successful response flips it.
        FenrivoRequestClient.execute(new BbsUserFollowApi(uid, follow), (FenrivoBasicResponse basicResponse) -> {
            if (basicResponse.mStatus == 0) {
                BbsUserFollowApi.BbsUserFollowApiResponse response = (BbsUserFollowApi.BbsUserFollowApiResponse) basicResponse;
                follow = !follow;
                setFollow(follow);
                // Event 2 with "Y" or "N" matches the follow branch in onUserInfoChanged, so
                // subscribers can update their follow state.
                UserInfoChangeDispatcher.getInst().dispatch(2,uid,follow?"Y":"N");
            } else {
                Toast.makeText(QAPeopleActivity.this, basicResponse.mMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置是否关注，更新Ui等
     */
    private void setFollow(Boolean follow) {
        // Posts the follow state on the bus on every call, including the first render after a
        // load. The parameter shadows the follow field.
        FenrivoBus.getDefault().post("TagfollowBusTag", follow);
        if(follow) {
            ivFocus.setText("已关注");
            people_toolbar_focus.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_tag_focuse));
        } else {
            ivFocus.setText("+ 关注");
            people_toolbar_focus.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.icon_tag_blue_unfocus));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true; //点击关闭，返回
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录状态变化时刷新
        boolean flag = BbsGlobal.getInst().isLogin();
        if(flag != bIsLogin){
            bIsLogin = flag;
            onDataRead(controller.getEntity());
        }
        // Pairs with the analytics call in onPause to track the page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) { //点击事件分类
        // A single analytics event entity is built per tap, and each branch sets its button name.
        int id = view.getId();
        ForumClickEventEntity event = new ForumClickEventEntity().setPageName("个人主页");

        if (id == R.id.tvStartIM) {//发起私信
        }else if (id == R.id.ivFocus || id == R.id.people_toolbar_focus) {//加入关注
            // Following requires a login; without one the login screen opens and no request is
            // made.
            if (!BbsGlobal.getInst().isLogin()) {
                LoginActivity.startActivity(this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("关注按钮"));
            addFollow();
        } else if (id == R.id.iv_people_up) {//倒序
            SensorsEvent.namecardEvent(this, "倒序");
            // The up arrow switches to "asc" only from "desc"; repeated taps post nothing.
            if(order.equals("desc")) { //倒序,变为盖楼
                iv_people_down.setImageResource(R.mipmap.icon_people_gray_down);
                iv_people_up.setImageResource(R.mipmap.icon_people_blue_up);
                order = "asc";
                FenrivoBus.getDefault().post("pepple_thread_refresh",order);
            }
        } else if (id == R.id.iv_people_down) {
            SensorsEvent.namecardEvent(this, "正序");
            // The down arrow switches back to "desc" only from "asc", mirroring the branch above.
            if(order.equals("asc")) { //正序，变为倒序
                iv_people_down.setImageResource(R.mipmap.icon_people_blue_down);
                iv_people_up.setImageResource(R.mipmap.icon_people_gray_up);
                order = "desc";
                FenrivoBus.getDefault().post("pepple_thread_refresh",order);
            }
        } else if (id == R.id.tvNameCard || id == R.id.iv_people_title_code) {//生成名片
            SensorsEvent.namecardEvent(this, "生成名片");
            SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("名片"));
            startActivity(PreviewPeoplePostActivity.Companion.buildIntent(this));
        } else if (id == R.id.tvCheckIn) {//每日签到
            // Check-in also requires a login before the check-in screen opens.
            if (!BbsGlobal.getInst().isLogin()) {
                LoginActivity.startActivity(this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("签到"));
            Intent intent = SignInActivity.buildIntent(this);
            startActivity(intent);
        } else if (id == R.id.iv_people_title_share) {//顶部分享
            SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("分享"));
            controller.doShare();
        } else if (id == R.id.ivDetailInfo) {//个人资料
            SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("设置"));
        }else if(id == R.id.tvPeopleNick || id == R.id.ivPeopleAvatar){// 昵称、头像
            // A tap on the nickname or the avatar only records an event, and only on the viewer's
            // own page.
            if(isMine()) {
                SensorsEvent.forumClick(QAPeopleActivity.this, event.setButtonName("修改昵称头像"));
            }
        }else if(id == R.id.emptyBackImg){
            finish();
        }
        // Every branch except the login redirects, which record the tap themselves, falls through
        // to this call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean isMine() {
        // True only for a logged-in viewer whose uid or euid equals the page's uid;
        // TextUtils.equals treats two nulls as equal.
        return BbsGlobal.getInst().isLogin() && (TextUtils.equals(uid,
                BbsGlobal.getInst().getUserEntity().getUid())
                || TextUtils.equals(uid,
                BbsGlobal.getInst().getUserEntity().getEuid()));
    }

    @Override
    protected void onDestroy() {
        // Releases both bus subscriptions and the dispatcher registration taken in initDatas
        // before the activity is torn down.
        FenrivoBus.getDefault().unregister(userInfoSubscription,mSubscription);
        UserInfoChangeDispatcher.getInst().unSubscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(this, this));
        super.onDestroy();
    }

    private static final int INTENT_FOCUS = 8;
    private static final int INTENT_FANS = 7;
    /**
     * Assigned in initDatas and released in onDestroy together with mSubscription.
     */
    private Subscription userInfoSubscription;


    /**
     * No page extra is added, so the activity opens on the first tab.
     */
    public static Intent buildIntent(Context context,String uid) {
        Intent intent = new Intent(context, QAPeopleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BbsThreadConstants.PEOPLE_ID, uid);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * index is passed as given; initViewPager clamps it to the pages that exist.
     */
    public static Intent buildIntent(Context context,String uid,int index) {
        Intent intent = new Intent(context, QAPeopleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BbsThreadConstants.PEOPLE_ID, uid);
        bundle.putInt(BbsThreadConstants.PEOPLE_PAGE, index);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onUserInfoChanged(int opt, String uid, Object params) {
        // Only events for this page's user with non-null params apply; the uid parameter shadows
        // the field, so the field is reached through this.uid.
        if (TextUtils.equals(uid,this.uid) && params != null) {
            // Event 2 carries "Y" or "N", and any other value is treated as not following.
            if (opt == 2) {// 关注状态
                follow = TextUtils.equals("Y",(String)params);
                setFollow(follow);
            } else if (opt == 1) {// 头像
                float radius = 2;
                String path = (String) params;
                Glide.with(QAPeopleActivity.this)
                        .load(path)
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                                .centerCrop()
                                .transform(new GlideCircleRingTransform(radius, ContextCompat.getColor(QAPeopleActivity.this,R.color.c_14000000))))
                        .into(ivPeopleAvatar);
                //小头像
                float smallVtagRadius = 1;//头像的描边宽度，单位dp
                Glide.with(QAPeopleActivity.this)
                        .load(path)
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_default).error(R.mipmap.icon_default)
                                .centerCrop()
                                .transform(new GlideCircleRingTransform(smallVtagRadius, ContextCompat.getColor(QAPeopleActivity.this,R.color.c_14000000))))
                        .into(iv_small_portrait);
            } else if (opt == 0) {// 昵称
                String nickName = (String) params;
                tvPeopleNick.setText(nickName);
                people_toolbar_title.setText(nickName);
            }
        }
    }
}
