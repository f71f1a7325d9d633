/*
 * Shows one system notice in detail. The notice id travels in the launching intent. createIntent
 * stores it under a private key, onCreate reads it into systemInformId, and getFragmentArguments
 * passes it to the detail fragment. The field must therefore be set before the base class asks for
 * arguments. The title-bar back button closes the screen.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.SystemInformDetailFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SystemInformDetailActivity extends FragmentGroupActivity implements View.OnClickListener {
    private Button leftButton;
    private TextView titleView;

    public static final int detailIndex = 0;
    /**
     * Private, so createIntent is the only writer in this code; an intent built without it makes
     * onCreate fall back to 0.
     */
    private static final String EXTRA_SYSTEM_INFORM_ID = "KEY_SYSTEM_INFORM_ID";

    private int systemInformId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else in onCreate, so the id is in place before the fragment
        // arguments are built; a missing extra gives 0.
        systemInformId = getIntent().getIntExtra(EXTRA_SYSTEM_INFORM_ID,0);
        setContentView(R.layout.fragment_stub);
        initViews();
        PushAgent.getInstance(this).onAppStart();
    }

    public void initViews() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.system_message));
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(detailIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<SystemInformDetailFragment> clazz = null;
        // Any index other than detailIndex returns a null class.
        switch (index) {
            case detailIndex:
                clazz = SystemInformDetailFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The index is ignored. For example, createIntent(context, 42) leads to the detail
        // fragment being built with id 42.
        return SystemInformDetailFragment.newInstance(systemInformId);
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Pairs with the read in onCreate through the same private key.
     */
    public static Intent createIntent(Context context, int systemInformId) {
        Intent intent = new Intent(context, SystemInformDetailActivity.class);
        intent.putExtra(EXTRA_SYSTEM_INFORM_ID, systemInformId);
        return intent;
    }

}
