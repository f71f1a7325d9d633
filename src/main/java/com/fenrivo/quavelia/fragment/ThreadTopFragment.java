/*
 * Shows a paged list of top threads of one type, given as the "Type" argument, in a refreshable
 * sticky-header list. The cached first page for that type is read on a background thread and
 * shown, or when the cache is empty the server is asked for it. Pulling down reloads page 1, which
 * replaces both the list and the cache; pulling up asks for the next page and appends it. The page
 * field is shared by the pull handlers, the response callback and appendTopThreads, and a failed
 * or empty later page moves it back one.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.TopThreadAdapter;
import com.fenrivo.quavelia.api.TopThreadRequest;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.refreshable.RefreshableStickyHeaderListView;
import com.fenrivo.teibaobeibbs.dao.ThreadTopTenEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ThreadTopFragment extends Fragment implements AbsListView.OnScrollListener,StickyHeaderListView.OnHeaderClickListener{

    /**
     * The adapter wraps topEntities itself, so the list is changed in place and then notified.
     */
    private TopThreadAdapter adapter;
    private List<ThreadTopTenEntity> topEntities;
    private ListView listView;
    RefreshableStickyHeaderListView prs;
    /**
     * 1-based page of the latest request; appendTopThreads reads it to decide between clearing and
     * appending.
     */
    int page = 1;
    String type;

    /**
     * The type is stored under "Type", the key onCreateView reads.
     */
    public static ThreadTopFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("Type",type);
        ThreadTopFragment fragment = new ThreadTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sticky_header_listview, null);
        type = getArguments().getString("Type");
        topEntities = new ArrayList<>();
        bindViews( v );
        adapter = new TopThreadAdapter(getActivity(),topEntities,type);
        // The adapter is set before loadData so cached or fetched rows only need a notify.
        listView.setAdapter(adapter);
        loadData();
        return v;
    }

    private void bindViews( View v) {
        prs = (RefreshableStickyHeaderListView)v.findViewById(R.id.pull_refresh_list);
        prs.setMode(PullToRefreshBase.Mode.BOTH);
        listView = (ListView)prs.getRefreshableView();
        String prefixLabel = getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        SpannableStringBuilder refreshingLabel = new SpannableStringBuilder(prefixLabel);
        // Each of the three labels is rebuilt as a spannable with a black color span covering its
        // whole text.
        refreshingLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prefixLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prs.setRefreshingLabel(refreshingLabel);
        prefixLabel = getString(R.string.pull_to_refresh_from_bottom_release_label);
        refreshingLabel = new SpannableStringBuilder(prefixLabel);
        refreshingLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prefixLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prs.setReleaseLabel(refreshingLabel);
        prefixLabel = getString(R.string.pull_to_refresh_from_bottom_pull_label);
        refreshingLabel = new SpannableStringBuilder(prefixLabel);
        refreshingLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prefixLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prs.setPullLabel(refreshingLabel);

        prs.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<StickyHeaderListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<StickyHeaderListView> refreshView) {
                // Setting page to 1 first makes appendTopThreads clear the old rows when the
                // response arrives.
                page = 1;
                fetchTopThreads(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<StickyHeaderListView> refreshView) {
                // The page is raised before the request; fetchTopThreads lowers it again when the
                // page fails or comes back empty.
                page ++;
                fetchTopThreads(page);
            }
        });
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer whereSql = new StringBuffer();
                // Cached rows are matched on the type column only.
                whereSql.append(" where ").append("type").append(" = ?");
                final List<ThreadTopTenEntity> listEntity
                        = MainApp.getDaoSession().getThreadTopTenEntityDao().queryRaw(whereSql.toString(), type);

                // Back on the UI thread; at this point page is still 1, so cached rows replace the
                // list.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listEntity == null || listEntity.isEmpty()) {
                            fetchTopThreads(page);
                        }else{
                            appendTopThreads(listEntity);
                        }
                    }
                });
            }
        }).start();
    }

    private void appendTopThreads(List<ThreadTopTenEntity> entities){
        // Page 1 replaces the list, any later page is added to the end.
        if( page == 1 ){
            topEntities.clear();
        }
        topEntities.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    private void fetchTopThreads(final int thisPage) {
        TopThreadRequest req = new TopThreadRequest(thisPage,type);
        new ApiTask(req, new ApiTask.OnResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                prs.onRefreshComplete();
                if (!response.isSuccess()) {
                    // Rolls back a failed later page so the next pull-up asks for it again; for
                    // example a failed page 3 sets page to 2, and the next pull-up requests 3.
                    if (thisPage > 1) {
                        page = thisPage - 1;
                    }
                    return;
                }
                List<ThreadTopTenEntity> entities = ((TopThreadRequest.Response) response).getList();
                if (entities == null || entities.isEmpty()) {
                    if (thisPage > 1)
                    {
                        page = thisPage - 1;
                    }
                } else {
                    // Only the first page is cached, matching what loadData reads.
                    if (thisPage == 1) {
                        saveTopThreads(entities);
                    }
                    appendTopThreads(entities);
                }
            }
        });
        RequestExecutor.execute(req);
    }

    /**
     * Replaces every cached row of this type: query, delete in one transaction, insert in another.
     */
    private void saveTopThreads(List<ThreadTopTenEntity> entities){
        StringBuffer whereSql = new StringBuffer();
        whereSql.append(" where ").append("type").append(" = ?");
        List<ThreadTopTenEntity> listEntity
                = MainApp.getDaoSession().getThreadTopTenEntityDao().queryRaw(whereSql.toString(), type);
        MainApp.getDaoSession().getThreadTopTenEntityDao().deleteInTx(listEntity);
        MainApp.getDaoSession().getThreadTopTenEntityDao().insertInTx(entities);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onHeaderClick(StickyHeaderListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, both keyed by the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
