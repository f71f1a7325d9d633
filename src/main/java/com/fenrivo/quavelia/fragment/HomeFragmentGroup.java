/*
 * Hosts the home screen: a title bar, a pull-to-refresh list, a header area above it, and a tab
 * area that swaps between the thread list and the browsing history. It plugs into the
 * FragmentGroup base class by answering its hooks: which fragment class, arguments and container
 * belong to each tab and to the header. The list view inflated here is shared: both tab fragments
 * look up R.id.pull_refresh_list through the activity window and bind their own adapters to it.
 * The sign button text is refreshed on every onResume from the login state and the sign date saved
 * in the default shared preferences.
 */
package com.fenrivo.quavelia.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.SearchActivity;
import com.fenrivo.quavelia.activity.SignActivity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.FocusUserHelper;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroup;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;

/**
 * The header fragment's radio group calls showListTab and showHistoryTab through
 * getParentFragment, so it relies on being hosted by this class.
 */
public class HomeFragmentGroup extends FragmentGroup implements View.OnClickListener {

    @Override
    protected void showDefaultTab() {
        // TAB_FIRST equals TAB_LIST, so the default tab is the thread list.
        showTab(TAB_FIRST);
    }

    @Override
    protected Class<? extends Fragment> getTabFragmentClass(int tab) {
        // Any tab id other than the two constants yields null.
        Class<? extends Fragment> fragment = null;
        switch (tab) {
            case TAB_LIST:
                fragment = HomeListFragment.class;
                break;

            case TAB_HISTORY:
                fragment = HomeHistoryListFragment.class;
                break;

            default:
                break;
        }
        return fragment;
    }

    public void showListTab() {
        // The instanceof guard skips showTab when the list is already current, so tapping the
        // checked radio button does not reload the tab.
        if (!(currentFragment instanceof HomeListFragment)) {
            showTab(TAB_LIST);
        }
    }

    public void showHistoryTab() {
        if (!(currentFragment instanceof HomeHistoryListFragment)) {
            showTab(TAB_HISTORY);
        }
    }

    @Override
    protected Bundle getTabArguments(int tab) {
        // Neither tab fragment is given arguments.
        return null;
    }

    @Override
    protected int getTabContainerId(int tab) {
        // Both tabs share one container id, so whichever tab is shown takes the same slot below
        // the header.
        return R.id.home_list_fragment_stub;
    }

    private static final int TAB_LIST = 0;
    private static final int TAB_HISTORY = 1;
    private static final int TAB_FIRST = 0;

    @Override
    protected void showHeaderFragment() {
        // There is only one header; its id value is passed through but getHeaderFragmentClass
        // ignores it.
        showHeader(TAB_FIRST);
    }

    @Override
    protected Class<? extends Fragment> getHeaderFragmentClass(int header) {
        return HomeListHeaderFragment.class;
    }

    @Override
    protected Bundle getHeaderArguments(int header) {
        return null;
    }

    @Override
    protected int getHeaderContainerId(int header) {
        return R.id.fl_home_header_stub;
    }

    private SharedPreferences preferences = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_list, null);
        // Must be assigned before onResume, because updateSignButton reads from it there.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initViews(v, inflater);
        return v;
    }

    private void initViews(View view, LayoutInflater inflater) {
        listView = (PullToRefreshJazzyListView) view.findViewById(R.id.pull_refresh_list);
        leftButton = (Button) view.findViewById(R.id.title_bar_left_btn);
        leftButton.setOnClickListener(this);
        rightButton = (Button) view.findViewById(R.id.title_bar_right_btn);
        rightButton.setOnClickListener(this);

        // Fake bold makes the paint draw thicker strokes for the sign button text without
        // switching typeface.
        TextPaint tp = rightButton.getPaint();
        tp.setFakeBoldText(true);
        
        leftButton.setBackgroundResource(R.drawable.title_bar_left_btn_selector);
        view.findViewById(R.id.title_bar_title).setOnClickListener(this);
        // Runs after listView is assigned, since addHeaderStub reaches into it.
        addHeaderStub(inflater);
    }

    /**
     * The button reads "have signed" only if three conditions hold: the user is logged in, the
     * saved sign date equals DateUtils.getCurrentDate(), and a current user object exists. For
     * example, a logged-in user whose saved date is from an earlier day, or who has no saved date
     * (null), sees "sign in".
     */
    private void updateSignButton() {

        if (!BbsGlobal.getInstance().isLoggedIn()) {
            rightButton.setText(R.string.sign_in);
        } else {
            // The preference key comes from FocusUserHelper; null is the default when nothing has
            // been saved.
            String signDate = preferences.getString(FocusUserHelper.getSignDateKey(), null);
            if (signDate != null && signDate.equals(DateUtils.getCurrentDate())
                    && BbsGlobal.getInstance().getCurrentUser() != null) {
                rightButton.setText(R.string.have_signed);
            } else {
                rightButton.setText(R.string.sign_in);
            }
        }
    }

    private PullToRefreshJazzyListView listView;
    private Button leftButton;
    private Button rightButton;

    /**
     * 增加一个头，用来占位
     */
    private void addHeaderStub(LayoutInflater inflater) {
        // The stub view takes up space as the list's first header row, leaving room for the header
        // fragment laid out in fl_home_header_stub.
        View stubView = inflater.inflate(R.layout.fragment_not_title_stub, null);
        ListView list = listView.getRefreshableView();
        list.addHeaderView(stubView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here, not only at creation, picks up a sign-in or a login made in another
        // activity when the user comes back.
        updateSignButton();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    public static Bundle newArguments() {
        return new Bundle();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_btn:
                // The sign event is recorded before the login check, so it counts taps from both
                // logged-in and logged-out users.
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "HOME_SIGN");
                if(BbsGlobal.getInstance().isLoggedIn()){
                	
                    startActivity(SignActivity.createIntent(getActivity()));
                }
                else
                {
                	 startActivity(LoginActivity.buildIntent(getActivity()));
                }
            	
                
                break;
            case R.id.title_bar_title:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "HOME_SEARCH");
                // The search screen is opened with the post string resource as its argument.
                startActivity(SearchActivity.createIntent(getActivity(), getResources().getString(R.string.str_post)));
                break;

            case R.id.title_bar_left_btn:
                // The menu toggle works only inside HomeActivity; under any other host a tap on
                // the left button does nothing.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).toggleMenu();
                }
                break;
        }
    }
}
