/*
 * Screen for one search: the content extra is the title, and the section and content extras feed a
 * single SearchResultFragment. FragmentGroupActivity calls the overridden hooks to pick the
 * fragment class, its arguments and its container for an index.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.SearchResultFragment;

/**
 * 一条搜索历史的结果：类型 section（帖子或用户）下搜 content，标题为搜的内容。
 */
public class SearchResultActivity extends FragmentGroupActivity {
    private static final String EXTRA_SECTION = "Section";
    private static final String EXTRA_CONTENT = "Content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the title bar and the fragment_stub container used below.
        setContentView(R.layout.fragment_stub);
        ((TextView) findViewById(R.id.title_bar_title)).setText(getIntent().getStringExtra(EXTRA_CONTENT));
        findViewById(R.id.title_bar_left_btn).setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        findViewById(R.id.title_bar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void showDefaultFragment() {
        // Index 0 is shown first, and the hooks below answer for it.
        switchFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // The same fragment class is returned for every index.
        return SearchResultFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Both values are read again from the intent extras each time arguments are needed. A
        // missing extra passes null.
        return SearchResultFragment.createArguments(getIntent().getStringExtra(EXTRA_SECTION),
                getIntent().getStringExtra(EXTRA_CONTENT));
    }

    @Override
    protected int getFragmentContainerId(int index) {
        // Every index goes into the one stub container.
        return R.id.fragment_stub;
    }

    /**
     * Counterpart of the reads above: section and content are stored under EXTRA_SECTION and
     * EXTRA_CONTENT.
     */
    public static Intent createIntent(Context context, String section, String content) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }
}
