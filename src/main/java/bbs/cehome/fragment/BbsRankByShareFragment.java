/*
 * Shows a list ranking users by shares and a footer with the logged-in user's own rank, share
 * count and reading count. When the view is created, the ranking is read from a local database
 * cache on a background thread and shown at once. A pull-down refresh is then triggered, which
 * requests the ranking from the network. A successful response redraws the list and replaces the
 * cache. `mList` is the same list the adapter holds, so each reload clears and refills it and then
 * notifies the adapter.
 */
package bbs.cehome.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsMyShareRankingActivity;
import bbs.cehome.activity.BbsRankListActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.adapter.BbsRankByShareAdapter;
import bbs.fenrivo.api.BbsInfoGetShareRanking;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 按分享排行
 */

public class BbsRankByShareFragment extends Fragment{
    public static Fragment getInstance(){
        return new BbsRankByShareFragment();
    }
    private SpringView springView;
    private FenrivoRecycleView recycleView;
    private LinearLayout emptyLayout;

    private BbsRankByShareAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in initView, so it is edited in place and never
     * reassigned.
     */
    private List<BbsShareRankingByAllEntity> mList;
    private TextView bbsMyRank;
    private TextView bbsMyShareNum;
    private TextView bbsMyReadingNum;
    private TextView bbsJumpMyrank;
    private TextView tvNoRank;
    private TextView tvNoShare;
    private RelativeLayout bbsRankFootviewRl;
    private RelativeLayout bbsRankFootview;
    private ImageView bbsMyAvater;
    private TextView bbsMyName;

    /**
     * Running total of vertical scroll offsets, used to set the toolbar's appearance in the host
     * activity.
     */
    private int mDistanceY;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent. The layout then works without the container's
        // layout params, which is why initView sets the empty layout's margins itself.
        View view = inflater.inflate(R.layout.fragment_rank_list_share,null);
        recycleView = (FenrivoRecycleView)view.findViewById(R.id.recycle_view);
        springView = (SpringView)view.findViewById(R.id.spring_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);

        bbsMyRank = (TextView)view.findViewById(R.id.bbs_my_rank);
        bbsMyShareNum = (TextView)view.findViewById(R.id.bbs_my_share_num);
        bbsMyReadingNum = (TextView)view.findViewById(R.id.bbs_my_reading_num);
        bbsJumpMyrank = (TextView)view.findViewById(R.id.bbs_jump_myrank);
        tvNoRank = (TextView)view.findViewById(R.id.tv_no_rank);
        tvNoShare = (TextView)view.findViewById(R.id.tv_no_share);
        bbsRankFootviewRl = (RelativeLayout)view.findViewById(R.id.bbs_rank_footview_rl);
        bbsMyAvater = (ImageView)view.findViewById(R.id.bbs_my_avater);
        bbsMyName = (TextView)view.findViewById(R.id.bbs_my_name);
        bbsRankFootview = (RelativeLayout) view.findViewById(R.id.bbs_rank_footview);

