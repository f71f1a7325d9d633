/*
 * Builds the partner workbench screen for two roles: it inflates the layout, wires buttons to
 * other activities, and 500 ms later triggers a pull-to-refresh that fetches account info. A
 * successful response reaches initDataView, which fills the header and counters. For the "unioner"
 * role it also builds the news list and requests its entries; other roles get dealer labels and a
 * blank news area. roType is chosen there and passed to the quick-publish screen, so it stays 0
 * until the first info response. A bus event registered in onResume reruns the delayed refresh,
 * and an OK result from quick publish opens the device list.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.league.activity.DealerOrderListActivity;
import com.fenrivo.zalnevo.league.activity.LeagueAccountInfoActivity;
import com.fenrivo.zalnevo.league.activity.LeagueEquipmentAddOrEditActivity;
import com.fenrivo.zalnevo.league.activity.LeagueEquipmentListActivity;
import com.fenrivo.zalnevo.league.activity.LeagueMyIncomeActivity;
import com.fenrivo.zalnevo.league.adapter.LeagueNewActivityAdapter;
import com.fenrivo.zalnevo.league.api.LeagueApiUnionerAndDealerInfo;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiUnionerNews;
import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.league.entity.LeagueUnionerNewsEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.FenrivoPermissionUtils;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 联盟商合伙人
 */
public class LeagueHomePartnerFragment  extends Fragment{
    /**
     * Request code for the quick-publish screen; onActivityResult only acts when the returned code
     * matches it.
     */
    public static final  int HOME_PARTNER_RQUEST_CODE =1;
    FenrivoRecycleView mRcNewActivity;
    TextView      mTvOnlineDeviceNum;
    TextView      mTvOnSellDeviceNum;
    TextView      mTvOffShelfNum;
    TextView      mTvAccumulatedIncome;
    TextView      mTvPartnerName;
    TextView      mTvMyIncome;
    TextView      mTvContratStatu;
    TextView      mTvRoleType;
    TextView      mTvLeagueHelpFindBuyer;
    TextView      mTvOperation;
    SimpleDraweeView mIvPartnerIcon;
    RelativeLayout mRlDisplayAccumulated;
    SpringView     mSpringView;
    LinearLayout   mLlNewActivity;

