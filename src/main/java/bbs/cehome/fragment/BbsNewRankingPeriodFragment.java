/*
 * Shows one period of a member ranking, with the period chosen by the "periodTag" argument: 0 for
 * the month, 1 for the year, any other value for all time. The fetching and the list contents
 * belong to RankingPageController. BbsNewRankingAdapter renders that list inside a SpringView
 * pull-to-refresh container. onCreateView creates the controller, then initListener wires the
 * adapter callbacks and bus subscriptions, and then loadData starts the first fetch. Controller
 * callbacks report progress through integer type codes, and type 100 notifies the adapter and
 * rebuilds the hidden llShare layout that the share button captures as a bitmap. Login, logout,
 * region and profile-change events come in through FenrivoBus and UserInfoChangeDispatcher and
 * trigger a full refresh or targeted item updates.
 */
package bbs.cehome.fragment;

import bbs.fenrivo.fragment.IFragmentStateListener;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.cehome.adapter.BbsNewRankingAdapter;
import bbs.cehome.adapter.BbsShareRankUtils;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.fenrivo.controller.RankingPageController;
import bbs.cehome.utils.SpringUtil;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.fenrivo.zalnevo.searchlist.utils.LocationUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.ShareUtil;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.zalnevo.db.entity.Area;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 本月 本年达人榜
 */
