/*
 * Fragment that shows either a bookkeeping list page or a statistics page, chosen by the PAGE_TYPE
 * argument, inside a pull-to-refresh container above a recycler view. onCreateView builds the
 * views, adapters, listeners and bus subscriptions. Half a second later a timer fires the refresh,
 * whose listener calls requestNetwork for page 1, and scrolling near the end asks for the next
 * page. The date range, income and expense types, equipment, supplier and status filters live in
 * fields that every request reads, so each change to them resets pageIndex to 1 and reloads.
 * Responses are appended to mList or mStatisticsAccountList, which the adapters display, and the
 * empty, add-device or list layout is chosen from whether that data and the shared equipment list
 * are empty.
 */
package com.fenrivo.ownerservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.AccountDetailActivity;
import com.fenrivo.ownerservice.activity.EditEquipmentActivity;
import com.fenrivo.ownerservice.activity.OwnerRecordPayActivity;
import com.fenrivo.ownerservice.activity.OwnerRecordRevenueActivity;
import com.fenrivo.ownerservice.activity.OwnerServiceEntryActivity;
import com.fenrivo.ownerservice.adapter.AccountFilterAdapter;
import com.fenrivo.ownerservice.adapter.StatisticsAccountFilterAdapter;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.entity.ListBean;
import com.fenrivo.ownerservice.model.OwnerAccountListBean;
import com.fenrivo.ownerservice.entity.OwnerDictBean;
import com.fenrivo.ownerservice.entity.OwnerStaticsBean;
import com.fenrivo.ownerservice.entity.StaticsAccountListBean;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.ownerservice.widget.AccountTypePopWindow;
import com.fenrivo.ownerservice.widget.EquipmentPopWindow;
import com.fenrivo.ownerservice.widget.SelectDatePopWindow;
import com.fenrivo.ownerservice.widget.SuppliersPopWindow;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Description:账单、流水
 */

