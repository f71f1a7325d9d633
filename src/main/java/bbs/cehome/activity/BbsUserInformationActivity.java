/*
 * Screen that shows BbsUserInformationFragment under a toolbar. onCreate loads the shared stub
 * layout and sets the title. The fragment-group base then asks for fragment 0, and the overrides
 * give its class, arguments and container.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsUserInformationFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 个人资料：工具栏下放BbsUserInformationFragment。
 */
public class BbsUserInformationActivity extends BaseToolbarActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsUserInformationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stub layout provides the toolbar and the fl_stub container used below.
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt("个人资料");
    }

    @Override
    protected void initPrimaryFragment() {
        // Only one fragment exists, so only index 0 is requested.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // The index is ignored; every index yields the same fragment class.
        return BbsUserInformationFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Arguments come from the fragment's own buildBundle, so the fragment decides what it
        // needs.
        return BbsUserInformationFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home arrow acts as Back and is tracked; other items fall through to the base class and
        // are tracked after its answer.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
