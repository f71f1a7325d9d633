package com.fenrivo.quavelia.fragment;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;
import com.fenrivo.quavelia.adapter.ActivityAdapter;
import com.fenrivo.quavelia.api.ActivityListRequest;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.List;

public class ActivityFragment extends Fragment {

    PullToRefreshListView refreshLayout;
    private ListView listView;

    public static Fragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_listview, null);
        initViews(contentView);
        loadData();
        return contentView;
    }

    private void initViews(View contentView) {
        refreshLayout = (PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list);
        listView = refreshLayout.getRefreshableView();
        // Refresh is triggered only by pulling from the top; there is no loading more from the
        // end.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setListeners();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh reruns the full load, and showActivities swaps in a new adapter
                // instead of appending.
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter's getItem, and anything that is not a
                // GetActivityEntity with a link is ignored.
                Object item = adapterView.getAdapter().getItem(i);
                if (item instanceof GetActivityEntity && !TextUtils.isEmpty(((GetActivityEntity)
                        item).getLink())) {
                    Uri uri = Uri.parse(((GetActivityEntity) item).getLink());
                    handleUri(uri);
                }
            }
        });
    }

    private void loadData() {
        // The request is built and executed off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadActivities();
            }
        }).start();
    }

    final void loadActivities() {
        ActivityListRequest activityListRequest = new ActivityListRequest();
        new ApiTask(activityListRequest, new
                ActivityListCallback(this));
        RequestExecutor.execute(activityListRequest);
    }

    final void showActivities(List<GetActivityEntity> activities) {
        // Sets the adapter on the ListView, so it must run on the UI thread. A new adapter is
        // built on each call.
        ActivityAdapter activityAdapter = new ActivityAdapter(getActivity(), activities);
        listView.setAdapter(activityAdapter);
    }

    private void handleUri(Uri uri) {
        //不解析空的URI
        if (null == uri || TextUtils.isEmpty(uri.toString()) || getActivity() == null ||
                getActivity().isFinishing()) {
            return;
        }
        String uriStr = uri.toString();
        if (uriStr.startsWith("quavelia://thread")) {
            openThreadFromUri(uri);
        } else {
            startActivity(BrowserActivity.createIntent(getActivity(), uri.toString()));
        }
    }

    /**
     * scheme:quavelia://thread?tid=&authorname=&authorid=
     *
     * @param uri
     */
    private void openThreadFromUri(Uri uri) {
        String tid = uri.getQueryParameter("tid");
        String authorid = uri.getQueryParameter("authorid");
        String authorname = decodeText(uri.getQueryParameter("authorname"));
        // All three parameters must be present or the tap does nothing. parseInt throws
        // NumberFormatException if tid or authorid is not numeric.
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(authorid) && !TextUtils.isEmpty
                (authorname)) {
            MobclickAgent.onEvent(getActivity(), "Activity_Post");
            startActivity(NewThreadDetailActivity.createIntentWithAuthor(getActivity(), Integer
                            .parseInt(tid),
                    Integer.parseInt(authorid), authorname));
        }

    }

    private String decodeText(String text) {
        if (text == null) {
            return null;
        }
        // The one-argument decode uses the platform default charset and turns '+' into a space, so
        // "a%20b+c" becomes "a b c".
        text = URLDecoder.decode(text);
        return text;
    }
}
