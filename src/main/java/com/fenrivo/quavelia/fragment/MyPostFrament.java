/*
 * Lists the current user's own posts, with pull-down reloading page 1 and pull-up fetching the
 * next page. On creation cached posts from the DAO are shown, and only an empty cache triggers a
 * server request. Each non-empty server page is saved to the cache and then shown: page 1 replaces
 * the list the adapter displays and later pages are appended to it. An empty later page steps the
 * page counter back so the next pull-up retries it.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyPostAdapter;
import com.fenrivo.quavelia.api.MyPostListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.MyPostEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyPostFrament extends Fragment {

    PullToRefreshJazzyListView refreshList;

    private List<MyPostEntity> posts;
    private MyPostAdapter adapter;
    private ListView listView;

    /**
     * Last requested page. Pull-down sets it to 1 and pull-up increments it before calling
     * loadPage.
     */
    int page = 1;

    public MyPostFrament() {

    }

    // newInstance constructor for creating fragment with arguments
    public static MyPostFrament newInstance(int mPid) {
        // Stores mPid under "MPid"; nothing in this class reads the argument back.
        MyPostFrament fragmentFirst = new MyPostFrament();
        Bundle args = new Bundle();
        args.putInt("MPid", mPid);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post_and_reply_listview, null);
        initViews(view);
        loadData();
        return view;
    }

    public void initViews(View view) {
        refreshList = (PullToRefreshJazzyListView) view.findViewById(R.id.my_post_pull_refresh_list);
        listView = refreshList.getRefreshableView();
        // The transition effect is set only above HONEYCOMB_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }

        // The adapter shares this list, so showPosts and loadData mutate it rather than replacing
        // it.
        posts = new ArrayList<MyPostEntity>();
        adapter = new MyPostAdapter(getActivity(), posts);
        listView.setAdapter(adapter);
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);

        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                page++;
                loadPage(page);
            }
        });
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Read off the UI thread. An empty cache falls through to loadPage with the
                // current page, 1 at creation.
                final List<MyPostEntity> postList = MainApp.getDaoSession().getMyPostEntityDao().loadAll();
                if (postList == null || postList.isEmpty()) {
                    loadPage(page);
                } else {
                    runOnUi(new Runnable() {
                        public void run() {
                            // Appends the cached rows; at creation the list is still empty, so
                            // this amounts to a fill.
                            posts.addAll(postList);
                            if (posts != null && !posts.isEmpty()) {
                                adapter.notifyDataSetChanged();
                            }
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

    private void showPosts(List<MyPostEntity> pageFetched) {
        if (page == 1) {
            posts.clear();
        }

        posts.addAll(pageFetched);
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the page field; showPosts reads the field to decide whether to clear.
     * A current user must be set.
     */
    private void loadPage(int page) {
        MyPostListRequest req = new MyPostListRequest(
                BbsGlobal.getInstance().getCurrentUser().getUserId(), page);
        new ApiTask(req, new MyPostListRequest.Callback() {

            @Override
            public void onComplete(boolean success, Object payload, final String errMsg) {
                if (success) {
                    if (payload != null) {
                        @SuppressWarnings("unchecked")
                        final List<MyPostEntity> fetchedMyPosts = (List<MyPostEntity>) payload;
                        if (fetchedMyPosts != null && !fetchedMyPosts.isEmpty()) {
                            // The cache is written on the callback's thread before the UI update
                            // is posted.
                            MainApp.getDaoSession().getMyPostEntityDao().insertOrReplaceInTx(fetchedMyPosts);
                            runOnUi(new Runnable() {
                                public void run() {
                                    showPosts(fetchedMyPosts);
                                    adapter.notifyDataSetChanged();
                                    refreshList.onRefreshComplete();
                                }
                            });

                        } else {
                            runOnUi(new Runnable() {
                                public void run() {
                                    // The rollback runs on the UI thread, e.g. an empty page 4
                                    // leaves page at 3.
                                    if (MyPostFrament.this.page > 1) {
                                        MyPostFrament.this.page--;
                                    }
                                    refreshList.onRefreshComplete();
                                }
                            });
                        }
                    }
                } else if (errMsg != null) {
                    runOnUi(new Runnable() {
                        public void run() {
                            refreshList.onRefreshComplete();
                        }
                    });
                }
            }
        });
        RequestExecutor.execute(req);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking under the class name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Returns an empty Bundle; unlike newInstance it sets no "MPid" argument.
     */
    public static Bundle newArguments() {
        return new Bundle();
    }

}
