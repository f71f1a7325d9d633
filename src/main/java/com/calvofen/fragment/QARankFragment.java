/*
 * Shows a ranking list fed from a local database cache and from the network, and hands the first
 * three ranked entries and the raw ranking rows to the host activity through CallFillData.
 * onCreateView sets up the list, shows any cached ranking through loadCacheData, then listens on
 * an event bus tag that triggers a network fetch. The whole ranking arrives as a single entity
 * whose field holds every ranked entry. onDataRead unpacks it, splits off the top three for the
 * host and lists the rest here. The host, when it is a QARankActivity, is also told to refresh,
 * finish refreshing, or enable and disable scrolling.
 */
package com.calvofen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QARankByAllEntity;
import com.fenrivo.cehomemodel.entity.greendao.QARankEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QARankActivity;
import com.calvofen.adapter.QARankAdapter;
import com.calvofen.api.QARankApi;
import com.calvofen.utils.Constant;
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

public class QARankFragment extends Fragment{
    FenrivoRecycleView bbsRecycleView;
    LinearLayout bbsEmptyLayout;

    private QARankAdapter mQARankAdapter;
    private List<QARankByAllEntity> mList;

    private Subscription mQARankSubscription;

    /**
     * The host activity, receiving the top-three entries and the raw ranking rows after each load.
     */
    private CallFillData mCallFillData;


    /**
     * Returns an empty Bundle; the fragment reads no arguments.
     */
    public static Bundle buildBundle(){
        return new Bundle();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallFillData, or this cast throws ClassCastException.
        mCallFillData=(CallFillData)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, as the fragment manager adds the view
        // itself.
        View mView=inflater.inflate(com.calvofen.R.layout.qa_rank_fragment,container,false);

        bbsRecycleView=(FenrivoRecycleView)mView.findViewById(com.calvofen.R.id.bbs_recycle_view);
        bbsEmptyLayout=(LinearLayout)mView.findViewById(com.calvofen.R.id.bbs_empty_layout);

        initView();

        loadCacheData();

        // The bus subscription is created per view and released in onDestroyView.
        initBus();

        return mView;
    }

    private void initView(){
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this instance, so onDataRead clears and refills it rather than
        // replacing it.
        mList=new ArrayList<>();
        mQARankAdapter=new QARankAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mQARankAdapter);

        mQARankAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<QARankByAllEntity>() {
            @Override
            public void onItemClick(View v, int position, QARankByAllEntity item) {
                // The profile screen is opened by an implicit action string, with the ranked
                // user's uid under Constant.PEOPLE_ID.
                Intent mIntent=new Intent("bbs.fenrivo.activity.QAPeopleActivity");

                Bundle mBundle=new Bundle();
                mBundle.putString(Constant.PEOPLE_ID,item.getUid());
                mIntent.putExtras(mBundle);

                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });
    }

    private void loadCacheData(){
        Observable.create(new Observable.OnSubscribe<List<QARankEntity>>() {
            @Override
            public void call(Subscriber<? super List<QARankEntity>> subscriber) {
                // Database read on a new thread; results are handled on the main thread after
                // observeOn.
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQARankEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QARankEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QARankEntity> qaRankEntities) {
                        boolean isCancle=qaRankEntities==null || qaRankEntities.isEmpty();
                        if(!isCancle){
                            onDataRead(qaRankEntities);
                        }

                        // With a non-empty cache this is true only when the stored creation time
                        // is later than the current clock, so a loaded cache normally just
                        // finishes the refresh without a network call.
                        return Observable.just(isCancle || (System.currentTimeMillis()-qaRankEntities.get(0).getMDbCreateTime())<0);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Both branches only notify a QARankActivity host; any other host gets no
                        // callback.
                        if(aBoolean){
                            //network data
                            if (getActivity() instanceof QARankActivity) {
                                ((QARankActivity) getActivity()).refreshList();
                            }
                        }else{
                            //no network data
                            if (getActivity() instanceof QARankActivity) {
                                ((QARankActivity) getActivity()).finishFresh();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia","QARANKING error:"+throwable.getMessage());
                    }
                });
    }
    private void initBus(){
        // Any String posted under QA_RANK_BUS_TAG starts a network fetch; the payload itself is
        // ignored.
        mQARankSubscription=FenrivoBus.getDefault().register(Constant.QA_RANK_BUS_TAG,String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        requestNetwork();
                    }
                });
    }
    private void requestNetwork(){
        FenrivoRequestClient.execute(new QARankApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                if(getActivity()==null || getActivity().isFinishing()){
                    return;
                }
                // Success shows the ranking and replaces the cached rows; failure swaps in the
                // empty view whether or not rows are already shown.
                if(fenrivoBasicResponse.mStatus==0){
                    QARankApi.QARankApiRespones respones=(QARankApi.QARankApiRespones)fenrivoBasicResponse;
                    onDataRead(respones.mRankingList);
                    replaceDBCache(respones.mRankingList);
                }else{
                    bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(),bbsEmptyLayout,
                            "只有热心的英雄会出现在这里"));
                }
                // Called after both outcomes, so the host's refresh indicator always stops.
                if (getActivity() instanceof QARankActivity) {
                    ((QARankActivity) getActivity()).finishFresh();
                }
            }
        });
    }
    private void replaceDBCache(final List<QARankEntity> list){
        if(list==null || list.isEmpty()){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Delete then batch insert on one thread leaves exactly the latest ranking rows in
                // the table.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQARankEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQARankEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * Only list.get(0) is read: its all-ranking field is unpacked into the full ordered ranking.
     */
    private void onDataRead(List<QARankEntity> list){
        if(list==null || list.isEmpty()){
            //null data
            if(bbsRecycleView.getEmptyView()!=null){
                // An empty result after the empty view is already set returns here, which skips
                // callFillMyRankSort and the adapter update.
                return;
            }
            if (getActivity() instanceof QARankActivity) {
                ((QARankActivity) getActivity()).enabledScroll(false);
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(),bbsEmptyLayout,
                    "只有热心的英雄会出现在这里"));
        }else{
            List<QARankByAllEntity> qaRankByAllEntityList=QARankByAllEntity.unBoxing(list.get(0).getMAllRanking());
            if(!mList.isEmpty()){
                mList.clear();
            }
            if(mCallFillData!=null){
                // The host gets entries at indexes 0 to 2 for its separate top-three display.
                mCallFillData.callFillRankSort(returnTopThreeData(qaRankByAllEntityList));
            }
            // Only entries from index 3 onward appear in this list, so a ranking of three or fewer
            // leaves it empty.
            List<QARankByAllEntity> mRealList=returnLastData(qaRankByAllEntityList);
            mList.addAll(mRealList);
            if(mList==null || mList.isEmpty()){
                //null data,too!
                if (getActivity() instanceof QARankActivity) {
                    ((QARankActivity) getActivity()).enabledScroll(false);
                }
                if (bbsRecycleView.getEmptyView() == null) {
                    bbsRecycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(), bbsEmptyLayout,
                            "只有热心的英雄会出现在这里"));
                }
            }else{
                // Scrolling is enabled only when at least one entry exists beyond the top three.
                if (getActivity() instanceof QARankActivity) {
                    ((QARankActivity) getActivity()).enabledScroll(true);
                }
            }

        }
        // Receives the raw list as passed in, which may be null or empty on the empty branch.
        if(mCallFillData!=null){
            mCallFillData.callFillMyRankSort(list);
        }
        // The ranking has no paging, so the footer is always set to its end state.
        mQARankAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        mQARankAdapter.notifyDataSetChanged();
    }
    /**
     * Copies at most the first three entries; e.g. a list of 5 yields indexes 0, 1 and 2.
     */
    private List<QARankByAllEntity> returnTopThreeData(List<QARankByAllEntity> list){
        List<QARankByAllEntity> mRealList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(i>2){
                break;
            }
            mRealList.add(list.get(i));
        }
        return mRealList;
    }
    /**
     * Complement of returnTopThreeData; e.g. a list of 5 yields indexes 3 and 4, and a list of 3
     * or fewer yields an empty list.
     */
    private List<QARankByAllEntity> returnLastData(List<QARankByAllEntity> list){
        List<QARankByAllEntity> mRealList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(i>2){
                mRealList.add(list.get(i));
            }
        }
        return mRealList;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.cehomewarmrank(getActivity());
        MobclickAgent.onPageStart (this.getClass().getSimpleName()); // 统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    public void onDestroyView() {
        // Releases the bus subscription so a post after the view is destroyed does not reach this
        // fragment's views.
        FenrivoBus.getDefault().unregister(mQARankSubscription);
        super.onDestroyView();
    }
    /**
     * Implemented by the host activity to receive each load's results: the raw ranking rows and
     * the top three entries.
     */
    public interface CallFillData{
        void callFillMyRankSort(List<QARankEntity> entityList);
        void callFillRankSort(List<QARankByAllEntity> entityList);
    }
}
