/*
 * Shows a like (praise) leaderboard inside a pull-to-refresh container, with a bottom panel for
 * the current user's own rank. When the view is created, cached PraiseListEntity rows are loaded
 * off the main thread and shown. A refresh is then started after a delay, and the container's
 * refresh listener calls requestNetwork. A logged-in user gets the list fetched, drawn and written
 * back to the cache. The first entity of every list also holds the user's own rank as a JSON
 * string, and callFillMyRankSort fills the bottom panel from it. Vertical scrolling is added up
 * into one offset and sent to a BbsRankListActivity host.
 */
package bbs.cehome.fragment;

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
import bbs.cehome.activity.BbsRankListActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.adapter.BbsRankByLikeAdapter;
import bbs.fenrivo.api.InfoApiPraiseList;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PraiseListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BbsRankByLikeFragment extends Fragment {
    private SpringView springView;
    private FenrivoRecycleView recycleView;
    private LinearLayout emptyLayout;
    private BbsRankByLikeAdapter mAdapter;
    private List<PraiseListEntity> mList;
    private RelativeLayout bbsRankFootviewRl;
    private ImageView bbsMyAvater;
    private TextView bbsMyName;
    private TextView tvNoJoin;
    private TextView tvNoJoinTip;
    /**
     * The running sum of every dy since the view was created; it is never reset, not even on
     * refresh.
     */
    private int mDistanceY;
    private RelativeLayout mRlBottomMine;

    public static Fragment getInstance() {
        return new BbsRankByLikeFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change while the fragment is detached, so the analytics event fires only
        // when it is visible and has a live activity.
        if (isVisibleToUser && getActivity() != null && !getActivity().isFinishing()){
            SensorsEvent.praiseListScreenEvent(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list_like,null);
        recycleView = (FenrivoRecycleView) view.findViewById(R.id.recycle_view);
        springView = (SpringView) view.findViewById(R.id.spring_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        bbsRankFootviewRl = view.findViewById(R.id.bbs_rank_footview_rl);
        bbsMyAvater = view.findViewById(R.id.bbs_my_avater);
        bbsMyName = view.findViewById(R.id.bbs_my_name);
        tvNoJoin = view.findViewById(R.id.tv_no_join);
        tvNoJoinTip = view.findViewById(R.id.tv_no_join_tip);
        mRlBottomMine = view.findViewById(R.id.rl_bottom_mine);
        // initView creates mList, mAdapter and the listeners, and loadCacheData needs them.
        initView();
        loadCacheData();
        return view;
    }

    private void initView(){
        // Only the top header pulls; onLoadmore below is empty, so there is no paging.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        springView.setHeader(new AliHeader(getActivity(),true));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsRankByLikeAdapter(getActivity(),mList);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BbsRankByLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PraiseListEntity entity) {
                // Rows with no entity are ignored; any other row opens that user's profile by uid.
                if (entity == null){
                    return;
                }
                startActivity(QAPeopleActivity.buildIntent(getActivity(),entity.getUid()));
            }
        });
        initLinstener();
    }

    private void initLinstener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is the only way this fragment starts a network request.
                requestNetwork();
            }

            @Override
            public void onLoadmore() {

            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mDistanceY += dy;//Y轴滑动距离，向下滑动为正，向上为负
                // The host gets half the absolute total: mDistanceY of -150 gives 75, and 151
                // gives 75 after integer division.
                if(getActivity() instanceof BbsRankListActivity){
                    ((BbsRankListActivity) getActivity()).setToolbatStatus(Math.abs(Math.abs(mDistanceY) / 2));
                }
            }
        });
        //消费底部区域的触摸事件
        mRlBottomMine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event keeps the panel's touches from reaching the list
                // behind it.
                return true;
            }
        });
    }
    /**
     * Asks the spring view to refresh after 300 ms on the main looper; the null check covers a
     * view that is already gone.
     */
    private void callRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }

    private void loadCacheData() {
        //顺序查询
        Observable.create(new Observable.OnSubscribe<List<PraiseListEntity>>() {
            @Override
            public void call(Subscriber<? super List<PraiseListEntity>> subscriber) {
                // Runs on the thread chosen by subscribeOn, away from the main thread.
                List<PraiseListEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPraiseListEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<PraiseListEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<PraiseListEntity> list) {
                //如果db数据存在，则可读取
                boolean needRefresh;
                boolean needReadDB =  list == null || list.isEmpty();
                if (!needReadDB) {
                    // The whole cached list is drawn, not just its first row.
                    onDataRead(list);
                }
                needRefresh = (needReadDB || (System.currentTimeMillis() - list.get(0).getDbCreateTime())  >= 0);
                return Observable.just(needRefresh);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needNewwork) {
                if (needNewwork){
                    // 如果db数据不存在，或者db数据过期则网络请求
                    callRefresh();
                }else{
                    if(springView == null){
                        return;
                    }
                    // With no refresh needed, the container's refresh state is closed here.
                    springView.onFinishFreshAndLoad();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only logged, and the refresh state is left as it was.
                Log.e("QuaveLia", "UV Ranking error:" + throwable.getMessage());
            }
        });
    }

    /**
     * Replaces the list contents in place, keeping the same object the adapter holds; the first
     * entity also fills the own-rank panel.
     */
    private void onDataRead(List<PraiseListEntity> list) {
        if (!mList.isEmpty()){
            mList.clear();
        }
        mList.addAll(list);
        callFillMyRankSort(list);
        mAdapter.setMoreType(BbsRankByLikeAdapter.MORE_TYPE.LOAD_END);
        mAdapter.notifyDataSetChanged();

    }

    private void requestNetwork() {
        // Logged-out users get no request: the refresh indicator stops and the current list stays.
        if(!BbsGlobal.getInst().isLogin()){
            springView.onFinishFreshAndLoad();
            return;
        }
        InfoApiPraiseList infoApiPraiseList = new InfoApiPraiseList();
        FenrivoRequestClient.execute(infoApiPraiseList, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // This early return also skips onFinishFreshAndLoad.
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                if (response.mStatus == 0) {
                    InfoApiPraiseList.InfoApiPraiseListResponse praiseResponse = (InfoApiPraiseList.InfoApiPraiseListResponse) response;
                    onDataRead(praiseResponse.list);
                    replaceDBCache(praiseResponse.list);
                } else {
                    // On failure an empty view with blank text is attached; mList keeps its
                    // earlier items.
                    recycleView.setEmptyView(EmptyViewUtils.addRankEmtpyViewSmall(getActivity(),emptyLayout,""));
                    mAdapter.notifyDataSetChanged();
                }
                // Closes the refresh state after both success and failure.
                springView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDBCache(final List<PraiseListEntity> list) {
        // Null or empty results are skipped, so the cache is replaced only by a non-empty
        // response.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Clearing before inserting leaves the table holding exactly the latest list.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPraiseListEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPraiseListEntityDao().insertInTx(list);
                }
            }).start();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, with the class's simple name as the page key.
        MobclickAgent. onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent. onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Fills the own-rank panel from the first entity's JSON. An empty string, or a ranking that is
     * empty or "0", shows the no-like texts. Otherwise the panel shows the avatar, name,
     * highlighted rank and like count. Null or empty lists and a null first entity leave the panel
     * untouched.
     */
    public void callFillMyRankSort(List<PraiseListEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        PraiseListEntity shareEntity = list.get(0);
        if (shareEntity == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(shareEntity.getMineRank())) {
                tvNoJoin.setText(getString(R.string.bbs_no_like));
                tvNoJoinTip.setText(getString(R.string.bbs_no_like_tip));
                return;
            }
            JSONObject jsonObject = new JSONObject(shareEntity.getMineRank());
            // getString throws JSONException for a missing key, which goes to the catch before the
            // avatar and name are set, so those keep their earlier values.
            String ranking = jsonObject.getString("ranking");
            String praiseCount = jsonObject.getString("praiseCount");
            String userName = jsonObject.getString("userName");
            String portrait = jsonObject.getString("portrait");

            // The avatar is scaled to 260×260 and drawn through a ring transform of width 1 in
            // color c_14000000.
            Glide.with(this).load(portrait).apply(RequestOptions.overrideOf(260, 260).
                    transform(new GlideCircleRingTransform(1,
                    ContextCompat.getColor(getActivity(), R.color.c_14000000)))).into(bbsMyAvater);
            bbsMyName.setText(userName);
            // A rank of "0" is treated as not ranked, but the avatar and name above are already
            // shown.
            if (TextUtils.isEmpty(ranking) || "0".equals(ranking)){
                tvNoJoin.setText(getString(R.string.bbs_no_like));
                tvNoJoinTip.setText(getString(R.string.bbs_no_like_tip));
                return;
            }
            // For ranking "12", bbs_my_rank is formatted with "12", and that text with "12" goes
            // to TextColorUtils.setTextSize at size 60 in color c_ff4757.
            tvNoJoin.setText(TextColorUtils.setTextSize(getActivity(), 60, R.color.c_ff4757, false,
                    getString(R.string.bbs_my_rank,ranking),
                    ranking));
            tvNoJoinTip.setText(getString(R.string.bbs_like_num,praiseCount));

        } catch (JSONException e) {
            // Any malformed JSON falls back to the same no-like texts as an empty rank.
            tvNoJoin.setText(getString(R.string.bbs_no_like));
            tvNoJoinTip.setText(getString(R.string.bbs_no_like_tip));
        }

    }
}
