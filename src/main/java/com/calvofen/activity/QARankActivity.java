/*
 * Shows the question-and-answer ranking screen: a collapsing header with the top three entries and
 * the signed-in user's own figures sits above a QARankFragment placed in the fl_stub container.
 * The activity implements QARankFragment.CallFillData, and those callbacks fill the header. A
 * pull-to-refresh loads nothing here; it posts to FenrivoBus under the rank bus tag. Scrolling the
 * head AppBarLayout drives setToolbatStatus, which fades the toolbar in and swaps between light
 * and dark icons, and it allows pulling only while the header is fully expanded. The offset
 * listener is attached in onResume and removed in onPause, and onResume reapplies the last toolbar
 * alpha.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.QARankByAllEntity;
import com.fenrivo.cehomemodel.entity.greendao.QARankEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.R;
import com.calvofen.fragment.QARankFragment;
import com.calvofen.utils.Constant;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 问答排名，公用界面
 * 这里直接使用主Fragment的管理去处理
 */
public class QARankActivity extends BaseToolbarActivity implements QARankFragment.CallFillData, AppBarLayout.OnOffsetChangedListener {

    /**
     * Index handed to switchPrimaryFragment; the fragment hooks below ignore their index, so any
     * index yields the same stub, class and arguments.
     */
    private static final int FRAGMENT_INDEX = 1;
    //问答排名前三名中的ImageView
    private ImageView bbsIvRankFirst, bbsIvRankSecond, bbsIvRankThird, bbsMyAvater;
    //问答排名前三名中的名字
    private TextView bbsRankNameFirst, bbsRankNameSecond, bbsRankNameThird, bbsMyName;
    //问答排名前三名中浏览条数
    private TextView bbsRankReadingNumFirst, bbsRankReadingNumSecond, bbsRankReadingNumThird;
    //问答排名中的回答采纳数
    private TextView bbsRankShareNumFirst, bbsRankShareNumSecond, bbsRankShareNumThird;
    //排名前三的View
    private RelativeLayout bbs_rank_first_rl, bbs_rank_second_rl, bbs_rank_name_third;
    //我的回答采纳加问答的数据
    private TextView qa_myanswer_sumnum, qa_myanswer_resumnum, qa_myanswer_num;
    /**
     * The toolbar's own app bar. Only its background alpha changes, starting at 0 so the toolbar
     * is see-through over the header.
     */
    private AppBarLayout mAppBarLayout;
    private LinearLayout mHeadLayout;
    private Toolbar mToolbar;
    /**
     * Last alpha applied by setToolbatStatus, from 0 to 255; onResume reapplies it to the toolbar
     * background. It starts at 0, matching the alpha set in initView.
     */
    private int mToolbarBackgroundAlpha;
    //下拉
    private SpringView mSpringView;
    /**
     * The collapsing header's app bar; its scroll offset, not mAppBarLayout's, feeds
     * onOffsetChanged.
     */
    private AppBarLayout mHeadAppbarLayout;

