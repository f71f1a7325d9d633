/*
 * Wraps BrowserFragment in the shared toolbar screen. buildIntent stores the title and address as
 * extras, onCreate sets the toolbar title from them, and the primary-fragment hooks place one
 * BrowserFragment, built from the address, in fl_stub.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.calvofen.R;

/**
 * 问答里的普通网页（评论详情、站内链接）：工具栏下放BrowserFragment，地址取extra "pageUrl"，
 * 标题取extra "pageTitle"，没有标题时显示"问答"。
 */
public class QANormalBrowserActivity extends BaseToolbarActivity {
    private static final String INTENT_PAGE_URL = "pageUrl";
    private static final String INTENT_PAGE_TITLE = "pageTitle";

    /**
     * The empty title makes onCreate fall back to its default title.
     */
    public static Intent buildIntent(Context context, String url) {
        return buildIntent(context, "", url);
    }

    public static Intent buildIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, QANormalBrowserActivity.class);
        intent.putExtra(INTENT_PAGE_TITLE, title);
        intent.putExtra(INTENT_PAGE_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        String title = getIntent().getStringExtra(INTENT_PAGE_TITLE);
        // A null title and an empty title both give "问答".
        setTitleTxt(TextUtils.isEmpty(title) ? "问答" : title);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BrowserFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The address is read from the extra whenever the arguments are built. A missing extra
        // passes null on to the fragment.
        return BrowserFragment.buildBundle(getIntent().getStringExtra(INTENT_PAGE_URL), null);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow reuses the back-key path.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
