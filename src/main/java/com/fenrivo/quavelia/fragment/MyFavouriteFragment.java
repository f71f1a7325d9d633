/*
 * Shows the current user's favourite threads in a pull-to-refresh list and lets them select and
 * delete entries. On creation it reads cached favourites from the local DAO session on a
 * background thread, and asks the server for page 1 only when that cache is empty. Server pages
 * are written back to the cache and then shown on the UI thread. Edit mode lives in two places,
 * the fragment's editMode field and the adapter's editMode flag and selectedPositions. The
 * title-bar button or a long press switches it on. A successful delete removes the rows from the
 * cache, reloads the list from the cache and clears the favour flag on matching cached post
 * details.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MyFavouriteAdapter;
import com.fenrivo.quavelia.api.DeleteFavouriteRequest;
import com.fenrivo.quavelia.api.MyFavouriteThreadRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.MyFavouriteThreadEntity;
import com.fenrivo.teibaobeibbs.dao.PostDetailEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyFavouriteFragment extends Fragment implements View.OnClickListener {

	/**
	 * Type argument passed with the joined ids in each DeleteFavouriteRequest.
	 */
	private static final String THREAD_TYPE = "thread";
	/**
	 * Joins thread ids for the delete request, e.g. tids 12 and 34 become "12,34".
	 */
	private static final String SEPARATOR = ",";
	private TextView selectText;
	private TextView deleteText;

	/**
	 * Kept equal to adapter.editMode by enterEditMode and exitEditMode. It decides whether the
	 * title-bar button enters or leaves edit mode and whether item taps toggle selection.
	 */
	public boolean editMode;
	MyFavouriteAdapter adapter;

	PullToRefreshJazzyListView refreshList;

	private ListView listView;

	Button rightButton;
	LinearLayout optionLayout;
	private List<MyFavouriteThreadEntity> favourites;

	/**
	 * Page last requested. Pull-down resets it to 1 and pull-up increments it. loadPage steps it
	 * back by one when a later page comes back empty.
	 */
	int page = 1;
	private FenrivoProgressiveDialog progressDialog;
	private int userId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_favourite, null);
		// Stays 0 when no user is logged in at creation, and that 0 is then sent with list and
		// delete requests.
		userId = 0;
		if(BbsGlobal.getInstance().getCurrentUser()!=null) {
			userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
		}
		initViews(view);

		// Created after initViews and before loadData; deleteFavourites shows it and the delete
		// callback dismisses it.
		progressDialog = new FenrivoProgressiveDialog(getActivity());
		loadData();
		return view;
	}

	private void initViews(View view) {
		editMode = false;

		// The title-bar button belongs to the host activity's layout, so it is looked up through
		// getActivity() and its text and click listener are taken over by this fragment.
		rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
		rightButton.setText(getString(R.string.delete));
		rightButton.setOnClickListener(this);

		optionLayout = (LinearLayout) view.findViewById(R.id.ll_option);
		selectText = (TextView) view.findViewById(R.id.tv_select);
		selectText.setOnClickListener(this);

		deleteText = (TextView) view.findViewById(R.id.tv_delete);
		deleteText.setOnClickListener(this);

		initListView(view);

	}

	/**
	 * 初始化listview
	 */
	private void initListView(View view) {
		refreshList = (PullToRefreshJazzyListView) view.findViewById(R.id.favourite_pull_refresh_list);

		listView = refreshList.getRefreshableView();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			((JazzyListView) listView).setTransitionEffect(10);
		}

		// BOTH enables pull-down and pull-up, which bindListeners maps to reloading page 1 and
		// fetching the next page.
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		bindListeners();
		// The adapter holds this same list, so later updates mutate it in place and call
		// notifyDataSetChanged rather than replacing it.
		favourites = new ArrayList<MyFavouriteThreadEntity>();
		adapter = new MyFavouriteAdapter(getActivity(), favourites, editMode);
		listView.setAdapter(adapter);
	}

	/**
	 * loadAll runs off the UI thread. A non-empty cache is appended on the UI thread, and an empty
	 * one falls through to loadPage with the current page, which is 1 at creation.
	 */
	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<MyFavouriteThreadEntity> postList = MainApp.getDaoSession().getMyFavouriteThreadEntityDao().loadAll();
				if (postList == null || postList.isEmpty()) {
					loadPage(page);
				} else {
					if (postList != null && !postList.isEmpty()) {
						runOnUi(new Runnable() {
							public void run() {
								favourites.addAll(postList);
								adapter.notifyDataSetChanged();
							}
						});
					}
				}
			}
		}).start();
	}

	/**
	 * Drops the runnable when the fragment is no longer attached, so callbacks that arrive after
	 * detach change nothing.
	 */
	private void runOnUi(Runnable r) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(r);
		}
	}

	/**
	 * The parameter shadows the page field; showFavourites reads the field to decide whether to
	 * clear the list first.
	 */
	private void loadPage(int page) {
		MyFavouriteThreadRequest req = new MyFavouriteThreadRequest(userId, page);
		new ApiTask(req, new MyFavouriteThreadRequest.Callback() {
			@Override
			public void onComplete(boolean success, Object payload, final String errMsg) {
				if (success) {
					if (payload != null) {
						@SuppressWarnings("unchecked")
						final List<MyFavouriteThreadEntity> fetchedFavourites = (List<MyFavouriteThreadEntity>) payload;
						if (fetchedFavourites != null && !fetchedFavourites.isEmpty()) {
							// The cache is written on the callback's thread before the UI update
							// is posted.
							MainApp.getDaoSession().getMyFavouriteThreadEntityDao().insertOrReplaceInTx(fetchedFavourites);
							runOnUi(new Runnable() {
								public void run() {
									showFavourites(fetchedFavourites);
									refreshList.onRefreshComplete();
								}
							});
							// Returning here skips the second onRefreshComplete below.
							return;
						}
						// An empty later page is rolled back so the next pull-up asks for it
						// again, e.g. an empty page 3 leaves page at 2 and the next pull-up
						// requests 3.
						if (MyFavouriteFragment.this.page > 1) {
							MyFavouriteFragment.this.page--;
						}
					}
				}
				// Reached on failure, a null payload or an empty page; it only stops the refresh
				// indicator.
				runOnUi(new Runnable() {
					public void run() {
						refreshList.onRefreshComplete();
					}
				});
			}
		});
		RequestExecutor.execute(req);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_right_btn:
			if (editMode == false) {
				MobclickAgent.onEvent(getActivity(), "MyFavorite_Delete");
				enterEditMode();
			} else {
				exitEditMode();
			}
			break;

		case R.id.tv_select:
			// Adds every index from 0 to size - 1 without clearing the existing selection first.
			for (int i = 0; i < favourites.size(); i++) {
				adapter.selectedPositions.add(Integer.valueOf(i));
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.tv_delete:
			// With nothing selected the ids string stays empty and the request is still sent.
			List<MyFavouriteThreadEntity> deleteList = adapter.getSelectedItems();
			deleteFavourites(userId, deleteList);
			break;
		default:
			break;
		}
	}

	private void deleteFavourites(int uid, final List<MyFavouriteThreadEntity> deleteList) {
		showProgress();
		// Kept as ints so unfavourPosts can reset the matching post details after the server
		// confirms.
		final List<Integer> tids = new ArrayList<Integer>();
		String ids = "";
		for (int i = 0; i < deleteList.size(); i++) {
			tids.add(deleteList.get(i).getTid());

			// The first id has no leading separator, so three ids 1, 2, 3 produce "1,2,3".
			if (i == 0) {
				ids += deleteList.get(i).getTid();
			} else {
				ids += SEPARATOR + deleteList.get(i).getTid();
			}

		}

		DeleteFavouriteRequest reqDeleteFavoutes = new DeleteFavouriteRequest(THREAD_TYPE, uid, ids);
		new ApiTask(reqDeleteFavoutes, new DeleteFavouriteRequest.Callback() {

			@Override
			public void onComplete(boolean success, Object payload, String errMsg) {
				// On failure the list, cache and selection are left unchanged; the progress dialog
				// is hidden in both cases.
				if (success) {
					removeFavourites(deleteList);
					unfavourPosts(tids);
				}
				hideProgress();
			}
		});

		RequestExecutor.execute(reqDeleteFavoutes);
	}

	/**
	 * Returns early on a null or empty list; otherwise each tid is handled on its own by
	 * unfavourPost.
	 */
	private void unfavourPosts(List<Integer> tids) {
		if (tids == null || tids.isEmpty()) {
			return;
		}

		for (int i = 0; i < tids.size(); i++) {
			unfavourPost(tids.get(i).intValue());
		}

	}

	/**
	 * Page 1 replaces the list and later pages append, so page 1 with 20 rows followed by page 2
	 * with 20 rows shows 40.
	 */
	private void showFavourites(List<MyFavouriteThreadEntity> pageFetched) {
		if (page == 1) {
			favourites.clear();
		}

		favourites.addAll(pageFetched);
		adapter.notifyDataSetChanged();
	}

	private void removeFavourites(List<MyFavouriteThreadEntity> deleteList) {
		List<Long> idList = new ArrayList<Long>();
		for (int i = 0; i < deleteList.size(); i++) {
			idList.add(deleteList.get(i).getId());
		}

		// Deletes the selected entities from the cache, then reloads the whole table instead of
		// removing items from the list.
		MainApp.getDaoSession().getMyFavouriteThreadEntityDao().deleteInTx(deleteList);

		List<MyFavouriteThreadEntity> lastList = MainApp.getDaoSession().getMyFavouriteThreadEntityDao().loadAll();
		favourites.clear();
		favourites.addAll(lastList);
		// Cleared because the reloaded list re-indexes positions, so old indices would point at
		// different rows.
		adapter.selectedPositions.clear();
		adapter.notifyDataSetChanged();
	}

	private void showProgress() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The context is ignored; the result is always an empty Bundle.
	 */
	public static Bundle newArguments(Context context) {
		return new Bundle();
	}

	private void enterEditMode() {
		rightButton.setText(getString(R.string.cancel));
		optionLayout.setVisibility(View.VISIBLE);
		adapter.editMode = true;
		editMode = true;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Unlike enterEditMode this also clears the selection, so leaving edit mode discards any
	 * checked items.
	 */
	public void exitEditMode() {
		rightButton.setText(getString(R.string.delete));
		optionLayout.setVisibility(View.GONE);
		adapter.editMode = false;
		editMode = false;
		adapter.selectedPositions.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Finds cached post details by Tid through a parameterised raw where clause. Only the first
	 * match gets favor set to 0, but the whole result list is written back.
	 */
	private void unfavourPost(int Tid) {
		StringBuffer queryBuilder = new StringBuffer().append(" where ").append("Tid").append(" = ?");
		List<PostDetailEntity> queryResult = MainApp.getDaoSession().getPostDetailEntityDao().queryRaw(queryBuilder.toString(), Integer.toString(Tid));
		if (queryResult == null || queryResult.isEmpty()) {
			return;
		} else {
			PostDetailEntity findout = queryResult.get(0);
			findout.setFavor(0);
			MainApp.getDaoSession().getPostDetailEntityDao().insertOrReplaceInTx(queryResult);
		}
	}

	private void bindListeners() {
		// 长按删除
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!editMode) {
					enterEditMode();
				}
				return true;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Outside edit mode taps do nothing here.
				if (editMode) {
					// Boxing makes remove(Object) match by value; with a List, an int argument
					// would call remove(int index) instead.
					Integer checkedPosition = Integer.valueOf(position);
					if (adapter.selectedPositions.contains(checkedPosition)) {
						adapter.selectedPositions.remove(checkedPosition);
					} else {
						adapter.selectedPositions.add(checkedPosition);
					}
					adapter.notifyDataSetChanged();
				}

			}
		});

		refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
				// Resets to page 1 so showFavourites clears the list before adding the new rows.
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

	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics page tracking under the class name; onPause ends it.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

}
