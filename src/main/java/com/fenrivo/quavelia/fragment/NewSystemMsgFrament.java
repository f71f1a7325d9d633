/*
 * Shows one category of system messages, chosen by the "KEY_MSG_TYPE" argument, as a paged list
 * with pull-down refresh and pull-up load-more. Each successful page is also written to the local
 * database, replacing earlier cached rows of the same group. Long press enters edit mode, where
 * selected rows are sent to the server in two groups and removed locally after it succeeds. The
 * title bar's right button holds the mode through its label: "all read" asks for confirmation and
 * then clears every message, and "complete" leaves edit mode. pageNo, systemMsgs and the adapter's
 * inEditMode and checkedItems are shared by the load, selection and delete paths.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.SystemInformAdapter;
import com.fenrivo.quavelia.api.AllReadRequest;
import com.fenrivo.quavelia.api.DeleteLetterRequest;
import com.fenrivo.quavelia.api.SystemInformRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * a tab in MessageCenter, to display a particular type of system message
 *
 */
public class NewSystemMsgFrament extends Fragment implements View.OnClickListener{
    private ListView listView;
    /**
     * Built over systemMsgs and notified after each change to it; its inEditMode, checkedItems,
     * and the announceMessages and regularMessages lists are read and written from this fragment.
     */
    public SystemInformAdapter adapter;
    LinearLayout optionLayout;
    private TextView selectAllView, deleteView;
    /**
     * Belongs to the hosting activity's title bar; its label doubles as the edit-mode flag that
     * toggleEditMode reads.
     */
    Button rightButton;

    private int userId;

    PullToRefreshListView pullRefreshList;
    List<SystemInformEntity> systemMsgs;
    /**
     * Last page that loaded successfully. It is set only on success, and markAllRead also resets
     * it to 1.
     */
    int pageNo = 1;

    /**
     * Category read from the arguments and sent as-is with every page request.
     */
    private String msgType;
    String queryType;

    private static final String NOTICE_TYPE = "notice";
    private static final String ANNOUNCE_TYPE = "announce";
    private static final String SEPARATOR = ",";

    public static final String SYSTEM_TYPE = "system";

