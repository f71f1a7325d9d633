/*
 * Shows the evaluation history list. On creation it reads the locally cached records on a worker
 * thread and shows them on the UI thread; unless the first cached record is under a second old, it
 * then starts a pull-to-refresh that asks the server for page 1. Each server page goes through
 * queryNetWork into onDataRead, which resets the shared list on page 1 and appends on later pages;
 * a page-1 result also replaces the local cache. clearCache clears the history on the server and
 * in memory. Two bus subscriptions registered in onCreateView close the activity or open the
 * evaluation screen, and onDestroyView unregisters them.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.entity.EvaluateDetailParamEntity;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateActivity;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateRecordHistoryActivity;
import com.fenrivo.zalnevo.evaluate.adapter.EvaluateHistoryAdapter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.UserApiEvaluateClearRecord;
import com.fenrivo.zalnevo.searchlist.api.UserApiEvaluateRecordHistory;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.generator.entity.EvaluateHistoryRecordEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 评估历史fragment
 * */

public class EvaluateRecordHistoryFragment extends Fragment {

    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;

    private FenrivoRecycleView mRecycleView;

    private EvaluateHistoryAdapter mAdapter;

    /**
     * Created once in initView and handed to the adapter; afterwards it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<EvaluateHistoryRecordEntity> mDataList;
    private SpringView mSpringView;

    /**
     * Last page that loaded successfully. It starts at 1, so the first onDataRead call, fed from
     * the cache, clears the list before filling it.
     */
    private int mCurrentPage = 1;

    private LinearLayout mLlemptyViewGroup;

    private Subscription mBusIntentCalss;

