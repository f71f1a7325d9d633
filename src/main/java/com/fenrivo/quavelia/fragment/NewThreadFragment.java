/*
 * Shows a paged list of new threads that reloads from the first page on pull-down and appends the
 * next page on pull-up. No login or user id is involved, and rows cannot be selected. loadData
 * chooses the page, loadPage requests it, and its callback records pageNo and passes the rows to
 * updateList, which changes the threads list behind the adapter.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.NewThreadAdapter;
import com.fenrivo.quavelia.api.NewThreadRequest;
import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.NewThreadEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewThreadFragment extends Fragment {
    PullToRefreshJazzyListView pullRefreshList;
    private ListView listView;
    private NewThreadAdapter adapter;
    private List<NewThreadEntity> threads;

    /**
     * Last page that loaded successfully, set only in the success branch of loadPage, so a failed
     * load-more retries the same page.
     */
    int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jazzy_listview,
                null);
        // initView must come first because setAdapter needs listView. The list and adapter are
        // created before loadData, since its callback writes into them.
        initView(rootView);
        threads = new ArrayList<NewThreadEntity>();
        adapter = new NewThreadAdapter(getActivity(),threads);
        listView.setAdapter(adapter);
        loadData();
        return rootView;
    }

    private void initView(View rootView) {
        pullRefreshList = (PullToRefreshJazzyListView) rootView.findViewById(R.id.pull_refresh_list);
        listView = pullRefreshList.getRefreshableView();
        // The transition effect is applied only on API levels above HONEYCOMB_MR1; older devices
        // keep plain scrolling.
        if(Build.VERSION.SDK_INT >Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The first load and a pull-down use page 1; a pull-up uses pageNo + 1, so after
                // page 2 the request is for page 3.
                int page = 1;
                if (pullRefreshList.isHeaderShown())
                    page = 1;
                if (pullRefreshList.isFooterShown())
                    page = pageNo + 1;
                loadPage(page);
            }
        }).start();
    }

    private void updateList(List<NewThreadEntity> result) {
        // Page 1 replaces the shown rows and later pages are appended, which relies on pageNo
        // already being set to the page received.
        if (pageNo == 1) {
            threads.clear();
        }
        threads.addAll(result);
        adapter.notifyDataSetChanged();
    }


    private void loadPage(final int page) {
        final NewThreadRequest request  =  new NewThreadRequest(page);
        new ApiTask<NewThreadRequest, List<NewThreadEntity>>(request,new ApiTask.Callback<List<NewThreadEntity>>(){
            @Override
            public void onFinish(ApiResult<List<NewThreadEntity>> result) {
                // The indicator is stopped on both outcomes. pageNo changes only on success and
                // before updateList, which reads it.
                pullRefreshList.onRefreshComplete();

                boolean success = result.isSuccessful() && result.getResults() != null;
                if (success) {
                    pageNo = page;
                    updateList(result.getResults());
                }else if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestExecutor.execute(request);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause share the class name as the page key, so
        // each visit is recorded as one pair.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
