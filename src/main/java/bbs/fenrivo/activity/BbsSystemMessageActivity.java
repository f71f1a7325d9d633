package bbs.fenrivo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsSystemMessageFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.SchemeLinkUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 系统消息：工具栏下放BbsSystemMessageFragment。推送消息经cehomeapps://bbs/system_msg打开。
 */
public class BbsSystemMessageActivity extends BaseToolbarActivity {

    public static Intent buildIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(SchemeLinkUtils.SYS_MSG));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        setTitleTxt("系统消息");
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsSystemMessageFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return BbsSystemMessageFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
