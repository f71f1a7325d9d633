/*
 * Shows the current user's community news in a list whose pull gesture works only from the start.
 * onCreateView builds the list and posts CommunityNewsDelayedTask half a second later; loadData
 * sends a CommunityNewsRequest whose callback gets this fragment, and showNews installs a fresh
 * adapter each time and adds an empty-state view when there is nothing to show.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.CommunityNewsAdapter;
import com.fenrivo.quavelia.api.CommunityNewsRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UnreadEntity;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 社区新版块Fragment
 */
public class MyCommunityNewFragment extends Fragment {

    PullToRefreshListView refreshList;
    private ListView listView;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_listview, null);

        initViews(fragmentView);

        // The Handler is made on the thread running onCreateView, the main thread, so the delayed
        // task runs there 500 ms later.
        new Handler().postDelayed(new CommunityNewsDelayedTask(this), 500);

        return fragmentView;
    }

    private void initViews(View view) {
        refreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);

        refreshList.setOnRefreshListener(new CommunityNewsRefreshListener(this));

        listView.setOnItemClickListener(new CommunityNewsItemClickListener(this));
    }

    private void showEmpty() {
        // Guard so repeated empty results add the empty view only once; it is added to
        // refreshList's parent so it is in the layout before setEmptyView lets the ListView show
        // it in place of the rows.
        if (listView.getEmptyView() != null) {
            return;
        }
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        final TextView errorText = (TextView) v.findViewById(R.id.tv_error_text);
        errorText.setText(R.string.community_news_not_data);
        ((ViewGroup) refreshList.getParent()).addView(v);
        listView.setEmptyView(v);
    }

    final void loadData() {
        final CommunityNewsRequest request = new CommunityNewsRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(request, new CommunityNewsLoadCallback(this));
        RequestExecutor.execute(request);
    }

    final void showNews(List<UnreadEntity> unreadEntityList) {
        // An empty or null list still falls through to setting a new adapter with that list.
        if (unreadEntityList == null || unreadEntityList.isEmpty()) {
            showEmpty();
        }
        listView.setAdapter(new CommunityNewsAdapter(getActivity(), unreadEntityList));
    }

    public static Bundle newBundle() {
        return new Bundle();
    }
}
