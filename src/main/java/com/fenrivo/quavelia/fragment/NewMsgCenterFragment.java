package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.NewReplyMineActivity;
import com.fenrivo.quavelia.activity.NewSystemMsgActivity;
import com.fenrivo.quavelia.activity.RedPacketCheckActivity;
import com.fenrivo.quavelia.activity.RedPacketCollectionActivity;
import com.fenrivo.quavelia.adapter.PrivateMsgAdapter;
import com.fenrivo.quavelia.api.MsgCenterRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.PrivateMsgEntity;
import com.fenrivo.quavelia.widget.RedPacketCheckDialog;
import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.MsgCenterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心Fragment
 *
 */
public class NewMsgCenterFragment extends Fragment implements View.OnClickListener{
    /**
     * Class-level: header rows (reply, admin, system) sit above a paged list of private messages.
     * The list is refreshed from both ends.
     */
    private View headerView;
    private ListView listView;
    private PrivateMsgAdapter adapter;
    PullToRefreshListView pullRefreshList;

    private TextView replyNumView;
    private TextView replyContentView;
    private TextView systemNumView;
    private TextView systemContentView;
    private TextView manageNumView;
    private TextView manageContentView;

    List<PrivateMsgEntity> privateMsgs;
    int pageNo = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_msg_center,
                null);
        initHeader(inflater);
        initView(rootView);
        initListeners();
        // Runs after initView and initListeners because startLoading reads pullRefreshList and the
        // callback writes into privateMsgs and the adapter.
        startLoading();
        return rootView;
    }

    private void initView(View rootView) {
        pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.msg_pull_refresh_list);
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        listView = pullRefreshList.getRefreshableView();
        privateMsgs = new ArrayList<>();
        adapter = new PrivateMsgAdapter(getActivity(),privateMsgs);
        // The header has to be added before setAdapter. It then occupies list position 0, which
        // the click handler offsets by one.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
    }

    private void initHeader(LayoutInflater inflater){
        headerView = inflater.inflate(R.layout.fragment_new_msg_center_header,null);
        systemContentView = (TextView) headerView.findViewById(R.id.tv_system_content);
        manageContentView = (TextView) headerView.findViewById(R.id.tv_manage_content);
        replyContentView = (TextView) headerView.findViewById(R.id.tv_reply_content);
        systemNumView = (TextView) headerView.findViewById(R.id.tv_system_num);
        replyNumView = (TextView) headerView.findViewById(R.id.tv_reply_num);
        manageNumView = (TextView) headerView.findViewById(R.id.tv_manage_num);
        headerView.findViewById(R.id.rl_new_msg_system_inform).setOnClickListener(this);
        headerView.findViewById(R.id.rl_new_msg_manage).setOnClickListener(this);
        headerView.findViewById(R.id.rl_new_msg_reply).setOnClickListener(this);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so list position n maps to privateMsgs index n-1.
                PrivateMsgEntity entity =  privateMsgs.get(position-1);
                // snatchFlag "1" is checked first and wins even when hasAnget is "0". Any hasAnget
                // value other than "0", including null, opens the check screen.
                if("1".equals(entity.getSnatchFlag())){
                    //red packet is out of date
                    RedPacketCheckDialog.showRedPacketOutDateDialog(getActivity());
                }else if("0".equals(entity.getHasAnget())){
                    //red packet is not been collect
                    startActivity(RedPacketCollectionActivity.createIntent(getActivity(),Integer.parseInt(entity.getId())));
                }else {
                    startActivity(RedPacketCheckActivity.createIntent(getActivity(),Integer.parseInt(entity.getId())));

                }

            }
        });
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                startLoading();
            }
        });
    }


    /**
     * Picks the page from the refresh direction. A pull-down loads page 1 and a pull-up loads
     * pageNo + 1 (pageNo 3 gives 4). The first load has neither shown and loads page 1. The thread
     * only chooses the number; the request goes through RequestExecutor.
     */
    private void startLoading(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                int page = 1;
                if (pullRefreshList.isHeaderShown())
                    page = 1;
                if (pullRefreshList.isFooterShown())
                    page = pageNo + 1;
                loadPage(page);
            }
        }).start();
    }

    private void loadPage(final int page){
        final MsgCenterRequest request  =  new MsgCenterRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(),page);
        new ApiTask<MsgCenterRequest , MsgCenterEntity>(request,new ApiTask.Callback<MsgCenterEntity>(){
            @Override
            public void onFinish(ApiResult<MsgCenterEntity> result) {
                // The refresh indicator is closed on both success and failure, so a failed pull
                // does not leave it spinning.
                pullRefreshList.onRefreshComplete();

                boolean success = result.isSuccessful() && result.getResults() != null;
                if (success) {
                    // pageNo moves only on success, so a failed pull-up retries the same page next
                    // time. It must be set before updateMsgCenter, which reads it to decide
                    // whether to clear.
                    pageNo = page;
                    updateMsgCenter(result.getResults());

                }else if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestExecutor.execute(request);
    }

    /**
     * Page 1 replaces the private message list and later pages append to it. The header texts and
     * counts are overwritten on every page.
     */
    private void updateMsgCenter(MsgCenterEntity msgCenterEntity){
        if(pageNo == 1){
            privateMsgs.clear();
        }
        systemContentView.setText(msgCenterEntity.getSystemMsg());
        manageContentView.setText(msgCenterEntity.getAdminMsg());
        replyContentView.setText(msgCenterEntity.getReplyMsg());
        // Stores the unread counts on BbsGlobal: setTabIndex gets admin plus system (for example 2
        // + 3 = 5), setPageIndex gets replies and setSortMode gets private messages.
        BbsGlobal.getInstance().setTabIndex(msgCenterEntity.getAdminNum() + msgCenterEntity.getSystemNum());
        BbsGlobal.getInstance().setPageIndex(msgCenterEntity.getReplyNum());
        BbsGlobal.getInstance().setSortMode(msgCenterEntity.getPrivateMsgNum());
        // A badge shows only for a count above zero. Zero or negative hides it with GONE, so its
        // space is not reserved.
        if(msgCenterEntity.getAdminNum()>0){
            manageNumView.setText(Integer.toString(msgCenterEntity.getAdminNum()));
            manageNumView.setVisibility(View.VISIBLE);
        }else {
            manageNumView.setVisibility(View.GONE);
        }
        if(msgCenterEntity.getReplyNum()>0){
            replyNumView.setText(Integer.toString(msgCenterEntity.getReplyNum()));
            replyNumView.setVisibility(View.VISIBLE);
        }else {
            replyNumView.setVisibility(View.GONE);
        }
        if(msgCenterEntity.getSystemNum()>0){
            systemNumView.setText(Integer.toString(msgCenterEntity.getSystemNum()));
            systemNumView.setVisibility(View.VISIBLE);
        }else {
            systemNumView.setVisibility(View.GONE);
        }
        privateMsgs.addAll(PrivateMsgEntity.unBoxing(msgCenterEntity.getPrivateMsgList()));
        adapter.notifyDataSetChanged();
    }

    public static final String SYSTEM_TYPE = "system";

    public static final String ADMIN_TYPE = "admin";

    /**
     * Returns an empty Bundle; this fragment reads no arguments.
     */
    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_new_msg_reply:
                startActivity(NewReplyMineActivity.createIntent(getActivity()));
                break;
            case R.id.rl_new_msg_manage:
                // Admin and system both open NewSystemMsgActivity and are told apart only by the
                // type string.
                startActivity(NewSystemMsgActivity.createIntent(getActivity(),ADMIN_TYPE));
                break;
            case R.id.rl_new_msg_system_inform:
                startActivity(NewSystemMsgActivity.createIntent(getActivity(),SYSTEM_TYPE));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initHeader(LayoutInflater.from(getActivity()));
            }
        },500);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