    /**
     * Divider shown only while the toolbar alpha is above 150, hidden otherwise.
     */
    private View mRankline;
    /**
     * Entries for first, second and third place, set by callFillRankSort. A null entry makes a tap
     * on that slot do nothing, which covers taps before data arrives or when fewer than three
     * ranks exist.
     */
    QARankByAllEntity mQARankByAllEntityone;
    QARankByAllEntity mQARankByAllEntitytwo;
    QARankByAllEntity mQARankByAllEntitythree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists from KitKat; it lets the window content draw under
        // the status bar, behind the transparent toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.qa_activity_rank);//这里是Activity的View,包括Fragment
        // Runs before initView, which styles the toolbar and mTitle.
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        initView();//绑定view
        // Needs the views bound by initView, because it attaches listeners and hides the rank
        // line.
        initDatas();
    }

    private void initDatas() {
        initSpringView();
        // Start with the divider hidden, matching the toolbar's starting alpha of 0.
        changeDefaultStyle();
        // This field holds the third-place container bbs_rank_third_rl, so taps there open the
        // third-place profile.
        bbs_rank_name_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止恶意点击的问题，可能数据还没出来，就先跳转界面
                if (mQARankByAllEntitythree == null) {
                    return;
                }
                // Opens the profile through an implicit action string rather than a class, passing
                // the uid under Constant.PEOPLE_ID.
                Intent mIntent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle mBundle = new Bundle();
                mBundle.putString(Constant.PEOPLE_ID, mQARankByAllEntitythree.getUid());
                mIntent.putExtras(mBundle);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
        bbs_rank_first_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止恶意点击的问题，可能数据还没出来，就先跳转界面
                if (mQARankByAllEntityone == null) {
                    return;
                }
                Intent mIntent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle mBundle = new Bundle();
                mBundle.putString(Constant.PEOPLE_ID, mQARankByAllEntityone.getUid());
                mIntent.putExtras(mBundle);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
        bbs_rank_second_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止恶意点击的问题，可能数据还没出来，就先跳转界面
                if (mQARankByAllEntitytwo == null) {
                    return;
                }
                Intent mIntent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle mBundle = new Bundle();
                mBundle.putString(Constant.PEOPLE_ID, mQARankByAllEntitytwo.getUid());
                mIntent.putExtras(mBundle);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
    }

    private void initSpringView() {
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setType(SpringView.Type.FOLLOW);
        // 初始化头部header
        AliHeader header = new AliHeader(this, true);
        mSpringView.setHeader(header);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // No data is loaded here: the pull posts an empty string under
                // Constant.QA_RANK_BUS_TAG, and the refresh state is ended through finishFresh.
                FenrivoBus.getDefault().post(Constant.QA_RANK_BUS_TAG, "");
            }

            // Loading more is not used on this screen, so the method is empty.
            @Override
            public void onLoadmore() {
            }
        });
    }

    private void initView() {
        bbsIvRankSecond = (ImageView) findViewById(R.id.bbs_iv_rank_second);
        bbsRankNameSecond = (TextView) findViewById(R.id.bbs_rank_name_second);
        bbsRankReadingNumSecond = (TextView) findViewById(R.id.bbs_rank_reading_num_second);
        bbsRankShareNumSecond = (TextView) findViewById(R.id.bbs_rank_share_num_second);

        bbsIvRankFirst = (ImageView) findViewById(R.id.bbs_iv_rank_first);
        bbsRankNameFirst = (TextView) findViewById(R.id.bbs_rank_name_first);
        bbsRankReadingNumFirst = (TextView) findViewById(R.id.bbs_rank_reading_num_first);
        bbsRankShareNumFirst = (TextView) findViewById(R.id.bbs_rank_share_num_first);

        bbsIvRankThird = (ImageView) findViewById(R.id.bbs_iv_rank_third);
        bbsRankNameThird = (TextView) findViewById(R.id.bbs_rank_name_third);
        bbsRankReadingNumThird = (TextView) findViewById(R.id.bbs_rank_reading_num_third);
        bbsRankShareNumThird = (TextView) findViewById(R.id.bbs_rank_share_num_third);

        bbsMyAvater = (ImageView) findViewById(R.id.bbs_my_avater);
        bbsMyName = (TextView) findViewById(R.id.bbs_my_name);

        mHeadLayout = (LinearLayout) findViewById(R.id.ll_head);
        qa_myanswer_num = (TextView) findViewById(R.id.qa_myanswer_num);
        qa_myanswer_sumnum = (TextView) findViewById(R.id.qa_myanswer_sumnum);
        qa_myanswer_resumnum = (TextView) findViewById(R.id.qa_myanswer_resumnum);

        bbs_rank_second_rl = (RelativeLayout) findViewById(R.id.bbs_rank_second_rl);
        bbs_rank_first_rl = (RelativeLayout) findViewById(R.id.bbs_rank_first_rl);
        bbs_rank_name_third = (RelativeLayout) findViewById(R.id.bbs_rank_third_rl);
        mHeadLayout = (LinearLayout) findViewById(R.id.ll_head);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.bbs_appbar_layout);
        mSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        mHeadAppbarLayout = (AppBarLayout) findViewById(R.id.appbar_head);
        mRankline = findViewById(R.id.bbs_rank_line);


        // The footer keeps a fully opaque background. mutate() gives this view its own drawable
        // state, so the alpha change does not spread to other users of the same drawable.
        final View mFootView = findViewById(R.id.bbs_rank_footview_rl);
        mFootView.getBackground().mutate().setAlpha(255);
        // The toolbar background starts fully transparent; setToolbatStatus raises its alpha as
        // the header scrolls.
        mAppBarLayout.getBackground().mutate().setAlpha(0);
        this.mTitle.setAlpha(1);
        // A white back icon and white title suit the transparent toolbar. This is the same look
        // setToolbatStatus uses for alpha 150 or less.
        mToolbar.setNavigationIcon(R.mipmap.bbs_icon_rank_back_white);
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));

    }

    /**
     * When false, the flags are set to 0 and the header is pinned. When true, the header can
     * scroll away with the content.
     */
    public void enabledScroll(boolean enabled) {
        if (enabled) {
            setScrollBar(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            setScrollBar(0);
        }
    }

    /**
     * The cast to AppBarLayout.LayoutParams requires mHeadLayout to be a direct child of an
     * AppBarLayout.
     */
    private void setScrollBar(int flags) {
        ((AppBarLayout.LayoutParams) mHeadLayout.getLayoutParams()).setScrollFlags(flags);
    }

    //FragMent的刷新
    public void refreshList() {
        // Waits 500 ms on the main thread and then calls callFresh on the spring view.
        Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mSpringView.callFresh();
            }
        });
    }

    //FragMent停止刷新
    public void finishFresh() {
        // Ends the refresh state started by a pull or by refreshList.
        mSpringView.onFinishFreshAndLoad();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setToolbatStatus(int alpha) {
        // Only the upper bound is clamped. onOffsetChanged passes an absolute value, so inputs
        // from there are never negative.
        if (alpha > 255) {
            alpha = 255;
        }
        mToolbarBackgroundAlpha = alpha;
        // Title alpha scales linearly: 0 hides it, 255 gives 1.0, and 100 gives about 0.39.
        mTitle.setAlpha((float) alpha / 255);
        mAppBarLayout.getBackground().mutate().setAlpha(alpha);
        // Above 150 the toolbar is mostly opaque. It switches to dark status-bar icons on MIUI or
        // Flyme, a black back icon, dark title text and a visible divider. At 150 or less it uses
        // the light look.
        if (alpha > 150) {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, true);
            } else if (FlymeUtils.isFlyme()
                    ) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
            }

            mToolbar.setNavigationIcon(R.mipmap.bbs_icon_rank_back_black);
            mTitle.setTextColor(ContextCompat.getColor(this, R.color.bbs_black_4a));
            changeWhiteStyle();
        } else {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, false);
            } else if (FlymeUtils.isFlyme()
                    ) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, false);
            }

            mTitle.setAlpha((float) alpha / 255);
            // A fresh white icon is set before fading it. Its alpha runs opposite to the
            // background, so alpha 100 leaves the icon at 155 and alpha 150 leaves it at 105.
            mToolbar.setNavigationIcon(R.mipmap.bbs_icon_rank_back_white);
            if (mToolbar.getNavigationIcon() != null) {
                mToolbar.getNavigationIcon().setAlpha(255 - alpha);
            }
            mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));

            changeDefaultStyle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so header scrolling updates the
        // toolbar only while the screen is resumed.
        mHeadAppbarLayout.addOnOffsetChangedListener(this);
        // Reapplies the stored alpha when the screen comes back.
        mAppBarLayout.getBackground().mutate().setAlpha(mToolbarBackgroundAlpha);
        // Umeng page statistics, paired with the call in onPause.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mHeadAppbarLayout.removeOnOffsetChangedListener(this);
    }

    private void changeWhiteStyle() {
        mRankline.setVisibility(View.VISIBLE);

    }

    private void changeDefaultStyle() {
        mRankline.setVisibility(View.GONE);

    }

    @Override
    protected void initPrimaryFragment() {
        // Base activity hook. The index goes to switchPrimaryFragment, and the three hooks below
        // answer the same way for any index.
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // fl_stub in qa_activity_rank hosts the fragment below the header.
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return QARankFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return QARankFragment.buildBundle();
    }

    /**
     * Explicit intent with no extras; this screen reads none.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, QARankActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //StatusBar 状态方法
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully expanded and negative as it collapses.
        // Halving and then taking the absolute value maps -360 to 180, which gives the dark style.
        // It maps -301 to 150, because integer division truncates toward zero, so the light style
        // stays. Offsets of -512 and below give more than 255 and are clamped.
        setToolbatStatus(Math.abs((verticalOffset + 0) / 2));
        // Pulling is enabled only when the header is fully expanded, and disabled while it is even
        // partly collapsed.
        mSpringView.setEnable(verticalOffset == 0);
    }


    //填充前三名的数据
    @Override
    public void callFillRankSort(List<QARankByAllEntity> arrayLists) {
        // Fills only as many slots as there are entries, up to three. A list of any other size,
        // including an empty one, leaves the slots and stored entries as they were. The first
        // avatar loads at 300 px and the others at 260 px, each with GlideCircleRingTransform
        // using argument 1 and colour c_14000000.
        if (arrayLists.size() == 1) {
            //说明只有一个排名
            mQARankByAllEntityone = arrayLists.get(0);
            // Clearing the lower entries makes taps on the second and third slots do nothing.
            mQARankByAllEntitytwo = null;
            mQARankByAllEntitythree = null;
            Glide.with(this)
                    .load(arrayLists.get(0).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))
                            .override(300, 300)).into(bbsIvRankFirst);
            String username = arrayLists.get(0).getUsername();
            // Names that StringUtil.isNull rejects are shown as "-".
            bbsRankNameFirst.setText(StringUtil.isNull(username) ? "-" : username);
            // The reward value goes into qa_count and the getSuitCnt value into qa_ans_count, each
            // passed through StringUtil.formatMath.
            bbsRankReadingNumFirst.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(0).getReward())));
            bbsRankShareNumFirst.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(0).getSuitCnt())));
        } else if (arrayLists.size() == 2) {
            //说明只有2个排名
            mQARankByAllEntityone = arrayLists.get(0);
            mQARankByAllEntitytwo = arrayLists.get(1);
            mQARankByAllEntitythree = null;
            Glide.with(this)
                    .load(arrayLists.get(0).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))
                            .override(300, 300)).into(bbsIvRankFirst);
            Glide.with(this)
                    .load(arrayLists.get(1).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))
                            .override(260, 260)).into(bbsIvRankSecond);
            String username = arrayLists.get(0).getUsername();
            String username1 = arrayLists.get(1).getUsername();
            bbsRankNameFirst.setText(StringUtil.isNull(username) ? "-" : username);
            bbsRankNameSecond.setText(StringUtil.isNull(username1) ? "-" : username1);
            bbsRankReadingNumFirst.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(0).getReward())));
            bbsRankReadingNumSecond.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(1).getReward())));
            bbsRankShareNumFirst.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(0).getSuitCnt())));
            bbsRankShareNumSecond.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(1).getSuitCnt())));
        } else if (arrayLists.size() == 3) {
            //说明有3个排名
            mQARankByAllEntityone = arrayLists.get(0);
            mQARankByAllEntitytwo = arrayLists.get(1);
            mQARankByAllEntitythree = arrayLists.get(2);
            Glide.with(this)
                    .load(arrayLists.get(0).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .override(300, 300)
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))).into(bbsIvRankFirst);
            Glide.with(this)
                    .load(arrayLists.get(1).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .override(260, 260)
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))).into(bbsIvRankSecond);
            Glide.with(this)
                    .load(arrayLists.get(2).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .override(260, 260)
                            .transform(new GlideCircleRingTransform(this, 1,
                                    ContextCompat.getColor(this,
                                            R.color.c_14000000)))).into(bbsIvRankThird);

            String username = arrayLists.get(0).getUsername();
            String username1 = arrayLists.get(1).getUsername();
            String username2 = arrayLists.get(2).getUsername();
            bbsRankNameFirst.setText(StringUtil.isNull(username) ? "-" : username);
            bbsRankNameSecond.setText(StringUtil.isNull(username1) ? "-" : username1);
            bbsRankNameThird.setText(StringUtil.isNull(username2) ? "-" : username2);
            bbsRankReadingNumFirst.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(0).getReward())));
            bbsRankReadingNumSecond.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(1).getReward())));
            bbsRankReadingNumThird.setText(getString(R.string.qa_count, StringUtil.formatMath(arrayLists.get(2).getReward())));
            bbsRankShareNumFirst.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(0).getSuitCnt())));
            bbsRankShareNumSecond.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(1).getSuitCnt())));
            bbsRankShareNumThird.setText(getString(R.string.qa_ans_count, StringUtil.formatMath(arrayLists.get(2).getSuitCnt())));
        }
    }

    @Override
    protected boolean isStatusColorTextWhite() {
        return true;
    }

    /**
     * 填充我的问答排名
     */
    @Override
    public void callFillMyRankSort(List<QARankEntity> list) {
        // Returns early and leaves the views untouched for a null or empty list, a null first
        // entry, or a signed-out user.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry is read; later entries are ignored.
        QARankEntity mQARankEntity = list.get(0);
        if (mQARankEntity == null) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            //没有登陆
            return;
        }
        //头像和姓名
        UserEntity mUserEntity = BbsGlobal.getInst().getUserEntity();
        // The avatar and name come from the signed-in user in BbsGlobal, not from the rank entity,
        // which supplies only the counts.
        Glide.with(this)
                .load(mUserEntity.getAvatar())
                .apply(RequestOptions
                        .overrideOf(260, 260)
                        .transform(new GlideCircleRingTransform(this, 1,
                                ContextCompat.getColor(this,
                                        R.color.c_14000000)))).into(bbsMyAvater);
        bbsMyName.setText(mUserEntity.getUserName());

        // If StringUtil.isNull rejects any of the three counts, the no-rank text is shown and the
        // other two lines are hidden. All three counts must be present before any figures are
        // shown.
        if (StringUtil.isNull(mQARankEntity.getLastSuitAnsCount()) ||
                StringUtil.isNull(mQARankEntity.getAnsCount()) ||
                StringUtil.isNull(mQARankEntity.getSuitAnsCount())
                ) {
            //判断有没有值，没有值就显示未排名
            qa_myanswer_num.setText(R.string.qa_nomyranknum);
            qa_myanswer_resumnum.setVisibility(View.GONE);
            qa_myanswer_sumnum.setVisibility(View.GONE);
            return;
        }
        //具体的数据逻辑
        qa_myanswer_num.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,
                getResources().getString(R.string.qa_ans_count, mQARankEntity.getLastSuitAnsCount()),
                mQARankEntity.getLastSuitAnsCount()));
        // Each line formats its count into a string resource, then passes the full text and the
        // count to TextColorUtils with colour c_ff4757.
        qa_myanswer_sumnum.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,
                getResources().getString(R.string.qa_ans_sumcount, mQARankEntity.getAnsCount()),
                mQARankEntity.getAnsCount()));
        qa_myanswer_resumnum.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,
                getResources().getString(R.string.qa_ans_suisumcount, mQARankEntity.getSuitAnsCount()),
                mQARankEntity.getSuitAnsCount()));
        // Made visible again because an earlier call with missing counts may have hidden them.
        qa_myanswer_sumnum.setVisibility(View.VISIBLE);
        qa_myanswer_resumnum.setVisibility(View.VISIBLE);

    }
}
