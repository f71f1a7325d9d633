/*
 * Shows the forum home list for one chosen category, brand/model and sort order, built from
 * several loads that arrive separately. Block items, first-page threads, the topic group and ads
 * each come through their own request or cache callback, and all of them end in onDataRead.
 * onDataRead stores each result in the inner BbsHomeClassfiedEntity and sets one bit of nState per
 * source. The visible mList is rebuilt from that entity's getList once every bit is set, or at
 * once during a load-more or forced load. The category, brand/model and sort pickers change the
 * request parameters and call refreshList, while resume handles the login prompt, the rank dialog
 * and the quick-reply options.
 */
package bbs.cehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsAssistListAdapter;
import bbs.cehome.adapter.BbsHomeNewClassifiedAdapter;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.cehome.api.BbsApiGetBbsThreadList;
import bbs.fenrivo.api.BbsApiGetWelcomeOptionList;
import bbs.fenrivo.api.BbsApiPostWelcomeItem;
import bbs.fenrivo.api.BbsHomeAdsApi;
import bbs.fenrivo.api.InfoApiGetForumTopic;
import bbs.fenrivo.api.InfoApiGetRankLevelUp;
import bbs.fenrivo.controller.BlockCacheController;
import bbs.fenrivo.controller.CategoryCacheController;
import bbs.fenrivo.controller.ThreadItemDBCacheUtil;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.BbsAssistTagEntity;
import bbs.fenrivo.entity.BbsHomeAdsEntity;
import bbs.fenrivo.entity.BrandModelItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.fenrivo.entity.QuickReplyItemEntity;
import bbs.fenrivo.entity.UnReadMsgItem;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;
import bbs.cehome.widget.dialogfragment.CategorySelectDFrag;
import bbs.cehome.widget.dialogs.FreshmanWelcomeDialog;
import bbs.cehome.widget.dialogs.RankUpgradeDialog;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsWelcomeItemEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.sso.SsoController;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.RepetitionExclusionUtil;
import com.fenrivo.utils.VersionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class BbsHomeClassifiedFragment extends NewBbsBaseThreadListFragment {
    /**
     * Preference key for the sort choice, where true means sort by last reply; onCreateView reads
     * it with true as the default and onChooseSort writes it.
     */
    private static final String SORT_TAG = "classified_sort_tag";
    /**
     * Holds each data source separately so onDataRead can rebuild mList from all of them; it is
     * created on demand in onCreateView or onDataRead.
     */
    private BbsHomeClassfiedEntity dataEntity;
    private BbsHomeNewClassifiedAdapter mAdapter;
    private Subscription mLogoutSubscriber;
    private Subscription mRefreshSubscriber;
    private CategoryItemEntity categoryItemEntity;
    private BrandModelItemEntity brandModelItemEntity;
    /**
     * When true, onDataRead rebuilds mList on the next arrival without waiting for every source,
     * and setThreadItems replaces the threads instead of appending; onDataRead clears it after a
     * rebuild.
     */
    private boolean isForceLoad = false;
    private boolean bIsLastReplied = false;
    /**
     * Starts true, is set again by the finish_fresh bus event and is cleared after a rebuild;
     * resumePage calls refreshList only while it is true.
     */
    private boolean bNeedRefreshOnResume = true;
    /**
     * Bitmask of the sources received in the current load cycle (see onDataRead for the bits); it
     * is reset to 0 at the start of each cycle and after each rebuild.
     */
    private int nState = 0;
    /**
     * Remembers thread ids already added, so setThreadItems drops repeats across pages; it is
     * cleared whenever the thread list is replaced.
     */
    private RepetitionExclusionUtil reUtil;
    /**
     * Quick-reply options fetched on each resume and handed to the welcome dialog; it stays null
     * until the first successful response.
     */
    private List<QuickReplyItemEntity> mQuickReplyList;
    /**
     * Reused across welcome popups and reset to the clicked item's own reply before each dialog,
     * so the callback can tell a first reply from a changed one.
     */
    private QuickReplyItemEntity chosenItem;
    /**
     * Ads kept across refreshes; while it is non-empty, refresh and doDataLoad feed it back
     * instead of requesting again.
     */
    private List<BbsBasicThreadEntity> adsList = new ArrayList<>();


    public static BbsHomeClassifiedFragment newInstance() {
        return new BbsHomeClassifiedFragment();
    }

    @Override
    protected BbsNewThreadAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dataEntity == null) {
            dataEntity = new BbsHomeClassfiedEntity();
        }

        // Saved sort order, last-replied by default; it is also sent with every thread request.
        bIsLastReplied = BbsSharedPrefUtil.Companion.getInst().getBoolean(SORT_TAG, true);
        super.onCreateView(inflater, container, savedInstanceState);

        rgSort.check(bIsLastReplied ? R.id.rbLastReplied : R.id.rbLastPublished);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter shares mList, so new data reaches the screen only when onDataRead refills
        // mList in place and notifies the adapter.
        mAdapter = new BbsHomeNewClassifiedAdapter(getActivity(), mList);
        // The shared cache and the adapter both get the current category, which stays null until a
        // category is chosen.
        CategoryCacheController.getInst().setCategoryItem(categoryItemEntity);
        mAdapter.setCategoryItem(categoryItemEntity);
        mAdapter.setIsLastReplied(bIsLastReplied);

        bbsRecycleView.setAdapter(mAdapter);
        if (bbsRecycleView.getEmptyView() == null) {
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        }

        // Starts with no brand or model. getList always places this object as the row right after
        // the top items, and its ids feed requestHttpData.
        brandModelItemEntity = new BrandModelItemEntity();

        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts a new load cycle: clear the bitmask and mark the cycle
                // start (16). Blocks, ads and threads then each set their bit, and the first page
                // also brings the topic group. Cached ads are fed back at once instead of being
                // requested again.
                nState = 0;
                onDataRead(null, 4);
                if (adsList == null || adsList.isEmpty()) {
                    requestAdsNetwork();
                } else {
                    onDataRead(adsList, 5);
                }
                loadBlockList();
                requestHttpData(1);
            }

            @Override
            public void onLoadmore() {

            }
        });

        mAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object entity, String tid) {

                // The entity is cast without a check, and both the item's own tid and the tid
                // argument are passed to the like call.
                BbsThreadItemEntity item = (BbsThreadItemEntity) entity;
                ThreadOperationController controller = new ThreadOperationController();
                controller.like(getActivity(), item.getTid(), tid, item.getDatelineStr(), item.getSubject());

            }
        });

        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object entity, int position) {
                // Stored so updateThreadOfViews can notify this position after the view count is
                // bumped.
                mItemId = position;
                homeNewThreadEntity = (BbsThreadItemEntity) entity;
                updateThreadOfViews(entity);
            }
        });

        mAdapter.setSelectBrandModelListener(new BbsHomeNewClassifiedAdapter.OnSelectBrandModelListener() {
            @Override
            public void selectBrandModel(Object entity, int position) {
                // Position 0 opens the category picker and any other position opens the
                // brand/model picker.
                if (position == 0) {
                    onChooseCategory();
                } else {
                    onChooseBrandModel();
                }
            }
        });

        mAdapter.setTopicClickedListener(new BbsHomeNewClassifiedAdapter.OnTopicClickedListener() {
            @Override
            public void onTopicClicked(int position, Object entity) {
                ForumClickEventEntity data = new ForumClickEventEntity().setPageName("论坛首页");
                // A null entity is the entry for more topics: it asks over the bus to switch to
                // the topic tab instead of opening a page.
                if (null == entity) {
                    SensorsEvent.forumClick(getActivity(), data.setButtonName("更多话题"));
                    FenrivoBus.getDefault().post("forum_switch_tab_controller", "话题活动");
                } else {
                    BbsTopicActivityEntity item = (BbsTopicActivityEntity) entity;
                    SensorsEvent.forumClick(getActivity(), data.setButtonName("话题标签").setTitle(item.getName()));
                    startActivity(ActivityRouteUtils.buildTopicPageIntent(getActivity(), item.getId()));
                }
            }
        });

        mAdapter.setAssistClickListener(new BbsAssistListAdapter.AssistItemClickListener() {
            @Override
            public void onAssistItemClicked(final int position, final BbsAssistThreadEntity entity) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("论坛首页").setButtonName("互助帖列表点击"));
                // Runs on the UI thread. The view count is bumped locally so the row shows the
                // visit without a reload: '41' becomes '42' and an empty count becomes 1.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!entity.getViewsStr().contains("万")) {
                            //只有不大于9999才能本地化加1处理
                            entity.setViewsStr(String.valueOf(TextUtils.isEmpty(entity.getViewsStr()) ? 1 : (Integer.parseInt(entity.getViewsStr()) + 1)));
                            mAdapter.notifyItemChanged(position);
                        }
                        startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(), entity.getTid(), "false"));
                    }
                });
            }

            @Override
            public void onAssistTagClicked(int position, BbsAssistTagEntity entity) {
            }
        });

        mAdapter.setSortChangedListener(new BbsHomeNewClassifiedAdapter.OnSortChangedListener() {
            @Override
            public void onSortChanged(boolean bIsLastReplied) {
                // A repeat of the current sort is ignored.
                if (bIsLastReplied == BbsHomeClassifiedFragment.this.bIsLastReplied)
                    return;

                // Checking the radio button fires its change listener, which applies the sort when
                // the group is visible, and the direct onChooseSort call then returns early
                // because the value already matches. When the group is hidden, the listener only
                // tracks the click and this call does the work.
                rgSort.check(bIsLastReplied ? R.id.rbLastReplied : R.id.rbLastPublished);
                onChooseSort(bIsLastReplied);
            }
        });

        mAdapter.setWelcomeClickListener(new BbsHomeNewClassifiedAdapter.OnWelcomeClickListener() {
            @Override
            public void onPopup(int position, Object entity) {
                // Replying requires login; without it the login screen opens and no dialog is
                // shown.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(getActivity());
                    return;
                }

                // The item is read from mList by position rather than from the entity argument,
                // and it is cast to a welcome item without a check.
                BbsWelcomeItemEntity item = (BbsWelcomeItemEntity) mList.get(position);

                if (chosenItem == null) {
                    chosenItem = new QuickReplyItemEntity();
                }

                // The dialog opens with the reply this user already gave to this item, if any.
                chosenItem.setContent(item.getMyQuick());

                FreshmanWelcomeDialog dialog = new FreshmanWelcomeDialog(getActivity(), chosenItem == null? "":chosenItem.getContent());
                dialog.setListener(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int type, int code, Object param) {
                        // A null result means nothing was picked.
                        if (param == null)
                            return;

                        QuickReplyItemEntity data = (QuickReplyItemEntity)param;

                        // On a first reply to this item the reply count is bumped and the reply is
                        // posted. A changed reply is posted without counting. The same reply posts
                        // nothing.
                        boolean bForceUpdate = false;
                        boolean bNeedUpdateCount = false;
                        //如果原来的没有才更新评论数
                        if (TextUtils.isEmpty(chosenItem.getContent())) {
                            bForceUpdate = true;
                            bNeedUpdateCount = true;
                            chosenItem.setId(data.getId());
                            chosenItem.setContent(data.getContent());
                        } else if (!TextUtils.equals(data.getContent(), chosenItem.getContent())) {
                            bForceUpdate = true;
                            chosenItem.setId(data.getId());
                            chosenItem.setContent(data.getContent());
                        }

                        if (!bForceUpdate)
                            return;

                        BbsWelcomeItemEntity welcomeItem = null;
                        for (int i = 0; i < mList.size(); i++) {
                            BbsBasicThreadEntity entity = mList.get(i);
                            // Only the clicked welcome item is updated. If it is no longer in
                            // the list, nothing is posted.
                            if (entity == item) {
                                welcomeItem = (BbsWelcomeItemEntity) entity;
                                welcomeItem.setMyQuick(chosenItem.getContent());

                                if (bNeedUpdateCount) {
                                    String replies = welcomeItem.getRepliesStr();
                                    // An empty count becomes '1', otherwise it grows by one, so
                                    // '3' becomes '4'; only this branch notifies the adapter.
                                    welcomeItem.setRepliesStr(TextUtils.isEmpty(replies)? "1": "" + (Integer.parseInt(replies) + 1));
                                    mAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }

                        if (welcomeItem == null)
                            return;

                        // Sends the chosen option id for this item. The response is ignored, so
                        // the local count and text stay as set even if the post fails.
                        BbsApiPostWelcomeItem api = new BbsApiPostWelcomeItem(welcomeItem.getEuid(), welcomeItem.getTid(), data.getId());
                        FenrivoRequestClient.execute(api, new APIFinishCallback() {
                            @Override
                            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                            }
                        });
                    }
                });
                // The options may still be null if the resume request has not answered yet.
                dialog.setOptions(mQuickReplyList);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void onDetail(int position, Object entity) {
                // Only welcome items open a detail page; other entity types are ignored.
                if (!(entity instanceof BbsWelcomeItemEntity))
                    return;

                BbsWelcomeItemEntity itemEntity = (BbsWelcomeItemEntity)entity;
                startActivity(ActivityRouteUtils.buildIntent(getActivity(), itemEntity.getTid()));
            }
        });


        tv_brandmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChooseBrandModel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChooseCategory();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // While the group is hidden, the change is only tracked and not applied.
                if (rgSort.getVisibility() != View.VISIBLE) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }

                onChooseSort(checkedId == R.id.rbLastReplied);
                // Keeps the adapter's sort display in step; bIsLastReplied already holds the new
                // value after onChooseSort.
                mAdapter.setIsLastReplied(bIsLastReplied);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // On logout the first page is requested again; both subscriptions are released in
        // onDestroy.
        mLogoutSubscriber = FenrivoBus.getDefault().register("LOGOUTINFO", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                requestHttpData(1);
            }
        });

        mRefreshSubscriber = FenrivoBus.getDefault().register("finish_fresh", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean fenrivoFinishLogin) {
                // Only marks the need to refresh; resumePage does the refresh.
                bNeedRefreshOnResume = true;
            }
        });
    }

    @Override
    protected void updateThreadOfViews(Object object) {
        // The view count change and the DB cache update run on a worker thread; the adapter notify
        // and the navigation go back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BbsThreadItemEntity entity = (BbsThreadItemEntity) object;
                // Counts shown with the ten-thousand unit stay unchanged; other counts are bumped
                // by one and written to the DB cache under getCacheTag.
                if (!entity.getViewsStr().contains("万")) {
                    //只有不大于9999才能本地化加1处理
                    entity.setViewsStr(String.valueOf(TextUtils.isEmpty(entity.getViewsStr()) ? 1 : (Integer.parseInt(entity.getViewsStr()) + 1)));
                    ThreadItemDBCacheUtil.updateCache(getCacheTag(), entity);
                }
                // Stops if the activity has gone away while the worker ran.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter() != null) {
                            getAdapter().notifyItemChanged(mItemId);
                        }
                        // Items whose dynamic flag is '1' open the moment page and all others open
                        // the thread page, both with request code 1.
                        if (TextUtils.equals("1", entity.getIsDynamic())) {
                            startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), 1);
                        } else {
                            startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), 1);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void doDataLoad() {
        // Forced, so the rebuild does not wait for all five sources; the steps after this mirror
        // pull-to-refresh.
        isForceLoad = true;
        nState = 0;
        onDataRead(null, 4);
        if (adsList == null || adsList.isEmpty()) {
            requestAdsNetwork();
        } else {
            onDataRead(adsList, 5);
        }
        loadBlockList();
        requestHttpData(1);
    }


    private void onChooseBrandModel() {
        // Brand/model depends on the category's first child id, so without a category or its
        // children the category picker is shown instead.
        if (categoryItemEntity == null || categoryItemEntity.getChildren() == null) {
            onChooseCategory();
            return;
        }

        BrandModelSelectDFrag fragment = new BrandModelSelectDFrag();
        // The picker receives the first child id and the result of colone() on the current
        // selection.
        fragment.setArguments(BrandModelSelectDFrag.buildBundle(categoryItemEntity == null ? "6" :
                        categoryItemEntity.getChildren().get(0).getId(),
                brandModelItemEntity.colone())
        );
        fragment.setCancelable(true);
        // This is a substring test against one combined label string: a category whose name
        // appears in that string limits the picker to brands only.
        if (null != categoryItemEntity && "发动机润滑油破碎锤".contains(categoryItemEntity.getName())) {
            fragment.setBrandOnly();
        }
        fragment.setOnItemClickListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int code, Object param) {
                if (param == null)
                    return;

                // After a pick the list scrolls to the top, the header label updates and a forced
                // refresh runs with the new brand and model ids.
                bbsRecycleView.scrollToPosition(0);
                BrandModelItemEntity data = (BrandModelItemEntity) param;
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("论坛首页").setButtonName("切换品牌/型号")
                        .setCategory(categoryItemEntity == null? "挖掘机":categoryItemEntity.getName()).setBrand(data.getBrandName()).setModel(data.getModelName()));

                brandModelItemEntity.updateData(data);
                tv_brandmodel.setText(data.getText());
                // The brand/model row sits at index mTopList.size() in mList, right after the top
                // items, so it is index 3 when there are three top items; with no top items it is
                // not notified.
                if (dataEntity.mTopList.size() > 0)
                    mAdapter.notifyItemChanged(dataEntity.mTopList.size());

                isForceLoad = true;
                refreshList();

            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "NewBbsBM");
    }

    @Override
    public void refreshList() {
        // When nothing is shown yet, a new cycle begins: blocks are loaded, and the DB cache, if
        // any, is shown through the thread path (type 1) while the network load runs.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mList.size() == 0) {
            nState = 0;
            loadBlockList();

            List<BbsBasicThreadEntity> cacheFromDB = ThreadItemDBCacheUtil.getCacheFromDB(getCacheTag());
            if (null != cacheFromDB && cacheFromDB.size() > 0) {
                onDataRead(new ArrayList<>(cacheFromDB), 1);
            }
        }

        super.refreshList();
    }

    /**
     * 当RecyclerView已经滑过上面的分类，品牌/型号切换等内容时，展现上面的固定内容
     */
    @Override
    protected void onItemScrolled() {
        // Hides the pinned header when there is no layout manager or the first visible row has
        // type 5 or 12, and shows it otherwise.
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) bbsRecycleView.getLayoutManager();
        if (mLinearLayoutManager == null) {
            ll_fixed.setVisibility(View.GONE);
            return;
        }

        int nFirstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (mList.get(nFirstVisibleItem).getItemType() == 5
                || mList.get(nFirstVisibleItem).getItemType() == 12
                ) {
            ll_fixed.setVisibility(View.GONE);
        } else {
            ll_fixed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resumePage() {
        super.resumePage();
        // Does nothing until the page is initialized, its activity is alive and it is resumed.
        if (getActivity() == null || getActivity().isFinishing() || !bInited)
            return;

        if (!isResumed())
            return;

        // Logged-out users see the one-key login prompt at most twice per app version, at least 24
        // hours apart; the state is kept in ONEKEY_POPUP as 'version,count,time'.
        if (!BbsGlobal.getInst().isLogin() && isVisible()) {
            boolean bShowPopup = true;
            String onekey_popup = SharedPrefUtil.Companion.getInst().getString("ONEKEY_POPUP", "");
            String[] strings = new String[3];

            //0-版本号，1-次数，2-时间
            if (!TextUtils.isEmpty(onekey_popup)) {
                strings = onekey_popup.split(",");

                // A different app version starts over: the time becomes '0' and the count is
                // cleared, so the next branch shows the prompt and sets the count to '1'.
                if (!TextUtils.equals(strings[0], VersionUtil.getAppVersionCode(getActivity()) + "")) {
                    strings = new String[3];
                    strings[0] = VersionUtil.getAppVersionCode(getActivity()) + "";
                    strings[2] = "0";
                }

                // A count of '2' blocks further prompts, and so does a prompt within the last
                // 86,400,000 ms. Otherwise the count goes from empty to '1' or from '1' to '2'; a
                // stored 'v,1,t' with t over a day old becomes 'v,2,now' and the prompt shows.
                if (!TextUtils.isEmpty(strings[1]) && Integer.parseInt(strings[1]) >= 2) {
                    bShowPopup = false;
                } else if (!TextUtils.isEmpty(strings[2]) && (System.currentTimeMillis() - Long.parseLong(strings[2])) < 24 * 3600 * 1000) {
                    bShowPopup = false;
                } else {
                    strings[1] = !TextUtils.isEmpty(strings[1]) ? "2" : "1";
                    bShowPopup = true;
                }

            } else {
                // First prompt ever: the count is '1' and the time is set below.
                strings[0] = VersionUtil.getAppVersionCode(getActivity()) + "";
                strings[1] = "1";
            }

            if (!bShowPopup)
                return;

            // The current time is saved only when the prompt is actually shown.
            strings[2] = System.currentTimeMillis() + "";
            SharedPrefUtil.Companion.getInst().putString("ONEKEY_POPUP", String.format("%s,%s,%s", strings[0], strings[1], strings[2]));
            new SsoController(4, getActivity(), new Intent(getActivity(), LoginActivity.class));
        } else if (BbsGlobal.getInst().isLogin()) {
            // Runs on every resume while logged in. A rank
            // dialog is shown whenever the request returns status 0.
            InfoApiGetRankLevelUp api = new InfoApiGetRankLevelUp(BbsGlobal.getInst().getUserEntity().getUid());
            FenrivoRequestClient.execute(api, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    if (response.mStatus != 0)
                        return;

                    InfoApiGetRankLevelUp.UserRankLevel apiData = (InfoApiGetRankLevelUp.UserRankLevel) response;

                    RankUpgradeDialog dialog = new RankUpgradeDialog(getActivity(), apiData.username, apiData.score, apiData.typeId);
                    dialog.setDismissListener(new RankUpgradeDialog.DismissListener() {
                        @Override
                        public void onDismiss(int dialogType) {
                        }
                    });
                    dialog.show();
                }
            });
        }

        // This refreshes on the first resume or after a finish_fresh event; a completed rebuild in
        // onDataRead clears the flag, so a finished load skips this refresh.
        if (bNeedRefreshOnResume) {
            nState = 0;
            bNeedRefreshOnResume = false;
            refreshList();
        }

        // Quick-reply options are fetched on every resume, and a failed response keeps the
        // previous list.
        BbsApiGetWelcomeOptionList quickReplyOp = new BbsApiGetWelcomeOptionList();
        FenrivoRequestClient.execute(quickReplyOp, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0)
                    return;

                BbsApiGetWelcomeOptionList.BbsApiGetWelcomeOptionListResponse optionResponse = (BbsApiGetWelcomeOptionList.BbsApiGetWelcomeOptionListResponse) response;
                mQuickReplyList = optionResponse.mList;
            }
        });
    }

    /**
     * Per-source storage behind the list. It is an inner class because it reads the fragment's
     * reUtil, isForceLoad, brandModelItemEntity and adsList.
     */
    class BbsHomeClassfiedEntity {
        List<BbsBasicThreadEntity> mAdsList;
        UnReadMsgItem unReadMsgItem;
        //存放置顶帖
        List<BbsBasicThreadEntity> mTopList;
        //存放帖子列表
        List<BbsBasicThreadEntity> mThreadList;
        BbsBasicThreadEntity mQuestionThreadCount;
        List<BbsBasicThreadEntity> mTopicList;

        public BbsHomeClassfiedEntity() {
        }

        /**
         * A null list leaves the previous top items in place; any other list replaces them.
         */
        public void setTopItems(List<BbsBasicThreadEntity> topItemEntities) {
            if (mTopList == null) {
                mTopList = new ArrayList<>();
            }

            if (null == topItemEntities) {
                return;
            }

            mTopList.clear();
            mTopList.addAll(topItemEntities);
        }

        /**
         * True only when at least one top item is held.
         */
        public boolean isTopItemsReady() {
            if (mTopList == null || mTopList.size() == 0) {
                return false;
            }
            return true;
        }

        /**
         * Replaces the thread list on a first-page or forced load and appends to it on load-more.
         * Items of type 13 and 20 are kept only when their tid is non-empty and reUtil.put accepts
         * it; other types are always appended.
         */
        public void setThreadItems(List<BbsBasicThreadEntity> threadItemEntities, boolean bLoadMore) {
            if (mThreadList == null) {
                mThreadList = new ArrayList<>();
            }
            if (null == threadItemEntities) {
                return;
            }

            if (reUtil == null) {
                reUtil = new RepetitionExclusionUtil();
            }

            if (!bLoadMore || isForceLoad) {
                mThreadList.clear();
                reUtil.clear();
            }

            //列表去重处理
            for (int i = 0; i < threadItemEntities.size(); i++) {
                String repetitionStr = "";
                BbsBasicThreadEntity item = threadItemEntities.get(i);
                if (item.getItemType() == 13) {
                    repetitionStr =  ((BbsAssistThreadEntity)item).getTid();
                } else if (item.getItemType() == 20) {
                    repetitionStr = ((BbsThreadItemEntity)item).getTid();
                } else {
                    mThreadList.add(item);
                }
                if (!TextUtils.isEmpty(repetitionStr)){
                    if (reUtil.put(repetitionStr)){
                        mThreadList.add(item);
                    }
                }

            }
        }

        /**
         * A null list keeps the current ads; any other list replaces them.
         */
        public void setAdsList(List<BbsBasicThreadEntity> threadItemEntities) {
            if (mAdsList == null) {
                mAdsList = new ArrayList<>();
            }
            if (null == threadItemEntities) {
                return;
            }


            mAdsList.clear();
            mAdsList.addAll(threadItemEntities);
        }

        /**
         * A null list keeps the current topics; getList uses only the first entry.
         */
        public void setTopicList(List<BbsBasicThreadEntity> topicList){
            if (mTopicList == null) {
                mTopicList = new ArrayList<>();
            }
            if (null == topicList) {
                return;
            }

            mTopicList.clear();
            mTopicList.addAll(topicList);
        }

        /**
         * Builds the display order: top items, then the brand/model row, then threads with the
         * topic entry and ads mixed in. The inserts work on copies, so the stored lists are not
         * changed.
         */
        public List<BbsBasicThreadEntity> getList() {
            List<BbsBasicThreadEntity> dataList = new ArrayList<>();


            if (mTopList != null && mTopList.size() > 0) {
                dataList.addAll(mTopList);
            }

            dataList.add(brandModelItemEntity);


            if (mThreadList == null) {
                mThreadList = new ArrayList<>();
            }

            // The topic entry is written into a copy of mThreadList, at index 4 when there are at
            // least 5 threads, otherwise at the end. getThreadCount therefore excludes it.
            List<BbsBasicThreadEntity> threadList = new ArrayList<>(mThreadList);
            if (threadList == null || threadList.isEmpty() || threadList.size() < 5) {
                if (mTopicList != null && mTopicList.size() > 0) {
                    threadList.add(mTopicList.get(0));
                }
            } else {
                if (mTopicList != null && mTopicList.size() > 0) {
                    threadList.add(4, mTopicList.get(0));
                }
            }

            //广告列表合入
            if (mAdsList != null && !mAdsList.isEmpty()) {
                if (threadList != null && threadList.size() > 0) {

                    //移除列表中已有的广告项
                    for (int i = threadList.size() - 1; i >= 0; i--) {
                        if (threadList.get(i).getItemType() == 22) {
                            threadList.remove(i);
                        }
                    }
                    // Ads are inserted in order at their getArticleAfter value, so an ad with
                    // value 3 lands after the third entry. Ads pointing past the current end are
                    // skipped, and each earlier insert shifts later positions by one.
                    for (int i = 0; i < adsList.size(); i++) {

                        BbsHomeAdsEntity homeAdsEntity = (BbsHomeAdsEntity) adsList.get(i);
                        if (homeAdsEntity.getArticleAfter() <= threadList.size()) {
                            // Type 22 marks the entry as an ad, which is what the removal loop
                            // above matches on the next rebuild.
                            adsList.get(i).setItemType(22);
                            threadList.add(homeAdsEntity.getArticleAfter(), adsList.get(i));
                        }
                    }
                }
            }

            if (threadList.size() > 0) {

                dataList.addAll(threadList);
            }

            return dataList;
        }

        /**
         * Counts stored threads only, without the topic or ads that getList inserts;
         * requestHttpData uses it to judge whether more pages remain.
         */
        int getThreadCount() {
            if (mThreadList == null) {
                return 0;
            } else {
                return mThreadList.size();
            }
        }
    }

    /**
     * Entry point for every source. loadType 0 is blocks, 1 threads, 2 the topic group, 4 the
     * cycle start with no data and 5 ads; each stores its data and sets its bit before the rebuild
     * check.
     */
    private void onDataRead(List<BbsBasicThreadEntity> data, int loadType) {
        if (dataEntity == null) {
            dataEntity = new BbsHomeClassfiedEntity();
        }

        if (loadType == 0) {
            dataEntity.setTopItems(data);
            nState |= 1;
        } else if (loadType == 1) {
            // isLoadMore from the base class decides whether threads are appended or replaced.
            dataEntity.setThreadItems(data, isLoadMore);
            nState |= 2;
        } else if (loadType == 2) {
            nState |= 4;
            dataEntity.setTopicList(data);
        } else if (loadType == 4) {
            nState |= 16;
        } else if (loadType == 5) {
            dataEntity.setAdsList(data);
            nState |= 32;
        }

        // Each source sets its own flag in nState: 1 blocks, 2 threads, 4 topic, 16 cycle start
        // (type 4, no data), 32 ads. The list is rebuilt only when all five are set (55), unless a
        // load-more or forced load is running; a source arriving twice (the screen loads twice as
        // it opens) stands for no other, so the topic is never left out of the rebuilt list.
        if (nState >= (1 + 2 + 4 + 16 + 32) || isLoadMore || isForceLoad) {
            // mList is refilled in place because the adapter holds the same list object.
            mList.clear();
            mList.addAll(dataEntity.getList());

            // An empty result gets the empty view if none is attached yet.
            if (mList.size() == 0 && bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
            }

            // The adapter is notified on the UI thread.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopRefresh();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            // After a rebuild the cycle restarts: the bitmask is cleared, and resume will not
            // refresh again until a finish_fresh event.
            nState = 0;
            bNeedRefreshOnResume = false;
            if (isForceLoad) {
                isForceLoad = false;
            }
        }
    }

    private void loadBlockList() {
        // Blocks are loaded for the category id, with '1' used when there is no category or its id
        // is empty.
        String id = categoryItemEntity == null ? "1" : categoryItemEntity.getId();
        id = !TextUtils.isEmpty(id) ? id : "1";

        BlockCacheController.getInst().loadBlock(id, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int format, Object param) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                List<BbsBasicThreadEntity> clusterList = new ArrayList<>();
                // Type 0 is success, with param cast to the block list; any other type shows a
                // toast.
                if (type == 0) {
                    clusterList.addAll((List<BbsBasicThreadEntity>) param);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BbsToast.showToast(getActivity(), "获取版块列表失败，请稍侯再试");
                        }
                    });
                }
                // Called even after a failure, with an empty list, so the block flag (1) is still
                // counted. It runs on the UI thread, where the list is shown.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDataRead(clusterList, 0);
                    }
                });
            }
        });
    }

    @Override
    protected void requestHttpData(final int nPage) {
        // Empty ids mean no brand or model filter.
        String brandId = "", modelId = "";
        if (brandModelItemEntity != null) {
            if (!TextUtils.isEmpty(brandModelItemEntity.mBrandId)) {
                brandId = brandModelItemEntity.mBrandId;
            }
            if (!TextUtils.isEmpty(brandModelItemEntity.mModelId)) {
                modelId = brandModelItemEntity.mModelId;
            }
        }

        String threadTypeId = "";
        // The thread type is the category's first child id, and it stays empty when there is no
        // category or no children.
        if (categoryItemEntity != null && categoryItemEntity.getChildren() != null && categoryItemEntity.getChildren().size() > 0) {
            threadTypeId = categoryItemEntity.getChildren().get(0).getId();
        }

        BbsApiGetBbsThreadList api = new BbsApiGetBbsThreadList(threadTypeId, brandId, modelId, bIsLastReplied, "" + nPage);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // Every answer, success or failure, stops the refresh indicator and records the
                // page and the time.
                stopRefresh();
                lastUpdateTtl = System.currentTimeMillis();
                mPage = nPage;
                final List<BbsBasicThreadEntity> data = new ArrayList<>();
                if (0 == response.mStatus) {
                    BbsApiGetBbsThreadList.BbsApiGetBbsThreadListResp resp = (BbsApiGetBbsThreadList.BbsApiGetBbsThreadListResp) response;
                    data.addAll(resp.mList);
                    // Page 1 counts from zero. Later pages add the threads already held, which
                    // does not yet include this page because onDataRead runs below. Page 2 with 20
                    // held, 20 received and a total of 40 gives LOAD_END; a total of 0 gives
                    // LOAD_NODATA.
                    int nTotal = mPage == 1 ? 0 : dataEntity.getThreadCount();
                    if ((data.size() + nTotal) >= resp.total) {
                        if (resp.total == 0) {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_NODATA);
                        } else {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                        }
                    } else {
                        mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                    // The total is shown on the brand/model row.
                    brandModelItemEntity.setThreadNum("" + resp.total);

                    // Only page 1 replaces the DB cache and requests the topic group, so the topic
                    // bit (4) is set only in cycles whose first page succeeded.
                    if (mPage == 1) {
                        replaceDB(data);
                        loadTopicList();
                    }
                } else {
                    mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    // The error toast shows only when something is already listed and the page is
                    // visible to the user.
                    if (mAdapter.getItemCount() > 0 && getUserVisibleHint()) {
                        BbsToast.showToast(getActivity(), response.mMsg);
                    }
                }

                // Also called on failure, with an empty list, so the thread bit (2) is still set.
                onDataRead(data, 1);

                isLoadMore = false;
            }
        });
    }

    private void requestAdsNetwork() {

        BbsHomeAdsApi homeAdsApi = new BbsHomeAdsApi();
        FenrivoRequestClient.execute(homeAdsApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // A failed request keeps the previous adsList but still reports it, so the ads bit
                // (32) is set either way.
                if (0 == response.mStatus) {
                    BbsHomeAdsApi.BbsHomeAdsResponse adsResponse = (BbsHomeAdsApi.BbsHomeAdsResponse) response;
                    adsList = adsResponse.mlist;
                }
                onDataRead(adsList, 5);
            }
        });
    }

    private void loadTopicList(){
        InfoApiGetForumTopic api = new InfoApiGetForumTopic();
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The topic group is added only when it is present and non-empty, yet the bit is
                // set even when the list is empty.
                List<BbsBasicThreadEntity> data = new ArrayList<>();
                if (0 == response.mStatus) {
                    InfoApiGetForumTopic.InfoApiGetForumTopicResponse resp = (InfoApiGetForumTopic.InfoApiGetForumTopicResponse) response;
                    if (null != resp.mTopicGroup && resp.mTopicGroup.getListSize() > 0) {
                        data.add(resp.mTopicGroup);
                    }
                }
                onDataRead(data, 2);
            }

        });
    }

    private void onChooseCategory() {
        CategorySelectDFrag fragment = new CategorySelectDFrag();
        // The picker preselects the current first child id, or nothing when there is no category
        // with children.
        fragment.setArguments(CategorySelectDFrag.buildBundle(categoryItemEntity != null && null != categoryItemEntity.getChildren() ?
                categoryItemEntity.getChildren().get(0).getId() : "", true));

        fragment.setCancelable(true);
        fragment.setOnItemClickListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int code, Object param) {
                CategoryItemEntity item = (CategoryItemEntity) param;
                if (categoryItemEntity == null) {
                    categoryItemEntity = new CategoryItemEntity();
                }

                // Picking the category already shown does nothing; on first use an empty entity
                // stands in for the current choice in this comparison.
                if (TextUtils.equals(item.getName(), categoryItemEntity.getName()))
                    return;

                bbsRecycleView.scrollToPosition(0);
                categoryItemEntity = item;

                CategoryCacheController.getInst().setCategoryItem(categoryItemEntity);
                if (null != mAdapter) {
                    mAdapter.setCategoryItem(categoryItemEntity);
                }
                tv_category.setText(categoryItemEntity == null || TextUtils.isEmpty(categoryItemEntity.getName()) ? "全部机型" : categoryItemEntity.getName());
                // A new category clears the brand/model choice. The label depends on whether the
                // category is brand-only, by the same substring test as in onChooseBrandModel.
                BrandModelItemEntity newBrand = new BrandModelItemEntity();
                brandModelItemEntity.updateData(newBrand);
                //对特殊的品类进行处理
                if (null != categoryItemEntity && !TextUtils.isEmpty(categoryItemEntity.getName()) && "发动机润滑油破碎锤".contains(categoryItemEntity.getName())) {
                    tv_brandmodel.setText("全部品牌");
                } else {
                    tv_brandmodel.setText("全部品牌/型号");
                }

                if (dataEntity.mTopList.size() > 0) {
                    mAdapter.notifyItemChanged(dataEntity.mTopList.size());
                }
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("论坛首页").setButtonName("切换品类")
                        .setCategory(categoryItemEntity == null ? "" : categoryItemEntity.getName()));

                // Forced, so the list rebuilds with the new parameters without waiting for every
                // source.
                isForceLoad = true;
                refreshList();
            }
        });
        fragment.show(getFragmentManager(), "PublishChooseCategory");
    }


    private void onChooseSort(boolean bIsLastReplied) {
        // A call with the current value returns early, which stops the radio group and adapter
        // callbacks from refreshing twice.
        if (this.bIsLastReplied == bIsLastReplied) {
            return;
        }

        bbsRecycleView.scrollToPosition(0);

        this.bIsLastReplied = bIsLastReplied;
        // Persisted so the next onCreateView restores it.
        BbsSharedPrefUtil.Companion.getInst().putBoolean(SORT_TAG, this.bIsLastReplied);
        refreshList();
    }

    @Override
    public void onDestroy() {
        // Releases both bus subscriptions made in initView.
        FenrivoBus.getDefault().unregister(mLogoutSubscriber, mRefreshSubscriber);
        super.onDestroy();
    }

    @Override
    protected String getCacheTag() {
        // Key for the DB thread cache, shared by refreshList, updateThreadOfViews and replaceDB.
        return "forumNewThread";
    }
}
