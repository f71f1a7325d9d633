/*
 * Lets the user pick a machine brand, and optionally a model, and returns the choice to the host
 * activity as a "Name" extra with RESULT_OK. onCreateView reads the Pid and Name arguments, builds
 * a sticky-header list topped by four fixed brand buttons, and loadMachines fetches brands on a
 * background thread into showMachines. Tapping a header brand calls loadMachineTypes, which
 * fetches that brand's models and fills the separate typeListView. Tapping a model returns
 * "brand:model", while tapping a brand row returns just the row's name. Every load failure shows a
 * dialog whose OK repeats the full brand load.
 */
package com.fenrivo.quavelia.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.MachinesTypeAdapter;
import com.fenrivo.quavelia.adapter.UserMachinesAdapter;
import com.fenrivo.quavelia.api.MachineBrandsRequest;
import com.fenrivo.quavelia.model.entity.MachinesTypeEntity;
import com.fenrivo.quavelia.widget.FenrivoBasePullToRefListViewOnRefreshListener;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.api.ResponseMeta;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.refreshable.RefreshableStickyHeaderListView;
import com.fenrivo.teibaobeibbs.dao.UserMachinesEntity;

import java.util.List;

public class UserMachinesShowFragment extends Fragment implements OnClickListener {
    private Button backButton;
    private TextView titleView;
    RefreshableStickyHeaderListView refreshListView;
    private ListView machineListView;
    /**
     * Brand group from the arguments; it sets the title and which four names the header buttons
     * get.
     */
    private String brandName;
    String pid;

