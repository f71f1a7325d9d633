/*
 * Shows the logged-in user's followed-thread feed in a pull-to-refresh list, and swaps the list
 * for a login prompt whenever no user is logged in. Bus events for login and logout, the login
 * activity result, refreshList and resumePage all re-check login state and then either show the
 * list and reload it or show the prompt. requestHttpData fetches one page through the focus-thread
 * API, passes its entries to onDataRead, and sets the adapter footer by comparing the loaded count
 * with the server total. Tapping an item raises its shown view count locally, redraws that row,
 * then opens the question, moment or thread detail screen.
 */
package bbs.cehome.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsAssistListAdapter;
import bbs.cehome.adapter.BbsHomeFocusModelThreadAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.fenrivo.api.FenrivoApiFocusThread;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.BbsAssistTagEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsHomeFocusThreadFragment extends NewBbsBaseThreadListFragment {

    /**
     * Created in initView, so getAdapter returns null until initView has run.
     */
    private BbsHomeFocusModelThreadAdapter mNewThreadAdapter;
    /**
     * Request code given to LoginActivity and matched again in onActivityResult.
     */
    private static final int INTENT_LOGIN = 2;
    /**
     * Both bus subscriptions are kept so onDestroyView can unregister them together.
     */
    private Subscription mSubscriptionLoginRefresh, mLogoutSubscriber;


    public static BbsHomeFocusThreadFragment newInstance(){
        return new BbsHomeFocusThreadFragment();
    }

    //未登录时显示登录入口并隐藏列表
    private void notLogin() {
        // view and bbsSpringView come from the base fragment; the login prompt and the list are
        // shown one at a time.
        view.findViewById(R.id.empty_login).setVisibility(View.VISIBLE);
        bbsSpringView.setVisibility(View.GONE);
        // The listener is set again on each call, and setOnClickListener keeps only the latest
        // one, so repeated calls don't stack handlers.
        view.findViewById(R.id.empty_login).findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity().setPageName("关注").setButtonName("登录入口"));
                LoginActivity.startActivity(getContext(), BbsHomeFocusThreadFragment.INTENT_LOGIN);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initBus() {
        super.initBus();
        //登录成功后回到顶部并刷新列表
        mSubscriptionLoginRefresh = FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class).subscribe(isLogin -> {
            // The list view may not exist yet when the event arrives; scrolling to the top first
            // makes the reloaded first page show from its start.
            if (isLogin&&bbsRecycleView!=null) {
                bbsRecycleView.scrollToPosition(0);
                requestHttpData(1);
            }
        });
        mLogoutSubscriber = FenrivoBus.getDefault().register("LOGOUTINFO", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String callback) {
                // refreshList re-checks login, so after a logout it falls through to notLogin and
                // shows the prompt.
                refreshList();
            }
        });

    }

    @Override
    protected BbsNewThreadAdapter getAdapter() {
        return mNewThreadAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // mList is the list shared with the base fragment, and the adapter displays it.
        mNewThreadAdapter = new BbsHomeFocusModelThreadAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mNewThreadAdapter);

        //在主页面内部点赞
        mNewThreadAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object object,String likeOrCancel) {
                // The cast assumes the like callback only ever receives home-thread entities.
                BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) object;
                ThreadOperationController controller = new ThreadOperationController();
                controller.like(getActivity(), entity.getTid(),likeOrCancel,entity.getDatelineStr(),entity.getTitle());
            }
        });

        // 跳转帖子详情页
        mNewThreadAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object threadItemEntity,int position) {
                // The tapped position is saved so updateThreadOfViews can redraw that row after it
                // bumps the view count.
                mItemId = position;
                homeNewThreadEntity = (BbsThreadItemEntity) threadItemEntity;
                updateThreadOfViews(threadItemEntity);
            }
        });


        //加载更多数据监听
        mNewThreadAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener(){

            @Override
            public void load() {
                // mPage only advances in the success branch of the response, so a failed load
                // retries the same page.
                requestHttpData(mPage + 1);
            }
        });

        //问答互助项点击监听
        mNewThreadAdapter.setAssistClickListener(new BbsAssistListAdapter.AssistItemClickListener() {
            @Override
            public void onAssistItemClicked(int position, BbsAssistThreadEntity entity) {
                // The click can arrive while the activity is closing, and nothing is done then.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity().setPageName("关注").setButtonName("互助帖列表点击"));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts abbreviated with 万 are left as they are; numeric text goes up by
                        // one, so "41" becomes "42" and an empty count becomes "1".
                        if (!entity.getViewsStr().contains("万")) {
                            entity.setViewsStr(new StringBuilder().append("").append((TextUtils.isEmpty(entity.getViewsStr()) ? 1 : (Integer.parseInt(entity.getViewsStr()) + 1))).toString());
                            mNewThreadAdapter.notifyItemChanged(position);
                        }
                        startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(), entity.getTid(), "false"));
                    }
                });
            }

            @Override
            public void onAssistTagClicked(int position, BbsAssistTagEntity entity) {

            }
        });

    }




    @Override
    public void refreshList() {
        // When logged in, the list is made visible before the base refresh runs; otherwise the
        // login prompt replaces it.
        if (BbsGlobal.getInst().isLogin()) {
            view.findViewById(R.id.empty_login).setVisibility(View.GONE);
            bbsSpringView.setVisibility(View.VISIBLE);
            // mList is recreated if it is null, so the base refresh and the adapter have a list to
            // fill.
            if (mList == null) {
                mList = new ArrayList<BbsBasicThreadEntity>();
            }
            super.refreshList();
        } else {
            notLogin();
        }
    }

    @Override
    protected void requestHttpData(final int page) {
        // No request is sent while logged out; the prompt is shown instead.
        if (!BbsGlobal.getInst().isLogin()) {
            notLogin();
            return;
        }
        FenrivoApiFocusThread api = new FenrivoApiFocusThread(page);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the activity is gone, so it is dropped before any
                // view is touched.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }

                // Refresh time, the spinner and the load-more flag are reset on both success and
                // failure.
                lastUpdateTtl = System.currentTimeMillis();
                stopRefresh();
                isLoadMore = false;
                if (response.mStatus == 0) {
                    // mPage is only set once a page has loaded, which keeps load-more requests in
                    // step with the data that is actually present.
                    mPage = page;
                    FenrivoApiFocusThread.InfoApiFocusThreadResponse infoResponse = (FenrivoApiFocusThread.InfoApiFocusThreadResponse) response;
                    List<BbsBasicThreadEntity> list = new ArrayList<BbsBasicThreadEntity>();

                    if (page == 1) {
                        if (!StringUtil.isEmpty(list)) {
                            list.clear();
                        }
                    }
                    if (!infoResponse.mFocusThreadList.isEmpty()) {
                        list.addAll(infoResponse.mFocusThreadList);
                    }
                    onDataRead(list);
                    // Compares the loaded total with the server total: for example, 20 loaded of
                    // 20 sets LOAD_END, while 20 of 35 sets AUTO_LOAD, which lets the adapter call
                    // load() for page mPage + 1.
                    if (mList.size() >= infoResponse.mTotal) {
                        mNewThreadAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                    } else {
                        mNewThreadAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                } else {
                    // On failure the footer shows an error; the message is shown as a toast only
                    // if rows exist and the page is visible, and otherwise the empty view is
                    // shown.
                    mNewThreadAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    if (mNewThreadAdapter.getItemCount() > 0) {
                        if (getUserVisibleHint()) {
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
                    }
                }
                // Runs for both outcomes so the list and footer state are redrawn.
                mNewThreadAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void updateThreadOfViews(Object threadItemEntity) {
        // The count is changed on a worker thread, and the row redraw and navigation are posted
        // back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BbsThreadItemEntity entity = (BbsThreadItemEntity)threadItemEntity;
                // Same rule as for help posts: "9" becomes "10", an empty count becomes "1", and
                // 万-abbreviated text is left as it is.
                if (!entity.getViewsStr().contains("万")) {
                    int views = TextUtils.isEmpty(entity.getViewsStr()) ? 0 : Integer.parseInt(entity.getViewsStr());
                    views++;
                    entity.setViewsStr("" + views);
                }
                // The fragment may have left its activity while the worker thread ran, and then
                // nothing is posted.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mItemId is the position saved by the jump listener; the row is redrawn
                        // to show the new view count.
                        if (getAdapter() != null) {
                            // 刷新列表，更新浏览量
                            getAdapter().notifyItemChanged(mItemId);
                        }
                        // 跳转详情页面
                        if (TextUtils.equals(entity.getThreadType(), "ask")) {//问答帖
                            // Threads of type "ask" open the question page without asking for a
                            // result.
                            startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(), entity.getTid(),"false"));

                        }else if(TextUtils.equals("1",entity.getIsDynamic())){//动态
                            // Dynamic posts are started from the fragment with request code 1,
                            // which is not handled in onActivityResult here.
                            startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), 1);
                        }else {
                            // Other threads are started from the hosting activity, so Android
                            // delivers their result to the activity, not through this fragment's
                            // request-code check.
                            getActivity().startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), 1);
                        }

                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login return is handled here; other request codes are left to the base
        // fragment.
        switch (requestCode) {
            case INTENT_LOGIN:
                // If login was cancelled the prompt stays; if it succeeded, the list is shown and
                // reloaded.
                if (BbsGlobal.getInst().isLogin()) {
                    view.findViewById(R.id.empty_login).setVisibility(View.GONE);
                    bbsSpringView.setVisibility(View.VISIBLE);
                    refreshList();
                }
                break;
        }
    }

    //页面恢复时按登录状态切换列表与登录入口
    @Override
    public void resumePage() {
        super.resumePage();
        // Skips the view changes until the base fragment marks itself initialised, because the
        // views may not exist before then.
        if (!bInited) {
            return;
        }
        if (BbsGlobal.getInst().isLogin()) {
            view.findViewById(R.id.empty_login).setVisibility(View.GONE);
            bbsSpringView.setVisibility(View.VISIBLE);
        } else {
            notLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters both bus subscriptions so a destroyed view no longer gets login or logout
        // events.
        FenrivoBus.getDefault().unregister(mSubscriptionLoginRefresh,mLogoutSubscriber);
    }
}
