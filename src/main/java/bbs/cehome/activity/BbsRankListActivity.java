/*
 * Shows two ranking lists, likes and share influence, as tabs over a ViewPager under a header
 * drawn beneath a translucent status bar. The starting tab comes from an intent extra, and
 * switching pages updates the header label and the rule title and text that the rules popup shows.
 * setToolbatStatus is public and fades the header background in from transparent; past alpha 150
 * it also switches icons, text and status-bar icons from white to dark. The last alpha is stored
 * and reapplied in onResume.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsRankListAdapter;
import bbs.cehome.fragment.BbsRankByLikeFragment;
import bbs.cehome.fragment.BbsRankByShareFragment;
import bbs.fenrivo.widget.BlurPopWin;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */

public class BbsRankListActivity extends AppCompatActivity {
    private XTabLayout rankListTablayout;
    private ViewPager vpRankList;
    private RelativeLayout rlFather;
    private TextView tvTypeList;
    private ImageView ivBangdan;
    private ImageView ivRules;
    private ImageView ivBack;
    private TextView tvRules;
    /**
     * Page to open, from the CURRENT_PAGE_INDEX extra with default 0; 0 is the like ranking and 1
     * the share ranking, following the order of fragmentList.
     */
    private int mCurrentPage;
    private static final String CURRENT_PAGE_INDEX = "CurrentPageIndex";
    /**
     * mRuleTitle and mRuleContent follow the selected page and are read when the rules popup
     * opens.
     */
    private String mRuleTitle;
    private String mRuleContent;
    /**
     * Last alpha given to setToolbatStatus; it starts at 0, matching the transparent background
     * set in initView.
     */
    private int rlFatherAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_rank_list);
        // Lets content draw under the status bar on API 19 and later, which the fading header
        // relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mCurrentPage = getIntent().getIntExtra(CURRENT_PAGE_INDEX, 0);
        rlFather = (RelativeLayout) findViewById(R.id.rl_father);
        tvTypeList = (TextView) findViewById(R.id.tv_type_list);
        ivBangdan = (ImageView) findViewById(R.id.iv_bangdan);
        tvRules = (TextView) findViewById(R.id.tv_rules);
        ivRules = (ImageView) findViewById(R.id.iv_rules);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        vpRankList = (ViewPager) findViewById(R.id.vp_rank_list);
        rankListTablayout = (XTabLayout) findViewById(R.id.rank_list_tablayout);
        // The three clickable views all route to onViewClicked, which tells them apart by id.
        ivRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        initView();
    }

    private void initView() {
        // mutate keeps this alpha change from spreading to other views sharing the same drawable
        // state; the header starts fully transparent.
        rlFather.getBackground().mutate().setAlpha(0);
        // Page 0 texts are set up front because setCurrentItem(0) on a pager already at 0 does not
        // fire onPageSelected.
        tvTypeList.setText(getString(R.string.bbs_every_day_like));
        mRuleTitle = getString(R.string.rank_like_title);
        mRuleContent = getString(R.string.rank_like);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BbsRankByLikeFragment.getInstance());
        fragmentList.add(BbsRankByShareFragment.getInstance());
        // Titles must stay in the same order as fragmentList, since the tabs take their labels
        // from the adapter by position.
        BbsRankListAdapter bbsRankListAdapter = new BbsRankListAdapter(getSupportFragmentManager(), fragmentList, new String[]{"点赞排行榜", "影响力榜"});
        vpRankList.setAdapter(bbsRankListAdapter);
        rankListTablayout.setupWithViewPager(vpRankList);

        vpRankList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the like ranking; any other position gets the share-ranking texts.
                if (position == 0) {
                    tvTypeList.setText(getString(R.string.bbs_every_day_like));
                    mRuleTitle = getString(R.string.rank_like_title);
                    mRuleContent = getString(R.string.rank_like);
                } else {
                    mRuleTitle = getString(R.string.rank_share_title);
                    mRuleContent = getString(R.string.rank_share);
                    tvTypeList.setText(getString(R.string.bbs_uv_rank_current_week));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is registered, so a nonzero starting page fires onPageSelected
        // and updates the label and rules.
        vpRankList.setCurrentItem(mCurrentPage, true);
    }

    /**
     * i is a 0–255 background alpha, and larger values are clamped to 255. For example, i = 100
     * gives background alpha 100 and the white tvRules alpha (255 - 100) / 255 ≈ 0.61; above 150
     * the dark tvRules has alpha i / 255.
     */
    public void setToolbatStatus(int i) {
        if(i>255){
            i=255;
        }
        rlFatherAlpha = i;
        rlFather.getBackground().mutate().setAlpha(i);
        // Provisional: the else branch below overwrites this, so tvRules fades out as the
        // background fills in and fades in only above 150. For example, i = 150 gives 105 / 255 ≈
        // 0.41, while i = 151 gives 151 / 255 ≈ 0.59.
        tvRules.setAlpha(i / 255f);
        // Above 150 the background is treated as opaque enough for dark icons and text; the MIUI
        // and Flyme status-bar calls run only on those systems, and other systems keep their
        // status-bar icons.
        if (i > 150) {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, true);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
            }
            ivBack.setImageResource(R.mipmap.bbs_icon_rank_back_black);
            rankListTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.c_486cdc));
            rankListTablayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.c_4A4A53)));
            tvRules.setTextColor(ContextCompat.getColor(this, R.color.c_4A4A53));
            tvTypeList.setTextColor(ContextCompat.getColor(this, R.color.c_4A4A53));
            ivRules.setImageResource(R.mipmap.bbs_icon_rank_rule_black);
            ivBangdan.setImageResource(R.mipmap.bbs_icon_rank_bangdan_red);
        } else {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, false);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, false);
            }
            tvRules.setAlpha((255 - i) / 255f);
            ivBack.setImageResource(R.mipmap.bbs_icon_rank_back_white);
            ivRules.setImageResource(R.mipmap.bbs_icon_rank_rule_white);
            ivBangdan.setImageResource(R.mipmap.bbs_icon_rank_bangdan_white);
            tvTypeList.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            tvRules.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            rankListTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
            rankListTablayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }
    }

    public static Intent buildIntent(Context context) {
        // Opens on page 0, the like ranking.
        return buildIntent(context, 0);
    }

    public static Intent buildIntent(Context context, int currentPage) {
        Intent intent = new Intent(context, BbsRankListActivity.class);
        intent.putExtra(CURRENT_PAGE_INDEX, currentPage);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the stored header alpha, so the header shows the state last set by
        // setToolbatStatus when the screen returns.
        rlFather.getBackground().mutate().setAlpha(rlFatherAlpha);
        SensorsEvent.fengyunbangScreenEvent(BbsRankListActivity.this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SensorsEvent.uvRankScreenEvent(BbsRankListActivity.this);
    }

    /**
     * Public click handler: iv_back closes the screen, and iv_rules or tv_rules opens the rules
     * popup.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_rules || id == R.id.tv_rules) {
            // Shows whatever rule title and text the current page last set, anchored at tvRules,
            // with radius 10, location type 0, a close button and outside clicks enabled.
            new BlurPopWin.Builder(this)
                    .setRadius(10)
                    .setshowAtLocationType(0)
                    .setShowCloseButton(true)
                    .setOutSideClickable(true)
                    .setTitle(mRuleTitle)
                    .setContent(mRuleContent)
                    .show(tvRules);
        }
    }
}