    /**
     * ADMIN_TYPE as an argument maps queryType to MANAGER_TYPE; any other type is used unchanged.
     */
    public static final String ADMIN_TYPE = "admin";
    public static final String MANAGER_TYPE = "manager";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_message_center_listview,
                null);
        // When no user is logged in, the activity is finished and null is returned, so the adapter
        // is never created. onResume guards against that case. The argument must be present,
        // because equals is called on it.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            getActivity().finish();
        } else {
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
            msgType = getArguments().getString("KEY_MSG_TYPE");
            if (msgType.equals(ADMIN_TYPE)) {
                queryType = MANAGER_TYPE;
            } else {
                queryType = msgType;
            }
            initView(rootView);
            loadData();
            initListeners();
            return rootView;
        }
        return null;
    }

    public void initView(View rootView) {
        rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
        // The label is set before the click listener, so the first tap lands on the "all read"
        // branch of toggleEditMode.
        rightButton.setText(getString(R.string.all_read));
        rightButton.setOnClickListener(this);
        pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.message_pull_refresh_list);
        listView = pullRefreshList.getRefreshableView();
        optionLayout = (LinearLayout) rootView.findViewById(R.id.msg_ll_option);
        selectAllView = (TextView) rootView.findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(this);
        deleteView = (TextView) rootView.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        systemMsgs = new ArrayList<>();
        adapter = new SystemInformAdapter(getActivity(), systemMsgs, false);
        listView.setAdapter(adapter);
        // BOTH lets pull-down and pull-up each fire onRefresh, and loadData reads which indicator
        // is showing.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The default is page 1. A pull-up asks for pageNo + 1, so after page 2 has loaded
                // the request is for page 3.
                int page = 1;
                if (pullRefreshList.isHeaderShown())
                    page = 1;
                if (pullRefreshList.isFooterShown())
                    page = pageNo + 1;
                loadPage(page);
            }
        }).start();
    }

    private void updateList(List<SystemInformEntity> result) {
        // Page 1 replaces the shown rows and any later page is appended. Stored selections are
        // dropped because positions no longer match.
        if (pageNo == 1) {
            systemMsgs.clear();
        }
        systemMsgs.addAll(result);
        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
        /** 拉取数据以后，替换相同类型的数据 */
        replaceInDb(result);
    }

    private void replaceInDb(List<SystemInformEntity> result){
        // A null or empty result returns early, so the cache is left as it was; markAllRead relies
        // on this and clears the table itself.
        if(result == null || result.isEmpty()) return;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" where ").append("Tid").append(" = ?");
        // The group is decided by the first row's type alone. Every cached row of that group is
        // deleted and the fetched rows are inserted, so after a load-more the cache for the group
        // holds only the last page received.
        List<SystemInformEntity> entityList = queryByType(result.get(0).getType());
        MainApp.getDaoSession().getSystemInformEntityDao().deleteInTx(entityList);
        MainApp.getDaoSession().getSystemInformEntityDao().insertOrReplaceInTx(result);
    }

    private List<SystemInformEntity> queryByType(String type){
        List<SystemInformEntity> entityList;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" where ").append("Type");
        // Rows split into two groups: MANAGER_TYPE rows, and all the rest. For "manager" the query
        // matches Type = manager. For any other value, such as "notice", the parameter is replaced
        // by manager and the query matches Type != manager.
        if(type.equals(MANAGER_TYPE)) {
            stringBuffer.append(" = ?");
        }else {
            type = MANAGER_TYPE;
            stringBuffer.append(" != ?");
        }
        entityList =MainApp.getDaoSession().getSystemInformEntityDao().queryRaw(stringBuffer.toString(),type);
        return  entityList;
    }

    private void loadPage(final int page) {
        // The user id is read from the global session at call time rather than from userId.
        final SystemInformRequest request = new SystemInformRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), page,msgType);
        new ApiTask<SystemInformRequest, List<SystemInformEntity>>(request,
                new ApiTask.Callback<List<SystemInformEntity>>() {
                    @Override
                    public void onFinish(ApiResult<List<SystemInformEntity>> result) {
                        // Stops the pull indicator on both outcomes. pageNo is set before
                        // updateList because updateList reads it.
                        pullRefreshList.onRefreshComplete();
                        if (result.isSuccessful() && result.getResults() != null) {
                            pageNo = page;
                            updateList(result.getResults());
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        RequestExecutor.execute(request);
    }

    /**
     * Builds the bundle that onCreateView reads under "KEY_MSG_TYPE".
     */
    public static Bundle createArguments(String msgType) {
        Bundle args = new Bundle();
        args.putString("KEY_MSG_TYPE", msgType);
        return args;
    }

    public void setLoading(final boolean loading) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void initListeners() {
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press enters edit mode once, relabels the right button to "complete" and
                // shows the option bar. It returns true so the tap handler does not also run.
                if (!adapter.inEditMode) {
                    adapter.inEditMode = true;
                    rightButton.setText(getString(R.string.complete));
                    optionLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap toggles that position in checkedItems; outside edit mode taps
                // do nothing here.
                if (adapter.inEditMode) {
                    if (adapter.checkedItems.contains(position)) {
                        adapter.checkedItems.remove(position);
                    } else {
                        adapter.checkedItems.add(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
    }

    private void markAsRead(final List<SystemInformEntity> selectedItems, String type) {
        // Sids are joined with commas, so 3, 8 and 11 give "3,8,11". An empty group produces an
        // empty string and sends no request.
        String rIds = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == 0) {
                rIds += selectedItems.get(i).getSid();
            } else {
                rIds += SEPARATOR + selectedItems.get(i).getSid();
            }
        }
        if (rIds.length() > 0) {
            // The type chosen by the caller goes with the ids, so the server can tell
            // announcements from notices.
            final DeleteLetterRequest request = new DeleteLetterRequest(userId, type, rIds);
            new ApiTask<DeleteLetterRequest, String>(request,
                    new ApiTask.Callback<String>() {
                        @Override
                        public void onFinish(ApiResult<String> result) {
                            setLoading(false);
                            if (result.isSuccessful() && result.getResults() != null) {
                                adapter.checkedItems.clear();
                                // Local rows are removed only after the server confirms. The
                                // deleted rows are then taken out of the shown list.
                                resetEditMode();
                                deleteFromDb(selectedItems);
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            RequestExecutor.execute(request);
        }
    }

    /**
     * Removes the rows from the database in one transaction, then takes the matching entities out
     * of systemMsgs.
     */
    private void deleteFromDb(List<SystemInformEntity> deleteList) {
        MainApp.getDaoSession().getSystemInformEntityDao().deleteInTx(deleteList);
        systemMsgs.removeAll(deleteList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The right button is routed here because initView made this fragment its click
            // listener.
            case R.id.title_bar_right_btn:
                toggleEditMode();
                break;
            case R.id.tv_select_all:
                toggleSelectAll();
                break;
            case R.id.tv_delete:
                // The selection is split into announcements and the rest, and each group goes out
                // in its own request. If both groups hold rows, two callbacks each reset edit mode
                // and remove their own rows.
                adapter.getSeparatedList();
                markAsRead(adapter.announceMessages, ANNOUNCE_TYPE);
                markAsRead(adapter.regularMessages, NOTICE_TYPE);
                break;
            default:
                break;
        }
    }

    private void toggleSelectAll() {
        // When the checked count already equals the list size, the tap clears the selection;
        // otherwise every index from 0 to size-1 is added. With 4 messages and 4 checked, the
        // selection empties.
        if (adapter.checkedItems.size() == systemMsgs.size()) {
            adapter.checkedItems.clear();
        } else {
            for (int i = 0; i < systemMsgs.size(); i++) {
                adapter.checkedItems.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggleEditMode() {

        // A "complete" label means edit mode is on: it is switched off, the selection and option
        // bar are cleared, and the label goes back to "all read". An "all read" label opens the
        // confirmation dialog instead.
        if (rightButton.getText().equals(getString(R.string.complete))) {
            adapter.inEditMode = false;
            adapter.checkedItems.clear();
            adapter.notifyDataSetChanged();
            optionLayout.setVisibility(View.GONE);
            rightButton.setText(getString(R.string.all_read));
        } else if (rightButton.getText().equals(getString(R.string.all_read))) {
            showAllReadDialog();
        }
    }

    private void showAllReadDialog(){
        ChooseDialog.Builder builder = new ChooseDialog.Builder(getActivity());
        // OK runs markAllRead and Cancel only dismisses, so nothing is sent without confirmation.
        builder.setTitle(R.string.dialog_hint).setMessage(R.string.whether_admin_msg_all_read)
                .addButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markAllRead();
                    }
                })
                .addButton(R.string.str_cancel,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    final void markAllRead() {
        final AllReadRequest request  =  new AllReadRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask<AllReadRequest, String>(request,new ApiTask.Callback<String>(){
            @Override
            public void onFinish(ApiResult<String> result) {
                if (result.isSuccessful() && result.getResults() != null) {
                    // pageNo is reset first so updateList clears the shown list. The empty list
                    // skips replaceInDb, so every cached row is removed by deleteAll instead.
                    pageNo = 1;
                    updateList(new ArrayList<SystemInformEntity>());
                    MainApp.getDaoSession().getSystemInformEntityDao().deleteAll();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestExecutor.execute(request);
    }

    public void resetEditMode() {
        // optionLayout is checked for null, so this can run before initView has built the views.
        if (optionLayout != null) {
            optionLayout.setVisibility(View.GONE);
        }
        adapter.inEditMode = false;
        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        // The adapter exists only when onCreateView took the logged-in branch, so the redraw is
        // skipped otherwise.
        if(BbsGlobal.getInstance().isLoggedIn()){
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        // The page start here and the page end in onPause use the same class name, so the two
        // calls pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
