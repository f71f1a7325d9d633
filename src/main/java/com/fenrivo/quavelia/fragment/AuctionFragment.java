/*
 * Lists auction activities in a pull-to-refresh list and opens the entry the user taps.
 * onCreateView wires the refresh and item-click listeners and starts loadAuctions on a new thread.
 * requestAuctions sends an AuctionListRequest with an AuctionRequestCallback, and showAuctions
 * installs a fresh AuctionAdapter for the given list. handleUri routes a forum thread link to the
 * thread screen and any other link to the in-app browser.
 */
package com.fenrivo.quavelia.fragment;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;
import com.fenrivo.quavelia.adapter.AuctionAdapter;
import com.fenrivo.quavelia.api.AuctionListRequest;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import java.net.URLDecoder;
import java.util.List;

/**
 * 拍卖活动列表界面
 */
public class AuctionFragment extends Fragment {

    private ListView listView;
    PullToRefreshListView refreshList;

    /**
     * 获取一个本Fragment
     */
    public static Fragment newInstance() {
        return new AuctionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_listview, null);
        initViews(root);
        loadAuctions();
        return root;
    }

    private void initViews(View root) {
        refreshList = (PullToRefreshListView) root.findViewById(R.id.pull_refresh_list);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);

        // Only pulling down from the top triggers the refresh listener.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setListeners();
    }

    private void setListeners() {
        refreshList.setOnRefreshListener(new AuctionRefreshListener(this));
        listView.setOnItemClickListener(new AuctionItemClickListener(this));
    }

    /**
     * 读取拍卖活动数据
     */
    private void loadAuctions() {
        // Starts LoadAuctionsRunnable on a plain thread and returns without waiting.
        new Thread(new LoadAuctionsRunnable(this)).start();
    }

    /**
     * 请求数据
     */
    final void requestAuctions() {
        AuctionListRequest request = new AuctionListRequest();
        new ApiTask(request, new AuctionRequestCallback(this));
        RequestExecutor.execute(request);
    }

    final void showAuctions(List<GetAuctionActivityEntity> auctions) {
        // Each call replaces the adapter, so the list shows exactly the auctions given.
        AuctionAdapter adapter = new AuctionAdapter(getActivity(), auctions);
        listView.setAdapter(adapter);
    }

    /**
     * 打开页面
     */
    final void handleUri(Uri uri) {
        // Returns quietly for a null or empty uri, or when the fragment is detached or its
        // activity is finishing, since startActivity needs a live activity.
        if (uri == null || TextUtils.isEmpty(uri.toString()) || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (uri.toString().startsWith("exampleforum://thread")) {
            openThread(uri);
        } else {
            startActivity(BrowserActivity.createIntent(getActivity(), uri.toString()));
        }
    }

    /**
     * 打开一个帖子
     */
    private void openThread(Uri uri) {
        String tid = uri.getQueryParameter("tid");
        String authorId = uri.getQueryParameter("authorid");
        String authorName = decodeParam(uri.getQueryParameter("authorname"));
        // All three query parameters are required. If any is missing or empty, nothing opens and
        // no analytics event is sent.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(authorId) || TextUtils.isEmpty(authorName)) {
            return;
        }
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Activity_Post");
        // tid and authorid must be decimal integers; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        startActivity(NewThreadDetailActivity.createIntentWithAuthor(getActivity(), Integer.parseInt(tid), Integer.parseInt(authorId), authorName));
    }

    /**
     * 解析参数
     */
    private String decodeParam(String paramValue) {
        // Null passes through, so openThread's emptiness check rejects it. Otherwise the
        // single-argument URLDecoder.decode turns '+' into a space and %XX into characters, e.g.
        // a+b%21 becomes "a b!".
        if (paramValue == null) {
            return null;
        }
        return URLDecoder.decode(paramValue);
    }
    
}
