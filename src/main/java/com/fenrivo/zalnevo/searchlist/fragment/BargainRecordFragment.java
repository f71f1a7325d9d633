/*
 * Shows the signed-in user's bargain records in a pull-to-refresh list backed by a local database
 * cache. On view creation the cache is read on a worker thread and shown on the UI thread. A
 * refresh is queued when the cache is empty, older than a minute, or the static ISREFRESHDATA flag
 * is set. Refresh and load-more both go through queryNetWork, whose callback stores the requested
 * cursor in mCureentId so onDataRead knows whether to replace or append; only a first-page result
 * rewrites the cache.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.adapter.BargainRecordAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.InfoApiBargainList;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.searchlist.widget.Dialogs;
import com.zalnevo.generator.entity.BargainRecordEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BargainRecordFragment extends Fragment implements BargainRecordAdapter.CallCenterListener {
    /**
     * Static flag shared by every instance; when true, loadData queues a refresh even for a fresh
     * cache, and each successful response clears it.
     */
    public static boolean ISREFRESHDATA=false;

    SpringView mSpringView;
    FenrivoRecycleView mRecycleView;

    LinearLayout mEmptyViewGroup;

    private BargainRecordAdapter mBargainRecordAdapter;

    private ArrayList<BargainRecordEntity> mDataList;

    /**
     * Paging cursor: -1 means first page or refresh, otherwise the last id of the final loaded
     * record; onDataRead clears the list only while it is -1.
     */
    private int mCureentId = -1;

    public BargainRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enquiry_record, null);
        mSpringView = (SpringView) view.findViewById(R.id.fenrivo_springview);
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.ll_empty_view_group);
        // initView must run before loadData, because the cache callback fills mDataList and
        // notifies the adapter, both created in initView.
        initView(view);
        loadData();
        return view;
    }

    private void initView(View view) {

        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali,true));//参数为：logo图片资源，是否显示文字
        mSpringView.setFooter(new AliFooter(getActivity(),true));

        //表单
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list object, so onDataRead mutates it in place and notifies
        // instead of replacing it.
        mDataList = new ArrayList<BargainRecordEntity>();
        mBargainRecordAdapter = new BargainRecordAdapter(getActivity(), mDataList, this);
        mRecycleView.setAdapter(mBargainRecordAdapter);
        setListener();

    }

    private void setListener() {
        mBargainRecordAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<BargainRecordEntity>() {
            @Override
            public void onItemClick(View view, int position, BargainRecordEntity bargainRecordEntity) {
                if (bargainRecordEntity != null && !TextUtils.isEmpty(bargainRecordEntity.getDetailUrl())) {
                    // Request code 17 is matched in onActivityResult to refresh the list when the
                    // detail screen returns RESULT_OK; items with no detail URL do nothing on tap.
                    startActivityForResult(CarDetailActivity.buildIntent(
                            getActivity(),
                            bargainRecordEntity.getEqid(),
                            bargainRecordEntity.getEqTitle(),
                            bargainRecordEntity.getOriginalPrice()
                            ,bargainRecordEntity.getMidImageUrl()
                            ,bargainRecordEntity.getDetailUrl()
                            ,bargainRecordEntity.getShowInspect()
                            ,bargainRecordEntity.getShowQuality()
                            ), 17);
                }
            }
        });
        //springview
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always requests the first page with cursor -1.
                queryNetWork(-1);


            }

            @Override
            public void onLoadmore() {
                if (mDataList == null || mDataList.isEmpty()) {
                    mCureentId = -1;
                } else {
                    // Load-more continues from the final record's last id; if that record's
                    // getLastId is 37, the request passes 37.
                    mCureentId = mDataList.get(mDataList.size() - 1).getLastId();
                }
                queryNetWork(mCureentId);
            }
        });

    }

    private void queryNetWork(final int page) {
        // Logged-out users send no request, but the header and footer are still told to finish.
        if (!ZalneVoGlobal.getInst().isLogin()) {
            mSpringView.onFinishFreshAndLoad();
            return;
        }
        String sign = ZalneVoGlobal.getInst().getUser().getSign();
        InfoApiBargainList mInfoApiBargainList =new InfoApiBargainList(page, sign);
        ZalneVoHttpClient.execute(mInfoApiBargainList,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse aResponse) {
                        // Responses arriving after the host activity has gone are dropped without
                        // touching the views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (aResponse.mStatus == 0) {
                            InfoApiBargainList.BargainApiListResponse bargainResponse = (InfoApiBargainList.BargainApiListResponse)aResponse;
                            // Set before onDataRead because onRefresh does not update the cursor
                            // itself; -1 makes onDataRead clear the list, any other value makes it
                            // append.
                            mCureentId =  page;
                                onDataRead(bargainResponse.mListEntities);
                                ISREFRESHDATA=false;
                          //只有刷新才去填充缓存
                            if(mCureentId==-1)
                            replaceCache(bargainResponse.mListEntities);
                        } else {
                            // On a nonzero status the server message is shown and the list is left
                            // as it was.
                            MyToast.makeText(getActivity(),aResponse.mMsg,Toast.LENGTH_SHORT).show();

                        }
                        // Runs after both success and error status, so the refresh or load-more
                        // indicator is stopped either way.
                        mSpringView.onFinishFreshAndLoad();
                    }
                });
    }

    private void replaceCache(final  List<BargainRecordEntity> list) {
        // Rewrites the cache on a worker thread: all rows are deleted, then the new list is
        // inserted with insertInTx.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getBargainRecordEntityDao().deleteAll();
                MainApp.getDaoSession().getBargainRecordEntityDao().insertInTx(list);
            }
        }).start();


    }

    private void  loadData()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The full cache is read off the UI thread, then handed to runOnUiThread because
                // onDataRead touches the adapter.
                final List<BargainRecordEntity> oldList =MainApp.getDaoSession().getBargainRecordEntityDao().loadAll();
                if (getActivity()!=null&&!getActivity().isFinishing())
                {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Null or empty counts as out of date, and the short-circuit keeps
                            // oldList.get(0) from running on an empty list; otherwise age is taken
                            // from the first row, so a row created 90000 ms ago exceeds 60000 and
                            // queues a refresh.
                            boolean emptyCache = oldList == null || oldList.isEmpty();

                            // cached data older than one minute is refreshed
                            boolean cacheOutOfDate = emptyCache || System.currentTimeMillis() - oldList.get(0).getModelCreateTime() > 60000L;
                            if (!emptyCache)
                            {
                                // mCureentId is still -1 here, so cached rows replace the list
                                // contents.
                                onDataRead(oldList);
                            }
                            if (cacheOutOfDate || ISREFRESHDATA)
                            {
                                // The refresh is delayed 500 ms on the main thread and skipped if
                                // the activity has gone by then.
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

                        }
                    });

                }

            }
        }).start();

    }
    private void onDataRead(List<BargainRecordEntity> list) {
        // A cursor of -1 marks a first page, so old rows are dropped before adding; any other
        // cursor appends.
        if (mCureentId == -1) {
            mDataList.clear();
        }
        // A null or empty page adds nothing and installs the empty view.
        if(list==null||list.isEmpty())
        {
            setEmptyView(R.mipmap.icon_history,R.string.my_bargain_record_empty_content,R.string.my_bargain_record_empty_small_content);
        }else
        {
            mDataList.addAll(list);
        }
        mBargainRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 17, the detail screen opened on item tap, reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    mSpringView.callFresh();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to analytics under the class's simple name, paired with
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * The bundle is always empty; nothing is read from the arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    public void setEmptyView(int iconResId,int contentTextId,int smallContentId){
        // The empty view is built only once; later calls return early and keep the first icon and
        // texts.
        if (mRecycleView.getEmptyView() != null) {
            return;
        }

        View emptyRootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_public_empty, null);

        ImageView emptyIconView = (ImageView) emptyRootView.findViewById(R.id.empty_icon);
        TextView emptyContentView = (TextView) emptyRootView.findViewById(R.id.empty_content);
        TextView emptySmallContentView = (TextView) emptyRootView.findViewById(R.id.empty_small_content);

        emptyIconView.setImageResource(iconResId);
        emptyContentView.setText(contentTextId);
        emptySmallContentView.setText(smallContentId);

        mEmptyViewGroup.removeAllViews();
        mEmptyViewGroup.addView(emptyRootView);
        // The recycle view gets the container group, not the inflated child, as its empty view.
        mRecycleView.setEmptyView(mEmptyViewGroup);

    }

    @Override
    public void onCallCerter(BargainRecordEntity bargainRecordEntity) {
        // Returns quietly for a null record or a logged-out user.
        if (bargainRecordEntity == null) {
            return;
        }

        if (!ZalneVoGlobal.getInst().isLogin()) {
            return;
        }

        // The local eqid holds the record's phone number and sign holds the user's mobile; they
        // become callCenter's eqconttellist and uid, while the record's int eqid is passed as a
        // string.
        String eqid = bargainRecordEntity.getPhoneNum();
        String sign = ZalneVoGlobal.getInst().getUser().getMobile();
        callCenter(Integer.toString(bargainRecordEntity.getEqid()), sign, eqid);
    };

    public void callCenter(String eqid, String uid, String eqconttellist) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Any empty argument aborts, so a record without a phone number places no call.
        if (TextUtils.isEmpty(eqid) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(eqconttellist)) {
            return;
        }

        // A global switch picks between a direct-call dialog, given the phone number and the
        // global UID, and the call-center screen, given the mobile as uid; both pass "L".
        if (ZalneVoGlobal.getInst().getSwitch().directCallDialogArea)
            Dialogs.showDirectCallDialog(getActivity(), eqconttellist, eqid, ZalneVoGlobal.getInst().getUID(), "L", null);
        else
            startActivity(CallCenterActivity.buildIntent(getActivity(), eqid, uid, null, null, SensorsEventKey.getUnique_symbol(getActivity()), "L"));
    }

}
