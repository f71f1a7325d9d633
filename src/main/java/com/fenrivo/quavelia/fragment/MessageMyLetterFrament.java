/*
 * Shows the logged-in user's private letters in a pull-to-refresh list with paging, and supports
 * deleting several at once. If no one is logged in, the activity is finished and no view is
 * returned. A LetterLoader runs on a new thread, requestLetters fetches one page from the server,
 * and showLetters puts the results into the letters list, which the adapter holds and displays.
 * Deleting sends a DeleteLetterRequest, and deleteFromDb removes the same rows from the local DAO
 * and shows what is left.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyLetterAdapter;
import com.fenrivo.quavelia.api.DeleteLetterRequest;
import com.fenrivo.quavelia.api.LetterListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageMyLetterFrament extends Fragment implements OnClickListener {
	private ListView listView;
	PullToRefreshListView refreshList;
	public MyLetterAdapter letterAdapter;
	/**
	 * The adapter holds this same list, so it is changed in place and never reassigned after
	 * initViews.
	 */
	List<MyLetterEntity> letters;
	LinearLayout optionBar;
	/**
	 * Looked up in the activity's view, not the fragment's, because it sits in the title bar.
	 */
	Button rightButton;
	private int userId;
	/**
	 * Sent as the type argument of DeleteLetterRequest.
	 */
	private static final String privateMessageKey = "privateMessage";

	private static final String idSeparator = ",";
	private static final int defaultLetterType = 0;

	public static MessageMyLetterFrament newInstance(int messageLetterTypeId) {
		MessageMyLetterFrament fragment = new MessageMyLetterFrament();
		Bundle bundle = new Bundle();
		// The type id is stored in the arguments under the key "Mid".
		bundle.putInt("Mid", messageLetterTypeId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message_center_listview, null);
		// Finishing the activity and returning null means no view is created and none of the setup
		// below runs.
		if (!BbsGlobal.getInstance().isLoggedIn()) {
			getActivity().finish();
		} else {
			userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
			initViews(view);
			loadLetters();
			setListeners();
			return view;
		}
		return null;
	}

	/**
	 * Page 1 means the next showLetters replaces the list instead of appending. isFirstLoad keeps
	 * onResume from refreshing on the first resume.
	 */
	int pageIndex = 1;
	boolean isFirstLoad = true;

	/**
	 * Skips the update when detached or finishing, and posts it to the UI thread so background
	 * runnables can call it.
	 */
	public void setRefreshing(final boolean isRefreshing) {
		if (getActivity() != null && !getActivity().isFinishing())
			getActivity().runOnUiThread(new RefreshStateRunnable(this, isRefreshing));
	}

	public void initViews(View view) {
		rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
		refreshList = (PullToRefreshListView) view.findViewById(R.id.message_pull_refresh_list);
		listView = refreshList.getRefreshableView();

		optionBar = (LinearLayout) view.findViewById(R.id.msg_ll_option);
		view.findViewById(R.id.tv_select_all).setOnClickListener(this);
		view.findViewById(R.id.tv_delete).setOnClickListener(this);

		letters = new ArrayList<MyLetterEntity>();
		letterAdapter = new MyLetterAdapter(getActivity(), letters, false);
		listView.setAdapter(letterAdapter);
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		refreshList.setOnRefreshListener(new LetterRefreshListener(this));
	}

	private void loadLetters() {
		new Thread(new LetterLoader(this)).start();
	}

	/**
	 * Clears the list only while pageIndex is 1, and clears the selections in every case, because
	 * their positions would not match the new rows.
	 */
	void showLetters(List<MyLetterEntity> postings) {
		if (pageIndex == 1) {
			letters.clear();
		}
		letters.addAll(postings);
		letterAdapter.selectedPositions.clear();
		letterAdapter.notifyDataSetChanged();
	}

	void requestLetters(int currentPageIndex) {
		LetterListRequest request = new LetterListRequest(userId, defaultLetterType, currentPageIndex);
		// The page index goes to the callback as well, so the response can be matched to the page
		// it was asked for.
		new ApiTask(request, new LetterResponseCallback(this, currentPageIndex));
		RequestExecutor.execute(request);
	}

	private void setListeners() {
		listView.setOnItemLongClickListener(new LetterLongClickListener(this));
		listView.setOnItemClickListener(new LetterItemClickListener(this));
		refreshList.setOnRefreshListener(new LetterPullRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_select_all:
			// Marks every current index from 0 to size-1 as selected.
			for (int i = 0; i < letters.size(); i++) {
				letterAdapter.selectedPositions.add(i);
			}
			letterAdapter.notifyDataSetChanged();
			break;
		case R.id.tv_delete:
			List<MyLetterEntity> selected = letterAdapter.getSelectedLetters();
			deleteSelected(selected);
			break;
		}
	}

	/**
	 * Joins each selected letter's getUserId with commas. Example: ids 5, 9 and 12 give "5,9,12".
	 * An empty selection leaves the string empty, and no request is sent.
	 */
	private void deleteSelected(List<MyLetterEntity> selected) {
		String deleteIds = "";
		for (int i = 0; i < selected.size(); i++) {
			if (i == 0) {
				deleteIds += selected.get(i).getUserId();
			} else {
				deleteIds += idSeparator + selected.get(i).getUserId();
			}
		}
		if (deleteIds.length() > 0) {
			DeleteLetterRequest request = new DeleteLetterRequest(userId, privateMessageKey, deleteIds);
			new ApiTask(request, new DeleteResponseCallback(this, selected));
			RequestExecutor.execute(request);
		}
	}

	/**
	 * Deletes the rows in one DAO transaction and reloads them all. Because showLetters replaces
	 * rows only while pageIndex is 1, on later pages the reloaded rows are appended.
	 */
	void deleteFromDb(List<MyLetterEntity> selected) {
		MainApp.getDaoSession().getMyLetterEntityDao().deleteInTx(selected);
		List<MyLetterEntity> list = MainApp.getDaoSession().getMyLetterEntityDao().loadAll();
		showLetters(list);
	}

	/**
	 * The null check covers a call made before initViews has bound the option bar.
	 */
	public void exitEditMode() {
		if (optionBar != null) {
			optionBar.setVisibility(View.GONE);
		}
		letterAdapter.editMode = false;
		letterAdapter.selectedPositions.clear();
		letterAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isFirstLoad) {
			// The refresh is posted 500 ms later on the handler of the thread running onResume.
			new Handler().postDelayed(new DelayedRefreshRunnable(this), 500);
		}
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	public static Bundle newArguments() {
		return new Bundle();
	}
}
