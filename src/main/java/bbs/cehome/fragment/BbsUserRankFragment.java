/*
 * Shows a paged leaderboard of users together with a header card for the signed-in user's own
 * rank. It reads province, uid and period tag from its arguments. It then triggers a
 * pull-to-refresh 300 ms after the view is built, and that first refresh loads the page around the
 * user. Later pulls prepend earlier pages and pushes append later ones, with nStartIndex and
 * nEndIndex tracking the lowest and highest page numbers fetched so far. The list, adapter and
 * page bounds are shared by the spring listener, both request callbacks and the follow-change
 * subscriber.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.activity.RankActivity;
import bbs.cehome.adapter.BbsNewRankingAdapter;
import bbs.cehome.adapter.BbsUserRankingAdapter;
import bbs.fenrivo.api.BbsUserFollowApi;
import bbs.fenrivo.api.InfoApiGetRankListByUser;
import bbs.fenrivo.api.InfoApiGetUserRank;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Also subscribes to user-info changes so that a follow state changed elsewhere updates the
 * matching row here.
 */
public class BbsUserRankFragment extends Fragment implements UserInfoChangeDispatcher.UserInfoSubscriber {
    private TextView tvToMyRankList;
    private RelativeLayout rlMine;
    private TextView tvMyNick;
    private TextView tvStatics;
    private TextView tvNotLoggedIn;
    private SimpleDraweeView sdMyAvatar;
    /**
     * Period tag from the arguments, passed to the adapter; it stays 0 when no arguments are set.
     */
    private int nPeriodTag = 0;
    /**
     * Cached rank of the signed-in user; while it is null, each list request also fetches it.
     */
    private BbsMyRankEntity myRank;
    private List<BbsRankEntity> mRankitemList;
    private BbsUserRankingAdapter mAdapter;
    protected FenrivoRecycleView recyclerView;
    protected LinearLayout bbs_empty_layout;
    private SpringView bbs_spring_view;
    /**
     * Province filter sent with every list request; an empty or null value makes the location
     * label show the nationwide text.
     */
    protected String strProv = "";
    /**
     * User id around which the first page is centred and to which the list scrolls; follow actions
     * do nothing while it is empty.
     */
    protected String uid = "";
    /**
     * Lowest page number loaded so far, or -1 before the first successful response; a pull-down
     * asks for the page just below it.
     */
    protected int nStartIndex = -1;
    /**
     * Highest page number loaded so far, or -1 before the first response; a load-more asks for the
     * page just above it.
     */
    protected int nEndIndex = -1;
    /**
     * Bus subscription for login events, registered in initListener and released in onDestroyView.
     */
    private Subscription mLoginSubscriber;
    /**
     * Row index found by onUserInfoChanged, kept in a field so the runnable it posts can read it;
     * -1 means no row matched.
     */
    private int nIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params come from the layout file's defaults rather
        // than the container.
        View view = inflater.inflate(R.layout.user_rank_layout, null);
        // Bundles from buildBundle carry uid and province, while those from newInstance carry only
        // periodTag; a missing string key leaves the field null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            strProv = arguments.getString("province");
            uid = arguments.getString("uid");
            nPeriodTag = arguments.getInt("periodTag");
        }
        TextView tvLoc = view.findViewById(R.id.tvLoc);

        bbs_spring_view = view.findViewById(R.id.bbs_spring_view);
        recyclerView = view.findViewById(R.id.bbs_recycle_view);
        tvToMyRankList = view.findViewById(R.id.tvToMyRankList);
        tvMyNick = view.findViewById(R.id.tvMyNick);
        tvNotLoggedIn = view.findViewById(R.id.tvNotLoggedIn);
        tvStatics = view.findViewById(R.id.tvStatics);
        sdMyAvatar = view.findViewById(R.id.sdMyAvatar);
        rlMine = view.findViewById(R.id.rlMine);
        bbs_empty_layout = view.findViewById(R.id.bbs_empty_layout);

        // FOLLOW with BOTH lets the list be pulled down to load earlier pages and pushed up to
        // load later ones.
        bbs_spring_view.setType(SpringView.Type.FOLLOW);
        bbs_spring_view.setGive(SpringView.Give.BOTH);
        bbs_spring_view.setHeader(new AliHeader(getActivity(), true));
        bbs_spring_view.setFooter(new AliFooter(getActivity(), true));

        mRankitemList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds mRankitemList itself, so later addAll calls on the list must be
        // followed by a notify call on the adapter.
        mAdapter = new BbsUserRankingAdapter(getActivity(), mRankitemList);
        mAdapter.setPageTag(nPeriodTag);
        mAdapter.setUserId(uid);
        recyclerView.setAdapter(mAdapter);
        // Falls back to the nationwide label when no province was given.
        tvLoc.setText(String.format(getString(R.string.str_user_rank),
                TextUtils.isEmpty(strProv) ? "全国" : strProv));
        // Listeners must be set before refreshList fires, because callFresh only reaches
        // requestHttpData through the spring listener.
        initListener();
        refreshList();
        // The subscription entity pairs the activity with this fragment; onDestroyView builds an
        // equal-looking entity to remove it.
        UserInfoChangeDispatcher.getInst().subscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(getActivity(), this));
        return view;
    }

    private void initListener() {
        mAdapter.setFollowListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, final int position, Object obj) {
                // Following needs a session, so a signed-out user is sent to login and no request
                // is made.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                ForumClickEventEntity entity = new ForumClickEventEntity().setPageName(getPageName());
                SensorsEvent.forumClick(getActivity(), entity.setButtonName("关注"));
                final BbsRankEntity item = (BbsRankEntity) obj;

                // Without a fragment uid the tap is logged but no follow request is sent.
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                // The second argument is true when the row is already followed. The local Y/N flag
                // flips only after the request succeeds.
                FenrivoRequestClient.execute(
                        new BbsUserFollowApi(item.getUid(), TextUtils.equals("Y", item.getFollow())),
                        response -> {
                            //关注
                            if (type == 0 && response.mStatus == 0) {
                                if (TextUtils.equals("Y", item.getFollow())) {
                                    item.setFollow("N");
                                } else {
                                    item.setFollow("Y");
                                }
                                mAdapter.notifyItemChanged(position);
                            }
                        });
            }
        });
        mAdapter.setRankItemClickListener(new BbsNewRankingAdapter.OnRankItemClickListener() {
            @Override
            public void onRankItemClicked(int type, int position, Object item) {
                ForumClickEventEntity entity = new ForumClickEventEntity().setPageName(getPageName());

                // Only type 2 taps are handled; they open the tapped user's profile page.
                if (type == 2) {
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("跳转个人中心"));
                    startActivity(QAPeopleActivity.buildIntent(getActivity(), ((BbsRankEntity) item).getUid()));
                }
            }
        });
        bbs_spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is the first page, so once nStartIndex reaches 1 there is nothing earlier
                // to prepend and the spinner is closed at once.
                if (nStartIndex == 1) {
                    BbsToast.showToast(getActivity(), "没有更多数据了");
                    bbs_spring_view.onFinishFreshAndLoad();
                    return;
                }
                // Before any load nStartIndex is -1, which requests page -1, the user-centred
                // first page; afterwards it asks for the page just below the lowest one. For
                // example, with nStartIndex 5 this requests page 4.
                requestHttpData(nStartIndex < 0 ? -1 : nStartIndex - 1, strProv, false);
            }

            @Override
            public void onLoadmore() {
                // With nEndIndex 5 this requests page 6; before the first load it would request
                // page 0.
                requestHttpData(nEndIndex + 1, strProv, true);
            }
        });
        tvToMyRankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signed-in users open the full rank screen for their own uid and this fragment's
                // province; others go to login.
                if (BbsGlobal.getInst().isLogin()) {
                    SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName(
                            getPageName()).setButtonName("跳转排行榜"));
                    RankActivity.start(getActivity(),
                            BbsGlobal.getInst().getUserEntity().getUid(), strProv);
                } else {
                    LoginActivity.startActivity(getActivity());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A login event triggers another pull-to-refresh. With the page bounds already set, that
        // refresh prepends the page below nStartIndex rather than reloading from page -1.
        mLoginSubscriber = FenrivoBus.getDefault().register("LOGININFO", UserEntity.class).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                refreshList();
            }
        });

        rlMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The own-profile shortcut works only when signed in; a signed-out tap is just
                // tracked.
                if (BbsGlobal.getInst().isLogin()) {
                    ForumClickEventEntity entity = new ForumClickEventEntity().setPageName(getPageName());
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("跳转个人中心"));
                    startActivity(QAPeopleActivity.buildIntent(getActivity(), BbsGlobal
                            .getInst().getUserEntity().getUid()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void refreshList() {
        // The 300 ms delay gives the spring view time to lay out before callFresh, which shows the
        // header and fires onRefresh. The null check covers a post that arrives before the view
        // field is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bbs_spring_view != null) {
                    bbs_spring_view.callFresh();
                }
            }
        }, 300);
    }

    /**
     * Together with positionStart and count, this passes the last response's row range from the
     * network callback to the UI-thread adapter notification.
     */
    private boolean bIsInsert = false;
    private int positionStart = 0;
    private int count = 0;

    /**
     * synchronized covers only the header update and issuing the request; the response handler
     * runs later in the callback, outside the lock.
     */
    private synchronized void requestHttpData(final int page, final String province, final boolean isLoadMore) {
        // Signed in with no cached rank triggers one extra request for the header; once myRank is
        // set, later pages leave the header untouched.
        if (BbsGlobal.getInst().isLogin() && myRank == null) {
            loadMyRankData();
        } else if (!BbsGlobal.getInst().isLogin()) {
            tvStatics.setText("登录后显示您的影响力数值");
            tvMyNick.setText("点击登录");
            tvNotLoggedIn.setVisibility(View.VISIBLE);
            tvStatics.setVisibility(View.GONE);
            tvMyNick.setVisibility(View.GONE);
            tvToMyRankList.setText("登录查看我的榜单");
            sdMyAvatar.setImageResource(R.mipmap.icon_avatar_default);
        }
        FenrivoRequestClient.execute(
                new InfoApiGetRankListByUser(page, uid, province),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // The callback is dropped once the activity is gone or finishing, so views
                        // and the toast are not touched after teardown.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            bbs_spring_view.onFinishFreshAndLoad();
                            int nRemoteIndex = isLoadMore ? nEndIndex : nStartIndex;
                            if (response.mStatus == 0) {
                                InfoApiGetRankListByUser.InfoApiGetUserRankListResponse realResponse =
                                        (InfoApiGetRankListByUser.InfoApiGetUserRankListResponse) response;
                                // count sets how many rows the adapter is told about below; a
                                // failed response resets it to 0 so nothing is announced.
                                count = realResponse.mList.size();
                                // A refresh prepends, so the new rows start at 0 and the lowest
                                // page becomes the page the server returned in nCount.
                                if (!isLoadMore) {
                                    //插入在前面
                                    mRankitemList.addAll(0, realResponse.mList);
                                    positionStart = 0;
                                    bIsInsert = true;
                                    nStartIndex = realResponse.nCount;
                                } else {
                                    // Load more appends at the tail. For example, 10 rows plus 5
                                    // new gives 15, so positionStart is 15 - 5 = 10.
                                    bIsInsert = true;
                                    mRankitemList.addAll(realResponse.mList);
                                    positionStart = mRankitemList.size() - realResponse.mList.size();
                                    nEndIndex = realResponse.nCount;
                                }
                                // After the first success one bound is still -1, so both are set
                                // to the returned page. For example, nCount 5 sets both to 5, and
                                // the next pull asks for page 4 while the next push asks for page
                                // 6.
                                if (nStartIndex < 0 || nEndIndex < 0) {
                                    nStartIndex = realResponse.nCount;
                                    nEndIndex = realResponse.nCount;
                                }
                                // An empty page still counts as success; the bounds move, but the
                                // user is told there is no more data.
                                if (count == 0) {
                                    BbsToast.showToast(getActivity(), "没有更多数据了");
                                }
                            } else {
                                count = 0;
                                BbsToast.showToast(getActivity(), response.mMsg);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // bIsInsert is set only on success; on a failed response count
                                    // is 0, so either branch notifies an empty range.
                                    if (bIsInsert) {
                                        mAdapter.notifyItemRangeInserted(positionStart, count);
                                    } else {
                                        mAdapter.notifyItemRangeChanged(positionStart, count);
                                    }
                                    // Only the first, user-centred load scrolls: it goes to the
                                    // first row whose uid or euid matches this fragment's uid, and
                                    // does nothing if none matches.
                                    if (page < 0) {
                                        if (mRankitemList.size() > 0) {
                                            for (int i = 0; i < mRankitemList.size(); i++) {
                                                if (TextUtils.equals(uid, mRankitemList.get(i).getUid())
                                                        || TextUtils.equals(uid, mRankitemList.get(i).getEuid())) {
                                                    recyclerView.smoothScrollToPosition(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // When no rows have ever loaded, an empty-state view is
                                    // attached to the empty layout and handed to the recycler
                                    // view.
                                    if (mRankitemList.size() == 0) {
                                        View v = EmptyViewUtils.addEmptyView(getActivity(), bbs_empty_layout);
                                        recyclerView.setEmptyView(v);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fills the header card from the signed-in user's rank; a failed response leaves myRank null,
     * so the next list request asks again.
     */
    private void loadMyRankData() {
        FenrivoRequestClient.execute(
                new InfoApiGetUserRank(),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (getActivity() != null && !getActivity().isFinishing()
                                && response.mStatus == 0) {
                            InfoApiGetUserRank.InfoApiGetMyRankResponse realResponse =
                                    (InfoApiGetUserRank.InfoApiGetMyRankResponse) response;
                            // Caching here stops requestHttpData from fetching the rank again on
                            // later pages.
                            myRank = realResponse.mMyRankItem;

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sdMyAvatar.setImageURI(myRank.getAvatar());
                                    tvMyNick.setText(myRank.getUsername());
                                    // The summary format takes the user's thread count and score,
                                    // in that order.
                                    tvStatics.setText(String.format(getString(R.string.rank_summary_str),
                                            myRank.getThread(),
                                            myRank.getScore()));
                                    tvToMyRankList.setVisibility(View.VISIBLE);
                                    tvNotLoggedIn.setVisibility(View.GONE);
                                    tvStatics.setVisibility(View.VISIBLE);
                                    tvMyNick.setVisibility(View.VISIBLE);
                                    tvToMyRankList.setText("查看我的榜单");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions are released here so no bus event or user-info change reaches a
        // fragment whose views are gone.
        FenrivoBus.getDefault().unregister(mLoginSubscriber);
        UserInfoChangeDispatcher.getInst().unSubscribe(
                new UserInfoChangeDispatcher.UserInfoSubscribeEntity(getActivity(), this));
        super.onDestroyView();
    }

    /**
     * Sets only the period tag; uid and province stay unset unless the caller adds them
     * separately.
     */
    public static BbsUserRankFragment newInstance(int periodTag) {
        BbsUserRankFragment newFragment = new BbsUserRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("periodTag", periodTag);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Builds only the uid and province arguments; the period tag is not included.
     */
    public static Bundle buildBundle(String uid, String prov) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("province", prov);
        return bundle;
    }

    @Override
    public void onUserInfoChanged(int action, final String strEContent, final Object obj) {
        // 注意obj数据类型为String
        final String strUserId = strEContent;
        // Reset on every call, so a stale index from an earlier change is never reused.
        nIndex = -1;
        // Only action 2 is handled; strEContent carries the user id, and obj carries the new
        // follow flag as a String.
        if (action == 2) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Matches on uid only, unlike the first-load scroll, which also accepts euid; only the
            // first match is updated.
            for (int i = 0; i < mRankitemList.size(); i++) {
                if (TextUtils.equals(mRankitemList.get(i).getUid(), strUserId)) {
                    nIndex = i;
                    break;
                }
            }
            if (nIndex == -1) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // obj is cast to String, so a caller must pass the new Y/N flag as a String.
                    mRankitemList.get(nIndex).setFollow((String) obj);
                    mAdapter.notifyItemChanged(nIndex);
                }
            });
        }
    }

    /**
     * Page name reported with every click event sent from this fragment.
     */
    private String getPageName() {
        return "查看榜单";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