    private List<LeagueUnionerNewsEntity> mDataList;
    private LeagueNewActivityAdapter       mLagueNewsAdapter;
    /**
     * Last account info received; the same object is also stored in the global holder.
     */
    LeagueOrDealerAccountInfoEntity mEntity;
    /**
     * Bus subscription, replaced on every onResume and released in onDestroy.
     */
    private Subscription mSubscription;
    /**
     * Set only in initDataView: 2 for the "unioner" role, 1 for any other role, and the int
     * default 0 before a successful info response.
     */
    public  int roType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_fragment_partner,null);
        view.findViewById(R.id.rl_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "WorkbenchPersonalInfoBtn");
                // Passes the global entity that requestUnionerOrDealerInfo stores on success,
                // together with the global role type.
                startActivity(LeagueAccountInfoActivity.buildIntent(getActivity(),
                        ZalneVoGlobal.getInst().getUser().getRoleType(),
                        ZalneVoGlobal.getInst().getmLeagueDealerInfoEntity()));
            }
        });
        view.findViewById(R.id.tv_league_fast_publish_devices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "WorkbenchFastPublishDevicesBtn");
                //快速发布
                startActivityForResult(LeagueEquipmentAddOrEditActivity.buildAddIntent(getActivity(),
                        getString(R.string.league_equipment_publish),
                        roType,
                        ZalneVoGlobal.getInst().getUser().getMobile()),HOME_PARTNER_RQUEST_CODE);
            }
        });
        mTvMyIncome = (TextView) view.findViewById(R.id.tv_league_my_income);
        view.findViewById(R.id.tv_league_device_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设备管理
                MobclickAgent.onEvent(getActivity(), "WorkbenchDevicesManamengentBtn");
                // Opens the equipment list with the argument "all", the same call onActivityResult
                // makes after a successful publish.
                startActivity(LeagueEquipmentListActivity.buildIntent(getActivity(),
                        "all"));
            }
        });

        mRlDisplayAccumulated = (RelativeLayout) view.findViewById(R.id.rl_display_accumulated);
        mTvPartnerName = (TextView) view.findViewById(R.id.tv_partner_name);
        mTvContratStatu = (TextView) view.findViewById(R.id.tv_contrat_statu);
        mTvRoleType = (TextView) view.findViewById(R.id.tv_role_type);
        mTvOnlineDeviceNum = (TextView) view.findViewById(R.id.tv_online_device_num);
        mTvOnSellDeviceNum = (TextView) view.findViewById(R.id.tv_onsell_device_num);
        mTvOffShelfNum = (TextView) view.findViewById(R.id.tv_off_shelves_num);
        mTvAccumulatedIncome = (TextView) view.findViewById(R.id.tv_accumulated_income);
        mIvPartnerIcon = (SimpleDraweeView) view.findViewById(R.id.iv_partner_icon);
        mSpringView = (SpringView) view.findViewById(R.id.springview);
        mTvOperation = (TextView) view.findViewById(R.id.tv_operation);
        mTvLeagueHelpFindBuyer= (TextView) view.findViewById(R.id.tv_league_help_find_buyer);
        //最新活动标题
        mLlNewActivity = (LinearLayout) view.findViewById(R.id.ll_new_activity);
        mRcNewActivity = (FenrivoRecycleView) view.findViewById(R.id.rc_new_activity);
        view.findViewById(R.id.btn_hotline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPortaitMenu();
            }
        });
        mTvMyIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "WorkbenchMyIncomeBtn");
                 Intent intent =  new Intent(LeagueHomePartnerFragment.this.getActivity(),LeagueMyIncomeActivity.class);
                 startActivity(intent);
            }
        });

        mTvLeagueHelpFindBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DealerOrderListActivity.buildIntent(getActivity()));
            }
        });
        mTvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed handbook page in the in-app browser; this button is visible only
                // for the unioner role.
                startActivity(BrowserActivity.buildIntent(getActivity(), "https://h5.partner-portal.example/res/hweb/operationHandbook.html"));
            }
        });


        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(),R.mipmap.icon_spring_ali,true));
        // Pulling down reloads the account info; load-more is deliberately a no-op because this
        // screen has no paging.
        mSpringView.setListener(new SpringView.OnFreshListener(){
            @Override
            public void onRefresh() {
                springRefresh();
            }
            @Override
            public void onLoadmore() {
            }
        });
        // Schedules the first refresh, which runs the spring view's refresh and from it the
        // account request.
        refreshRecycleView();
        return  view;
    }


    //初始化开户方或者联盟商
    public void initDataView(LeagueOrDealerAccountInfoEntity entity){
        // Runs on every successful info response, so for unioners the list and adapter are rebuilt
        // each time and any earlier list is dropped.
        mTvRoleType.setVisibility(View.VISIBLE);
        mIvPartnerIcon.setImageURI(Uri.parse(ZalneVoGlobal.getInst().getUser().getImagePath2()));
        // The role string must be non-null, because equals is called on it and a null role throws
        // here.
        if (ZalneVoGlobal.getInst().getUser().getRoleType().equals("unioner")){
            //定义新闻列表
            mDataList = new ArrayList<>();
            // Its response handler calls onDataRead, which uses mLagueNewsAdapter, assigned
            // further down in this method.
            requestUnionerNewActivities();
            roType = 2;
            mRlDisplayAccumulated.setVisibility(View.VISIBLE);
            mTvMyIncome.setVisibility(View.VISIBLE);
            mTvOperation.setVisibility(View.VISIBLE);
            mTvLeagueHelpFindBuyer.setVisibility(View.GONE);
            mTvPartnerName.setText(entity.getUnionerName());
            mTvRoleType.setText(getString(R.string.league_text));
            mTvContratStatu.setText(entity.getStatusStr());
            mTvAccumulatedIncome.setText(entity.getProfitTotal());
            // Stores the unioner id in the global holder so other screens can read it.
            ZalneVoGlobal.getInst().setUnionId(entity.getUnionerId());
            //对recycleview初始化
            mLagueNewsAdapter = new LeagueNewActivityAdapter(getActivity(),mDataList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            // Auto-measure lets the list size itself to its content inside the scrolling parent.
            mLayoutManager.setAutoMeasureEnabled(true);
            mRcNewActivity.setLayoutManager(mLayoutManager);
            mRcNewActivity.setAdapter(mLagueNewsAdapter);
            //点击事件
            mLagueNewsAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<LeagueUnionerNewsEntity>() {
                @Override
                public void onItemClick(View view, int position, LeagueUnionerNewsEntity itemData) {
                  // Items without a link are ignored when tapped.
                  if (itemData.getLink()!=null){
                      startActivity(BrowserActivity.buildIntent(getActivity(),itemData.getLink()));
                  }
                }
            });
        }else {
            // Dealer branch: income, operations and news are hidden, and the find-buyer entry is
            // shown.
            roType = 1;
            mRlDisplayAccumulated.setVisibility(View.INVISIBLE);
            mTvMyIncome.setVisibility(View.GONE);
            mTvOperation.setVisibility(View.GONE);
            mTvLeagueHelpFindBuyer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the block's space; with a 1920 px screen the
            // minimum height below is 640 px.
            mLlNewActivity.setVisibility(View.INVISIBLE);
            int height= ScreenUtils.getScreenHeight(getActivity())/3;
            mLlNewActivity.setMinimumHeight(height);

            mTvPartnerName.setText(entity.getDealerLeaderName());
            mTvRoleType.setText(getString(R.string.dealer_text));
            mTvContratStatu.setText(entity.getDealerStatusStr());
        }
        // These three counters are filled for both roles.
        mTvOnlineDeviceNum.setText(entity.getOnSaleEqNum());
        mTvOnSellDeviceNum.setText(entity.getSaldEqNum());
        mTvOffShelfNum.setText(entity.getOffShelfNum());
    }

    //联盟商开户方信息请求
    private void requestUnionerOrDealerInfo(){
        //请求联盟商开户方信息接口：
        ZalneVoHttpClient.execute(new LeagueApiUnionerAndDealerInfo(ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // The callback can arrive after the fragment has left its activity; it is skipped
                // then, and the refresh animation is not finished either.
                if (getActivity() == null || getActivity().isFinishing())return;
                if (fenrivoBasicResponse.mStatus==0){
                    // After a success, further pull-down gestures are turned off.
                    mSpringView.setEnable(false);
                    LeagueApiUnionerAndDealerInfo.UserApiUnionerAndDealerResponse userApiUnionerAndDealerInfo =
                            (LeagueApiUnionerAndDealerInfo.UserApiUnionerAndDealerResponse)fenrivoBasicResponse;
                    // Stored globally so the info row's click can pass it to the account screen.
                    ZalneVoGlobal.getInst().setmLeagueDealerInfoEntity(userApiUnionerAndDealerInfo.mEntity);
                    mEntity = userApiUnionerAndDealerInfo.mEntity;
                    initDataView(mEntity);
                }else {
                    MyToast.makeText(getActivity(),fenrivoBasicResponse.mMsg,Toast.LENGTH_SHORT).show();
                }
                // Ends the refresh animation on both success and error.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    //联盟商最新活动
    private void  requestUnionerNewActivities(){
        ZalneVoHttpClient.execute(new LeagueInfoApiUnionerNews(ZalneVoGlobal.getInst().getUser().getSign()),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        if (getActivity()==null || getActivity().isFinishing()){
                            return;
                        }
                        if (fenrivoBasicResponse.mStatus==0){
                            // Pull-down is turned off here as well after a successful news
                            // response.
                            mSpringView.setEnable(false);
                            LeagueInfoApiUnionerNews.LeagueInfoApiUnionerNewsResponse leagueInfoApiUnionerNews =
                                    (LeagueInfoApiUnionerNews.LeagueInfoApiUnionerNewsResponse)fenrivoBasicResponse;
                            // A null list only clears the current entries.
                            onDataRead(leagueInfoApiUnionerNews.mListNews);
                            if (leagueInfoApiUnionerNews.mListNews!=null && leagueInfoApiUnionerNews.mListNews.size()>0){
                                mLlNewActivity.setVisibility(View.VISIBLE);
                            }else {
                                // With no news the block stays invisible but keeps a quarter of
                                // the screen height, e.g. 480 px on a 1920 px screen.
                                int height= ScreenUtils.getScreenHeight(getActivity())/4;
                                mLlNewActivity.setVisibility(View.INVISIBLE);
                                mLlNewActivity.setMinimumHeight(height);
                            }
                        }else {
                            MyToast.makeText(getActivity(),fenrivoBasicResponse.mMsg,Toast.LENGTH_SHORT).show();
                        }
                        mSpringView.onFinishFreshAndLoad();
                    }
                });
    }
    /**
     * Reloads only account info; unioner news is requested again through initDataView when that
     * response succeeds.
     */
    protected void springRefresh() {
        requestUnionerOrDealerInfo();
    }
    /*更新recyclerView*/
    private void onDataRead(List<LeagueUnionerNewsEntity> data){
        // Requires mDataList and mLagueNewsAdapter from initDataView's unioner branch, which is
        // the only path that leads here.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        mLagueNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns an empty bundle; the fragment reads no arguments.
     */
    public static Bundle buildBundle(){
        return  new Bundle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful quick publish, jump straight to the full device list.
        if(requestCode ==HOME_PARTNER_RQUEST_CODE && resultCode==Activity.RESULT_OK){
            startActivity(LeagueEquipmentListActivity.buildIntent(getActivity(),
                    "all"));
        }
    }

    private void refreshRecycleView (){
        // The timer emits once after 500 ms on the main thread; its subscription is not kept, so
        // the check below covers a fragment that has already detached.
        Observable.timer(500,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(getActivity()==null || getActivity().isFinishing()) return;
                        // Shows the refresh header and invokes onRefresh, which leads to
                        // springRefresh.
                        mSpringView.callFresh();
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // The old subscription is removed first so repeated resumes do not stack subscribers.
        if (mSubscription!=null) {
            FenrivoBus.getDefault().unregister(mSubscription);
        }
        mSubscription = FenrivoBus.getDefault().register("isRefreshLeaguePartner",Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isRefresh) {
                        // Only a true payload refreshes; false is ignored.
                        if (isRefresh){
                            refreshRecycleView();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is not released in onPause, so events sent while paused still trigger a
        // refresh.
        if (mSubscription!=null) {
            FenrivoBus.getDefault().unregister(mSubscription);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    //拨打客服电话
    private void  showPortaitMenu() {
        // Confirmation dialog; only the positive button places the call, through the permission
        // helper with the service number resource.
        MyTipDialog dialog=new MyTipDialog(getActivity(),R.layout.dialog_choose);
        dialog.setText(getString(R.string.user_center_service_tel,getString(R.string.service_tel)),
                getString(R.string.ok), getString(R.string.cancel));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                String tel = getString(R.string.service_tel_num);
                FenrivoPermissionUtils.phoneCall(getActivity(),tel);
            }
            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    }
}
