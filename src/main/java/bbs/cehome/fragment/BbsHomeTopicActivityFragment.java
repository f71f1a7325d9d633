/*
 * Shows topic activities as a scrolling list that pages through InfoApiTopicActivityThread
 * responses into the inherited mList, which the adapter reads directly. Pull-to-refresh requests
 * page 1, and scrolling near the end requests mPage + 1. A page-1 success rebuilds the list with
 * any pinned topics first and regular items after them. Scroll direction and idle time decide
 * whether a bus message shows or hides the publish entrance. Tapping an item records an analytics
 * event and opens the topic page, while refreshList first fills an empty list from the DB cache
 * under the tag "forumTopic".
 */
package bbs.cehome.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.adapter.BbsHomeTopicActivityThreadAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.fenrivo.api.InfoApiTopicActivityThread;
import bbs.fenrivo.controller.ThreadItemDBCacheUtil;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsHomeTopicActivityFragment extends NewBbsBaseThreadListFragment {
    private BbsHomeTopicActivityThreadAdapter mAdapter;
    /**
     * Pinned topics from the latest page-1 success, kept apart from mList so a click can tell a
     * pinned entry from a regular one by id.
     */
    private List<BbsTopicActivityEntity> mTopList;


    public BbsHomeTopicActivityFragment() {
    }

    public static BbsHomeTopicActivityFragment newInstance() {
        return new BbsHomeTopicActivityFragment();
    }

    @Override
    protected void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        // Only the top edge gives, so the spring view offers pull-to-refresh; the next page is
        // requested from the scroll listener below.
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        mList = new ArrayList<>();
        mTopList = new ArrayList<>();
        bbsSpringView.setListener(new SpringView.OnFreshListener() {


            @Override
            public void onRefresh() {
                requestHttpData(1);
            }

            @Override
            public void onLoadmore() {

            }
        });
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bbsRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over the same mList instance, so each later clear or add on mList
        // needs a notify call before the view shows it.
        mAdapter = new BbsHomeTopicActivityThreadAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);
        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object entity, int position) {
                mItemId = position;
                BbsTopicActivityEntity mEntity = (BbsTopicActivityEntity) entity;
                ForumClickEventEntity entity1 = new ForumClickEventEntity().setPageName("话题活动");
                entity1.setTitle(mEntity.getSubject());
                entity1.setButtonName("话题列表点击");
                // An entry counts as pinned when its id matches any entry in mTopList;
                // TextUtils.equals also treats two null ids as equal. A match swaps the button
                // label to the pinned-topic one before the event is sent.
                if(null!=mTopList&&mTopList.size()>0){
                    for (BbsTopicActivityEntity entityTop :mTopList
                         ) {
                        if(TextUtils.equals(mEntity.getId(),entityTop.getId())){
                            entity1.setButtonName("置顶话题点击");
                            break;
                        }
                    }
                }

                SensorsEvent.forumClick(getActivity(), entity1);//神策数据统计
                // The topic page opens only while the host activity is attached and not finishing.
                if (null != getActivity() && !getActivity().isFinishing())
                    startActivity(ActivityRouteUtils.buildTopicPageIntent(getActivity(),mEntity.getId()));
            }
        });
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    // One second after scrolling stops, the publish entrance is shown again
                    // through the bus and controlsVisible is set to match.
                    Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", true);
                                    controlsVisible = true;
                                }
                            });

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(null==bbsRecycleView||recyclerView==null)return;
                onItemScrolled();
                // scrolledDistance grows only while scrolling against the current state, is
                // checked before dy is added, and resets whenever the entrance toggles. Example:
                // while visible, events with dy 8, 8, 8 raise it to 8, 16 and 24, and the fourth
                // event sees 24 > 20 and hides the entrance.
                if(scrolledDistance>20 &&controlsVisible){
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", false);
                    controlsVisible = false;
                    scrolledDistance=0;
                }else if(scrolledDistance<-20&&!controlsVisible){
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", true);
                    controlsVisible = true;
                    scrolledDistance=0;
                }
                if((controlsVisible&&dy>0)||(!controlsVisible&&dy<0)){
                    scrolledDistance+=dy;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                // The next page is requested once the last visible position is among the final
                // three rows while scrolling down. Example: with 20 rows, 20 - 4 = 16, so
                // positions 17 to 19 qualify. isLoadMore blocks repeat requests until a response
                // clears it.
                if(lastPos>mList.size()-4&&dy>0&&!isLoadMore){
                    requestHttpData(mPage+1);
                    isLoadMore=true;
                }
            }
        });
    }


    @Override
    protected BbsNewThreadAdapter getAdapter() {
        return null;
    }


    @Override
    public void refreshList() {
        if(mList==null){
            mList = new ArrayList<>();
        }
        // Cached rows are read only when the list is empty, so a refresh never stacks cached rows
        // on top of loaded ones.
        if(mList.size()==0) {

            List<BbsBasicThreadEntity> firstPageList = ThreadItemDBCacheUtil.getCacheFromDB(getCacheTag());
            if (firstPageList != null&&firstPageList.size()>0) {
                onDataRead(new ArrayList<>(firstPageList));
                mList.addAll(firstPageList);
                // Returning here also skips super.refreshList().
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        super.refreshList();
    }

    @Override
    protected void onOriDataRead(List<BbsHomeNewThreadEntity> newestEntity) {
    }

    @Override
    protected String getCacheTag() {
        return "forumTopic";
    }


    @Override
    protected void adapterItemChanged(final int pos) {
        if (null == getActivity() || getActivity().isFinishing()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Positions 1 to size - 1 get a single-row update; any other value, including 0,
                // falls back to a full redraw.
                if(pos>0&&pos<mList.size()){
                    mAdapter.notifyItemChanged(pos);
                }else{
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void requestHttpData(final int page) {
        FenrivoRequestClient.execute(new InfoApiTopicActivityThread(page),new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A response that arrives after the activity is gone is dropped before any refresh
                // or paging state changes.
                if(null==getActivity()||getActivity().isFinishing()) return;
                stopRefresh();
                lastUpdateTtl = System.currentTimeMillis();
                // Cleared on success and failure alike, so the scroll listener can request again.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    mPage=page;
                    InfoApiTopicActivityThread.InfoApiTopicActivityThreadResponse result = (InfoApiTopicActivityThread.InfoApiTopicActivityThreadResponse) response;
                    // Page 1 replaces everything. When pinned topics exist, they are placed
                    // between a marker entity with item type 8 and one with item type 9, and that
                    // block is written through replaceDB; regular items follow.
                    if(page==1){
                        mList.clear();
                        mTopList.clear();
                        if(result.mTopList.size()>0){
                            BbsTopicActivityEntity headEntity= new BbsTopicActivityEntity();
                            headEntity.setItemType(8);
                            mList.add(headEntity);
                            mList.addAll(result.mTopList);
                            mTopList.addAll(result.mTopList);
                            BbsTopicActivityEntity footEntity = new BbsTopicActivityEntity();
                            footEntity.setItemType(9);
                            mList.add(footEntity);
                        replaceDB(mList);
                        }
                    }
                    // An empty page rolls mPage back by one, so the next scroll asks for the same
                    // page again. Example: an empty page 3 leaves mPage at 2, and the next request
                    // is page 3 again.
                    if(result.mList.isEmpty()){
                        mPage=page-1;
                    }
                    if (!result.mList.isEmpty()) {
                        mList.addAll(result.mList);
                    }
                } else {
                    // On failure, a toast appears only when rows are already shown and the
                    // fragment is visible to the user; with no rows, the empty view is installed
                    // instead.
                    if(mAdapter.getItemCount()>0){
                        if(getUserVisibleHint())
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }else{
                        bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
                    }
                }
                // Runs for every response that was not dropped, so the list is redrawn after
                // failures as well as successes.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

}
