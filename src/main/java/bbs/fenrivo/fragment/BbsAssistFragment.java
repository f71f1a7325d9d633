/*
 * Shows a paged list of help threads, with a filter-tag row and a ranking row above them on the
 * first page. For page 1, requestHttpData sends three requests at once: filter tags, rank list and
 * thread list. Each callback adds its own bit (1, 4, 2) to nDataTag and places its item according
 * to the bits already set, so the final order is filter tag, ranking, threads. The adapter is
 * redrawn only once the sum reaches 7; later pages preset the header bits, so only the thread list
 * is awaited. Tag clicks change the filter and start a refresh, and the star-rule link fetches a
 * thread id once and caches it.
 */
package bbs.fenrivo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bbs.cehome.adapter.BbsAssistListAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.cehome.api.BbsApiAssistGetAssistList;
import bbs.cehome.api.BbsApiAssistGetFilterTag;
import bbs.cehome.api.BbsApiAssistGetRankList;
import bbs.cehome.api.BbsApiAssistGetStarRule;
import bbs.fenrivo.entity.AssistRankListEntity;
import bbs.fenrivo.entity.BbsAssistTagEntity;
import bbs.cehome.fragment.NewBbsBaseThreadListFragment;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.RepetitionExclusionUtil;

import java.util.ArrayList;

public class BbsAssistFragment extends NewBbsBaseThreadListFragment
{
    /**
     * Total thread count the server reports for the current filter; it is compared with the
     * threads held to choose the footer state.
     */
    private int nTotal          = 0;
    /**
     * Size of mList just before the latest page's threads were appended, so the index where that
     * page begins.
     */
    private int nCurIndex       = 0;
    /**
     * Number of threads in the latest response, counted before repeats are dropped.
     */
    private int nCurPageCount   = 0;
    /**
     * Id of the star-rule thread, empty until the first successful fetch; once set, clicks open it
     * without a request.
     */
    private String strRuleThreadTid = "";
    /**
     * Holds the thread ids already added, so a thread repeated across pages is listed once. It is
     * created on first use and cleared on every page 1.
     */
    private RepetitionExclusionUtil reUtil;
    /**
     * Bit sum of the requests finished for the current load: 1 for filter tags, 4 for the rank
     * list, 2 for the thread list. Failed requests add their bit too, so a failure does not block
     * the redraw.
     */
    private int nDataTag        = 0;
    /**
     * Counts the loads started. An answer of a load older than the last one is dropped, so its
     * bits never reach the counter of the load that reset it.
     */
    private int nLoadSeq        = 0;

    private BbsAssistListAdapter mAdapter;
    /**
     * Selected filter tag; while it is null the list is requested with empty type and id.
     */
    private BbsAssistTagEntity tagEntity;

    public static BbsAssistFragment newInstance(){
        return new BbsAssistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mList = new ArrayList<>();
        mAdapter = new BbsAssistListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        if (bbsRecycleView.getEmptyView() == null) {
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        }
        mAdapter.setAssistClickListener(new BbsAssistListAdapter.AssistItemClickListener() {
            @Override
            public void onAssistItemClicked(int position, BbsAssistThreadEntity item) {
                SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity().setPageName("互助").setButtonName("互助帖列表点击"));
                startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(),item.getTid(),"false"));
            }

