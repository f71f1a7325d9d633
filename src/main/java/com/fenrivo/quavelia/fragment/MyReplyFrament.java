/*
 * Lists the current user's replies, with pull-down reloading page 1 and pull-up fetching the next
 * page. On creation the cached replies from the DAO are shown, and only an empty cache triggers a
 * server request. A non-empty server page is saved to the cache and shown through showReplies,
 * which clears the list for page 1 and appends otherwise. Failures, null payloads and empty pages
 * end the refresh indicator without changing the list. An empty later page also steps the page
 * counter back.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyReplyAdapter;
import com.fenrivo.quavelia.api.MyReplyListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.MyReplyEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyReplyFrament extends Fragment {

    PullToRefreshJazzyListView refreshList;

    List<MyReplyEntity> replies;
    private MyReplyAdapter adapter;
    private ListView listView;

    /**
     * Last requested page. Pull-down sets it to 1 and pull-up increments it before loadPage.
     */
    int page = 1;

    public MyReplyFrament() {
      
    }

    // newInstance constructor for creating fragment with arguments
    public static MyReplyFrament newInstance(int mPid) {
        // Stores mPid under "MPid"; nothing in this class reads it back.
        MyReplyFrament fragmentFirst = new MyReplyFrament();
        Bundle args = new Bundle();
        args.putInt("MPid", mPid);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post_and_reply_listview, null);

        initViews(view);
        // Must follow initViews, which assigns listView.
        bindListeners();
        loadData();
        return view;
    }

    public void initViews(View view) {
        refreshList = (PullToRefreshJazzyListView) view.findViewById(R.id.my_post_pull_refresh_list);
        listView = refreshList.getRefreshableView();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }

        // The adapter shares this list, so updates mutate it in place and then notify.
        replies = new ArrayList<MyReplyEntity>();
        adapter = new MyReplyAdapter(getActivity(), replies);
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

                // Read off the UI thread; an empty cache starts a server load of the current page.
                final List<MyReplyEntity> replyList = MainApp.getDaoSession().getMyReplyEntityDao().loadAll();
                if (replyList == null || replyList.isEmpty()) {
                    loadPage(page);
                } else {
                    if (replyList != null && !replyList.isEmpty()) {
                        runOnUi(new Runnable() {
                            public void run() {
                                // Appends the cached rows on the UI thread; at creation the list
                                // is empty beforehand.
                                replies.addAll(replyList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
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
     * The click handler is empty, so tapping a reply does nothing in this fragment.
     */
    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append, e.g. page 2 with 15 rows after 20 shows 35.
     */
    private void showReplies(List<MyReplyEntity> pageFetched) {
        if (page == 1) {
            replies.clear();
        }

        replies.addAll(pageFetched);
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the page field; showReplies reads the field. The user id is read from
     * the current user on each call.
     */
    private void loadPage(int page) {
        MyReplyListRequest req = new MyReplyListRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), page);
        new ApiTask(req, new MyReplyListRequest.Callback() {

            @Override
            public void onComplete(boolean success, Object payload, final String errMsg) {
                if (success) {
                    if (payload != null) {
                        @SuppressWarnings("unchecked")
                        final List<MyReplyEntity> fetchedReplies = (List<MyReplyEntity>) payload;
                        if (fetchedReplies != null && !fetchedReplies.isEmpty()) {
                            MainApp.getDaoSession().getMyReplyEntityDao().insertOrReplaceInTx(fetchedReplies);
                            runOnUi(new Runnable() {
                                public void run() {
                                    showReplies(fetchedReplies);
                                    adapter.notifyDataSetChanged();
                                    refreshList.onRefreshComplete();
                                }
                            });

                        } else if (MyReplyFrament.this.page > 1) {
                            MyReplyFrament.this.page--;
                        }
                    }
                }
                // Covers every case the branch above did not display; it casts payload to List, so
                // a non-null payload must be a list.
                if (!success || payload == null || ((List<?>) payload).isEmpty()) {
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
        // Starts analytics page tracking; onPause ends it under the same name.
        MobclickAgent.onPageStart( getClass().getSimpleName() );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( getClass().getSimpleName() );
    }

    /**
     * Returns an empty Bundle, without the "MPid" argument that newInstance sets.
     */
    public static Bundle newArguments() {
        return new Bundle();
    }

}
