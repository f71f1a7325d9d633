/*
 * Shows a paged list of forum threads for a thread type and forum id taken from the arguments, and
 * keeps each row in step with its detail screen. newInstants builds the arguments, onCreateView
 * reads them, and initView wires the list, the adapter callbacks, an app-bar listener and a bus
 * subscription, which onDestroyView releases. requestNetwork fetches a page, and its callback
 * passes the result to onDataRead, which replaces or extends mList and sets the adapter's
 * more-state from the server's total count. Tapping a thread raises its view count and opens its
 * detail for a result. onActivityResult then applies share, reply and like changes, or removes the
 * row.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsThreadListActivity;
import bbs.cehome.adapter.BbsThreadListByNewThreadAdapter;
import bbs.fenrivo.api.InfoApiGetForumThread;
import bbs.fenrivo.controller.ThreadOperationController;

import fenrivo.green.dao.BbsHomeNewThreadEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.MyLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsNewestThreadListFragment extends Fragment {
	/**
	 * Request code used for every detail screen opened from updateThreadOfViews; onActivityResult
	 * ignores all other codes.
	 */
	public static final int ACTIVITY_FOR_RESULT_CODE = 0x02;
	private static final String INTENT_NEWEST_THREAD_TYPE = "ThreadType";
	private FenrivoRecycleView mBbsRecycleView;
	private SpringView mBbsSpringView;
	private BbsThreadListByNewThreadAdapter mAdapter;

	private LinearLayout mEmptyViewGroup;
	/**
	 * Last page loaded successfully. It is set only in the network callback on success, so after a
	 * failed request the next load-more asks for the same mPage + 1 again.
	 */
	private int mPage = 1;

	private Subscription mListScrollToBus;
	private AppBarLayout mAppBarLayout;
	private AppBarLayout.OnOffsetChangedListener mOffsetChangedListener;
	/**
	 * Limits the scroll trigger to one page request at a time. It is set when that request starts
	 * and cleared when any response arrives while the activity is still alive.
	 */
	private boolean isLoadMore;

	private String threadType;
	private String mFid;

	/**
	 * Given to the adapter when it is built. The fragment changes it in place and then notifies
	 * the adapter. Items are added only from onDataRead as BbsHomeNewThreadEntity, which is why
	 * later code casts them to that type.
	 */
	private List<BbsBasicThreadEntity> mList;
	/**
	 * Entity of the last tapped thread, paired with mItemId as its adapter position.
	 * onActivityResult uses both to delete that row when detail returns RESULT_OK without data.
	 */
	private BbsHomeNewThreadEntity bbsHomeNewThreadEntity;

	private int mItemId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.include_recycleview_normal, null);

		mBbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
		mBbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);

		threadType = getArguments().getString(INTENT_NEWEST_THREAD_TYPE);
		mFid = getArguments().getString("fid");
		initView(view);//初始化界面

		loadCacheData();

		return view;
	}

	private void initView(View view) {
		mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);

		mBbsSpringView.setType(SpringView.Type.FOLLOW);
		mBbsSpringView.setGive(SpringView.Give.TOP);
		mBbsSpringView.setHeader(new AliHeader(getActivity(), true));
		MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity()) {
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return true;
			}
		};
		mBbsRecycleView.setLayoutManager(layoutManager);
		mBbsRecycleView.setItemAnimator(new DefaultItemAnimator());

		mList = new ArrayList<BbsBasicThreadEntity>();
		mAdapter = new BbsThreadListByNewThreadAdapter(getActivity(), mList);
		mBbsRecycleView.setAdapter(mAdapter);

		mBbsSpringView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onLoadmore() {

			}

			@Override
			public void onRefresh() {
				requestNetwork(1);
			}
		});
		// The app bar is looked up in the host activity, so the host layout must contain this id
		// or the listener registration below fails. Pull-to-refresh is allowed only while the
		// bar's offset is 0.
		AppBarLayout appBarLayout = (AppBarLayout)getActivity().findViewById(R.id.app_bar_layout);
		mAppBarLayout = appBarLayout;
		mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				mBbsSpringView.setEnable(i == 0);
			}
		};
		appBarLayout.addOnOffsetChangedListener(mOffsetChangedListener);

		mBbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (mBbsRecycleView == null)
					return;
				// Idle posts true on "HideAddThreadBtn", and any other state posts false.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					FenrivoBus.getDefault().post("HideAddThreadBtn", true);
					// When the list settles at the top after a bus-driven jump (the tag was set to
					// true), the tag is cleared and the host expands its app bar. A null tag means
					// the user scrolled there, and nothing more happens.
					int firstVisibleItemPosition = ((LinearLayoutManager) mBbsRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
					if (firstVisibleItemPosition == 0) {
						if (mBbsRecycleView.getTag() == null)
							return;

						mBbsRecycleView.setTag(null);
						if(getActivity() instanceof BbsThreadListActivity){
							((BbsThreadListActivity)getActivity()).appBarLayouExpanded();
						}
					}
				} else {
					FenrivoBus.getDefault().post("HideAddThreadBtn", false);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Once the first visible position is 10 or more, the host title shows the
				// scroll-to-top prompt; at 9 or less the title is reset with null.
				if (BbsGlobal.getInst().getScrollClickIsCanClick()) {
					int firstVisibleItemPosition = ((LinearLayoutManager) mBbsRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
					if (firstVisibleItemPosition > 9) {
						if(getActivity() instanceof BbsThreadListActivity){
							((BbsThreadListActivity)getActivity()).changeTitle(getString(R.string.click_me_scroll_top));
						}
					} else {
						if(getActivity() instanceof BbsThreadListActivity){
							((BbsThreadListActivity)getActivity()).changeTitle(null);
						}
					}
				}
				// Auto paging example: with 20 items, a downward scroll that makes position 17 or
				// later the last visible one (17 > 20 - 4) requests mPage + 1, only once until a
				// response clears isLoadMore.
				if (mAdapter.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
					int lastVisibleItemPosition = ((LinearLayoutManager) mBbsRecycleView.getLayoutManager()).findLastVisibleItemPosition();
					if (lastVisibleItemPosition > mList.size() - 4) {
						if (dy > 0) {
							if (!isLoadMore) {
								requestNetwork(mPage + 1);
								isLoadMore = true;
							}
						}
					}
				}
			}
		});
		mAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
			@Override
			public void onClick(Object data, String taskState) {
				// The cast holds because mList is filled only with BbsHomeNewThreadEntity rows
				// from the server response.
				BbsHomeNewThreadEntity bbsThreadListEntity = (BbsHomeNewThreadEntity) data;
				ThreadOperationController threadOperationController = new ThreadOperationController();
				threadOperationController.like(getActivity(), bbsThreadListEntity.getTid(), taskState, bbsThreadListEntity.getDatelineStr(),bbsThreadListEntity.getTitle());
			}
		});
		mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
			@Override
			public void jumpThreadDetail(Object o, int positionAdapter) {
				mItemId = positionAdapter;
				bbsHomeNewThreadEntity = (BbsHomeNewThreadEntity) o;
				updateThreadOfViews(o);
			}
		});


		// Load of the next page driven by the adapter. Unlike the scroll trigger, it does not set
		// isLoadMore.
		mAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {
			@Override
			public void load() {
				requestNetwork(mPage + 1);
			}
		});
		// Scroll-to-top handler. It tags the list before jumping to position 0 so the idle check
		// in the scroll listener knows the jump came from here. The subscription is kept so
		// onDestroyView can release it.
		mListScrollToBus = FenrivoBus.getDefault().register("ScollToTopBusTag", String.class).subscribe(new Action1<String>() {
			@Override
			public void call(String s) {
				if (mBbsRecycleView == null)
					return;
				mBbsRecycleView.setTag(true);
				mBbsRecycleView.scrollToPosition(0);
				if(getActivity() instanceof BbsThreadListActivity){
					((BbsThreadListActivity)getActivity()).appBarLayouExpanded();
				}
			}
		});
	}

	/**
	 * Raises the tapped thread's view count in memory and in its stored row, then opens detail. An
	 * empty views string counts as 0, so "" becomes "1" and "41" becomes "42"; a non-numeric
	 * string throws NumberFormatException.
	 */
	private void updateThreadOfViews(Object o) {
		BbsHomeNewThreadEntity bbsThreadListEntity = (BbsHomeNewThreadEntity) o;
		String views = bbsThreadListEntity.getViews();
		int viewCount = TextUtils.isEmpty(views) ? 0 : Integer.parseInt(views);
		bbsThreadListEntity.setViews((viewCount + 1) + "");
		StringBuffer buffer = new StringBuffer();
		// Raw where clause on the Tid column with the tid as the single bound argument. Only the
		// first matching stored row is updated; with no match, only the in-memory entity changes.
		buffer.append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name).append(" = ?");
		List<BbsHomeNewThreadEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(buffer.toString(), bbsThreadListEntity.getTid());
		if (!list.isEmpty()) {
			BbsHomeNewThreadEntity entity = list.get(0);
			entity.setViews(bbsThreadListEntity.getViews());
			BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(entity);
		}
		mAdapter.notifyDataSetChanged();
		// isDynamic "1" opens the moment detail and any other value opens the regular thread
		// detail. Both use the same request code, so onActivityResult treats them alike.
		if (TextUtils.equals("1", bbsThreadListEntity.getIsDynamic())) {
			startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), bbsThreadListEntity.getTid()), ACTIVITY_FOR_RESULT_CODE);
		} else {
			startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), bbsThreadListEntity.getTid()), ACTIVITY_FOR_RESULT_CODE);
		}
	}

	private void loadCacheData() {

	}

	/**
	 * Fetches one page for threadType and mFid. Responses that arrive after the activity is gone
	 * or finishing are dropped. On status 0, mPage moves to the requested page before onDataRead
	 * runs, so page 1 clears the list. Otherwise the adapter shows a load error and the server
	 * message is toasted. In both cases the refresh and load-more indicators stop.
	 */
	private void requestNetwork(final int page) {
		FenrivoRequestClient.execute(new InfoApiGetForumThread(page, threadType, mFid), new APIFinishCallback() {
			@Override
			public void OnRemoteApiFinish(FenrivoBasicResponse remote_response) {
				if (getActivity() == null || getActivity().isFinishing())
					return;
				isLoadMore = false;
				if (remote_response.mStatus == 0) {
					InfoApiGetForumThread.InfoApiGetForumThreadResponse response = (InfoApiGetForumThread.InfoApiGetForumThreadResponse) remote_response;
					mPage = page;
					onDataRead(response.list, response.count);
					if (mPage == 1) {
						replaceDB(response.list);
					}
				} else {
					mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
					Toast.makeText(getActivity(), remote_response.mMsg, Toast.LENGTH_SHORT).show();
				}
				mAdapter.notifyDataSetChanged();
				mBbsSpringView.onFinishFreshAndLoad();
			}
		});
	}

	private void replaceDB(List<BbsHomeNewThreadEntity> list) {

	}

	private void refreshList() {
		// Starts the spring view's refresh after 300 ms; its onRefresh then requests page 1.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mBbsSpringView != null) {
					mBbsSpringView.callFresh();
				}
			}
		}, 300);
	}

	/**
	 * Merges a page into mList and chooses the more-state by comparing the total so far with the
	 * server count. With count 45, 40 loaded items stay AUTO_LOAD, and 45 loaded items switch to
	 * LOAD_END.
	 */
	private void onDataRead(List<BbsHomeNewThreadEntity> list, int count) {
		// An empty or null page keeps the current items, even on page 1. The first time, it
		// attaches an empty view and disables pull-to-refresh. Once an empty view exists, it
		// returns at once and leaves the more-state as it was.
		if (list == null || list.isEmpty()) {
			if (mBbsRecycleView.getEmptyView() != null) {
				return;
			}
			mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, "这里还什么都没有"));
			mBbsSpringView.setEnable(false);
		} else {
			mBbsSpringView.setEnable(true);
			if (mPage == 1) {
				mList.clear();
			}
			mList.addAll(list);
		}
		if (mList.size() >= count) {
			mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
		} else {
			mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * The argument keys written here must match the ones onCreateView reads back.
	 */
	public static BbsNewestThreadListFragment newInstants(String threadType, String fid) {
		BbsNewestThreadListFragment fragment = new BbsNewestThreadListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(INTENT_NEWEST_THREAD_TYPE, threadType);
		bundle.putString("fid", fid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes both registrations made in initView: the bus subscription and the app-bar offset
		// listener.
		FenrivoBus.getDefault().unregister(mListScrollToBus);
		if (mAppBarLayout != null) {
			mAppBarLayout.removeOnOffsetChangedListener(mOffsetChangedListener);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
			if (data != null) {
				String tid = data.getStringExtra("tid");
				String taskState = data.getStringExtra("state");
				String shareId = data.getStringExtra("shareId");
				boolean isReply = data.getBooleanExtra("isReply", false);
				if (TextUtils.isEmpty(tid)) {
					return;
				}
				for (int i = 0; i < mList.size(); i++) {
					BbsHomeNewThreadEntity bbsHomeNewThreadEntity = (BbsHomeNewThreadEntity) mList.get(i);
					if (bbsHomeNewThreadEntity.getTid().equals(tid)) {
						String praiseStr = bbsHomeNewThreadEntity.getPraise();
						String shareStr = bbsHomeNewThreadEntity.getShare();
						String repliesStr = bbsHomeNewThreadEntity.getReplies();
						if (!TextUtils.isEmpty(shareStr) && !TextUtils.isEmpty(shareId)) {
							int countShare = Integer.parseInt(shareStr);
							bbsHomeNewThreadEntity.setShare("" + (countShare + 1));
						}
						if (isReply && !TextUtils.isEmpty(repliesStr)) {
							int countReplies = Integer.parseInt(repliesStr);
							bbsHomeNewThreadEntity.setReplies("" + (countReplies + 1));
						}
						// A state of "0" marks the thread liked and adds one (praise "12" becomes
						// 13, "0" becomes 1). Any other non-empty state unlikes it and subtracts
						// one, but "0" stays 0 (praise "12" becomes 11).
						if (!TextUtils.isEmpty(taskState) && !TextUtils.isEmpty(praiseStr)) {
							if ("0".equals(taskState)) {
								bbsHomeNewThreadEntity.setIsPraise("Y");
								int count = Integer.parseInt(praiseStr);
								count = "0".equals(praiseStr) ? 1 : count + 1;
								bbsHomeNewThreadEntity.setPraise("" + count);
							} else {
								bbsHomeNewThreadEntity.setIsPraise("N");
								int count = Integer.parseInt(praiseStr);
								count = "0".equals(praiseStr) ? 0 : count - 1;
								bbsHomeNewThreadEntity.setPraise("" + count);
							}
						}

					}
				}
				mAdapter.notifyDataSetChanged();
			} else {
				// Depends on bbsHomeNewThreadEntity and mItemId from the last tap, so it must
				// answer a detail screen opened by updateThreadOfViews. The adapter position is
				// used as the mList index.
				if (resultCode == Activity.RESULT_OK) {
					BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(bbsHomeNewThreadEntity);
					mList.remove(mItemId);
					mAdapter.notifyItemRemoved(mItemId);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof BbsThreadListActivity) {
			BbsThreadListActivity homeActivity = (BbsThreadListActivity) getActivity();
			// Chooses the analytics screen event: a threadType equal to the first array entry
			// sends the latest-reply event, the second sends the latest-publish event, and any
			// other value sends none.
			String[] bbsNewThreadTabType = getResources().getStringArray(R.array.bbs_new_thread_tab_type);
			if (bbsNewThreadTabType.length > 0 && bbsNewThreadTabType.length == 2) {//固定两个Fragment
				if (threadType.equals(bbsNewThreadTabType[0])) {
					SensorsEvent.latestReplyListScreenEvent(getActivity(), homeActivity.getActivTitle());
				} else if (threadType.equals(bbsNewThreadTabType[1])) {
					SensorsEvent.latestPublishlistScreenEvent(getActivity(), homeActivity.getActivTitle());
				}
			}
		}
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

}
