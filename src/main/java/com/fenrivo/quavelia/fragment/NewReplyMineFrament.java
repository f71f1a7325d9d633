/*
 * Shows the logged-in user's replies as a paged list that is refreshed from the server by pulling
 * down and extended by pulling up, and lets the user select rows and delete them. Every load goes
 * through loadData, which picks a page number, and then loadPage, whose callback records pageNo
 * and hands the rows to updateList. replyMes backs the adapter, and the adapter's inEditMode flag
 * and checkedItems positions are changed directly by the listeners here. A delete sends the
 * selected ids to the server first. Only when that succeeds are the rows removed from the local
 * database and from replyMes.
 */
package com.fenrivo.quavelia.fragment;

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
import com.fenrivo.quavelia.adapter.ReplyMeAdapter;
import com.fenrivo.quavelia.api.DeleteLetterRequest;
import com.fenrivo.quavelia.api.ReplyMeRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心Fragment
 *
 */
public class NewReplyMineFrament extends Fragment implements View.OnClickListener{

    private ListView listView;
    /**
     * Built over replyMes and told to redraw after every change to that list; its inEditMode and
     * checkedItems are set from this fragment rather than by the adapter itself.
     */
    public ReplyMeAdapter adapter;
    LinearLayout optionLayout;
    private TextView selectAllView,deleteView;
    /**
     * Taken from the hosting activity's title bar, not from this fragment's layout, so it is only
     * valid while that activity is attached.
     */
    Button rightButton;

    private int userId;
    public static final String MID_KEY = "Mid";

    PullToRefreshListView pullRefreshList;
    List<ReplyMeEntity> replyMes;
    /**
     * Number of the last page that loaded successfully. It starts at 1 and changes only in the
     * success branch of loadPage, so a failed load-more asks for the same next page again.
     */
    int pageNo = 1;

    private static final String REPLY_ME_TYPE = "replyMe";
    private static final String SEPARATOR = ",";

    /**
     * The id is stored in the arguments bundle under MID_KEY, which the framework keeps when it
     * recreates the fragment.
     */
    public static NewReplyMineFrament newInstance(int Mid) {
        NewReplyMineFrament fragment = new NewReplyMineFrament();
        Bundle args = new Bundle();
        args.putInt(MID_KEY, Mid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_message_center_listview,
                null);
        // When no user is logged in, the host activity is finished and null is returned, so no
        // list is built. Otherwise userId is read before the request needs it. initView must run
        // before loadData, which reads pullRefreshList, and before initListeners, which needs
        // listView.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            getActivity().finish();
        } else {
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
            initView(rootView);
            loadData();
            initListeners();
            return rootView;
        }
        return null;
    }

    public void initView(View rootView) {
        rightButton = (Button) getActivity().findViewById(R.id.title_bar_right_btn);
        optionLayout = (LinearLayout) rootView.findViewById(R.id.msg_ll_option);
        selectAllView = (TextView) rootView.findViewById(R.id.tv_select_all);
        selectAllView.setOnClickListener(this);
        deleteView = (TextView) rootView.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.message_pull_refresh_list);
        listView = pullRefreshList.getRefreshableView();
        replyMes = new ArrayList<>();
        adapter = new ReplyMeAdapter(getActivity() ,replyMes,false);
        listView.setAdapter(adapter);
        // BOTH lets pull-down and pull-up each fire onRefresh; loadData tells the two apart by
        // which indicator is showing.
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
                // The default is page 1, for the first load and for a pull-down. A pull-up asks
                // for the page after the last one loaded, so with pageNo 3 the request is for page
                // 4.
                int page = 1;
                if (pullRefreshList.isHeaderShown())
                    page = 1;
                if (pullRefreshList.isFooterShown())
                    page = pageNo + 1;
                loadPage(page);
            }
        }).start();
    }

    private void updateList(List<ReplyMeEntity> result) {
        // Page 1 replaces the list and any later page is appended. This depends on pageNo already
        // being set to the page just received.
        if (pageNo == 1) {
            replyMes.clear();
        }
        replyMes.addAll(result);
        // Stored selections are list positions, which no longer match the rows after new data
        // arrives, so they are dropped.
        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
    }

    private void loadPage(final int page) {
        final ReplyMeRequest request = new ReplyMeRequest(userId,page);
        new ApiTask<ReplyMeRequest, List<ReplyMeEntity>>(request,
                new ApiTask.Callback<List<ReplyMeEntity>>() {
                    @Override
                    public void onFinish(ApiResult<List<ReplyMeEntity>> result) {
                        // Called on both success and failure, so the pull indicator always stops.
                        pullRefreshList.onRefreshComplete();
                        if (result.isSuccessful() && result.getResults() != null) {
                            // Assigned before updateList, which reads pageNo to choose between
                            // clearing and appending.
                            pageNo = page;
                            updateList(result.getResults());
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        RequestExecutor.execute(request);
    }

    public static Bundle createArguments() {
        return new Bundle();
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
                // A long press only switches edit mode on, relabels the title button and shows the
                // select/delete bar. Pressing again while already in edit mode changes nothing.
                if (!adapter.inEditMode) {
                    adapter.inEditMode = true;
                    rightButton.setText(getString(R.string.complete));
                    optionLayout.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press, so the normal item click does not also
                // fire for it.
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside edit mode a tap does nothing here. Inside it, the tapped position is
                // toggled in checkedItems and the rows are redrawn to show it.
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

    private void deleteReplies(final List<ReplyMeEntity> deleteList) {
        // Rids are joined with the separator and no trailing comma, so rows with rids 5, 9 and 12
        // give "5,9,12".
        String rIds = "";
        for (int i = 0; i < deleteList.size(); i++) {
            if (i == 0) {
                rIds += deleteList.get(i).getRid();
            } else {
                rIds += SEPARATOR + deleteList.get(i).getRid();
            }
        }
        // An empty selection gives an empty string, so no request is sent and nothing changes.
        if (rIds.length() > 0) {
            final DeleteLetterRequest request = new DeleteLetterRequest(userId, REPLY_ME_TYPE, rIds);
            new ApiTask<DeleteLetterRequest, String>(request,
                    new ApiTask.Callback<String>() {
                        @Override
                        public void onFinish(ApiResult<String> result) {
                            setLoading(false);
                            if (result.isSuccessful() && result.getResults() != null) {
                                adapter.checkedItems.clear();
                                resetEditMode();
                                // The local rows are removed only after the server accepts the
                                // delete. The deleted rows are then taken out of the shown list.
                                deleteFromDb(deleteList);
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            RequestExecutor.execute(request);
        }
    }

    /**
     * Deletes the rows from the local database in one transaction, then removes the matching
     * entities from replyMes. The selection is cleared because positions shift once rows are gone.
     */
    private void deleteFromDb(List<ReplyMeEntity> deleteList) {
        MainApp.getDaoSession().getReplyMeEntityDao().deleteInTx(deleteList);
        replyMes.removeAll(deleteList);
        adapter.checkedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Adds every index from 0 to size-1 to the selection and does not toggle; clearing
                // happens only through delete or resetEditMode.
                for (int i = 0; i < replyMes.size(); i++) {
                    adapter.checkedItems.add(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteReplies(adapter.getSelectedItems());
                break;
            default:
                break;
        }
    }

    /**
     * optionLayout is checked for null, so this can run before initView has built the views.
     */
    public void resetEditMode() {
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
        // Page start here and page end in onPause share the class name as the page key, so the two
        // calls pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
