/*
 * Shows the home thread list in the pull-to-refresh list owned by the enclosing home screen, first
 * from the local database, then page by page from the server. onCreateView binds an adapter to
 * that shared list and starts a background read of cached entries, which is posted back to the UI
 * thread. Pulling in either direction calls requestPage, whose success callback records the page
 * and merges the rows through updateList. updateList and currentPage are shared by both paths:
 * page 1 replaces the list, any other page appends to it.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.IndexThreadAdapter;
import com.fenrivo.quavelia.api.IndexThreadListRequest;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.IndexThreadEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends Fragment {

    private List<IndexThreadEntity> threadList;
    private IndexThreadAdapter adapter;

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initList must run before the adapter is created, since it assigns listView.
        initList();
        threadList = new ArrayList<IndexThreadEntity>();
        adapter = new IndexThreadAdapter(getActivity(), threadList);
        listView.setAdapter(adapter);

        loadData();
        // The fragment returns no view; its rows appear in the list found through the activity
        // window.
        return null;
    }

    PullToRefreshJazzyListView pullRefreshList;

    private void initList() {

        // The lookup needs the host to already contain pull_refresh_list, which HomeFragmentGroup
        // inflates.
        pullRefreshList = (PullToRefreshJazzyListView) getActivity().getWindow().getDecorView().findViewById(R.id.pull_refresh_list);
        listView = (ListView) pullRefreshList.getRefreshableView();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }
        // BOTH lets the user pull down and pull up; the listener below picks the page number.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<JazzyListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // The page defaults to 1 (a full reload) unless LoadMoreHelper.needLoadMore
                // returns true, in which case getNextPage decides it.
                int page = 1;
                if (LoadMoreHelper.needLoadMore(refreshView)) {
                    page = LoadMoreHelper.getNextPage(refreshView);
                }
                requestPage(page);
            }
        });
        // Ends any refresh that is still shown as running on the shared list, so a new tab does
        // not start with a stuck spinner.
        if (pullRefreshList.isRefreshing()) {
            pullRefreshList.onRefreshComplete();
        }
    }

    /**
     * Holds the page number last loaded; updateList reads it to choose between replacing and
     * appending.
     */
    int currentPage = 1;

    private void loadData() {
        // The database read runs on a new thread; the result is posted to listView so the list and
        // adapter change only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<IndexThreadEntity> entries = MainApp.getDaoSession().getIndexThreadEntityDao().loadAll();
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateList(entries);
                    }
                });
            }
        }).start();
    }

    private void updateList(List<IndexThreadEntity> entries) {

        // Example: the cached read runs with currentPage 1 and replaces the list; a later success
        // for page 2 sets currentPage to 2 first, so those rows are appended.
        if (currentPage == 1) {
            threadList.clear();
        }
        threadList.addAll(entries);
        adapter.notifyDataSetChanged();
    }

    private void requestPage(final int page) {

        IndexThreadListRequest request = new IndexThreadListRequest(page);
        new ApiTask(request, new ApiCallback<IndexThreadListResponseData>() {
            @Override
            public void onSuccess(IndexThreadListResponseData responseData) {
                final List<IndexThreadEntity> list = responseData.getObjectList();
                // currentPage has to be set before updateList, because updateList checks it to
                // decide whether to clear.
                currentPage = page;
                updateList(list);
                pullRefreshList.onRefreshComplete();
            }

            @Override
            public void onException(Exception e) {
                // On failure the refresh indicator is stopped and both the list and currentPage
                // stay as they were.
                pullRefreshList.onRefreshComplete();

            }

            @Override
            public IndexThreadListResponseData parseReponseData(String apiResponseString) {
                // The response string is parsed against the base URL from Urls.getApiIdbBase().
                return new IndexThreadListResponseData(Urls.getApiIdbBase(), apiResponseString);
            }

        });
        RequestExecutor.execute(request);
    }


}
