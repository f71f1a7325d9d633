/*
 * Loads the saved common income entries through AccountController into a pull-to-refresh list. It
 * also loads the owner dictionary, whose income types fill the list shared with the adapter. A
 * progress dialog covers the first load and is dismissed when the entry list answers. Each row's
 * action reports a "checked" string back through OnOwnerIncomeListClick, which decides between
 * deleting and saving the entry, and both paths show a result dialog. After a delete the list
 * reloads itself a second later; after a save, a refresh request is posted on FenrivoBus.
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
import com.fenrivo.ownerservice.adapter.OwnerIncomeListAdapter;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.entity.OwnerDictBean;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.fenrivo.ownerservice.model.OwnerIncomeListDataBean;
import com.fenrivo.ownerservice.widget.OwnerButtonDialog;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Lists saved common income entries. Tapping a collapsed row hands that entry back over FenrivoBus
 * and closes the screen. The row's own action either deletes the entry or saves it.
 */
public class OwnerIncomeListActivity extends AppCompatActivity implements OwnerIncomeListAdapter.OwnerIncomeListClick {
    /**
     * Container handed to EmptyViewUtils to build the empty-state view when no entries come back.
     */
    LinearLayout bbsEmptyLayout;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    /**
     * Rows shown by the adapter; onDataRead refills this same list instead of replacing it.
     */
    private List<OwnerIncomeListDataBean> mList;
    private OwnerIncomeListAdapter mOwnerIncomeListAdapter;
    private AccountController presenter = new AccountController();
    private FenrivoProgressDialog progressDialog;
    /**
     * Income types given to the adapter at construction. The dictionary callback refills this same
     * object with clear and addAll, so the object passed in onCreate is the one that gets updated.
     */
    private List<EquipmentsBean> incomeType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_supply);
        //判断是否是小米
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsRecycleView = (FenrivoRecycleView) findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) findViewById(R.id.bbs_empty_layout);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        // The heading comes from the activity's title, while the Toolbar's own title is left
        // empty.
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        // Pull-down refresh calls requestNetwork, which reloads both the whole entry list and the
        // dictionary; load-more has no action.
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(this, true));
        mList = new ArrayList<>();
        mOwnerIncomeListAdapter = new OwnerIncomeListAdapter(this, mList,incomeType);
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        bbsRecycleView.setAdapter(mOwnerIncomeListAdapter);
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork();
            }

            @Override
            public void onLoadmore() {

            }
        });
        mOwnerIncomeListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<OwnerIncomeListDataBean>() {
            @Override
            public void onItemClick(View view, int position, OwnerIncomeListDataBean data) {
                // Only pick the entry when its info panel is collapsed
                LinearLayout mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_ownerincome_info);
                if (mLinearLayout.getVisibility() == View.GONE) {
                    // Hands the chosen entry to subscribers of REFRESH_INCOME_ENTITY, then closes
                    // the list.
                    FenrivoBus.getDefault().post(OwnerServiceConstants.REFRESH_INCOME_ENTITY, data);
                    finish();
                }
            }
        });
        // Row action callbacks come back to OnOwnerIncomeListClick in this activity.
        mOwnerIncomeListAdapter.setOwnerIncomeListClick(this);
        // The dialog is shown before the first request and dismissed in the entry-list callback,
        // whether the request succeeds or fails.
        progressDialog = new FenrivoProgressDialog(this);
        progressDialog.show();
        requestNetwork();
    }

    /**
     * Waits 1000 ms on the main thread, then calls callFresh on the spring view; it runs after a
     * successful delete, once the user taps the dialog's button.
     */
    private void refreshList() {
        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (null != bbsSpringView) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    /**
     * Clears the shared list first, so a null or empty result empties the rows.
     */
    private void onDataRead(List<OwnerIncomeListDataBean> postBeanList) {
        mList.clear();
        if (postBeanList != null && !postBeanList.isEmpty()) {
            mList.addAll(postBeanList);
        }
        if (mOwnerIncomeListAdapter == null) {
            mOwnerIncomeListAdapter = new OwnerIncomeListAdapter(this, mList,incomeType);
            bbsRecycleView.setAdapter(mOwnerIncomeListAdapter);
        }
        // With no entries, the empty view is attached unless one is already showing; in that case
        // the method returns before notifyDataSetChanged.
        if (postBeanList == null || postBeanList.isEmpty()) {
            if (null != bbsRecycleView.getEmptyView() && bbsRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                return;
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(this, bbsEmptyLayout));
        }
        mOwnerIncomeListAdapter.notifyDataSetChanged();
    }

    private void requestNetwork() {
        presenter.requestInComeList(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int requestCode, int errorCode, Object result) {
                // Results that arrive after finish() are dropped before the dialog or any view is
                // touched.
                if (isFinishing()) {
                    return;
                }
                // The refresh indicator is ended whatever the outcome, so a failed load does not
                // leave it spinning.
                progressDialog.dismiss();
                bbsSpringView.onFinishFreshAndLoad();
                // Success needs requestCode 0 and a List result; any other outcome treats result
                // as the error text for the toast.
                if (requestCode == 0 && result instanceof List) {
                    onDataRead((List<OwnerIncomeListDataBean>) result);
                } else {
                    BbsToast.showToast(OwnerIncomeListActivity.this, (String) result);
                }
            }
        });
        presenter.requestOwnerDic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int requestCode, int errorCode, Object result) {
                // Only an OwnerDictBean result is used; any other result leaves incomeType as it
                // was. Unlike the list callback, this one does not check isFinishing.
                if (!(result instanceof OwnerDictBean)) {
                    return;
                }
                // Clearing first keeps a repeated load, such as one from a pull-down refresh, from
                // duplicating the types.
                if (!incomeType.isEmpty()){
                    incomeType.clear();
                }
                incomeType.addAll(((OwnerDictBean) result).getIncomeTypes());
            }
        });
    }

    @Override
    public void OnOwnerIncomeListClick(OwnerIncomeListDataBean bean, String checked) {
        // parseBoolean returns true only for "true" in any letter case; null or any other string,
        // for example "1", takes the save branch.
        boolean check = Boolean.parseBoolean(checked);
        if (check) {
            // Delete passes "true" as the second argument, where save passes "false".
            presenter.delCommonList(bean.id, "true", new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int errorCode, Object result) {
                    if (isFinishing()) return;
                    // On success, the dialog's button schedules a reload through refreshList; on
                    // failure, result is shown as the message and nothing reloads.
                    if (requestCode == 0) {
                        new OwnerButtonDialog(OwnerIncomeListActivity.this, getString(R.string.common_income), R.mipmap.icon_dialog_success, getString(R.string.delete_success)).builder().setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshList();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).show();
                    } else {
                        new OwnerButtonDialog(OwnerIncomeListActivity.this, getString(R.string.common_income), R.mipmap.icon_dialog_fail, (String) result).builder().show();
                    }
                }
            });
        } else {
            // Sends the entry's id together with every stored field, as held in the bean.
            presenter.saveInComeList(bean.id, "false", bean.alias, bean.amount, bean.hours, bean.workPrice, bean.workType, bean.workContent, bean.remarks, bean.notPayment, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int errorCode, Object result) {
                    if (isFinishing()) return;
                    // On success, the dialog's button posts the refresh request; on failure,
                    // result is shown as the message.
                    if (requestCode == 0) {
                        new OwnerButtonDialog(OwnerIncomeListActivity.this, getString(R.string.common_income), R.mipmap.icon_dialog_success, getString(R.string.save_success)).builder().setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After a save, the list refresh is requested over FenrivoBus
                                // rather than reloaded directly here.
                                FenrivoBus.getDefault().post(OwnerServiceConstants.REFRESH_INCOME_LIST, true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).show();
                    } else {
                        new OwnerButtonDialog(OwnerIncomeListActivity.this, getString(R.string.common_income), R.mipmap.icon_dialog_fail, (String) result).builder().show();
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen; the analytics call runs after the item is handled on
        // either path.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean returnDefault = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return returnDefault;
    }

    /**
     * No extras are needed, because the list is fetched when the screen is created.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, OwnerIncomeListActivity.class);
    }
}
