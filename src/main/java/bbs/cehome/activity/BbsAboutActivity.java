/*
 * Screen that shows BbsAboutFragment under a toolbar. onCreate loads the shared stub layout and
 * sets the title. The fragment-group base then asks for fragment 0 and gets its class, arguments
 * and container from the three overrides below.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsAboutFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 关于我们：工具栏下放BbsAboutFragment。
 */
public class BbsAboutActivity extends BaseToolbarActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsAboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_layout_stub holds the toolbar and the fl_stub container returned by
        // getPrimaryFragmentStubId.
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt("关于我们");
    }

    /**
     * 标题栏的标题；关于页点它翻面
     */
    public android.widget.TextView getTitleView() {
        return mTitle;
    }

    @Override
    protected void initPrimaryFragment() {
        // There is only one page, so index 0 is the only one ever requested.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // Every index maps to the same fragment, with arguments from
        // BbsAboutFragment.buildBundle().
        return BbsAboutFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return BbsAboutFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as Back; the event is tracked on both paths before
        // returning.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Items other than home go to the base class, and its answer is passed on after tracking.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
