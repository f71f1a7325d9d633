/*
 * Shows one status tab of a dealer's equipment list. Rows cached in the local database for that
 * status are shown first, and a network reload of page 1 follows when the cache is empty or more
 * than a minute old. Pull-to-refresh reloads page 1 and replaces the cached rows, while load-more
 * appends the next page. Row actions from the adapter (sold, refresh, inspection, price change,
 * contract, selling process) call a server API and then patch the shown row or trigger a full
 * reload. The status string from the arguments drives the cache query, the API request, the empty
 * view and the bus listening.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.green.dao.EquipMentListEntityDao;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.league.adapter.LeagueEquipmentListAdapter;
import com.fenrivo.zalnevo.league.api.LeagueUserApiUnionerAndDealer;
import com.fenrivo.zalnevo.publish.api.UserApiEqRefresh;
import com.fenrivo.zalnevo.publish.api.UserApiInspection;
import com.fenrivo.zalnevo.publish.api.UserApiSold;
import com.fenrivo.zalnevo.publish.api.UserApiUpdatePrice;
import com.fenrivo.zalnevo.publish.fragment.MyCarListFragment;
import com.fenrivo.zalnevo.publish.utils.SetEmptyViewUtil;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.api.EquipmentResponseParser;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.FenrivoPermissionUtils;
import com.fenrivo.zalnevo.searchlist.utils.IntentStartActivityData;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.zalnevo.generator.entity.EquipMentListEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the adapter's row-action listener and as the TextWatcher for the price field of the
 * update-price dialog, so one instance serves both the list and that dialog.
 */
public class LeagueEquipmentListFragment extends Fragment implements LeagueEquipmentListAdapter.OnListener, TextWatcher {
    /**
     * Argument key for the status string. onCreateView reads it unconditionally, so instances
     * should come from newInstants, which always sets it.
     */
    public static final String INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE = "EquipmentTypeValue";
    /**
     * Status filter such as "all", "wait", "pass", "unpass", "sold" or "down". It is the
     * ParamStatus value in cache queries and the type sent to the list API.
     */
    private String mEquipmentTypeValue;
    private LeagueEquipmentListAdapter mListAdapter;

    /**
     * Last page that loaded. Its starting value of 1 is what makes the cache read clear the list
     * before filling it; afterwards only a successful network response changes it.
     */
    private int mCurrentPage = 1;
    SpringView mFenrivoSpringview;

