/*
 * Shows the locally stored thread browsing history in the list view owned by the enclosing home
 * screen. It returns no view of its own; onCreateView finds the pull-to-refresh list through the
 * activity window, turns pulling off, binds a fresh adapter and fills it from the database in one
 * pass. Each time onCreateView runs, it replaces whatever adapter the shared list had.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.adapter.ThreadHistoryAdapter;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeHistoryListFragment extends Fragment {
	private PullToRefreshJazzyListView pullRefreshList;
	private List<ThreadHistoryEntity> historyList;
	private ThreadHistoryAdapter adapter;

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initList must come first, because the adapter is bound to the listView it assigns.
		initList();
		historyList = new ArrayList<ThreadHistoryEntity>();
		adapter = new ThreadHistoryAdapter(getActivity(), historyList);
		listView.setAdapter(adapter);

		loadHistory();
		// A null view means the container gets no content from this fragment; everything it shows
		// goes into the shared list.
		return null;
	}

	private void initList() {

		// Searching the whole decor view means the host activity must already contain a view with
		// pull_refresh_list, such as the one HomeFragmentGroup inflates.
		pullRefreshList = (PullToRefreshJazzyListView) getActivity()
				.getWindow()
				.getDecorView()
				.findViewById(
						com.fenrivo.quavelia.R.id.pull_refresh_list);
		listView = (ListView) pullRefreshList.getRefreshableView();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			((JazzyListView) listView).setTransitionEffect(10);
		}
		// Pulling is disabled because the history comes only from the local database and nothing
		// is fetched on refresh.
		pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	private void loadHistory() {
		// loadAll runs on the calling thread, here the main thread during onCreateView.
		List<ThreadHistoryEntity> entries = MainApp.getDaoSession()
				.getThreadHistoryEntityDao().loadAll();
		// The reversal flips the order loadAll returns before the rows are shown.
		Collections.reverse(entries);
		addItems(entries);
	}

	private void addItems(List<ThreadHistoryEntity> entries) {

		// Entries are appended, not replacing what is there; only the new ArrayList built in each
		// onCreateView keeps repeated loads from piling up.
		historyList.addAll(entries);
		adapter.notifyDataSetChanged();
	}

}
