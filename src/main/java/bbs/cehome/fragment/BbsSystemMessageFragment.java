/*
 * Shows the signed-in user's system notice messages in a pull-to-refresh list, keeps a local
 * database copy of the first page and lets the user delete single messages. On view creation the
 * cached rows are shown first; a network refresh is triggered when the cache is empty or older
 * than three minutes. Refresh and load-more both go through requestNetwork, which sets mPage and
 * feeds onDataRead. onDataRead either replaces or appends to mMessageList, the list the adapter
 * renders. A confirmed delete removes the row locally at once, then tells the server, and on
 * success rewrites the cache from the remaining list.
 */
package bbs.cehome.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsSystemMessageListAdapter;
import bbs.fenrivo.api.InfoApiDelPm;
import bbs.fenrivo.api.InfoiApiGetNoticeMessage;
import bbs.cehome.utils.UnReadItemUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import com.fenrivo.utils.json.JsonUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticeMessage;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import fenrivo.sdk.utils.AesUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description:我-系统消息
 */

public class BbsSystemMessageFragment extends Fragment {
    private LinearLayout mEmptyViewGroup;
    private FenrivoRecycleView mBbsRecycleView;
    private SpringView mBbsSpringView;
    /**
     * Built over mMessageList itself, so every change to that list must be followed by a notify
     * call for the rows on screen to match.
     */
    private BbsSystemMessageListAdapter mMessageAdapter;
    //Rv数据源
    private List<BbsNoticeMessage> mMessageList;
    /**
     * Last page loaded successfully, starting at 1; onDataRead reads it to decide between
     * replacing and appending.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view setup and the cache load run before the view is returned, so the cache read
        // starts as soon as the list exists.
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);
        initView(view);
        onLoadCache();
        return view;
    }

    private void initView(View view) {
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
        mBbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mBbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mBbsSpringView.setType(SpringView.Type.FOLLOW);
        mBbsSpringView.setHeader(new AliHeader(getActivity(), true));
        mBbsSpringView.setFooter(new AliFooter(getActivity(), true));

        // The subclass only turns on predictive item animations, so the remove animation from a
        // delete can run with the DefaultItemAnimator set below.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        mBbsRecycleView.setLayoutManager(manager);
        mBbsRecycleView.setItemAnimator(new DefaultItemAnimator());

        mMessageList = new ArrayList<>();
        mMessageAdapter = new BbsSystemMessageListAdapter(getActivity(), mMessageList);
        mBbsRecycleView.setAdapter(mMessageAdapter);

        // Delete flow: a confirm dialog is shown, and only the positive button changes data.
        mMessageAdapter.setMessageDelete(new BbsSystemMessageListAdapter.MessageDelete() {
            @Override
            public void messageDelete(final int Id, final int position) {
                final FenrivoDialogBuilder builder = new FenrivoDialogBuilder(getActivity());
                builder.setTitle(getString(R.string.my_message_delete));
                builder.setMessage(getString(R.string.my_message_sure));
                builder.setNegativeButton(getString(R.string.my_message_cannel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setPositiveButton(getString(R.string.my_message_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // The row is dropped from the list and animated out before the server
                            // answers; the server call happens afterwards and does not put the row
                            // back if it fails.
                            mMessageList.remove(position);
                            mMessageAdapter.notifyItemRemoved(position);
                            // The JSONException caught below can only come from building the
                            // delete request body, after the local removal has already happened.
                            requestNetworkByDelete(Id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.w("QuaveLia", e.getMessage());
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
            }
        });
        initLinster();
    }

    private void initLinster() {
        mBbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // The next page is requested; mPage is raised only when that request succeeds.
                requestNetwork(mPage + 1);
            }
        });
    }

    /**
     * 加载缓存
     */
    private void onLoadCache() {
        // Rows are read on a new thread and the result is handled on the main thread, since
        // onDataRead touches the adapter and views.
        Observable.create(new Observable.OnSubscribe<List<BbsNoticeMessage>>() {
            @Override
            public void call(Subscriber<? super List<BbsNoticeMessage>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig()
                        .getDaoSessoin().getBbsNoticeMessageDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<BbsNoticeMessage>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsNoticeMessage> cacheData) {
                        // The Boolean sent on means "fetch from the network": true for no cache or
                        // a stale one, false when the cache is fresh enough to keep.
                        if (cacheData == null || cacheData.isEmpty())
                            return Observable.just(true);
                        onDataRead(cacheData);
                        // 缓存超过3分钟则重新刷新
                        if (System.currentTimeMillis() - cacheData.get(0).getDbCreatTime() > 180000L)
                            return Observable.just(true);
                        return Observable.just(false);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean noNetWork) {
                        if (noNetWork)
                            refreshList();
                        else {
                            // With a fresh cache no request is made, so the spring view's header
                            // and footer are just closed.
                            mBbsSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    private void refreshList() {
        // The refresh is delayed by 500 ms on the main thread, and skipped if the activity has
        // gone or is finishing by then.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        mBbsSpringView.callFresh();
                    }
                }
        );
    }

    private void requestNetwork(final int page) {
        FenrivoRequestClient.execute(new InfoiApiGetNoticeMessage(page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                // Responses that arrive after the activity has gone or started finishing are
                // dropped, so no view is touched.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (baseResponse.mStatus == 0) {
                    InfoiApiGetNoticeMessage.InfoiApiGetNoticeMessageResponse response = (InfoiApiGetNoticeMessage.InfoiApiGetNoticeMessageResponse) baseResponse;
                    // mPage must be set before onDataRead, because onDataRead clears the list only
                    // when mPage is 1. For example a pull-to-refresh while on page 3 sets mPage to
                    // 1, so the list is cleared and refilled; a load-more for page 4 appends.
                    mPage = page;
                    onDataRead(response.mList);
                    // Only the first page is written to the cache, so the stored rows always start
                    // from the newest page.
                    if (page == 1) {
                        replaceDB(response.mList);
                    }
                    //刷新未读消息计数
                    UnReadItemUtils.getInst().clearInterval();
                    UnReadItemUtils.getInst().loadUnReadMsgCnt();
                } else {
                    // On failure the server's message is used both as the empty-view text and as a
                    // toast, and mPage stays unchanged.
                    mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, baseResponse.mMsg));
                    Toast.makeText(getActivity(), baseResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs for success and failure alike, so the refresh or load-more indicator is
                // always closed.
                mBbsSpringView.onFinishFreshAndLoad();
                mMessageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestNetworkByDelete(final int messageId) throws JSONException {
        // The request body is the message id turned into JSON by JsonUtils and then encrypted with
        // AesUtil before it is handed to InfoApiDelPm.
        FenrivoRequestClient.execute(new InfoApiDelPm(AesUtil.encrypt(JsonUtils.toJsonByDeleteMessage(messageId), "<AES_KEY_PLACEHOLDER>")), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (baseResponse.mStatus == 0) {
                    // A copy is passed because replaceDB inserts it on a background thread while
                    // the UI may keep changing mMessageList.
                    replaceDB(new ArrayList<>(mMessageList));
                } else {
                    Toast.makeText(getActivity(), baseResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // The indicator close and the empty check are posted to the UI thread; when the
                // last row has been deleted a fresh load is triggered.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBbsSpringView.onFinishFreshAndLoad();
                        //列表删空时重新刷新
                        if (mMessageList.isEmpty()) {
                            mBbsSpringView.callFresh();
                        }
                    }
                });
            }
        });
    }

    /**
     * A null list leaves the cache untouched, while an empty list clears it. The delete and insert
     * run on a new thread one after the other, so the cache is emptied before the new rows go in.
     */
    private void replaceDB(final List<BbsNoticeMessage> list) {
        if (list == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsNoticeMessageDao().deleteAll();
                if (!list.isEmpty())
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsNoticeMessageDao().insertInTx(list);
            }
        }).start();
    }

    private void onDataRead(List<BbsNoticeMessage> list) {
        // An empty or null result shows the placeholder text only once; if an empty view is
        // already set, the method returns without notifying the adapter.
        if (list == null || list.isEmpty()) {
            if (mBbsRecycleView.getEmptyView() != null)
                return;
            String showEmptyString = "这里还什么都没有";
            mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, showEmptyString));
        } else {
            // Page 1 replaces the shown rows; any later page is appended to them.
            if (mPage == 1) {
                mMessageList.clear();
            }
            mMessageList.addAll(list);
        }
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The arguments Bundle is always empty; it is set so the fragment has arguments like one built
     * through the framework.
     */
    public static BbsSystemMessageFragment newInstance() {
        BbsSystemMessageFragment fragment = new BbsSystemMessageFragment();
        fragment.setArguments(buildBundle());
        return fragment;
    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen event and the page-start call here pair with the page-end call in onPause for
        // page-time analytics.
        SensorsEvent.mySysMessageScreenEvent(getActivity());
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Hide and show changes are reported to the analytics helper as well, so a fragment hidden in
     * place is not counted as still visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * The visibility hint is passed to the analytics helper as well, for use when this fragment
     * sits in a pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
