/*
 * Shows a paged, pull-to-refresh list of digest posts for one source type and category.
 * newInstance stores the type in the arguments, and onCreateView reads it, builds the list and
 * adapter, then starts a load on a background thread. Loading, refresh, responses and caching go
 * to PostsLoadTask, PostsRefreshListener, PostsResponseCallback and DigestCacheTask, each given
 * this fragment. category and page are shared state: setCategory resets page to 1 and reloads, and
 * showPosts replaces the rows only when page is 1, appending otherwise.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.DigestAdapter;
import com.fenrivo.quavelia.api.DigestListRequest;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 精华和原创帖
 */

public class EssentialAndOriginalPostsFragment extends Fragment {
    /**
     * Created once in bindViews and handed to the adapter; showPosts clears and refills this same
     * list instead of replacing it, then notifies the adapter.
     */
    private List<DigestEntity> digests;
    private ListView listView;
    private DigestAdapter adapter;
    /**
     * Sent with every request; stays "all" until setCategory changes it.
     */
    String category = "all";
    /**
     * showPosts treats 1 as a fresh load; it starts at 1 and setCategory resets it to 1.
     */
    int page = 1;
    public static final String TYPE_KEY="Type";
    String sourceType;
    /**
     * onCreateView reads the type back from TYPE_KEY, so the fragment must be made here or be
     * given arguments holding that key.
     */
    public static EssentialAndOriginalPostsFragment newInstance(String type) {
        EssentialAndOriginalPostsFragment fragment = new EssentialAndOriginalPostsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_jazzy_listview, null);
        sourceType=getArguments().getString(TYPE_KEY);
        bindViews(contentView);
        // The first load starts only after bindViews has created the list and adapter that
        // showPosts fills.
        loadPosts();

        return contentView;
    }

    PullToRefreshJazzyListView refreshView;
    private void bindViews(View content) {
        refreshView= (PullToRefreshJazzyListView) content.findViewById(R.id.pull_refresh_list);
        // BOTH lets the user pull from the top or the bottom; what each direction does is up to
        // PostsRefreshListener.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);

        listView = refreshView.getRefreshableView();
        // The transition effect is set only above API level 12 (HONEYCOMB_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }
        refreshView.setOnRefreshListener(new PostsRefreshListener(this));

        digests = new ArrayList<DigestEntity>();
        adapter = new DigestAdapter(getActivity(), digests);

        listView.setAdapter(adapter);
    }

    private void loadPosts() {
        // Each call starts a new thread, so repeated calls can run at the same time.
        new Thread(new PostsLoadTask(this)).start();

    }

    /**
     * Restarting at page 1 makes the next showPosts replace the old category's rows instead of
     * appending to them.
     */
    public void setCategory(String category){
        this.category=category;
        this.page=1;
        loadPosts();
    }
     /**
      * On page 1 the list is cleared first, on any other page it is appended to: page 1 with 20
      * posts gives 20 rows, a later call while page is 2 with 20 more gives 40.
      */
     void showPosts(List<DigestEntity> posts) {
        if( page == 1) {
            digests.clear();
        }

        digests.addAll(posts);
        adapter.notifyDataSetChanged();
    }


    void requestPosts(final int _page) {
        DigestListRequest request = new DigestListRequest(sourceType ,category , _page);
        // The page goes to PostsResponseCallback as well as to the request.
        ApiTask task = new ApiTask(request, new PostsResponseCallback(this , _page));
        RequestExecutor.execute(request);
    }

    /**
     * Returns without work unless source and category are non-empty and there is at least one
     * digest; otherwise hands them to DigestCacheTask on a new thread.
     */
    void cacheDigests(final String source, final String category, final List<DigestEntity> digests) {
        if(TextUtils.isEmpty(source) || TextUtils.isEmpty(category) || digests == null || digests.isEmpty()) {
            return;
        }

        new Thread(new DigestCacheTask(this, source, category, digests)).start();
    }

    public String getCategory() {
        return category;
    }


}
