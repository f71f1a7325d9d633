/*
 * Lists the signed-in user's reply messages in a pull-to-refresh list and lets the user select and
 * delete them. onCreateView checks login, builds the list and adapter, starts the first load on a
 * background thread and wires the list listeners. addReplies merges a page of entries into
 * replyList. Deleting sends the comma-joined ids of the selected entries to the server, and
 * deleteLocal removes entries from the local database and reloads the list from it. The helper
 * listeners, task and callbacks each receive this fragment.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ReplyMeAdapter;
import com.fenrivo.quavelia.api.DeleteLetterRequest;
import com.fenrivo.quavelia.api.ReplyMeRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyMineFrament extends Fragment implements View.OnClickListener {
    private static final String SEPARATOR = ",";
    private static final String replyMeType = "replyMe";

    private int userId;
    PullToRefreshListView refreshListView;
    private ListView listView;
    public ReplyMeAdapter adapter;
    List<ReplyMeEntity> replyList;

    LinearLayout optionLayout;
    private TextView selectAllView, deleteView;
    Button rightButton;

    /**
     * Page number that addReplies checks: while it is 1, incoming entries replace the list instead
     * of being appended.
     */
    int page = 1;


    public static MessageReplyMineFrament newInstance(int msgCenterId) {
        MessageReplyMineFrament fragment = new MessageReplyMineFrament();

        Bundle args = new Bundle();
        args.putInt("Mid", msgCenterId);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_message_center_listview, null);

        // The layout is inflated before this check; with no signed-in user the host activity is
        // finished and no view is returned, so userId and the views are never set up.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            getActivity().finish();
            return null;
        }

        userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

        // initViews must run first because setListeners uses the listView it assigns; loadData
        // then starts its work on another thread.
        initViews(fragmentView);
        loadData();
        setListeners();

        return fragmentView;
    }

    public void initViews(View view) {
        rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
        optionLayout = (LinearLayout) view.findViewById(R.id.msg_ll_option);
        selectAllView = (TextView) view.findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(this);
        deleteView = (TextView) view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);

        refreshListView = (PullToRefreshListView) view.findViewById(R.id.message_pull_refresh_list);
        listView = refreshListView.getRefreshableView();

        replyList = new ArrayList<ReplyMeEntity>();
        adapter = new ReplyMeAdapter(getActivity(), replyList, false);
        listView.setAdapter(adapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new ReplyMineRefreshListener(this));
    }

    private void loadData() {
        Thread t = new Thread(new ReplyMineLoadTask(this));
        t.start();
    }

    void addReplies(List<ReplyMeEntity> entityList) {
        // Example: on page 1, 20 new entries replace the list; on page 2 they are appended, giving
        // 40. Selection is cleared because checkedItems holds positions, which stop matching once
        // the list changes.
        if (page == 1) {
            replyList.clear();
        }
        replyList.addAll(entityList);

        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
    }

    void loadPage(int page) {
        // The parameter shadows the page field, which is not changed here; the page is given to
        // both the request and ReplyMineLoadCallback.
        ReplyMeRequest request = new ReplyMeRequest(userId, page);
        new ApiTask(request, new ReplyMineLoadCallback(this, page));
        RequestExecutor.execute(request);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    /**
     * enable or disable refreshing state
     */
    public void setRefreshing(boolean refreshing) {
        // Returns early when detached or finishing; otherwise the change is posted with
        // runOnUiThread, so the background load thread can call this.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new ReplyMineRefreshingRunnable(this, refreshing));
    }

    private void setListeners() {
        listView.setOnItemLongClickListener(new ReplyMineLongClickListener(this));

        listView.setOnItemClickListener(new ReplyMineItemClickListener(this));

        /**
         * 下拉刷新
         */
        refreshListView.setOnRefreshListener(new ReplyMineReloadListener(this));
    }

    /**
     * 删除服务器端数据
     */
    private void deleteRemote(List<ReplyMeEntity> entityList) {
        // Joins the ids with commas, e.g. rids 5, 9 and 12 give "5,9,12". An empty selection
        // leaves the string empty and no request is sent.
        String rids = "";
        for (int i = 0; i < entityList.size(); i++) {
            if (i == 0) {
                rids += entityList.get(i).getRid();
            } else {
                rids += SEPARATOR + entityList.get(i).getRid();
            }
        }

        if (rids.length() > 0) {
            final DeleteLetterRequest deleteCommrequest = new DeleteLetterRequest(userId, replyMeType, rids);
            new ApiTask(deleteCommrequest, new ReplyMineDeleteCallback(this, entityList));
            RequestExecutor.execute(deleteCommrequest);
        }
    }

    /**
     * 删除本地数据
     */
    void deleteLocal(List<ReplyMeEntity> list) {
        // Deletes the rows in one transaction, then reloads every stored row and passes it through
        // addReplies, which replaces the list only while page is 1.
        MainApp.getDaoSession().getReplyMeEntityDao().deleteInTx(list);
        addReplies(MainApp.getDaoSession().getReplyMeEntityDao().loadAll());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Marks every current position, 0 to size minus 1, as checked; checkedItems takes
                // positions, not entities.
                for (int i = 0; i < replyList.size(); i++) {
                    adapter.checkedItems.add(i);
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteRemote(adapter.getSelectedItems());
                break;
        }
    }


    public void exitSelectMode() {
        if (optionLayout != null) {
            optionLayout.setVisibility(View.GONE);
        }
        adapter.inEditMode = false;
        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
