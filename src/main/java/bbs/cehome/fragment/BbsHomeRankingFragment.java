/*
 * Hosts a row of radio buttons over a ViewPager of ranking pages: a top-ten hot thread page,
 * present only when the fragment has no arguments, then the month, year and total influence
 * rankings. With arguments the top-ten button is hidden and every later page index drops by one,
 * which both the click listener and the page listener account for. A button click logs an
 * analytics event and moves the pager; a page change stores the matching button in nCheckedId and
 * checks it. The click listener treats a repeated id as already handled.
 */
package bbs.cehome.fragment;

import bbs.fenrivo.fragment.IFragmentStateListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.RankingViewPagerAdapter;
import bbs.cehome.controller.IGetAppbarStatus;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BbsHomeRankingFragment extends Fragment implements IFragmentStateListener {
    private ViewPager mViewPage;
    private RadioGroup rgButtons;
    private RadioButton rbTop10;
    private RadioButton rbTopMonth;
    private RadioButton rbTopYear;
    private RadioButton rbTopTotal;
    private RankingViewPagerAdapter mAdapter;
    protected IGetAppbarStatus statusListener = null;
    /**
     * Last button id acted on; it starts at 0, which no resource id equals, so the first button
     * checked counts as a change.
     */
    private int nCheckedId = 0;

    public static BbsHomeRankingFragment newInstance() {
        return new BbsHomeRankingFragment();
    }

    /**
     * 带参数创建时不显示十大热帖页
     *
     * @param uid
     * @param serial
     * @return Bundle
     */
    public static Bundle buildBundle(String uid, String serial) {
        // Any non-null argument bundle hides the top-ten page; serial is stored under the key
        // province, and neither value is read in this class.
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("province", serial);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from XML are not applied
        // here.
        View layout = inflater.inflate(R.layout.bbs_fragment_ranking_group_layout, null);
        mViewPage = layout.findViewById(R.id.view_pager);
        rgButtons = layout.findViewById(R.id.rgButtons);
        rbTop10 = layout.findViewById(R.id.rbTop10);
        rbTopMonth = layout.findViewById(R.id.rbTopMonth);
        rbTopYear = layout.findViewById(R.id.rbTopYear);
        rbTopTotal = layout.findViewById(R.id.rbTopTotal);
        initView();
        return layout;
    }

    private void initView() {
        List<Fragment> mViews = new ArrayList<>();
        // With arguments the total button is checked and styled before the check listener is
        // attached, so no click event is logged for it.
        if (getArguments() == null) {
            mViews.add(BbsHomeNewTopTenThreadFragment.newInstance());
        } else {
            rbTop10.setVisibility(View.GONE);
            rbTopTotal.setChecked(true);
            onSelectionChanged(rbTopTotal.getId());
        }
        //参数代表排行类型，0是月排行，1是年排行，2是总排行
        mViews.add(BbsNewRankingPeriodFragment.newInstance(0));
        mViews.add(BbsNewRankingPeriodFragment.newInstance(1));
        mViews.add(BbsNewRankingPeriodFragment.newInstance(2));
        // Every page must implement IFragmentStateListener or the cast throws. statusListener is
        // copied into the pages only here, so setGetAppBarStatusListener must run before
        // onCreateView for the pages to receive it.
        for (int i = 0; i < mViews.size(); i++) {
            ((IFragmentStateListener) mViews.get(i)).setGetAppBarStatusListener(statusListener);
        }

        mAdapter = new RankingViewPagerAdapter(getChildFragmentManager(), mViews);
        // A limit of 4 is at least the page count minus one, so no page is destroyed while
        // swiping.
        mViewPage.setOffscreenPageLimit(4);
        mViewPage.setAdapter(mAdapter);
        // Opening page: without arguments index 1, the month ranking; with arguments the last
        // index, the total ranking.
        mViewPage.setCurrentItem(getArguments() == null ? 1 : mViews.size() - 1, true);

        rgButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Styling runs for every check, including those made by onPageSelected.
                onSelectionChanged(checkedId);
                // An id equal to nCheckedId means the check came from onPageSelected or repeats
                // the last one, so only the auto-track call runs. For example, swiping to index 2
                // without arguments sets nCheckedId to rbTopYear before rgButtons.check(rbTopYear)
                // arrives here, so neither the click event nor setCurrentItem repeats.
                if (nCheckedId == checkedId) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                nCheckedId = checkedId;
                ForumClickEventEntity entity = new ForumClickEventEntity().setPageName("热榜达人");
                if (checkedId == R.id.rbTop10) {
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("十大热帖"));
                    mViewPage.setCurrentItem(0, true);
                } else if (checkedId == R.id.rbTopMonth) {
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("影响力月榜"));
                    // Indices shift by one when the top-ten page is absent: month is 1 or 0, year
                    // 2 or 1, total 3 or 2.
                    mViewPage.setCurrentItem(getArguments() == null ? 1 : 0, true);
                } else if (checkedId == R.id.rbTopYear) {
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("影响力年榜"));
                    mViewPage.setCurrentItem(getArguments() == null ? 2 : 1, true);
                } else if (checkedId == R.id.rbTopTotal) {
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("影响力总榜"));
                    mViewPage.setCurrentItem(getArguments() == null ? 3 : 2, true);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the shown page back to its button with the same shift; any other index maps
                // to the total button.
                if (position == 0) {
                    nCheckedId = getArguments() == null ? R.id.rbTop10 : R.id.rbTopMonth;
                } else if (position == 1) {
                    nCheckedId = getArguments() == null ? R.id.rbTopMonth : R.id.rbTopYear;
                } else if (position == 2) {
                    nCheckedId = getArguments() == null ? R.id.rbTopYear : R.id.rbTopTotal;
                } else {
                    nCheckedId = R.id.rbTopTotal;
                }
                rgButtons.check(nCheckedId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onSelectionChanged(int checkedId) {
        // Fake bold is turned off for the checked button and on for the other three.
        rbTop10.getPaint().setFakeBoldText(!(rbTop10.getId() == checkedId));
        rbTopMonth.getPaint().setFakeBoldText(!(rbTopMonth.getId() == checkedId));
        rbTopYear.getPaint().setFakeBoldText(!(rbTopYear.getId() == checkedId));
        rbTopTotal.getPaint().setFakeBoldText(!(rbTopTotal.getId() == checkedId));
    }

    @Override
    public void setGetAppBarStatusListener(IGetAppbarStatus statusListener) {
        // Stored only; pages already built keep the listener they were given in initView.
        this.statusListener = statusListener;
    }

    @Override
    public void setSpringEnabled(boolean springEnabled) {
        // Before the view and adapter exist this does nothing; afterwards only the page at the
        // current index is told.
        if (mAdapter != null && mViewPage != null) {
            ((IFragmentStateListener) mAdapter.getItem(mViewPage.getCurrentItem())).setSpringEnabled(springEnabled);
        }
    }

    /**
     * These lifecycle overrides forward each event to the Sensors Analytics FragmentTrackHelper
     * for automatic page tracking.
     */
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
