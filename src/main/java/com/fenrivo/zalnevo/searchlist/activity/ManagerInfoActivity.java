/*
 * Shows one manager's details by hosting a single fragment. The fragment is built from three
 * intent extras: an employee id, an equipment id and the canCall string. buildIntent writes
 * exactly the extra keys that getPrimaryFragmentArguments reads, so launching through it keeps the
 * keys matched. The toolbar menu is left empty, and the home button simply closes the screen.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.ManagerInfoFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ManagerInfoActivity extends BaseFragmentGroupActivityWithTitlebar {

    /**
     * Extra keys read back in getPrimaryFragmentArguments; the two ids are ints and canCall is a
     * string.
     */
    public static final String INTENT_EXTRE_EMPLOYEE_ID = "EmployeedId";
    public static final String INTENT_EXTRE_EQID = "eqId";
    public static final String INTENT_CANCALL = "IntentCanCall";
    /**
     * The only primary fragment index this screen uses.
     */
    private static final int MANAGER_INFO_FRAGMENT_INDEX = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);

    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(MANAGER_INFO_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return ManagerInfoFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Missing id extras arrive as 0, and a missing canCall extra arrives as null.
        return ManagerInfoFragment.buildBundle(getIntent().getIntExtra(INTENT_EXTRE_EMPLOYEE_ID, 0), getIntent().getIntExtra(INTENT_EXTRE_EQID, 0), getIntent().getStringExtra(INTENT_CANCALL));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen before the tap is logged.
        if (id == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean consume = super.onOptionsItemSelected(item);

        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return consume;
    }


    /**
     * Fills all three extras, so the fragment never sees the 0 or null defaults when launched this
     * way.
     */
    public static Intent buildIntent(Context context, int employeeId, int eqId, String canCall) {
        Intent intent = new Intent(context, ManagerInfoActivity.class);
        intent.putExtra(INTENT_EXTRE_EMPLOYEE_ID, employeeId);
        intent.putExtra(INTENT_EXTRE_EQID, eqId);
        intent.putExtra(INTENT_CANCALL, canCall);
        return intent;
    }
}
