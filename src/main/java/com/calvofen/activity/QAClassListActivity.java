/*
 * Shows one tab per question type in a ViewPager. The screen starts with no pages. requestTypes
 * fetches the type list once from onCreate and, on success, installs a pager adapter built from
 * that list and then links the tab strip to the pager. A failed request only shows the server's
 * message, and the pager stays empty.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.calvofen.R;
import com.calvofen.adapter.QAClassListViewPagerAdapter;
import com.calvofen.api.QApiQuestionTypes;
import com.umeng.analytics.MobclickAgent;

/**
 * 问答分类：每个问题分类一页(QAClassListFragment)
 */
public class QAClassListActivity extends AppCompatActivity {

    ImageButton qaIvBack;
    ImageButton qaIvMenu;
    TabLayout qaTablayout;
    ViewPager vpQaClass;
    RelativeLayout mRelativeLayout;
    Button qaIvAddBtn;
    private Unbinder mUnbinder;

    public static Intent buildIntent(Context context) {
        return new Intent(context, QAClassListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_class_list);
        // The views used below are read only after this bind, which has to come after
        // setContentView.
        mUnbinder = ButterKnife.bind(this);
        qaIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestTypes();
    }

    private void requestTypes() {
        FenrivoRequestClient.execute(new QApiQuestionTypes(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the user has left, so views of a finishing activity
                // are not touched.
                if (isFinishing())
                    return;
                // Status 0 means success, and only then is the response cast to the types
                // response.
                if (response.mStatus == 0) {
                    QApiQuestionTypes.QApiQuestionTypesReponse resp = (QApiQuestionTypes.QApiQuestionTypesReponse) response;
                    vpQaClass.setAdapter(new QAClassListViewPagerAdapter(resp.sTypeList, getSupportFragmentManager()));
                    // The tabs are linked after the adapter is set, so they are built from the
                    // adapter's pages.
                    qaTablayout.setupWithViewPager(vpQaClass);
                } else {
                    Toast.makeText(QAClassListActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Exposes the add button to code outside this activity.
     */
    public Button getAddBtn() {
        return qaIvAddBtn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Guarded for the case where onCreate ended before binding.
        if (mUnbinder != null)
            mUnbinder.unbind();
        super.onDestroy();
    }
}
