package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import fenrivo.sdk.browser.FenriVoBrowser;

/**
 * 打开一个网页（链接由调用方给出）。
 */
public class NewBrowserActivity extends FragmentActivity {

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, NewBrowserActivity.class);
        intent.putExtra(FenriVoBrowser.BROWSER_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            FenriVoBrowser browser = new FenriVoBrowser();
            browser.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(root.getId(), browser).commit();
        }
    }
}