            @Override
            public void onAssistTagClicked(int position, BbsAssistTagEntity item) {
                if (null == getActivity() || getActivity().isFinishing())
                    return;

                // The first tag reported is only stored, with no refresh, since there is no
                // earlier selection to differ from.
                if (null == tagEntity)
                {
                    tagEntity = item;
                    return;
                }

                // A click on the tag already selected (same id and type) starts no reload.
                if (TextUtils.equals(tagEntity.getId(), item.getId())
                        && TextUtils.equals(tagEntity.getType(), item.getType()))
                    return;

                tagEntity = item;
                SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity().setPageName("互助").setButtonName("互助类型").setTitle(tagEntity.getName()));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bbsSpringView.callFresh();
                    }
                });
            }
        });
        mAdapter.setAssistStarRuleListener(new BbsAssistListAdapter.AssistStarRuleListener() {
            @Override
            public void onStarRuleClick() {
                if (!TextUtils.isEmpty(strRuleThreadTid)){
                    startActivity(ActivityRouteUtils.buildIntent(getActivity(),strRuleThreadTid));
                    return;
                }

                FenrivoRequestClient.execute(new BbsApiAssistGetStarRule(), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                        // On failure the server message is shown and strRuleThreadTid stays empty,
                        // so the next click asks again.
                        if ( resp.mStatus != 0 ) {
                            BbsToast.showToast(getActivity(), resp.mMsg);
                            return;
                        } else {
                            BbsApiAssistGetStarRule.AssistStarRuleResp response = (BbsApiAssistGetStarRule.AssistStarRuleResp) resp;
                            strRuleThreadTid = response.tid;
                            startActivity(ActivityRouteUtils.buildIntent(getActivity(),strRuleThreadTid));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void requestHttpData(final int nPage) {
        // Reset before any request; answers of an earlier load are dropped by nSeq, so their bits
        // cannot reach 7 early.
        nDataTag = 0;
        // Each callback compares this captured value with the live counter, so only the newest
        // load may change mList or nDataTag.
        final int nSeq = ++nLoadSeq;

        // Page 1 clears rows at once; each callback also clears when it is the first answer,
        // dropping rows a stale answer might have added.
        if (1 == nPage)
            mList.clear();

        if (nPage == 1) {
            FenrivoRequestClient.execute(new BbsApiAssistGetFilterTag(), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                    if (null == getActivity() || getActivity().isFinishing() || nSeq != nLoadSeq)
                        return;

                    nDataTag++;
                    //互助贴筛选过滤条件
                    if ( resp.mStatus != 0 ) {
                        BbsToast.showToast(getActivity(), resp.mMsg);
                        tryToRefreshList(1);
                        return;
                    } else {
                        BbsApiAssistGetFilterTag.BbsApiAssistGetFilterTagResp response = (BbsApiAssistGetFilterTag.BbsApiAssistGetFilterTagResp) resp;
                        if (null == mList)
                            mList = new ArrayList<>();
                        // A sum of 1 means this answer came first. Otherwise the tag row goes in
                        // at index 0, ahead of the ranking or threads that arrived earlier.
                        if (nDataTag == 1)
                            mList.clear();
                        mList.add(0, response.entity);
                        if (nDataTag < 7)
                            return;
                        tryToRefreshList(1);
                    }
                }
            });

            FenrivoRequestClient.execute(new BbsApiAssistGetRankList(), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                    if (null == getActivity() || getActivity().isFinishing() || nSeq != nLoadSeq)
                        return;

                    //互助的排行榜列表
                    nDataTag += 4;
                    if ( resp.mStatus != 0 ) {
                        tryToRefreshList(4);
                        return;
                    } else {
                        BbsApiAssistGetRankList.AssistRankListResp response = (BbsApiAssistGetRankList.AssistRankListResp) resp;
                        AssistRankListEntity entity = new AssistRankListEntity(response.mlist);
                        if (null == mList)
                            mList = new ArrayList<>();

                        // Placement by bits already set: 4 means it came first (clear, add); 5
                        // means the tag row sits at 0 (append, giving index 1); 6 means only
                        // threads are in (insert at 0); 7 means both are in (insert at 1, between
                        // tag row and threads).
                        if (nDataTag == 4)
                            mList.clear();
                        if (nDataTag == 4 || nDataTag == 5)
                            mList.add(entity);
                        else if (nDataTag == 6)
                            mList.add(0, entity);
                        else if (nDataTag == 7)
                            mList.add(1, entity);

                        if (nDataTag < 7)
                            return;
                        tryToRefreshList(4);
                    }
                }
            });
        } else {
            // 5 is the two header bits (1 + 4), so the thread list's 2 alone brings the sum to 7
            // on later pages.
            nDataTag = 5;
        }


        // The page number is sent as a string, and the type and id of the selected tag are sent as
        // empty strings when none is selected.
        FenrivoRequestClient.execute(new BbsApiAssistGetAssistList(null == tagEntity ? "" : tagEntity.getType(), null == tagEntity ? "" : tagEntity.getId(), nPage+""), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                if (null == getActivity() || getActivity().isFinishing() || nSeq != nLoadSeq)
                    return;

                nDataTag += 2;
                // The refresh and load-more indicators are closed whether the request succeeded or
                // not.
                bbsSpringView.onFinishFreshAndLoad();
                isLoadMore = false;
                if (resp.mStatus != 0) {
                    BbsToast.showToast(getActivity(), resp.mMsg);
                    tryToRefreshList(2);
                    return;
                } else {
                    // mPage advances only on success, so a failed load keeps the previous page
                    // number.
                    mPage = nPage;
                    BbsApiAssistGetAssistList.BbsApiAssistGetListResp response = (BbsApiAssistGetAssistList.BbsApiAssistGetListResp) resp;

                    if (null == reUtil)
                        reUtil = new RepetitionExclusionUtil();

                    // On page 1 the repeat set is reset, but rows are cleared only when this is
                    // the first of the three answers (sum 2), so header rows already placed are
                    // kept.
                    if (mPage == 1) {
                        reUtil.clear();
                        if (nDataTag == 2)
                            mList.clear();
                    }
                    nCurIndex = mList.size();
                    nCurPageCount = response.mlist.size();
                    int i = 0;
                    // reUtil.put returns false for an id already seen, and such a thread is
                    // skipped.
                    for (; i < response.mlist.size(); i++) {
                        BbsAssistThreadEntity thread = response.mlist.get(i);
                        //ignore repeat thread
                        if ( !reUtil.put(thread.getTid()) )
                            continue;

                        mList.add(thread);
                    }
                    nTotal = response.total;

                    // Example: nTotal 25 with a type-14 row at 0 and 20 rows after it gives count
                    // 20 < 25, so AUTO_LOAD. With nTotal 20 it would be LOAD_END.
                    if (nTotal == 0) {
                        mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_NODATA);
                    } else {
                        i = 0;
                        // an item of type 14 at the top is not counted as a thread
                        if (mList.get(0).getItemType() == 14)
                            i++;

                        int count = mList.size() - i;
                        if (nTotal > count) {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                        } else {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                        }
                    }

                    if (nDataTag < 7)
                        return;
                    tryToRefreshList(2);
                }
            }
        });
    }

    /**
     * Each callback calls this, but it redraws only once all three bits are set. The notify is
     * posted to the UI thread because the callbacks may not run there.
     */
    private void tryToRefreshList(int nDly)
    {
        if (nDataTag < 7)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The same adapter that initView attached to bbsRecycleView; it is null before initView runs.
     */
    @Override
    protected BbsNewThreadAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Fixed key returned to the base class, the same for every instance.
     */
    @Override
    protected String getCacheTag() {
        return "forumThread";
    }
}
