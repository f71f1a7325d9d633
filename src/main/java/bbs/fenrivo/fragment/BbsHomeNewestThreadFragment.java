/*
 * Shows the newest-thread list with pinned threads split off into a separate block, and loads
 * further pages on demand. requestHttpData fetches a page through FenrivoApiNewThread, merges
 * choice, top and new threads, and passes them to onDataRead. On page 1, onDataRead moves itemType
 * 0 rows into topList and inserts one placeholder row, and the adapter receives both mList and
 * topList. Page 1 is also written to the greendao cache. A finish_fresh bus event reloads page 1,
 * and the adapter's auto-more callback requests mPage + 1.
 */
package bbs.fenrivo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import bbs.cehome.adapter.BbsHomeNewTheardAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.cehome.fragment.NewBbsBaseThreadListFragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.api.FenrivoApiNewThread;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsHomeNewestThreadFragment extends NewBbsBaseThreadListFragment {

    /**
     * Kept so onDestroyView can unregister the finish_fresh listener.
     */
    private Subscription mSubscriptionRefreshList;
    private BbsHomeNewTheardAdapter mNewThearAdapter;
    /**
     * Rows with itemType 0 taken from the latest page 1 load; later pages leave it unchanged.
     */
    private List<BbsBasicThreadEntity> topList;

    public static BbsHomeNewestThreadFragment newInstance() {
        return new BbsHomeNewestThreadFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        refreshList();
        return view;
    }

    @Override
    protected void initBus() {
        super.initBus();

        mSubscriptionRefreshList = FenrivoBus.getDefault().register("finish_fresh", Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a true payload reloads; false is ignored.
                        if (aBoolean){
                            requestHttpData(1);
                        }
                    }
                });
    }

    @Override
    protected BbsNewThreadAdapter getAdapter() {
        return mNewThearAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is built over mList, so onDataRead must change that list in place for rows
        // to show.
        mNewThearAdapter = new BbsHomeNewTheardAdapter(getActivity(), mList);

        bbsRecycleView.setAdapter(mNewThearAdapter);
        mNewThearAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object item, String type) {
                BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) item;
                new ThreadOperationController().like(getActivity(), entity.getTid(), type, entity.getDatelineStr(), entity.getTitle());
            }
        });
        mNewThearAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object item, int position) {
                // Records the tapped position and entity in inherited fields before handing the
                // item to updateThreadOfViews.
                mItemId = position;
                homeNewThreadEntity = (BbsHomeNewThreadEntity) item;
                updateThreadOfViews(item);
            }
        });
        mNewThearAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {

            @Override
            public void load() {
                // mPage only advances on success, so after a failed load this asks for the same
                // next page again.
                requestHttpData(mPage + 1);
            }
        });
    }

    @Override
    protected synchronized void requestHttpData(final int page) {
        FenrivoRequestClient.execute(new FenrivoApiNewThread(page), new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                // The reply may arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                stopRefresh();
                isLoadMore = false;

                if (basicResponse.mStatus == 0) {
                    //必须将 mpage的值设置在此处
                    mPage = page;
                    FenrivoApiNewThread.InfoApiNewThreadResponse response = (FenrivoApiNewThread.InfoApiNewThreadResponse) basicResponse;
                    List<BbsBasicThreadEntity> threadList = new ArrayList<>();
                    // Order in the list is choice threads, then top threads, then new threads;
                    // onDataRead splits off pinned rows by itemType, not by this order.
                    if (!response.mChoiceList.isEmpty()) {
                        threadList.addAll(response.mChoiceList); //置顶精华
                    }
                    if (!response.mTopThreadList.isEmpty()) {
                        threadList.addAll(response.mTopThreadList); //置顶帖子
                    }
                    threadList.addAll(response.mNewThreadList);
                    onDataRead(threadList);

                    if (page == 1) {
                        // The cache gets choice and new threads, while top threads go to their own
                        // table. The raw List lets both lists pass to the typed parameter
                        // unchecked.
                        List list = new ArrayList<>();
                        list.addAll(response.mChoiceList);
                        list.addAll(response.mNewThreadList);
                        saveTopTenThreadCache(list, response.mTopThreadList);
                    }


                    // mList.size() counts the placeholder row added on page 1 but not the rows
                    // moved to topList, and is compared with the server total mTotal.
                    if (mList.size() >= response.mTotal) {
                        mNewThearAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                    } else {
                        mNewThearAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                } else {
                    mNewThearAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    //提示错误信息
                    if (mNewThearAdapter.getItemCount() > 0) {
                        if (getUserVisibleHint()) {
                            Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
                    }
                }

                mNewThearAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 只缓存第一页的帖子数据
     */
    private void saveTopTenThreadCache(List<BbsHomeNewThreadEntity> list, List<BbsHomeTopThreadEntity> topThreadList) {
        // An empty first page leaves both old caches as they are; with new threads but no top
        // threads, only the thread table is replaced.
        if (list != null && !list.isEmpty()) {
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().deleteAll();//删除旧的缓存
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertInTx(list);
            if (topThreadList != null && !topThreadList.isEmpty()) {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeTopThreadEntityDao().deleteAll();//删除旧的缓存
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeTopThreadEntityDao().insertInTx(topThreadList);
            }
        }
    }

    @Override
    protected void onDataRead(List<BbsBasicThreadEntity> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // Page 1 replaces the list; other pages append to it.
        if (mPage == 1) {
            mList.clear();
        }

        if (list != null) {
            if (mPage == 1) {
                //最新帖子的置顶帖
                topList = new ArrayList<>();
                // Removing inside the loop shifts later rows left, so i-- revisits the same index:
                // for item types [0, 0, 1], both 0s are moved and [1] remains.
                for (int i = 0; i < list.size(); i++) {
                    int itemType = list.get(i).getItemType();
                    if (itemType == 0) {
                        topList.add(list.get(i));
                        list.remove(i);
                        i--;
                    }
                }
            }
            if (mPage == 1) {
                //插入布局
                BbsHomeTopThreadEntity topThreadEntity = new BbsHomeTopThreadEntity();
                topThreadEntity.setItemType(0);
                // The placeholder with itemType 0 goes right after the first item, or at the
                // start when no items are left after the top threads are removed.
                list.add(Math.min(1, list.size()), topThreadEntity);
            }
            mList.addAll(list);
        }

        // Passed on every call, so on later pages the adapter keeps the pinned rows from page 1.
        mNewThearAdapter.setTopThreadList(topList);
        mNewThearAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops finish_fresh from calling requestHttpData after the view is gone.
        FenrivoBus.getDefault().unregister(mSubscriptionRefreshList);
    }
}
