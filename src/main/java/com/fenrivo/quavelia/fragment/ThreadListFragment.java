/*
 * Shows one forum's threads: a header with forum counts, pinned (stick) threads and three ordering
 * tabs, above a pull-to-refresh list that shows one server page at a time. Stick threads, post
 * types and the first page of threads are cached in the local database per forum; each cache is
 * read on a background thread, posted back to the UI thread, and the server is asked when the
 * cache is empty, or for threads after the first cached display. Tabs, the post-type popup, pull
 * gestures and the page wheel all set orderBy, digest, postTypeId and pageIndex before calling
 * fetchThreadPage, whose response replaces the list. A shared preference remembers whether the
 * stick list is collapsed.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.SendJobThreadActivity;
import com.fenrivo.quavelia.activity.SendPostActivity;
import com.fenrivo.quavelia.adapter.MachineAdapter;
import com.fenrivo.quavelia.adapter.PostTypeGridAdapter;
import com.fenrivo.quavelia.adapter.StickThreadAdapter;
import com.fenrivo.quavelia.adapter.ThreadListAdapter;
import com.fenrivo.quavelia.api.PostTypeListRequest;
import com.fenrivo.quavelia.api.ThreadPageRequest;
import com.fenrivo.quavelia.api.ThreadStickListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.utils.ListViewUtils;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.PostTypeEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadStickEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ThreadListFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept from onCreateView so showJobDialog can inflate its layout later.
     */
    private LayoutInflater layoutInflater;
    private View headerView;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Read from the "extraId" argument; it keys every request and every cache query in this class.
     */
    int forumId;
    /**
     * pageIndex is 1-based and is the page the list shows; pageCount comes from the last
     * successful page response and stays 0 until then, which blocks the page wheel and any further
     * pull-up paging.
     */
    int pageCount, pageIndex = 1;

    /**
     * Preference key under which true means the stick list is collapsed; it is read at startup and
     * written by toggleStick.
     */
    private static final String stickClosedKey = "StickIsClose";
    private LinearLayout headerTopLayout;
    private TextView todayPostsView, postsView;
    private ListView stickListView, threadListView;

    private View wheelDialogView;
    private View jobDialogView;

    private RadioGroup tabGroup;
    RadioButton leftTab, centerTab, rightTab;

    /**
     * 0 selects the "all" post type, the same id the fallback popup entry uses.
     */
    int postTypeId;
    TextView postTypeView;
    private PopupWindow postTypePopup;
    /**
     * Null until loaded from the cache or the server; every tab change clears it again.
     */
    List<PostTypeEntity> postTypes;

    /**
     * Set by the tabs; together with forumId and postTypeId these pick both the server page and
     * the cached rows.
     */
    String orderBy = "lastpost";
    int digest = 0;
    /**
     * True until the first fetchThreads run clears it.
     */
    boolean initialized = true;

    private ImageView forumIconView;
    private Button openStickButton, sendPostButton;
    LinearLayout bottomLayout;
    PullToRefreshJazzyListView refreshList;
    private TextView pageNumView;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_thread_listview, null);
        layoutInflater = inflater;
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read before bindHeader, which uses forumId to adjust the send button.
        forumId = getArguments().getInt("extraId");
        // bindViews must come first, because bindHeader adds its header to the threadListView
        // found here.
        bindViews(v);
        bindHeader(inflater);
        // The header is already added at this point; a pre-KitKat ListView requires headers to be
        // added before an adapter is set.
        threadListView.setAdapter(new ThreadListAdapter(getActivity(), null));
        loadPostTypes();
        loadStickThreads();
        // Checking the left tab fires the tab group's listener when the checked state changes,
        // which issues the first fetchThreads and fetchPostTypes.
        leftTab.performClick();

        // Restores a collapsed stick list without starting a refresh.
        boolean isClosed = prefs.getBoolean(stickClosedKey, false);
        if (isClosed) {
            toggleStick(true, false);
        }
        return v;
    }

    private void bindViews(View v) {
        refreshList = (PullToRefreshJazzyListView) v.findViewById(R.id.pull_refresh_list);
        pageNumView = (TextView) v.findViewById(R.id.tv_page_num);
        postTypeView = (TextView) v.findViewById(R.id.tv_post_type);
        postTypeView.setOnClickListener(this);
        bottomLayout = (LinearLayout) v.findViewById(R.id.ll_bottom_layout);

        pageNumView.setOnClickListener(this);

        // The refreshable view is used both as a ListView and, on newer releases, as a
        // JazzyListView.
        threadListView = (ListView) refreshList.getRefreshableView();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) threadListView).setTransitionEffect(10);
        }

        // Both pull directions start enabled; toggleStick narrows this to pulling from the top
        // while the stick list is being collapsed by the user.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        setupRefresh();
    }

    private void bindHeader(LayoutInflater inflater) {
        headerView = inflater.inflate(R.layout.fragment_thread_list_header, null);

        headerTopLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_top);
        stickListView = (ListView) headerView.findViewById(R.id.lv_stickthreadlist);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.rg_tab);
        leftTab = (RadioButton) headerView.findViewById(R.id.rb_left);
        centerTab = (RadioButton) headerView.findViewById(R.id.rb_center);
        rightTab = (RadioButton) headerView.findViewById(R.id.rb_right);

        forumIconView = (ImageView) headerView.findViewById(R.id.iv_forum_icon);

        sendPostButton = (Button) headerView.findViewById(R.id.btn_send_post);
        sendPostButton.setOnClickListener(this);
        // forum 15 is the second-hand forum, forum 50 does not allow posting
        if (forumId == 15) {
            sendPostButton.setText(R.string.secondhand_send_post);
        } else if (forumId == 50) {
            sendPostButton.setVisibility(View.GONE);
        }
        todayPostsView = (TextView) headerView.findViewById(R.id.tv_todayposts);

        openStickButton = (Button) headerView.findViewById(R.id.btn_open_stick);
        openStickButton.setOnClickListener(this);
        // These counts come from the arguments and are replaced by showThreads when page 1 arrives
        // with more than one thread.
        todayPostsView.setText(getString(R.string.thread_header_view_todayposts, getArguments().getInt("todayPosts")));
        postsView = (TextView) headerView.findViewById(R.id.tv_posts);
        postsView.setText(getString(R.string.thread_header_vew_posts, getArguments().getInt("threads")));
        imageLoader.displayImage(getArguments().getString("icon"), forumIconView, ImageOptions.getDisplayOptions());

        threadListView.addHeaderView(headerView);
        // Every tab change resets to page 1 and the "all" post type, drops the loaded post types
        // and fetches both again; the post-type response then resets the label to "all".
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_left) {
                orderBy = "lastpost";
                digest = 0;
            } else if (checkedId == R.id.rb_center) {
                orderBy = "postdate";
                digest = 0;
            } else if (checkedId == R.id.rb_right) {
                orderBy = "lastpost";
                digest = 1;
            }
            pageIndex = 1;
            postTypeId = 0;
            postTypes = null;
            fetchThreads();
            fetchPostTypes();
            // Scrolls back to the top so the header and the new first page are visible.
            threadListView.setSelection(0);
        });
    }

    private void setupRefresh() {
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // 拉头
                pageIndex = 1;
                fetchThreadPage(pageIndex);
                fetchStickThreads();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // 拉底
                if (pageIndex < pageCount) {
                    pageIndex++;
                    fetchThreadPage(pageIndex);
                } else {
                    // Posted instead of called directly so the completion runs after this refresh
                    // callback has returned.
                    refreshList.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshList.onRefreshComplete();
                        }
                    });
                }
            }
        });
    }

    /**
     * The database read runs off the UI thread; an empty or null cache falls through to the server
     * request.
     */
    private void loadStickThreads() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer whereSql = new StringBuffer();
                whereSql.append(" where ").append("Fid").append(" = ?");
                final List<ThreadStickEntity> sticks
                        = MainApp.getDaoSession().getThreadStickEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId));
                // Hands the result back to the UI thread, where views and the network helpers are
                // used.
                stickListView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sticks == null || sticks.isEmpty()) {
                            fetchStickThreads();
                        } else {
                            showStickThreads(sticks);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * A cache hit only fills postTypes and leaves the label as it is; only a server response sets
     * it to "all".
     */
    private void loadPostTypes() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer whereSql = new StringBuffer();
                whereSql.append(" where ").append("Fid").append(" = ?");
                final List<PostTypeEntity> types
                        = MainApp.getDaoSession().getPostTypeEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId));
                postTypeView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (types == null || types.isEmpty()) {
                            fetchPostTypes();
                        } else {
                            postTypes = types;
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * A failed response or an empty list leaves the shown stick threads and the cache untouched;
     * otherwise the list is cached and then shown.
     */
    final void fetchStickThreads() {
        ThreadStickListRequest req = new ThreadStickListRequest(forumId);
        new ApiTask(req, new ApiTask.OnResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (!response.isSuccess()) {
                    return;
                }
                List<ThreadStickEntity> stickEntities = ((ThreadStickListRequest.Response) response).getList();
                if (stickEntities != null && !stickEntities.isEmpty()) {
                    saveStickThreads(stickEntities);
                    showStickThreads(stickEntities);
                }
            }
        });
        RequestExecutor.execute(req);
    }

    /**
     * As with stick threads, only a successful non-empty list replaces postTypes and the cache.
     */
    final void fetchPostTypes() {
        PostTypeListRequest req = new PostTypeListRequest(forumId);
        new ApiTask(req, new ApiTask.OnResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (!response.isSuccess()) {
                    return;
                }
                List<PostTypeEntity> types = ((PostTypeListRequest.Response) response).getList();

                if (types == null || types.isEmpty()) {
                    return;
                }

                postTypes = types;
                postTypeView.setText(R.string.all);
                savePostTypes(types);
            }
        });
        RequestExecutor.execute(req);
    }

    /**
     * Replaces this forum's cached post types: existing rows are queried, deleted in one
     * transaction and the new list inserted in another, so the cache holds only the latest list.
     */
    private void savePostTypes(List<PostTypeEntity> types) {
        StringBuffer whereSql = new StringBuffer();
        whereSql.append(" where ").append("Fid").append(" = ?");
        List<PostTypeEntity> deletes
                = MainApp.getDaoSession().getPostTypeEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId));
        MainApp.getDaoSession().getPostTypeEntityDao().deleteInTx(deletes);
        MainApp.getDaoSession().getPostTypeEntityDao().insertInTx(types);
    }

    /**
     * Same replace-all scheme as savePostTypes, for this forum's stick threads.
     */
    private void saveStickThreads(List<ThreadStickEntity> entities) {
        StringBuffer whereSql = new StringBuffer();
        whereSql.append(" where ").append("Fid").append(" = ?");
        List<ThreadStickEntity> stickEntities
                = MainApp.getDaoSession().getThreadStickEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId));
        MainApp.getDaoSession().getThreadStickEntityDao().deleteInTx(stickEntities);
        MainApp.getDaoSession().getThreadStickEntityDao().insertInTx(entities);
    }

    /**
     * Replaces the cached rows for the current forum, order, digest and post type, the same
     * four-column key fetchThreads reads; only page 1 is ever passed here.
     */
    private void saveThreads(List<ThreadEntity> entities) {
        StringBuffer whereSql = new StringBuffer();
        whereSql.append(" where ").append("Fid").append(" = ? ")
                .append(" and ").append("ThreadOrderBy").append(" = ? ")
                .append(" and ").append("Digest").append(" = ? ")
                .append(" and ").append("PostTypeId").append(" = ?");
        List<ThreadEntity> threadEntities
                = MainApp.getDaoSession().getThreadEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId), orderBy, Integer.toString(digest), Integer.toString(postTypeId));
        MainApp.getDaoSession().getThreadEntityDao().deleteInTx(threadEntities);
        MainApp.getDaoSession().getThreadEntityDao().insertInTx(entities);
    }

    /**
     * Runs the cache lookup on a background thread, then always asks the server for pageIndex.
     */
    final void fetchThreads() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // the cached list is shown only on the first load
                if (initialized) {
                    initialized = false;
                    StringBuffer whereSql = new StringBuffer();
                    whereSql.append(" where ").append("Fid").append(" = ? ")
                            .append(" and ").append("ThreadOrderBy").append(" = ? ")
                            .append(" and ").append("Digest").append(" = ? ")
                            .append(" and ").append("PostTypeId").append(" = ?");
                    final List<ThreadEntity> cached
                            = MainApp.getDaoSession().getThreadEntityDao().queryRaw(whereSql.toString(), Integer.toString(forumId), orderBy, Integer.toString(digest), Integer.toString(postTypeId));
                    if (cached != null && !cached.isEmpty()) {
                        threadListView.post(new Runnable() {
                            @Override
                            public void run() {
                                showThreads(cached);
                            }
                        });
                    }
                }
                // Queued on the same view after the cached list, so the cached page appears before
                // the server request starts.
                threadListView.post(new Runnable() {
                    @Override
                    public void run() {
                        fetchThreadPage(pageIndex);
                    }
                });
            }
        }).start();
    }

    /**
     * page is captured so the response can tell whether it answers page 1, even if pageIndex has
     * moved since the request.
     */
    private void fetchThreadPage(final int page) {
        ThreadPageRequest req = new ThreadPageRequest(forumId, page, orderBy, digest, postTypeId);
        new ApiTask(req, new ApiTask.OnResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Ends the pull animation for every outcome, including failure.
                refreshList.onRefreshComplete();
                if (!response.isSuccess()) {
                    // Undoes the step that led here; for example a pull-up from page 2 to 3 that
                    // fails leaves pageIndex at 2.
                    pageIndex--;
                    return;
                }
                ThreadPageRequest.Response pageResponse = (ThreadPageRequest.Response) response;
                // pageCount is updated even when the page turns out empty.
                pageCount = pageResponse.getPageCount();
                List<ThreadEntity> entities = pageResponse.getList();
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                // Only page 1 is cached, matching the single cached page fetchThreads shows on
                // first load.
                if (page == 1) {
                    saveThreads(entities);
                }
                showThreads(entities);
            }
        });
        RequestExecutor.execute(req);
    }

    private List<ThreadEntity> threads;

    /**
     * Each call installs a new adapter over the given list, so a new page replaces the previous
     * one instead of being appended.
     */
    private void showThreads(List<ThreadEntity> entities) {
        // As in showStickThreads, a page can arrive after the fragment has detached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        threads = entities;
        // The top of the header is hidden and shown again only on page 1.
        headerTopLayout.setVisibility(View.GONE);
        if (pageIndex == 1) {
            headerTopLayout.setVisibility(View.VISIBLE);
            // The forum counts are taken from the first thread only when the page holds more than
            // one thread.
            if (entities.size() > 1) {
                ThreadEntity entity = entities.get(0);
                todayPostsView.setText(getString(R.string.thread_header_view_todayposts, entity.getForumTodayPost()));
                postsView.setText(getString(R.string.thread_header_vew_posts, entity.getForumThreads()));
            }
        }

        threadListView.setAdapter(new ThreadListAdapter(getActivity(), threads));
        // Shows the position as current/total, for example "3/7".
        pageNumView.setText(pageIndex + "/" + pageCount);
    }

    /**
     * Returns early when the fragment has no activity or it is finishing, as showThreads does.
     */
    private void showStickThreads(List<ThreadStickEntity> entities) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        stickListView.setAdapter(new StickThreadAdapter(getActivity(), entities));
        // Called after the adapter is set so the helper works from the new rows of this list
        // nested in the header.
        ListViewUtils.setListViewHeightBasedOnChildren(stickListView);
        // The open/close button appears once there are stick threads to show, even while the list
        // stays collapsed.
        openStickButton.setVisibility(View.VISIBLE);
        if (!prefs.getBoolean(stickClosedKey, false)) {
            stickListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keys here must match the ones onCreateView and bindHeader read.
     */
    public static Bundle createArguments(int forumId, int todayPosts, int threads, String icon) {
        Bundle b = new Bundle();
        b.putInt("extraId", forumId);
        b.putInt("todayPosts", todayPosts);
        b.putInt("threads", threads);
        b.putString("icon", icon);
        return b;
    }

    private void onStickClick() {
        // A user click toggles and, when collapsing, also starts a refresh.
        toggleStick(false, true);
    }

    /**
     * isClosed true forces the collapsed state whatever the current visibility; otherwise the call
     * toggles. Each branch persists the resulting state. Only the user's click passes
     * toggleRefresh true, which on closing changes the pull mode and calls
     * refreshList.setRefreshing(); opening sets the pull mode back to both ends.
     */
    private void toggleStick(boolean isClosed, boolean toggleRefresh) {
        if (stickListView.getVisibility() == View.VISIBLE || isClosed) {
            stickListView.setVisibility(View.GONE);
            openStickButton.setText(R.string.open_stick);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first.
            Drawable dr = getResources().getDrawable(R.drawable.arrow_down);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            openStickButton.setCompoundDrawables(null, null, dr, null);
            // commit writes the preference synchronously, so the next onCreateView sees the new
            // state.
            prefs.edit().putBoolean(stickClosedKey, true).commit();
            if (toggleRefresh) {
                // While collapsed from a click only pulling from the top is allowed.
                refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                refreshList.setRefreshing();
            }
        } else {
            stickListView.setVisibility(View.VISIBLE);
            openStickButton.setText(R.string.close_stick);
            Drawable dr = getResources().getDrawable(R.drawable.arrow_up);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            openStickButton.setCompoundDrawables(null, null, dr, null);
            prefs.edit().putBoolean(stickClosedKey, false).commit();
            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void showJobDialog() {
        // Users who are not logged in are sent to the login screen instead of the dialog.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.buildIntent(getActivity()));
        } else {
            View wantedJobBtn, recruitmentJobBtn, cancel;
            // The three rows of this dialog are handled by the ll_wanted_job, ll_recruitment_job
            // and ll_cancel cases of onClick.
            jobDialogView = layoutInflater.inflate(R.layout.dialog_job_layout, null);
            wantedJobBtn = jobDialogView.findViewById(R.id.ll_wanted_job);
            wantedJobBtn.setOnClickListener(this);
            recruitmentJobBtn = jobDialogView.findViewById(R.id.ll_recruitment_job);
            recruitmentJobBtn.setOnClickListener(this);
            cancel = jobDialogView.findViewById(R.id.ll_cancel);
            cancel.setOnClickListener(this);
            DialogHelper.getInstance().showDialog(getActivity(), jobDialogView, Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the header, the bottom bar and the job dialog, told apart by view id.
        switch (view.getId()) {
            case R.id.ll_wanted_job:
                MobclickAgent.onEvent(getActivity(), "Job_Candidate");
                startActivity(SendJobThreadActivity.createIntent(getActivity(), SendJobThreadActivity.SEND_TYPE_WANTED));
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;
            case R.id.ll_recruitment_job:
                MobclickAgent.onEvent(getActivity(), "Job_Recruit");
                startActivity(SendJobThreadActivity.createIntent(getActivity(), SendJobThreadActivity.SEND_TYPE_RECRUITMENT));
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;
            case R.id.ll_cancel:
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;
            case R.id.tv_page_num:
                MobclickAgent.onEvent(getActivity(), "PostList_PageTurning");
                showPageWheel();
                break;
            case R.id.btn_send_post:
                // Forum 50 never reaches this case because bindHeader hides its send button.
                MobclickAgent.onEvent(getActivity(), "PostList_Post");
                // forum 15 is the second-hand forum, forum 28 the job forum
                if (forumId == 15) {
                    checkZalnevoInstalled();
                } else if (forumId == 28) {
                    showJobDialog();
                } else {
                    // Other forums open the post editor for this forum, or the login screen first
                    // when nobody is logged in.
                    if (BbsGlobal.getInstance().isLoggedIn()) {
                        startActivity(SendPostActivity.createIntent(getActivity(), forumId));
                    } else {
                        startActivity(LoginActivity.buildIntent(getActivity()));
                    }
                }
                break;
            case R.id.btn_open_stick:
                MobclickAgent.onEvent(getActivity(), "PostList_Top");
                onStickClick();
                break;
            case R.id.tv_post_type:
                MobclickAgent.onEvent(getActivity(), "PostList_PostType");
                togglePostTypePopup();
                break;
        }
    }

    private void checkZalnevoInstalled() {

        PackageInfo info = null;

        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // leaves info null.
            info = getActivity().getPackageManager().getPackageInfo("com.fenrivo.zalnevo", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            showInstallZalnevoDialog();
        } else {
            showOpenZalnevoDialog();
        }

    }

    private void showOpenZalnevoDialog() {
        ChooseDialog dialog = new ChooseDialog.Builder(getActivity())
                .setTitle(R.string.dialog_hint)
                .setMessage(R.string.dialog_open_zalnevo)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity; the dialog then just closes.
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.fenrivo.zalnevo");
                        if (intent != null) {
                            startActivity(intent);
                        }
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).create();
        dialog.show();
    }

    private void showInstallZalnevoDialog() {
        // Both buttons of this dialog only close it.
        ChooseDialog dialog = new ChooseDialog.Builder(getActivity())
                .setTitle(R.string.dialog_hint)
                .setMessage(R.string.dialog_not_install_zalnevo)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * The wheel lists pages 1 to pageCount, and item i holds page i + 1. For example, pageIndex 3
     * selects item 2. Before a page response has given pageCount there is no page to list, and no
     * wheel opens.
     */
    private void showPageWheel() {
        if (pageCount == 0) {
            return;
        }
        // Each opening inflates a fresh layout and rebuilds the wheel from the current pageCount.
        wheelDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wheel, null);

        final WheelView wheel = (WheelView) wheelDialogView.findViewById(R.id.wheel_view);
        wheel.setShadowsColors(shadowColors);
        wheel.setBackResId(0);
        wheel.setWheelValResId(R.drawable.wheel_new_val);
        List<String> pageGroups = new ArrayList<String>();
        // Labels run from "1" to pageCount; for 4 pages the list is "1", "2", "3", "4".
        for (int i = 1; i <= pageCount; i++) {
            pageGroups.add(Integer.toString(i));
        }
        final MachineAdapter adapter = new MachineAdapter(getActivity(), pageGroups);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(pageIndex - 1);

        wheelDialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().dismissDialog(getActivity());
            }
        });
        wheelDialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The page is parsed back from the label, so item 4 yields "5" and pageIndex 5.
                int index = wheel.getCurrentItem();
                String massage = adapter.getItem(index).toString();
                pageIndex = Integer.parseInt(massage);
                // A failed request for the chosen page lowers pageIndex by one in fetchThreadPage.
                fetchThreadPage(pageIndex);
                DialogHelper.getInstance().dismissDialog(getActivity());
            }
        });
        DialogHelper.getInstance().showDialog(getActivity(), wheelDialogView, Gravity.BOTTOM);
    }

    public static final int[] shadowColors = { 0xFFFFFFFF,
            0x00FFFFFF, 0x00FFFFFF };

    /**
     * Only builds postTypePopup and wires its grid; togglePostTypePopup shows it.
     */
    private void showPostTypePopup() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_posts_type, null, false);
        GridView gridView = (GridView) v.findViewById(R.id.gv_post_type);
        // Without loaded types a single "all" entry with id 0 is stored in postTypes, and later
        // openings reuse it until a post-type response replaces it.
        if (postTypes == null || postTypes.isEmpty()) {
            postTypes = new ArrayList<>();
            PostTypeEntity entity = new PostTypeEntity();
            entity.setTypeId(0);
            entity.setTypeName(getResources().getString(R.string.all));
            postTypes.add(entity);
        }
        gridView.setAdapter(new PostTypeGridAdapter(getActivity(), postTypes, postTypeId));
        // The grid has four columns, so the row count rounds up; 6 types give 6 / 4 = 1 and a
        // remainder of 2, so 2 rows.
        int addRow = postTypes.size() / 4;
        int totalRow = postTypes.size() % 4 > 0 ? addRow + 1 : addRow;

        // Height is rows times the item height plus 10 pixels; for 2 rows and a 40-pixel item that
        // is 90 pixels.
        int modHeight = totalRow * getResources().getDimensionPixelSize(R.dimen.thread_page_pop_item_height) + 10;
        postTypePopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, modHeight);
        postTypePopup.setFocusable(true);
        // A background drawable is set so that the outside-touchable popup can be dismissed by
        // touches outside it.
        postTypePopup.setBackgroundDrawable(new PaintDrawable());
        postTypePopup.setTouchable(true);
        postTypePopup.setOutsideTouchable(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PostTypeEntity entity = postTypes.get(position);
                // Picking the type already in use only closes the popup and sends no request.
                if (postTypeId == entity.getTypeId()) {
                    dismissPostTypePopup();
                    return;
                }
                postTypeView.setText(entity.getTypeName());
                postTypeId = entity.getTypeId();
                dismissPostTypePopup();
                // Resets to page 1 before fetchThreads; after the first run that method skips the
                // cache and goes to the server.
                pageIndex = 1;
                fetchThreads();
            }
        });
    }

    final void dismissPostTypePopup() {
        if (postTypePopup != null && postTypePopup.isShowing()) {
            postTypePopup.dismiss();
        }
        // Cleared in every case so togglePostTypePopup builds a fresh popup on the next tap.
        postTypePopup = null;
    }

    private void togglePostTypePopup() {
        if (postTypePopup != null && postTypePopup.isShowing()) {
            dismissPostTypePopup();
        } else {
            showPostTypePopup();
            if (postTypePopup != null)
                postTypePopup.showAsDropDown(bottomLayout);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, both keyed by the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
