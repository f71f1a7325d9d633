/*
 * Hosts the question detail page in a toolbar screen whose single fragment is built from the
 * resolved address. onCreate settles the address, author and swipe flag before the base class
 * starts. The primary-fragment hooks turn the address into the fragment's arguments. The back key
 * and the toolbar's home button share one back rule.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.calvofen.R;
import com.calvofen.fragment.QADetailWebViewFragment;

/**
 * 问答详情：工具栏下放QADetailWebViewFragment。地址从extra "IntentQaUrl"（buildIntent及按action
 * "QADetailWebViewActivity"打开）或cehomeapps://qa/detail链接的url参数读取；链接带isswipe时返回键直接关闭本页。
 */
public class QADetailWebViewActivity extends BaseToolbarActivity {
    private static final String INTENT_QA_URL = "IntentQaUrl";
    private static final String INTENT_AUTHOR_NAME = "AuthorName";
    /**
     * 当前详情页的问题是否已收藏，分享面板(QAShareUtils)收藏/取消收藏成功后翻转
     */
    public static boolean isFavor;

    private String mUrl;
    private String mAuthorName;
    /**
     * Non-empty only when the screen is opened through a link that carries isswipe. Back then
     * behaves as a plain activity back.
     */
    private String isSwipe;

    public static Intent buildIntent(Context context, String url, String authorName) {
        Intent intent = new Intent(context, QADetailWebViewActivity.class);
        intent.putExtra(INTENT_QA_URL, url);
        intent.putExtra(INTENT_AUTHOR_NAME, authorName);
        return intent;
    }

    /**
     * 发布问题(isPublish)或回答(isReply)成功后打开详情；这两个标记本页不读，打开方式与三参数版相同
     */
    public static Intent buildIntent(Context context, String url, String authorName, boolean isPublish, boolean isReply) {
        return buildIntent(context, url, authorName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These values are read before super.onCreate, so they are already set for every call made
        // from there on.
        mUrl = getIntent().getStringExtra(INTENT_QA_URL);
        mAuthorName = getIntent().getStringExtra(INTENT_AUTHOR_NAME);
        Uri uri = getIntent().getData();
        // A link replaces the extras entirely: a missing url or authorName parameter leaves that
        // field null even if an extra was set.
        if (uri != null) {
            mUrl = uri.getQueryParameter("url");
            mAuthorName = uri.getQueryParameter("authorName");
            isSwipe = uri.getQueryParameter("isswipe");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // With no author the title is generic; with author "A" it reads "A的提问".
        setTitleTxt(TextUtils.isEmpty(mAuthorName) ? "问答详情" : mAuthorName + "的提问");
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return QADetailWebViewFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The bundle comes from an instance made by newInstancts, so it holds whatever that
        // factory sets for the address.
        return QADetailWebViewFragment.newInstancts(mUrl).getArguments();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it follows the same isSwipe rule as
            // the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(isSwipe)) {
            super.onBackPressed();
        } else {
            ActivityBackUtil.back(this);
        }
    }
}