        // initView must run before loadCacheData, because the cache callback writes into mList and
        // mAdapter, which initView creates.
        initView();
        loadCacheData();
        return  view;
    }
    private void initView(){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
        // Clears any margins the empty-state layout carries from XML, so the empty view fills its
        // area.
        params.setMargins(0, 0, 0, 0);
        springView.setType(SpringView.Type.FOLLOW);
        // Only the top edge responds to pulling, so this gives pull-to-refresh with no load-more.
        // That matches the empty onLoadmore below.
        springView.setGive(SpringView.Give.TOP);
        AliHeader header = new AliHeader(getActivity(), true);
        springView.setHeader(header);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsRankByShareAdapter(getActivity(),mList);
        recycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BbsRankByShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BbsShareRankingByAllEntity entity) {
                // A null entry is ignored so that getUid is never called on null.
                if(entity==null){
                    return ;
                }
                startActivity(QAPeopleActivity.buildIntent(getActivity(),entity.getUid()));
            }
        });
        initLinstener();

    }
    private void initLinstener(){
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork();
            }

            @Override
            public void onLoadmore() {

            }
        });

        //设置滑动事件  用于滑动时的工具的颜色透明度设置
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is negative when scrolling back up, so the total returns toward zero at the
                // top of the list.
                mDistanceY += dy;
                if(getActivity() instanceof BbsRankListActivity){
                    BbsRankListActivity bbsRankListActivity = (BbsRankListActivity) getActivity();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Integer division comes before Math.abs. For example, 300 px scrolled
                        // down passes 150, and a total of -5 passes 2. This only happens when the
                        // host is BbsRankListActivity and on KitKat or later.
                        bbsRankListActivity.setToolbatStatus(Math.abs(mDistanceY/2));
                    }
                }
            }
        });
        bbsRankFootview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the footer, so taps and drags on it do
                // not reach the list beneath.
                return true;
            }
        });
        bbsJumpMyrank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless a user is logged in and has a non-empty euid. The euid
                // is what BbsMyShareRankingActivity is opened with.
                if(!BbsGlobal.getInst().isLogin()){
                    return;
                }
                UserEntity user = BbsGlobal.getInst().getUserEntity();
                if (TextUtils.isEmpty(user.getEuid())){
                    return;
                }
                startActivity(BbsMyShareRankingActivity.buildIntent(getActivity(),user.getEuid()));
            }
        });
    }
    private void callRefresh(){
        // The refresh is posted 300 ms later, and springView is checked again when it runs.
        // callFresh then fires onRefresh, which calls requestNetwork.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(springView!=null){
                    springView.callFresh();
                }
            }
        },300);
    }
    private void loadCacheData(){
        Observable.create(new Observable.OnSubscribe<List<BbsUserShareRankingEntity>>() {
            @Override
            public void call(Subscriber<? super List<BbsUserShareRankingEntity>> subscriber) {
                // The DAO read runs on a new thread because of subscribeOn below.
                List<BbsUserShareRankingEntity> mCache = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsUserShareRankingEntityDao().loadAll();//从缓存中读取
                subscriber.onNext(mCache);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<List<BbsUserShareRankingEntity>, Boolean>() {
            @Override
            public Boolean call(List<BbsUserShareRankingEntity> list) {
                boolean isEmpty = list==null||list.isEmpty();
                if(!isEmpty){
                    onDataRead(list);
                }
                // The result is true when a refresh is needed. That is when the cache is empty, or
                // when the first row's stored creation time is not later than the current time.
                boolean isExpried = true;
                if(!isEmpty){
                    BbsUserShareRankingEntity entity = list.get(0);
                    isExpried = System.currentTimeMillis() - entity.getMDbCreateTime()>=0;
                }
                return isEmpty||isExpried;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isExpired) {//是否过期
                // true posts a delayed network refresh. false only ends any running refresh
                // animation, which happens when springView still exists.
                if(isExpired){
                    callRefresh();

                }else{
                    if(springView==null) {
                        return;
                    }
                    springView.onFinishFreshAndLoad();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed cache read is only logged. No refresh is started, so the list stays
                // empty until the user pulls down.
                Log.e("QuaveLia","UV Ranking error:"+throwable.getMessage());
            }
        });
    }

    private void onDataRead(List<BbsUserShareRankingEntity> list){
        // Only the first row is read. Its stored all-ranking value is unboxed into display
        // entities, and the rest of the list is ignored here.
        BbsUserShareRankingEntity entity = list.get(0);
        List<BbsShareRankingByAllEntity> mWeekRanking = BbsShareRankingByAllEntity.unBoxing(entity.getMAllRanking());//根据实体类获取列表
        if(!mList.isEmpty()){
            mList.clear();
        }
        // Clearing and then adding keeps the adapter's list reference valid. The whole set is
        // redrawn by notifyDataSetChanged.
        mList.addAll(mWeekRanking);
        callFillMyRankSort(list);
        // LOAD_END marks the list as complete, because this screen never pages.
        mAdapter.setMoreType(BbsRankByShareAdapter.MORE_TYPE.LOAD_END);
        mAdapter.notifyDataSetChanged();
    }

    private void requestNetwork() {
        // When logged out, no request is sent. The refresh indicator is stopped right away so it
        // does not keep spinning.
        if(!BbsGlobal.getInst().isLogin()){
            springView.onFinishFreshAndLoad();
            return;
        }
        UserEntity entity = BbsGlobal.getInst().getUserEntity();
        FenrivoRequestClient.execute(new BbsInfoGetShareRanking(entity.getEuid()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // If the host activity is gone or finishing, the callback returns before touching
                // views. In that case the refresh indicator is not stopped.
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                // Status 0 is taken as success, and the response is cast to the ranking response
                // type. The same list both drives the screen and becomes the new cache.
                if(response.mStatus==0){
                    BbsInfoGetShareRanking.BbsInfoGetShareRankingRespones fullResponse = (BbsInfoGetShareRanking.BbsInfoGetShareRankingRespones) response;
                    onDataRead(fullResponse.mRankingList);
                    replaceDBCache(fullResponse.mRankingList);
                }else{
                    // On a non-zero status the current list is kept, and an empty view is attached
                    // to the recycler. That view appears only if the list has no items.
                    recycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(), emptyLayout, ""));
                    mAdapter.notifyDataSetChanged();
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDBCache(final List<BbsUserShareRankingEntity> list){
        // An empty or null result never wipes the existing cache.
        if(list==null||list.isEmpty()){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deleting all rows and then inserting the new ones keeps a single cached
                // snapshot. The inserts run as one transaction on a throwaway thread.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsUserShareRankingEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsUserShareRankingEntityDao().insertInTx(list);
            }
        }).start();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired by class simple name, so the
        // analytics record time spent on this page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * 填充自己的分享排行数据
     */
    public void callFillMyRankSort(List<BbsUserShareRankingEntity> list){
        // Any missing data or a logged-out user leaves the footer exactly as it was. Avatar and
        // name come from the logged-in user, and the other fields come from the first ranking row.
        if(list==null||list.isEmpty()){
            return;
        }
        BbsUserShareRankingEntity entity = list.get(0);
        if(entity==null){
            return;
        }
        if(!BbsGlobal.getInst().isLogin()){
            return;
        }
        UserEntity user = BbsGlobal.getInst().getUserEntity();

        // Loads the avatar at 260 by 260 through GlideCircleRingTransform, with width 2 and the
        // white color resource.
        Glide.with(this).load(user.getAvatar()).apply(RequestOptions.
                overrideOf(260, 260).
                transform(new GlideCircleRingTransform(2, ContextCompat.getColor(getActivity(), R.color.white)))).into(bbsMyAvater);

        bbsMyName.setText(user.getUserName());
        // An empty join status shows the no-rank and no-share labels without setting their text,
        // so they keep whatever text they already hold.
        if(TextUtils.isEmpty(entity.getJoinStatus())){
            bbsMyRank.setVisibility(View.GONE);
            bbsJumpMyrank.setVisibility(View.GONE);
            tvNoRank.setVisibility(View.VISIBLE);
            tvNoShare.setVisibility(View.VISIBLE);
            bbsMyReadingNum.setVisibility(View.GONE);
            bbsMyShareNum.setVisibility(View.GONE);
        }else if("0".equals(entity.getJoinStatus())){//如果为0，则表示还没有参加分享排行
            bbsMyRank.setVisibility(View.GONE);
            bbsJumpMyrank.setVisibility(View.GONE);
            tvNoRank.setVisibility(View.VISIBLE);
            tvNoRank.setText(getString(R.string.bbs_no_rank));
            tvNoShare.setVisibility(View.VISIBLE);
            bbsMyReadingNum.setVisibility(View.GONE);
            bbsMyShareNum.setVisibility(View.GONE);
        }else if("1".equals(entity.getJoinStatus())){//参加了,但本周又没有分享信息
            bbsMyRank.setVisibility(View.GONE);
            bbsJumpMyrank.setVisibility(View.VISIBLE);
            tvNoRank.setVisibility(View.VISIBLE);
            tvNoRank.setText(getString(R.string.bbs_no_rank_week));
            tvNoShare.setVisibility(View.VISIBLE);
            bbsMyReadingNum.setVisibility(View.GONE);
            bbsMyShareNum.setVisibility(View.GONE);
        }else if("2".equals(entity.getJoinStatus())){//参加了，且有分享
            // Status "2" is the only case that shows the rank and counts. The rank text is built
            // from bbs_my_rank, with the rank value also passed separately, along with 60 and a
            // color resource.
            bbsMyRank.setVisibility(View.VISIBLE);
            bbsJumpMyrank.setVisibility(View.VISIBLE);
            tvNoShare.setVisibility(View.GONE);
            tvNoRank.setVisibility(View.GONE);
            bbsMyReadingNum.setVisibility(View.VISIBLE);
            bbsMyShareNum.setVisibility(View.VISIBLE);
            bbsMyRank.setText(TextColorUtils.setTextSize(getActivity(), 60, R.color.c_ff4757, false, getString(R.string.bbs_my_rank, entity.getMRanking()), entity.getMRanking()));
            // Both counts go through StringUtil.formatMath before being placed into their format
            // strings.
            String readingNum = StringUtil.formatMath(entity.getReadCount());
            String shareNum = StringUtil.formatMath(entity.getShareCount());
            bbsMyReadingNum.setText(getString(R.string.bbs_reading_count, readingNum));
            bbsMyShareNum.setText(getString(R.string.bbs_share_count, shareNum));
        }else{
            // Any other status value is handled the same way as an empty status.
            bbsMyRank.setVisibility(View.GONE);
            bbsJumpMyrank.setVisibility(View.GONE);
            tvNoRank.setVisibility(View.VISIBLE);
            tvNoShare.setVisibility(View.VISIBLE);
            bbsMyReadingNum.setVisibility(View.GONE);
            bbsMyShareNum.setVisibility(View.GONE);
        }

    }
}
