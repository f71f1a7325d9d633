/*
 * Shows clubs from the local greenDAO club table as swipeable tabbed pages, opening on the club
 * whose id arrives in the intent, and offers a grid popup for jumping between clubs. onCreate
 * reads the id and binds views, then initView wires the back and menu buttons, then initViewPager
 * loads clubList and builds the pager and tabs. clubList is shared by the pager adapter, the popup
 * adapter and the id, position and name lookups, and notifyToolbar replaces its contents. mClubId
 * tracks the page shown when the popup opens and the club picked in it, so onResume reports that
 * club.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsClubListViewPagerAdapter;
import bbs.cehome.adapter.BbsClubPopupwindowAdapter;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.cehomemodel.utils.FilterWindowUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//俱乐部主页
public class BbsClubListActivity extends AppCompatActivity {
    private RelativeLayout mRelativeLayout;

    private ViewPager mNewThreadViewPager;
    private BbsTabLayout tablayout;
    ImageButton ivBack;
    ImageView ivMenu;
    private List<BbsClubIndexEntity> clubList;
    private String mClubId;
    /**
     * Extra key read in onCreate and written by both buildIntent overloads.
     */
    public static final String INTENT_EXTRAL_CLUB_ID = "ClubId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_club_layout);
        // Darkens status bar icons on MIUI, or else on Flyme; other systems are left unchanged
        // here.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        // Null when the extra is missing; getRealyPosition and getClubName call equals on this
        // value, so a caller must supply an id.
        mClubId = getIntent().getStringExtra(INTENT_EXTRAL_CLUB_ID);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_rootview);
        tablayout = (BbsTabLayout) findViewById(R.id.tablayout);
        mNewThreadViewPager = (ViewPager) findViewById(R.id.vp_new_thread);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);

        // initView only registers listeners; the menu handler reads clubList, which initViewPager
        // fills before any click can be delivered.
        initView();
        initViewPager();
    }

    private void initView() {
        tablayout.setTabMode(0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty first name marks the placeholder entry that initViewPager makes for an
                // empty table, so the popup is skipped and only the click is tracked.
                if ("".equals(clubList.get(0).getClubName())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showPopupView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initViewPager() {
        // The returned list is changed in place later, by the placeholder add below and by
        // notifyToolbar.
        clubList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().loadAll();
        // With no stored clubs, one entry with empty id and name gives the pager a single page and
        // lets the menu click detect this case.
        if (clubList.isEmpty()) {
            BbsClubIndexEntity bbsClubIndexEntity = new BbsClubIndexEntity();
            bbsClubIndexEntity.setClubId("");
            bbsClubIndexEntity.setClubName("");
            clubList.add(bbsClubIndexEntity);
        }
        BbsClubListViewPagerAdapter viewPagerAdapter = new BbsClubListViewPagerAdapter(mClubId, clubList, getSupportFragmentManager());
        mNewThreadViewPager.setAdapter(viewPagerAdapter);
        // Opens on the club from the intent: with ids A, B, C and mClubId C, getRealyPosition
        // gives 2; an unknown id gives page 0.
        mNewThreadViewPager.setCurrentItem(getRealyPosition(mClubId), true);
        // A limit equal to the club count keeps every page alive, so with 5 clubs no page is torn
        // down while swiping.
        mNewThreadViewPager.setOffscreenPageLimit(clubList.size());
        tablayout.setupWithViewPager(mNewThreadViewPager);
    }

    /**
     * Replaces clubList's contents with loadAll and rebuilds adapter and tabs; unlike
     * initViewPager it adds no placeholder and does not call setCurrentItem.
     */
    public void notifyToolbar(List<BbsClubIndexEntity> loadAll) {
        clubList.clear();
        clubList.addAll(loadAll);
        BbsClubListViewPagerAdapter viewPagerAdapter = new BbsClubListViewPagerAdapter(mClubId, loadAll, getSupportFragmentManager());
        mNewThreadViewPager.setAdapter(viewPagerAdapter);
        mNewThreadViewPager.setOffscreenPageLimit(loadAll.size());
        tablayout.setupWithViewPager(mNewThreadViewPager);
    }

    /**
     * Linear search for the first index whose id equals clubId, or 0 when none does.
     */
    private int getRealyPosition(String clubId) {
        for (int i = 0; i < clubList.size(); i++) {
            if (clubId.equals(clubList.get(i).getClubId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the id at position, or an empty string when position is outside the list; with 3
     * clubs, position 3 gives an empty string.
     */
    private String getRelyClubId(int position) {
        for (int i = 0; i < clubList.size(); i++) {
            if (position == i) {
                return clubList.get(i).getClubId();
            }
        }
        return "";
    }

    /**
     * Returns the name of the first club with this id, or a fixed default label when none matches.
     */
    private String getClubName(String clubId) {
        for (int i = 0; i < clubList.size(); i++) {
            if (clubId.equals(clubList.get(i).getClubId())) {
                return clubList.get(i).getClubName();
            }
        }
        return "从业故事";
    }


    public static Intent buildIntent(Context context, String clubId) {
        Intent intent = new Intent(context, BbsClubListActivity.class);
        intent.putExtra(INTENT_EXTRAL_CLUB_ID, clubId);
        return intent;
    }


    public static Intent buildIntent(Context context, String clubId, ArrayList<BbsClassTypeEntity> list) {
        Intent intent = new Intent(context, BbsClubListActivity.class);
        intent.putExtra(INTENT_EXTRAL_CLUB_ID, clubId);
        intent.putParcelableArrayListExtra("key", list);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name comes from mClubId, which the popup updates, so returning here reports the club
        // last chosen there.
        SensorsEvent.clubListScreenEvent(this,getClubName(mClubId));
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 俱乐部选择弹窗
     */
    private void showPopupView() {
        // A fresh popup view, adapter and window are built on every menu tap.
        View viewPop = getLayoutInflater().inflate(R.layout.pop_club, null);
        GridView mGridView = (GridView) viewPop.findViewById(R.id.gv_club);
        View outsidView = viewPop.findViewById(R.id.v_outside);
        final BbsClubPopupwindowAdapter clubIndexAdapter = new BbsClubPopupwindowAdapter(this, clubList);
        // Swiping does not change mClubId, so it is synced to the visible page here and the grid
        // highlights that club.
        mClubId = getRelyClubId(mNewThreadViewPager.getCurrentItem());
        clubIndexAdapter.setCurrentSelectedClubId(mClubId);
        mGridView.setAdapter(clubIndexAdapter);
        final PopupWindow popupwindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside touches and the back key dismiss the window on
        // platform versions that require one.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);//点其他区域是否消失
        popupwindow.setOutsideTouchable(true);
        popupwindow.update();
        FilterWindowUtils.showAsDropDown(popupwindow, mRelativeLayout, 0, 0);
        outsidView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        clubIndexAdapter.setOnClickByClub(new BbsClubPopupwindowAdapter.OnClickByClub() {
            @Override
            public void onClick(final int position, BbsClubIndexEntity bbsClubIndexEntity) {
                if (bbsClubIndexEntity == null) {
                    return;
                }
                clubIndexAdapter.setCurrentSelectedClubId(bbsClubIndexEntity.getClubId());
                clubIndexAdapter.notifyDataSetChanged();
                // Stored so onResume reports the picked club.
                mClubId = bbsClubIndexEntity.getClubId();
                // Waits 500 ms on the main thread so the new highlight shows before paging and
                // dismissing; the grid position is used directly as the pager index.
                Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mNewThreadViewPager.setCurrentItem(position, true);
                                popupwindow.dismiss();
                            }
                        });
            }
        });
    }
}
