/*
 * Shows the users the current user follows, with a letter index bar for jumping between sections.
 * Rows come from the local DAO cache, or from the server when the cache is empty or the shared
 * preference under REFRESH_FOCUS_LIST_KEY is true. A non-empty server result replaces the cached
 * table. Before display, FocusUserHelper's default entries are put first, type 2 entries are
 * dropped, and a map from each letter to its first position is built for the index bar. A count
 * derived from the shown rows is saved on the current user. loadData runs on creation and again on
 * every onResume.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyFocusAdapter;
import com.fenrivo.quavelia.api.MyFocusListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.FocusUserHelper;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshStickyHeaderSwipeListView;
import com.fenrivo.cehomesdk.uicomp.swipelistview.StickyHeaderSwipeListView;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFocusFragment extends Fragment implements MyFocusAdapter.Callback, IndexScroller.ScrollTouchChangeListenner {

    PullToRefreshStickyHeaderSwipeListView refreshList;

    StickyHeaderSwipeListView listView;
    private IndexScroller indexScroller;

    /**
     * Read from preferences in onCreateView and onResume, each time just before loadData.
     */
    boolean needsRefresh;

    SharedPreferences preferences = null;
    /**
     * Boolean preference key; loadData resets it to false after starting a fetch.
     */
    public static final String REFRESH_FOCUS_LIST_KEY = "RefreshFocusList";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_focus, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        needsRefresh = preferences.getBoolean(REFRESH_FOCUS_LIST_KEY, false);
        initViews(view);
        loadData();

        return view;
    }

    private void initViews( View view) {
        refreshList = (PullToRefreshStickyHeaderSwipeListView) view.findViewById(R.id.pull_refresh_list);
        // Only pull-down is enabled, and it refetches the whole list.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshList.getRefreshableView();

        indexScroller = (IndexScroller) view.findViewById(R.id.index_scroller);//设置右侧indexscroller 的 样式
        indexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red ));
        indexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.gray_light));
        indexScroller.setIndexBgColor(getResources().getColor(R.color.transparency));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
            }
        });

        bindListeners();
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FocusUserEntity> focusUsers = MainApp.getDaoSession().getFocusUserEntityDao().loadAll();
                // A set refresh flag forces a server fetch even when the cache has rows.
                if (focusUsers == null || focusUsers.isEmpty() || needsRefresh == true) {
                    fetchFocusList();
                    // The flag is cleared as soon as the request is queued, whatever its outcome.
                    // commit writes synchronously, which runs here on the background thread.
                    preferences.edit().putBoolean(REFRESH_FOCUS_LIST_KEY, false).commit();
                } else {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            showFocusUsers(focusUsers);
                        }
                    });
                }
            }
        }).start();
    }

    private void runOnUi(Runnable r) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    /**
     * 加载数据
     */
    private void showFocusUsers(List<FocusUserEntity> focusUsers) {
        // Inserts the defaults at the front of the caller's list itself, so the passed list is
        // modified.
        focusUsers.addAll(0, FocusUserHelper.getDefaultFocusUsers());
        List<FocusUserEntity> fetchedFocusFiltered = new ArrayList<FocusUserEntity>();
        for (int i = 0; i < focusUsers.size(); i++) {
            FocusUserEntity wrapUser = focusUsers.get(i);
            // Entries whose type is 2 are skipped, including any default entries with that type.
            if (wrapUser.getType().intValue() == 2) {
                continue;
            }
            fetchedFocusFiltered.add(wrapUser);
        }
        // A new adapter is built on each call rather than updating the old one.
        listView.setAdapter(new MyFocusAdapter(getActivity(), fetchedFocusFiltered, this));

        buildLetterIndex(fetchedFocusFiltered);

        // The stored count is the number of shown rows minus 3, e.g. 10 rows store 7.
        updateFocusCount(fetchedFocusFiltered.size() - 3);
    }

    private void updateFocusCount(int size) {
        // Requires a current user; the updated entity is saved back through BbsGlobal.
        UserEntity lastUserEntity = BbsGlobal.getInstance().getCurrentUser();

        lastUserEntity.setMyfocusnum(size);
        BbsGlobal.getInstance().saveLastUser(lastUserEntity);
    }

    /**
     * Letter to first row index. It is rebuilt on each showFocusUsers and is null until the first
     * display.
     */
    private Map<String, Integer> letterPositions;

    private void buildLetterIndex(List<FocusUserEntity> fetchedFocusFiltered) {
        letterPositions = new HashMap<String, Integer>();

        // An empty list leaves the map empty, so scrollToLetter then jumps to position 0.
        if (fetchedFocusFiltered == null || fetchedFocusFiltered.isEmpty()) {
            return;
        }
        for (int i = 0; i < fetchedFocusFiltered.size(); i++) {
            String letter = fetchedFocusFiltered.get(i).getLetter();
            // Only the first occurrence is kept, e.g. letters A, A, B map to A=0 and B=2.
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, i);
            }
        }

    }

    private void bindListeners() {
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StickyHeaderSwipeListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StickyHeaderSwipeListView> pullToRefreshBase) {
                fetchFocusList();// 每次下拉刷新的时候获取数据
            }

        });

        // Index bar touches arrive in scrollToLetter.
        indexScroller.setOnIndexScrollerTouchChangeListenner(this);

    }

    final void fetchFocusList() {
        // Reads the user id from the current user when the request is built.
        MyFocusListRequest focusListRequest = new MyFocusListRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(focusListRequest, new MyFocusListRequest.Callback() {

            @Override
            public void onComplete(boolean success, Object payload, String errMsg) {
                if (success && payload != null) {
                    @SuppressWarnings("unchecked")
                    final List<FocusUserEntity> parsedFocuserList = (List<FocusUserEntity>) payload;
                    // An empty result leaves the cache untouched but is still shown, so only the
                    // default entries appear.
                    if (!parsedFocuserList.isEmpty()) {
                        // The table is cleared before inserting, so follows missing from the
                        // response disappear from the cache.
                        MainApp.getDaoSession().getFocusUserEntityDao().deleteAll();// 先清空再保存数据库
                        MainApp.getDaoSession().getFocusUserEntityDao().insertOrReplaceInTx(parsedFocuserList);
                    }
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            refreshList.onRefreshComplete();
                            showFocusUsers(parsedFocuserList);
                        }
                    });
                    return;
                }
                // Failure or a null payload only stops the indicator; the current list stays.
                runOnUi(new Runnable() {
                    public void run() {
                        refreshList.onRefreshComplete();
                    }
                });
            }
        });

        RequestExecutor.execute(focusListRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static Bundle newArguments() {
        return new Bundle();
    }

    /**
     * Closes any swiped-open row first. An unknown letter leaves the position unchanged, and a
     * null or empty map jumps to 0.
     */
    @Override
    public void scrollToLetter(boolean touchingScroller, String letter) {

        listView.closeOpenedItems();
        int sectionItemPosition = 0;
        if (letterPositions != null && !letterPositions.isEmpty()) {
            if (!letterPositions.containsKey(letter)) {
                return;
            }

            sectionItemPosition = letterPositions.get(letter);
        }
        listView.setSelection(sectionItemPosition);
    }


    @Override
    public void onLoadComplete() {

        listView.closeOpenedItems();
    }

    @Override
    public void onLoadFailed() {
        // Puts the list back into the refreshing state when the adapter reports a failed load.
        refreshList.setRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so a flag set elsewhere while this fragment was hidden triggers a
        // fetch in loadData.
        needsRefresh = preferences.getBoolean(REFRESH_FOCUS_LIST_KEY, false);

        loadData();
    }

}
