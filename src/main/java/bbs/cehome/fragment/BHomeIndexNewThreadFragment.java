/*
 * Shows the home feed as a pull-to-refresh list, backed by a local database cache and refreshed
 * from the network. On creation it shows the cached feed at once, then refreshes when the cache is
 * empty or older than ten minutes. Page 1 replaces both the list and the cache; later pages are
 * appended with duplicate sIds dropped. Scrolling drives a fading header and a floating ad that
 * hides and shows. Banner and tool-service data from the same response are posted on the bus, and
 * bus messages can trigger a refresh or a scroll to the top.
 */
package bbs.cehome.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BHomeIndexAdapter;
import bbs.cehome.api.BbsApiGetClassified;
import bbs.fenrivo.api.BbsHomeFloatAdsApi;
import bbs.fenrivo.api.BbsInfoApiByNewHome;
import bbs.fenrivo.entity.BbsHomeAdsEntity;
import bbs.cehome.library.activity.FenrivoSearchActivity;
import bbs.cehome.widget.views.DragView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.bumptech.glide.Glide;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.RepetitionExclusionUtil;
import com.liaoinstan.springview.utils.DensityUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Its views are built in onCreateView; the bus subscriptions made there are released in
 * onDestroyView.
 */
public class BHomeIndexNewThreadFragment extends Fragment {
    private View view;
    private SpringView bbsSpringView;
    /**
     * Last page that loaded successfully; it is set only in the success callback, so a failed page
     * request leaves it unchanged and the next load asks for the same page again.
     */
    private int mPageNo = 1;//默认第一页
    /**
     * Stops the scroll listener from sending a second request for the next page while one is still
     * pending; it is cleared when any feed response arrives.
     */
    private boolean isLoadMore = false;
    private BHomeIndexAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<BNewHomeThreadNewsEntity> mList;//帖子列表
    /**
     * Only the first element is ever shown or used for clicks on the floating ad.
     */
    private List<BbsHomeAdsEntity> adsList = new ArrayList<>();
    FenrivoRecycleView bbsRecycleView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Both subscriptions are made in initBus and unregistered together in onDestroyView.
     */
    private Subscription mSubscription, mScrollToPosition;
    /**
     * Any sender posting a String under this tag makes the list jump to the first item.
     */
    public static final String SCROLLTOTOPPOSITION_BUS_TAG = "ScrollToTopPositionBusTag";
    private ImageView mLogo;//讯息首页顶部Logo
    private RelativeLayout mToolbarRelativeLayout;//头部
    private View mToolbarLineView;
    private ImageView mSearchGrayBtn;//按钮
    private ImageView mSearchBtn;//按钮
    private TextView tv_index_search;
    private LinearLayout llEmptyView;
    private List<BbsHomeClassifiedListEntity> AllBrandList;//品牌馆列表
    private SharedPreferences mSp = null;
    private ImageView iv_home_publish;
    private RepetitionExclusionUtil reUtil;
    private DragView adsDragView;
    private int CHOOSE_REQUEST_OF_VIDEO = 957;
    private RelativeLayout rl_search_layout;
    /**
     * Last header alpha, 0 to 255, computed in setToolbatStatus and reapplied in onResume.
     */
    private int mToolbarBackgroundAlpha;//透明度
    /**
     * Pixels of scrolling in one direction needed before the floating ad is hidden or shown again.
     */
    protected final int HIDE_THRESHOLD = 20;
    /**
     * Distance scrolled since the last hide or show, positive while scrolling down with the ad
     * visible and negative while scrolling up with it hidden.
     */
    protected int scrolledDistance = 0;
    protected boolean controlsVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must exist before initData runs, because initData can call onDataRead, which
        // touches mList, mAdapter and the search layout.
        view = inflater.inflate(R.layout.fragment_bhome_newthread_layout, null);
        initView();
        initData();
        return view;
    }

    /**
     * Binds the views, starts the header fully transparent, sets up the adapter and then registers
     * the listeners and the ad request. The adapter must exist before initLinstener, which
     * attaches callbacks to it.
     */
    private void initView() {
        llEmptyView = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());//SharedPreferences实例的获取
        mLinearLayoutManager =new LinearLayoutManager(getContext());
        bbsRecycleView.setLayoutManager(mLinearLayoutManager);
        bbsRecycleView.setEmptyView(llEmptyView);//当值为空的时候的界面，设置emptyView
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mToolbarRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_layout_head);
        mToolbarLineView =  view.findViewById(R.id.v_toolbar_line);
        mSearchBtn = (ImageView) view.findViewById(R.id.new_index_search);
        mSearchGrayBtn = (ImageView) view.findViewById(R.id.new_gray_index_search);
        rl_search_layout = (RelativeLayout)view.findViewById(R.id.rl_search_layout);
        mLogo = (ImageView) view.findViewById(R.id.new_index_logo);
        tv_index_search = (TextView)view.findViewById(R.id.tv_index_search);
        // Starts at scroll offset zero, so the gray search icon is invisible and the header, its
        // line and the logo backgrounds are fully transparent.
        mSearchGrayBtn.setAlpha(0.0f);

        // mutate() gives this view its own drawable state, so the alpha change does not carry over
        // to other views that use the same background resource.
        mToolbarLineView.getBackground().mutate().setAlpha(0);
        mToolbarRelativeLayout.getBackground().mutate().setAlpha(0);
        mLogo.getBackground().mutate().setAlpha(0);

        mList = new ArrayList<>();
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(),true));

        if(AllBrandList== null) AllBrandList = new ArrayList<>();
        // The brand list starts from whatever is in the database; requestBrandNetwork later
        // refills this same list when a refresh succeeds.
        AllBrandList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeClassifiedListEntityDao().loadAll();
        mAdapter = new BHomeIndexAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        mAdapter.setAllBrandList((ArrayList<BbsHomeClassifiedListEntity>) AllBrandList);
        iv_home_publish = (ImageView)view.findViewById(R.id.iv_home_publish);
        //透明度等同XML中android:alpha
        rl_search_layout.getBackground().mutate().setAlpha(153);
        adsDragView = (DragView) view.findViewById(R.id.adsDragView);

        initBus();//监听总线消息
        autoPreloadData();//监听RecycleView 滑动
        initLinstener();//监听回调
        //首页获取广告信息
        requestAdsNetwork();
    }

    /**
     * 无网络状态
     *
     * @param msg
     */
    private void replaceEmptyView(String msg) {
        // Adds the pull-to-refresh hint to the error text shown when the list has no items.
        // Nothing happens if no empty view was set.
        ViewGroup viewGroup = (ViewGroup) bbsRecycleView.getEmptyView();
        if (viewGroup == null) {
            return;
        } else {
            TextView  tv_request_error_msg = (TextView) viewGroup.findViewById(R.id.tv_request_error);
            tv_request_error_msg.setText(msg + getString(R.string.bbs_please_pull_refresh));
        }
    }

    /**
     * 初始化Bus
     */
    private void initBus() {
        // Any String posted under this tag triggers a programmatic pull-to-refresh; errors are
        // only logged.
        mSubscription = FenrivoBus.getDefault().register("NewHomeRequestListBusTag", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                refreshList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia", BHomeIndexNewThreadFragment.class.getSimpleName() + " error:" + throwable.getMessage());
            }
        });

        //滑动到顶部
        mScrollToPosition = FenrivoBus.getDefault().register(SCROLLTOTOPPOSITION_BUS_TAG, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                // Scrolls directly without animation; the header alpha follows through the scroll
                // listener's onScrolled.
                bbsRecycleView.scrollToPosition(0);
                if (getParentFragment() instanceof BHomeIndexFragment) {
                    BHomeIndexFragment homeindexFragment = (BHomeIndexFragment) getParentFragment();
                }
            }
        });
    }

    /**
     * 监听RecycleView 滑动
     */
    private void autoPreloadData() {
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView == null) return;
                // Distance only builds up in the direction that would change the state: downward
                // while the ad is visible, upward while it is hidden. Movement the other way
                // leaves the running total as it is.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }

                // Example: three scrolls of dy 8 with the ad visible give 24 > 20, so the ad is
                // hidden and the count starts again from zero.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    AnimaitonByPublishUitls.onHide(getActivity(),adsDragView);
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    AnimaitonByPublishUitls.onShow(adsDragView);
                    controlsVisible = true;
                    scrolledDistance = 0;
                }

                // totalDy holds minus the total of all dy values, so negating it gives how far the
                // list has scrolled down from the top, which sets the header's opacity.
                totalDy -= dy;
                setToolbatStatus(totalDy * -1);

                // Preloading happens only while the adapter says more pages remain; LOAD_END or
                // LOAD_ERROR turn it off.
                if (BHomeIndexNewThreadFragment.this.mAdapter.getMoreType() == BHomeIndexAdapter.MORE_TYPE.AUTO_LOAD) {
                    int lastPosition = ((LinearLayoutManager) recyclerView
                            .getLayoutManager())
                            .findLastVisibleItemPosition();

                    // Example: with 20 items loaded, scrolling down until the last visible index
                    // is 17 or more requests the next page, once, until the response clears
                    // isLoadMore.
                    if (lastPosition > mList.size() - 4 && dy > 0 && !isLoadMore) {//接近列表底部时开始预加载
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
    }


    /**
     * 设置Toolbat状态
     *
     * @param y
     */
    public void setToolbatStatus(int y) {

        // Maps scroll offset to an alpha of 0 to 255 at 0.238 per pixel. For example, y = 500
        // gives 119, and alpha reaches the 255 cap at about 1072 pixels.
        int aphla = (int) (y * 0.238);
        if (aphla <= 0) {
            aphla = 0;
        }
        if (aphla > 255) {
            aphla = 255;
        }
        mToolbarBackgroundAlpha = aphla;
        mLogo.getBackground().mutate().setAlpha(aphla);
        // The display metrics read here do not affect any value set below.
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //透明度等同XML中android:alpha
        rl_search_layout.getBackground().mutate().setAlpha(15+(int)(((255-aphla)/255.0f)*138));
        tv_index_search.setAlpha(aphla / 255.0f);//搜索文字变化
        mSearchGrayBtn.setAlpha(aphla / 255.0f);
        mSearchBtn.setAlpha(1 - (aphla / 255.0f));
        mToolbarLineView.getBackground().mutate().setAlpha(aphla);
        mToolbarRelativeLayout.getBackground().mutate().setAlpha(aphla);

        // Above 10 the search box widens from 30dp toward 300dp; alpha 119 gives 30 + 270*0.467,
        // about 156dp. Its hint text shows only above 30.
        if (aphla > 10) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl_search_layout.getLayoutParams();
            layoutParams.width =DensityUtil.dp2px(30+(270*(aphla / 255.0f)));
            rl_search_layout.setLayoutParams(layoutParams);

            if(aphla > 30){
                tv_index_search.setVisibility(View.VISIBLE);
            }
        }else{
            // Near the top the box shrinks back to its 30dp icon-only width and the gray icon and
            // hint text are hidden.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl_search_layout.getLayoutParams();
            layoutParams.width =DensityUtil.dp2px(30);
            rl_search_layout.setLayoutParams(layoutParams);

            mSearchBtn.setAlpha((float) (255 - aphla));
            mSearchGrayBtn.setAlpha(0f);
            tv_index_search.setVisibility(View.GONE);
        }
    }

    /**
     * Connects the search entries, header, pull-to-refresh, adapter callbacks, publish button and
     * floating ad to their actions.
     */
    private void initLinstener() {

        // The search icon and the search box both log the same search-entry event and open the
        // same search screen.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.FenrivoSearchEntryOnClick(getActivity(),"首页");
                startActivity(FenrivoSearchActivity.buildIntent(getActivity(), "APP首页"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rl_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.FenrivoSearchEntryOnClick(getActivity(),"首页");
                startActivity(FenrivoSearchActivity.buildIntent(getActivity(), "APP首页"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mToolbarRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps taps on the overlaid header from reaching the list
                // underneath.
                return true;//禁止点击穿透
            }
        });

        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and also reloads the brand list; loading
                // more pages is done by the scroll listener and the adapter, not by this listener.
                requestNetwork(1);
                requestBrandNetwork();
            }

            @Override
            public void onLoadmore() {
            }
        });

        mAdapter.setMoreListener(new BHomeIndexAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Called by the adapter when it asks for more, for example from its footer; it
                // uses the same next-page request as the scroll preload.
                requestNetwork(mPageNo + 1);
            }
        });

        mAdapter.setOnItemClickToWebview(new BHomeIndexAdapter.OnItemClickToWebview() {
            @Override
            public void onItemClick(Object object,int position) {
                BNewHomeThreadNewsEntity entity = (BNewHomeThreadNewsEntity)object;
                // Adapter positions 3, 5 and 6 also log a separate pinned-slot event before the
                // usual item event.
                if (position == 3) {
                    SensorsEvent.HomeBtnClick(getActivity(), "置顶1");
                }else if (position == 5) {
                    SensorsEvent.HomeBtnClick(getActivity(), "置顶2");
                }else if (position == 6) {
                    SensorsEvent.HomeBtnClick(getActivity(), "置顶3");
                }
                // Routes by source type: 1 opens a thread, 2 an article ("N"), 4 a video ("V"), 5
                // a browser page. Any other type does nothing.
                switch (entity.getSourceType()) {
                    case "1":
                        //帖子
                        SensorsEvent.NewHomeItemOnclickEvent(getActivity(), position,"帖子");
                        startActivity(ActivityRouteUtils.buildIntent(getActivity(), "",entity.getLink()));
                        break;
                    case "2":
                        //文章
                        SensorsEvent.NewHomeItemOnclickEvent(getActivity(), position,"文章");
                        startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(), entity.getLink(),"N",null));
                        break;
                    case "4":
                        //视频
                        SensorsEvent.NewHomeItemOnclickEvent(getActivity(), position,"视频");
                        startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(), entity.getLink(),"V",null));
                        break;
                    case "5":
                        //广告
                        SensorsEvent.NewHomeItemOnclickEvent(getActivity(), position,"广告");
                        startActivity(BrowserActivity.buildIntent(getActivity(), "", entity.getLink()));
                        break;
                }
            }
        });

        iv_home_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("首页").setButtonName("发帖"));
                FenrivoBus.getDefault().post("PublishPageWithParams", "");
                SensorsEvent.firstPostClickEvent(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adsDragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first ad is used. Type 3 treats its url as mini-program JSON; any other
                // type is routed by URL pattern to the thread, article, video or browser screen.
                // Patterns are checked in that order, so the first match wins.
                if(adsList!= null && !adsList.isEmpty()){
                    if(adsList.get(0).getType() == 3){
                        //跳转小程序
                        jumpAdWMP(adsList.get(0).getUrl());
                    }else{
                        if(adsList.get(0).getUrl().contains("bbsapph5/detail.html?tid=")){
                            //帖子
                            getActivity().startActivity(ActivityRouteUtils.buildIntent(getActivity(),"",adsList.get(0).getUrl()));
                        }else if(adsList.get(0).getUrl().contains("news/artDetail.html?newsId=")){
                            //文章
                            getActivity().startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(),adsList.get(0).getUrl(),"N",null));
                        }else if(adsList.get(0).getUrl().contains("news/videoDetail.html?newsId=")){
                            //视频
                            getActivity().startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(),adsList.get(0).getUrl(),"V",null));
                        }else{
                            //其它链接
                            getActivity().startActivity(BrowserActivity.buildIntent(getActivity(),"",adsList.get(0).getUrl()));
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 微信小程序广告跳转，参数为JSON：miniProgramId、miniProgramPath、buttonText、tipString
     * @param jumpMsg
     */
    public void jumpAdWMP(String jumpMsg){
        // Reads four required string fields; a missing field or malformed JSON throws
        // JSONException and ends in the error toast.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jumpMsg);
            String miniProgramIdStr = jsonObject.getString("miniProgramId");//跳转小程序id
            String miniProgramPathStr = jsonObject.getString("miniProgramPath");//跳转小程序页面
            String buttonTextStr = jsonObject.getString("buttonText");//跳转小程序按钮文字
            String tipStringStr = jsonObject.getString("tipString");//提示文字

            // Spaces are removed and values are split on commas. For example, "a, b" becomes
            // ["a","b"].
            String[] buttonText_Temp = buttonTextStr.replace(" ","").split(",");
            String[] miniProgramId_Temp = miniProgramIdStr.replace(" ","").split(",");
            String[] miniProgramPath_Temp = miniProgramPathStr.replace(" ","").split(",");

            // A different count of IDs and button texts is treated as a parameter error. For
            // example, two IDs with one button text show the error toast.
            if(miniProgramId_Temp.length != buttonText_Temp.length){
                throw (new JSONException("小程序ID和按钮文案不匹配"));
            }
            // Navigation happens only for exactly one ID, with the first path. Several matching
            // IDs pass the check without opening anything.
            if(miniProgramId_Temp.length == 1){
                ActivityRouteUtils.gotoWXYH(getActivity(),miniProgramId_Temp[0],miniProgramPath_Temp[0]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            BbsToast.showToast(getActivity(), "小程序参数错误");
        }
    }

    /**
     * 数据初始化
     * 1 先去本地获取
     */
    private void initData() {

        // Loads the cached feed on a new thread, then handles it on the main thread, so onDataRead
        // and the refresh decision touch views safely.
        Observable.create(new Observable.OnSubscribe<List<BNewHomeThreadNewsEntity>>() {
            @Override
            public void call(Subscriber<? super List<BNewHomeThreadNewsEntity>> subscriber) {
                List<BNewHomeThreadNewsEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBNewHomeThreadNewsEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<BNewHomeThreadNewsEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<BNewHomeThreadNewsEntity> resultList) {
                // mPageNo is still 1 here, so onDataRead replaces the list with the cached items.
                boolean noLocalData = resultList == null || resultList.isEmpty();//如果缓存的数据为空
                boolean isNeedRefresh = noLocalData;
                if (!noLocalData) {
                    onDataRead(resultList, resultList.get(0).getCount());//第一次默认把数据查询到处理显示
                }
                if (!isNeedRefresh) {//非第一次，读取到数据
                    //如果缓存的数据超过10分钟
                    isNeedRefresh = ((System.currentTimeMillis() - resultList.get(Math.min(3, resultList.size() - 1)).getDbCreateTime()) > 1000 * 60 * 10);
                }
                return Observable.just(isNeedRefresh);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isNeedRefresh) {
                if (isNeedRefresh) {
                    //是否需要刷新
                    refreshList();
                } else {
                    // A fresh cache just ends any refresh indicator without a network call.
                    stopRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia", BHomeIndexFragment.class.getSimpleName() + ":" + throwable.getMessage());
            }
        });
    }



    /**
     * Ends both the refresh and load-more animations; the null check allows a call before the
     * views are bound.
     */
    public void stopRefresh() {
        if (bbsSpringView != null) {
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    public void refreshList() {
        // Delays the call with a short timer on the main thread, then starts the SpringView
        // refresh in code; its onRefresh above sends the page-1 and brand requests.
        Observable.timer(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });

    }
    /**
     * 请求网络获取品牌馆
     */
    private void requestBrandNetwork() {

        // A successful response updates the adapter's brand list and replaces the cached brands; a
        // failure shows the server message. Callbacks after the activity is gone are dropped.
        FenrivoRequestClient.execute(new BbsApiGetClassified(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                if (getActivity() == null || getActivity().isFinishing()) return;

                if (response.mStatus == 0) {
                    BbsApiGetClassified.BbsApiGetClassifiedReponse reponse = (BbsApiGetClassified.BbsApiGetClassifiedReponse) response;

                    onDataBrandRead(reponse.mList);
                    replaceDBCache(reponse.mList);

                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * 请求网络获取首页广告
     */
    private void requestAdsNetwork() {
        // Replaces adsList with the response. The floating ad is shown with the first ad's image
        // only when that ad has a path; otherwise it is hidden. An empty or failed response leaves
        // the view as it was.
        FenrivoRequestClient.execute(new BbsHomeFloatAdsApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.mStatus == 0) {
                    BbsHomeFloatAdsApi.BbsHomeFloatAdsResponse reponse = (BbsHomeFloatAdsApi.BbsHomeFloatAdsResponse) response;
                    adsList = reponse.mlist;
                    if(adsList!=null && !adsList.isEmpty()){

                        if (!TextUtils.isEmpty(adsList.get(0).getPath())){
                            adsDragView.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(adsList.get(0).getPath()).into(adsDragView);

                        }else{
                            adsDragView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * 更新品牌馆数据
     * @param list
     */
    private void onDataBrandRead(List<BbsHomeClassifiedListEntity> list) {
        // Clears and refills the same list object, then passes it to the adapter again. The cast
        // relies on this list being an ArrayList.
        if (!StringUtil.isEmpty(AllBrandList)) {
            AllBrandList.clear();
        }
        AllBrandList.addAll(list);
        mAdapter.setAllBrandList((ArrayList<BbsHomeClassifiedListEntity>) AllBrandList);
    }

    /**
     * 品牌馆数据录入数据库事务处理
     * @param list
     */
    private void replaceDBCache(final List<BbsHomeClassifiedListEntity> list) {
        // An empty server list keeps the previous cache instead of wiping it.
        if (list == null || list.isEmpty()) return;

        Observable.create(new Observable.OnSubscribe<Void>(){

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Runs on a new thread: deletes all rows, then inserts the new list in one
                // transaction.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeClassifiedListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeClassifiedListEntityDao().insertInTx(list);
            }
        }).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
    }



    /**
     * 请求网络
     * @param pageNo
     */
    private void requestNetwork(final int pageNo) {
        // Loads one feed page. Success records the page number before onDataRead, so a page-1
        // response clears the list first. The response is then split: banners and tool services go
        // out on the bus, and page 1 also rewrites the cache. stopRefresh runs after both success
        // and failure.
        FenrivoRequestClient.execute(new BbsInfoApiByNewHome(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                if (getActivity() == null || getActivity().isFinishing()) return;
                // Cleared before the status check, so even a failed page can be retried by the
                // next scroll.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    BbsInfoApiByNewHome.BbsInfoApiByNewHomeReponse reponse = (BbsInfoApiByNewHome.BbsInfoApiByNewHomeReponse) response;
                    mPageNo = pageNo;

                    onDataRead(reponse.mNewHomeList, reponse.mCount);


                    // Banner and tool lists are posted only when non-empty, so subscribers keep
                    // their previous data otherwise.
                    if(!reponse.mNewHomeBannerList.isEmpty()){
                        FenrivoBus.getDefault().post("NewHomeBannerBusTag",reponse.mNewHomeBannerList);
                    }

                    if(!reponse.mNewHomeToolServiceList.isEmpty()){
                        // Unless the saved "city" preference equals "北京市", entries with tools type
                        // "ntbb" are removed. The i-- rechecks the index after removal, so the
                        // item that shifts into it is not skipped.
                        if(!mSp.getString("city","").equals("北京市")){
                            for(int i =0 ;i<reponse.mNewHomeToolServiceList.size();i++){
                                if(reponse.mNewHomeToolServiceList.get(i).getToolsType().equals("ntbb")){
                                    reponse.mNewHomeToolServiceList.remove(i);
                                    i--;
                                }
                            }
                        }

                        FenrivoBus.getDefault().post("NewHomeToolServiceBusTag",reponse.mNewHomeToolServiceList);
                    }


                    //如果是第一页，需要替换DB
                    if (mPageNo == 1) {
                        replaceDB(reponse.mNewHomeList);
                    }

                } else {
                    // On failure with no items shown, an empty tool list is posted and the empty
                    // view shows the error message. Otherwise a short toast shows the message.
                    mAdapter.setMoreType(BHomeIndexAdapter.MORE_TYPE.LOAD_ERROR);
                    if (mAdapter.getItemCount() <= 0) {
                        FenrivoBus.getDefault().post("NewHomeToolServiceBusTag",new ArrayList<>());
                        replaceEmptyView(response.mMsg);
                    } else {
                        Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                stopRefresh();
            }
        });
    }

    /**
     * 帖子数据录入数据库事务处理
     * @param list
     */
    private void replaceDB(List<BNewHomeThreadNewsEntity> list) {
        // Runs in whatever thread delivers the network callback; an empty page keeps the old
        // cache.
        if (list == null || list.isEmpty()) return;
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBNewHomeThreadNewsEntityDao().deleteAll();
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBNewHomeThreadNewsEntityDao().insertInTx(list);
    }

    /**
     * 数据显示
     * @param list
     */
    private void onDataRead(List<BNewHomeThreadNewsEntity> list, int count) {
        // Appends items to mList, or replaces them when mPageNo is 1, and updates the adapter's
        // load state. An empty or null page changes nothing, not even the load state.
        if (list == null || list.isEmpty()) return;
        rl_search_layout.setVisibility(View.VISIBLE);
        if(reUtil == null){
            reUtil = new RepetitionExclusionUtil();
        }
        if (mPageNo == 1) {
            mList.clear();
            reUtil.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            BNewHomeThreadNewsEntity entity = list.get(i);
            // Items with an sId are added only if reUtil.put accepts them, which drops duplicates
            // across pages. Items without an sId are always added.
            if (!TextUtils.isEmpty(entity.getSId())) {
                if(reUtil.put(entity.getSId()))mList.add(list.get(i));
            }else{
                mList.add(entity);
            }
        }

        // count is the server's total. For example, with a count of 45, a third page of 20 gives
        // 60 ≥ 45, which sets LOAD_END and stops preloading.
        if (mList.size() >= count) {
            mAdapter.setMoreType(BHomeIndexAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(BHomeIndexAdapter.MORE_TYPE.AUTO_LOAD);
        }

        // Once there is content, the parent home fragment is allowed to scroll.
        if (mList != null && !mList.isEmpty() && getParentFragment() instanceof BHomeIndexFragment) {
            BHomeIndexFragment homeindexFragment = (BHomeIndexFragment) getParentFragment();
            homeindexFragment.enabledScroll(true);
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Returns an empty Bundle; this fragment reads no arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onDestroyView() {
        // Releasing both bus subscriptions stops posts from reaching views that no longer exist.
        FenrivoBus.getDefault().unregister(mSubscription, mScrollToPosition);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the last scroll-based alpha to the header and its line.
        mToolbarRelativeLayout.getBackground().mutate().setAlpha(mToolbarBackgroundAlpha);
        mToolbarLineView.getBackground().mutate().setAlpha(mToolbarBackgroundAlpha);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
