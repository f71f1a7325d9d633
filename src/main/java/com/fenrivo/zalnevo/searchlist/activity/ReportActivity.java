/*
 * Screen holding one ReportFragment under a toolbar whose back arrow closes it. The reportType
 * given to buildIntent travels as an Intent extra and is turned into the fragment's arguments by
 * ReportFragment.buildBundle.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.ReportFragment;

/**
 * 举报页：放一个ReportFragment；reportType 为 "ReportTypeService"（举报服务）或设备id（举报这台设备）。
 */
public class ReportActivity extends MyToolBarNomalActivity {

    private static final String INTENT_EXTER_REPORT_TYPE = "ReportType";

    public static Intent buildIntent(Context context, String reportType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(INTENT_EXTER_REPORT_TYPE, reportType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        // Must follow setContentView; mToolbar is used on the next line, so layout_stub must
        // contain the toolbar id.
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only one primary page exists, index 0, and the lookups below ignore the index.
     */
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return ReportFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // A launch without the extra passes a null reportType to buildBundle.
        return ReportFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_REPORT_TYPE));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