    private Subscription mBusFinishActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_browser_history,null);
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        // initView must run before loadData because the callbacks of loadData use mSpringView,
        // mDataList and mAdapter, which initView creates.
        initView(contentView);
        loadData();
        initBus();
        return contentView;
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read happens on this worker thread. The activity is checked
                // afterwards because the fragment may have been detached while the read ran.
                final List<EvaluateHistoryRecordEntity> oldList = MainApp.getDaoSession().getEvaluateHistoryRecordEntityDao().loadAll();
                final FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean listIsEmpty = (oldList == null || oldList.isEmpty());
                        boolean newData = true;
                        // The first cached record's getModelCreateTime is compared with
                        // System.currentTimeMillis(). If it is 400 ms old, for example, the cache
                        // counts as fresh and no refresh starts. If it is 5000 ms old, or the
                        // cache is empty, a refresh follows.
                        if (!listIsEmpty && System.currentTimeMillis() - oldList.get(0).getModelCreateTime() <= 1000L) {
                            newData = false;
                        }
                        //有数据先显示
                        if (!listIsEmpty)
                            onDataRead(oldList);
                        if (!newData)
                            return;

                        // The refresh is posted 500 ms later on the UI thread. callFresh starts
                        // the header refresh, which reaches queryNetWork(1) through the listener
                        // set in setListener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSpringView.callFresh();
                            }
                        }, 500L);

                    }
                });
            }
        }).start();
    }

    /**
     * On page 1 the list is cleared first, so a refresh replaces the rows while later pages
     * append. A null or empty page leaves the list empty on page 1, or unchanged on later pages,
     * and sets the empty view only when the host is EvaluateRecordHistoryActivity. The adapter is
     * notified in every case.
     */
    public void onDataRead(List<EvaluateHistoryRecordEntity> list) {
        if (mCurrentPage == 1) {
            mDataList.clear();
        }

        if (list == null || list.isEmpty()) {
            if (getActivity() instanceof EvaluateRecordHistoryActivity) {
                ((EvaluateRecordHistoryActivity) getActivity()).setEmptyView(mRecycleView, mLlemptyViewGroup, R.mipmap.empty_evaluate_record_icon, R.string
                                .evaluate_history_empty_content,
                        R.string.evaluate_history_content);
            }
        } else {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView(View contentView) {
        mSpringView = (SpringView) contentView.findViewById(R.id.fenrivo_springview);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setFooter(new AliFooter(getActivity(), true));

        mRecycleView = (FenrivoRecycleView) contentView.findViewById(R.id.fenrivo_recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mDataList = new ArrayList<>();
        mAdapter = new EvaluateHistoryAdapter(getActivity(), mDataList);

        mRecycleView.setAdapter(mAdapter);
        mLlemptyViewGroup = (LinearLayout) contentView.findViewById(R.id.ll_empty_view_group);
        setListener();
    }

    /**
     * The first subscription finishes the host activity on a String posted under I_WANT_SELLER.
     * The second starts EvaluateActivity and, after that call, reposts the received entity under
     * "evaluateEntity".
     */
    private void initBus() {
        mBusFinishActivity = FenrivoBus.getDefault().register(Constants.I_WANT_SELLER, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                getActivity().finish();
            }
        });
        mBusIntentCalss = FenrivoBus.getDefault().register("IntentEXaluateActivity", EvaluateDetailParamEntity.class).subscribe(new Action1<EvaluateDetailParamEntity>() {
            @Override
            public void call(EvaluateDetailParamEntity evaluateDetailParamEntity) {
                startActivity(EvaluateActivity.buildIntent(getActivity()));
                FenrivoBus.getDefault().post("evaluateEntity", evaluateDetailParamEntity);
            }
        });
    }

    private void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always requests page 1. mCurrentPage changes only when the response
                // succeeds.
                queryNetWork(1);
            }

            @Override
            public void onLoadmore() {
                // Load-more requests the page after mCurrentPage. Only a successful
                // response advances mCurrentPage to the requested page.
                queryNetWork(mCurrentPage + 1);
            }
        });

        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EvaluateHistoryRecordEntity>() {
            @Override
            public void onItemClick(View view, int position, EvaluateHistoryRecordEntity item) {

                if (item == null)
                    return;

                // The record's id is appended as a query parameter, and the page opens in
                // BrowserActivity titled with evaluate_price. A null item is ignored.
                String url = "https://h5.appsite.example/res/hweb/eval.html?id=" + item.getId();
                Intent intent = BrowserActivity.buildIntent(getActivity(), url, getString(R.string.evaluate_price));
                startActivity(intent);
            }
        });
    }

    private void queryNetWork(final int page) {
        // When no user is logged in, the request is sent with uid 0.
        int uid = ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getuId() : 0;
        UserApiEvaluateRecordHistory apiRequest = new UserApiEvaluateRecordHistory(page, uid);
        ZalneVoHttpClient.execute(apiRequest, new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The callback can arrive after the fragment is detached. Returning here skips all
                // UI work, including onFinishFreshAndLoad.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 means success, and the response is cast to the list response type.
                // mCurrentPage is set before onDataRead so that a page-1 result clears the list;
                // for example, a load-more from page 2 that succeeds sets it to 3.
                if (response.mStatus == 0) {
                    UserApiEvaluateRecordHistory.EvaluateRecordApiListResponse listResponse = (UserApiEvaluateRecordHistory.EvaluateRecordApiListResponse) response;
                    mCurrentPage = page;
                    onDataRead(listResponse.mListEntities);
                    if (mCurrentPage == 1)//第一页才进行缓存
                        replaceCache(listResponse.mListEntities);
                } else {
                    // On failure mCurrentPage stays the same, so the next load-more requests the
                    // same page again, and a tappable error view is shown.
                    MyToast.showToast(getActivity(), response.mMsg);
                    addNotNetWorkEmptyView();
                }

                // Ends the refresh or load-more animation after both success and failure.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 没有网络或者请求错误至空视图
     */
    protected void addNotNetWorkEmptyView() {
        // Replaces whatever the empty container held with a freshly inflated error view. Tapping
        // that view calls callFresh, which retries page 1.
        View emptyNoneNetWorkView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        mLlemptyViewGroup.removeAllViews();
        mLlemptyViewGroup.addView(emptyNoneNetWorkView);
        mRecycleView.setEmptyView(mLlemptyViewGroup);
        emptyNoneNetWorkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpringView.callFresh();
            }
        });
    }


    /**
     * Runs on a worker thread: all cached rows are deleted, then the given page-1 records are
     * inserted as a batch, so the cache holds only the latest first page.
     */
    private void replaceCache(final List<EvaluateHistoryRecordEntity> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getEvaluateHistoryRecordEntityDao().deleteAll();
                MainApp.getDaoSession().getEvaluateHistoryRecordEntityDao().insertInTx(list);
            }
        }).start();
    }


    /**
     * Shows the progress dialog while the clear request runs. The uid is 0 when no user is logged
     * in.
     */
    public void clearCache() {
        showProgressDialog();
        int uid = ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getuId() : 0;
        UserApiEvaluateClearRecord userApiEvaluateClearRecord = new UserApiEvaluateClearRecord(uid);
        ZalneVoHttpClient.execute(userApiEvaluateClearRecord, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // The dialog is hidden only after the detachment check. On success the list is
                // emptied and removeBrowseHistoryArray is called for 1 and 0; on failure the
                // server message is shown.
                hideProgressDialog();
                if (response.mStatus == 0) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    ZalneVoGlobal.getInst().removeBrowseHistoryArray(1);
                    ZalneVoGlobal.getInst().removeBrowseHistoryArray(0);
                } else {
                    MyToast.showToast(getActivity(), response.mMsg);
                }
            }
        });
    }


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


    /**
     * The fragment reads no arguments, so the bundle is empty.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Both bus subscriptions are dropped so their callbacks, which call getActivity(), cannot
        // run after the view is gone. Any open progress dialog is dismissed.
        FenrivoBus.getDefault().unregister(mBusFinishActivity, mBusIntentCalss);
        hideProgressDialog();
        super.onDestroyView();
    }
}
