/*
 * Shows the current user's fans in a pull-to-refresh list and stores their count on the saved
 * user. onCreateView reads the RefreshFansList flag from default shared preferences, sets up the
 * list and starts MyFansLoadTask on a background thread; fetchFans sends a MyFansRequest whose
 * callback gets this fragment, and showFans installs a new adapter and records how many fans
 * arrived.
 */
package com.fenrivo.quavelia.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyFansAdapter;
import com.fenrivo.quavelia.api.MyFansRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import java.util.List;

public class MyFansFragment extends Fragment {
    public static final String REFRESH_FANS_LIST_KEY = "RefreshFansList";

    PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Read once in onCreateView from RefreshFansList, false when the key is absent.
     */
    boolean refreshFans;
    SharedPreferences prefs = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_listview, null);
        // prefs is set before initViews and loadData, so the flag is already available when the
        // load starts.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        refreshFans = prefs.getBoolean(REFRESH_FANS_LIST_KEY, false);
        initViews(fragmentView);
        loadData();
        return fragmentView;
    }

    private void initViews(View view) {
        refreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // Mode BOTH enables the pull gesture at both ends of the list.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        listView = refreshList.getRefreshableView();

        setListeners();
    }

    private void showEmpty() {
        if (listView.getEmptyView() != null) {
            return;
        }
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        final TextView errorText = (TextView) v.findViewById(R.id.tv_error_text);
        errorText.setText(R.string.my_fans_not_data);
        ((ViewGroup) refreshList.getParent()).addView(v);
        listView.setEmptyView(v);
    }

    private void loadData() {
        Thread t = new Thread(new MyFansLoadTask(this));
        t.start();
    }

    final void showFans(List<MyFansEntity> fans) {
        // An empty or null list adds the empty view but still sets an adapter with that list.
        if (fans == null || fans.isEmpty()) {
            showEmpty();
        }
        listView.setAdapter(new MyFansAdapter(getActivity(), fans));
        //记录用户粉丝数目
        updateFansCount(fans == null ? 0 : fans.size());
    }

    /**
     * Writes size into the current user's fan count and saves it via saveLastUser, e.g. 12 fans
     * stores 12 and a null list stores 0.
     */
    private void updateFansCount(int size) {
        UserEntity userEntity = BbsGlobal.getInstance().getCurrentUser();
        userEntity.setMyfansnum(size);
        BbsGlobal.getInstance().saveLastUser(userEntity);
    }

    private void setListeners() {
        refreshList.setOnRefreshListener(new MyFansRefreshListener(this));
    }

    final void fetchFans() {
        // Builds the request from the current user's id at call time.
        final MyFansRequest request = new MyFansRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(request, new MyFansLoadCallback(this));
        RequestExecutor.execute(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static Bundle newBundle() {
        return new Bundle();
    }
}
