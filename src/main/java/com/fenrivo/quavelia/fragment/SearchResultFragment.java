/*
 * Runs a paged search for the section and text from its arguments and lists the results under a
 * header that shows the total count. A search starts 500 ms after creation, or after search() is
 * called, and always begins at page 1. Pull-down reloads page 1, and pull-up asks for the next
 * page while pageIndex is below the page total from the last response. A response for page 1
 * replaces the list, later pages append to it, and a failed later page rolls pageIndex back so
 * that page can be asked for again.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.SearchResultAdapter;
import com.fenrivo.quavelia.api.SearchApi;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.SearchResultThreadEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment {

    private View headerView;
    private ListView resultListView;
    private SearchResultAdapter resultAdapter;
    private String searchType;//贴子-thread 用户-user
    private String searchContent;//搜索的内容
    private List<SearchResultThreadEntity> results;//为搜索到的问题列表
    TextView totalCountText;//总共为搜索到的条数
    PullToRefreshListView pullToRefreshList;
    /**
     * The page last requested. appendResults reads it to decide between clearing and appending.
     */
    int pageIndex = 1;//获取列表数据的页数
    private static final String TYPE_THREAD = "thread";
    private static final String TYPE_USER = "user";
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_CONTENT = "CONTENT";
    /**
     * Page total from the last non-empty response, taken from getPageAll of its first item. An
     * empty response sets it to 0.
     */
    int loadedPages = 0;//搜索到的页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, null);
        searchType = getArguments().getString(KEY_TYPE);
        searchContent = getArguments().getString(KEY_CONTENT);
        // The header is inflated before initViews, because initViews adds it to the list.
        initHeader(inflater);
        initViews(view);
        searchDelayed();//搜索结果
        // Keeps the soft keyboard hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    public void initViews(View view) {
        pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_lv_search_result);
        resultListView = pullToRefreshList.getRefreshableView();
        results = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(getActivity(), results);
        // The header is added before setAdapter, which is the order older ListView versions
        // require for header views.
        resultListView.addHeaderView(headerView);//添加头
        resultListView.setAdapter(resultAdapter);
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);//两个方向都有刷新
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                totalCountText.setText(R.string.search_result_tip_ing);
                // Pull-down restarts at page 1, so appendResults clears the old results.
                pageIndex = 1;
                requestPage(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up is refused once the current page reaches the reported total. For
                // example, after an empty response loadedPages is 0 and pageIndex is 1, so no next
                // page is asked for.
                if (loadedPages <= pageIndex) {
                    MyToast.makeText(getActivity(), R.string.no_more_data_warn, Toast.LENGTH_SHORT).show();
                    return;
                }
                pageIndex++;
                requestPage(pageIndex);
            }
        });
    }

    private void initHeader(LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.search_result_list_header, null);
        totalCountText = (TextView) headerView.findViewById(R.id.tv_total_count);
        totalCountText.setText(getString(R.string.search_result_tip_ing));
    }

    /**
     * Reruns the search with a new section and text, discarding the current paging.
     */
    public void search(String type, String content) {
        searchType = type;
        searchContent = content;
        searchDelayed();
    }

    private void searchDelayed() {//延迟一段事件获取搜索结果
        // Both counters are reset, so a new search begins at page 1 with no known page total.
        new Handler().postDelayed(new Runnable() {//延迟500毫秒后搜索
            @Override
            public void run() {
                pageIndex = 1;
                loadedPages = 0;
                requestPage(pageIndex);
            }
        }, 500);
    }

    private void appendResults(List<SearchResultThreadEntity> resultlist) {
        // When pageIndex is 1 the list is cleared and refilled. When pageIndex is 3, results are
        // added after those of pages 1 and 2.
        if (pageIndex == 1) {
            results.clear();
        }
        results.addAll(resultlist);
        resultAdapter.notifyDataSetChanged();
    }

    private void requestPage(final int page) {
        // Nothing is requested while the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        totalCountText.setText(getString(R.string.search_result_tip_ing));
        final String type;
        // A section equal to the localized post string selects a thread search. Any other value,
        // including null, selects a user search.
        if (getString(R.string.str_post).equals(searchType)) {
            type = TYPE_THREAD;
        } else {
            type = TYPE_USER;
        }
        SearchApi searchApi = new SearchApi(searchContent, type, page);
        new ApiTask(searchApi, new ApiCallback<List<SearchResultThreadEntity>>() {

            @Override
            public void onSuccess(List<SearchResultThreadEntity> rusults) {
                if (getActivity() == null) {
                    return;
                }
                // If page 1 comes back empty, the header shows a count of 0. If a later page comes
                // back empty, the header shows the no-more-data text. In both cases loadedPages 0
                // blocks further pull-up.
                if (rusults == null || rusults.isEmpty()) {
                    loadedPages = 0;
                    appendResults(new ArrayList<SearchResultThreadEntity>());
                    totalCountText.setText(page == 1
                            ? String.format(getString(R.string.search_result_tip), 0, searchContent)
                            : getString(R.string.no_more_data_warn));
                } else {
                    // The page total is taken from the first item of the page.
                    loadedPages = rusults.get(0).getPageAll();
                    appendResults(rusults);
                    if (TYPE_THREAD.equals(type)) {//贴子搜索
                        // On later pages the count comes from the first stored result, which
                        // arrived with page 1.
                        totalCountText.setText(String.format(getActivity().getString(R.string.search_result_tip),
                                page == 1 ? rusults.get(0).getThreadCount() : results.get(0).getThreadCount(), searchContent));
                    } else {//用户搜索
                        totalCountText.setText(String.format(getActivity().getString(R.string.search_result_tip),
                                page == 1 ? rusults.get(0).getUserCount() : results.get(0).getUserCount(), searchContent));
                    }
                }
                pullToRefreshList.onRefreshComplete();

            }

            @Override
            public void onError(VolleyError volleyError) {
                // For example, if page 3 fails while pageIndex is still 3, pageIndex drops to 2
                // and the next pull-up asks for page 3 again. If a newer request has already
                // changed pageIndex, it is left alone.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                pullToRefreshList.onRefreshComplete();
                totalCountText.setText(R.string.fail_to_load_warn);
            }
        });
        RequestExecutor.execute(searchApi);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * create arguments for SearchResultFragment
     *
     * @param searchType    the search section
     * @param searchContent the text to search for
     * @return the arguments bundle
     */
    public static Bundle createArguments(String searchType, String searchContent) {
        // The keys match the ones onCreateView reads.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, searchType);
        bundle.putString(KEY_CONTENT, searchContent);
        return bundle;
    }
}
