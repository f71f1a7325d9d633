/*
 * Shows the forum's top ten hot threads as a list grouped under header rows, filled first from a
 * database cache and then from the network. refreshList reads the cache tagged forumTopTen into
 * onOriDataRead when the list is empty, and calls the parent refresh only while the list is still
 * empty. requestHttpData fetches a page, rewrites the cache on page 1 and also hands the threads
 * to onOriDataRead. onOriDataRead rebuilds mList from every thread collected in mGrobalList, and
 * adapterItemChanged pushes the change to mAdapter on the UI thread.
 */
package bbs.cehome.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;

import bbs.cehome.adapter.BbsHomeTopThreadAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.fenrivo.api.InfoApiTopTenThread;
import bbs.fenrivo.controller.ThreadItemDBCacheUtil;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 十大热帖
 */
public class BbsHomeNewTopTenThreadFragment extends NewBbsBaseThreadListFragment {


    private BbsHomeTopThreadAdapter mAdapter;

    public static BbsHomeNewTopTenThreadFragment newInstance() {
        return new BbsHomeNewTopTenThreadFragment();
    }

    @Override
    protected void initView() {
        super.initView();

        // Predictive item animations are turned on so the DefaultItemAnimator set below can
        // animate rows that enter or leave during a list change.
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        bbsRecycleView.setLayoutManager(linearLayoutManager);
        bbsRecycleView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BbsHomeTopThreadAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        //点击帖子时记录所点条目，并更新帖子相关视图
        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object object, int position) {
                mItemId = position;
                homeNewThreadEntity = (BbsHomeNewThreadEntity) object;
                updateThreadOfViews(object);
            }
        });
    }

    @Override
    protected void adapterItemChanged(final int position) {
        // Returns without touching the adapter once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a position from 1 to the last index gets a single-row update; the -1 sent
                // by onOriDataRead, and also 0 or an out-of-range value, redraw the whole list.
                if (position > 0 && position < mList.size()) {
                    mAdapter.notifyItemChanged(position);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void refreshList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Cached threads are read only into an empty list, so rows already shown are never
        // overwritten by the cache. They are stored as the base type and cast one by one, so a
        // stored row of another type throws ClassCastException.
        if (mList.size() == 0) {
            List<BbsBasicThreadEntity> dbCache = ThreadItemDBCacheUtil.getCacheFromDB(getCacheTag());
            if (dbCache != null && dbCache.size() > 0) {
                List<BbsHomeNewThreadEntity> datas = new ArrayList<>();
                for (BbsBasicThreadEntity basicThreadEntity : dbCache) {
                    datas.add((BbsHomeNewThreadEntity) basicThreadEntity);
                }
                onOriDataRead(datas);
            }
        }

        // isCacheExpired is itself true only for an empty list, so the parent refresh runs only
        // when neither the current list nor the cache supplied any rows.
        if (isCacheExpired() || mList.size() == 0) {
            super.refreshList();
        }
    }

    @Override
    protected void requestHttpData(final int page) {
        FenrivoRequestClient.execute(new InfoApiTopTenThread(page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                stopRefresh();
                lastUpdateTtl = System.currentTimeMillis();//不管是否请求成功都赋值该值

                isLoadMore = false;
                // Status 0 is taken as success; only then does mPage move to the requested page,
                // so a failed request keeps the old page number.
                if (basicResponse.mStatus == 0) {
                    mPage = page;
                    InfoApiTopTenThread.InfoApiTopTenThreadResponse response = (InfoApiTopTenThread.InfoApiTopTenThreadResponse) basicResponse;

                    //插入数据库
                    if (page == 1) {
                        // Only page 1 replaces the database cache, so the cache holds the first
                        // page as last fetched.
                        ArrayList<BbsBasicThreadEntity> list = new ArrayList<>(response.mList);
                        replaceDB(list);
                    }

                    onOriDataRead(response.mList);
                } else {
                    // On failure with rows already shown, the server message is toasted only while
                    // the fragment is visible; with no rows the empty view is installed instead.
                    if (mAdapter.getItemCount() > 0) {
                        if (getUserVisibleHint()) {
                            Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        View emptyView = EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout);
                        bbsRecycleView.setEmptyView(emptyView);
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onOriDataRead(final List<BbsHomeNewThreadEntity> datas) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mGrobalList == null) {
            mGrobalList = new ArrayList<>();
        }

        // Page 1 starts over by clearing both the shown rows and the collected threads; later
        // pages append to mGrobalList.
        if (mPage == 1) {
            mList.clear();
            mGrobalList.clear();
        }

        List<BbsHomeNewThreadEntity> mTempList = new ArrayList<>();
        List<BbsHomeNewThreadEntity> mListFam = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            mGrobalList.addAll(datas);

            if (mGrobalList.size() > 0) {
                // mListFam copies every thread collected so far, not just this batch, so headers
                // are recomputed across all pages on each call.
                mListFam.addAll((List<BbsHomeNewThreadEntity>) (List<?>) mGrobalList);
            }

            //每组标题变化时插入一个标题条目
            for (int j = 0; j < mListFam.size(); j++) {
                BbsHomeNewThreadEntity entity = mListFam.get(j);
                // A header row goes before the first thread and wherever the header text differs
                // from the previous thread's; with headers A, A, B the rows become header A, a1,
                // a2, header B, b1. Header rows are marked by the image1 value headitem.
                if (j == 0 || !TextUtils.equals(mListFam.get(j - 1).getHeader(), entity.getHeader())) {
                    BbsHomeNewThreadEntity headerEntity = new BbsHomeNewThreadEntity();
                    headerEntity.setImage1("headitem");
                    headerEntity.setHeader(entity.getHeader());
                    mTempList.add(headerEntity);
                }
                mTempList.add(entity);
            }
        }

        // An empty or null batch leaves mTempList empty, so rows already shown stay, and the empty
        // view is shown only when there are none.
        if (!StringUtil.isEmpty(mTempList)) {
            mList.clear();
            mList.addAll(mTempList);
        } else if (mList.isEmpty()) {
            View emptyView = EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout);
            bbsRecycleView.setEmptyView(emptyView);
        }

        adapterItemChanged(-1);
    }

    /**
     * 列表为空时视为缓存过期
     */
    @Override
    protected boolean isCacheExpired() {
        return mList == null || mList.size() == 0;
    }

    @Override
    protected BbsNewThreadAdapter getAdapter() {
        // This list is bound through the BbsHomeTopThreadAdapter built in initView; this hook
        // returns no BbsNewThreadAdapter.
        return null;
    }

    @Override
    protected String getCacheTag() {
        // Key under which refreshList reads the cached threads.
        return "forumTopTen";
    }

}
