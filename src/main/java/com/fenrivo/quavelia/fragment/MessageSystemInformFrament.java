/*
 * Lists the user's system messages in a pull-to-refresh list with a select-and-delete mode.
 * onCreateView checks login, builds the views and adapter, starts the first load on a background
 * thread and wires the listeners. Pages come from SystemInformRequest, and addItems merges them
 * into itemList, replacing it while page is 1. Deleting splits the selection through the adapter
 * into announcements and regular notices and sends one request per kind, each with its own type
 * string.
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
import com.fenrivo.quavelia.adapter.SystemInformAdapter;
import com.fenrivo.quavelia.api.DeleteLetterRequest;
import com.fenrivo.quavelia.api.SystemInformRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageSystemInformFrament extends Fragment implements View.OnClickListener {
    private static final String announceType = "announce";
    private static final String noticeType = "notice";
    private static final String SEPARATOR = ",";

    private int userId;
    PullToRefreshListView refreshListView;
    private ListView listView;
    public SystemInformAdapter adapter;
    List<SystemInformEntity> itemList;

    LinearLayout optionLayout;
    private TextView selectAllView, deleteView;
    Button rightButton;

    /**
     * While this is 1, addItems replaces itemList with incoming entries instead of appending them.
     */
    int page = 1;


    public static MessageSystemInformFrament newInstance(int msgCenterId) {
        MessageSystemInformFrament fragment = new MessageSystemInformFrament();

        Bundle args = new Bundle();
        args.putInt("Mid", msgCenterId);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_message_center_listview, null);

        // With no signed-in user the host activity is finished and null is returned before the
        // adapter exists; onResume checks login again before touching it.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            getActivity().finish();
            return null;
        }

        userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

        // initViews must run first because setListeners uses the listView it assigns.
        initViews(fragmentView);
        loadData();
        setListeners();

        return fragmentView;
    }

    public void initViews(View view) {
        rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.message_pull_refresh_list);
        listView = refreshListView.getRefreshableView();
        optionLayout = (LinearLayout) view.findViewById(R.id.msg_ll_option);
        selectAllView = (TextView) view.findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(this);
        deleteView = (TextView) view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);

        itemList = new ArrayList<SystemInformEntity>();
        adapter = new SystemInformAdapter(getActivity(), itemList, false);
        listView.setAdapter(adapter);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new SystemInformRefreshListener(this));
    }

    private void loadData() {
        Thread t = new Thread(new SystemInformLoadTask(this));
        t.start();
    }

    /**
     * Example: page 1 with 15 entries leaves exactly those 15; page 2 appends them after the
     * earlier ones. checkedItems holds positions, so it is cleared whenever the list changes.
     */
    void addItems(List<SystemInformEntity> entityList) {
        if (page == 1) {
            itemList.clear();
        }
        itemList.addAll(entityList);

        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
    }

    void loadPage(final int page) {
        // Reads the user id from the current user on each call rather than from the userId field,
        // and asks for NewSystemMsgFrament.SYSTEM_TYPE; the parameter shadows the page field,
        // which stays unchanged.
        SystemInformRequest request = new SystemInformRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), page, NewSystemMsgFrament.SYSTEM_TYPE);
        new ApiTask(request, new SystemInformLoadCallback(this, page));
        RequestExecutor.execute(request);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    /**
     * enable or disable refreshing state
     */
    public void setRefreshing(boolean refreshing) {
        // Skips the update once detached or finishing; runOnUiThread lets the background load
        // thread call this.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new SystemInformRefreshingRunnable(this, refreshing));
    }

    private void setListeners() {
        listView.setOnItemLongClickListener(new SystemInformLongClickListener(this));

        listView.setOnItemClickListener(new SystemInformItemClickListener(this));

        /**
         * 下拉刷新
         */
        refreshListView.setOnRefreshListener(new SystemInformReloadListener(this));
    }

    /**
     * 删除服务器端数据
     */
    private void deleteRemote(List<SystemInformEntity> entityList, String type) {
        // Comma-joins the ids, e.g. sids 3 and 8 give "3,8"; an empty list sends nothing, so a
        // selection with no announcements sends only the notice request.
        String sids = "";
        for (int i = 0; i < entityList.size(); i++) {
            if (i == 0) {
                sids += entityList.get(i).getSid();
            } else {
                sids += SEPARATOR + entityList.get(i).getSid();
            }
        }

        if (sids.length() > 0) {
            // type is "announce" or "notice", matching which of the adapter's lists the entities
            // came from.
            final DeleteLetterRequest deleteCommrequest = new DeleteLetterRequest(userId, type, sids);
            new ApiTask(deleteCommrequest, new SystemInformDeleteCallback(this, entityList));
            RequestExecutor.execute(deleteCommrequest);
        }
    }

    /**
     * 删除本地数据
     */
    void deleteLocal(List<SystemInformEntity> list) {
        // Deletes in one transaction, then reloads every stored row through addItems, which
        // replaces itemList only while page is 1.
        MainApp.getDaoSession().getSystemInformEntityDao().deleteInTx(list);
        addItems(MainApp.getDaoSession().getSystemInformEntityDao().loadAll());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Marks every position 0 to size minus 1 as checked.
                for (int i = 0; i < itemList.size(); i++) {
                    adapter.checkedItems.add(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // getSeparatedList is called before the adapter's announceMessages and
                // regularMessages are read, and the two kinds go out as separate requests.
                adapter.getSeparatedList();
                deleteRemote(adapter.announceMessages, announceType);
                deleteRemote(adapter.regularMessages, noticeType);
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
        // Refreshes the rows on each return to the screen; the login check skips this when the
        // user is logged out.
        if (BbsGlobal.getInstance().isLoggedIn()) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