public class StatisticsFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Root view inflated in onCreateView; initViews looks up every child through it, so inflation
     * has to happen first.
     */
    private View view;

    private FenrivoRecycleView mAccountRecycleView;

    private LinearLayout mEmptyViewGroup,add_equi;//空布局

    private TextView tv_income_amount,tv_income_amount_unit;//收入
    private TextView tv_gross_amount,tv_gross_amount_unit;//总支出
    private TextView tv_exp_amount,tv_exp_amount_unit;//未收

    private AppBarLayout app_bar_layout;

    private SpringView mSpringView;

    private TextView account_tips_daynum,account_stats_tips;
    /**
     * Day count from the last successful days request; -1 means none has arrived yet, and
     * onDaysGet does nothing while it stays -1.
     */
    private int nDays = -1;

    private ImageView mIncomeLayout;//收入记账
    private ImageView mExpLayout;//支出记账

    /**
     * Rows of the bookkeeping page, given to accountFilterAdapter at construction; after that the
     * code only clears it and appends to it, then calls notifyDataSetChanged.
     */
    private List<OwnerAccountListDataBean> mList;//总数据
    private AccountFilterAdapter accountFilterAdapter ;

    /**
     * Rows of the statistics page, given to mStatisticsAccountFilterAdapter and, like mList, only
     * cleared and appended to after that.
     */
    private List<ListBean> mStatisticsAccountList;//总数据
    private StatisticsAccountFilterAdapter mStatisticsAccountFilterAdapter;


    /**
     * Set while a next-page request is in flight or when no further page should be asked for; the
     * scroll listener checks it before requesting another page.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number of the last list request; every refresh and filter change sets it back
     * to 1, and the scroll listener raises it by one for each extra page.
     */
    private int pageIndex = 1;


    private RelativeLayout rl_filter_time,rl_filter_inexp_type,rl_filter_device,rl_filter_jiaf;//过滤布局
    private TextView tv_time,tv_inout_type,tv_device,tv_jiaf,tv_filter_empty_msg;
    private ImageView iv_time,iv_inout_type,iv_device,iv_jiaf;

    private SelectDatePopWindow selectDatePopWindow;
    private AccountTypePopWindow accountTypePopWindow;
    private EquipmentPopWindow equipmentPopWindow;
    private SuppliersPopWindow supplierspopwindow;
    /**
     * Filter date range. Months are one-based, as Joda's getMonthOfYear returns them, and requests
     * join the parts without zero padding, so year Y, month 3, day 1 is sent as Y-3-1.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    /**
     * "000" is the "all types" value for the income and expense filters: the type popup maps it to
     * row 0, and requests send "0" in its place. The equipment and supplier filters are sent
     * exactly as they are stored.
     */
    private String filterIncomeType = "000",filterExpType = "000",
            filterEqui = "",filterSupp = "";//收支类型


    /**
     * The three total tiles of the statistics page. Each click toggles the matching status filter,
     * and onDataRead disables a tile whose total is zero.
     */
    private LinearLayout ll_receive_price,ll_unreceive_price,ll_pay_price;

    public static final String PAGE_TYPE = "PAGE_TYPE";
    public static final String PAGE_TYPE_ACCOUNT = "PAGE_TYPE_ACCOUNT";
    public static final String PAGE_TYPE_STATISTICS = "PAGE_TYPE_STATISTICS";
    public static final String SP_KEY_ISSHOW = "is_owner_show";

    /**
     * Replaced by the PAGE_TYPE argument in onCreateView. Every branch that tests for the account
     * page compares against PAGE_TYPE_ACCOUNT.
     */
    String pageType = PAGE_TYPE_ACCOUNT;//默认是记账页面


    /**
     * Static, so one list is shared by every instance of this fragment. getOwnerDict refills it;
     * it decides whether the record buttons react and which empty layout is shown.
     */
    private static List<EquipmentsBean> equipments = new ArrayList<>();

    /**
     * Whether the host's add button is treated as shown; together with scrolledDistance it drives
     * the hide and show animation in the scroll listener.
     */
    private boolean controlsVisible = true;
    /**
     * Pixels scrolled in the direction that would flip controlsVisible; it is set back to 0
     * whenever the state flips.
     */
    private int scrolledDistance = 0;

    /**
     * Both subscriptions are created in initBus and released together in onDestroy.
     */
    private Subscription mReDictSub; /* 刷新业主服务字典 */
    private Subscription mReAccountListSub;

    /**
     * Toggle flags for the received, unreceived and paid tiles. After any tile click at most one
     * of them is true.
     */
    private Boolean IsReceive = false;
    private Boolean IsUnReceive = false;
    private Boolean IsPayPrice = false;

    private AccountController presenter = new AccountController();

    /**
     * Set only by setTime. resetAllFilter runs once, from initDatas, so setTime has to be called
     * before the view is created if the passed-in range is to be kept and labelled instead of the
     * current-month default.
     */
    private boolean isPush ;//是否由外部传入了筛选时间
    /**
     * Status filter sent as dataState: "1", "2" or "3" from the three tiles, and the empty string
     * when no tile is selected.
     */
    private String atStatus = "";
    /**
     * Pixels of accumulated scroll needed before the add button is hidden or shown again.
     */
    private final int HIDE_THRESHOLD = 20;//显示/隐藏阈值

    /**
     * Dictionary lists filled by getOwnerDict and used as popup options; the income and expense
     * lists are searched by value and the supplier list by name.
     */
    private List<EquipmentsBean> incomeType = new ArrayList<>();
    private List<EquipmentsBean> expType= new ArrayList<>();
    private List<EquipmentsBean> suppliers= new ArrayList<>();



    public StatisticsFragment() {
    }


    /**
     * Only this factory stores the page type in the arguments that onCreateView reads back.
     */
    public static StatisticsFragment newInstance(String pageType) {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_TYPE, pageType);
        statisticsFragment.setArguments(bundle);
        return statisticsFragment;
    }

    /**
     * Expects each string in yyyy-MM-dd form. An empty string leaves that end of the range as it
     * was, so a caller may override just the start or just the end.
     */
    public void setTime(String startTime, String endTime) {
        isPush = true;
        if (!TextUtils.isEmpty(startTime)) {
            DateTime sTime = getDateFromStr(startTime);//字符串转DateTime，东八区时间
            startYear = sTime.getYear();
            startMonth = sTime.getMonthOfYear();
            startDay = sTime.getDayOfMonth();
        }
        if (!TextUtils.isEmpty(endTime)) {
            DateTime eTime = getDateFromStr(endTime);//字符串转DateTime，东八区时间
            endYear = eTime.getYear();
            endMonth = eTime.getMonthOfYear();
            endDay = eTime.getDayOfMonth();
        }
    }


    /**
     * Returns the parsed day as a DateTime, or null after printing the stack trace when the text
     * does not match yyyy-MM-dd.
     */
    private DateTime getDateFromStr(String date) {
        // Parses and reads in GMT+8 without touching the process-wide default zone.
        TimeZone zone = TimeZone.getTimeZone("GMT+8");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(zone);
        // Because the calendar carries the same zone as the formatter, the DateTime built from it
        // keeps that zone, and the year, month and day read from it match the text whatever the
        // device's zone is.
        Calendar calendar = new GregorianCalendar(zone);
        DateTime time = null;
        try {
            calendar.setTime(formatter.parse(date));
            time = new DateTime(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }



    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded, that is at offset 0.
     * The listener is added in onResume and removed in onPause.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mSpringView == null) {
            return;
        }
        mSpringView.setEnable(verticalOffset == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without a parent, so layout parameters of the root come from the
        // container that later adds it.
        view = inflater.inflate(R.layout.fragment_statistics, null);

        //根据pagetype来决定是账单页还是统计页
        pageType = getArguments().getString(PAGE_TYPE);
        //如果外部没有传递参数，则默认为记账页面
        if (TextUtils.isEmpty(pageType)) {
            pageType = PAGE_TYPE_ACCOUNT;
        }

        // Order matters: initViews fills the fields that the other steps use, and initDatas
        // creates the adapters before initListener attaches the item click listener to
        // accountFilterAdapter.
        initViews();
        initDatas();
        initListener();
        initBus();

        return view;
    }

    private void initBus() {
        // Each dictionary-refresh event reloads the equipment, supplier and type lists.
        mReDictSub = FenrivoBus.getDefault().register(MyEquiFragment.Companion.getREFRESH_DICT(), String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String ss) {
                        getOwnerDict();
                    }
                });
        // After an entry is saved, a visible fragment scrolls to the top and starts the animated
        // refresh, whose listener loads page 1. A fragment that is not visible reloads page 1
        // directly, without the refresh header.
        mReAccountListSub = FenrivoBus.getDefault().register("SAVE_ACCOUNT_SUCCESS", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String ss) {
                        // The bus can deliver after the host has gone away, so nothing is touched
                        // once the activity is missing or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (StatisticsFragment.this.getUserVisibleHint()){
                            if(mAccountRecycleView!=null){
                                mAccountRecycleView.scrollToPosition(0);
                            }
                            mSpringView.callFresh();
                        }else {
                            pageIndex = 1;
                            requestNetwork(pageIndex);
                        }
                    }
                });
    }

    private void initDatas() {

        // Only schedules the refresh; it runs 500 ms later, after the adapters, filters and
        // listeners below are in place.
        refreshList();

        mList = new ArrayList<>();
        mStatisticsAccountList = new ArrayList<>();

        //设置格式
        mAccountRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        /**
         * 适配器
         */
        accountFilterAdapter = new AccountFilterAdapter(getActivity(), mList);
        // Both adapters are built on both pages. The scroll listener and onDataRead read or set
        // the more-type of accountFilterAdapter even when it is not the one attached.
        mStatisticsAccountFilterAdapter = new StatisticsAccountFilterAdapter(getActivity(), mStatisticsAccountList);

        //根据账单页面还是统计页面来显示不同的适配器
        if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
            mAccountRecycleView.setAdapter(accountFilterAdapter);
        } else {
            mAccountRecycleView.setAdapter(mStatisticsAccountFilterAdapter);
        }

        // Sets the date range before the delayed refresh sends its first request, so that request
        // already carries the default or passed-in range.
        resetAllFilter();

        autoPreloadData();


        // Tile toggle. On the first click IsReceive is false: this tile is highlighted, the other
        // two are reset, atStatus becomes "1", page 1 is reloaded and IsReceive flips to true. A
        // second click clears atStatus, reloads and restores this tile's default look.
        ll_receive_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!IsReceive){
                    // The false argument selects the highlighted look; true restores the default.
                    setAccountState(false,tv_income_amount,tv_income_amount_unit,ll_receive_price);
                    setAccountState(true,tv_exp_amount,tv_exp_amount_unit,ll_unreceive_price);
                    setAccountState(true,tv_gross_amount,tv_gross_amount_unit,ll_pay_price);

                    // The other flags are cleared so that a later click on those tiles takes their
                    // select branch.
                    IsUnReceive = false;
                    IsPayPrice = false;

                    atStatus = "1";
                    pageIndex = 1;
                    requestNetwork(pageIndex);

                    SensorsEvent.ownerServiceListClickEvent(getActivity(), "已收", "统计页");
                }else {

                    atStatus = "";
                    pageIndex = 1;
                    requestNetwork(pageIndex);

                    setAccountState(true,tv_income_amount,tv_income_amount_unit,ll_receive_price);
                }
                // The flag is flipped after the branch, so the branch tests the state from before
                // this click.
                IsReceive = !IsReceive;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Same toggle as the received tile, with status "2" for the unreceived total.
        ll_unreceive_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!IsUnReceive) {
                    setAccountState(true,tv_income_amount,tv_income_amount_unit,ll_receive_price);
                    setAccountState(false,tv_exp_amount,tv_exp_amount_unit,ll_unreceive_price);
                    setAccountState(true,tv_gross_amount,tv_gross_amount_unit,ll_pay_price);

                    atStatus = "2";
                    pageIndex = 1;
                    requestNetwork(pageIndex);

                    IsPayPrice = false;
                    IsReceive = false;

                    SensorsEvent.ownerServiceListClickEvent(getActivity(), "未收", "统计页");
                }else{

                    atStatus = "";
                    pageIndex = 1;
                    requestNetwork(pageIndex);

                    setAccountState(true,tv_exp_amount,tv_exp_amount_unit,ll_unreceive_price);
                }
                IsUnReceive = !IsUnReceive;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // Same toggle with status "3". Choosing the paid total also clears the supplier filter and
        // resets its label and arrow before reloading.
        ll_pay_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!IsPayPrice) {

                    setAccountState(true,tv_income_amount,tv_income_amount_unit,ll_receive_price);
                    setAccountState(true,tv_exp_amount,tv_exp_amount_unit,ll_unreceive_price);
                    setAccountState(false,tv_gross_amount,tv_gross_amount_unit,ll_pay_price);

                    atStatus = "3";
                    IsUnReceive = false;
                    IsReceive = false;


                    // The supplier filter is cleared here, the same way a type choice clears it.
                    filterSupp = "";
                    tv_jiaf.setText(getActivity().getResources().getString(R.string.all_filterjiaf));
                    tv_jiaf.setTextColor(getActivity().getResources().getColor(R.color.c_6a6a77));
                    iv_jiaf.setImageResource(R.mipmap.icon_filter_down_arrow_n);


                    pageIndex = 1;
                    requestNetwork(pageIndex);
                    SensorsEvent.ownerServiceListClickEvent(getActivity(), "支出", "统计页");
                }else{

                    atStatus = "";
                    pageIndex = 1;
                    requestNetwork(pageIndex);

                    setAccountState(true,tv_gross_amount,tv_gross_amount_unit,ll_pay_price);
                }

                IsPayPrice = !IsPayPrice;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    /**
     * 更新收支情况的状态
     * @param isDefault
     * @param tv_amount
     * @param ll_bg
     */
    private void setAccountState(Boolean isDefault,TextView tv_amount,TextView tv_unit,LinearLayout ll_bg){

        if(isDefault){
            tv_amount.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_2D2D33));
            tv_unit.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_2D2D33));
            ll_bg.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
        }else{
            tv_amount.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
            tv_unit.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
            ll_bg.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.c_486cdc));
        }

    }

    /**
     * Asynchronous. On success each of the four lists is emptied and refilled in place from the
     * response. The device and supplier filter clicks read these lists right after calling this
     * method, so they see the contents from the previous response.
     */
    private void getOwnerDict() {
        presenter.requestOwnerDic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errCode, int msg, Object obj) {
                // The callback may arrive after the host has gone away, so the result is dropped
                // in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (errCode == 0) {
                    OwnerDictBean dictBean = (OwnerDictBean) obj;

                    if (!StringUtil.isEmpty(equipments)) {
                        equipments.clear();
                    }
                    equipments.addAll(dictBean.getEquipments());

                    if (!StringUtil.isEmpty(suppliers)) {
                        suppliers.clear();
                    }
                    suppliers.addAll(dictBean.getSuppliers());

                    if (!StringUtil.isEmpty(incomeType)) {
                        incomeType.clear();
                    }
                    incomeType.addAll(dictBean.getIncomeTypes());


                    if (!StringUtil.isEmpty(expType)) {
                        expType.clear();
                    }
                    expType.addAll(dictBean.getExpenditureTypes());



                } else {

                    // On failure the callback's object is the message text shown in the toast.
                    BbsToast.showToast(getActivity(), (String) obj);
                }
            }
        });
    }

    //数据获取：统计页
    private void onDataRead(OwnerStaticsBean data) {

        // Concatenating with an empty string turns the numeric total into display text.
        tv_income_amount.setText(""+data.getPaymentTotal());

        if(data.getPaymentTotal() == 0){
            setAccountState(true,tv_income_amount,tv_income_amount_unit,ll_receive_price);
            ll_receive_price.setClickable(false);
            ll_receive_price.setFocusable(false);
            IsReceive = false;
        }else{
            ll_receive_price.setClickable(true);
            ll_receive_price.setFocusable(true);
        }



        tv_exp_amount.setText(""+data.getNotPaymentTotal());

        if(data.getNotPaymentTotal() == 0){
            setAccountState(true,tv_exp_amount,tv_exp_amount_unit,ll_unreceive_price);
            ll_unreceive_price.setClickable(false);
            ll_unreceive_price.setFocusable(false);
            IsUnReceive = false;
        }else{
            ll_unreceive_price.setClickable(true);
            ll_unreceive_price.setFocusable(true);
        }



        tv_gross_amount.setText(""+data.getExpenditureTotal());
        if(data.getExpenditureTotal() == 0){
            setAccountState(true,tv_gross_amount,tv_gross_amount_unit,ll_pay_price);
            ll_pay_price.setClickable(false);
            ll_pay_price.setFocusable(false);
            IsPayPrice = false;
        }else{
            ll_pay_price.setClickable(true);
            ll_pay_price.setFocusable(true);
        }
    }


    //数据获取：账单页
    //1、没有数据且没有设备，显示添加设备
    //2、没有数据但有设备，显示空布局
    //3、有数据，显示列表及header

    private void onDataRead(OwnerAccountListBean resultData) {

        // A response without a list changes nothing: no rows, no layout, and isLoadMore keeps its
        // value.
        if (resultData.getList() == null) {
            return;
        }

        //如果是第一页，则先清空
        if (resultData.getPageNo() == 1) {
            mList.clear();
        }

        // Cleared before the new rows are added; it is set again below only when every row has
        // been loaded.
        isLoadMore = false;

        mList.addAll(resultData.getList());

        //加载数据
        if (resultData.getList().isEmpty()&&(equipments == null ||equipments.size()<1)) {
            if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
                mAccountRecycleView.setVisibility(View.GONE);
                mEmptyViewGroup.setVisibility(View.VISIBLE);
                add_equi.setVisibility(View.VISIBLE);
            } else {
                mAccountRecycleView.setVisibility(View.VISIBLE);
                mEmptyViewGroup.setVisibility(View.GONE);
                add_equi.setVisibility(View.VISIBLE);
                tv_filter_empty_msg.setVisibility(View.GONE);
            }
            mSpringView.setEnable(true);
            account_tips_daynum.setVisibility(View.GONE);
            account_stats_tips.setVisibility(View.GONE);
            // Returns right after notifying, so the more-type stays as it was in this case.
            accountFilterAdapter.notifyDataSetChanged();
            return;
        }
                else if (resultData.getList().isEmpty() && (equipments != null && equipments.size() > 0)) {
                if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
                    mAccountRecycleView.setVisibility(View.GONE);
                    mEmptyViewGroup.setVisibility(View.VISIBLE);
                    add_equi.setVisibility(View.GONE);
                    tv_filter_empty_msg.setVisibility(View.GONE);
                } else {
                    mAccountRecycleView.setVisibility(View.GONE);
                    mEmptyViewGroup.setVisibility(View.VISIBLE);
                    add_equi.setVisibility(View.GONE);
                    tv_filter_empty_msg.setVisibility(View.VISIBLE);
                }
            }
            else {
            // Rows received: the list is shown, along with the day tip on the account page or the
            // range header otherwise.
            mAccountRecycleView.setVisibility(View.VISIBLE);
            mEmptyViewGroup.setVisibility(View.GONE);
            if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
                account_tips_daynum.setVisibility(View.VISIBLE);
                account_stats_tips.setVisibility(View.GONE);
            } else {
                account_tips_daynum.setVisibility(View.GONE);
                account_stats_tips.setVisibility(View.VISIBLE);
            }

            mSpringView.setEnable(true);
            //如果有数据，则配置加载更多
            if (resultData.getList() != null && resultData.getList().size() > 0) {
                // Once everything is loaded, the end-of-list footer is shown and isLoadMore blocks
                // further requests. With a total of 45 and pages of 20, after page 3 mList holds
                // 45, 45 >= 45, so LOAD_END is set. Before that the more-type is left unchanged.
                if (mList.size() >= resultData.getTotal()) {
                    if (mList.size() >= 1) {
                        isLoadMore = true;
                        accountFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
                    } else {
                        accountFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                }
            } else {
                accountFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
            }
        }
        accountFilterAdapter.notifyDataSetChanged();
    }

    private void initListener() {

        //添加设备
        add_equi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.ownerServiceListClickEvent(getContext(),"添加设备","记账页");
                Intent intent = new Intent(getContext(), EditEquipmentActivity.class);
                intent.putExtra("isFirst",true);
                startActivity(intent);
            }
        });

        //下拉刷新相关
        mSpringView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                //请求网络
                pageIndex = 1;
                requestNetwork(pageIndex);
            }

            @Override
            public void onLoadmore() {

            }
        });


        /**
         * 具体每一条数据页面的跳转
         */
        accountFilterAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<OwnerAccountListDataBean>() {
            @Override
            public void onItemClick(View v, int position, OwnerAccountListDataBean data) {
                if (data == null) {
                    return;
                }
                startActivity(AccountDetailActivity.buildIntent(getActivity(), data));
            }
        });


        /**
         * 记收入
         */
        mIncomeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                    if(equipments!=null&&equipments.size()>0){
                        startActivity(OwnerRecordRevenueActivity.buildIntent(getActivity()));
                        SensorsEvent.ownerServiceListClickEvent(getContext(),"记收入","记账页");
                    }
            }
        });

        /**
         * 记支出
         */
        mExpLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(equipments!=null&&equipments.size()>0){
                    startActivity(OwnerRecordPayActivity.buildIntent(getActivity()));
                    SensorsEvent.ownerServiceListClickEvent(getContext(),"记支出","记账页");
                }
            }
        });

        /**
         * 时间筛选
         */
        rl_filter_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDatePopWindow.ShowSalaryPopWindow(getActivity(), v, startYear, startMonth, startDay, endYear, endMonth, endDay, iv_time, tv_time);

                selectDatePopWindow.setShowPopupWindowClickListener(new SelectDatePopWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {

                        // The chosen range is copied into the fields that every request reads, and
                        // the header shows it as Y.M.D - Y.M.D followed by the detail label.
                        StatisticsFragment.this.startYear = startYear;
                        StatisticsFragment.this.startMonth = startMonth;
                        StatisticsFragment.this.startDay = startDay;
                        StatisticsFragment.this.endYear = endYear;
                        StatisticsFragment.this.endMonth = endMonth;
                        StatisticsFragment.this.endDay = endDay;

                        account_stats_tips.setText(StatisticsFragment.this.startYear + "." + StatisticsFragment.this.startMonth + "." + StatisticsFragment.this.startDay + " - " +
                                StatisticsFragment.this.endYear + "." + StatisticsFragment.this.endMonth + "." + StatisticsFragment.this.endDay + " 明细");
                        pageIndex = 1;
                        requestNetwork(pageIndex);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        /**
         * 收支类型筛选
         */
        rl_filter_inexp_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position1 = -1,position2 = -1;//收入，支出
                for(int i = 0;i<incomeType.size();i++){
                    if(incomeType.get(i).getValue().equals(filterIncomeType)){
                        position1 = i;
                    }
                    if("000".equals(filterIncomeType)){
                        position1 = 0;//默认的全部
                    }
                }

                for(int i = 0;i<expType.size();i++){
                    if(expType.get(i).getValue().equals(filterExpType)){
                        position2 = i;
                    }
                    if("000".equals(filterExpType)){
                        position2 = 0;//默认的全部
                    }
                }

                accountTypePopWindow.ShowAccountTypePopWindow(getActivity(), v, incomeType, expType,iv_inout_type,tv_inout_type,position1,position2);
                accountTypePopWindow.setShowPopupWindowClickListener(new AccountTypePopWindow.ShowPopupWindowClickListener() {
                    @Override
                    public void setShowPopupWindowClickListener(String exTypeValue,String inTypeValue) {

                        // The popup reports the expense value first and the income value second.
                        filterExpType = exTypeValue;
                        filterIncomeType = inTypeValue;

                        //筛选供应商重置
                        filterSupp = "";
                        tv_jiaf.setText(getActivity().getResources().getString(R.string.all_filterjiaf));
                        tv_jiaf.setTextColor(getActivity().getResources().getColor(R.color.c_6a6a77));
                        iv_jiaf.setImageResource(R.mipmap.icon_filter_down_arrow_n);


                        pageIndex = 1;//分页重置
                        requestNetwork(pageIndex);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        /**
         * 设备
         */
        rl_filter_device.setOnClickListener(new View.OnClickListener() {
            // The dictionary refresh is asynchronous, so the check and popup below use the
            // equipment list as it was before this click. With no equipment the popup is not
            // shown.
            @Override
            public void onClick(View v) {
                getOwnerDict();
                if (equipments != null && equipments.size() > 0) {

                    int position = -1;
                    for(int i = 0;i<equipments.size();i++){
                        // Equipment rows are matched by value; when nothing matches, for example
                        // before any choice, -1 is passed and no row is preselected.
                        if(equipments.get(i).getValue().equals(filterEqui)){
                            position = i;
                        }
                    }

                    equipmentPopWindow.showEquipmentPopWindow(getActivity(), v, equipments, iv_device, tv_device,position);
                    equipmentPopWindow.setShowPopupWindowClickListener(new EquipmentPopWindow.ShowPopupWindowClickListener() {
                        @Override
                        public void setShowPopupWindowClickListener(String equipment) {
                            filterEqui = equipment;

                            // Choosing a device also clears the status filter before reloading
                            // page 1.
                            atStatus = "";
                            pageIndex = 1;//分页重置
                            requestNetwork(pageIndex);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        /**
         * 供应商
         */
        rl_filter_jiaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the device filter, the popup uses the supplier list as it stood before
                // this click's dictionary request returns.
                getOwnerDict();
                if (suppliers != null && suppliers.size() > 0) {
                    int position = -1;
                    for(int i = 0;i<suppliers.size();i++){
                        // Suppliers are matched by name, because filterSupp holds the name that
                        // requests send as the vendor.
                        if(suppliers.get(i).getName().equals(filterSupp)){
                            position = i;
                        }
                    }

                    supplierspopwindow.showSuppliersPopWindow(getActivity(), v, suppliers, iv_jiaf, tv_jiaf,position);
                    supplierspopwindow.setShowPopupWindowClickListener(new SuppliersPopWindow.ShowPopupWindowClickListener() {
                        @Override
                        public void setShowPopupWindowClickListener(String supp) {
                            // Picking a supplier resets both type filters to "000" and restores
                            // the category label and arrow.
                            filterSupp = supp;
                            filterIncomeType = "000";
                            filterExpType = "000";
                            tv_inout_type.setText(getActivity().getResources().getString(R.string.all_account_newcategory));
                            tv_inout_type.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_6a6a77));
                            iv_inout_type.setImageResource(R.mipmap.icon_filter_down_arrow_n);

                            pageIndex = 1;
                            requestNetwork(pageIndex);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }




    /**
     * With a pushed-in range the time label is shown highlighted and the header shows that range;
     * otherwise the range becomes the current month and the label reads as this month. In both
     * cases the type, equipment and supplier filters and their labels go back to their defaults.
     */
    private void resetAllFilter(){

        if(isPush){
            tv_time.setText(getResources().getString(R.string.time));
            tv_time.setTextColor(getResources().getColor(R.color.c_486cdc));
            account_stats_tips.setText(startYear + "." + startMonth + "." + startDay + " - " +
                    endYear + "." + endMonth + "." + endDay + " 明细");
            iv_time.setImageResource(R.mipmap.icon_filter_down_blue_n);
        }else{
            initFilterDate();

            tv_time.setText(getResources().getString(R.string.this_month));
            tv_time.setTextColor(getResources().getColor(R.color.c_6a6a77));

            iv_time.setImageResource(R.mipmap.icon_filter_down_arrow_n);
        }

        filterExpType = "000";
        filterIncomeType = "000";
        filterEqui = "";
        filterSupp = "";


        tv_inout_type.setText(getResources().getString(R.string.all_account_newcategory));
        tv_inout_type.setTextColor(getResources().getColor(R.color.c_6a6a77));

        tv_device.setText(getResources().getString(R.string.all_newdevices));
        tv_device.setTextColor(getResources().getColor(R.color.c_6a6a77));

        tv_jiaf.setText(getResources().getString(R.string.all_filterjiaf));
        tv_jiaf.setTextColor(getResources().getColor(R.color.c_6a6a77));
    }


    //默认筛选时间：当月1日到今天
    private void initFilterDate() {
        // Both values come from the device's default zone. With today being the 17th of a month,
        // start is day 1 and end is day 17 of the same month and year.
        DateTime start = new DateTime(Calendar.getInstance()).dayOfMonth().withMinimumValue();
        startYear = start.getYear();
        startMonth = start.getMonthOfYear();
        startDay = start.getDayOfMonth();

        DateTime end = new DateTime(Calendar.getInstance());
        endYear = end.getYear();
        endMonth = end.getMonthOfYear();
        endDay = end.getDayOfMonth();

    }


    /**
     * Looks up every view through the inflated root and shows the sections that belong to the page
     * type. The four popups are created once here and reused on each filter click.
     */
    private void initViews() {

        app_bar_layout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);

        mSpringView = (SpringView) view.findViewById(R.id.spring_view);
        mSpringView.setGive(SpringView.Give.TOP);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));

        account_tips_daynum = (TextView) view.findViewById(R.id.account_tips_daynum);
        account_stats_tips = (TextView) view.findViewById(R.id.account_stats_tips);

        tv_income_amount = (TextView) view.findViewById(R.id.tv_income_amount);
        tv_exp_amount = (TextView) view.findViewById(R.id.tv_exp_amount);
        tv_gross_amount = (TextView) view.findViewById(R.id.tv_gross_amount);

        mAccountRecycleView = (FenrivoRecycleView) view.findViewById(R.id.ce_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.empty_layout);
        add_equi = (LinearLayout) view.findViewById(R.id.add_equi);
        tv_filter_empty_msg = (TextView) view.findViewById(R.id.tv_filter_empty_msg);

        mIncomeLayout = (ImageView) view.findViewById(R.id.income_layout);
        mExpLayout = (ImageView) view.findViewById(R.id.exp_layout);

        // The account page shows the record buttons and hides the filter bar and totals; any other
        // page type does the opposite.
        if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
            view.findViewById(R.id.record_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.filter_layout).setVisibility(View.GONE);
            view.findViewById(R.id.statistics_info_layout).setVisibility(View.GONE);

            account_tips_daynum.setVisibility(View.VISIBLE);
            account_stats_tips.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.record_layout).setVisibility(View.GONE);
            view.findViewById(R.id.filter_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.statistics_info_layout).setVisibility(View.VISIBLE);

            account_tips_daynum.setVisibility(View.GONE);
            account_stats_tips.setVisibility(View.VISIBLE);
        }



        rl_filter_time = (RelativeLayout) view.findViewById(R.id.rl_filter_time);
        rl_filter_inexp_type = (RelativeLayout) view.findViewById(R.id.rl_filter_inexp_type);
        rl_filter_device = (RelativeLayout) view.findViewById(R.id.rl_filter_device);
        rl_filter_jiaf = (RelativeLayout) view.findViewById(R.id.rl_filter_jiaf);

        tv_time = (TextView) view.findViewById(R.id.tv_time);
        iv_time = (ImageView) view.findViewById(R.id.iv_time);
        tv_inout_type = (TextView) view.findViewById(R.id.tv_inout_type);
        iv_inout_type = (ImageView) view.findViewById(R.id.iv_inout_type);

        tv_device = (TextView) view.findViewById(R.id.tv_device);
        tv_jiaf = (TextView) view.findViewById(R.id.tv_jiaf);
        iv_device = (ImageView) view.findViewById(R.id.iv_device);
        iv_jiaf = (ImageView) view.findViewById(R.id.iv_jiaf);


        selectDatePopWindow = new SelectDatePopWindow();
        accountTypePopWindow = new AccountTypePopWindow();
        equipmentPopWindow = new EquipmentPopWindow();
        supplierspopwindow = new SuppliersPopWindow();

        ll_receive_price = (LinearLayout) view.findViewById(R.id.ll_receive_price);
        ll_unreceive_price = (LinearLayout) view.findViewById(R.id.ll_unreceive_price);
        ll_pay_price = (LinearLayout) view.findViewById(R.id.ll_pay_price);

        tv_exp_amount_unit = (TextView) view.findViewById(R.id.tv_exp_amount_unit);
        tv_gross_amount_unit = (TextView) view.findViewById(R.id.tv_gross_amount_unit);
        tv_income_amount_unit = (TextView) view.findViewById(R.id.tv_income_amount_unit);

    }

    /**
     * After 500 ms on the main thread, callFresh shows the refresh header and fires onRefresh,
     * which loads page 1. Nothing happens if the host is missing or finishing by then.
     */
    private void refreshList() {
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mSpringView.callFresh();
            }
        });
    }

    /**
     * One scroll listener does two things: it hides or shows the host's add button on the
     * statistics page according to scroll direction, and it requests the next page near the end of
     * the list.
     */
    private void autoPreloadData() {
        mAccountRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView != null && mAccountRecycleView != null) {
                    // 上下滚动
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        if (pageType.equals(PAGE_TYPE_STATISTICS)) {
                            onHide();
                        }
                        controlsVisible = false;
                        scrolledDistance = 0;
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        if (pageType.equals(PAGE_TYPE_STATISTICS)) {
                            onShow();
                        }
                        controlsVisible = true;
                        scrolledDistance = 0;
                    }

                    // Only movement toward a flip is added: down while shown, up while hidden.
                    // Movement the other way does not lower the total.
                    if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                        scrolledDistance += dy;
                    }

                    // Preloading reads the more-type of accountFilterAdapter on both pages, and the
                    // size of the page's own list. It fires when the last visible row is within 15
                    // rows of the end: with 20 rows loaded, row 6 visible and dy > 0 gives 6 > 5, so
                    // page pageIndex + 1 is requested.
                    if (accountFilterAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        if (lastPosition > (PAGE_TYPE_ACCOUNT.equals(pageType) ? mList : mStatisticsAccountList).size() - 15 && dy > 0 && !isLoadMore) {
                            ++pageIndex;
                            requestNetwork(pageIndex);
                            // Blocks further page requests until onDataRead (or, on the statistics
                            // page, a full page of onStatisticsAccountDataLoad) sets isLoadMore back
                            // to false. If the response has a null list, onDataRead returns early
                            // and the flag stays set.
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call refreshes the day count. On the statistics page it also reloads the dictionary and
     * the three totals, including for next-page calls, and then asks for 50 filtered rows of the
     * given page. Any other page type loads the bookkeeping list instead.
     */
    private void requestNetwork(final int pageNo) {
        presenter.requestOwnerAccntDays(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errCode, int msg, Object obj) {
                if(errCode == 0){
                    // The callback's int argument carries the day count here.
                    nDays = msg;
                    onDaysGet();
                }
            }
        });
        if (PAGE_TYPE_STATISTICS.equals(pageType)) {
            getOwnerDict();
            requestStatistics();

            //单独写一个获取项目分页列表的，方便供应商使用
            presenter.requestEquiList(
                    pageNo + "",//pageIndex
                    "50" + "",//pageSize
                    startYear + "-" + startMonth + "-" + startDay,//startDate
                    endYear + "-" + endMonth + "-" + endDay,//endDate
                    ("000".equals(filterIncomeType)) ? "0" : filterIncomeType,//incomeType
                    ("000".equals(filterExpType)) ? "0" : filterExpType,//expType
                    filterEqui,//projectType
                    filterSupp,//vendor
                    atStatus,//dataState
                    new BbsGeneralCallback() {

                        @Override
                        public void onGeneralCallback(int errCode, int msg, Object obj) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // The refresh header is closed before the error check, so it also
                            // closes when the request fails.
                            mSpringView.onFinishFreshAndLoad();
                            if (errCode == 0) {
                                StaticsAccountListBean data = (StaticsAccountListBean) obj;
                                // Passes the page size of 50 and the requested page number; that
                                // handler uses both to decide whether to clear rows and whether
                                // more pages may follow.
                                onStatisticsAccountDataLoad(data.getList(), 50, pageNo);
                            } else {
                                BbsToast.showToast(getActivity(), (String) obj);
                            }
                        }
                    });
        } else {
            requestAccountList(pageNo);
        }
    }

    /**
     * Skipped until a day count has arrived or when the host is gone. Otherwise it formats the day
     * count into the tip text on the UI thread and shows the tip only on the account page.
     */
    private void onDaysGet() {
        if(nDays == -1 || getActivity() == null || getActivity().isFinishing()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tips = getResources().getString(R.string.account_tips);
                account_tips_daynum.setText(String.format(tips, nDays + ""));

                if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
                    account_tips_daynum.setVisibility(View.VISIBLE);
                } else {
                    account_tips_daynum.setVisibility(View.GONE);
                }
            }
        });
    }


    //记录账单的
    private void requestAccountList(int pageNo) {
        presenter.requestHomeOwnerAccount(pageNo, 20, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errCode, int msg, Object obj) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                if (errCode == 0) {
                    onDataRead((OwnerAccountListBean) obj);
                }
            }
        });
    }

    /**
     * Requests the three totals with the same date, type, equipment and supplier filters as the
     * list, but without paging or the status filter, so choosing a tile does not change the
     * totals.
     */
    private void requestStatistics() {
        presenter.requestStatisticsNewList(
                startYear + "-" + startMonth + "-" + startDay,//startDate
                endYear + "-" + endMonth + "-" + endDay,//endDate
                ("000".equals(filterIncomeType)) ? "0" : filterIncomeType,//incomeType
                ("000".equals(filterExpType)) ? "0" : filterExpType,//expType
                filterEqui,//projectType
                filterSupp,//vendor
                new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int errCode, int msg, Object obj) {
                        if (errCode == 0) {
                            OwnerStaticsBean statisticsBean = (OwnerStaticsBean) obj;
                            onDataRead(statisticsBean);
                        }
                    }
                }
        );
    }

    /**
     * Handles one page of statistics rows. pageNo is the page requested, not one read from the
     * response. Page 1 replaces the rows; later pages append.
     */
    private void onStatisticsAccountDataLoad(List<ListBean> statisticsAccountList, int count, int pageNo) {

        //如果是第一页，则先清空
        if (pageNo == 1) {
            mStatisticsAccountList.clear();
        }

        //第一步先添加数据
        mStatisticsAccountList.addAll(statisticsAccountList);
        // A full page lets the scroll listener ask for the next one; a shorter page is the last.
        isLoadMore = statisticsAccountList.size() < count;

        //加载数据
        if (StringUtil.isEmpty(mStatisticsAccountList) && StringUtil.isEmpty(equipments)) {
            mAccountRecycleView.setVisibility(View.VISIBLE);
            mEmptyViewGroup.setVisibility(View.GONE);
            add_equi.setVisibility(View.VISIBLE);
            tv_filter_empty_msg.setVisibility(View.GONE);
            mSpringView.setEnable(true);
            account_tips_daynum.setVisibility(View.GONE);
            account_stats_tips.setVisibility(View.GONE);
        } else if (StringUtil.isEmpty(mStatisticsAccountList) && !StringUtil.isEmpty(equipments)) {
            mAccountRecycleView.setVisibility(View.GONE);
            mEmptyViewGroup.setVisibility(View.VISIBLE);
            add_equi.setVisibility(View.GONE);
            tv_filter_empty_msg.setVisibility(View.VISIBLE);
        } else {

            mEmptyViewGroup.setVisibility(View.GONE);
            tv_filter_empty_msg.setVisibility(View.GONE);
            mAccountRecycleView.setVisibility(View.VISIBLE);
            account_tips_daynum.setVisibility(View.GONE);
            account_stats_tips.setVisibility(View.VISIBLE);

        }

        // Enabled here for every case; the more-type branch below can turn it off again when the
        // last page has arrived.
        mSpringView.setEnable(true);
        //如果有数据，则配置加载更多
        if (statisticsAccountList != null && statisticsAccountList.size() > 0) {
            // count is the page size of 50. A full page, or a list of fewer than 50 rows in all,
            // keeps auto-loading and pull-to-refresh. A shorter page after a full one marks the
            // end and turns off pull-to-refresh.
            if (statisticsAccountList.size() >= count || mStatisticsAccountList.size() < count) {
                mStatisticsAccountFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
            } else {
                mStatisticsAccountFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
                mSpringView.setEnable(false);
            }
        }

        // An empty page leaves the more-type unchanged, and the adapter is still notified so that
        // a cleared first page shows as empty.
        mStatisticsAccountFilterAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bus subscriptions are released together when the fragment is destroyed.
        FenrivoBus.getDefault().unregister(mReDictSub, mReAccountListSub);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app_bar_layout != null) {
            // Paired with the removal in onPause, so offset changes only toggle pull-to-refresh
            // while the fragment is resumed.
            app_bar_layout.addOnOffsetChangedListener(this);
        }

        //埋点
        if (PAGE_TYPE_ACCOUNT.equals(pageType)) {
            // Page-view event named after the page type, sent on every resume.
            SensorsEvent.ownerServicePageEvent(getContext(),"记账工具-记账页");
        } else {
            SensorsEvent.ownerServicePageEvent(getContext(),"记账工具-统计页");
        }
        //sensorsData 埋点
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (app_bar_layout != null) {
            app_bar_layout.removeOnOffsetChangedListener(this);
        }
        //sensorsData 埋点
        FragmentTrackHelper.trackFragmentPause(this);
    }

    private void onHide() {
        // Slides the host's add button down by the screen height minus the button's height while
        // fading it out over one second. With a screen of 1920 pixels and a button of 150,
        // translationY becomes 1770. It acts only when the host is OwnerServiceEntryActivity.
        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        if (!(getActivity() instanceof OwnerServiceEntryActivity))
            return;
        ImageView addBtn = ((OwnerServiceEntryActivity) getActivity()).getAddBtn();
        AlphaAnimation ans = new AlphaAnimation(1f, 0f);
        ans.setDuration(1000);
        addBtn.startAnimation(ans);

        addBtn.animate()
                .translationY(screenHeight - addBtn.getHeight())
                .setInterpolator(new AccelerateInterpolator(2))
                .setDuration(1000)
                .start();
    }

    private void onShow() {
        if (!(getActivity() instanceof OwnerServiceEntryActivity))
            return;
        // Reverses onHide: the button is made visible, faded in and moved back to a translation of
        // 0 over one second. A missing button is skipped.
        ImageView addBtn = ((OwnerServiceEntryActivity) getActivity()).getAddBtn();
        if (addBtn == null)
            return;
        addBtn.setVisibility(View.VISIBLE);
        AlphaAnimation ans = new AlphaAnimation(0f, 1f);
        ans.setDuration(1000);
        addBtn.startAnimation(ans);
        addBtn.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .setDuration(1000)
                .start();
    }

    /**
     * SENSORSDATA 埋点代码
     * start
     */
     @Override
      public void onHiddenChanged(boolean hidden) {
          // Forwards hide and show changes to the analytics helper so page tracking follows
          // fragment visibility.
          super.onHiddenChanged(hidden);
          FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
      }

      /**
       * Lets the analytics helper record the created view; no other setup happens here.
       */
      @Override
      public void onViewCreated(View view, Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
      }

      @Override
      public void setUserVisibleHint(boolean isVisibleToUser) {
          // Forwards the visibility hint, which the save-success handler in initBus also reads, to
          // the analytics helper.
          super.setUserVisibleHint(isVisibleToUser);
          FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
      }
     /*
     sensorsdata 埋点代码 end
     */
}
