/*
 * Lists equipment for one employee, whose id comes from the launching intent and is passed to the
 * list fragment. It listens on the app bus for the "ManagerEqSourceChosen" event. When an entity
 * arrives, it logs an analytics event, writes the intent's sync flag into the entity, reposts the
 * entity on the send-equipment channel and closes. The bus subscription is made in onCreate and
 * released in onDestroy, so each screen instance holds exactly one.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.ManagerEqListFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.generator.entity.EquipMentListEntity;

import rx.Subscription;
import rx.functions.Action1;

public class ManagerEqListActivity extends BaseFragmentGroupActivityWithTitlebar {

    /**
     * Extra key for the employee id; a missing extra is read as 0.
     */
    public static final String INTENT_EXTRE_ID = "employeeId";
    /**
     * Extra key for the sync flag; a missing extra is read as true.
     */
    public static final String INTENT_EXTRA_SYNCSTATUS = "syncStatus";
    public String mTitleName;
    /**
     * The only primary fragment index this screen uses.
     */
    private static final int MANAGER_TURNOVER_LIST_FRAGMENT_INDEX = 0;

    /**
     * 车源选中事件
     */
    Subscription eqChosenSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_stub);
        mTitleName = "铁甲经纪人车源";
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mTitle.setText(mTitleName);
        //选中车源后发送设备并关闭页面
        eqChosenSubscriber = FenrivoBus.getDefault().register("ManagerEqSourceChosen", EquipMentListEntity.class)
                .subscribe(new Action1<EquipMentListEntity>() {
                    @Override
                    public void call(EquipMentListEntity equipMentListEntity) {
                        // The event label records whether the user is logged in. This needs the
                        // ZalneVoGlobal instance that MainApp creates at start-up.
                        if (ZalneVoGlobal.getInst().isLogin()) {
                            SensorsEventKey.E82EventKey(ManagerEqListActivity.this, "管家车源", "发送设备");
                        } else {
                            SensorsEventKey.E82EventKey(ManagerEqListActivity.this, "管家车源", "发送设备-未登录");
                        }

                        // The sync flag is carried in the contract PDF URL field: a true or
                        // missing flag stores "", and false stores "false".
                        equipMentListEntity.setContractPdfUrl(getIntent().getBooleanExtra(INTENT_EXTRA_SYNCSTATUS, true) ? "" : "false");
                        // The entity is reposted before finish, so listeners on the send channel
                        // get it while this screen closes.
                        FenrivoBus.getDefault().post(Constants.BUS_SEND_EQ_MSG, equipMentListEntity);
                        finish();
                    }
                });
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(MANAGER_TURNOVER_LIST_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return ManagerEqListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Passes the employee id from the intent, or 0 when none was supplied.
        return ManagerEqListFragment.buildBundle(getIntent().getIntExtra(INTENT_EXTRE_ID, 0));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes directly; this screen has no drawer or other state to close first.
        if (id == android.R.id.home) {
            finish();

            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean consume = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return consume;
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription before teardown, so no chosen event reaches a destroyed
        // screen.
        FenrivoBus.getDefault().unregister(eqChosenSubscriber);
        super.onDestroy();
    }

    /**
     * Leaves the sync extra unset, which the receiver reads as true.
     */
    public static Intent buildIntent(Context context, int employeeId) {
        Intent intent = new Intent(context, ManagerEqListActivity.class);
        intent.putExtra(INTENT_EXTRE_ID, employeeId);
        return intent;
    }

    /**
     * Use this form to pass false, which marks the entity with "false" when it is sent.
     */
    public static Intent buildIntent(Context context, int employeeId, boolean syncStatus) {
        Intent intent = new Intent(context, ManagerEqListActivity.class);
        intent.putExtra(INTENT_EXTRE_ID, employeeId);
        intent.putExtra(INTENT_EXTRA_SYNCSTATUS, syncStatus);
        return intent;
    }
}