    private RelativeLayout hotMachineOneLayout;
    private RelativeLayout hotMachineTwoLayout;
    private RelativeLayout hotMachineThreeLayout;
    private RelativeLayout hotMachineFourLayout;
    private Button hotMachineOneButton;
    private Button hotMachineTwoButton;
    private Button hotMachineThreeButton;
    private Button hotMachineFourButton;
    ListView typeListView;
    /**
     * Text of the header button last tapped; it becomes the prefix of a returned model choice.
     */
    String selectedMachineName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        pid = getArguments().getString("Pid");
        brandName = getArguments().getString("Name");
        View view = inflater.inflate(R.layout.fragment_machines_list, null);
        initViews(view);
        loadMachines();
        return view;
    }

    private void initViews(View view) {
        backButton = (Button) view.findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.title_bar_title);
        titleView.setText(brandName + getResources().getString(R.string.brand));
        refreshListView = (RefreshableStickyHeaderListView) view.findViewById(R.id.pull_refresh_list);
        // Pull-down only; loadMoreData is left empty, so no paging happens.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        String refreshingLabel = getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        // Each of the three labels gets a black color span over its full length, from 0 to
        // length().
        SpannableStringBuilder refreshingLabelSsb = new SpannableStringBuilder(refreshingLabel);
        refreshingLabelSsb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, refreshingLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshListView.setRefreshingLabel(refreshingLabelSsb);

        String releaseLabel = getString(R.string.pull_to_refresh_from_bottom_release_label);
        SpannableStringBuilder releaseLabelSsb = new SpannableStringBuilder(releaseLabel);
        releaseLabelSsb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, releaseLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshListView.setReleaseLabel(releaseLabelSsb);

        String pullLabel = getString(R.string.pull_to_refresh_from_bottom_pull_label);
        SpannableStringBuilder pullLabelSsb = new SpannableStringBuilder(pullLabel);
        pullLabelSsb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, pullLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        refreshListView.setPullLabel(pullLabelSsb);
        // A separate list outside the refreshable view, made visible only when a header brand is
        // tapped.
        typeListView = (ListView)view.findViewById(R.id.en_type);
        machineListView = refreshListView.getRefreshableView();


        View hotMachineLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_user_machines_up, null);

        hotMachineOneLayout = (RelativeLayout)hotMachineLayout.findViewById(R.id.rl_hot_machine_one);
        hotMachineOneLayout.setOnClickListener(this);
        hotMachineTwoLayout = (RelativeLayout)hotMachineLayout.findViewById(R.id.rl_hot_machine_two);
        hotMachineTwoLayout.setOnClickListener(this);
        hotMachineThreeLayout = (RelativeLayout)hotMachineLayout.findViewById(R.id.rl_hot_machine_three);
        hotMachineThreeLayout.setOnClickListener(this);
        hotMachineFourLayout = (RelativeLayout)hotMachineLayout.findViewById(R.id.rl_hot_machine_four);
        hotMachineFourLayout.setOnClickListener(this);
        hotMachineOneButton = (Button)hotMachineLayout.findViewById(R.id.hot_machine_one);
        hotMachineTwoButton = (Button)hotMachineLayout.findViewById(R.id.hot_machine_two);
        hotMachineThreeButton = (Button)hotMachineLayout.findViewById(R.id.hot_machine_three);
        hotMachineFourButton = (Button)hotMachineLayout.findViewById(R.id.hot_machine_four);
        //挖机
        setHotMachineNames();
        // Added as selectable so the header rows receive clicks; it also shifts data positions,
        // which showMachines accounts for.
        machineListView.addHeaderView(hotMachineLayout, null, true);
        refreshListView.setOnRefreshListener(new FenrivoBasePullToRefListViewOnRefreshListener() {

            @Override
            public void loadData() {
                loadMachines();
            }

            @Override
            public void loadMoreData(int page) {
            }

        });
    }

    private void setHotMachineNames()
    {
        // If brandName equals this fixed string, the first set of four brand names is used; any
        // other value, including null, gets the second set.
        if ("\u6316\u6398\u673a".equals(brandName)) {
            hotMachineOneButton.setText(getResources().getString(R.string.machine_caterpillar));
            hotMachineTwoButton.setText(getResources().getString(R.string.machine_komatsu));
            hotMachineThreeButton.setText(getResources().getString(R.string.machine_kobelco));
            hotMachineFourButton.setText(getResources().getString(R.string.machine_hyundai));
        } else {
            hotMachineOneButton.setText(getResources().getString(R.string.machine_shandong_lingong));
            hotMachineTwoButton.setText(getResources().getString(R.string.machine_futian_leiwo));
            hotMachineThreeButton.setText(getResources().getString(R.string.machine_liugong));
            hotMachineFourButton.setText(getResources().getString(R.string.machine_xiagong));
        }
    }

    /**
     * 加载
     */
    final void loadMachines() {
        // The thread only starts the request; results arrive through the ApiTask callbacks in
        // loadBrands.
        new Thread(new Runnable() {

            @Override
            public void run() {
                loadBrands();
            }
        }).start();
    }

    final void loadBrands() {
        MachineBrandsRequest brandsRequest = new MachineBrandsRequest();
        new ApiTask(brandsRequest, new ApiCallBack<List<UserMachinesEntity>>() {

            @Override
            public void onSuccess(List<UserMachinesEntity> resultObject, ResponseMeta responseMeta) {
                // A null list is handled like a failed request, but an empty list is still shown
                // as an empty list.
                if (resultObject == null) {
                    showLoadFailDialog();
                    return;
                }

                showMachines(resultObject);
            }

            @Override
            public void onFailure(int errorCode) {

                showLoadFailDialog();
            }
        });
        RequestExecutor.execute(brandsRequest);
    }

    /**
     * OK repeats loadMachines even when a model load failed; cancel only closes the dialog.
     */
    final void showLoadFailDialog() {
        new ChooseDialog.Builder(getActivity()).setTitle(R.string.dialog_hint)
                .setMessage(R.string.get_machine_fail).addButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        loadMachines();
                    }
                }).addButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).create().show();
    }


    /**
     * A new adapter is set on every load, replacing the rows of any earlier load.
     */
    private void showMachines(final List<UserMachinesEntity> machinesList) {
        UserMachinesAdapter adapter = new UserMachinesAdapter(getActivity(), machinesList);

        machineListView.setAdapter(adapter);
        // Positions count two leading rows ahead of the data, one being the hot-machine header
        // added in initViews, so 2 is subtracted; for example position 2 maps to machinesList
        // index 0. The local brandName shadows the field.
        machineListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // 返回choose机器品牌
                String brandName = machinesList.get(position - 2).getName();
                returnResult(brandName);
            }
        });
    }

    // 返回选择的类型
    private void returnResult(String name) {
        // The choice travels back under the "Name" key with RESULT_OK, and finishing the activity
        // hands it to the caller's onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("Name", name);
        getActivity().setResult(RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Keys match what onCreateView reads back: Pid and Name.
     */
    public static Bundle createArguments(String pid, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("Pid", pid);
        bundle.putString("Name", name);

        return bundle;
    }

    // 响应
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                getActivity().finish();
                break;
            case R.id.rl_hot_machine_one:
                // Each hot-brand case shows the model list, remembers that button's text and loads
                // models for it.
                typeListView.setVisibility(View.VISIBLE);
                selectedMachineName = hotMachineOneButton.getText().toString();
                loadMachineTypes(selectedMachineName);
                break;
            case R.id.rl_hot_machine_two:
                typeListView.setVisibility(View.VISIBLE);
                selectedMachineName = hotMachineTwoButton.getText().toString();
                loadMachineTypes(selectedMachineName);
                break;
            case R.id.rl_hot_machine_three:
                typeListView.setVisibility(View.VISIBLE);
                selectedMachineName = hotMachineThreeButton.getText().toString();
                loadMachineTypes(selectedMachineName);
                break;
            case R.id.rl_hot_machine_four:
                typeListView.setVisibility(View.VISIBLE);
                selectedMachineName = hotMachineFourButton.getText().toString();
                loadMachineTypes(selectedMachineName);
                break;
        }
    }

    private void loadMachineTypes(final String machineType) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Unlike loadBrands, an empty reply here also counts as a failure and opens the
                // retry dialog.
                MachineBrandsRequest brandsRequest = new MachineBrandsRequest(machineType);
                new ApiTask(brandsRequest, new ApiCallBack<List<UserMachinesEntity>>() {

                    @Override
                    public void onSuccess(List<UserMachinesEntity> resultObject, ResponseMeta responseMeta) {
                        if (resultObject == null || resultObject.isEmpty()) {
                            showLoadFailDialog();
                            return;
                        }

                        showMachineTypes(resultObject);

                    }

                    @Override
                    public void onFailure(int errorCode) {

                        showLoadFailDialog();
                    }
                });
                RequestExecutor.execute(brandsRequest);
            }

        }).start();
    }

    private void showMachineTypes(final List<UserMachinesEntity> machinesTypes) {

        // For each returned entry the machines data is unboxed; as soon as one entry has no
        // models, a toast is shown and that entry's name is returned, finishing the activity.
        for (int i = 0; i < machinesTypes.size(); i++) {
            final List<MachinesTypeEntity> machinesList = MachinesTypeEntity.unBoxing(machinesTypes.get(i).getMachines());
            if (machinesList.size() == 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_have_machine_type), Toast.LENGTH_SHORT).show();
                returnResult(machinesTypes.get(i).getName());
                return;
            }
            for (int j = 0; j < machinesList.size(); j++) {
                // Each pass installs an adapter and listener for the current entry's models, so
                // those of the last entry are what remain on the list.
                typeListView.setAdapter(new MachinesTypeAdapter(getActivity(), machinesList));
                typeListView.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // 返回选择的机器型号
                        String machineName = machinesList.get(position).getName();
                        // typeListView has no header, so position indexes machinesList directly;
                        // the result joins brand and model with a colon, e.g. "A" and "B" give
                        // "A:B".
                        UserMachinesShowFragment.this.returnResult(selectedMachineName + ":" + machineName);
                    }
                });
            }
        }
    }
}
