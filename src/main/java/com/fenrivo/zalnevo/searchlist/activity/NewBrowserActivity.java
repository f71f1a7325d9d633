/*
 * Hosts one FenriVoBrowser fragment in the layout's stub and hands it the launch Intent's extras
 * unchanged, so the fragment reads the URL stored under BROWSER_URL.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.browser.FenriVoBrowser;

/**
 * 打开一个网页（链接由调用方给出）。
 */
public class NewBrowserActivity extends BaseFragmentGroupActivityWithTitlebar {

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, NewBrowserActivity.class);
        intent.putExtra(FenriVoBrowser.BROWSER_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }

    /**
     * Only one primary page exists, index 0; the class, arguments and stub lookups ignore the
     * index.
     */
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return FenriVoBrowser.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Every extra is forwarded, so anything else a caller puts on the Intent also reaches the
        // fragment; buildIntent always sets the URL extra.
        return getIntent().getExtras();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