public class BbsNewRankingPeriodFragment extends Fragment implements IFragmentStateListener
    , UserInfoChangeDispatcher.UserInfoSubscriber{


    //重要参数，排行榜页面的时间区间 本月0，本年1或者总榜2
    private int nPeriodTag = 0;

    /**
     * Pull-to-refresh container. It is enabled or disabled by the scroll listener and by
     * setSpringEnabled, and refreshList reads its enabled state to choose how to reload.
     */
    private SpringView bbs_spring_view;

    protected RecyclerView recyclerView;
    /**
     * Request code passed to LoginActivity when a logged-out user taps their own header row.
     */
    public static final int RANK_LOGIN_REQ=272;

    /**
     * Created in initListener. It is replaced when the region bus event re-runs initListener.
     */
    private BbsNewRankingAdapter mAdapter;
    /**
     * Supplied through setGetAppBarStatusListener. While it is null, the scroll listener
     * re-enables pull-to-refresh whenever scrolling stops.
     */
    protected IGetAppbarStatus statusListener = null;


    protected final int HIDE_THRESHOLD = 20;
    protected int scrolledDistance = 0;
    protected boolean controlsVisible = true;

    //当前是否加载更多的操作
    protected boolean isLoadMore = false;
    //当前省份名称
    protected String strProv = "";
    /**
     * Login state seen when the view was built or when the page last became visible.
     * setUserVisibleHint refreshes only when the current state differs from it.
     */
    private boolean bIsLogin = false;//当前的登录状态

    /**
     * Container rebuilt off-list by saveShareImg and drawn into bmpToShare when the user shares.
     */
    private LinearLayout llShare;
    /**
     * Cached share image, reused across share taps until bDataChanged asks for a redraw.
     */
    Bitmap bmpToShare = null;
    /**
     * Set true each time saveShareImg refills llShare, and cleared once the share handler has
     * tried to redraw the bitmap.
     */
    private boolean bDataChanged = false;
    /**
     * True only while the region bus handler re-runs initListener, so that run stops before adding
     * a second scroll listener, refresh listener and set of subscriptions.
     */
    private boolean bRebuildOnly = false;

    /**
     * Stores the period under "periodTag", which onCreateView reads back. 0 is month, 1 is year,
     * and getPageName maps anything else to the all-time board.
     */
    public static BbsNewRankingPeriodFragment newInstance(int nPeriodTag){
        BbsNewRankingPeriodFragment ret =  new BbsNewRankingPeriodFragment();
        Bundle b = new Bundle();
        b.putInt("periodTag", nPeriodTag);
        ret.setArguments(b);
        return  ret;
    }

    /**
     * A new controller is created on every onCreateView, so ranking state does not survive view
     * recreation.
     */
    RankingPageController controller;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_ranking_fragment, null);

        bbs_spring_view = (SpringView) view.findViewById(R.id.bbs_spring_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        llShare  = (LinearLayout) view.findViewById(R.id.llShare);

        bbs_spring_view.setType(SpringView.Type.FOLLOW);
        bbs_spring_view.setGive(SpringView.Give.TOP); //添加下拉头
        bbs_spring_view.setHeader(new AliHeader(getActivity(), true));


        // The controller must exist before initListener, because initListener builds the adapter
        // from controller.initData() and its callbacks call the controller.
        controller = new RankingPageController(); //排行榜页面逻辑

        // Without arguments the period stays at its default of 0, the monthly board.
        if (getArguments() != null) {
            nPeriodTag = getArguments().getInt("periodTag");
        }
        controller.setPeriodTag(nPeriodTag);

        // When no province is known, strProv stays empty. The region-switch branch logs an empty
        // province as nationwide ("全国").
        Area locA = LocationUtil.getInst().getLocProvinc();//获取get当前所在的省份
        if(locA != null){
            strProv = locA.getName();
        }
        controller.setProvStr(strProv);

        bIsLogin = BbsGlobal.getInst().isLogin();

        // initListener must run before loadData, because loadData's callbacks notify mAdapter,
        // which initListener creates.
        initListener();
        loadData();

        return view;
    }

    /**
     * Analytics page name sent with every click event. Tags other than 0 and 1 fall through to the
     * all-time name.
     */
    private String getPageName(){
        if(nPeriodTag == 0){
            return "热榜达人月榜";
        }else if(nPeriodTag == 1){
            return "热榜达人年榜";
        }else {
            return "热榜达人总榜";
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible refreshes only if the login state changed since the last check. The
        // controller null check skips calls made before onCreateView. Becoming hidden stops any
        // running pull-to-refresh animation.
        super.setUserVisibleHint(isVisibleToUser);


        if(isVisibleToUser){
            boolean bLogin = BbsGlobal.getInst().isLogin();
            if(bLogin != bIsLogin && controller != null){
                bIsLogin = bLogin;
                refreshList();
            }
        }else{
            if (bbs_spring_view != null) {
                SpringUtil.onFinishAndLoad(getActivity(), bbs_spring_view);
            }
        }
        //可见隐藏埋点
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Initial load. Unlike the callback in requestHttpData, this one does not gate on page number:
     * it updates the header on type 0, the my-month row on type 2, and ignores type 1. Type 100
     * redraws everything and rebuilds the share layout.
     */
    private void loadData(){
        controller.loadData(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int position, Object extra) {
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                if(type == -1){
                    refreshList();
                }else if(type == 0){//我的个人信息
                    onMyRankDataRead();
                }else if (type ==1){//显示更多，此处不处理
                }else if(type == 2){//我的月榜数据
                    onMyMonthDataRead();
                }else if(type == 100){//停止刷新
                    SpringUtil.onFinishAndLoad(getActivity(), bbs_spring_view);
                    // Posted with runOnUiThread so the adapter is touched on the main thread,
                    // whichever thread delivers the callback.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    //保存分享图
                    saveShareImg();
                }
            }
        });
    }


    /**
     * Binds the adapter to the controller's initial list and registers every click and visibility
     * callback. Unless bRebuildOnly is set, it also adds the scroll and refresh listeners, the bus
     * subscriptions and the user-info subscription.
     */
    private void initListener(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BbsNewRankingAdapter(getActivity(), controller.initData());
        mAdapter.setPageTag(nPeriodTag);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setFollowListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, final int position, Object extra) {
                // Following needs a login. Logged-out users are sent to LoginActivity and nothing
                // is requested.
                if(BbsGlobal.getInst().isLogin() == false){//请先登录
                    LoginActivity.startActivity(getActivity());
                    return;
                }
                ForumClickEventEntity entity = new ForumClickEventEntity().setPageName(getPageName());
                SensorsEvent.forumClick(getActivity(), entity.setButtonName("关注"));
                //关注
                final BbsRankEntity item = (BbsRankEntity) extra;

                // The controller is given the current follow flag. On success (type 0), the local
                // flag is flipped: "Y" becomes "N" and any other value becomes "Y". Then that one
                // row is redrawn.
                controller.setFollowStatus(position, item.getUid(), item.getFollow()
                        , new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int type, int position, Object extra) {
                        if(type == 0){
                            if(TextUtils.equals("Y", item.getFollow())){
                                item.setFollow("N");
                            }else{
                                item.setFollow("Y");
                            }
                            mAdapter.notifyItemChanged(position);
                        }

                    }
                });

            }
        });
        // The adapter reports which row kind was clicked: 0 is the user's own header, 1 is a
        // top-three avatar, 2 is a normal row, 3 is a region change and 4 is a footer button. For
        // footers, position selects the action: 0 for more, 1 for top or mine, 2 for share.
        mAdapter.setRankItemClickListener(new BbsNewRankingAdapter.OnRankItemClickListener() {
            @Override
            public void onRankItemClicked(int type, int position, Object extra) {
                ForumClickEventEntity entity = new ForumClickEventEntity().setPageName(getPageName());
                //传进来的是哪种类型的数据
                if(type == 0){//排行榜页面上的用户点击了我的信息，跳到个人中心
                    if(BbsGlobal.getInst().isLogin()) {
                        SensorsEvent.forumClick(getActivity(), entity.setButtonName("跳转个人中心"));
                        startActivity(QAPeopleActivity.buildIntent(getActivity(), ((BbsMyRankEntity) extra).getUid()));
                    }
                    else
                    {
                   // Logged-out header taps start the login screen with RANK_LOGIN_REQ as the
                   // request code.
                   LoginActivity.startActivity(getActivity(),RANK_LOGIN_REQ);
                    }

                }else if(type == 1){//前3名
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("跳转个人中心"));
                    startActivity(QAPeopleActivity.buildIntent(getActivity(), ((BbsRankEntity) extra).getUid()));
                }else if(type == 2){//普通的排行榜的item
                    SensorsEvent.forumClick(getActivity(), entity.setButtonName("跳转个人中心"));
                    startActivity(QAPeopleActivity.buildIntent(getActivity(), ((BbsRankEntity) extra).getUid()));
                }else if(type == 4){//列表脚的类型
                    if(position == 0){//显示更多排名
                        SensorsEvent.forumClick(getActivity(), entity.setButtonName("查看更多排名"));
                        // Requests the page after the controller's current one. requestHttpData
                        // refuses pages above 50.
                        requestHttpData(controller.getPage()+1, nPeriodTag, strProv, false, false);
                    }else if(position == 1){//回到榜首或去我的位置
                        // For the toggle footer, extra is a Boolean that chooses between scrolling
                        // to the top and jumping to the user's own row.
                        boolean bIsMine = (boolean)extra;
                        //extra 为 true 时回到榜首，否则去我的位置
                        if(bIsMine){
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                            SensorsEvent.forumClick(getActivity(), entity.setButtonName("回到榜首"));
                            // After scrolling to the top, page 1 is fetched again only while
                            // controller.isMine() reports true.
                            if(controller.isMine()){
                                requestHttpData(1, nPeriodTag, strProv, false, false);
                            }
                        }else{
                            SensorsEvent.forumClick(getActivity(), entity.setButtonName("去我的位置"));
                            // getMyIndex returns -1 when the user's row is not in the loaded list.
                            // The code then asks for page 1 with bIsQueryMine set instead of
                            // scrolling.
                            int nRet =  controller.getMyIndex();
                            if(nRet != -1){//列表中已有我的位置，直接滚动过去
                                recyclerView.smoothScrollToPosition(nRet);
                            }else{//列表中没有我的位置，请求包含我的排行数据
                                requestHttpData(1, nPeriodTag, strProv, true, false);
                            }

                        }
                    }else if(position == 2){
                        //分享操作
                        if(BbsGlobal.getInst().isLogin() == false){//若未登陆不允许调自用部分
                            LoginActivity.startActivity(getActivity());
                            return;
                        }
                        SensorsEvent.forumClick(getActivity(), entity.setButtonName("分享榜单"));
                        //延时
                        Observable.timer (50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe (new Action1<Long>() {
                                    @Override
                                    public void call(Long value) {
                                        //没有图片或数据变化后，重新把数据转成图片
                                        if(bmpToShare == null || bDataChanged){
                                            // The bitmap is redrawn only when llShare has been
                                            // laid out with a non-zero size. Otherwise an earlier
                                            // bitmap, if there is one, is shared as it is. If
                                            // there is none, the null check below shows the retry
                                            // toast.
                                            if(llShare.getWidth() > 0 && llShare.getHeight() > 0){

                                                // The bitmap takes llShare's exact size, and draw()
                                                // renders the whole container, including the QR row
                                                // saveShareImg appended.
                                                bmpToShare = Bitmap.createBitmap(llShare.getWidth(), llShare.getHeight(), Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(bmpToShare);
                                                llShare.draw(canvas);
                                            }
                                            bDataChanged = false;
                                        }

                                        if(bmpToShare == null){
                                            BbsToast.showToast(getActivity(), "分享数据获取失败，请重试");
                                            return;
                                        }
                                        //调分享列表 分享图片
                                        new ShareUtil(getActivity()).shareWXImage(bmpToShare);
                                    }
                                });
                    }
                }else if(type == 3){//地区切换了，若地区与之前一样则不改，若不一样则根据地区请求网络
                    // A region equal to the current one is ignored. Otherwise the controller is
                    // told first, the field is updated, and page 1 is fetched directly without the
                    // pull animation.
                    String strNewProv = (String) extra;
                    if(TextUtils.equals(strProv, strNewProv)){
                        return;
                    }
                    controller.provChanged(strNewProv);
                    strProv = strNewProv;

                    SensorsEvent.forumClick(
                            getActivity(),
                            entity.setButtonName(TextUtils.isEmpty(strNewProv)?"全国":"地区"));

                    //切换了地区需要马上出数据
                    requestHttpData(1, nPeriodTag, strProv, false,false);
                }
            }
        });

        //判断第一个自己的排行是否可见
        mAdapter.setVisibleListener(new BbsNewRankingAdapter.MineVisibleListener() {
            @Override
            public boolean isMineVisible(int index) {
                // Counts as visible only if the index lies within the completely visible range, so
                // a partly visible row reports false.
                boolean bVisible = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                if(layoutManager != null){
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if(index >= firstVisibleItemPosition && index <= lastVisibleItemPosition){
                        bVisible = true;
                    }
                }

                return bVisible;
            }

            @Override
            public boolean isShowingMine() {
                return controller.isMine();
            }
        });

        // The region bus re-run stops here, keeping the listeners and subscriptions registered the
        // first time.
        if(bRebuildOnly){
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(statusListener == null){
                        bbs_spring_view.setEnable(true);
                    }else{
                        if(statusListener.getState() == CollapseAppBarStateChangeListener.State.EXPANDED
                                && recyclerView.canScrollVertically(-1) == false){//展开状态并且RecyclerView滚动到了顶部，允许下拉刷新
                            bbs_spring_view.setEnable(true);
                        }else{
                            bbs_spring_view.setEnable(false);
                        }
                    }

                    //若当前登录了，并且存在要显示的我的排行，做一下更新
                    if(BbsGlobal.getInst().isLogin() && controller.getMyIndex() != -1){
                        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        //SpringView下拉刷新，加载更多
        bbs_spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A manual pull reloads page 1 with bNeedLMyMonth set. Load-more by pull is not
                // used, because paging goes through the footer button.
                requestHttpData(1, nPeriodTag, strProv, false,true);
            }

            @Override
            public void onLoadmore() {
            }
        });

        //区域RxBus
        regionSubscribtion = FenrivoBus.getDefault().register("intentMultiRegionItem", MultiArea.class)
            .subscribe(new Action1<MultiArea>() {
                @Override
                public void call(MultiArea multiArea) {
                    // Acts only while no province is known. It re-reads the location, pushes it to
                    // the controller and rebuilds the adapter through initListener, with
                    // bRebuildOnly keeping listeners from being added twice. It refreshes only if
                    // a province was found.
                    if(TextUtils.isEmpty(strProv)){
                        Area locA = LocationUtil.getInst().getLocProvinc();//获取get当前所在的省份
                        if(locA != null){
                            strProv = locA.getName();
                        }
                        controller.setProvStr(strProv);//设置值并初始化控制
                        bRebuildOnly = true;
                        initListener();
                        bRebuildOnly = false;
                        if(TextUtils.isEmpty(strProv) == false){
                            refreshList();//地区修改变了，刷新
                        }
                    }
                }
            });

        // Login and logout broadcasts both reload the list, because the header row and follow
        // states depend on who is logged in.
        mLoginSubscriber =
                FenrivoBus.getDefault().register("LOGININFO", UserEntity.class)
                        .subscribe(new Action1<UserEntity>() {
                            @Override
                            public void call(UserEntity userEntity) {//有登录的操作需要刷新本月达人榜
                                refreshList();
                            }
                        });

        mLogoutSubscriber = FenrivoBus.getDefault().register("LOGOUTINFO", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {//退出登录后需要刷新本月达人榜
                        refreshList();
                    }
                });

        // Registers this fragment so onUserInfoChanged receives avatar, name and follow edits made
        // elsewhere.
        UserInfoChangeDispatcher.getInst().subscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(this.getActivity(), this));
    }

    /**
     * If pull-to-refresh is enabled, SpringUtil.callFresh starts the refresh through the header.
     * Otherwise page 1 is requested directly, with the same flags the pull listener uses.
     */
    private void refreshList(){
        if (bbs_spring_view != null && bbs_spring_view.isEnable()) {
            SpringUtil.callFresh(getActivity(), bbs_spring_view);
        }else{
            requestHttpData(1, nPeriodTag, strProv, false,true);
        }
    }

    /**
     * Fetches one page through the controller. The toast text treats the 50-page cap as rank 500.
     * In the callback, types 0, 1 and 2 matter only for page 2 onward, because a page-1 load ends
     * with the full notifyDataSetChanged on type 100. Type 99 only stops the spinner, and type 101
     * restarts from page 1.
     */
    private void requestHttpData(int page, int nTag,  String strProv, boolean bIsQueryMine, boolean bNeedLMyMonth){
        if(page > 50){
            BbsToast.showToast(getActivity(), "暂不支持继续查看500名以后的排名");
            return;
        }
        boolean bRet = controller.requestHttpData(page, nTag, strProv, bIsQueryMine, bNeedLMyMonth, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int position, Object extra) {
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }else{

                if(type == -1){
                    refreshList();
                }else if(type == 0){//我的个人信息
                    //由于在初始化页面时有刷新了，所以我的个人信息也刷新了
                    //第一次不刷新
                    if(page > 1){//我的信息部分发生变化
                        onMyRankDataRead();
                    }

                }else if (type ==1){//显示更多
                    // For list updates, position and extra carry the values onRankListDataRead
                    // uses as nSize and curSize.
                    if(page > 1){//位置发生了变化8是前面的大item的占位，curSize是之前存在的单独小item的个数，curSize += 1；是要有一个是显示更多加载的item和后边的最多显示的定长item的item数有重叠的
                        onRankListDataRead(bIsQueryMine, position, (int)extra);
                    }
                }else if(type == 2){//我的月榜数据
                    if(page > 1){//只有第2页之后调用置底后才更新
                        onMyMonthDataRead();
                    }
                }else if(type == 100){//停止刷新
                    SpringUtil.onFinishAndLoad(getActivity(), bbs_spring_view);
                    if(page == 1){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    //保存分享图
                    saveShareImg();
                } else if (type == 99) {//停止刷新
                    SpringUtil.onFinishAndLoad(getActivity(), bbs_spring_view);
                }else if(type == 101){//重新加载
                    // The parameter strProv shadows the field, so the field is named explicitly to
                    // reload with the latest selected province.
                    requestHttpData(1, nTag, BbsNewRankingPeriodFragment.this.strProv, bIsQueryMine, true);
                }
                }
            }
        });

        // A false return means the controller did not start the request; the toast tells the user
        // a load is already running.
        if (bRet == false) {//正在加载中
            BbsToast.showToast(getActivity(), "数据加载中~请稍侯");
            return;
        }
    }

    /**
     * 排行列表数据刷新
     */
    private void onRankListDataRead(final boolean bIsMine, final int nSize, final int curSize){
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }else{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(bIsMine){
                        if(nSize > 1){//位置发生了变化8是前面的大item的占位，curSize是之前存在的单独小item的个数，curSize += 1；是要有一个是显示更多加载的item和后边的最多显示的定长item的item数有重叠的
                            mAdapter.notifyItemChanged(8 + (nSize -2)*10, curSize + 1);
                        }
                    }else{
                        //位置发生了变化8是前面的大item的占位，curSize是之前存在的单独小item的个数，curSize += 1；是要有一个是显示更多加载的item和后边的最多显示的定长item的item数有重叠的
                        if(nSize > 1){
                            mAdapter.notifyItemChanged(8 + (nSize -2)*10, curSize+1);
                        }
                    }
                }
            });
        }
    }


    /**
     * Redraws adapter position 0, the user's own header row.
     */
    private void onMyRankDataRead(){
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }else{

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(0);
                }
            });
        }
    }

    /**
     * Redraws the last row, using the controller list's size as the adapter position, so the two
     * must stay the same length.
     */
    private void onMyMonthDataRead(){
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }else{

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(controller.getList().size() - 1);
                }
            });
        }
    }

    /**
     * Called by the host. The value is read only when scrolling stops.
     */
    @Override
    public void setGetAppBarStatusListener(IGetAppbarStatus statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * The null check lets the host call this before the view exists.
     */
    @Override
    public void setSpringEnabled(boolean bIsEnable) {

        if (bbs_spring_view != null) {
            bbs_spring_view.setEnable(bIsEnable);
        }
    }

    /**
     * Rebuilds llShare from the controller list, but only for lists of at most 12 entries. Header
     * (0), top three (1) and normal (2) entries each get their share layout. Other kinds, and
     * top-three entries that do not hold exactly three users, are skipped. A QR row closes the
     * layout. bDataChanged makes the next share redraw the bitmap.
     */
    private void saveShareImg(){

        if(controller.getList().size() > 12){//太大了不处理了
            return;
        }
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }else{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bDataChanged = true;
                    llShare.removeAllViews();


                    List<BbsNewRankingAdapter.RankRecyclerItemEntity> list = controller.getList();
                    //填充各个位置
                    for(BbsNewRankingAdapter.RankRecyclerItemEntity it : list){
                        View viewItem = null;

                        if(it.getType() == 0){//头，我的信息
                            viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.include_ranking_share_header_layout, null);
                            BbsShareRankUtils.onHeadItem(getActivity(), (BbsMyRankEntity)it.getObj(), viewItem);
                        }else if(it.getType() == 1){//top3
                            List<BbsRankEntity> top3List = (List<BbsRankEntity>) it.getObj();
                            if(top3List.size() != 3){
                                continue;
                            }
                            viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.include_ranking_share_top3_layout, null);
                            BbsShareRankUtils.onTop3Item(getActivity(), top3List, viewItem);
                        }else if(it.getType() == 2){//普通排行
                            viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.include_ranking_share_item, null);
                            BbsShareRankUtils.onNormalItem(getActivity(), (BbsRankEntity)it.getObj(), viewItem);
                        }

                        if(viewItem != null){
                            llShare.addView(viewItem);
                        }
                    }

                    //二维码
                    View viewItem = LayoutInflater.from(getActivity()).inflate(R.layout.include_ranking_share_qr, null);
                    // The first controller entry is cast to BbsMyRankEntity, so the list must
                    // start with the header item for the QR row to get a username.
                    BbsShareRankUtils.onQrItem(getActivity(), ((BbsMyRankEntity)list.get(0).getObj()).getUsername(), viewItem);
                    llShare.addView(viewItem);
                }
            });
        }

    }

    /**
     * Bus subscriptions created in initListener and released together in onDestroyView.
     */
    Subscription regionSubscribtion;
    Subscription mLoginSubscriber; // 登录广播订阅者
    Subscription mLogoutSubscriber;// 退出登录广播订阅者

    /**
     *  取消订阅
     */
    @Override
    public void onDestroyView() {
        //取消订阅消息
        FenrivoBus.getDefault().unregister(regionSubscribtion, mLoginSubscriber, mLogoutSubscriber);
        super.onDestroyView();
    }

    /**
     * Positions to redraw after a user-info change. It is cleared at the start of each call and
     * read later by the posted runnable.
     */
    List<Integer> indexList = new ArrayList<>();
    @Override
    public void onUserInfoChanged(final int type, String uid, Object newValue) {
        //对所有的list检索，有uid一样的就改
        if(TextUtils.isEmpty(uid)){
            return;
        }
        indexList.clear();
        for(int i =0; i< controller.getList().size(); i++){
           BbsNewRankingAdapter.RankRecyclerItemEntity rankItem = controller.getList().get(i);
           if(rankItem.getType() == 0) {//头，我的信息
               BbsMyRankEntity myRankEntity = (BbsMyRankEntity)rankItem.getObj();
               if(TextUtils.equals(myRankEntity.getUid(), uid)){
                   if(type == 1){//头像
                       myRankEntity.setAvatar((String) newValue);
                   }else if(type == 0) {//用户名
                       myRankEntity.setUsername((String) newValue);
                   }
                   indexList.add(i);
               }
           }else if(rankItem.getType() == 1){//top3
               List<BbsRankEntity> top3List = ( List<BbsRankEntity>) rankItem.getObj();
               for(int j = 0; j< top3List.size(); j++){
                  if(TextUtils.equals(top3List.get(j).getUid(), uid)){
                      if(type == 1){//头像
                          top3List.get(j).setAvatar((String) newValue);
                      }else if(type == 0) {//用户名
                          top3List.get(j).setUsername((String) newValue);
                      }else if(type == 2) {//关注状态
                          top3List.get(j).setFollow((String) newValue);
                      }
                      indexList.add(i);
                  }
               }
           }else if(rankItem.getType() == 2){//普通排行
               BbsRankEntity rankEntity = (BbsRankEntity)rankItem.getObj();
               if(TextUtils.equals(rankEntity.getUid(), uid)){
                   if(type == 1){//头像
                       rankEntity.setAvatar((String) newValue);
                   }else if(type == 0) {//用户名
                       rankEntity.setUsername((String) newValue);
                   }else if(type == 2) {//关注状态
                       rankEntity.setFollow((String) newValue);
                   }
                   indexList.add(i);
               }
           }
        }

        //刷新列表中发生变化的item
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i=0; i<indexList.size(); i++) {
                    mAdapter.notifyItemChanged(indexList.get(i));
                }
            }
        });
    }

    /**
     * The remaining overrides only forward lifecycle and visibility events to the analytics
     * tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //隐藏显示埋点
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        //可见隐藏页面埋点
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //可见显示埋点
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //可见显示埋点
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
