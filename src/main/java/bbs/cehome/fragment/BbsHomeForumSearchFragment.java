/*
 * Runs a keyword search of threads inside a single forum and shows the results as a paged list
 * with pull-to-refresh, sort buttons and a live thread count. The forum arrives as a serialized
 * string in the arguments; each search is a page-0 request that bumps a generation counter, so
 * that replies to older searches are dropped and later pages append to the shared list. Opening a
 * thread bumps its view count in memory and in the local database, then starts a detail screen for
 * a result. That result either patches share, reply and like counts or removes the thread.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsHomeForumSearchAdapter;
import bbs.cehome.api.BbsApiGetCategoryThreadList;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import fenrivo.green.dao.BbsHomeNewThreadEntityDao;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsHomeForumSearchFragment extends Fragment {
    /**
     * Request code for the thread and moment detail screens; onActivityResult only acts on results
     * carrying it.
     */
    private static final int ACTIVITY_FOR_RESULT_CODE = 50;
    private static final int INTENT_LOGIN = 51;

    /**
     * The adapter is given the same mList instance, so every add, clear or remove on mList must be
     * followed by a notify call on the adapter.
     */
    private BbsHomeForumSearchAdapter mAdapter;
    private FenrivoRecycleView classfiedRecycleView;
    private List<BbsBasicThreadEntity> mList;
    private SpringView springView;
    private RelativeLayout rlThreadStatus;
    private LinearLayout emptyLayout;
    private EditText mEtKeyWord;
    private ImageView iv_delete;
    /**
     * Page of the last successful response. The first search requests page 0, so the value 1 only
     * holds until the first reply arrives.
     */
    private int mPage = 1;
    /**
     * Incremented by each page-0 request; a response whose captured value no longer matches is
     * ignored.
     */
    private int mSearchGeneration;
    /**
     * Set while a next-page request is pending, so that scrolling and the adapter's load hook
     * cannot send duplicate requests. Cleared at the end of each response that is handled.
     */
    private boolean isLoadMore;
    private CategoryForumItemEntity forumItemEntity;
    private RadioGroup rgSort;
    private TextView tvThreadCount;
    /**
     * The thread most recently opened from the list and its adapter position, kept for the
     * RESULT_OK removal branch in onActivityResult.
     */
    private BbsHomeNewThreadEntity homeNewThreadEntity;
    private int mItemId;

    /**
     * Stores the serialized forum under the key that onCreateView reads back; the fragment cannot
     * build its request without it.
     */
    public static Bundle buildBundle(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("forum_entity", category);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_forum_search_list, null);
        mEtKeyWord = (EditText) view.findViewById(R.id.tv_index_search_expanded);
        iv_delete= (ImageView) view.findViewById(R.id.iv_delete);
        rlThreadStatus = (RelativeLayout) view.findViewById(R.id.rlThreadStatus);
        rgSort = (RadioGroup) view.findViewById(R.id.rgSort);
        tvThreadCount = (TextView) view.findViewById(R.id.tvThreadCount);
        classfiedRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        springView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("版块搜索页").setButtonName("取消"));
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // getArguments() must hold a "forum_entity" string that String2Object turns back into the
        // forum. A bundle built without buildBundle would leave forumItemEntity unusable for the
        // hint and request.
        String param = getArguments().getString("forum_entity");
        forumItemEntity = (CategoryForumItemEntity) ObjectStringUtil.String2Object(param);
        initView();
        return view;
    }


    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        springView.setHeader(new AliHeader(getActivity(),true));
        classfiedRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mList = new ArrayList<>();
        mAdapter = new BbsHomeForumSearchAdapter(getActivity(), mList);
        classfiedRecycleView.setAdapter(mAdapter);
        if (classfiedRecycleView.getEmptyView() == null) {
            classfiedRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), emptyLayout));
        }
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the search at page 0, which clears the list and starts
                // a new generation.
                getThreadList(0);
            }

            @Override
            public void onLoadmore() {

            }
        });

        classfiedRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (classfiedRecycleView != null && recyclerView != null) {
                    // A flag flips only once more than 20 pixels have built up in one direction.
                    // For example, with dy values of 8, 8 and 8 the total reaches 24, and the next
                    // callback hides the controls and resets the count to 0.
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        controlsVisible = false;
                        scrolledDistance = 0;
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        controlsVisible = true;
                        scrolledDistance = 0;
                    }

                    // 累计当前状态下同方向的滑动距离
                    if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                        scrolledDistance += dy;
                    }

                    // Pages are only fetched while the last response left more results on the
                    // server (AUTO_LOAD).
                    if (mAdapter.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        LinearLayoutManager lm = (LinearLayoutManager) classfiedRecycleView.getLayoutManager();
                        int lastItem = lm.findLastVisibleItemPosition();
                        // The fetch fires when a row within the last three is visible while
                        // scrolling down. With 20 items, a last visible position of 17 (greater
                        // than 16) asks for mPage + 1.
                        if (lastItem > mList.size() - 4 && dy > 0) {
                            if (!isLoadMore) {
                                getThreadList(mPage + 1);
                                isLoadMore = true;
                            }
                        }
                    }

                }

            }
        });
        mAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object object, String isLike) {
                BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) object;
                // The adapter passes the like state it wants; the operation itself is handled by
                // ThreadOperationController.
                new ThreadOperationController().like(getActivity(), entity.getTid(), isLike, entity.getDatelineStr(), entity.getTitle());
            }
        });

        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object object, int pos) {
                // pos is later used as an index into mList, so it must match the list position.
                mItemId = pos;
                homeNewThreadEntity = (BbsHomeNewThreadEntity) object;
                //浏览+1
                updateThreadOfViews(object);
            }
        });

        mAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (!isLoadMore) {
                    getThreadList(mPage + 1);
                    isLoadMore = true;
                }
            }
        });


        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the server sort key and the label for the analytics
                // event, then reruns the search from page 0 under the new order.
                String event = "热门";
                if (checkedId == R.id.rbRecommanded) {
                    sortTag = "recommend";
                    event = "热门";
                } else if (checkedId == R.id.rbLastPublished) {
                    sortTag = "dateline";
                    event = "最新发布";
                } else if (checkedId == R.id.rbLastReplied) {
                    sortTag = "lastpost";
                    event = "最新回复";
                }
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("版块搜索页").setButtonName(event));
                getThreadList(0);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // The hint format string takes the forum name as its only argument.
        mEtKeyWord.setHint(String.format(getString(R.string.bbs_forum_search_hint), forumItemEntity.getName()));
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these keyboard actions counts as submit. Returning true consumes the
                // action; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputUtil.hideSoftInputMode(getActivity(), mEtKeyWord, 0);
                    SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("版块搜索页").setKeyword(mEtKeyWord.getText().toString()));
                    getThreadList(0);
                    return true;
                }
                return false;
            }
        });


        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible exactly when the field has text. Clearing it below
                // triggers this watcher, which hides the button again.
                if (mEtKeyWord.getText().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtKeyWord.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });




        mEtKeyWord.requestFocus();
    }

    /**
     * Increments the view count, copies it to the stored row with the same tid, then opens the
     * detail screen for a result.
     */
    private void updateThreadOfViews(Object object) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) object;
        int mViews = 0;
        // An empty count is treated as 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(entity.getViews())) {
            mViews = Integer.parseInt(entity.getViews());
        }
        mViews += 1;
        entity.setViews("" + mViews);
        StringBuffer sql = new StringBuffer();
        // Builds a raw " where <tid column> = ?" clause; the tid is bound as a parameter, not
        // joined into the string.
        sql.append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name).append(" = ?");
        List<BbsHomeNewThreadEntity> entities = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(sql.toString(), entity.getTid());
        // Only the first stored row for this tid is updated. A thread that was never stored
        // changes only in memory.
        if (!entities.isEmpty()) {
            BbsHomeNewThreadEntity bbsHomeNewThreadEntity = entities.get(0);
            bbsHomeNewThreadEntity.setViews(entity.getViews());
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(bbsHomeNewThreadEntity);
        }
        mAdapter.notifyDataSetChanged();

        // Threads flagged "1" open the moment screen and all others open the regular thread
        // screen, both under the same request code.
        if(TextUtils.equals("1",entity.getIsDynamic())){
            startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
        }else {
            startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
        }

    }


    /**
     * Scroll-direction state used by the scroll listener together with the 20-pixel threshold.
     */
    private boolean controlsVisible = true;
    private int scrolledDistance = 0;
    private final int HIDE_THRESHOLD = 20;
    /**
     * Server sort key. It starts at "dateline" and is replaced by the radio group's choice.
     */
    protected String sortTag = "dateline";


    /**
     * 自动刷新
     */
    private void refreshRecycleView() {
        if (springView != null) {
            // Waits 300 microseconds on the main thread, then makes the SpringView start its
            // refresh, which fires onRefresh.
            Observable.timer(300, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    springView.callFresh();
                }
            });
        }
    }

    private void stopRefreshRecycleView() {
        // Posted to the UI thread so that it can be called from the request callback whatever
        // thread that callback uses.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }


    /**
     * Page 0 starts a new search that replaces the list; a higher page appends. The keyword is
     * read from the field each time, so a page request uses whatever text is currently typed.
     */
    private void getThreadList(final int nPage) {
        String key = mEtKeyWord.getText().toString();
        // With an empty keyword nothing is sent, the generation is unchanged and isLoadMore is not
        // cleared here.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (nPage == 0) {
            mSearchGeneration++;
        }
        // Next-page requests reuse the current generation, so they are dropped as well once a
        // newer search starts.
        final int generation = mSearchGeneration;
        BbsApiGetCategoryThreadList mThreadListRequest = new BbsApiGetCategoryThreadList();
        mThreadListRequest.setPage(nPage);
        mThreadListRequest.setForumId(forumItemEntity.getId());
        mThreadListRequest.setKeyword(mEtKeyWord.getText().toString());
        mThreadListRequest.setSort(sortTag);
        FenrivoRequestClient.execute(mThreadListRequest, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse FenrivoBasicResponse) {
                // Responses that arrive after the activity has gone are discarded before touching
                // any views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A response for an earlier search or sort is dropped.
                if (generation != mSearchGeneration) {
                    return;
                }
                stopRefreshRecycleView();
                // Status 0 is the only success case; mPage moves forward only here, so a failed
                // page can be asked for again.
                if (FenrivoBasicResponse.mStatus == 0) {
                    mPage = nPage;
                    BbsApiGetCategoryThreadList.ThreadListReponse ThreadListReponse =
                            (BbsApiGetCategoryThreadList.ThreadListReponse) FenrivoBasicResponse;
                    // A page-0 response replaces the results; any other page appends to them.
                    if (mPage == 0) {
                        mList.clear();
                    }
                    mList.addAll(ThreadListReponse.mList);
                    // The footer state comes from comparing loaded items with the server total.
                    // For example, a total of 45 with 20 loaded gives AUTO_LOAD; at 45 loaded it
                    // gives LOAD_END; a total of 0 gives LOAD_NODATA.
                    if (mList.size() >= ThreadListReponse.mTotal) {
                        if (ThreadListReponse.mTotal == 0) {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_NODATA);
                        } else {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                        }
                    } else {
                        mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                    tvThreadCount.setText("帖子 " + ThreadListReponse.mTotal);
                    rlThreadStatus.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    // An error is only toasted when results are already shown and the fragment is
                    // visible; otherwise the footer alone shows the error.
                    if (mAdapter.getItemCount() > 0 && getUserVisibleHint()) {
                        Toast.makeText(getActivity(), FenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                // The notify call is posted to the UI thread because mList was changed inside the
                // callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
                isLoadMore = false;
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                final String tid = data.getStringExtra("tid");
                final String isLike = data.getStringExtra("state");
                final String gold = data.getStringExtra("shareId");
                final boolean isReply = data.getBooleanExtra("isReply", false);
                // Without a tid there is no row to match, so nothing is refreshed.
                if (TextUtils.isEmpty(tid)) {
                    return;
                }
                Iterator<BbsBasicThreadEntity> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    BbsBasicThreadEntity obj = iterator.next();
                    // Only items of type 2 are cast to BbsHomeNewThreadEntity; other row types are
                    // skipped.
                    if (obj.getItemType() == 2) {
                        BbsHomeNewThreadEntity bbsHomeNewThreadEntity = (BbsHomeNewThreadEntity) obj;
                        if (bbsHomeNewThreadEntity.getTid().equals(tid)) {
                            String displayOrder = bbsHomeNewThreadEntity.getPraise();
                            String shares = bbsHomeNewThreadEntity.getShare();
                            String replies = bbsHomeNewThreadEntity.getReplies();
                            // Any non-empty shareId counts as one new share. An empty current
                            // count is left as it is.
                            if (!TextUtils.isEmpty(shares) && !TextUtils.isEmpty(gold)) {
                                shares = Integer.parseInt(shares) + 1 + "";
                                bbsHomeNewThreadEntity.setShare(shares);
                            }
                            if (isReply && !TextUtils.isEmpty(replies)) {
                                replies = Integer.parseInt(replies) + 1 + "";
                                bbsHomeNewThreadEntity.setReplies(replies);
                            }

                            // State "0" marks the thread liked and adds one; any other state
                            // unlikes and subtracts one, staying at "0" when already zero. For
                            // example, "5" becomes "6" on like and "4" on unlike.
                            if (!TextUtils.isEmpty(isLike) && !TextUtils.isEmpty(displayOrder)) {
                                if ("0".equals(isLike)) {
                                    bbsHomeNewThreadEntity.setIsPraise("Y");
                                    displayOrder = "0".equals(displayOrder) ? "1" : Integer.parseInt(displayOrder) + 1 + "";
                                    bbsHomeNewThreadEntity.setPraise(displayOrder);
                                } else {
                                    bbsHomeNewThreadEntity.setIsPraise("N");
                                    displayOrder = "0".equals(displayOrder) ? "0" : Integer.parseInt(displayOrder) - 1 + "";
                                    bbsHomeNewThreadEntity.setPraise(displayOrder);
                                }
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else if (resultCode == Activity.RESULT_OK) {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(homeNewThreadEntity);
                mList.remove(mItemId);
                mAdapter.notifyItemRemoved(mItemId);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides keep the framework behaviour and also forward each event to
        // the Sensors Data page-tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
