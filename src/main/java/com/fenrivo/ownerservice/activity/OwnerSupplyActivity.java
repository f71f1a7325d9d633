/*
 * Shows the list of suppliers fetched through AccountController, with pull-to-refresh. Tapping a
 * row whose info panel is hidden posts that row's bean on FenrivoBus under REFRESH_SUPPLY_ENTITY
 * and closes the screen. The adapter reports save or remove actions through
 * OnsaveCommonSupplyClick. A success dialog's button then calls requestNetwork, which fires the
 * SpringView refresh, whose onRefresh calls loadData. mList is one list shared with the adapter
 * and refilled in place. onCreate must bind the views and create progressDialog before initDatas,
 * which uses them and starts the first load.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.ownerservice.OwnerServiceConstants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.OwnerSupperListAdapter;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.model.OwnerSupplyListDataBean;
import com.fenrivo.ownerservice.widget.OwnerButtonDialog;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the adapter's click interface so save or remove actions on a row arrive in
 * OnsaveCommonSupplyClick.
 */
public class OwnerSupplyActivity extends AppCompatActivity implements OwnerSupperListAdapter.OwnerSupperListClick {

    TextView toolbarTitle;
    Toolbar toolbar;
    FenrivoRecycleView bbsRecycleView;
    SpringView bbsSpringView;
    LinearLayout bbsEmptyLayout;


