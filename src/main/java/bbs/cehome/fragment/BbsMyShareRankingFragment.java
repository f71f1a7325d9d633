/*
 * Shows the current user's share-ranking history. When the view is created, cached ranking rows
 * are read from the DAO on a background thread and the first row is drawn. The host activity is
 * then told to refresh or to finish. Any String posted on the bus tag "BusTag" sends a network
 * request for the uid from the arguments. On success that response's first entity is drawn and the
 * whole list replaces the DB cache. The host activity must implement CallFillData, and it receives
 * every entity drawn. The bus subscription opened in onCreateView is released in onDestroyView.
 */
package bbs.cehome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.activity.BbsMyShareRankingActivity;
import bbs.cehome.adapter.BbsMyShareRankAdapter;
import bbs.fenrivo.api.BbsInfoGetMyShareRanking;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsMyShareRankingHistoryListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyShareRankingEntity;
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

public class BbsMyShareRankingFragment extends Fragment {
    /**
     * Looked up in onCreateView, so it is null before the view exists.
     */
    FenrivoRecycleView bbsRecycleView;
    LinearLayout bbsEmptyLayout;
    private BbsMyShareRankAdapter mAdapter;
    /**
     * The adapter is given this same list object, and onDataRead clears and refills it in place,
     * so it must not be reassigned after initView.
     */
    private List<BbsMyShareRankingHistoryListEntity> mList;
    /**
     * Created in initBus and handed back to the bus in onDestroyView.
     */
    private Subscription mRefreshSubscription;
    /**
     * The host activity, cast in onAttach; it gets each entity drawn by onDataRead.
     */
    private CallFillData mFillDataCallBack;
    /**
     * Comes from the arguments built by buildBundle and decides whose ranking the network request
     * fetches.
     */
    private String mUid;

    /**
     * The "uid" key must match the one read in onCreateView; without these arguments
     * getArguments() returns null there.
     */
    public static Bundle buildBundle(String uid){
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        return bundle;
    }

    /**
     * The host gets the whole ranking entity each time the list is refilled, whether from the
     * cache or the network.
     */
    public interface CallFillData{
        void callFillData(BbsMyShareRankingEntity shareEntity);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement CallFillData.
        mFillDataCallBack = (CallFillData) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_my_ranking_layout, null);
        bbsRecycleView = view.findViewById(R.id.bbs_recycle_view);
        bbsEmptyLayout = view.findViewById(R.id.bbs_empty_layout);
        mUid = getArguments().getString("uid");
        // initView must run before loadCacheData, because onDataRead uses mList and mAdapter.
        initView();
        loadCacheData();
        initBus();
        return view;
    }

    private void initView() {
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsMyShareRankAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);
    }

    private void initBus(){
        // The posted String is ignored; any event on this tag triggers a reload.
        mRefreshSubscription = FenrivoBus.getDefault().register("BusTag",String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        requestNetwork();
                    }
                });
    }

    private void loadCacheData() {
        //顺序查询
        Observable.create(new Observable.OnSubscribe<List<BbsMyShareRankingEntity>>() {
            @Override
            public void call(Subscriber<? super List<BbsMyShareRankingEntity>> subscriber) {
                // loadAll runs on the thread chosen by subscribeOn, which keeps the DB read off
                // the main thread.
                List<BbsMyShareRankingEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMyShareRankingEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<BbsMyShareRankingEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<BbsMyShareRankingEntity> list) {
                //如果db数据存在，则可读取
                boolean needRefresh;
                // True when the cache holds no rows; nothing is drawn then and a network refresh
                // is requested.
                boolean needReadDB =  list == null || list.isEmpty();
                if (!needReadDB) {
                    // Only the first cached row is drawn; its history list is kept inside it as
                    // one stored string.
                    onDataRead(list.get(0));
                }
                needRefresh = (needReadDB || (System.currentTimeMillis() - list.get(0).getDbCreateTime())  >= 0);
                return Observable.just(needRefresh);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needNewwork) {
                // When true, refreshList is called on a BbsMyShareRankingActivity host; other
                // hosts get no call.
                if (needNewwork){
                    // 如果db数据不存在，或者db数据过期则网络请求
                    if (getActivity() instanceof BbsMyShareRankingActivity) {
                        ((BbsMyShareRankingActivity) getActivity()).refreshList();
                    }
                }else{
                    if (getActivity() instanceof BbsMyShareRankingActivity) {
                        ((BbsMyShareRankingActivity) getActivity()).finishFresh();
                    }
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error from the DB read or from onDataRead is only logged; the host is not
                // told to finish refreshing.
                Log.e("QuaveLia", "My share ranking error:" + throwable.getMessage());
            }
        });
    }

    private void requestNetwork() {
        BbsInfoGetMyShareRanking bbsInfoGetMyShareRanking = new BbsInfoGetMyShareRanking(mUid);
        FenrivoRequestClient.execute(bbsInfoGetMyShareRanking, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the activity is gone; returning here skips both the
                // toast and finishFresh.
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                // On status 0 the first entity is drawn and the full list is written to the cache.
                if (response.mStatus == 0) {
                    BbsInfoGetMyShareRanking.BbsInfoGetMyShareRankingRespone respone = (BbsInfoGetMyShareRanking.BbsInfoGetMyShareRankingRespone) response;
                    onDataRead(respone.sList.get(0));
                    replaceDbCache(respone.sList);
                } else {
                    // On failure the server message is shown and the current list is left as it
                    // was.
                    Toast.makeText(getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                }
                // finishFresh runs after both success and failure.
                if (getActivity() instanceof BbsMyShareRankingActivity) {
                    ((BbsMyShareRankingActivity) getActivity()).finishFresh();
                }
            }
        } );
    }

    /**
     * Draws one entity. A null entity, or an empty decoded history, installs the empty view.
     * Otherwise the list is cleared, the host is called back and the history is decoded into rows.
     * Every call ends by setting LOAD_END and notifying the adapter.
     */
    private void onDataRead(BbsMyShareRankingEntity shareEntity) {
        if (shareEntity == null){
            // This check stops the empty view from being added again on later loads.
            if(bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addMyRankmtpyView(getActivity(), bbsEmptyLayout));
            }
        }else{
            mList.clear();
            if (mFillDataCallBack != null) {
                mFillDataCallBack.callFillData(shareEntity);
            }
            // unBoxing turns the stored history string into the row entities the adapter shows.
            mList.addAll(BbsMyShareRankingHistoryListEntity.unBoxing(shareEntity.getHistoryListStr()));
            if (mList == null || mList.isEmpty()) {
                if(bbsRecycleView.getEmptyView() == null) {
                    bbsRecycleView.setEmptyView(EmptyViewUtils.addMyRankmtpyView(getActivity(), bbsEmptyLayout));
                }
            }
        }
        mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        mAdapter.notifyDataSetChanged();

    }

    private void replaceDbCache(final List<BbsMyShareRankingEntity> list) {
        // Null or empty results are skipped, so an empty response does not wipe the cached rows.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The table is cleared before the insert, so the cache always holds exactly
                    // the latest response.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMyShareRankingEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMyShareRankingEntityDao().insertInTx(list);
                }
            }).start();

        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops a later bus event from calling
        // requestNetwork.
        FenrivoBus.getDefault().unregister(mRefreshSubscription);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, with the class's simple name as the page key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
