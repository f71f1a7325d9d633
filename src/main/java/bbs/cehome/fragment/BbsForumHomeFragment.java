package bbs.cehome.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.activity.MessageActivity;
import bbs.cehome.adapter.BbsHomeBbsFragmentGroupAdapter;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.fenrivo.controller.RankingPageController;
import bbs.cehome.entity.UnReadItemCntEntity;
import bbs.cehome.library.activity.FenrivoSearchActivity;
import bbs.cehome.utils.UnReadItemUtils;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;
import bbs.fenrivo.fragment.BbsAssistFragment;
import bbs.fenrivo.fragment.IFragmentStateListener;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.utils.LocationUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsForumHomeFragment extends Fragment implements View.OnClickListener, IGetAppbarStatus, UnReadItemUtils.UnreadItemListener {

    public static final String FORUM_PUBLISH_ENTRANCE_CONTROLLER = "forum_publish_entrance_controller";
    public static final String FORUM_SWITCH_TAB_CONTROLLER = "forum_switch_tab_controller";
    private ViewPager viewPager;
    private ImageView ivPublish;
    private BbsTabLayout bbs_home_title;
    private Subscription mSubscription;
    private Subscription mSwitchSubscription;
    private AppBarLayout appBarLayout;
    private View view;
    private boolean bInited = false;
    ConstraintLayout clMsgCnt;
    TextView tvNum;
    protected CollapseAppBarStateChangeListener appBarStateChangeListener = null;
    int mMaskColor = 0;
    CoordinatorLayout mCoordinatorLayout;
    private boolean bPublisShown = true;
    private static final int INTENT_MY_MSG = 19;    //我的消息

    public static BbsForumHomeFragment newInstants() {
        return new BbsForumHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bbs_fragment_bbs_group_layout, null);
        clearFragments();
        initView();
        initViewPager();
        initBus();

        if (savedInstanceState != null) {
            int iIndex = savedInstanceState.getInt("COLLAPS_STATUS");
            CollapseAppBarStateChangeListener.State s = CollapseAppBarStateChangeListener.State.IDLE;
            if (iIndex == 0) {
                s = CollapseAppBarStateChangeListener.State.EXPANDED;
            } else if (iIndex == 1) {
                s = CollapseAppBarStateChangeListener.State.COLLAPSED;
            }
            appBarStateChangeListener.setCurrentState(s);
        }

        UnReadItemUtils.getInst().subscribe(this);

        bInited = true;
        return view;
    }

    private void initView() {
        if (mMaskColor == 0) {
            mMaskColor = this.getResources().getColor(R.color.white);
        }

        viewPager = view.findViewById(R.id.view_pager);

        ivPublish = view.findViewById(R.id.iv_publish);
        bbs_home_title = view.findViewById(R.id.bbs_home_title);
        clMsgCnt = view.findViewById(R.id.clMsgCnt);
        tvNum = view.findViewById(R.id.tvNum);

        clMsgCnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(getContext(), INTENT_MY_MSG);
                } else {
                    startActivity(MessageActivity.buildIntent(getActivity()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //初始化入口搜索
        view.findViewById(R.id.tvSearchRegion).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                SensorsEvent.FenrivoSearchEntryOnClick(BbsForumHomeFragment.this.getActivity(), "论坛");
                startActivity(FenrivoSearchActivity.buildIntent(BbsForumHomeFragment.this.getActivity(), "论坛"));
            }
        });

        ivPublish.setOnClickListener(this);

        mCoordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        appBarLayout = view.findViewById(R.id.abl_bar);

        appBarStateChangeListener = new CollapseAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                        BbsHomeBbsFragmentGroupAdapter adapter = (BbsHomeBbsFragmentGroupAdapter) viewPager.getAdapter();
                        IFragmentStateListener listener = (IFragmentStateListener) adapter.getItem(i);
                        listener.setSpringEnabled(true);
                    }
                } else {
                    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                        BbsHomeBbsFragmentGroupAdapter adapter = (BbsHomeBbsFragmentGroupAdapter) viewPager.getAdapter();
                        IFragmentStateListener listener = (IFragmentStateListener) adapter.getItem(i);
                        listener.setSpringEnabled(false);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    /**
     * 清除旧有的Fragment
     */
    private void clearFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null || fragmentManager.getFragments() == null || fragmentManager.getFragments().size() <= 0) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BbsHomeFocusThreadFragment.newInstance());
        fragments.add(BbsHomeClassifiedFragment.newInstance());
        fragments.add(BbsAssistFragment.newInstance());
        fragments.add(BbsHomeRankingFragment.newInstance());
        fragments.add(BbsHomeTopicActivityFragment.newInstance());
        for (int i = 0; i < fragments.size(); i++) {
            IFragmentStateListener fragmentStateListener = (IFragmentStateListener) fragments.get(i);
            fragmentStateListener.setGetAppBarStatusListener(this);
        }
        BbsHomeBbsFragmentGroupAdapter adapter = new BbsHomeBbsFragmentGroupAdapter(getChildFragmentManager(), fragments, getResources().getStringArray(R.array.home_bbs_title));
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1, true);
        bbs_home_title.setupWithViewPager(viewPager);
        for (int i = 0; i < bbs_home_title.getTabCount(); i++) {
            if (bbs_home_title.getTabAt(i) == null) {
                continue;
            }
            BbsTabLayout.Tab tab = bbs_home_title.getTabAt(i);
            if (tab != null) {
                tab.setTag(i);
                String titleTab = getResources().getStringArray(R.array.home_bbs_title)[i];
                if (TextUtils.equals("热榜达人", titleTab)) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_with_icon, null);
                    tab.setCustomView(view);
                    updateTabStyle(i == viewPager.getCurrentItem(), view,getResources().getStringArray(R.array.home_bbs_title)[i]);
                } else {
                    tab.setText(titleTab);
                }
            }
        }
        bbs_home_title.setOnTabSelectedListener(new BbsTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BbsTabLayout.Tab tab) {
                trackEvent((Integer) tab.getTag());
                int position = (Integer) tab.getTag();
                viewPager.setCurrentItem(position, true);
                updateTabStyle(true, tab.getCustomView(), "");
            }

            @Override
            public void onTabUnselected(BbsTabLayout.Tab tab) {
                updateTabStyle(false, tab.getCustomView(), "");
            }

            @Override
            public void onTabReselected(BbsTabLayout.Tab tab) {
            }
        });
    }

    /**
     * 切换时更新tab样式
     */
    private void updateTabStyle(boolean isSelected, View customeView, String strTitle) {
        if (customeView == null) {
            return;
        }

        TextView textView = customeView.findViewById(R.id.text1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18f : 15f);

        textView.setTextColor(getResources().getColor(isSelected ? R.color.c_333333 : R.color.c_323232));
        textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));

        if (!TextUtils.isEmpty(strTitle)) {
            textView.setText(strTitle);
        }
    }

    private void trackEvent(int index) {
        ForumClickEventEntity entity = new ForumClickEventEntity().setPageName("论坛首页");

        if (index == 0) {
            // 关注
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("关注"));
        } else if (index == 1) {
            // 帖子
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("帖子"));
        } else if (index == 2) {
            // 互助
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("互助"));
        } else if (index == 3) {
            // 热榜/达人
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("热榜/达人"));
        } else if (index == 4) {
            //  话题活动
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("话题活动"));
        } else if (index == 5) {
            //  话题活动
            SensorsEvent.forumClick(getActivity(), entity.setButtonName("话题活动"));
        }

    }

    private void initBus() {
        mSubscription = FenrivoBus.getDefault().register(FORUM_PUBLISH_ENTRANCE_CONTROLLER, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean bShow) {
                        if (bShow == null) {
                            return;
                        }
                        if (bPublisShown == bShow) {
                            return;
                        }
                        bPublisShown = bShow;
                        if (bShow) {
                            AnimaitonByPublishUitls.onShow(ivPublish);
                        } else {
                            AnimaitonByPublishUitls.onHide(getActivity(), ivPublish);
                        }
                    }
                });
        mSwitchSubscription = FenrivoBus.getDefault().register(FORUM_SWITCH_TAB_CONTROLLER, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String tabTag) {
                        String[] tagArrays = getResources().getStringArray(R.array.home_bbs_title);

                        for (int i = 0; i < tagArrays.length; i++) {
                            if (TextUtils.equals(tagArrays[i], tabTag)) {
                                viewPager.setCurrentItem(i, true);
                                break;
                            }
                        }

                    }
                });

    }

    /**
     * 首页第一次显示
     */
    public void showPage() {
        if (!isVisible()) {
            //没有显示不用显示
            return;
        }
        //显示位置服务信息
        if (!LocationUtil.getInst().isLocated()) {
            //进行apmap 定位
            BbsPermissionUtil.locationPermission(getActivity(), new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int iResult, int iStatus, Object obj) {
                    if (iResult != 0) {
                        return;
                    }
                    LocationUtil.getInst().initAMap(new PublishListener.GeneralCallback() {
                        @Override
                        public void onGeneralCallback(int iResult, int iStatus, Object obj) {
                            if (iResult != 0) {
                                return;
                            }
                            FenrivoBus.getDefault().post("intentMultiRegionItem", obj);
                            doRankLogic();
                        }
                    });
                }
            });

        }
    }

    BbsMyRankEntity temEntity = null;
    private boolean bLoading = false;

    private void doRankLogic() {

        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }

        Area locProvinc = LocationUtil.getInst().getLocProvinc();
        if (locProvinc == null || TextUtils.isEmpty(locProvinc.getName())) {
            return;
        }

        //获取排名信息
        if (bLoading) {
            return;
        }
        bLoading = true;
        RankingPageController.doRankLogic(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int iResult, int iStatus, Object obj) {
                bLoading = false;
                if (iResult != 0) {
                    return;
                }
                if (obj == null) {
                    return;
                }
                temEntity = (BbsMyRankEntity) obj;
                RankingPageController.showDialog(getActivity(), temEntity);
                temEntity = null;
            }
        });
    }


    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mSubscription, mSwitchSubscription);
        UnReadItemUtils.getInst().unSubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_publish) {
            SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("论坛首页").setButtonName("发帖").setCategory("挖掘机"));
            FenrivoBus.getDefault().post("PublishPageWithParams", "");
            //首次发布文章
            SensorsEvent.firstPostClickEvent(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!bInited) {
            //调用神策数据统计时 需要加上这句代码
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        BbsHomeBbsFragmentGroupAdapter adapter = (BbsHomeBbsFragmentGroupAdapter) viewPager.getAdapter();
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof NewBbsBaseThreadListFragment) {
            ((NewBbsBaseThreadListFragment) fragment).resumePage();
        }
        UnReadItemUtils.getInst().loadUnReadMsgCnt();
        //调用神策数据统计时 需要加上这句代码
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CollapseAppBarStateChangeListener.State s = appBarStateChangeListener.getCurrentState();
        int iIndex = 2;
        if (s == CollapseAppBarStateChangeListener.State.EXPANDED) {
            iIndex = 0;
        } else if (s == CollapseAppBarStateChangeListener.State.COLLAPSED) {
            iIndex = 1;
        }
        outState.putInt("COLLAPS_STATUS", iIndex);
    }

    @Override
    public CollapseAppBarStateChangeListener.State getState() {
        return appBarStateChangeListener.getCurrentState();
    }

    @Override
    public void onUnreadItemReady(int iResult, final UnReadItemCntEntity entity) {
        if (iResult != 0 || entity == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNum.setText(entity.getCount() > 99 ? "99+" : "" + entity.getCount());
                tvNum.setVisibility(entity.getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //调用神策数据统计时 需要加上这句代码
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        //调用神策数据统计时 需要加上这句代码
        FragmentTrackHelper.trackFragmentPause(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //调用神策数据统计时 需要加上这句代码
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //调用神策数据统计时 需要加上这句代码
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