    FenrivoRecycleView mFenrivoRecycleview;
    LinearLayout mLlEmptyViewGroup;
    /**
     * The list given to the adapter at construction. It is never reassigned, only cleared,
     * appended or edited in place, and each change is followed by notifyDataSetChanged.
     */
    private List<EquipMentListEntity> mEquipMentListEntityList;
    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;
    /**
     * The update-price dialog. Each showPortaitMenu call replaces it, and
     * requestNetworkByUpdatePrice dismisses whichever one is current.
     */
    private AlertDialog alertDialog;
    /**
     * Price input of the current dialog. onTextChanged writes back to it, so it must point at the
     * field that has this fragment as its watcher.
     */
    private EditText updatePriceEt;
    /**
     * Bus registration for "AddEquipment". It is kept so it can be dropped before re-registering
     * and in onDestroy.
     */
    private Subscription mSubscription;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The setup order matters: recycleViewConfig creates the list and adapter that
        // onLoadCacheData fills, and the status must be read before either the cache query or the
        // bus registration uses it.
        View mRootView = inflater.inflate(R.layout.league_equipment_list_layout, null);
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        mEquipmentTypeValue = getArguments().getString(INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE);
        mFenrivoRecycleview = (FenrivoRecycleView) mRootView.findViewById(R.id.fenrivo_recycleview);
        mFenrivoSpringview = (SpringView) mRootView.findViewById(R.id.fenrivo_springview);
        mLlEmptyViewGroup = (LinearLayout) mRootView.findViewById(R.id.ll_empty_view_group);
        recycleViewConfig();
        onLoadCacheData();
        refreshByLeagueAddEquipmentBus();
        return mRootView;
    }

    /**
     * Wires a vertical list, a SpringView with header and footer, and an adapter over the shared
     * list, then attaches the refresh and load-more listener.
     */
    private void recycleViewConfig() {
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFenrivoSpringview.setType(SpringView.Type.FOLLOW);
        mFenrivoSpringview.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mFenrivoSpringview.setFooter(new AliFooter(getActivity(), true));
        mEquipMentListEntityList = new ArrayList<>();
        mListAdapter = new LeagueEquipmentListAdapter(getActivity(), mEquipMentListEntityList, this);
        mFenrivoRecycleview.setAdapter(mListAdapter);
        initListener();
    }

    /**
     * Reads cached rows for this status on a new thread, then on the main thread shows them and
     * decides whether a network reload is needed. Example: with the first row's modelCreateTime
     * 90,000 ms in the past, 90,000 > 60,000, so the rows are shown and a reload follows. A null
     * or empty result goes straight to the reload.
     */
    private void onLoadCacheData() {
        Observable.create(new Observable.OnSubscribe<List<EquipMentListEntity>>() {
            @Override
            public void call(Subscriber<? super List<EquipMentListEntity>> subscriber) {
                StringBuffer sb = new StringBuffer()
                        .append(" where ").append(EquipMentListEntityDao.Properties.ParamStatus.columnName)
                        .append(" = ?");
                subscriber.onNext(MainApp.getDaoSession().getEquipMentListEntityDao().queryRaw(sb.toString(), mEquipmentTypeValue));

            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<EquipMentListEntity>, Observable<Boolean>>() {
                    // This runs after observeOn, so onReadData here touches the adapter on the
                    // main thread, and the posted callback runs only after onCreateView has
                    // returned.
                    @Override
                    public Observable<Boolean> call(List<EquipMentListEntity> mEquipMentListEntityList) {
                        boolean isempty = mEquipMentListEntityList == null || mEquipMentListEntityList.isEmpty();
                        if (!isempty) {
                            //缓存大于60s
                            boolean isExperied = System.currentTimeMillis() - mEquipMentListEntityList.get(0).getModelCreateTime() > 60 * 1 * 1000;
                            onReadData(mEquipMentListEntityList);
                            return Observable.just(isExperied);
                        } else {
                            return Observable.just(true);
                        }

                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isExperied) {
                        if (isExperied) {
                            // Clears the shared static flag before reloading. Because this
                            // callback runs after refreshByLeagueAddEquipmentBus has already read
                            // the flag, that method may also have started a refresh.
                            MyCarListFragment.REFRESHDATA = false;
                            refreshRecycleView();
                        }
                    }
                }, new Action1<Throwable>() {
                    // A failed cache query ends the chain with no refresh and no message.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void initListener() {
        mFenrivoSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 1, which clears the list on success and
                // rewrites the cache.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // Requests the next page. The counter moves only when the request succeeds,
                // because only the success path sets it from the response page.
                requestNetwork(mCurrentPage + 1);

            }
        });
    }

    /**
     * Shared by every path that needs a full reload: the cache expiry, a sale, an inspection
     * request, the bus event, the static flag and the activity result. It scrolls to the top only
     * when the first visible row is past position 0.
     */
    private void refreshRecycleView() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mFenrivoRecycleview.getLayoutManager();
        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
            mFenrivoRecycleview.smoothScrollToPosition(0);
        }

        // Calls callFresh 500 ms later on the main thread, after the smooth scroll has had time to
        // run. The activity check drops the call if the screen has gone away meanwhile.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mFenrivoSpringview.callFresh();
            }
        });
    }

    /**
     * Merges a batch into the shown list. When mCurrentPage is 1 the list is cleared first, so a
     * page-1 batch replaces the rows and later pages append. A null or empty batch adds nothing
     * and sets the empty view picked by status, on any page; "down" reuses the sold icon with its
     * own text, and unknown statuses get the generic one.
     */
    private void onReadData(List<EquipMentListEntity> mEquipMentListEntityList) {
        if (mCurrentPage == 1) {
            this.mEquipMentListEntityList.clear();
        }
        if (null != mEquipMentListEntityList && !mEquipMentListEntityList.isEmpty()) {
            this.mEquipMentListEntityList.addAll(mEquipMentListEntityList);
        } else {
            if (mEquipmentTypeValue.equals("wait")) {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_auditing_cars,
                        R.string.my_car_auditiong_empty_content, R.string.my_car_empty);
            } else if (mEquipmentTypeValue.equals("pass")) {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_pass_cars,
                        R.string.my_car_pass_empty_content, R.string.my_car_empty);
            } else if (mEquipmentTypeValue.equals("unpass")) {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_no_pass_cars,
                        R.string.my_car_list_unpass_content, R.string.my_car_empty);
            } else if (mEquipmentTypeValue.equals("sold")) {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_sold_cars,
                        R.string.my_car_sold_empty_content, R.string.my_car_empty);
            } else if (mEquipmentTypeValue.equals("down")) {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_sold_cars,
                        R.string.my_car_down_empty_content, R.string.my_car_empty);
            } else {
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup, R.mipmap.icon_empty_mycar,
                        R.string.my_car_list_empty_content, R.string.my_car_list_empty_small_content);
            }
        }

        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Loads one page for this status. The sign is sent only when logged in, otherwise null. On
     * success mCurrentPage becomes the requested page before onReadData, so for example load-more
     * from page 2 asks for 3, sets the counter to 3 and appends. Page 1 also rewrites the cache;
     * later pages nudge the list 150 px down.
     */
    private void requestNetwork(final int page) {
        ZalneVoHttpClient.execute(
                new LeagueUserApiUnionerAndDealer(
                        ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getSign() : null,
                        mEquipmentTypeValue, page), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        // The callback can arrive after the user has left, and the view work below
                        // needs a live activity; in that case the SpringView is not told to finish
                        // either.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (fenrivoBasicResponse.mStatus == 0) {
                            EquipmentResponseParser equipmentResponseParser = (EquipmentResponseParser) fenrivoBasicResponse;
                            mCurrentPage = page;
                            onReadData(equipmentResponseParser.mListEntities);
                            if (mCurrentPage == 1) {
                                replaceCache(equipmentResponseParser.mListEntities);
                            } else {
                                mFenrivoRecycleview.smoothScrollBy(0, 150);
                            }
                        } else {
                            MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both the success and the error branch, so the header or footer
                        // stops spinning either way.
                        mFenrivoSpringview.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * Replaces this status's cached rows with the page-1 result on a background thread. An empty
     * or null result leaves the old cache in place. The delete and insert run under a lock on the
     * class, so replacements from several tab instances sharing the table do not interleave.
     */
    private void replaceCache(final List<EquipMentListEntity> mEquipMentListEntityList) {
        if (null != mEquipMentListEntityList && !mEquipMentListEntityList.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (LeagueEquipmentListFragment.class) {
                    StringBuffer sb = new StringBuffer()
                            .append(" where ").append(EquipMentListEntityDao.Properties.ParamStatus.columnName)
                            .append(" = ?");
                    List<EquipMentListEntity> mEquipMentListEntityListCache = MainApp.getDaoSession()
                            .getEquipMentListEntityDao().queryRaw(sb.toString(), mEquipmentTypeValue);
                    MainApp.getDaoSession().getEquipMentListEntityDao().deleteInTx(mEquipMentListEntityListCache);
                    MainApp.getDaoSession().getEquipMentListEntityDao().insertInTx(mEquipMentListEntityList);
                    }
                }
            }).start();
        }
    }

    /**
     * Builds the fragment for one status tab by storing the status in the arguments that
     * onCreateView reads.
     */
    public static LeagueEquipmentListFragment newInstants(String status) {
        LeagueEquipmentListFragment allEquipmentList = new LeagueEquipmentListFragment();
        Bundle bundle = buildBundle();
        bundle.putString(LeagueEquipmentListFragment.INTENT_EXTRA_EQUIPEMNT_TYPE_VALUE, status);
        allEquipmentList.setArguments(bundle);
        return allEquipmentList;
    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    /**
     * 卖出去了
     */
    @Override
    public void sold(final EquipMentListEntity mEquipMentListEntity) {
        // The analytics event is logged before the null check, so it is counted even when there is
        // no entity.
        MobclickAgent.onEvent(getActivity(), "WorkbenchDevicesManamengentSoldOutBtn");
        if (mEquipMentListEntity == null) {
            return;
        }
        MyTipDialog mTipDialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        mTipDialog.setText(getString(R.string.car_sold_dialog), getString(R.string.ok), getString(R.string.cancel));
        mTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                soldNetWork(mEquipMentListEntity);
                // Posted as soon as the user confirms, not after the sale request returns, so
                // listeners hear it even if the request fails.
                FenrivoBus.getDefault().post("isRefreshLeaguePartner", true);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        mTipDialog.show();


    }

    /**
     * 编辑
     */
    @Override
    public void edit(EquipMentListEntity mEquipMentListEntity) {
        // The analytics event is logged before the checks. Editing is not done in the app; when
        // logged in, confirming the dialog places a phone call to the service number in the string
        // resources.
        MobclickAgent.onEvent(getActivity(), "WorkbenchDevicesManamengentEditBtn");
        if (mEquipMentListEntity == null) {
            return;
        }
        if (!ZalneVoGlobal.getInst().isLogin()) {
            return;
        }
        MyTipDialog mTipDialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        mTipDialog.setText(getString(R.string.t_edit_equipment_tip), getString(R.string.t_edit_equipment_callnow), getString(R.string.cancel));
        mTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                FenrivoPermissionUtils.phoneCall(getActivity(), getString(R.string.service_tel_num));
            }

            @Override
            public void onNegativeClick() {

            }
        });
        mTipDialog.show();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh(final EquipMentListEntity mEquipMentListEntity, final TextView mtvState) {
        // Sends the refresh request for this row. On success the row's button is greyed, made
        // unclickable and the entity marked as no longer refreshable, with no reload of the list.
        // The server message is shown as a toast on both outcomes.
        showProgressDialog();
        MobclickAgent.onEvent(getActivity(), "WorkbenchDevicesManamengentRefreshBtn");
        ZalneVoHttpClient.execute(
                new UserApiEqRefresh(mEquipMentListEntity.getEqId(),
                        ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        hideProgressDialog();
                        if (fenrivoBasicResponse.mStatus == 0) {

                            MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                            mtvState.setBackgroundResource(R.drawable.grey_refresh_text_style);
                            mtvState.setTextColor(ContextCompat.getColor(getActivity(), R.color.repair_item_hint_color));
                            mtvState.setClickable(false);
                            mEquipMentListEntity.setCanRefresh(false);

                        } else {
                            MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Marks the equipment sold on the server. On success the whole list reloads through
     * refreshRecycleView rather than removing the row locally; on failure the server message is
     * shown.
     */
    private void soldNetWork(final EquipMentListEntity mEquipMentListEntity) {
        showProgressDialog();
        ZalneVoHttpClient.execute(
                new UserApiSold(mEquipMentListEntity.getEqId(), ZalneVoGlobal.getInst().getUser().getSign()),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        hideProgressDialog();
                        if (fenrivoBasicResponse.mStatus == 0) {
                            refreshRecycleView();
                        } else {
                            MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void clickErrorMsgListener(EquipMentListEntity mEquipMentListEntity) {
        // Shows the row's status detail in a one-button dialog whose click handlers do nothing
        // beyond closing it.
        MyTipDialog dialog = new MyTipDialog(getActivity());
        dialog.setText(mEquipMentListEntity.getStatusDetail(), getString(R.string.ok));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * 申请质检
     */
    @Override
    public void applyInspect(EquipMentListEntity equipMentListEntity) {
        if (equipMentListEntity == null) {
            return;
        }
        showProgressDialog();

        ZalneVoHttpClient.execute(
                new UserApiInspection(equipMentListEntity.getEqId(), ZalneVoGlobal.getInst().getUser().getSign()),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        hideProgressDialog();
                        if (fenrivoBasicResponse.mStatus == 0) {
                            MyToast.makeText(getActivity(), R.string.apply_inspect_success, Toast.LENGTH_SHORT).show();
                            refreshRecycleView();
                        } else {
                            MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void updatePrice(EquipMentListEntity equipMentListEntity) {

        if (equipMentListEntity == null) {
            return;
        }
        // Does nothing for a null entity; otherwise opens the price dialog, where validation and
        // the request happen on confirm.
        showPortaitMenu(equipMentListEntity);
    }

    @Override
    public void showSellingProcess(EquipMentListEntity equipMentListEntity) {
        int browseCnt = equipMentListEntity.getBrowseCnt();
        int visitCnt = equipMentListEntity.getVisitCnt();
        int inqueryCnt = equipMentListEntity.getInqueryCnt();
        int eqId = equipMentListEntity.getEqId();

        Intent intent = new Intent();
        intent.putExtra("eqId", eqId);
        intent.putExtra("browseCnt", browseCnt);
        intent.putExtra("visitCnt", visitCnt);
        intent.putExtra("inqueryCnt", inqueryCnt);
        IntentStartActivityData mIntentStartActivityData = new IntentStartActivityData("IntentStartCallSellingProcess", intent);
        FenrivoBus.getDefault().post("IntentStartActivity", mIntentStartActivityData);
    }

    @Override
    public void showContract(EquipMentListEntity equipMentListEntity) {
        String url = equipMentListEntity.getContractPdfUrl();
        if (TextUtils.isEmpty(equipMentListEntity.getContractPdfUrl())
                || !equipMentListEntity.getContractPdfUrl().startsWith("http")) {
            MyToast.showToast(getActivity(), "加载合同失败，请稍后重试。");
            return;
        }
        url = String.format("https://h5.portal.example/res/hweb/pdfViewer.html?contractUrl=%s", Uri.encode(url));
        Intent intent = BrowserActivity.buildIntent(getActivity(), url, "合同");
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10 with RESULT_OK triggers a full reload; any other code or
        // result is ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            refreshRecycleView();
        }
    }

    /**
     * Only the "all" and "wait" tabs listen for "AddEquipment". Any earlier registration is
     * dropped first, so recreating the view does not leave two listeners. Separately, the static
     * MyCarListFragment.REFRESHDATA flag forces a reload for any status.
     */
    private void refreshByLeagueAddEquipmentBus() {
        if (mEquipmentTypeValue.equals("all") || mEquipmentTypeValue.equals("wait")) {
            if (mSubscription != null) {
                FenrivoBus.getDefault().unregister(mSubscription);
            }
            mSubscription = FenrivoBus.getDefault().register("AddEquipment", Boolean.class)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isAddEquipment) {
                            if (isAddEquipment) {
                                refreshRecycleView();
                            }
                        }
                    });
        }
        if (MyCarListFragment.REFRESHDATA) {
            refreshRecycleView();
        }
    }


    /**
     * Builds the price dialog. The window content is set after show because the dialog window is
     * set up then, and the view lookups that follow search that window content. The 6-character
     * limit admits values such as "9999.9", and the fragment itself is added as the field's
     * TextWatcher.
     */
    private void showPortaitMenu(final EquipMentListEntity mEquipMentListEntity) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update_price, null);
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setView(contentView);
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_update_price);
        TextView tv_current_price = (TextView) alertDialog.findViewById(R.id.tv_current_price);
        updatePriceEt = (EditText) alertDialog.findViewById(R.id.et_update_price);
        updatePriceEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        updatePriceEt.addTextChangedListener(this);
        tv_current_price.setText(getString(R.string.mycar_current_price, mEquipMentListEntity.getPriceInfo()));
        View btn_dialog_cancel = alertDialog.findViewById(R.id.btn_dialog_cancel);
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        View btn_dialog_action = alertDialog.findViewById(R.id.btn_dialog_action);
        btn_dialog_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String updatePrice = updatePriceEt.getText().toString().trim();
                // The text is trimmed here and checked in requestNetworkByUpdatePrice; the dialog
                // stays open when a check fails.
                requestNetworkByUpdatePrice(mEquipMentListEntity, updatePrice);

            }
        });
    }


    /**
     * Validates and sends a price change. Example: "0." (what a lone "." becomes in onTextChanged)
     * parses to 0.0 and fails the range check, as does "10000"; "12" passes and is sent as "12.0".
     * The old price has the R.string.mycar_million text stripped, or becomes "0" when it equals
     * the negotiable string. The dialog is dismissed only after every check passes.
     */
    private void requestNetworkByUpdatePrice(final EquipMentListEntity mEquipMentListEntity, final String updatePrice) {
        if (!ZalneVoGlobal.getInst().isLogin()) {
            return;
        }
        if (mEquipMentListEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(updatePrice)) {
            MyToast.makeText(getActivity(), getString(R.string.null_priceafter), Toast.LENGTH_SHORT).show();
            return;
        }
        final float price = Float.parseFloat(updatePrice);
        if (price >= 10000 || price <= 0) {
            MyToast.makeText(getActivity(), getString(R.string.error_priceafter), Toast.LENGTH_SHORT).show();
            return;
        }
        String sign = ZalneVoGlobal.getInst().getUser().getSign();
        String eqId = String.valueOf(mEquipMentListEntity.getEqId());
        String priceBefore = mEquipMentListEntity.getPriceInfo();

        if (priceBefore.contains(getString(R.string.mycar_million))) {
            priceBefore = priceBefore.replace(getString(R.string.mycar_million), "");
        } else if (priceBefore.equals(getString(R.string.negotiable))) {
            priceBefore = "0";
        }
        alertDialog.dismiss();
        showProgressDialog();

        // On success the matching row, found by equal eqId, gets the raw typed text plus the
        // mycar_million suffix, so "12" shows as "12" plus the suffix while the server received
        // "12.0". If the row already shows that text, the adapter is not notified; if no row
        // matches, nothing changes.
        ZalneVoHttpClient.execute(new UserApiUpdatePrice(sign, eqId, priceBefore, String.valueOf(price)), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideProgressDialog();
                if (fenrivoBasicResponse.mStatus == 0) {
                    for (int i = 0; i < mEquipMentListEntityList.size(); i++) {
                        EquipMentListEntity equipMentListEntity = mEquipMentListEntityList.get(i);
                        if (equipMentListEntity.getEqId().equals(mEquipMentListEntity.getEqId())) {
                            String priceInfo = equipMentListEntity.getPriceInfo();
                            String newPrice = updatePrice + getString(R.string.mycar_million);
                            if (priceInfo.equals(newPrice)) {
                                return;
                            }
                            equipMentListEntity.setPriceInfo(newPrice);
                            mListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    MyToast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both progress helpers tolerate a dialog that is still null, which happens before
     * onCreateView has run.
     */
    public void hideProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "AddEquipment" registration, which is made only for the "all" and "wait" tabs,
        // so other tabs skip this.
        if (mSubscription != null) {
            FenrivoBus.getDefault().unregister(mSubscription);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps the price text a positive decimal with at most one digit after the point. Example:
     * "12.345" has 3 digits after the point at index 2, so it is cut to "12.3". A lone "." becomes
     * "0." with the cursor at 2. "05" starts with 0 and is not followed by ".", so it is cut back
     * to "0". Each setText fires this watcher again on the shortened text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                updatePriceEt.setText(s);
                updatePriceEt.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            updatePriceEt.setText(s);
            updatePriceEt.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                updatePriceEt.setText(s.subSequence(0, 1));
                updatePriceEt.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-timing analytics, keyed by the class's simple name, start here and end in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
