/*
 * Shows a share ranking. The top three entries go to the host activity, the rest fill a recycler
 * list, and the raw ranking is also passed on for the user's own rank. When the view is created it
 * reads the cached ranking from the greenDAO table on a new thread, shows it on the main thread,
 * and tells the host activity either to refresh or to stop its refresh. Any message on
 * "RankBusTag" starts a network request for the logged-in user; the result is shown and replaces
 * the cached table. The host activity must implement CallFillData.
 */
package bbs.cehome.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bbs.cehome.R;
import bbs.fenrivo.activity.BbsUserUVRankActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.adapter.BbsUsrUVRankAdapter;
import bbs.fenrivo.api.BbsInfoGetShareRanking;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BbsUserUVRankFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.scrollView)
    LinearLayout bbsEmptyLayout;

    @BindView(R.id.scrollIndicatorUp)
    FenrivoRecycleView bbsRecycleView;

    private Subscription mRankSubscription;

    private Subscription mCacheSubscription;

    private CallFillData mCallFillData;

    private BbsUsrUVRankAdapter mRankAdapter;
    private List<BbsShareRankingByAllEntity> mList;

    //填充排行数据
    public interface CallFillData {
        void callFillMyRankSort(List<BbsUserShareRankingEntity> rankList);

        void callFillRankSort(List<BbsShareRankingByAllEntity> rankList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // CallFillData.
        mCallFillData = (CallFillData) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view gets no layout parameters from a container.
        final View view = inflater.inflate(R.layout.bbs_fragment_uv_rank_layout, null);
        // Binding must come before initView, which uses bbsRecycleView. initView must come before
        // loadCacheData, whose results are written into mList and mRankAdapter.
        unbinder = ButterKnife.bind(BbsUserUVRankFragment.this, view);
        initView();
        loadCacheData();
        initBus();
        return view;
    }

    private void initBus() {
        // The payload is ignored; any string posted on this topic triggers a fresh request.
        mRankSubscription = FenrivoBus.getDefault().register("RankBusTag", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                requestNetwork();
            }
        });
    }

    private void initView() {
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this same list, so later updates must change mList in place rather
        // than replace it.
        mList = new ArrayList<>();

        mRankAdapter = new BbsUsrUVRankAdapter(getActivity(), mList);

        bbsRecycleView.setAdapter(mRankAdapter);

        mRankAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsShareRankingByAllEntity>() {
            @Override
            public void onItemClick(View view, int position, BbsShareRankingByAllEntity entity) {
                if (entity != null) {
                    // Tapping a row opens the people screen for that entry's uid.
                    getActivity().startActivity(QAPeopleActivity.buildIntent(getActivity(), entity.getUid()));
                }
            }
        });
    }

    private void loadCacheData() {
        //读取数据库
        mCacheSubscription = Observable
                .create(new Observable.OnSubscribe<List<BbsUserShareRankingEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<BbsUserShareRankingEntity>> subscriber) {
                        // Reads the whole cached table on a new thread and emits it once.
                        List<BbsUserShareRankingEntity> list = BbsGlobal
                                .getInst()
                                .getBbsConfig()
                                .getDaoSessoin()
                                .getBbsUserShareRankingEntityDao()
                                .loadAll();
                        subscriber.onNext(list);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<BbsUserShareRankingEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsUserShareRankingEntity> list) {
                        // A null or empty cache makes the result true, which asks the host for a
                        // refresh.
                        boolean isEmpty = (list == null || list.isEmpty()) ? true : false;
                        boolean isUpDate = false;
                        if (!isEmpty) {
                            // Because of observeOn, onDataRead runs on the main thread.
                            onDataRead(list);
                        }
                        if (!isEmpty) {
                            // The age is the current time minus the first row's creation time. For
                            // a row written 60000 ms ago the age is 60000, which is not negative,
                            // so a refresh is requested. Only a creation time later than the clock
                            // gives false.
                            long lastCacheTime = (System.currentTimeMillis() - list.get(0).getMDbCreateTime());
                            //有缓存时按缓存时间判断是否刷新,没有缓存则刷新
                            if (lastCacheTime >= 0) {
                                isUpDate = true;
                            } else {
                                isUpDate = false;
                            }
                        } else {
                            isUpDate = true;
                        }
                        return Observable.just(isUpDate);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean needUpdate) {
                                   // True calls refreshList and false calls finishFresh, and
                                   // either happens only when the host is a BbsUserUVRankActivity.
                                   if (needUpdate) {
                                       if (getActivity() instanceof BbsUserUVRankActivity) {
                                           BbsUserUVRankActivity activity = (BbsUserUVRankActivity) getActivity();
                                           activity.refreshList();
                                       }
                                   } else {
                                       if (getActivity() instanceof BbsUserUVRankActivity) {
                                           BbsUserUVRankActivity activity = (BbsUserUVRankActivity) getActivity();
                                           activity.finishFresh();
                                       }
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // A failed cache read is only logged, and the host is not told
                                   // to refresh.
                                   Log.e("QuaveLia", "UV Ranking error:" + throwable.getMessage());
                               }
                           }
                );
    }

    private void onDataRead(List<BbsUserShareRankingEntity> list) {
        //构建数据
        if (list == null || list.isEmpty()) {
            // If an empty view is already set, the method returns here and skips both the own-rank
            // callback and the adapter refresh.
            if (bbsRecycleView.getEmptyView() != null) {
                return;
            }
            //设置排行榜为空布局
            if (getActivity() instanceof BbsUserUVRankActivity) {
                BbsUserUVRankActivity activity = (BbsUserUVRankActivity) getActivity();
                activity.enabledScroll(false);
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(), bbsEmptyLayout, ""));
        } else {
            //取出list,构建list
            BbsUserShareRankingEntity rankingEntity = list.get(0);
            // Only the first stored entity is used, and its packed full ranking is unpacked into
            // entries.
            List<BbsShareRankingByAllEntity> shareRankingByAllEntityList = BbsShareRankingByAllEntity.unBoxing(rankingEntity.getMAllRanking());
            //创建构建好的List
            if (!mList.isEmpty()) {
                // Clearing first keeps a cache read followed by a network read from doubling the
                // rows.
                mList.clear();
            }
            //填充前三名
            if (mCallFillData != null) {
                // For a ranking of 10 entries, indices 0 to 2 go to the host here and indices 3 to
                // 9 fill the list below.
                mCallFillData.callFillRankSort(returnTopThreeData(shareRankingByAllEntityList));
            }
            //填充下方RecycleView
            List<BbsShareRankingByAllEntity> lastList = returnLastData(shareRankingByAllEntityList);
            mList.addAll(lastList);
            // A ranking of three or fewer entries leaves the list empty, so scrolling is disabled
            // and the empty view is shown.
            if (mList == null || mList.isEmpty()) {
                if (bbsRecycleView.getEmptyView() != null) {
                    return;
                }
                //设置排行榜为空布局
                if (getActivity() instanceof BbsUserUVRankActivity) {
                    BbsUserUVRankActivity activity = (BbsUserUVRankActivity) getActivity();
                    activity.enabledScroll(false);
                }
                bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(), bbsEmptyLayout, ""));
            } else {
                //设置可以滚动
                if (getActivity() instanceof BbsUserUVRankActivity) {
                    ((BbsUserUVRankActivity) getActivity()).enabledScroll(true);
                }
            }
        }

        //填充我的排行
        if (mCallFillData != null) {
            // This receives the raw list, which is null or empty when the first branch set the
            // empty view.
            mCallFillData.callFillMyRankSort(list);

        }

        // The adapter is marked as having loaded everything, since the ranking comes in one piece
        // and is never paged.
        mRankAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        mRankAdapter.notifyDataSetChanged();
    }

    //只取前3名
    private List<BbsShareRankingByAllEntity> returnTopThreeData(List<BbsShareRankingByAllEntity> list) {
        List<BbsShareRankingByAllEntity> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Takes at most indices 0 to 2, so a shorter ranking returns fewer entries.
            if (i <= 2) {
                tempList.add(list.get(i));
            } else {
                break;
            }
        }
        return tempList;
    }

    //返回除去前3名的List
    private List<BbsShareRankingByAllEntity> returnLastData(List<BbsShareRankingByAllEntity> list) {
        List<BbsShareRankingByAllEntity> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Keeps entries from index 3 onward, so a ranking of size 3 or less returns an empty
            // list.
            if (i > 2) {
                tempList.add(list.get(i));
            }
        }
        return tempList;
    }

    private void requestNetwork() {
        // When no user is logged in, nothing is requested and finishFresh is not called.
        if (BbsGlobal.getInst().isLogin()) {
            BbsInfoGetShareRanking api = new BbsInfoGetShareRanking(BbsGlobal.getInst().getUserEntity().getEuid());
            FenrivoRequestClient.execute(api, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    // The callback may arrive after the activity has closed or the views were unbound.
                    if (getActivity() == null || getActivity().isFinishing() || bbsRecycleView == null) {
                        return;
                    }

                    if (response.mStatus == 0) {
                        // The cast is safe only because a status of 0 means the response is this
                        // ranking subclass.
                        BbsInfoGetShareRanking.BbsInfoGetShareRankingRespones rankingResponse = (BbsInfoGetShareRanking.BbsInfoGetShareRankingRespones) response;
                        onDataRead(rankingResponse.mRankingList);
                        //存数据
                        replaceDBCache(rankingResponse.mRankingList);
                    } else {
                        // On failure, mList keeps its old rows while the empty view is set.
                        bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(), bbsEmptyLayout, ""));
                        mRankAdapter.notifyDataSetChanged();
                    }
                    // The host's refresh indicator is stopped for both outcomes.
                    if (getActivity() instanceof BbsUserUVRankActivity) {
                        BbsUserUVRankActivity activity = (BbsUserUVRankActivity) getActivity();
                        activity.finishFresh();
                    }
                }
            });
        }
    }

    private void replaceDBCache(final List<BbsUserShareRankingEntity> list) {
        // A null or empty result leaves the existing cache untouched.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BbsGlobal
                            .getInst()
                            .getBbsConfig()
                            .getDaoSessoin()
                            .getBbsUserShareRankingEntityDao()
                            .deleteAll();
                    BbsGlobal
                            .getInst()
                            .getBbsConfig()
                            .getDaoSessoin()
                            .getBbsUserShareRankingEntityDao()
                            .insertInTx(list);
                }
            }).start();
        }
    }

    public static Bundle buildBundle() {
        // The bundle is empty because this fragment reads no arguments.
        return new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mRankSubscription);
        // Stops the pending cache read so its callbacks do not touch views about to be unbound.
        mCacheSubscription.unsubscribe();
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the network callback checks
        // bbsRecycleView.
        unbinder.unbind();
    }
}