    /**
     * One controller serves the list request and both the save and delete requests.
     */
    private AccountController  presenter=new AccountController();
    private OwnerSupperListAdapter mOwnerSupperListAdapter;
    /**
     * The same list instance is handed to the adapter, so onDataRead clears and refills it instead
     * of replacing it, and the adapter keeps showing it.
     */
    private List<OwnerSupplyListDataBean> mList;
    /**
     * Shown only before the first load in initDatas, but dismissed in every list callback,
     * including pull refreshes where it was never shown.
     */
    private FenrivoProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_supply);

        // Asks for dark status bar icons on MIUI, otherwise on Flyme. Other systems are left
        // unchanged.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this,true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this,true);
        }

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsRecycleView = (FenrivoRecycleView) findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) findViewById(R.id.bbs_empty_layout);

        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        // The toolbar's own title is blanked so that only the custom title view shows the
        // activity's title.
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(OwnerSupplyActivity.this, R.color.white));
        setSupportActionBar(toolbar);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(this, true));
        progressDialog=new FenrivoProgressDialog(OwnerSupplyActivity.this);
        // Must run last, because it uses the bound views and the dialog created above.
        initDatas();

    }

    /**
     *初始化数据
     */
    private void initDatas() {
        // The adapter is attached over an empty list first, and the rows appear once loadData's
        // callback fills mList.
        mList=new ArrayList<>();
        mOwnerSupperListAdapter=new OwnerSupperListAdapter(OwnerSupplyActivity.this,mList);
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(OwnerSupplyActivity.this));
        bbsRecycleView.setAdapter(mOwnerSupperListAdapter);

        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            // Left empty: the whole list comes from one request, so nothing is paged in.
            @Override
            public void onLoadmore() {
            }
        });
        mOwnerSupperListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<OwnerSupplyListDataBean>() {
            @Override
            public void onItemClick(View view, int position, OwnerSupplyListDataBean ownerSupplyListDataBean) {
                LinearLayout ll_ownersupply_info=(LinearLayout)view.findViewById(R.id.ll_ownersupply_info);
                // A tap picks the supplier only when the row's info panel is GONE; when the panel
                // is visible the tap does nothing. The bean is posted before finish so a
                // subscriber on REFRESH_SUPPLY_ENTITY receives it.
                if(ll_ownersupply_info.getVisibility()==View.GONE)
                {

                    FenrivoBus.getDefault().post(OwnerServiceConstants.REFRESH_SUPPLY_ENTITY,ownerSupplyListDataBean);
                    OwnerSupplyActivity.this.finish();
                }

            }

        });
        mOwnerSupperListAdapter.setOwnerSupperListClick(this);
        progressDialog.show();
        loadData();

    }

    /**
     * 请求网络
     */
    private void loadData() {
        // Serves both the first load and every pull refresh.
        presenter.requestSupplyList(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errorCode, int totalPage, Object data) {
                // The reply can arrive after the screen has started closing; returning then keeps
                // it from touching the views and the dialog.
                if (isFinishing()) return;
                // The refresh animation and the dialog are stopped whether the request succeeded
                // or failed.
                bbsSpringView.onFinishFreshAndLoad();
                progressDialog.dismiss();
                if (errorCode == 0) {

                    // When errorCode is 0, data holds the supplier list; otherwise it holds a
                    // message string that is shown as a toast.
                    onDataRead((List<OwnerSupplyListDataBean>) data);
                } else {
                    com.fenrivo.cehomemodel.utils.T.show((String) data, OwnerSupplyActivity.this);
                }
            }
        });
    }
    /**
     * 加载列表数据
     *
     * @param list
     */
    private void onDataRead(List<OwnerSupplyListDataBean> list) {

        // Clearing first makes a reload replace the rows instead of appending to them. A null or
        // empty result leaves the list empty.
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        if (mOwnerSupperListAdapter == null) {
            mOwnerSupperListAdapter = new OwnerSupperListAdapter(this, mList);
            bbsRecycleView.setAdapter(mOwnerSupperListAdapter);
        }

        // On an empty result with an empty view already visible, the method returns before
        // notifying. Otherwise it attaches the view built by EmptyViewUtils inside bbsEmptyLayout.
        if (list == null || list.isEmpty()) {
            if (bbsRecycleView.getEmptyView() != null && bbsRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                return;
            } else {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(this, bbsEmptyLayout));
            }
        }
        mOwnerSupperListAdapter.notifyDataSetChanged();


    }


    /**
     * 延时后触发下拉刷新
     */
    private void requestNetwork() {
        // Waits 1000 ms on the main thread, then starts a refresh through the SpringView, which
        // reaches loadData through onRefresh.
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The timer can fire after the screen has gone, so the view is checked
                        // before use.
                        if (bbsSpringView != null) {
                            bbsSpringView.callFresh();
                        }
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow closes the screen. The menu item is tracked on both paths.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }


    public static Intent buildIntent(Context context)
    {
        Intent intent = new Intent(context, OwnerSupplyActivity.class);

        return intent;
    }

    @Override
    public void OnsaveCommonSupplyClick(final OwnerSupplyListDataBean mOwnerSupplyListDataBean, final Boolean bChecked) {
        // When bChecked is true, the supplier is deleted; when false, it is saved with its name,
        // mobile and work place. In both cases bChecked+"" sends the text "true" or "false".
        if(bChecked)
        {
            presenter.delCommonSupply(mOwnerSupplyListDataBean.id,bChecked+"", new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int errorCode, int totalPage, Object data) {
                    if (isFinishing()) return;
                    // Only the delete reply stops the refresh animation; the save reply does not.
                    bbsSpringView.onFinishFreshAndLoad();
                    if (errorCode == 0) {
                        new OwnerButtonDialog(OwnerSupplyActivity.this, getString(R.string.owner_button_supply_title), R.mipmap.icon_dialog_success,getString(R.string.delete_success))
                                .builder()
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // After a successful delete, the list is reloaded only
                                        // when the dialog button is pressed. The failure dialog
                                        // leaves the list as it is.
                                        requestNetwork();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }).show();
                    }
                    else
                    {
                        // Failure dialog: its title is the delete_fail string and its message is
                        // the server text carried in data.
                        new OwnerButtonDialog(OwnerSupplyActivity.this, getString(R.string.delete_fail), R.mipmap.icon_dialog_fail,(String) data).builder()
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }).show();
                    }
                }
            });
        }
        else
        {
            presenter.saveCommonSupply(mOwnerSupplyListDataBean.id,bChecked+"",mOwnerSupplyListDataBean.supplyName,mOwnerSupplyListDataBean.supplyMobile,mOwnerSupplyListDataBean.workPlace, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int errorCode, int totalPage, Object data) {
                    if (isFinishing()) return;
                    if (errorCode == 0) {
                        String str=getString(R.string.owner_button_supply_subtitle);
                        new OwnerButtonDialog(OwnerSupplyActivity.this, getString(R.string.owner_button_supply_title), R.mipmap.icon_dialog_success,str).builder()
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // After a successful save, the list is likewise reloaded
                                        // only from the dialog button.
                                        requestNetwork();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }).show();


                    }
                    else
                    {
                        new OwnerButtonDialog(OwnerSupplyActivity.this, getString(R.string.owner_button_supply_title), R.mipmap.icon_dialog_fail,(String) data).builder()
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }).show();
                    }
                }
            });
        }

    }
}
